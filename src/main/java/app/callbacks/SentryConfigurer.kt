/*
 * Sets the Sentry environment from the string in holder and picks the DSN by it: the exact value
 * "production" selects the production DSN, and any other value selects the non-production one.
 */
package app.callbacks

import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import kotlin.jvm.internal.Ref

/**
 * Configures Sentry for the environment held in [holder].
 */
class SentryConfigurer(val holder: Ref.ObjectRef<Any?>, val kind: Int) : Sentry.OptionsConfiguration<SentryOptions> {
        override fun configure(options: SentryOptions) {
            val androidOptions = options as SentryAndroidOptions
            // holder.element must already hold a String; null or any other type throws here.
            androidOptions.setEnvironment(holder.element as String)
            if (holder.element != "production") {
                androidOptions.setDsn("YOUR_SENTRY_DSN_NON_PRODUCTION")
            } else {
                androidOptions.setDsn("YOUR_SENTRY_DSN_PRODUCTION")
            }
        }
}
