/*
 * Moves a WebView's full-screen video between the page and the activity window. onShowCustomView
 * hides the fragment's videoView, forces landscape and mounts the supplied view over the whole
 * decor view with immersive flags. onHideCustomView forces portrait, hides that view and shows
 * videoView again. customViewRef holds the mounted view between the two calls.
 */
package app.ui.fragments

import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import kotlin.jvm.internal.Ref

class FullscreenChromeClient(
    private val fragment: WebViewFragment,
    private val customViewRef: Ref.ObjectRef<View?>
) : WebChromeClient() {

    override fun onHideCustomView() {
        super.onHideCustomView()
        val activity = fragment.requireActivity()
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        val customView = customViewRef.element
        // The view is only set GONE, not removed; the next show call removes it.
        customView?.setVisibility(View.GONE)
        fragment.videoView.setVisibility(View.VISIBLE)
    }

    override fun onShowCustomView(view: View?, customViewCallback: CustomViewCallback?) {
        super.onShowCustomView(view, customViewCallback)
        fragment.videoView.setVisibility(View.GONE)
        val activity = fragment.requireActivity()
        customViewRef.apply {
            // Removing a view still held from an earlier show keeps repeated calls from stacking
            // views in the decor view.
            if (customViewRef.element != null) {
                (activity.window?.decorView as FrameLayout).removeView(customViewRef.element)
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            customViewRef.element = view
            (activity.window?.decorView as FrameLayout).addView(
                customViewRef.element,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            customViewRef.element!!.setVisibility(View.VISIBLE)
            activity.window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

    }
}
