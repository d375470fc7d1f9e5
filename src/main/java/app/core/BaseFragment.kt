/*
 * Provides the common base for screens: each subclass supplies its binding, repository and
 * ViewModel class, and onCreateView builds them in that order. A BackPressCallback with action 0
 * is registered in onCreate and routes presses to handleBack. The callback is removed on pause,
 * hide and destroy, and added again on resume and unhide, so the resumed, shown fragment is the
 * one that answers. The navigation helpers forward to whichever host activity is present. Under
 * HomeActivity the view observes a shared network state, which shows or clears the offline snack
 * bar and calls onFragmentReady when the connection returns.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ads.MobileAdsInitAction
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.base.Repository
import app.ui.fragments.ChatFragment
import com.obvomex.baselibrary.language.AMSLanguageValue
import com.obvomex.baselibrary.language.CustomerLanguageModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.NetworkViewModel
import com.obvomex.baselibrary.viewFragment.OnSubFragmentVisibleListener
import com.eldero.MainActivity
import com.eldero.base.AppDatabase
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.NetworkManager
import com.eldero.network.RemoteDataSource
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.eldero.ui.activities.AuthActivity
import com.eldero.ui.activities.HomeActivity
import io.sentry.android.core.SentryLogcatAdapter

/**
 * The abstract factories run on every onCreateView, so a fragment whose view is recreated builds a
 * new binding and repository each time.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding, R : Repository> : Fragment(),
    OnSubFragmentVisibleListener {
    /**
     * Assigned in onCreateView, so using it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    /**
     * Keeping one instance lets the lifecycle methods remove and re-add the same callback.
     */
    private var backCallback: BackPressCallback? = null

    lateinit var binding: B

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B
    protected abstract fun createRepository(): R
    protected abstract fun getViewModelClass(): Class<VM>

    /**
     * Acts only while the fragment is visible, and the press is consumed either way. With no
     * FROM_BOTTOM argument, or with FROM_BOTTOM false, the fragment pops itself. With true it is a
     * bottom-bar root, so HomeActivity is asked to show an exit prompt.
     */
    open fun handleBack() {
        fun handleBackNavigation() {
            try {
                val args = arguments
                if (isVisible) {
                    if (args != null && args.containsKey(API.FROM_BOTTOM)) {
                        val fromBottom = args.getBoolean(API.FROM_BOTTOM)
                        AppUtils.logError("Inside acitvity back base")
                        if (isAdded) {
                            if (!fromBottom) {
                                AppUtils.logError("Inside acitvity back base 2")

                                popSelf()
                            } else {
                                // The cast is the type test: a host that is not HomeActivity
                                // throws ClassCastException, and control moves to the MainActivity
                                // branch.
                                try {
                                    (requireActivity() as HomeActivity).showExitPrompt()
                                } catch (e: Exception) {
                                    (requireActivity() as MainActivity).finishAffinity()
                                }
                            }
                        }
                    } else {
                        popSelf()

                    }
                }
            } catch (e: Exception) {
                // A failure here, including a failed MainActivity cast in the fallback, is only
                // logged, and no navigation happens.
                AppUtils.logWithTag(this::class.java.name, e.toString())
                e.printStackTrace()
            }
        }

        handleBackNavigation()

    }

    /**
     * Uses the host's own way of showing a fragment. In MainActivity the fragment is added over
     * the flProgress container and pushed on the back stack, which popSelf later pops.
     */
    fun addFragment(fragment: Fragment) {
        try {
            if (isAdded) {
                AppUtils.logError("Inside add Fragment");
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).showFragment(fragment)
                } else if (requireActivity() is MainActivity) {
                    val fragmentManager: FragmentManager =
                        (requireActivity() as MainActivity).supportFragmentManager
                    val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.add(com.eldero.R.id.flProgress, fragment)
                    fragmentTransaction.addToBackStack(null)
                    // Committing after the state is saved would throw IllegalStateException, so
                    // the transaction is dropped and the fragment is not shown.
                    if (!fragmentManager.isStateSaved) {
                        fragmentTransaction.commit()
                    }
                } else if (requireActivity() is AuthActivity) {
                    (requireActivity() as AuthActivity).showFragment(fragment)
                }

            }
        } catch (e: Exception) {
            AppUtils.logWithTag(this::class.java.name, e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Only a HomeActivity host removes anything; under any other activity the call does nothing.
     */
    fun removeFragment(fragment: Fragment) {
        try {
            if (isAdded) {
                AppUtils.logError("Inside Remove");
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).removeFragment(fragment)
                }
            }
        } catch (e: Exception) {
            AppUtils.logWithTag(this::class.java.name, e.toString())
            e.printStackTrace()
        }
    }

    fun handleLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType, fragment: Fragment) {
        try {
            if (isAdded) {
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).onTitleBarLeftButtonClick(
                        leftButton,
                        fragment
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.logWithTag(this::class.java.name, e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Looks up the settings' default language in the AMSLanguageValue list, then stores the name
     * and title of the match. It returns an empty string when there is no default, no entry
     * matches or any step throws, and in those cases nothing is stored.
     */
    fun applyDefaultLanguage(): String {
        var defLanguage: String? = null
        var actualLang = ""
        var title: String = ""
        var model: SettingsResponse? = null
        try {
            val languagesList: List<CustomerLanguageModel> = AMSLanguageValue().allLanguages
            model = APIData.instance.getSettingsData(requireContext())
            defLanguage = model?.getGeneral1()?.getDefault_language();
            if (defLanguage != null) {
                // Only the part before the first underscore is kept, so "en_US" becomes "en".
                defLanguage = defLanguage.split("_")[0]
                for (languageModel: CustomerLanguageModel in languagesList) {
                    var shared = languageModel.code.split("-")[0]
                    var lang = languageModel.code.replace("-", "")
                    // Longer codes carry a region, so compare the whole code without the dash
                    if (defLanguage.length > 2) {
                        if (lang.equals(defLanguage, true)) {
                            actualLang = languageModel.name
                            title = languageModel.title
                        }
                    } else {
                        // A two-letter code matches every entry with that prefix, such as "en"
                        // against both "en-US" and "en-GB". The loop does not stop at a match, so
                        // the last matching entry is the one kept.
                        if (shared.equals(defLanguage, true)) {
                            actualLang = languageModel.name
                            title = languageModel.title
                        }
                    }
                }

            }

            // With no match the stored values stay as they were, so an earlier name and title
            // survive.
            if (actualLang.isNotEmpty()) {
                val sharedPref = requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES",
                    Context.MODE_PRIVATE
                )
                // The KTX edit block applies asynchronously unless commit = true is passed.
                sharedPref.edit {
                    putString(
                        "defLanguageName",
                        actualLang
                    )
                }
                val sharedPref1 = requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES",
                    Context.MODE_PRIVATE
                )
                sharedPref1.edit {
                    putString(
                        "defLanguageTitle",
                        title
                    )
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

        return actualLang

    }


    /**
     * Called after binding is set but before viewModel is assigned, so an override must not touch
     * viewModel.
     */
    open fun onInitViews() {
    }

    /**
     * The base does nothing. An override runs each time the connection comes back after a reported
     * loss.
     */
    open fun onFragmentReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = BackPressCallback(this, 0)
        backCallback = callback
        // Passing this as owner ties the callback to the fragment's lifecycle: it takes presses
        // only while the fragment is at least STARTED, and it is dropped on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        database = AppDatabase.getDatabase(requireContext())
        networkManager = NetworkManager(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        SentryLogcatAdapter.e(javaClass.name, "DESTROYED")
        backCallback?.remove()
    }


    override fun onDetach() {
        super.onDetach()
        SentryLogcatAdapter.e(javaClass.name, "DETACHED")
    }

    /**
     * A hidden fragment keeps its lifecycle state, so the callback is removed while hidden.
     * Otherwise it would catch presses meant for the shown fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            backCallback?.let {
                requireActivity().onBackPressedDispatcher.addCallback(
                    this,
                    it
                )
            }
        } else {
            backCallback?.remove()
        }
    }

    override fun onPause() {
        super.onPause()
        SentryLogcatAdapter.e(javaClass.name, "PAUSED")
        // Removal here, followed by re-adding in onResume, puts the callback last in the
        // dispatcher. The most recently added enabled callback is called first, so the resumed
        // fragment wins.
        backCallback?.remove()

    }


    // Database
    protected lateinit var database: AppDatabase

    // Network
    protected lateinit var networkManager: NetworkManager
    /**
     * Built when the fragment object is constructed. database and networkManager need a context,
     * so they wait for onCreate.
     */
    protected val remoteDataSource = RemoteDataSource()

    // Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = this.createBinding(inflater, container)
        onInitViews()

        // Create ViewModel using ViewModelFactory
        val factory = ViewModelFactory(createRepository())
        // The provider keeps one ViewModel per fragment across view recreation, so the factory and
        // its new repository matter only the first time.
        viewModel = ViewModelProvider(this, factory)[getViewModelClass()]

        // Apply RTL orientation to this fragment's root view (not activity window)
        binding.root.layoutDirection = requireActivity().window.decorView.layoutDirection

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        SentryLogcatAdapter.e(javaClass.name, "RESUMED")
        backCallback?.let {
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                it
            )
        }


    }

    override fun onStart() {
        super.onStart()
        SentryLogcatAdapter.e(javaClass.name, "STARTED")
    }

    override fun onStop() {
        super.onStop()
        SentryLogcatAdapter.e(javaClass.name, "STOPPED")
    }


    /**
     * Read once when the fragment object is constructed, so a later change in AppThemeManager is
     * not seen by this instance.
     */
    val isOfflineMode = AppThemeManager.getInstance().offlineModeEnabled

    fun showToast(message: String?) {
        // A null message shows an empty toast. The isAdded check keeps requireContext from
        // throwing when the fragment is detached.
        if (isAdded) Toast.makeText(requireContext(), message.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    /**
     * HomeActivity removes the sub-fragment; MainActivity pops the back stack that addFragment put
     * it on.
     */
    fun popSelf() {
        if (isAdded) {
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).removeFragment(this)
            } else if (requireActivity() is MainActivity) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Explicitly apply RTL on this fragment's root view
        requireView().layoutDirection = requireActivity().window.decorView.layoutDirection
        AppUtils.logError("layout in Fragment - ${requireView().layoutDirection}")
        SentryLogcatAdapter.e("Class",javaClass.name+" VIEW CREATED")
        if (isAdded) {

            if (requireActivity() is HomeActivity) {
                // The NetworkViewModel is scoped to the activity, so every fragment in
                // HomeActivity sees one connection state. Observing with viewLifecycleOwner ends
                // the subscription when this view is destroyed.
                val viewModel: NetworkViewModel =
                    ViewModelProvider(requireActivity()).get(NetworkViewModel::class.java)
                viewModel?.networkConnection?.observe(viewLifecycleOwner, Observer { isAvailable ->
// Handle connectivity changes
                    isAvailable?.let {
                        // Going from online to offline sets the flag and shows the bar. Going from
                        // offline to online sees the flag, runs onFragmentReady, clears the flag
                        // and removes the bar. A true value with no earlier loss only removes the
                        // bar.
                        if (!it) {
                            (requireActivity() as HomeActivity).showSnackBar()
                            showNoInternetSnackBar = true
                        } else {
                            // Back online after a loss: the screen catches up (onFragmentReady).
                            if (showNoInternetSnackBar) onFragmentReady()
                            showNoInternetSnackBar = false
                            (requireActivity() as HomeActivity).removeSnackBar()

                        }
                    }
                })
                // post runs the ads action later on the UI thread, after onViewCreated has
                // returned.
                view.post(MobileAdsInitAction(this))
            }


        }

    }

    /**
     * A ChatFragment hides the chat icon while it is the visible screen, and any other
     * BaseFragment shows the icon again.
     */
    override fun onVisibleAgain() {
        Log.d(javaClass.name,"Visible-------------------------------")

        if (this is ChatFragment) {
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).setChatIconVisibility(View.GONE)
            }

        } else {
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).setChatIconVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Written only by the network observer. It records that a loss was shown, so the next true
     * value triggers onFragmentReady.
     */
    private var showNoInternetSnackBar: Boolean = false


}
