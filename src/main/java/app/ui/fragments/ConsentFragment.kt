package app.ui.fragments

import androidx.fragment.app.Fragment
import app.core.BackPressCallback

/**
 * The consent screen: Back from it closes the whole task.
 */
class ConsentFragment : Fragment() {

    private val backCallback = BackPressCallback(this, 2)

    override fun onResume() {
        super.onResume()
        // Added on each resume and removed on pause, so this callback handles Back only while the
        // screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        backCallback.remove()
    }
}
