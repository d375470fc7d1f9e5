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
     * Upsert inserts new rows and updates rows whose primary key already exists, so sending the
     * same list twice leaves one copy of each row.
     */
    @Upsert
    suspend fun insertAttributes(list: List<AttributesEntity>)

    @Upsert
    suspend fun insertTags(list: List<TagsEntity>)

    @Upsert
    suspend fun insertCategories(list: List<CategoryEntity>)

    @Upsert
    suspend fun insertPages(list: List<PagesEntity>)

    @Upsert
    suspend fun insertPostDetails(details: PostDetailsEntity)

    @Upsert
    suspend fun insertPageDetails(details: PageDetailsEntity)

    /* ---------------------------------------------------
     * POST SELECTION OPERATIONS (SEARCHING / FETCHING)
     * ---------------------------------------------------*/

    @Query(
        """SELECT * FROM posts 
       ORDER BY datetime(created_at) DESC 
       LIMIT :limit OFFSET 
       :offset"""
    )
    /**
     * datetime() parses created_at so rows sort by time rather than by text. Values it cannot
     * parse become NULL, and SQLite sorts NULL lowest, so those rows come last here.
     */
    suspend fun getLatestPosts(limit: Int, offset: Int): List<PostsEntity>

    @Query(
        """SELECT * FROM tags 
               WHERE (name LIKE '%' || :search || '%' OR slug LIKE '%' || :search || '%')
                 
                LIMIT :limit OFFSET :offset"""
    )
    /**
     * A null search makes '%' || NULL evaluate to NULL, so LIKE matches nothing and the result is
     * empty. An empty string gives '%%', which matches every row.
     */
    suspend fun getTags(limit: Int, offset: Int, search: String?): List<TagsEntity>


    @Query("SELECT * FROM tags")
    suspend fun getAllTags(): List<TagsEntity>

    @Query(
        """SELECT * FROM tags """
    )
    suspend fun getAllCategories(): List<CategoryEntity>

    @Query(
        """SELECT * FROM tags 
   WHERE (name LIKE '%' || :search || '%' OR slug LIKE '%' || :search || '%')
     """
    )
    suspend fun getAllTagsSearch(search: String): List<TagsEntity>


    @Query(
        """SELECT * FROM posts 
       ORDER BY datetime(created_at) ASC 
       LIMIT :limit OFFSET 
       :offset"""
    )
    /**
     * With ascending order, rows whose created_at does not parse come first, because NULL sorts
     * lowest.
     */
    suspend fun getOldestPosts(limit: Int, offset: Int): List<PostsEntity>

    @Query("SELECT * FROM posts WHERE slug = :slug")
    suspend fun getPostDetails(slug: String): List<PostDetailsEntity>

    @Query("SELECT * FROM posts WHERE slug = :slug")
    suspend fun getPostDetailsFromPostsTable(slug: String): List<PostsEntity>

    @Query(
        """
   SELECT * 
   FROM posts 
   ORDER BY is_edited DESC,
            datetime(created_at) DESC
   LIMIT :limit OFFSET :offset
"""
    )
    /**
     * Rows with a higher is_edited value come first. Within the same value, the newest created_at
     * wins, so page 2 with limit 10 starts at the 11th row of that combined order.
     */
    suspend fun getFeaturedPosts(
        limit: Int,
        offset: Int
    ): List<PostsEntity>

    @Query("SELECT * FROM pages")
    suspend fun getAllPages(): List<PagesEntity>

    @Query("SELECT * FROM page_details WHERE slug = :slug")
    suspend fun getPageDetails(slug: String): List<PageDetailsEntity>

    @Query("SELECT * FROM pages WHERE slug = :slug")
    suspend fun getPageDetailsFromPagesTable(slug: String): List<PagesEntity>

    @Query("SELECT * FROM posts WHERE is_bookmarked = 1")
    suspend fun getBookmarkPosts(): List<PostsEntity>

    @Query("SELECT * FROM bookmarks")
    suspend fun getAllBookmarks(): List<BookmarkEntity>


    /* ---------------------------------------------------
     * BOOKMARKS OPERATIONS
     * ---------------------------------------------------*/

    @Query("DELETE FROM bookmarks WHERE post_id IN (:postIds)")
    suspend fun removeBookmark(postIds: ArrayList<String>)

    @Query("DELETE FROM bookmarks WHERE post_id IN (:postIds)")
    suspend fun updateBookmarkInBookmarksTable(postIds: ArrayList<String>)

    /**
     * Room expands the list into one placeholder per id. An empty list matches no rows.
     * getBookmarkPosts only reads rows where status was set to 1.
     */
    @Query("UPDATE posts SET is_bookmarked = :status WHERE post_id IN (:postIds)")
    suspend fun updateBookmark(postIds: ArrayList<String>, status: Int)

    @Upsert
    suspend fun insertAllBookmarks(bookmarks: List<BookmarkEntity>)

    /**
     * Ids that have no row in posts are dropped, so the result can be shorter than postIds.
     */
    @Query("SELECT * FROM posts WHERE post_id IN (:postIds)")
    suspend fun getBookmarkedPosts(postIds: ArrayList<String>): List<PostsEntity>


    /* ---------------------------------------------------
     * UTILITY / MAINTENANCE OPERATIONS
     * ---------------------------------------------------*/

    @Query("SELECT * FROM attributes")
    suspend fun getAllAttributes(): List<AttributesEntity>


    /**
     * count(*) always returns exactly one row, 0 for an empty table.
     */
    @Query("SELECT count(*) FROM posts")
    suspend fun getPostsTotalCount(): Int?

    @RawQuery
    fun getPostsByFilters(query: SupportSQLiteQuery): List<PostsEntity>

    /**
     * This clears the pages table only. page_details rows are kept.
     */
    @Query("DELETE FROM pages")
    suspend fun deleteAllPages()
}
