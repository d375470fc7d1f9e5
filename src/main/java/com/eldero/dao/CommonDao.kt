/*
 * Declares Room operations on the posts, post_details, pages, page_details, categories, tags,
 * bookmarks and attributes tables, and Room generates the implementation. An upsert inserts each
 * row, or updates it when its primary key already exists, so data fetched again can be written
 * again without a conflict error. Bookmark state is kept in two places, the is_bookmarked column
 * of posts and the bookmarks table, and each has its own methods. getPostsByFilters does not
 * suspend, so it blocks whatever thread calls it.
 */
package com.eldero.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery

import com.eldero.entity.AttributesEntity
import com.eldero.entity.BookmarkEntity
import com.eldero.entity.CategoryEntity
import com.eldero.entity.PageDetailsEntity
import com.eldero.entity.PagesEntity
import com.eldero.entity.PostDetailsEntity
import com.eldero.entity.PostsEntity
import com.eldero.entity.TagsEntity

@Dao
interface CommonDao {

    /* ---------------------------------------------------
     * POST INSERTION OPERATIONS
     * ---------------------------------------------------*/

    @Upsert
    suspend fun insertPosts(list: List<PostsEntity>)

    /**
     * Writes the full details of one post, replacing any stored row with the same key.
     */
    @Upsert
    suspend fun insertPostDetails(postDetails: PostDetailsEntity)

    /**
     * Reads the summary row from posts, and the list is empty when no post has this id.
     */
    @Query("SELECT * FROM posts WHERE post_id = :id")
    suspend fun getPostDetailsFromPostsTable(id: String): List<PostsEntity>

    @Query("SELECT * FROM post_details WHERE post_id = :id")
    suspend fun getPostDetails(id: String): List<PostDetailsEntity>


    /**
     * Upserts page rows. Pages missing from the list stay in the table unless deleteAllPages runs
     * first.
     */
    @Upsert
    suspend fun insertPages(list: List<PagesEntity>)

    @Upsert
    suspend fun insertPageDetails(page: PageDetailsEntity)

    @Query("SELECT * FROM pages WHERE page_id = :id")
    suspend fun getPageDetailsFromPagesTable(id: String): List<PagesEntity>

    @Query("SELECT * FROM page_details WHERE page_id = :id")
    suspend fun getPageDetails(id: String): List<PageDetailsEntity>

    @Query("SELECT * from pages")
    suspend fun getAllPages(): List<PagesEntity>



    /**
     * Removes every row from pages only.
     */
    @Query("DELETE FROM pages")
    suspend fun deleteAllPages()

    /**
     * Reads bookmark state from the posts flag, not from the bookmarks table.
     */
    @Query("SELECT * FROM posts WHERE is_bookmarked = 1")
    suspend fun getBookmarkPosts() : List<PostsEntity>

    /**
     * Room expands the list into one placeholder per id. An id with no post row is simply absent
     * from the result.
     */
    @Query("SELECT * FROM posts WHERE post_id IN (:id)")
    suspend fun getBookmarkedPosts(id:ArrayList<String>) : List<PostsEntity>

    /**
     * isAdded is written as given, so 1 marks the posts and 0 clears them, matching the
     * is_bookmarked = 1 test in getBookmarkPosts. The bookmarks table is not touched.
     */
    @Query("UPDATE posts SET is_bookmarked = :isAdded WHERE post_id IN (:id)")
    suspend fun updateBookmark(id:ArrayList<String>, isAdded: Int)

    /**
     * Runs the same delete on bookmarks as removeBookmark and leaves posts.is_bookmarked
     * unchanged.
     */
    @Query("DELETE FROM bookmarks WHERE post_id IN (:id)")
    suspend fun updateBookmarkInBookmarksTable(id:ArrayList<String>)

    /** Posts ordered as latest, featured first or oldest, paged by limit and offset*/
    @Query("SELECT * FROM posts ORDER BY created_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getLatestPosts(limit: Int, offset:Int) : List<PostsEntity>

    /** Featured posts first, each group newest first, so pages neither repeat nor skip rows. */
    @Query("SELECT * FROM posts ORDER BY CASE WHEN is_featured=1 THEN 0 ELSE 1 END, created_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getFeaturedPosts(limit: Int, offset:Int) : List<PostsEntity>

    /**
     * Returns the oldest posts first. With limit 10 and offset 20 it gives the 21st to 30th
     * oldest.
     */
    @Query("SELECT * FROM posts ORDER BY created_at ASC LIMIT :limit OFFSET :offset")
    suspend fun getOldestPosts(limit: Int, offset:Int) : List<PostsEntity>

    /** this is a generic query it fetch filteredData as per input parameter*/
    @RawQuery(observedEntities = [PostsEntity::class])
    fun getPostsByFilters(query: SupportSQLiteQuery): List<PostsEntity>

    /**
     * Counts every post row, and zero means the table is empty.
     */
    @Query("SELECT count(*) FROM posts")
    suspend fun getPostsTotalCount() : Int


    /**Categories SQL Queries*/
    @Upsert
    suspend fun insertCategories(list: List<CategoryEntity>)

    @Query("SELECT * FROM categories")
    suspend fun getAllCategories() : List<CategoryEntity>

    /**Tags SQL Queries*/
    @Upsert
    suspend fun insertTags(tags: List<TagsEntity>)

    @Query("SELECT * FROM tags")
    suspend fun getAllTags() : List<TagsEntity>

    /**
     * Matches a substring of name or slug, and SQLite LIKE ignores ASCII case, so "ne" matches a
     * tag named News or a slug one. An empty searchValue matches every row whose name or slug is
     * not null.
     */
    @Query("SELECT * FROM tags WHERE name LIKE '%' || :searchValue || '%' OR slug LIKE '%' || :searchValue || '%'")
    suspend fun getAllTagsSearch(searchValue: String) : List<TagsEntity>

    /** this will fetch tags as per limit and offset input param for paging*/
    @Query("SELECT * FROM tags WHERE (name LIKE '%' || :searchValue || '%' OR slug LIKE '%' || :searchValue || '%') LIMIT :limit OFFSET :offset")
    suspend fun getTags(limit: Int, offset: Int, searchValue: String?) : List<TagsEntity>


    /* ---------------------------------------------------
     * BOOKMARKS OPERATIONS
     * ---------------------------------------------------*/
    @Upsert
    suspend fun insertAllBookmarks(list: List<BookmarkEntity>)

    @Query("SELECT * FROM bookmarks")
    suspend fun getAllBookmarks(): List<BookmarkEntity>

    /**
     * Removes the listed post ids from bookmarks. The flag in posts is changed separately through
     * updateBookmark.
     */
    @Query("DELETE FROM bookmarks WHERE post_id IN (:id)")
    suspend fun removeBookmark(id: ArrayList<String>)



    /**Attributes SQL Queries*/
    @Upsert
    suspend fun insertAttributes(list: List<AttributesEntity>)

    /**
     * Returns every attribute row, with its values column read back as a list of Values.
     */
    @Query("SELECT * FROM attributes")
    suspend fun getAllAttributes() : List<AttributesEntity>



}
