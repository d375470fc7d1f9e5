package app.gallery

import androidx.lifecycle.ViewModelProvider
import com.eldero.ui.activities.HomeActivity

// Supplies the home activity's default view model factory.
class HomeDefaultFactoryLambda(
    val activity: HomeActivity
) : () -> ViewModelProvider.Factory {

    /**
     * Evaluated on each call, so it returns the activity's factory at that moment.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
