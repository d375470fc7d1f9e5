package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BackPressCallback
import app.core.BaseFragment
import app.gallery.ClickHandler
import app.posts.query.BookmarkRepository
import app.viewmodels.SplashViewModel
import com.eldero.MainActivity
import com.eldero.databinding.FragmentEmptyBinding
import com.eldero.network.ApiInterface
import screens.RefreshCallback
import transport.ListenerAdapter

/**
 * The empty screen: shown over the splash when the start could not load, and as the home page
 * when there is nothing else to show. A tap anywhere or a pull reloads through a new splash; Back
 * closes the activity.
 */
class EmptyFragment : BaseFragment<SplashViewModel, FragmentEmptyBinding, BookmarkRepository>() {

    private val backCallback = BackPressCallback(this, 4)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentEmptyBinding.inflate(inflater, container, false)

    override fun createRepository() =
        BookmarkRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)

    override fun getViewModelClass() = SplashViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Over the splash, the loader makes way for this screen; a reload shows it again.
        (activity as? MainActivity)?.group?.visibility = View.GONE
        // A tap anywhere reloads, the same as a pull.
        binding.root.setOnClickListener(ClickHandler(this, 1))
        binding.swipeRefresh.setOnRefreshListener(ListenerAdapter(this, 9))
    }

    override fun onResume() {
        super.onResume()
        // Added after the base callback, so this screen's own Back handling wins.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onPause() {
        super.onPause()
        // Removed on pause, so this screen's Back handling never outlives its visibility.
        backCallback.remove()
    }

    /** Starts the app's loading again in a new splash, then hands the indicator to [onStarted]. */
    fun loadContent(onStarted: RefreshCallback) {
        // The splash is added before the indicator is handed over, so the reload is already under
        // way when the caller gets it.
        addFragment(SplashFragment())
        onStarted(binding.swipeRefresh)
    }
}
