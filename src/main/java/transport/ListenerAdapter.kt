/*
 * Wraps one `target` object so it can serve as a success, failure, window-insets, activity-result
 * or swipe-refresh listener, and passes each callback on to that target. The `kind` number chooses
 * the cast and handler only in onRefresh and onSuccess. The other three callbacks ignore `kind`
 * and always cast `target` to one fixed type each. Because every cast is unchecked, a target of
 * the wrong type for its kind fails with ClassCastException when the callback fires.
 */
package transport

import app.ui.fragments.AppUpdateCallback
import app.ui.fragments.EmptyFragment
import app.ui.fragments.WebViewFragment
import screens.RefreshCallback
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.gallery.EmptyActivityActionHandler
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import com.obvomex.baselibrary.custompages.AMSCustomCategoryListView
import com.obvomex.baselibrary.custompages.AMSCustomPageListView
import com.obvomex.baselibrary.custompages.AMSCustomPageView
import com.obvomex.baselibrary.custompages.AMSPageDetailView
import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.obvomex.baselibrary.custompost.AMSPostListView
import com.obvomex.baselibrary.custompost.AMSProductListComposeView
import com.obvomex.baselibrary.product.AMSProductDetailsComposeView
import com.obvomex.baselibrary.webview.AMSSimpleWebView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.eldero.MainActivity
import io.sentry.android.core.SentryLogcatAdapter
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.Ref

/**
 * `target` is the object that receives the callback; `kind` is an integer tag that selects a
 * branch for refresh and success events.
 */
class ListenerAdapter(val target: Any, val kind: Int) :
    OnSuccessListener<Any?>, OnFailureListener, OnApplyWindowInsetsListener,
    ActivityResultCallback<Any>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(output: Any) {
        // The generic parameter is `Any`, so the result is cast back here; it is expected to come
        // from an activity-result launcher that yields `ActivityResult`.
        val result: ActivityResult = output as ActivityResult
        val data = result.data
        val resultCode = result.resultCode
        // The result is logged through the error channel even when nothing went wrong.
        AppUtils.logError("[FilePicker] ActivityResult received: resultCode=$resultCode, data=$data")
        (target as WebViewFragment).webViewCus.webViewMain?.handleFilePickerResult(resultCode, data)
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val typeInsets: Insets =
            compat.getInsets(WindowInsetsCompat.Type.systemBars())
        // The target here is a mutable int holder shared with the caller, so the caller can read
        // the latest top inset after each insets pass.
        val topInset: Ref.IntRef = target as Ref.IntRef
        topInset.element = typeInsets.top
        // Top padding is zero so content can draw under the status bar, while the other edges keep
        // clear of the system bars. For example, insets of left 0, top 63, right 0 and bottom 42
        // give padding (0, 0, 0, 42) and store 63.
        view.setPadding(
            typeInsets.left,
            0,
            typeInsets.right,
            typeInsets.bottom
        )
        // The stored top inset becomes the title height, so the title area rather than this view
        // absorbs the status-bar space.
        AppThemeManager.setTitleHeight(topInset.element)
        // Returning CONSUMED stops these insets from reaching child views, so they do not add the
        // same padding a second time.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * `kind` is ignored: every failure reports false to the handler after logging to Sentry.
     */
    override fun onFailure(e: Exception) {
        SentryLogcatAdapter.e(
            "MLKit",
            "Model download failed: " + e.message
        )
        (target as EmptyActivityActionHandler).invoke(false)
    }

    override fun onRefresh() {
        // Kinds 9 and 18 through 25 each return early; any other kind falls through to the simple
        // web view refresh at the end.
        when (kind) {
            9 -> {
                (target as EmptyFragment).apply {
                    // With no network the refresh does nothing, and the loader is not shown.
                    if (AppUtils.isNetworkAvailable(requireContext())) {
                        AppUtils.logError("swipe refresh")
                        try {
                            // `isAdded` guards `requireContext`-style access later in the load,
                            // because a detached fragment cannot load.
                            if (isAdded) {
                                // Show loader only if activity is MainActivity
                                if (activity is MainActivity) {
                                    (activity as MainActivity).group.visibility =
                                        View.VISIBLE
                                }

                                // Exceptions thrown while loading are printed and swallowed, so a
                                // failed refresh never crashes the app.
                                loadContent(RefreshCallback())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return
            }

            18 -> {
                AMSCustomCategoryListView.refreshUI(target as AMSCustomCategoryListView)
                return
            }

            19 -> {
                AMSCustomPageListView.refreshUI(target as AMSCustomPageListView)
                return
            }

            20 -> {
                AMSCustomPageView.refreshUI(target as AMSCustomPageView)
                return
            }

            21 -> {
                AMSPageDetailView.refreshUI(target as AMSPageDetailView)
                return
            }

            22 -> {
                AMSPostListComposeView.refreshUI(target as AMSPostListComposeView)
                return
            }

            23 -> {
                AMSPostListView.refreshUI(target as AMSPostListView)
                return
            }

            24 -> {
                AMSProductListComposeView.refreshUI(target as AMSProductListComposeView)
                return
            }

            25 -> {
                AMSProductDetailsComposeView.refreshUI(target as AMSProductDetailsComposeView)
                return
            }

        }

        // This is the default branch, reached for every kind not matched above.
        AMSSimpleWebView.refreshUI(target as AMSSimpleWebView)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Only kind 1 goes to the empty-activity handler; kind 10 and every other kind pass
            // the result to the update callback.
            1 -> {
                (target as EmptyActivityActionHandler).invoke(result)
                return
            }

            10 -> {
                (target as AppUpdateCallback).invoke(result)
                return
            }
        }

        (target as AppUpdateCallback).invoke(result)
    }
}
