package app.ui.fragments

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.baselibrary.utils.NetworkViewModel

/**
 * Keeps [networkViewModel]'s connection state true to the device while [activity] lives: each time
 * the screen comes back (the network may have changed meanwhile) the state is read again and
 * posted when it differs.
 */
class NetworkObserver(
    private val activity: ComponentActivity,
    private val networkViewModel: NetworkViewModel,
) : DefaultLifecycleObserver {

    init {
        // It registers itself here, so constructing it is enough; it follows the activity's
        // lifecycle from then on.
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        val connected = CommonUtils.checkForInternet(activity)
        // Only a change is posted, so observers are not woken on every return with the same state.
        if (networkViewModel.networkConnection.value != connected) {
            networkViewModel.networkConnection.value = connected
        }
    }
}
