/*
 * Opens posts and pages of sample apps 101 and 102 from home and checks fetched images, the
 * gallery's zoom and close, the interstitial and a custom ad in a WebView. Local helpers search
 * the view tree by type or text, wait through OnScreen.waitFor, and send touch events through the
 * activity. Native graphics mode lets the test read real pixels from a fetched bitmap.
 */
package com.eldero.ui.activities

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.eldero.R
import com.obvomex.baselibrary.custompages.AMSCustomPageListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The sample app 101's post images (detail and gallery), and app 102's interstitial and custom ads, from home on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryAndAdsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T> until(what: String, done: () -> T?): T = OnScreen.waitFor(what, done)

    /**
     * Depth-first search that returns [view] itself or the first descendant, in child order, that
     * is a [type] and passes [accept]. It returns null when nothing matches. Views that are not
     * shown are searched too.
     */
    private fun <T : View> find(view: View, type: Class<T>, accept: (T) -> Boolean = { true }): T? =
        if (type.isInstance(view) && accept(type.cast(view)!!)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, accept) } }

    /**
     * Only shown TextViews whose text starts with [text] count, so a hidden copy of the same label
     * is skipped.
     */
    private fun text(view: View, text: String) = find(view, TextView::class.java) { it.isShown && it.text.toString().startsWith(text) }

    private fun home(client: String) = OnScreen.launchToHome(client)

    /**
     * Keeps waiting while the drawable is not a BitmapDrawable, so it returns only once a bitmap
     * is set.
     */
    private fun bitmapOf(image: ImageView) = until("image from the server") { (image.drawable as? BitmapDrawable)?.bitmap }

    /**
     * Sends a down and then an up at the same point, the up 40 ms after [time]. They go to the
     * activity, so they pass through the window's view tree as a finger's would.
     */
    private fun tap(view: View, x: Float, y: Float, time: Long) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
        (view.context as android.app.Activity).dispatchTouchEvent(MotionEvent.obtain(time, time + 40L * i, action, x, y, 0))
    }

    @Test
    fun aPostsFeaturedImageOpensInTheGalleryWhichZoomsAndCloses() {
        val home = home("101")
        OnScreen.click(until("post") { text(home.window.decorView, "Autumn bulbs") })
        val featured = until("featured image") { home.findViewById<ImageView>(R.id.imageFeatured)?.takeIf { it.isShown } }
        // The solid red circle of the post's placeholder image, fetched from the server stand-in.
        assertEquals(0xFFC0392B.toInt(), bitmapOf(featured).let { it.getPixel(it.width / 2, it.height / 2) })

        // The click starts the gallery. Its intent is read from the application's started
        // activities and the activity is built here from that intent.
        featured.performClick()
        val intent = until("gallery") { shadowOf(app).nextStartedActivity }
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        val pager = gallery.findViewById<ViewPager2>(R.id.imageViewPager)
        // A post with only its featured image gives the gallery a single page.
        assertEquals(1, pager.adapter!!.itemCount)
        bitmapOf(until("gallery page") { find(pager, ImageView::class.java) })

        // A double tap zooms to 2x, another one back to 1x.
        val time = SystemClock.uptimeMillis()
        // Taps 120 ms apart. The first two form a double tap and zoom to 2. The third begins a new
        // pair, so the scale stays 2 until the fourth completes it and returns to 1.
        tap(pager, 100f, 300f, time)
        tap(pager, 100f, 300f, time + 120)
        assertEquals(2f, pager.scaleX)
        tap(pager, 100f, 300f, time + 240)
        assertEquals(2f, pager.scaleX)
        tap(pager, 100f, 300f, time + 360)
        assertEquals(1f, pager.scaleX)

        gallery.findViewById<View>(R.id.closeImageDone).performClick()
        // The close button finishes the gallery activity.
        assertTrue(gallery.isFinishing)
    }

    @Test
    fun thePostListShowsTheInterstitialWhichCloses() {
        val decor = home("102").window.decorView
        // On client 102 the interstitial shows over home, and its Close label marks it as up.
        val close = until("interstitial") { text(decor, "Close") }
        assertNotNull(text(decor, "Ad"))
        close.performClick()
        // Runs the queued main-thread work so the dismissal has taken effect before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(text(decor, "Close"))
    }

    @Test
    fun thePageListShowsTheCustomAdsScriptInAWebView() {
        val home = home("102")
        OnScreen.click(until("Pages tab") { text(home.findViewById(R.id.bottomBar), "Pages") })
        val pages = until("page list") { find(home.window.decorView, AMSCustomPageListView::class.java) }
        // Waits for a WebView inside the list's bottom ad view, which is there only once the
        // custom ad has loaded.
        val web = until("custom ad") { find(pages.getBottomAdView(), WebView::class.java) }
        assertTrue(pages.getBottomAdView().isShown)
        // The WebView's shadow records the last loadDataWithBaseURL call, so the ad's HTML is
        // checked as text rather than by running the script.
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("<script>document.getElementById('sample-ad').textContent='Sample custom ad';</script>"))
    }
}
