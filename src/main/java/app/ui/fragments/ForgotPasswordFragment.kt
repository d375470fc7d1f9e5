/*
 * Lets a user ask for a password reset by email. Submit shows the progress bar and passes the
 * trimmed email with the master token to LoginViewModel.forgotPassword.
 * ForgotPasswordResultHandler, wrapped in a FunctionObserver, handles the forgotPasswordResponse
 * LiveData. The back-press callback is live only between onResume and onPause.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BackPressCallback
import app.core.BaseFragment
import app.posts.query.AuthRepository
import app.viewmodels.LoginViewModel
import com.eldero.R
import com.eldero.databinding.FragmentDetailBinding
import com.eldero.network.API
import com.eldero.network.ApiInterface
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

/**
 * The lost-password screen: sends a reset link to the email given; ForgotPasswordResultHandler
 * shows the server's answer and closes the screen when it was sent.
 */
class ForgotPasswordFragment : BaseFragment<LoginViewModel, FragmentDetailBinding, AuthRepository>(), AMSTitleBarListener {

    /**
     * Shared by the system Back and the title-bar Back button, so both paths behave alike.
     */
    private val backCallback = BackPressCallback(this, 5)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDetailBinding.inflate(inflater, container, false)

    override fun createRepository() = AuthRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass() = LoginViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setTitleBarListener(this)
        binding.titleBar.setLeftButton(LeftButtonType.BACK)
        binding.titleBar.setTitleBarHeading(getString(R.string.forgot_password))
        binding.btnSubmit.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.forgotPassword(API.amsMasterToken, binding.etEmail.text.toString().trim())
        }
        // Bound to the view's lifecycle, so each new view registers its own observer and a gone
        // view receives nothing.
        viewModel.forgotPasswordResponse.observe(viewLifecycleOwner, FunctionObserver(ForgotPasswordResultHandler(this, 0), 0))
    }

    override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        backCallback.remove()
    }

    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        // Calling the callback directly makes the title-bar Back do exactly what the system Back
        // does.
        backCallback.handleOnBackPressed()
    }
}
