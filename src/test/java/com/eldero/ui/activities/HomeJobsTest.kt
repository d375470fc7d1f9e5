/*
 * Exercises home after a full launch for clients 101 and 102: Back on a pushed screen, search, the
 * side menu, notification clicks, the web tab, page-tree parsing and permission requests. The
 * local home waits until a "Posts: " count shows. shown matches a text as the whole text or as the
 * start of any line. tap clicks the match through OnScreen.click and then drains the main looper.
 * Every wait runs through OnScreen.waitFor, which throws an AssertionError once its deadline
 * passes.
 */
package com.eldero.ui.activities

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.ui.fragments.PageListFragment
import app.ui.fragments.WebViewFragment
import com.eldero.R
import com.eldero.network.StandInServer
import com.onesignal.OneSignal
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's jobs as a user meets them: Back on pushed screens, search, the side menu, a tapped notification, client 102's web tab and permissions. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every wait here is named "it", so a timeout message does not say what was awaited.
     */
    private fun <T> until(done: () -> T?): T = OnScreen.waitFor("it", done)

    /** Launcher, Skip and the app-open ad closed, for the sample app [client], with its post list shown. */
    private fun home(client: String) = OnScreen.launchToHome(client).also { activity -> until<View> { shown(activity, "Posts: ") } }

    /** The view on screen whose text is, or starts a line with, [text]. */
    private fun shown(activity: Activity, text: String) = OnScreen.shown(activity.window.decorView)
        .firstOrNull { it is TextView && (it.text.toString() == text || it.text.lines().any { l -> l.startsWith(text) }) }

    /**
     * Waits for the text, then clicks it or its nearest clickable parent. Idling the main looper
     * afterwards runs the click's work before the next step reads the screen.
     */
    private fun tap(home: HomeActivity, text: String) {
        OnScreen.click(until { shown(home, text) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCategorysPostsShowBackWhichReturnsToTheCategoriesWhileTheChatIconStaysHidden() {
        val home = home("101")
        // For client 101 the chat button is gone from the start.
        assertEquals(View.GONE, home.findViewById<View>(R.id.chatFloatingView).visibility)
        tap(home, "Categories")
        tap(home, "Flowers")
        until { shown(home, "Posts: 4 ") }
        // Back shows only on the pushed category screen. Tapping it brings back the category list,
        // and Back is then absent.
        tap(home, "Back")
        until { shown(home, "Vegetables") }
        assertEquals(null, shown(home, "Back"))
    }

    @Test
    fun searchingTomatoListsTheTomatoPost() {
        val home = home("101")
        tap(home, "Search")
        // The search field is picked by its "Search" hint among the shown EditTexts. It is waited
        // for because it appears only after Search is tapped.
        val field = until { OnScreen.shown(home.window.decorView).filterIsInstance<EditText>().firstOrNull { it.hint == "Search" } }
        field.setText("tomato")
        // Submits through the IME search action, as the keyboard's search key does, which runs the
        // query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until { shown(home, "Tomatoes for small spaces") }
        assertTrue(shown(home, "Posts: 1 ") != null)
    }

    @Test
    fun theSideMenuListsTheMenusItemsAndItsSettingsOpensTheSettingsScreen() {
        val home = home("101")
        tap(home, "Menu")
        until { shown(home, "Settings") }
        val items = OnScreen.texts(home.window.decorView)
        // indexOfSubList asserts that these five labels appear next to each other in this order.
        // On failure the message prints every text found.
        assertTrue(items.toString(), java.util.Collections.indexOfSubList(items, listOf("Menu", "Posts", "Categories", "Pages", "Settings")) >= 0)
        tap(home, "Settings")
        until { shown(home, "Appearance") }
    }

    /** Hands a tapped notification carrying [data] to the click listeners the app registered with OneSignal. */
    private fun tapNotification(data: String) = OneSignal.Notifications.click(JSONObject(data))

    @Test
    fun aTappedNotificationOpensThePostCategoryOrWebAddressItNames() {
        // Clears listeners registered before, so only the handlers of the launch below react to
        // the clicks.
        OneSignal.Notifications.clickListeners.clear()
        val home = home("101")
        tapNotification("""{"item_type":"cms_post","item_id":"4","item_title":"Tomatoes for small spaces"}""")
        until { shown(home, "Dwarf tomato varieties thrive in containers on a sunny balcony. Water") }
        tapNotification("""{"item_type":"cms_category","item_id":"2","item_title":"Flowers"}""")
        until { shown(home, "Posts: 4 ") }
        // The address is built from StandInServer's base URL, the same way the client 102 web-tab
        // test builds its expected URL.
        val url = StandInServer.start().baseUrl() + "web/trail-map.html"
        tapNotification("""{"web_view_url":"$url"}""")
        val web = until { home.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull { it.view != null } }
        assertEquals(url, shadowOf(web.webViewCus.webViewMain).lastLoadedUrl)
        // A push sent without any data opens nothing.
        val bare = object : INotificationClickEvent { override val notification = object : INotification { override val additionalData: JSONObject? = null } }
        // The event's notification has null additionalData and is handed to each registered
        // listener directly. The last WebViewFragment staying the same one shows that nothing new
        // opened.
        OneSignal.Notifications.clickListeners.forEach { it.onClick(bare) }
        assertEquals(web, home.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().last())
    }

    @Test
    fun pagesWithoutALevelOrBelowALevelOfDraftsStillFormTheTree() {
        val home = home("101")
        tap(home, "Pages")
        until { shown(home, "About us") }
        val pages = home.supportFragmentManager.fragments.filterIsInstance<PageListFragment>().single()
        // A hand-written list: page 3 is a draft, page 4 sits below it, and page 5 has neither a
        // level nor a parent.
        pages.parsePageResponse("""[{"id":"1","title":"Garden","status":"publish","level":0},
            {"id":"2","title":"Beds","status":"publish","level":1,"parent":"1"},
            {"id":"3","title":"Draft","status":"draft","level":2,"parent":"2"},
            {"id":"4","title":"Notes","status":"publish","level":3,"parent":"3"},
            {"id":"5","title":"Loose","status":"publish"}]""")
        // Parsing must not fail. Garden ends up as the only root and Beds as its only child, so
        // the draft, the page below it and the page with no level are not in the tree.
        assertEquals(listOf("Garden"), pages.rootPageList.map { it.itemTitle })
        assertEquals(listOf("Beds"), pages.rootPageList.single().pageSubList?.map { it.itemTitle })
    }

    @Test
    fun theSecondAppsWebTabLoadsThePageTheServerServes() {
        val home = home("102")
        tap(home, "Trail map")
        val web = until { home.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull { it.view != null } }.webViewCus.webViewMain!!
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(StandInServer.start().baseUrl() + "web/trail-map.html", url)
        // Also fetches the page over HTTP to check that the served file holds the heading.
        assertTrue(java.net.URL(url).readText().contains("<h1>Trail map</h1>"))
    }

    @Test
    fun theSecondAppAsksForTheNotificationCameraAndLocationPermissionsItsSettingsSwitchOn() {
        // The activity's shadow keeps the last permission request made while home started.
        val request = shadowOf(home("102")).lastRequestedPermission
        // The request code must be 100. containsAll lets the list hold more permissions than these
        // four.
        assertEquals(100, request.requestCode)
        assertTrue(request.requestedPermissions.toList().containsAll(listOf(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)))
    }
}
