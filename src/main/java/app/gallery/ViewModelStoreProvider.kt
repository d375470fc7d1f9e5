/*
 * Returns the activity's ViewModelStore for kind 0, or its default ViewModel creation extras for
 * any other kind.
 */
package app.gallery

import com.eldero.ui.activities.EmptyActivity

class ViewModelStoreProvider(
    private val activity: EmptyActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
