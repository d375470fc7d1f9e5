package app.ui.fragments

import androidx.fragment.app.Fragment
import app.core.BackPressCallback
import com.eldero.ui.activities.HomeActivity

/**
 * A full-view screen over home's bottom bar (full-view screens extend it). Back gives the bar its
 * visibility again and removes the screen; the settings icon of such a screen shows the user's
 * profile over it.
 */
open class ActivityFragment : Fragment() {

    private val backCallback = BackPressCallback(this, 6)

    override fun onResume() {
        super.onResume()
        // Added on each resume with this fragment as owner and removed on pause, so only the
        // screen in front handles Back.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        backCallback.remove()
    }

    /** Opens the profile screen from [fragment] in home. */
    fun displayUserInfos(fragment: Fragment) {
        (fragment.requireActivity() as HomeActivity).showFragment(ProfileFragment())
    }
}
