/*
 * Writes rows to every table through CommonDao and reads them back. The raw filter query shows how
 * posts are matched by category and ordered by date.
 */
package com.eldero.dao

import androidx.sqlite.db.SimpleSQLiteQuery
import com.eldero.base.AppDatabase
import com.eldero.entity.PostsEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonDaoTest {
    /** An entity with the given fields (by property name), the rest left empty. */
    private inline fun <reified T> row(vararg fields: Pair<String, Any?>): T = Gson().run { fromJson(toJson(mapOf(*fields)), T::class.java) }

    @Test
    fun eachTableStoresAndReadsBackAndPostsAreFiltered() = runBlocking(Dispatchers.IO) {
        // the database is one instance per process: other tests of this JVM may have filled it
        val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).also { it.clearAllTables() }
        val dao = db.getCommonDao()
        // Post n has category n % 2 + 1: posts 2 and 4 are in category 1, and posts 1 and 3 in
        // category 2. createdAt runs from month 01 to month 04.
        dao.insertPosts((1..4).map { row<PostsEntity>("postId" to "$it", "createdAt" to "2024-0$it-01", "categories" to listOf(mapOf("id" to "${it % 2 + 1}"))) })
        dao.updateBookmark(arrayListOf("1", "3"), 1)
        dao.insertPostDetails(row("postId" to "2", "title" to "Roses"))
        dao.insertPages(listOf(row("page_id" to "2", "parent_id" to "1")))
        dao.insertPageDetails(row("page_id" to "2", "title" to "Our team"))
        dao.insertCategories(listOf(row("id" to "1", "count" to 2)))
        dao.insertTags(listOf(row("tagId" to "1", "name" to "Seeds"), row("tagId" to "2", "name" to "Indoor")))
        dao.insertAttributes(listOf(row("attributeId" to "1", "values" to listOf(mapOf("name" to "Easy")))))
        dao.insertAllBookmarks(listOf(row("postId" to "3", "title" to "Tomatoes")))

        // The ids are sorted because the query's order is not relied on.
        assertEquals(listOf("1", "3"), dao.getBookmarkPosts().map { it.postId }.sortedBy { it })
        assertEquals("Roses", dao.getPostDetails("2").single().title)
        assertEquals("1", dao.getAllPages().single().parent_id)
        assertEquals("Our team", dao.getPageDetails("2").single().title)
        assertEquals(2, dao.getAllCategories().single().count)
        // Of "Seeds" and "Indoor", only "Indoor" contains "in".
        assertEquals(listOf("Indoor"), dao.getTags(5, 0, "in").map { it.name })
        assertEquals("Easy", dao.getAllAttributes().single().values.single().name)
        assertEquals(listOf("Tomatoes"), dao.getAllBookmarks().map { it.title })
        // Category 1 holds posts 2 and 4 (months 02 and 04). Ascending with offset 1 skips post 2
        // and returns post 4. The LIKE pattern looks for "1" in quotes inside the stored
        // categories text.
        val secondOfCategory1 = SimpleSQLiteQuery("SELECT * FROM posts WHERE (categories LIKE ?) ORDER BY created_at ASC LIMIT 1 OFFSET 1", arrayOf("%\"1\"%"))
        assertEquals(listOf("4"), dao.getPostsByFilters(secondOfCategory1).map { it.postId })
    }
}
