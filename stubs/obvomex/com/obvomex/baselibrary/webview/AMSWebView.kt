// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the web views.
package com.obvomex.baselibrary.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A web view that asks its activity for location and files on the page's behalf. */
class AMSSimpleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var files: ValueCallback<Array<Uri>>? = null
    internal var location: Pair<String, GeolocationPermissions.Callback>? = null

    init {
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                files?.onReceiveValue(null)
                files = callback
                (context as? Activity)?.startActivityForResult(params.createIntent(), FILE_REQUEST)
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                location = origin to callback
                (context as? Activity)?.requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST)
            }
        }
    }

    /** Hands the picked files (none when cancelled) to the page that asked. */
    fun handleFilePickerResult(resultCode: Int, data: Intent?) {
        files?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        files = null
    }

    companion object {
        const val FILE_REQUEST = 1001
        const val LOCATION_REQUEST = 54

        @JvmStatic
        fun refreshUI(view: AMSSimpleWebView) = view.reload()
    }
}

/** An [AMSSimpleWebView] with pull-to-refresh. */
class AMSWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val webViewMain: AMSSimpleWebView? = AMSSimpleWebView(context)

    init {
        val swipe = SwipeRefreshLayout(context)
        swipe.addView(webViewMain)
        swipe.setOnRefreshListener { b(this, swipe) }
        addView(swipe)
    }

    fun onRefresh() {
        webViewMain?.reload()
    }

    /** The answer to the location request made for the page. */
    fun locationCallback(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val web = webViewMain ?: return
        val (origin, callback) = web.location ?: return
        if (requestCode != AMSSimpleWebView.LOCATION_REQUEST) return
        web.location = null
        callback.invoke(origin, grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }, false)
    }

    companion object {
        /** Pull-to-refresh: reloads the page. */
        @JvmStatic
        fun b(view: AMSWebView, swipe: SwipeRefreshLayout) {
            view.onRefresh()
            swipe.isRefreshing = false
        }
    }
}
