package transport

import parser.ResponseParser
import scheduling.ObserverWrapper
import app.dispatch.SchedulingComponents
import app.ui.fragments.AppUpdateCallback
import app.ui.fragments.AuthFragment
import app.ui.fragments.PermissionRequester
import screens.RefreshCallback
import app.core2.AppThemeManager
import app.core2.AppUtils
import app.gallery.EmptyActivityActionHandler
import logging.Logging
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.text2.SecureTextFieldController
import androidx.compose.foundation.text2.input.CodepointTransformation
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.impl.WorkDatabase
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
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.textfield.h
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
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
import kotlin.collections.O_2
import kotlin.jvm.internal.Ref

/**
 * Bridges many single-method callback interfaces onto one class. Each method casts target to the
 * type that callback needs, and kind picks the branch where one interface has several behaviours.
 * A target or kind that does not match the callback being invoked fails with ClassCastException
 * when the callback fires, not at construction.
 */
class ListenerAdapter(val target: Any, val kind: Int) : Function<Any?, UploadResponse, IOException>,
    OnSuccessListener<Any?>, OnFailureListener, OnApplyWindowInsetsListener,
    SynchronizationGuard.CriticalSection<Any?>,
    ActivityResultCallback<Any>, SwipeRefreshLayout.OnRefreshListener,
    AccessibilityViewCommand<AccessibilityViewCommand.CommandArguments>, CodepointTransformation,
    InputConnectionCompat.OnCommitContentListener, FragmentResultListener, SupportSQLiteOpenHelper.Factory,
    EventListener.Factory,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    Deferred.DeferredHandler<Any>, Continuation<Any, Any> {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return WorkDatabase.a(target as Context, configuration)
    }

    override fun create(request: ImageRequest): EventListener {
        return ImageLoader.Builder.a(target as EventListener, request)
    }

    /**
     * Failures that happen while connecting or writing the body are turned into status codes (500
     * or 400) instead of being thrown. An IOException from reading the response status is still
     * thrown to the caller.
     */
    @Throws(IOException::class)
    override fun apply(input: Any?): UploadResponse {
        val request: UploadRequest = input as UploadRequest
        val logTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, String.format("Making request to: %s", request.url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        (target as BackendConfig).apply {
            // 30000 ms is a 30-second connect timeout; the read timeout comes from the config.
            connection.connectTimeout = 30000
            connection.readTimeout = readTimeoutMillis
            connection.doOutput = true
            // Redirects must not be followed automatically, so that 301/302/307 reach the when
            // below and are returned to the caller with their Location.
            connection.instanceFollowRedirects = false
            connection.requestMethod = "POST"
            connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
            // The body is always gzip-compressed by the GZIPOutputStream below, so this header has
            // to stay in step with it.
            connection.setRequestProperty("Content-Encoding", "gzip")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept-Encoding", "gzip")
        }
        // The key header is sent only when a key is present; a null key sends no header at all.
        request.apiKey?.let {
            connection.setRequestProperty("X-Goog-Api-Key", it)
        }
        try {
            connection.outputStream.use { os ->
                GZIPOutputStream(os).use { gzipOs ->
                    val writer = BufferedWriter(OutputStreamWriter(gzipOs))
                    (target as BackendConfig).dataEncoder.encode(request.requestBody, writer)
                }
            }
        } catch (e: ConnectException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return UploadResponse(500, null, 0)
        } catch (e: UnknownHostException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return UploadResponse(500, null, 0)
        } catch (e: EncodingException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e
            )
            return UploadResponse(400, null, 0)
        } catch (e: IOException) {
            Logging.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e
            )
            return UploadResponse(400, null, 0)
        }
        // This is outside the try, so a failure here propagates as IOException rather than
        // becoming a status code.
        val responseCode: Int = connection.responseCode
        if (Log.isLoggable(logTag, Log.INFO)) {
            Log.i(logTag, String.format("Status Code: %d", responseCode))
        }

        Logging.debug(
            "CctTransportBackend", "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        Logging.debug(
            "CctTransportBackend", "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // 308 is not in this list, so it falls to the else branch with no redirect URL and a wait
        // of 0.
        when (responseCode) {
            302, 301, 307 -> return UploadResponse(
                responseCode,
                URL(connection.getHeaderField("Location")),
                0
            )

            200 -> {
                connection.inputStream.use { inputStream ->
                    val stream: InputStream =
                        if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                    stream.use {
                        val waitTime: Long = ResponseParser.parse(
                            BufferedReader(
                                InputStreamReader(it)
                            )
                        ).nextRequestWaitMillis
                        // Returning inside both use blocks still closes the decoded stream and the
                        // connection stream. Only a 200 carries a nonzero wait time, taken from
                        // the parsed body.
                        return UploadResponse(responseCode, null, waitTime)
                    }
                }
            }

            else -> {
                return UploadResponse(responseCode, null, 0)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            // Kinds 4, 5 and 6 each expect a different target type; every other kind expects
            // SchedulingComponents.
            4 -> {
                (target as ObserverWrapper).apply {
                    metricsStore.reset()
                }
                return null
            }

            5 -> {
                return (target as ClientHealthMetricsStore).n()
            }

            6 -> {
                return (target as EventStore).c()
            }

            else -> {
                (target as SchedulingComponents).apply {
                    // Every pending event is rescheduled one by one; an empty store schedules
                    // nothing and returns null.
                    for (persistedEvent in store.loadPending()) {
                        scheduler.schedule(persistedEvent, 1)
                    }
                }
                return null
            }
        }

    }

    override fun handle(provider: Provider<Any>) {
        CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    override fun onActivityResult(output: Any) {
        val result: ActivityResult = output as ActivityResult
        val data = result.data
        val resultCode = result.resultCode
        AppUtils.logWithTag("[FilePicker] ActivityResult received: resultCode=$resultCode, data=$data")
        (target as PermissionRequester).webViewCus.webViewMain?.handleFilePickerResult(resultCode, data)
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val typeInsets: Insets =
            compat.getInsets(WindowInsetsCompat.Type.systemBars())
        // The top inset is not applied as padding. It is stored in the shared IntRef and used as
        // the title height instead. For example, insets of left 0, top 72, right 0, bottom 48 give
        // padding (0, 0, 0, 48) and a title height of 72.
        val topInset: Ref.IntRef = target as Ref.IntRef
        topInset.element = typeInsets.top
        view.setPadding(
            typeInsets.left,
            0,
            typeInsets.right,
            typeInsets.bottom
        )
        AppThemeManager.setTitleHeight(topInset.element)
        // CONSUMED stops these insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(
            target as View,
            inputContentInfo,
            flags,
            opts
        )
    }

    override fun onFailure(e: Exception) {
        SentryLogcatAdapter.e(
            "MLKit",
            "Model download failed: " + e.message
        )
        (target as EmptyActivityActionHandler).invoke(false)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, bundle)
    }

    override fun onRefresh() {
        when (kind) {
            9 -> {
                (target as AuthFragment).apply {
                    // With no network, the refresh does nothing.
                    if (AppUtils.isNetworkAvailable(requireContext())) {
                        AppUtils.logWithTag("swipe refresh")
                        try {
                            // Guarded because requireContext succeeded but the fragment may be
                            // detached by the time the content load starts. Any exception from
                            // loading is printed and swallowed.
                            if (isAdded) {
                                // Show loader only if activity is MainActivity
                                if (activity is MainActivity) {
                                    (activity as MainActivity).group.visibility =
                                        View.VISIBLE
                                }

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

        // Any kind not listed above falls through to the simple web view, so a wrong kind casts
        // here.
        AMSSimpleWebView.refreshUI(target as AMSSimpleWebView)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // Only kind 1 goes to EmptyActivityActionHandler; kind 10 and every other kind go to
            // AppUpdateCallback.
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

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val headerHintTextLayoutHelper: h = target as h
        val autoCompleteView = headerHintTextLayoutHelper.h
        // Accessibility importance changes only when autoCompleteView exists and the O_2.u check
        // is false.
        if (autoCompleteView != null && !O_2.u(autoCompleteView)) {
            ViewCompat.setImportantForAccessibility(
                headerHintTextLayoutHelper.d,
                if (enabled) {
                    // 2 and 1 are View's importantForAccessibility "no" and "yes": enabled touch
                    // exploration marks the view not important.
                    2
                } else {
                    1
                }
            )
        }
    }

    override fun perform(view: View, commandArguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val dragHandle = target as BottomSheetDragHandleView
        // Returns false without changing state when dragHandle.m is false.
        if (!dragHandle.m) {
            return false
        }
        val bottomSheetBehavior = dragHandle.c
        val skipHalfExpanded = bottomSheetBehavior.b
        val state: Int = bottomSheetBehavior.L
        // From state 4 the next state is 3 if skipHalfExpanded is set, else 6. From 3 it is 4 if
        // skipHalfExpanded is set, else 6. Any other state goes to 3 or 4 depending on
        // dragHandle.n.
        var nextState = 6
        if (state == 4) {
            if (skipHalfExpanded) {
                nextState = 3
            }
        } else if (state == 3) {
            nextState = if (skipHalfExpanded) {
                4
            } else {
                6
            }
        } else {
            nextState = if (dragHandle.n) {
                3
            } else {
                4
            }
        }
        bottomSheetBehavior.m(nextState)
        return true
    }

    override fun then(task: Task<Any>): Any {
        return SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
    }

    override fun transform(codepointIndex: Int, codepoint: Int): Int {
        return SecureTextFieldController.a(target as SecureTextFieldController, codepointIndex, codepoint)
    }
}
