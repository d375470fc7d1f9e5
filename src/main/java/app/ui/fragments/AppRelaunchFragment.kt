package app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.eldero.MainActivity

/**
 * The loader shown in AuthActivity once an app is picked: the picked client is stored by then, so
 * it starts the app afresh, whose splash loads that client's token and settings.
 */
class AppRelaunchFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // A clickable root swallows touches, so views behind the loader cannot be tapped while
            // the app restarts.
            isClickable = true
            addView(ProgressBar(inflater.context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the loader is laid out first. The isAdded check skips the start if the
        // fragment was removed before the post ran, since requireContext would then throw.
        view.post {
            if (isAdded) {
                // A new task, so Back from the app does not return to the apps list.
                startActivity(Intent(requireContext(), MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }
}
