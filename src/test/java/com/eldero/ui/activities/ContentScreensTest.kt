/*
 * Drives the sample app from the launcher to home and checks that categories, tags, sorting and
 * pages open the expected post lists and detail screens. Each test launches again through
 * launchToHome and then taps labels by their text.
 */
package com.eldero.ui.activities

import android.view.View
import com.eldero.R
import com.eldero.ui.activities.OnScreen.launchToHome
import com.eldero.ui.activities.OnScreen.see
import com.eldero.ui.activities.OnScreen.tap
import com.eldero.ui.activities.OnScreen.texts
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    @Test
    fun aCategoryAndATagOpenTheirPostsUnderTheBanner() {
        val home = launchToHome()
        tap(home, "Categories")
        tap(home, "Vegetables")
        see(home, "Posts: 4 ")
        // Walks up from the "Ad" label through its parents. The banner counts only if one of them
        // is an AdView, so a plain text reading "Ad" would not pass.
        assertTrue(generateSequence(see(home, "Ad")) { it.parent as? View }.any { it is AdView })
        tap(home, "Tags")
        tap(home, "Seeds")
        see(home, "Posts: 3 ")
    }

    @Test
    fun oldestFirstPutsTheFirstPostOnTopWhichOpensItsDetail() {
        val home = launchToHome()
        tap(home, "Sort")
        tap(home, "Oldest")
        val list = home.findViewById<View>(R.id.postView)
        // Takes the first text holding a line break as the top post row and waits until it starts
        // with the oldest title. The wait covers the list redrawing after the sort is chosen.
        OnScreen.waitFor("the oldest post on top") { texts(list).first { '\n' in it }.takeIf { it.startsWith("Starting seeds indoors\n") } }
        tap(home, "Starting seeds indoors")
        see(home, "Seeds started on a bright windowsill give you a head start on spring. Use a light potting mix and keep it moist but not wet.")
    }

    @Test
    fun aPageOpensItsDetailAndItsArrowItsSubPages() {
        val home = launchToHome()
        tap(home, "Pages")
        tap(home, "About us")
        see(home, "We are a small team of home gardeners sharing what works.")
        // Back leaves the detail screen, so the page list with its arrow is shown again.
        home.onBackPressedDispatcher.onBackPressed()
        tap(home, "›")
        see(home, "Our team")
        // find returns null when no shown TextView has "Contact" as its first line, so this
        // asserts it is not displayed among the sub pages.
        assertNull(OnScreen.find(home.window.decorView, "Contact"))
    }
}
