/*
 * Turns results reaching ProfileFragment into screen updates, with caseId choosing the reaction.
 * Cases 0 and 1 hide the progress bar and, on success, announce a profile change. Case 2 saves a
 * fetched user and redraws, and cases 3 and 4 only redraw. Case 5 clears the stored session, and
 * any other case stores a String as the settings title.
 */
package app.ui.fragments

import android.view.View
import app.utils.PreferenceHelper
import com.google.gson.Gson
import com.eldero.network.APIData
import com.eldero.network.Resource
import com.eldero.network.models.userProfile.ProfileData

class ProfileResponseHandler(
    private val fragment: ProfileFragment,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                when (val resource = value as? Resource<*>) {
                    is Resource.Failure -> {
                        val progressBar = fragment.binding.progressBar
                        progressBar.setVisibility(View.GONE)
                        val errorCode = resource.errorCode
                        if (errorCode == 401) {
                            // Setting true then null lets active observers react once while
                            // leaving the flag null, so an observer attaching later does not get a
                            // stale true. The unauthorized flag is set without that reset.
                            fragment.userViewModel.profileUpdated.setValue(true)
                            fragment.userViewModel.profileUpdated.setValue(null)
                            fragment.userViewModel.unauthorized.setValue(true)
                        }
                    }

                    is Resource.Success<*> -> {
                        val progressBar = fragment.binding.progressBar
                        progressBar.setVisibility(View.GONE)
                        fragment.userViewModel.profileUpdated.setValue(true)
                        fragment.userViewModel.profileUpdated.setValue(null)
                        val loginSettings =
                            fragment.settingsResponse?.general1?.login_settings
                        // Guest browsing counts as allowed only when the flag is exactly 1. A null
                        // settings chain falls through to pushing LoginFragment.
                        if (loginSettings?.guest_browsing_allowed_bool == 1) return
                        fragment.addFragment(LoginFragment())
                    }

                    else -> {
                        // Any other value, including null or a non-Resource, only hides the
                        // progress bar.
                        val progressBar = fragment.binding.progressBar
                        progressBar.setVisibility(View.GONE)
                    }
                }
            }

            1 -> {
                // Only a success hides the progress bar here; any other value leaves it showing.
                if (value is Resource.Success<*>) {
                    val progressBar = fragment.binding.progressBar
                    progressBar.setVisibility(View.GONE)
                    fragment.userViewModel.profileUpdated.setValue(true)
                    fragment.userViewModel.profileUpdated.setValue(null)
                }
            }

            2 -> {
                val resource = value as? Resource<*>
                if (resource is Resource.Success<*>) {
                    val user = (resource.value as ProfileData).user
                    if (user != null) {
                        // The user is saved as Gson JSON before setupProfileView redraws. A
                        // success whose user is null changes nothing.
                        APIData.getInstance().setUserProfileData(
                            fragment.requireContext(),
                            Gson().toJson(user)
                        )
                        fragment.setupProfileView()
                    }
                }
            }

            3 -> {
                fragment.setupProfileView()
            }

            4 -> {
                fragment.setupProfileView()
            }

            5 -> {
                // These are the same three keys DeferredFragmentAction clears; the guest-browsing
                // check then picks between redrawing and LoginFragment.
                PreferenceHelper.removePreference(
                    fragment.requireContext(),
                    "isLoggedIn"
                )
                PreferenceHelper.removePreference(
                    fragment.requireContext(),
                    "login_data"
                )
                PreferenceHelper.removePreference(
                    fragment.requireContext(),
                    "user_profile_data"
                )
                val guestBrowsingAllowed = fragment.settingsResponse?.general1?.login_settings?.guest_browsing_allowed_bool == 1
                if (guestBrowsingAllowed) {
                    fragment.setupProfileView()
                } else {
                    fragment.addFragment(LoginFragment())
                }
            }

            else -> {
                // Every other caseId expects a String, and another type throws ClassCastException.
                value as String
                fragment.settingsTitle = value
            }
        }
    }
}
