/*
 * Returns the activity's default ViewModel factory on demand, as a Function0 that is called when
 * the factory is needed.
 */
package app.gallery

import androidx.lifecycle.ViewModelProvider
import com.eldero.ui.activities.EmptyActivity

class ViewModelFactoryProvider(
    private val activity: EmptyActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
