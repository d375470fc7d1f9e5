package app.callbacks

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.fragment.SentryFragmentLifecycleCallbacks
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.capture.CaptureStrategy
import io.sentry.compose.SentryComposeTracingKt
import kotlin.jvm.internal.F_2

/**
 * Configures Sentry for the environment held in [holder], or runs a scope callback selected by [kind].
 */
class SentryConfigurer(val holder: F_2, val kind: Int) : Sentry.OptionsConfiguration<SentryOptions>, ScopeCallback {
        override fun configure(options: SentryOptions) {
            // The options are cast to SentryAndroidOptions, so this only works with the Android
            // Sentry setup.
            val androidOptions = options as SentryAndroidOptions
            androidOptions.setEnvironment(holder.c as String)
            // Any environment other than exactly "production" gets the non-production DSN, so a
            // misspelt name never reports to production.
            if (holder.c != "production") {
                androidOptions.setDsn("YOUR_SENTRY_DSN_NON_PRODUCTION")
            } else {
                androidOptions.setDsn("YOUR_SENTRY_DSN_PRODUCTION")
            }
        }

        override fun run(scope: IScope) {
            // Kind 1, 2 and 3 pick specific callbacks; any other kind runs the Compose tracing
            // callback.
            when (kind) {
                1 -> SentryFragmentLifecycleCallbacks.a(holder, scope)
                2 -> ReplayIntegration.a(holder, scope)
                3 -> CaptureStrategy.Companion.a(holder, scope)
                else -> SentryComposeTracingKt.a(holder, scope)
            }
        }
}
