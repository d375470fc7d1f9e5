/*
 * Runs email sign-in as a chain of LiveData results. The login button calls verifyUser: a verified
 * email leads to login, a 404 leads to registerUser with the same details, and any other failure
 * shows a toast. Login and register share one observer. It stores the LoginData, marks isLoggedIn
 * in shared preferences and requests the profile with the new token. The profile observer stores
 * the user when one came back and then calls finishLogin, which updates the activity-scoped
 * UserViewModel, notifies dialogResultListener and pops the screen.
 */
package app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.core.BaseFragment
import app.posts.query.AuthRepository
import app.viewmodels.LoginViewModel
import app.viewmodels.UserViewModel
import com.eldero.R
import com.eldero.databinding.FragmentLoginBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.Resource
import com.eldero.network.models.login.LoginData
import com.eldero.network.models.userProfile.ProfileData
import com.google.gson.Gson
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

/**
 * Sign-in and sign-up with email and password: the email is verified first; a known user is
 * signed in, an unknown one registered. The login is stored, the profile fetched, and the screens
 * of the activity are told through UserViewModel; [dialogResultListener] hears the outcome.
 */
class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding, AuthRepository>(), AMSTitleBarListener {

    /**
     * Activity-scoped, so loginState and profileUpdated reach the other screens of the activity.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    /** Told true once the user is signed in (a bookmark tap that needed a login, say). */
    var dialogResultListener: ((Boolean) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoginBinding.inflate(inflater, container, false)

    override fun createRepository() = AuthRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass() = LoginViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setTitleBarListener(this)
        binding.titleBar.setLeftButton(LeftButtonType.BACK)
        binding.titleBar.setTitleBarHeading(getString(R.string.login))
        binding.txtForgotPassword.setOnClickListener { addFragment(ForgotPasswordFragment()) }
        binding.btnLogin.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            // The progress bar stays visible through the whole chain until finishLogin or
            // showError hides it.
            viewModel.verifyUser(API.amsMasterToken, email())
        }
        viewModel.verifyUserResponse.observe(viewLifecycleOwner, Observer {
            when {
                // The password is read when the verify result arrives, not when the button was
                // pressed, so any edit made in between is what gets sent.
                it is Resource.Success -> viewModel.login(
                    API.amsMasterToken,
                    hashMapOf("email_address" to email(), "password" to binding.etPassword.text.toString())
                )
                // No user with this email yet: the same details sign up.
                it is Resource.Failure && it.errorCode == 404 ->
                    viewModel.registerUser(API.amsMasterToken, email(), binding.etPassword.text.toString())
                it is Resource.Failure -> showError(it)
            }
        })
        // One observer serves both responses, because a new account and an existing one carry on
        // the same way.
        val signedIn = Observer<Resource<LoginData?>> {
            when (it) {
                is Resource.Success -> it.value?.let { login -> onSignedIn(login) }
                is Resource.Failure -> showError(it)
            }
        }
        viewModel.loginResponse.observe(viewLifecycleOwner, signedIn)
        viewModel.registerResponse.observe(viewLifecycleOwner, signedIn)
        viewModel.userProfile.observe(viewLifecycleOwner, Observer {
            // The login stands even when the profile could not be fetched.
            if (it is Resource.Success) {
                it.value?.user?.let { user -> APIData.getInstance().setUserProfileData(requireContext(), Gson().toJson(user)) }
            }
            finishLogin()
        })
    }

    private fun email() = binding.etEmail.text.toString().trim()

    private fun onSignedIn(login: LoginData) {
        APIData.getInstance().setLoginData(requireContext(), Gson().toJson(login))
        requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putBoolean("isLoggedIn", true).apply()
        // Header built as token_type, a space, then access_token; the userProfile observer then
        // ends the flow.
        viewModel.getUserProfile("${login.token_type} ${login.access_token}", API.amsMasterToken)
    }

    private fun finishLogin() {
        binding.progressBar.visibility = View.GONE
        // loginState true tells the other screens the user has changed.
        userViewModel.loginState.value = true
        // profileUpdated is set to true and straight back to null. Active observers see a single
        // pulse, and an observer attached later receives null rather than a stale true.
        userViewModel.profileUpdated.value = true
        userViewModel.profileUpdated.value = null
        // Called before popSelf and only with true; a failed sign-in never calls it.
        dialogResultListener?.invoke(true)
        popSelf()
    }

    private fun showError(failure: Resource.Failure) {
        binding.progressBar.visibility = View.GONE
        // Example: an empty errorMessage with a body message uses the body's message; with
        // neither, no toast is shown, but the progress bar is still hidden.
        val message = failure.errorMessage.ifEmpty { failure.errorBody?.message ?: "" }
        if (message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        popSelf()
    }
}
