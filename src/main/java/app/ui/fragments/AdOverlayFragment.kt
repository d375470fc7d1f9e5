package app.ui.fragments

import androidx.fragment.app.Fragment
import app.core.BackPressCallback

/**
 * Put over the splash while its app-open ads run (TaskRunner kind 2): the splash cannot go back,
 * so Back during the ads leaves the app.
 */
class AdOverlayFragment : Fragment() {

    private val backCallback = BackPressCallback(this, 7)

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so Back is caught only while the overlay is in front.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        backCallback.remove()
    }
}
