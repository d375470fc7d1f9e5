package app.gallery

import com.eldero.ui.activities.HomeActivity

// Variant 0 supplies the view model store, any other variant the default creation extras.
class HomeStoreOrExtrasLambda(
    val activity: HomeActivity,
    val variant: Int,
) : () -> Any {

    /**
     * Each call reads the activity's current store or extras.
     */
    override fun invoke(): Any {
        return when (variant) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
