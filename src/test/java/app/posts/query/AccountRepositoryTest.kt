/*
 * Signs the sample user in through LoginAction with the master token, then uses the resulting auth
 * header to read and edit the profile and to add and remove bookmarks. Bookmark changes are
 * checked both on the server and in an in-memory Room database.
 */
package app.posts.query

import androidx.room.Room
import app.core2.AppThemeManager
import com.eldero.base.AppDatabase
import com.eldero.network.StandInApi.api
import com.eldero.network.StandInApi.masterToken
import com.eldero.network.models.userProfile.ProfileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app user's account and bookmarks through the app's repositories and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountRepositoryTest {
    /**
     * The login result becomes the header value "token_type access_token". The !! fails the test
     * if the login returns null.
     */
    private fun signIn() = runBlocking {
        LoginAction(AuthRepository(api), masterToken, hashMapOf("email_address" to "jane@example.com", "password" to "secret123"))()!!
            .let { it.token_type + " " + it.access_token }
    }

    @Test
    fun signedInUserReadsAndEditsTheProfile() = runBlocking {
        val auth = signIn()
        val profile = GetUserProfileAction(AuthRepository(api), auth, masterToken)()!!
        // Only first_name is sent, and the reply is cast to ProfileData to read the edited user.
        val edited = ApiRepository(api).editUserProfile(auth, masterToken, hashMapOf("first_name" to "Janet")) as ProfileData

        assertEquals("Jane" to "jane@example.com", profile.user?.firstName to profile.user?.email_address)
        assertEquals("Janet", edited.user?.firstName)
    }

    @Test
    fun bookmarksAreAddedAndRemovedOnTheServerAndInTheDatabase() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        // Offline mode is turned on so the repository also writes what it loads and changes to the
        // database. It is turned off at the end because it outlives the test.
        AppThemeManager.setOfflineMode(context, true)
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val repository = BookmarkRepository(api, database, null)
        val auth = signIn()
        // Posts are loaded first, so the database holds the post rows that the bookmark flags are
        // set on.
        PostsQuery(repository, auth, masterToken, "posts", hashMapOf("limit" to "20"), null).load()

        repository.addBookmark(auth, masterToken, mapOf("post_ids" to arrayListOf("3", "5")))
        // Adding 3 and 5 and then removing 3 must leave only post 5, both on the server and in the
        // database.
        repository.removeBookmark(auth, masterToken, hashMapOf("post_ids" to arrayListOf("3")))
        val bookmarks = PostsQuery(repository, auth, masterToken, "bookmarks", hashMapOf(), null).load()

        assertEquals(listOf("5"), bookmarks.listposts?.map { it.id })
        assertEquals(listOf("5"), database.getCommonDao().getBookmarkPosts().map { it.postId })
        database.close()
        AppThemeManager.setOfflineMode(context, false)
    }
}
