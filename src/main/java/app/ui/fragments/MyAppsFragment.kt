/*
 * Runs the screen that lists the admin's apps and reacts to the list view's button, search and
 * selection callbacks. onViewCreated restores the admin token, binds the views, builds the
 * AdminViewModel and starts paging into the list layout. It also shows or hides the activity's
 * all-apps control from connectivity and demo mode. setupGridView and setupListView swap the
 * single collector behind pagingJob, and each emission goes through PagingCollector to amsApp.
 * Choosing an app stores its client credentials and moves to AppRelaunchFragment, as does a true
 * logoutResult. logoutSuccess clears the stored token and restarts MainActivity in a new task.
 */
package app.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.obvomex.baselibrary.myapp.AMSAllAppValue
import com.obvomex.baselibrary.myapp.AMSMyAppListener
import com.obvomex.baselibrary.myapp.AMSMyAppsView
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.eldero.MainActivity
import com.eldero.MainApplication
import com.eldero.R
import com.eldero.base.BaseActivity
import com.eldero.network.API
import com.eldero.network.AdminInterface
import com.eldero.ui.activities.AuthActivity
import com.eldero.ui.listener.AllAppsListener
import io.sentry.android.core.SentryLogcatAdapter
import app.core.AdminViewModelFactory
import app.core2.AppUtils
import app.core2.FontManager
import app.utils.removePreference
import app.viewmodels.AdminViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hosts the apps list view and handles its callbacks. A true result from the view model moves on
 * to AppRelaunchFragment.
 */
class MyAppsFragment : Fragment(), AMSMyAppListener, AllAppsListener {

    private lateinit var viewModel: AdminViewModel
    /**
     * Not private because PagingCollector reaches into it to push paging data into the grid or the
     * list.
     */
    lateinit var amsApp: AMSMyAppsView
    private lateinit var viewStatus: View
    private lateinit var progressBar: RelativeLayout

    /** The one paging collector feeding the apps view, grid or list. */
    private var pagingJob: Job? = null

    fun logoutSuccess() {
        SentryLogcatAdapter.e("Custom", "Inside logout success")
        // Clears the in-memory token as well as the encrypted copy, so onViewCreated has nothing
        // to restore on the next visit.
        API.AMSAdminToken = ""
        (requireActivity().applicationContext as MainApplication).encryptedSharedPrefs.remove("admin_token")
        // reset the stored client credentials
        context?.let { AppUtils.initialize(it, "0", "0") }
        val intent = Intent(requireContext(), MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a fresh task and drops
        // the activities stacked behind it; finish then ends this screen's host too.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_apps, container, false)
    }

    override fun onSkipButtonClicked() {
        val sharedPreferences = requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        )
        ////getting client-id and client-secret saved
        val clientId = sharedPreferences.getString("client_id", "0").toString()
        // "0" is the fallback passed to getString, so a missing key reads as "0" as well.
        val secretId = sharedPreferences.getString("client_secret", "0").toString()
        // Defaults are filled in only when both values are "0"; a single stored value leaves both
        // untouched.
        if (clientId == "0" && secretId == "0") {

            //if both value is 0 then we set default Ams_client id and secret id
            AppUtils.initialize(
                requireContext(),
                API.AMS_CLIENT_ID,
                API.AMS_CLIENT_SECRET,
            )

        }
        startActivity(Intent(context, MainActivity::class.java))
    }

    override fun onLogoutClicked() {
        viewModel.viewModelScope.launch {
            viewModel.logout()
        }
    }

    override fun onCreateButtonClicked() {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse(API.CLIENT_PORTAL_URL))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The encrypted copy is read only when the in-memory token is blank or "0"; the elvis
        // turns a null result into an empty string.
        if (API.AMSAdminToken == "" || API.AMSAdminToken == "0") {
            // restore the saved admin token
            API.AMSAdminToken = (requireContext().applicationContext as MainApplication).encryptedSharedPrefs.getString("admin_token", "") ?: ""
        }
        amsApp = view.findViewById<AMSMyAppsView>(R.id.amsMyApp)
        viewStatus = view.findViewById<View>(R.id.viewStatus)
        progressBar = view.findViewById<RelativeLayout>(R.id.pbMyApps)

        amsApp.setListener(this)

        val layoutParams = viewStatus.layoutParams
        // Sizes the status view to the title height; toInt drops any fraction.
        layoutParams.height = AMSColorUtils.getTitleHeight().toInt()
        viewStatus.layoutParams = layoutParams

        // The provider is scoped to this fragment, so a configuration change gets back the same
        // view model, built with the API service by the factory.
        viewModel = ViewModelProvider(
            this,
            AdminViewModelFactory(AdminInterface.apiService)
        )[AdminViewModel::class.java]
        viewModel.fragment = this
        // Runs after the view model exists, because it collects viewModel.pagingFlow; this makes
        // the list the starting layout.
        setupListView()
        // Tied to viewLifecycleOwner, so the observer stops when this fragment's view is
        // destroyed.
        viewModel.logoutResult.observe(viewLifecycleOwner,Observer{

          if(it == true){

              (activity as AuthActivity).showFragment(AppRelaunchFragment())
              progressBar.visibility = View.GONE

          }else{
              // On false or null the spinner is hidden and the current value of errorLiveData is
              // shown as the snack bar text.
              progressBar.visibility = View.GONE
              CommonUtils.showSnackBar(requireActivity(),viewModel.errorLiveData.value,R.color.error_red)
          }

        })
        // The all-apps control is visible only when the activity is an AuthActivity, a connection
        // exists and API.IS_DEMO is true; otherwise it is hidden.
        if(requireActivity() is AuthActivity){


            //check for internet connection and based on demo visibility
            if (CommonUtils.checkForInternet(requireActivity() as AuthActivity)) {

                if (API.IS_DEMO) {
                    (requireActivity() as AuthActivity).allAps.visibility =
                        View.VISIBLE

                } else {
                    (requireActivity() as AuthActivity).allAps.visibility =
                        View.GONE
                }
            } else {

                (requireActivity() as AuthActivity).allAps.visibility =
                    View.GONE
            }

        }
    }


    override fun showError(msg: String) {

    }

    override fun loadApp(amsItem: AMSAllAppValue) {
        // Shown here and not hidden on this path, because the screen is replaced right after.
        progressBar.visibility = View.VISIBLE

        val oldClientId = requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        ).getString("client_id", "0").toString()
        val oldClientSecret = requireContext().getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            Context.MODE_PRIVATE
        ).getString("client_secret", "0").toString()
        // If either stored credential differs from the chosen app's, the five session keys are
        // removed; reopening the same app keeps them.
        if(oldClientId != amsItem.client_id || oldClientSecret != amsItem.client_secret){
            (requireActivity() as? BaseActivity)?.let {
                it.removePreference("multisite")
                it.removePreference("multisite_selected")
                it.removePreference("isLoggedIn")
                it.removePreference("login_data")
                it.removePreference("user_profile_data")
            }
        }
        // Clears the cached fonts before the credentials change.
        FontManager.provider.getFontManager(requireContext()).clearAllCache()

        // The !! throws if the chosen app has no client id or secret, before any screen change.
        AppUtils.initialize(
            requireContext(),
            amsItem.client_id!!,
            amsItem.client_secret!!,
        )

        (requireActivity() as? AuthActivity)?.showFragment(AppRelaunchFragment())
    }

    override fun setupGridView() {
        // The grid is set up only when online; when offline the current collector keeps running.
        if(CommonUtils.checkForInternet(requireContext())){
            // A new collector takes the place of the earlier one, whichever layout that fed.
            pagingJob?.cancel()
            pagingJob = lifecycleScope.launch {
                viewModel.pagingFlow.collect(PagingCollector(fragment = this@MyAppsFragment,0))
            }
        }
    }

    override fun setupListView() {
        pagingJob?.cancel()
        // Unlike the grid, the list is set up without a connectivity check.
        pagingJob = lifecycleScope.launch {
            viewModel.pagingFlow.collect (PagingCollector(fragment = this@MyAppsFragment,1))
        }

    }

    override fun onCloseSearch() {
        view?.let { view ->
            activity?.let {
                val imm =
                    it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // Clears the stored search text after the keyboard is hidden.
        viewModel.searchText = ""
    }
    override fun onSearchClicked(text: String) {
        // Stores the text before hiding the keyboard; when there is no view or activity the text
        // is still saved.
        viewModel.searchText = text
        view?.let { view ->
            activity?.let {
                val imm =
                    it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }



}
