package app.dispatch

import app.ui.fragments.AdEvent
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
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.obvomex.baselibrary.bottombar.DoubleClick
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.R
import com.google.android.material.datepicker.J_2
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
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SentryId
import io.sentry.protocol.User

import java.io.File
import java.util.ArrayList
import java.util.Date

import kotlin.jvm.internal.B_2

// Runs one of several deferred actions; kind selects which one.
class TaskRunner(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Each branch casts target and argument to fixed types, so a mismatched pair fails here with
     * ClassCastException on the thread that runs this, not where the runner was built.
     */
    override fun run() {
        when (kind) {
            // Passing false tells the job scheduler the job is done and must not be rescheduled.
            0 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            // Reached when fonts do not load in time; settings are handled anyway so the splash
            // flow is not blocked on fonts.
            1 -> {
                CommonUtils.showLogs("[DynamicFontManager] ⏰ Font loading timeout - proceeding anyway")
                (target as SplashFragment).handleSettingsResponse(argument as SettingsResponse)
            }
            // This runs later than it was posted, so the fragment may have been detached or the
            // manager destroyed by then; adding a fragment in that state would throw.
            2 -> {
                val fragment = target as SplashFragment
                // Both the attached check and the activity check are needed, and the manager check
                // keeps a transaction off a torn-down manager.
                if (fragment.isAdded && fragment.activity != null && !(argument as FragmentManager).isDestroyed) {
                    fragment.addFragment(AdEvent())
                }
            }
            // The activity must be MainActivity because its compose view and ad views are touched
            // below.
            3 -> {
                val fragment = target as SplashFragment
                // The flag on the argument is set only when the views are actually hidden, so
                // callers can tell whether this step took effect.
                if (fragment.isAdded && fragment.activity != null && fragment.activity is MainActivity) {
                    (argument as B_2).c = true
                    (fragment.activity as MainActivity).composeView.removeAllViews()
                    (fragment.activity as MainActivity).composeView.visibility = View.GONE
                    (fragment.activity as MainActivity).allAps.visibility = View.GONE
                }
            }
            // The branches from here to the last one only forward target and argument to a static
            // helper on the named class.
            4 -> TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, argument as Uri)
            5 -> ViewTransition.a(target as ViewTransition, argument as Array<View>)
            6 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, argument as Typeface)
            7 -> DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            8 -> ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, argument as Context)
            9 -> TransactionExecutor.a(target as Runnable, argument as TransactionExecutor)
            10 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(target as ExtensionEmbeddingBackend.SplitListenerWrapper, argument as ArrayList<*>)
            11 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, argument as WindowLayoutInfo)
            12 -> WorkerWrapper.a(target as WorkerWrapper, argument as ListenableFuture<*>)
            13 -> ConstraintTracker.a(target as List<*>, argument as ConstraintTracker<*>)
            14 -> WorkForegroundRunnable.a(target as WorkForegroundRunnable, argument as SettableFuture<*>)
            15 -> DoubleClick.a(target as DoubleClick, argument as View)
            // Builds the three-line error shown when typed date text does not match the expected
            // format.
            16 -> {
                val watcher = target as com.google.android.material.datepicker.i
                val layout: TextInputLayout = watcher.c
                val context: Context = layout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces so the pattern and the example are not split
                // across lines in the error text.
                val useLine = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    (argument as String).replace(' ', '\u00a0')
                )
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                // The example is rendered from the date supplied by J_2.f() with the watcher's own
                // formatter, so it matches the format the user must type.
                val date = Date(J_2.f().timeInMillis)
                val example = watcher.i.format(date).replace(' ', '\u00a0')
                layout.error = invalidFormat + "\n" + useLine + "\n" + String.format(exampleFormat, example)
                // Called after the error is set, so whatever it does sees the updated layout.
                watcher.a()
            }
            17 -> BaseChannel.a(target as SubscriptionEventListener, argument as PusherEvent)
            18 -> ChannelManager.b(target as InternalChannel, argument as Exception)
            19 -> WebSocketConnection.g(target as ConnectionEventListener, argument as ConnectionStateChange)
            20 -> WebSocketConnection.c(target as WebSocketConnection, argument as Exception)
            21 -> FragmentStrictMode.a(target as FragmentStrictMode.Policy, argument as Violation)
            22 -> FragmentStrictMode.b(target as String, argument as Violation)
            23 -> ConstraintTrackingWorker.b(target as ConstraintTrackingWorker, argument as ListenableFuture<*>)
            24 -> SentryFrameMetricsCollector.a(target as SentryFrameMetricsCollector, argument as ILogger)
            25 -> NdkScopeObserver.e(target as NdkScopeObserver, argument as SpanContext)
            26 -> NdkScopeObserver.d(target as NdkScopeObserver, argument as Breadcrumb)
            27 -> NdkScopeObserver.a(target as NdkScopeObserver, argument as User)
            28 -> BufferCaptureStrategy.c(target as File, argument as BufferCaptureStrategy)
            else -> PersistingScopeObserver.f(target as PersistingScopeObserver, argument as SentryId)
        }
    }
}
