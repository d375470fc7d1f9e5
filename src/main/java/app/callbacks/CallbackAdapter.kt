/*
 * Turns system-bar insets into view padding and shared layout heights, and tags Sentry scopes with
 * app identifiers. Inset handling pads the view on the left and right, and also at the bottom for
 * every kind except 0. It then publishes the top inset as the title height to both AppThemeManager
 * and AMSColorUtils, so the two agree. Returning CONSUMED stops the insets from reaching child
 * views.
 */
package app.callbacks

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.Pair as TagPair
import coil.EventListener
import coil.request.ImageRequest
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.Serialization
import com.eldero.network.API
import app.core2.AppThemeManager
import io.sentry.IScope
import io.sentry.ScopeCallback

/**
 * Implements several small callback interfaces; [kind] selects the behaviour where one interface has several.
 */
class CallbackAdapter(val kind: Int) : OnApplyWindowInsetsListener, ScopeCallback {
        override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
            when (kind) {
                0 -> {
                    val statusBarInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
                    val topPadding = statusBarInsets.top
                    view.setPadding(statusBarInsets.left, 0, statusBarInsets.right, 0)
                    // A zero top inset falls back to 140: a top of 63 yields 63, and a top of 0
                    // yields 140.
                    AppThemeManager.setTitleHeight(if (topPadding != 0) topPadding else 140)
                    // Kind 0 reports a zero bottom inset to both managers, matching the zero
                    // bottom padding set above.
                    AppThemeManager.bottomInset = 0
                    AMSColorUtils.setNavigationHeight(0)
                    AMSColorUtils.setTitleHeight(if (topPadding != 0) topPadding else 140)
                    return WindowInsetsCompat.CONSUMED
                }
                else -> {
                    val statusBarInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
                    val topPadding = statusBarInsets.top
                    val bottomPadding = statusBarInsets.bottom
                    // Unlike kind 0, the bottom inset becomes padding here, so the view's content
                    // stays clear of the bottom system bar.
                    view.setPadding(statusBarInsets.left, 0, statusBarInsets.right, bottomPadding)
                    AppThemeManager.setTitleHeight(if (topPadding != 0) topPadding else 140)
                    // bottomInset and the navigation height both hold the bottom inset, keeping
                    // the two managers in step.
                    AppThemeManager.bottomInset = bottomPadding
                    AMSColorUtils.setNavigationHeight(bottomPadding)
                    AMSColorUtils.setTitleHeight(if (topPadding != 0) topPadding else 140)
                    return WindowInsetsCompat.CONSUMED
                }
            }
        }

        /**
         * Sentry calls this with a scope. The client ID and code version go in both as searchable
         * tags and as an App Info context built from the same pairs.
         */
        override fun run(scope: IScope) {
            val envInfo = arrayOf(
                TagPair("AMSClientID", API.AMS_CLIENT_ID),
                TagPair("Code-Version", API.APP_CODE_VERSION)
            )
            scope.setTag("AMSClientID", API.AMS_CLIENT_ID)
            scope.setTag("Code-Version", API.APP_CODE_VERSION)
            // mapOf(*envInfo) spreads the pair array into a two-entry map.
            scope.setContexts("App Info", mapOf(*envInfo))
        }
}
