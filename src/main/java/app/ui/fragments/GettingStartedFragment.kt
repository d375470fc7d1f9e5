/*
 * Wires up the getting-started screen. It inflates its binding, names SplashViewModel as its view
 * model, and supplies a BookmarkRepository built on the remote API, with that repository's other
 * two arguments null. Both buttons use GettingStartedClickListener, and the integer passed with
 * the fragment tells them apart.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldero.databinding.FragmentGettingStartedBinding
import com.eldero.network.ApiInterface
import com.eldero.ui.activities.AuthActivity
import app.core.BaseFragment
import app.posts.query.BookmarkRepository
import app.viewmodels.SplashViewModel

class GettingStartedFragment :
    BaseFragment<SplashViewModel, FragmentGettingStartedBinding, BookmarkRepository>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentGettingStartedBinding.inflate(
        inflater,
        container,
        false
    )

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun createRepository() =
        BookmarkRepository(
            remoteDataSource.buildApi(ApiInterface::class.java),
            null,
            null
        )

    override fun onResume() {
        super.onResume()

        // The continue listener is attached again on every resume, and each call replaces the one
        // set before.
        binding.btnContinue.setOnClickListener(GettingStartedClickListener(this, 0))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtSkip.setOnClickListener(GettingStartedClickListener(this, 1))



        // The allAps view is hidden only when AuthActivity hosts this screen; any other host keeps
        // it as it is.
        if (requireActivity() is AuthActivity) {
            (requireActivity() as AuthActivity).allAps.visibility = View.GONE
        }
    }
}
