/*
 * Checks the start: the manifest's application class is created, and a second onCreate reads a
 * language and font addresses stored beforehand. Both fonts are downloaded from the test server
 * byte for byte, and the launcher activity opens with its loader showing.
 */
package com.eldero

import android.app.Activity
import android.os.Looper
import android.view.View
import app.core2.FontFileLocator
import app.core2.FontManager
import com.eldero.network.API
import com.eldero.network.StandInServer
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsWithItsApplicationThenTheLauncherShowsItsLoader() {
        // Robolectric made the manifest's Application and ran its onCreate.
        val app = RuntimeEnvironment.getApplication()
        // Robolectric created the class named in the manifest, not a plain Application.
        assertSame(CustomApplication::class.java, app.javaClass)
        val fontUrl = "${StandInServer.start().baseUrl()}fonts/DejaVuSans.ttf"

        // What an earlier run stored: a chosen language and settings that name the fonts; the next start reads them.
        app.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).edit()
            .putString(API.LANG, "fr").putString(API.DEFAULT_LANG, "en")
            .putString("settingsData", """{"appearance":{"fonts":{"heading_font_url":"$fontUrl","paragraph_font_url":"$fontUrl"}}}""")
            .commit()
        (app as MainApplication).onCreate()

        // The stored language becomes the downloaded language, and the stored default becomes the
        // source language.
        assertEquals("fr", AMSLanguageUtils.getDownloadedLanguage())
        assertEquals("en", AMSLanguageUtils.getSourceLanguage())
        val fonts = FontManager.getInstance(app)
        val deadline = System.currentTimeMillis() + 20_000
        // Fonts arrive off the main thread. The loop idles the main looper so posted work runs,
        // and stops once both typefaces are in or after 20 seconds.
        while (fonts.typefaces.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(fonts.typefaces[FontManager.HEADING])
        assertNotNull(fonts.typefaces[FontManager.PARAGRAPH])
        val served = File("stubs/server/data/DejaVuSans.ttf").readBytes()
        // The saved font file must match the served file byte for byte.
        assertArrayEquals(served, FontFileLocator.getHeadingFontFile(app)!!.readBytes())
        assertArrayEquals(served, FontFileLocator.getParagraphFontFile(app)!!.readBytes())

        // The launcher, as the package manager finds it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        // setup takes the activity through create, start and resume, so the views checked below
        // are the ones shown at first launch.
        val main = Robolectric.buildActivity(type, launch).setup().get() as MainActivity
        assertEquals(View.VISIBLE, main.group.visibility)
        assertEquals(View.VISIBLE, main.progressbar.visibility)
        assertNotNull(main.findViewById(R.id.flProgress))
    }
}
