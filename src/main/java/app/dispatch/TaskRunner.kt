/*
 * Runs one small UI step for the splash flow or a DoubleClick helper, chosen by kind, with target
 * and argument cast to whatever that kind needs. Kinds 1 to 3 act on a SplashFragment: they finish
 * settings handling after a font timeout, add an ad overlay, or clear the main activity's compose
 * area. Any kind other than 1, 2, 3 or 15 does nothing, and a target or argument of the wrong type
 * throws ClassCastException.
 */
package app.dispatch

import app.ui.fragments.AdOverlayFragment
import app.ui.fragments.SplashFragment

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer

import com.obvomex.baselibrary.bottombar.DoubleClick
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.ListenableFuture
import com.eldero.MainActivity
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.pusher.client.channel.impl.BaseChannel
import com.pusher.client.channel.impl.ChannelManager
import com.pusher.client.channel.impl.InternalChannel
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.connection.websocket.WebSocketConnection

import io.sentry.Breadcrumb
import io.sentry.ILogger
import io.sentry.SpanContext
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SentryId
import io.sentry.protocol.User

import java.io.File
import java.util.ArrayList
import java.util.Date

import kotlin.jvm.internal.Ref

// Runs one of several deferred actions; kind selects which one.
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                // Logs the font timeout and still passes the settings on, so the splash flow
                // continues without waiting for fonts.
                CommonUtils.showLogs("[DynamicFontManager] ⏰ Font loading timeout - proceeding anyway")
                (target as SplashFragment).handleSettingsResponse(argument as SettingsResponse)
            }
            2 -> {
                val fragment = target as SplashFragment
                // The overlay is added only while the fragment is attached, its activity exists
                // and the given FragmentManager is not destroyed, so a run that arrives after
                // teardown is skipped.
                if (fragment.isAdded && fragment.activity != null && !(argument as FragmentManager).isDestroyed) {
                    fragment.addFragment(AdOverlayFragment())
                }
            }
            3 -> {
                val fragment = target as SplashFragment
                // When the fragment is attached to a MainActivity, the caller's BooleanRef is set
                // to true and the compose view is emptied and hidden along with allAps. Otherwise
                // nothing changes, which lets the caller tell whether this cleanup ran.
                if (fragment.isAdded && fragment.activity != null && fragment.activity is MainActivity) {
                    (argument as Ref.BooleanRef).element = true
                    (fragment.activity as MainActivity).composeView.removeAllViews()
                    (fragment.activity as MainActivity).composeView.visibility = View.GONE
                    (fragment.activity as MainActivity).allAps.visibility = View.GONE
                }
            }
            // Passes the view to DoubleClick's a.
            15 -> DoubleClick.a(target as DoubleClick, argument as View)
        }
    }
}
