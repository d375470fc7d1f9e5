/*
 * Dispatches one of several parameterless callbacks chosen by an integer kind, so one class can be
 * handed wherever a () -> Any? is expected. Most branches cast target to the screen or view model
 * that kind expects, so a mismatched pairing throws ClassCastException only when invoked. Results
 * differ by kind: some return Unit, kind 5 returns a new paging source, kind 10 returns target
 * unchanged, and any unlisted kind returns an iterator over target as a list.
 */
package app.callbacks

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import androidx.room.SharedSQLiteStatement
import app.core2.AppUtils
import app.ui.fragments.ActivityFragment
import app.ui.fragments.MyAppsFragment
import app.ui.fragments.PageDetailFragment
import app.ui.fragments.WebViewFragment
import app.viewmodels.AdminViewModel
import com.obvomex.baselibrary.utils.CommonUtils
import com.eldero.MainActivity
import com.eldero.databinding.FragmentPagesDetailBinding
import com.eldero.ui.activities.AuthActivity
import com.eldero.ui.activities.HomeActivity
import ui.AllAppsPagingSource

/**
 * Runs one of several small callbacks, selected by [kind], against [target].
 */
class ActionInvoker(val target: Any?, val kind: Int) : () -> Any? {
        /**
         * The when is the return value, so the last expression of each branch is what the caller
         * receives.
         */
        override operator fun invoke(): Any? = when (kind) {
            0 -> {
                val mainActivity = target as MainActivity
                mainActivity.allAps.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                // The two multisite keys are removed with apply(), which writes asynchronously,
                // before AuthActivity starts with FromStartUp set to false.
                mainActivity.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove("multisite").apply()
                mainActivity.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().remove("multisite_selected").apply()
                AppUtils.networkReady = false
                val intent = Intent(mainActivity, AuthActivity::class.java)
                val bundle = Bundle()
                bundle.putBoolean("FromStartUp", false)
                intent.putExtras(bundle)
                mainActivity.startActivity(intent)
            }
            1 -> {
                val authActivity = target as AuthActivity
                authActivity.currentFragment?.let { fragment ->
                    if (fragment is MyAppsFragment) {
                        fragment.amsApp.onRefreshApps()
                    }
                }
                // The explicit Unit keeps this branch's result Unit; without it the safe call
                // would yield null when there is no current fragment.
                Unit
            }
            2 -> {
                // Log that the permission request function is being called
                CommonUtils.showLogsError("[FilePicker] Permission request callback invoked")

                val pendingPermissions = mutableListOf<String>()
                val activity = target as WebViewFragment

                // From API 33 (TIRAMISU) image access uses READ_MEDIA_IMAGES and older releases
                // use READ_EXTERNAL_STORAGE, so only one of the two is ever requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (activity.needsPermission(Manifest.permission.READ_MEDIA_IMAGES)) {
                        pendingPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                } else {
                    if (activity.needsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
                if (activity.needsPermission(Manifest.permission.CAMERA)) {
                    pendingPermissions.add(Manifest.permission.CAMERA)
                }
                if (pendingPermissions.isNotEmpty()) {
                    CommonUtils.showLogsError("[FilePicker] Requesting permissions: $pendingPermissions")
                    // All missing permissions go in one request; 1001 is the request code that the
                    // fragment's permission-result callback will receive.
                    activity.requestPermissions(pendingPermissions.toTypedArray(), 1001)
                } else {
                    CommonUtils.showLogsError("[FilePicker] No permissions to request")
                }
            }
            3 -> {
                val fragment = target as ActivityFragment
                // requireActivity throws if the fragment is detached, and the cast assumes the
                // host is HomeActivity.
                val homeActivity = fragment.requireActivity() as HomeActivity
                homeActivity.updateBottomBarVisibility()
                fragment.displayUserInfos(fragment)
            }
            4 -> {
                AppUtils.logError("[DynamicFontManager] \uD83D\uDD14 Font update received in PageDetailFragment")
                ((target as PageDetailFragment).binding as FragmentPagesDetailBinding).custPagesView.refreshFonts()
            }
            5 -> {
                val viewModel = target as AdminViewModel
                // A fresh paging source is built on each call from the view model's current search
                // text, so it reflects the latest query.
                AllAppsPagingSource(viewModel.adminInterface, viewModel.searchText, viewModel.fragment!!)
            }
            10 -> {
                target
            }
            else -> (target as List<*>).iterator()
        }
}
