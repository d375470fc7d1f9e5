/*
 * Reads settings, posts, pages, categories and tags through BookmarkRepository's API from the test
 * server. Posts are also checked offline: two online loads fill an in-memory database, then the
 * network is cut and the same query is answered from those rows. Offline mode is a shared setting,
 * so each test that turns it on turns it off again.
 */
package app.posts.query

import android.net.ConnectivityManager
import androidx.room.Room
import app.core2.AppThemeManager
import app.utils.PreferenceHelper
import com.eldero.base.AppDatabase
import com.eldero.network.APIData
import com.eldero.network.NetworkManager
import com.eldero.network.StandInApi.api
import com.eldero.network.StandInApi.masterToken
import com.eldero.ui.interfaces.BookmarkInterface
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings and content fetched through the app's repository from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built without a database or network manager, so it is used only for direct API calls.
     */
    private val repository = BookmarkRepository(api, null, null)
    /**
     * A getter, so the headers are built on each use, with an empty user auth and the master
     * token.
     */
    private val headers get() = repository.buildHeaders("", masterToken)

    @Test
    fun storedSettingsGiveTheMenuAndThemeAndPaidAddOnsStayUnpaid() = runBlocking {
        // The settings are stored as JSON under "settingsData", and the cached copy is cleared, so
        // getSettingsData must read what was stored.
        PreferenceHelper.setPref(Gson().toJson(repository.api.getSettings(headers)), "settingsData", context)
        APIData.getInstance().settingsData = null
        val settings = APIData.getInstance().getSettingsData(context)!!

        assertEquals(listOf("Posts", "Categories", "Tags", "Pages", "Profile", "Settings"),
            settings.appearance?.bottom_menu?.bottom_menu_items?.map { it.item_name })
        assertEquals(false, APIData.getInstance().isLanguageEnabled(context))
        assertEquals("#FFFFFF", AppThemeManager.getHeaderBackgroundColor().colorList?.single()?.hex)
        assertEquals("#1A7F5A", AppThemeManager.getBottomSelectedIconColor())
    }

    @Test
    fun postsOfACategoryComePageByPageAndOfflineFromWhatWasCached() = runBlocking(Dispatchers.IO) {
        AppThemeManager.setOfflineMode(context, true)
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val online = BookmarkRepository(api, database, null)
        // Category 2 in ascending order, three per page. The first page has posts 2, 5 and 11 out
        // of 4 matches, and skip 3 gives the remaining post 12.
        val filters = hashMapOf("filter[category]" to "2", "sorting" to "asc", "limit" to "3", "skip" to "0")
        val first = PostsQuery(online, "", masterToken, "posts", filters, null).load()
        filters["skip"] = "3"
        val next = PostsQuery(online, "", masterToken, "posts", filters, null).load()
        // With no active network, the NetworkManager given to offlineRepository sees no
        // connection, so the query is answered from the rows the two online loads cached.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offlineRepository = BookmarkRepository(api, database, NetworkManager(context))
        val offline = PostsQuery(offlineRepository, "", masterToken, "posts", filters, null).load()
        database.getCommonDao().updateBookmark(arrayListOf("12"), 1)
        val bookmarksScreen = object : BookmarkInterface {}
        // Post 12 is bookmarked, yet the search "zzz" on the bookmarks screen must give no rows
        // and a count of 0, so the search is applied to the bookmarked posts.
        val noMatch = PostsQuery(offlineRepository, "", masterToken, "bookmarks", hashMapOf("search" to "zzz"), bookmarksScreen).load()

        assertEquals(listOf("2", "5", "11"), first.listposts?.map { it.id })
        assertEquals(4, first.postCount)
        assertEquals("Difficulty", first.attributes.first().label)
        assertEquals(listOf("12"), next.listposts?.map { it.id })
        assertEquals(listOf("12"), offline.listposts?.map { it.id })
        assertEquals(emptyList<String>() to 0, noMatch.listposts?.map { it.id } to noMatch.postCount)
        database.close()
        AppThemeManager.setOfflineMode(context, false)
    }

    @Test
    fun pagesFormATree() = runBlocking {
        val pages = repository.api.getAllPages(headers)!!.filterNotNull()
        val team = repository.api.getPages(headers.toMutableMap(), "2")!!

        assertEquals("About us", pages.first().title)
        // Page 2 is a child of page 1, one level down.
        assertEquals("1" to 1, team.parent to team.level)
        assertEquals("Our team", team.content.first().value?.title?.text)
    }

    @Test
    fun categoriesCountTheirPosts() = runBlocking {
        val categories = repository.api.getAllCategories(headers)!!.filterNotNull()

        assertEquals(listOf("Vegetables", "Flowers", "Soil and Care", "Container Growing"), categories.map { it.name })
        assertEquals(4, categories.first().count)
        // The last category is a child, at level 1.
        assertEquals(1, categories.last().level)
    }

    @Test
    fun tagsAreSearchedAndPaged() = runBlocking {
        // Of the tags containing "i", skip 2 and limit 2 return the third and fourth. count is the
        // total number of matches (4), not the page size.
        val page = repository.api.getAllTags(headers, mutableMapOf("search" to "i", "limit" to "2", "skip" to "2"))!!

        assertEquals(listOf("Wildlife", "DIY"), page.tags?.map { it.name })
        assertEquals(4, page.count)
    }
}
