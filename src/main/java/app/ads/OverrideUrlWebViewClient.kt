/*
 * Stops navigation in a WebView: it returns true for every request, so no link loads in it.
 */
package app.ads

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class OverrideUrlWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return true
    }
}
