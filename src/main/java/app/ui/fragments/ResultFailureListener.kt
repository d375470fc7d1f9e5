package app.ui.fragments

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnFailureListener
import app.core2.AppUtils

class ResultFailureListener(
    private val fragment: SplashFragment
) : OnFailureListener, ActivityResultCallback<androidx.activity.result.ActivityResult> {

    /**
     * Any result other than OK closes the activity; only OK moves on to home after the delay.
     */
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            fragment.requireActivity().finish()
        } else if (result.resultCode == Activity.RESULT_OK) {
            fragment.proceedToHomeDelayed()
        }
    }

    /**
     * A failure is printed and the flow still moves on to home, so the splash never stalls on this
     * error.
     */
    override fun onFailure(it: Exception) {
        AppUtils.boldIconsUrl
        it.printStackTrace()
        fragment.proceedToHomeDelayed()
    }
}
