/*
 * Handles two listener callbacks using a pair of captured values whose required types depend on
 * which callback fires. A pull-to-refresh passes both values straight to AMSWebView.b. An insets
 * pass pads the view for the side system bars and a computed bottom inset. It writes the top bar
 * height into a Ref.IntRef that the creator also holds, then publishes the title height and bottom
 * inset to AppThemeManager and AMSColorUtils.
 */
package app.gallery

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core2.AppThemeManager
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.webview.AMSWebView
import com.eldero.ui.activities.HomeActivity
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.AnrV2Integration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.protocol.SentryId
import io.sentry.util.HintUtils
import io.sentry.util.LazyEvaluator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import java.util.UUID

/**
 * Callback shared by several listener interfaces. [kind] selects the behaviour,
 * [first] and [second] are the captured values it works on.
 */
class CallbackDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : SwipeRefreshLayout.OnRefreshListener,
    OnApplyWindowInsetsListener {

    override fun onRefresh() {
        // Here first must be an AMSWebView and second a SwipeRefreshLayout, or the casts throw
        // ClassCastException.
        AMSWebView.b(first as AMSWebView, second as SwipeRefreshLayout)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = second as HomeActivity
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The IntRef is shared with whoever built this dispatcher, so the top inset written here
        // can be read there afterwards.
        val topInset = first as Ref.IntRef
        topInset.element = bars.top
        val nav = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val gesture = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
        windowInsets.isVisible(WindowInsetsCompat.Type.navigationBars())
        // Example: nav bottom 48 with gesture bottom 48 gives true, and so does gesture bottom 0;
        // a nav bottom of 0 never does.
        val gestureMode = nav.bottom > 0 && gesture.bottom <= nav.bottom

        // A bottom menu counts only when the settings enable it (or leave it unset) and there are menu entries.
        var hasBottomMenu = false
        // Any exception while reading the settings leaves hasBottomMenu false, so the menu then
        // adds no bottom padding.
        try {
            val bottomMenu = activity.settingsResponse?.appearance?.bottom_menu
            if (bottomMenu != null) {
                val enabled = bottomMenu.enable_bottom_menu
                if ((enabled == null || (enabled == 1 && bottomMenu.bottom_menu_items.isNotEmpty()))
                    && activity.bottomMenuList.isNotEmpty()
                ) {
                    hasBottomMenu = true
                }
            }
        } catch (e: Exception) {
        }
        // For example, with no bottom menu and gestureMode false, the bottom padding is 0 even
        // when the navigation bar is 48 tall.
        val bottomPad = if (hasBottomMenu || gestureMode) nav.bottom else 0

        // Top padding stays 0 because the top inset is reported as the title height instead.
        view.setPadding(bars.left, 0, bars.right, bottomPad)
        if (topInset.element == 0) {
            topInset.element = 140
        }

        AppThemeManager.setTitleHeight(topInset.element)
        AppThemeManager.bottomInset = bottomPad
        AMSColorUtils.setNavigationHeight(bottomPad)
        // CONSUMED keeps these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }
}
