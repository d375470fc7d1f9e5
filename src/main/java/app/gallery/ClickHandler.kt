/*
 * Dispatches a view click by an action code fixed at construction and casts the untyped target to
 * the type that code expects. Code 0 closes the gallery activity with its exit transition. Code 1
 * reloads the empty fragment by adding a splash fragment. Codes 3 to 7, and every other code, hand
 * the target and the clicked view to a static handleClick on the matching library class. If the
 * target's type does not match its code, the cast throws at click time.
 */
package app.gallery

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.app.ActivityCompat
import app.core2.AppUtils
import app.ui.fragments.EmptyFragment
import app.ui.fragments.SplashFragment
import com.obvomex.baselibrary.custompages.AMSPageDetailView
import com.obvomex.baselibrary.custompost.AMSProductListAdapter
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.obvomex.baselibrary.galleyView.AMSProductGalleryValue
import com.obvomex.baselibrary.galleyView.AMSProductGalleryView
import com.obvomex.baselibrary.mergeapp.AMSMergeAppView
import com.obvomex.baselibrary.mergeapp.AMSMergeAppsAdapter
import com.eldero.MainActivity
import com.eldero.databinding.FragmentEmptyBinding
import com.eldero.ui.activities.GalleryActivity

/**
 * The pairing of target and action is not checked when the handler is built; only the cast inside
 * onClick enforces it.
 */
class ClickHandler(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as GalleryActivity
                // finishAfterTransition lets a shared-element return transition play before the
                // activity closes.
                ActivityCompat.finishAfterTransition(activity)
            }
            1 -> {
                val authFragment = target as EmptyFragment
                val context = authFragment.requireContext()
                // With no network the tap is ignored, so the empty screen stays as it is.
                if (AppUtils.isNetworkAvailable(context)) {
                    AppUtils.logError("onclick - tap anywhere")
                    try {
                        // The reload steps run only while the fragment is attached.
                        if (authFragment.isAdded) {
                            if (authFragment.activity is MainActivity) {
                                val mainActivity = authFragment.activity as MainActivity
                                // Shows the main activity's group view again before the splash
                                // fragment is added.
                                mainActivity.group.visibility = View.VISIBLE
                            }
                            val binding = authFragment.binding as FragmentEmptyBinding
                            // Turns on the refresh indicator as a sign that the reload has
                            // started.
                            binding.swipeRefresh.isRefreshing = true
                            authFragment.addFragment(SplashFragment())
                        }
                    } catch (e: Exception) {
                        // Any exception in these steps is printed and swallowed, so it does not
                        // end the click handling with a crash.
                        e.printStackTrace()
                    }
                }
            }
            3 -> {
                AMSPageDetailView.handleClick(target as AMSPageDetailView, view)
            }
            4 -> {
                AMSProductListAdapter.handleClick(target as AMSProductListAdapter.CustomViewHolder, view)
            }
            5 -> {
                // Action 5 expects the target to be a no-argument callback, not a view or holder.
                AMSFloatingView.handleClick(target as (() -> Unit), view)
            }
            6 -> {
                AMSMergeAppView.handleClick(target as AMSMergeAppView, view)
            }
            7 -> {
                AMSMergeAppsAdapter.handleClick(target as AMSMergeAppsAdapter.CustomViewHolder, view)
            }
            else -> {
                // Every code not matched above treats the target as a gallery value.
                AMSProductGalleryView.handleClick(target as AMSProductGalleryValue, view)
            }
        }
    }
}
