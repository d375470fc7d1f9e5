/*
 * Changes the signed-in user's password. The save button sends both fields, the stored login's
 * token and the master token through ProfileViewModel. The observed result either flags the shared
 * UserViewModel and closes the screen, or toasts the server's message. ProfileViewModel and its
 * ApiRepository come through BaseFragment's hooks, while UserViewModel is built from what
 * OwnerViewModelProvider supplies for store, extras and factory.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.BaseFragment
import app.posts.query.ApiRepository
import app.viewmodels.UserViewModel
import app.viewmodels.ProfileViewModel
import com.eldero.R
import com.eldero.databinding.FragmentChangePasswordBinding
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.ApiInterface
import com.eldero.network.Resource
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

/** Changes the signed-in user's password (current and new); closes once the server took it. */
class ChangePasswordFragment : BaseFragment<ProfileViewModel, FragmentChangePasswordBinding, ApiRepository>(),
    AMSTitleBarListener {

    // The activity's store, extras and factory, so the login state is the one the profile follows.
    @Suppress("UNCHECKED_CAST")
    private val userViewModel: UserViewModel by createViewModelLazy(
        UserViewModel::class,
        OwnerViewModelProvider(this, 0) as () -> ViewModelStore,
        OwnerViewModelProvider(this, 1) as () -> CreationExtras,
        OwnerViewModelProvider(this, 2) as () -> ViewModelProvider.Factory
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentChangePasswordBinding.inflate(inflater, container, false)

    /**
     * The repository wraps the ApiInterface built by the base's remote data source.
     */
    override fun createRepository() = ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModelClass() = ProfileViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setTitleBarListener(this)
        binding.titleBar.setLeftButton(LeftButtonType.BACK)
        binding.titleBar.setTitleBarHeading(getString(R.string.ams_changepasssword))
        binding.btnSave.setOnClickListener {
            // The login is read on each tap, not once when the screen opens.
            val login = APIData.getInstance().getLoginData(requireContext())
            // The progress bar stays visible until the result observer below hides it.
            binding.progressBar.visibility = View.VISIBLE
            // The authorization value is the token type and the access token joined by a space,
            // e.g. token type Bearer gives "Bearer " followed by the token.
            viewModel.changePassword(
                "${login?.token_type} ${login?.access_token}",
                API.amsMasterToken,
                hashMapOf(
                    "current_password" to binding.etCurrentPassword.text.toString(),
                    "new_password" to binding.etNewPassword.text.toString()
                )
            )
        }
        // The observer is bound to the view's lifecycle, so it stops receiving results once the
        // view is destroyed.
        viewModel.passwordChangeResult.observe(viewLifecycleOwner, Observer {
            binding.progressBar.visibility = View.GONE
            // On failure, errorMessage comes first, then the error body's message, and when both
            // are empty no toast is shown. Any other Resource state only hides the progress bar.
            when (it) {
                is Resource.Success -> {
                    // The flag is set to true and then straight back to null, so observers active
                    // now see true while a later one does not receive a stale true.
                    userViewModel.profileUpdated.value = true
                    userViewModel.profileUpdated.value = null
                    popSelf()
                }
                is Resource.Failure -> it.errorMessage.ifEmpty { it.errorBody?.message ?: "" }
                    .takeIf { message -> message.isNotEmpty() }
                    ?.let { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show() }
            }
        })
    }

    /**
     * The title bar's back button leaves the same way a successful save does, without sending
     * anything.
     */
    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        popSelf()
    }
}
