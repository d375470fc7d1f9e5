/*
 * Makes the fragment's videoView visible each time the WebView starts loading a page, after the
 * default WebViewClient handling runs.
 */
package app.ui.fragments

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

class VideoWebViewClient(
    private val fragment: WebViewFragment
) : WebViewClient() {

    override fun onPageStarted(
        webView: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(webView, url, favicon)
        fragment.videoView.visibility = View.VISIBLE
    }

}
