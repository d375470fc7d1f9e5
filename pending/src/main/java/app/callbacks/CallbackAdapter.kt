package app.callbacks

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.arch.core.util.Function
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.work.impl.model.WorkSpec
import app.common.TagPair
import coil.EventListener
import coil.request.ImageRequest
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.Serialization
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.eldero.network.API
import app.core2.AppThemeManager
import io.sentry.IScope
import io.sentry.ScopeCallback
import kotlin.collections.I_2

/**
 * Implements several small callback interfaces; [kind] selects the behaviour where one interface has several.
 */
class CallbackAdapter(val kind: Int) : Interpolator, OnApplyWindowInsetsListener, ScopeCallback, SnapPositionInLayout, DoubleFunction, VisualTransformation, Function<Any?, Any?>, EventListener.Factory, TabLayoutMediator.TabConfigurationStrategy, TransportScheduleCallback, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor<Any?>, Transformer<Any?, Any?>, Continuation<Any?, Any?>, ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization>, ParametersParser.ParametersParsingFunction<Serialization> {
        /**
         * Kinds 9 to 14 pick a specific curve; any other kind falls back to Transition.b.
         */
        override fun getInterpolation(f: Float): Float = when (kind) {
            9 -> Transition.a(f)
            10 -> Transition.h(f)
            11 -> Transition.f(f)
            12 -> Transition.e(f)
            13 -> Transition.c(f)
            14 -> Transition.g(f)
            else -> Transition.b(f)
        }

        /**
         * Kind 0 keeps the bottom inset out of the padding and records a navigation height of 0;
         * every other kind pads the bottom and records that inset.
         */
        override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
            when (kind) {
                0 -> {
                    // Horizontal system bar insets become padding while top padding stays 0; the
                    // top inset is only recorded as the title height.
                    val statusBarInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
                    val topPadding = statusBarInsets.top
                    view.setPadding(statusBarInsets.left, 0, statusBarInsets.right, 0)
                    // A zero top inset is replaced by 140 so the title area never collapses, e.g.
                    // top 0 gives 140, top 63 gives 63.
                    AppThemeManager.setTitleHeight(if (topPadding != 0) topPadding else 140)
                    AppThemeManager.counter = 0
                    AMSColorUtils.setNavigationHeight(0)
                    AMSColorUtils.setTitleHeight(if (topPadding != 0) topPadding else 140)
                    // Returning CONSUMED stops the insets from reaching child views, so they are
                    // not applied twice.
                    return WindowInsetsCompat.CONSUMED
                }
                else -> {
                    val statusBarInsets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
                    val topPadding = statusBarInsets.top
                    val bottomPadding = statusBarInsets.bottom
                    view.setPadding(statusBarInsets.left, 0, statusBarInsets.right, bottomPadding)
                    AppThemeManager.setTitleHeight(if (topPadding != 0) topPadding else 140)
                    // The counter and the navigation height both hold the bottom inset, keeping
                    // the two managers in step.
                    AppThemeManager.counter = bottomPadding
                    AMSColorUtils.setNavigationHeight(bottomPadding)
                    AMSColorUtils.setTitleHeight(if (topPadding != 0) topPadding else 140)
                    return WindowInsetsCompat.CONSUMED
                }
            }
        }

        override fun invoke(d: Double): Double = when (kind) {
            5 -> ColorSpaces.a(d)
            6 -> ColorSpaces.b(d)
            else -> Rgb.h(d)
        }

        /**
         * Kinds 16 and 25 have their own conversions; every other kind expects a
         * MessagingClientEventExtension and returns its bytes.
         */
        override fun apply(o: Any?): Any? = when (kind) {
            16 -> WorkSpec.a(o as List<*>)
            25 -> DataTransportCrashlyticsReportSender.a(o as CrashlyticsReport)
            else -> ((o as MessagingClientEventExtension).toByteArray())
        }

        override fun a(editable: Editable?): Int {
            // A null editable counts as length 0.
            return editable?.length ?: 0
        }

        /**
         * Kinds 21 to 23 select a specific extractor; any other kind uses
         * FirebaseCommonRegistrar.a, and every kind needs a Context.
         */
        override fun extract(o: Any?): String = when (kind) {
            21 -> FirebaseCommonRegistrar.c(o as Context)
            22 -> FirebaseCommonRegistrar.b(o as Context)
            23 -> FirebaseCommonRegistrar.d(o as Context)
            else -> FirebaseCommonRegistrar.a(o as Context)
        }

        /**
         * Scheduling failures are ignored.
         */
        override fun b(e: Exception?) {}

        /**
         * The same two values are set both as searchable tags and as an App Info context map, so
         * they appear in both places on each event.
         */
        override fun run(scope: IScope) {
            val envInfo = arrayOf(
                TagPair("AMSClientID", API.AMS_CLIENT_ID),
                TagPair("Code-Version", API.APP_CODE_VERSION)
            )
            scope.setTag("AMSClientID", API.AMS_CLIENT_ID)
            scope.setTag("Code-Version", API.APP_CODE_VERSION)
            scope.setContexts("App Info", I_2.z(*envInfo))
        }

        override fun then(task: Task<Any?>): Any? = FcmBroadcastProcessor.c(task)

        override fun create(request: ImageRequest): EventListener = EventListener.Factory.c(request)

        override fun filter(string: AnnotatedString): TransformedText = VisualTransformation.Companion.a(string)

        /**
         * Only kind 3 uses the snap position; every other kind uses the pager calculation.
         */
        override fun position(i: Int, i1: Int, i2: Int, i3: Int, i4: Int): Int = when (kind) {
            3 -> SnapPositionInLayout.Companion.a(i, i1, i2, i3, i4)
            else -> PagerStateKt.a(i, i1, i2, i3, i4)
        }
}
