/*
 * Handles the result of a forgot-password request and then shows the message produced from it,
 * choosing its branch from the integer kind. Kind 0 receives a Resource and hides the progress
 * bar. On success it passes the server message to AMSLanguageUtils.downloadLanguageStaticModel
 * with a new kind-1 handler, then closes the screen. On failure it passes the error message with a
 * kind-2 handler. Every other kind expects the String handed back and shows it as a long toast.
 */
package app.ui.fragments

import android.view.View
import android.widget.Toast
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.eldero.network.Resource
import com.eldero.network.models.login.ForgotPasswordData
import com.eldero.ui.activities.HomeActivity

class ForgotPasswordResultHandler(
    private val fragment: ForgotPasswordFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /** Shows the translated message even once the closed screen has left its activity. */
    private val appContext = fragment.requireContext().applicationContext

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>? ?: return
                with(fragment) {
                    binding.progressBar.visibility = View.GONE
                    // This when has no else, so a Resource that is neither Success nor Failure
                    // only hides the progress bar. A null errorBody on failure becomes the text
                    // "null".
                    when (resource) {
                        is Resource.Success -> {
                            // The translated message is shown later through a new handler of kind
                            // 1, made while the screen is attached, while the screen closes right
                            // away.
                            AMSLanguageUtils.downloadLanguageStaticModel(
                                (resource.value as ForgotPasswordData).message,
                                ForgotPasswordResultHandler(fragment, 1)
                            )
                            // Inside HomeActivity the screen is removed through removeFragment.
                            // Any other activity gets a dispatched back press instead.
                            if (requireActivity() is HomeActivity) {
                                val homeActivity = requireActivity() as HomeActivity
                                homeActivity.removeFragment(this)
                            } else {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        }
                        is Resource.Failure -> AMSLanguageUtils.downloadLanguageStaticModel(
                            resource.errorBody?.message.toString(),
                            ForgotPasswordResultHandler(fragment, 2)
                        )
                    }
                }
            }
            1 -> {
                // The unchecked cast throws if the callback delivers null or anything other than a
                // String.
                val msg = value as String
                Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show()
            }
            else -> {
                val msg = value as String
                Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show()
            }
        }
    }
}
