/*
 * Lets the signed-in user change first name, last name and email. The fields are prefilled from
 * the stored profile, and Save sends the trimmed values with the stored login's token through
 * ProfileViewModel.editProfile. The observer of profileEditResult finishes the flow. On success it
 * stores the returned user as JSON, sets the activity-scoped UserViewModel's loginState so other
 * screens react, and pops the screen. On failure it shows a toast with the best available message.
 * The progress bar appears on Save and is hidden on any result.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.core.BaseFragment
import app.posts.query.ApiRepository
import app.viewmodels.UserViewModel
import app.viewmodels.ProfileViewModel
import com.eldero.R
import com.eldero.databinding.FragmentEditProfileBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.Resource
import com.google.gson.Gson
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

/** Edits the signed-in user's name and email; the stored profile and the profile screen follow. */
class EditProfileFragment : BaseFragment<ProfileViewModel, FragmentEditProfileBinding, ApiRepository>(),
    AMSTitleBarListener {

    /**
     * Scoped to the activity, so setting loginState here reaches every screen observing the same
     * instance.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentEditProfileBinding.inflate(inflater, container, false)

    override fun createRepository() = ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass() = ProfileViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setTitleBarListener(this)
        binding.titleBar.setLeftButton(LeftButtonType.BACK)
        binding.titleBar.setTitleBarHeading(getString(R.string.edit_profile))
        APIData.getInstance().getUserProfileData(requireContext())?.user?.let {
            binding.etFirstName.setText(it.firstName ?: "")
            binding.etLastName.setText(it.lastName ?: "")
            binding.etEmail.setText(it.email_address ?: "")
        }
        binding.btnSave.setOnClickListener {
            val login = APIData.getInstance().getLoginData(requireContext())
            binding.progressBar.visibility = View.VISIBLE
            // The authorization value is token_type and access_token joined by a space, built the
            // same way as in LoginFragment.
            viewModel.editProfile(
                "${login?.token_type} ${login?.access_token}",
                API.amsMasterToken,
                hashMapOf<String, String?>(
                    "first_name" to binding.etFirstName.text.toString().trim(),
                    "last_name" to binding.etLastName.text.toString().trim(),
                    "email_address" to binding.etEmail.text.toString().trim()
                )
            )
        }
        // Observed with the view's lifecycle owner, so results are delivered only while this view
        // exists.
        viewModel.profileEditResult.observe(viewLifecycleOwner, Observer {
            // Hidden before branching, so both outcomes leave the bar gone.
            binding.progressBar.visibility = View.GONE
            // On failure, errorMessage is used unless it is empty, then the error body's message;
            // when both are empty, no toast is shown.
            when (it) {
                is Resource.Success -> {
                    // A success without a user leaves the stored profile unchanged but still
                    // signals other screens and closes this one.
                    it.value?.user?.let { user ->
                        APIData.getInstance().setUserProfileData(requireContext(), Gson().toJson(user))
                    }
                    // The profile screen redraws on a change of the signed-in user's data.
                    userViewModel.loginState.value = true
                    popSelf()
                }
                is Resource.Failure -> it.errorMessage.ifEmpty { it.errorBody?.message ?: "" }
                    .takeIf { message -> message.isNotEmpty() }
                    ?.let { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show() }
            }
        })
    }

    /**
     * The title-bar Back pops this screen directly, without sending anything.
     */
    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        popSelf()
    }
}
