/*
 * Stores pages, page details, categories, tags, post details, posts, attributes and bookmarks in
 * SQLite through Room's driver API, and reads them back as entities. Eight upsert adapters handle
 * writing. Private read helpers turn rows back into entity objects. Each public method hands a
 * lambda to performSuspending or performBlocking on the shared RoomDatabase: writes run in a
 * read-write transaction, reads run without one. Every helper prepares one statement, binds
 * arguments by 1-based slot, steps through the rows and closes the statement in a finally block.
 * Structured fields are stored as JSON text, so each column's write converter and read converter
 * must stay paired.
 */
package com.eldero.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import app.core2.CommonTypeConverter
import com.eldero.entity.AttributesEntity
import com.eldero.entity.BookmarkEntity
import com.eldero.entity.CategoryEntity
import com.eldero.entity.PageDetailsEntity
import com.eldero.entity.PagesEntity
import com.eldero.entity.PostDetailsEntity
import com.eldero.entity.PostsEntity
import com.eldero.entity.TagsEntity
import com.eldero.network.response.AuthorData
import com.eldero.network.response.Content
import com.eldero.network.response.FeaturedMedia
import com.eldero.network.response.Image
import com.eldero.network.response.Values
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Implements CommonDao. It holds one upsert adapter per table and a reference to the database. The
 * constructor only wires up fields, so no statement runs until a DAO method is called. Every
 * statement this class prepares itself is prepared on the connection passed to that method's
 * lambda. It is closed in a finally block before the lambda returns, so no statement outlives a
 * call, even when mapping a row throws.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "FunctionName", "INAPPLICABLE_JVM_NAME", "LocalVariableName", "LocalVariableName", "LocalVariableName")
public class CommonDao_Impl(
  database: RoomDatabase,
) : CommonDao {
  /**
   * The database that every performSuspending and performBlocking call runs against. It is
   * assigned once in init and never replaced, so all reads and writes share its connections and
   * transaction handling.
   */
  private val __db: RoomDatabase

  /**
   * Each upsert adapter pairs an insert statement with an update statement for one table. Room's
   * upsert runs the insert first. If the insert fails on a primary-key or unique conflict, it runs
   * the update keyed on the same primary key instead. So calling insertPages twice with the same
   * page_id leaves one row holding the second call's values.
   */
  private val __upsertAdapterOfPagesEntity: EntityUpsertAdapter<PagesEntity>

  /**
   * Writes page_details rows, keyed on page_id like pages. This table stores the author as two
   * plain text columns, author_name and author_profile_image, rather than one JSON author_data
   * column. The two tables therefore take different entity types and need different readers.
   */
  private val __upsertAdapterOfPageDetailsEntity: EntityUpsertAdapter<PageDetailsEntity>

  /**
   * Writes categories keyed by id. Its content column holds a single Gson-serialized Content
   * object, not the list form used in the pages and posts tables. The category reader parses it
   * with Gson and a TypeToken rather than with contentFromJson.
   */
  private val __upsertAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity>

  /**
   * Writes tags keyed by tag_id. Every tag field is a scalar text or integer, so no JSON
   * conversion is involved for this table.
   */
  private val __upsertAdapterOfTagsEntity: EntityUpsertAdapter<TagsEntity>

  /**
   * Writes post_details: a 37-column layout that matches posts minus is_bookmarked, keyed by
   * post_id.
   */
  private val __upsertAdapterOfPostDetailsEntity: EntityUpsertAdapter<PostDetailsEntity>

  /**
   * Writes posts, the 38-column table that the paging, filter, count, bookmark-flag and by-id
   * queries in this class read from.
   */
  private val __upsertAdapterOfPostsEntity: EntityUpsertAdapter<PostsEntity>

  /**
   * Writes attributes keyed by id. The values list is stored as Gson JSON and read back in
   * lambdaGetAllAttributes with a TypeToken for List<Values>.
   */
  private val __upsertAdapterOfAttributesEntity: EntityUpsertAdapter<AttributesEntity>

  /**
   * Writes the separate bookmarks table, which copies the posts column layout including
   * is_bookmarked and is keyed by post_id. Rows here are independent of the is_bookmarked flag in
   * posts: updateBookmark changes only that flag, and removeBookmark deletes only from this table.
   */
  private val __upsertAdapterOfBookmarkEntity: EntityUpsertAdapter<BookmarkEntity>

  /**
   * One CommonTypeConverter instance serves every adapter in this DAO. The list-to-JSON converters are not
   * interchangeable, because each is paired with a particular column below.
   */
  private val __commonTypeConverter: CommonTypeConverter = CommonTypeConverter
  /**
   * Builds the eight adapters once per DAO instance. Each insert adapter's bind numbers its slots
   * in the order of its INSERT column list. Each update adapter binds the same values in the same
   * order, then the primary key once more for the WHERE clause. Adding or moving a column
   * therefore means editing the SQL strings and both bind methods together.
   */
  init {
    this.__db = database
    // The pages adapter binds the 19 fields of PagesEntity. Only two columns are not plain
    // scalars: author_data, written with Gson, and content, written with contentToJson.
    this.__upsertAdapterOfPagesEntity = EntityUpsertAdapter<PagesEntity>(object : EntityInsertAdapter<PagesEntity>() {
      // Nineteen columns and nineteen placeholders. Slot n in bind below fills the nth column
      // named here, so reordering this list without reordering the binds would store values in the
      // wrong columns. A mismatched placeholder count fails when the statement is prepared.
      protected override fun createQuery(): String = "INSERT INTO `pages` (`page_id`,`title`,`status`,`parent_id`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_data`,`content`,`is_featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable text fields bind SQL NULL when null and text otherwise. Int fields are widened to
      // Long because SQLiteStatement takes 64-bit integers. Structured fields become JSON text.
      protected override fun bind(statement: SQLiteStatement, entity: PagesEntity) {
        if (entity.page_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.page_id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        if (entity.parent_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parent_id)
        }
        // level, appId, userId and clientId are non-null Ints, so they bind a number
        // unconditionally; the readers narrow them back with toInt.
        statement.bindLong(5, entity.level.toLong())
        statement.bindLong(6, entity.appId.toLong())
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.createdAt)
        }
        // authorUserId is already a Long, so it binds without widening and reads back without
        // narrowing.
        statement.bindLong(16, entity.authorUserId)
        val _tmp: AuthorData? = entity.authorData
        // Gson serializes a null authorData as the four-letter text null, and a serializer
        // exception is replaced by an empty string. Either way, author_data is bound as text in
        // both pages adapters and never as SQL NULL.
        val _tmp_1: String = try {
          Gson().toJson(_tmp)
        } catch (e: Exception) {
          ""
        }
        statement.bindText(17, _tmp_1)
        // content goes through the shared CommonTypeConverter, not Gson. Its text form has to match what
        // the read side parses for this column.
        statement.bindText(18, __commonTypeConverter.contentToJson(entity.content))
        // Booleans are stored as 1 or 0. The readers turn any non-zero integer back into true, so
        // a stored 1 reads as true and a stored 0 as false.
        val _tmp_2: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
      }
    }
    , object : EntityDeleteOrUpdateAdapter<PagesEntity>() {
      // Slots 1 to 19 repeat the insert's column order and slot 20 is the WHERE key. The SET list
      // writes page_id from the same entity value used in the WHERE clause, so a matched row keeps
      // its key. Only the row whose page_id equals the entity's is rewritten.
      protected override fun createQuery(): String = "UPDATE `pages` SET `page_id` = ?,`title` = ?,`status` = ?,`parent_id` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_data` = ?,`content` = ?,`is_featured` = ? WHERE `page_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PagesEntity) {
        if (entity.page_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.page_id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        if (entity.parent_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parent_id)
        }
        statement.bindLong(5, entity.level.toLong())
        statement.bindLong(6, entity.appId.toLong())
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.createdAt)
        }
        statement.bindLong(16, entity.authorUserId)
        val _tmp: AuthorData? = entity.authorData
        val _tmp_1: String = try {
          Gson().toJson(_tmp)
        } catch (e: Exception) {
          ""
        }
        statement.bindText(17, _tmp_1)
        statement.bindText(18, __commonTypeConverter.contentToJson(entity.content))
        val _tmp_2: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
        // Slot 20 binds page_id again for the WHERE clause. A null page_id binds NULL, and page_id
        // = NULL is never true in SQL, so such an update changes no row.
        if (entity.page_id == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, entity.page_id)
        }
      }
    }
    )
    // The page_details adapter mirrors the pages adapter except for the author fields, and has no
    // Gson call at all. Its only structured column is content, written with contentToJson.
    this.__upsertAdapterOfPageDetailsEntity = EntityUpsertAdapter<PageDetailsEntity>(object : EntityInsertAdapter<PageDetailsEntity>() {
      // Twenty columns: the pages layout with author_data replaced by author_name and
      // author_profile_image. That shifts content to slot 19 and is_featured to slot 20.
      protected override fun createQuery(): String = "INSERT INTO `page_details` (`page_id`,`title`,`status`,`parent_id`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`is_featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PageDetailsEntity) {
        if (entity.page_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.page_id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        if (entity.parent_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parent_id)
        }
        statement.bindLong(5, entity.level.toLong())
        statement.bindLong(6, entity.appId.toLong())
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.createdAt)
        }
        statement.bindLong(16, entity.authorUserId)
        // The author fields here are plain nullable text, bound as NULL when absent; no JSON step
        // is involved, unlike slot 17 in the pages adapter.
        if (entity.authorName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.authorProfileImage)
        }
        // content goes through the same contentToJson as the pages table. Both tables hold content
        // in one text form, and the one reader, contentFromJson, parses either.
        statement.bindText(19, __commonTypeConverter.contentToJson(entity.content))
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(20, _tmp.toLong())
      }
    }
    , object : EntityDeleteOrUpdateAdapter<PageDetailsEntity>() {
      // Twenty SET values in slots 1 to 20, then page_id in slot 21 for the WHERE clause.
      protected override fun createQuery(): String = "UPDATE `page_details` SET `page_id` = ?,`title` = ?,`status` = ?,`parent_id` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`is_featured` = ? WHERE `page_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageDetailsEntity) {
        if (entity.page_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.page_id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        if (entity.parent_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.parent_id)
        }
        statement.bindLong(5, entity.level.toLong())
        statement.bindLong(6, entity.appId.toLong())
        statement.bindLong(7, entity.userId.toLong())
        statement.bindLong(8, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.createdAt)
        }
        statement.bindLong(16, entity.authorUserId)
        if (entity.authorName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, entity.authorProfileImage)
        }
        statement.bindText(19, __commonTypeConverter.contentToJson(entity.content))
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        // WHERE key for slot 21. As with pages, a null page_id matches no row, so the update does
        // nothing.
        if (entity.page_id == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, entity.page_id)
        }
      }
    }
    )
    // The categories adapter is the one whose JSON columns are written with Gson directly rather
    // than through CommonTypeConverter. It has two such columns, content and image, and only image
    // is guarded by a try/catch.
    this.__upsertAdapterOfCategoryEntity = EntityUpsertAdapter<CategoryEntity>(object : EntityInsertAdapter<CategoryEntity>() {
      // Sixteen columns keyed by id. content in slot 6 and image in slot 11 are the JSON columns;
      // everything else binds as text or integer.
      protected override fun createQuery(): String = "INSERT INTO `categories` (`id`,`count`,`app_id`,`user_id`,`client_id`,`content`,`name`,`slug`,`taxonomy`,`parent`,`image`,`source_file`,`level`,`deleted_at`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
        // count, appId, userId and clientId are non-null Ints widened to Long; getAllCategories
        // narrows them back with toInt.
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.appId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.clientId.toLong())
        val _tmp: Content? = entity.content
        // This Gson call has no try/catch, unlike the image column below. A throw here aborts the
        // bind, and through the enclosing transaction the whole insertCategories batch.
        val _tmp_1: String = Gson().toJson(_tmp)
        statement.bindText(6, _tmp_1)
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.slug)
        }
        if (entity.taxonomy == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.taxonomy)
        }
        if (entity.parent == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.parent)
        }
        // If Gson throws while serializing image, the column gets an empty string.
        // getAllCategories wraps its image parse in try/catch and Gson yields null for empty
        // input, so either path gives the reader a null Image while the row itself is still
        // returned.
        val _tmp_2: Image? = entity.image
        val _tmp_3: String = try {
          Gson().toJson(_tmp_2)
        } catch (e: Exception) {
          ""
        }
        statement.bindText(11, _tmp_3)
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        // level sits at slot 13 in this table, after source_file, not at slot 5 as in pages. Each
        // adapter's slot numbers follow only its own column list.
        statement.bindLong(13, entity.level.toLong())
        if (entity.deletedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.deletedAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.createdAt)
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
      // Slots 1 to 16 carry the SET values in insert order and slot 17 carries the WHERE id.
      protected override fun createQuery(): String = "UPDATE `categories` SET `id` = ?,`count` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`content` = ?,`name` = ?,`slug` = ?,`taxonomy` = ?,`parent` = ?,`image` = ?,`source_file` = ?,`level` = ?,`deleted_at` = ?,`updated_at` = ?,`created_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.appId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.clientId.toLong())
        val _tmp: Content? = entity.content
        val _tmp_1: String = Gson().toJson(_tmp)
        statement.bindText(6, _tmp_1)
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.slug)
        }
        if (entity.taxonomy == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.taxonomy)
        }
        if (entity.parent == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.parent)
        }
        val _tmp_2: Image? = entity.image
        val _tmp_3: String = try {
          Gson().toJson(_tmp_2)
        } catch (e: Exception) {
          ""
        }
        statement.bindText(11, _tmp_3)
        if (entity.sourceFile == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.sourceFile)
        }
        statement.bindLong(13, entity.level.toLong())
        if (entity.deletedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.deletedAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.createdAt)
        }
        // Slot 17 is the WHERE id. A null id binds NULL and updates nothing.
        if (entity.id == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.id)
        }
      }
    }
    )
    // The tags adapter binds twelve scalars. The entity field tagId feeds the tag_id column, which
    // is also the update key.
    this.__upsertAdapterOfTagsEntity = EntityUpsertAdapter<TagsEntity>(object : EntityInsertAdapter<TagsEntity>() {
      // Twelve columns with twelve placeholders: tag_id, four integers, then seven nullable texts.
      protected override fun createQuery(): String = "INSERT INTO `tags` (`tag_id`,`count`,`app_id`,`user_id`,`client_id`,`description`,`name`,`slug`,`taxonomy`,`deleted_at`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TagsEntity) {
        if (entity.tagId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.tagId)
        }
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.appId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.clientId.toLong())
        if (entity.description == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.description)
        }
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.slug)
        }
        if (entity.taxonomy == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.taxonomy)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.deletedAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.createdAt)
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<TagsEntity>() {
      // Twelve SET values, then tag_id in slot 13 for the WHERE clause; a null tagId matches no
      // row.
      protected override fun createQuery(): String = "UPDATE `tags` SET `tag_id` = ?,`count` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`description` = ?,`name` = ?,`slug` = ?,`taxonomy` = ?,`deleted_at` = ?,`updated_at` = ?,`created_at` = ? WHERE `tag_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TagsEntity) {
        if (entity.tagId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.tagId)
        }
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.appId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.clientId.toLong())
        if (entity.description == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.description)
        }
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.name)
        }
        if (entity.slug == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.slug)
        }
        if (entity.taxonomy == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.taxonomy)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.deletedAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.createdAt)
        }
        if (entity.tagId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.tagId)
        }
      }
    }
    )
    // The post_details adapter holds the widest set of converter calls in this class. Each
    // structured field uses its own CommonTypeConverter method, and a read of this table only
    // round-trips correctly when each column's reader matches that writer.
    this.__upsertAdapterOfPostDetailsEntity = EntityUpsertAdapter<PostDetailsEntity>(object : EntityInsertAdapter<PostDetailsEntity>() {
      // Thirty-seven columns keyed by post_id. Unlike pages, level comes at slot 4 and parent_id
      // at slot 29. Seven fields are stored as JSON text: content, featured_media, monetization,
      // categories, tags, attributes and attributes_data.
      protected override fun createQuery(): String = "INSERT INTO `post_details` (`post_id`,`title`,`status`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`override_post_master_settings`,`show_categories`,`show_tags`,`show_author`,`show_publish_date`,`show_related_posts`,`related_to`,`deleted_at`,`featured_media`,`comment_status`,`parent_id`,`monetization`,`categories`,`is_featured`,`published_immediate`,`published_at`,`tags`,`attributes`,`attributes_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PostDetailsEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        // author_user_id is slot 15 here because the post layouts have no parent_id before level,
        // one slot earlier than in pages.
        statement.bindLong(15, entity.authorUserId)
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        // content for posts uses contentToJson, the same converter as pages and page_details.
        statement.bindText(18, __commonTypeConverter.contentToJson(entity.content))
        // overridePostMasterSettings and the five show flags are Ints, not Booleans, so whatever
        // number the entity holds is stored unchanged. A 2 stays 2 rather than being folded to 1,
        // and the readers return it as 2.
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        // featuredMedia goes through featuredMediaToJson. Its reader, featuredMediaFromJson, is
        // used by every reader in this class that maps posts, bookmarks or post_details rows.
        statement.bindText(27, __commonTypeConverter.featuredMediaToJson(entity.featuredMedia))
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        // monetization and attributes (slot 36) both go through stringsToJson, while categories,
        // tags and attributesData each use a different variant. Swapping variants changes the
        // stored text.
        statement.bindText(30, __commonTypeConverter.stringsToJson(entity.monetization))
        statement.bindText(31, __commonTypeConverter.categoriesToJson(entity.categories))
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        // isFeatured is non-null, so slot 32 holds 1 or 0 and never NULL.
        statement.bindLong(32, _tmp.toLong())
        // publishedImmediate is a nullable Boolean kept tri-state: true binds 1, false binds 0 and
        // null binds SQL NULL. Readers can therefore tell an unset value apart from false.
        val _tmp_1: Int? = entity.publishedImmediate?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_1.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        // tags use tagsToJson here and tagsFromJson on every read path for this column.
        statement.bindText(35, __commonTypeConverter.tagsToJson(entity.tags))
        // attributes shares stringsToJson with monetization. attributesData in slot 37 uses
        // attributesToJson.
        statement.bindText(36, __commonTypeConverter.stringsToJson(entity.attributes))
        statement.bindText(37, __commonTypeConverter.attributesToJson(entity.attributesData))
      }
    }
    , object : EntityDeleteOrUpdateAdapter<PostDetailsEntity>() {
      // Thirty-seven SET values, then post_id again in slot 38 for the WHERE clause.
      protected override fun createQuery(): String = "UPDATE `post_details` SET `post_id` = ?,`title` = ?,`status` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`override_post_master_settings` = ?,`show_categories` = ?,`show_tags` = ?,`show_author` = ?,`show_publish_date` = ?,`show_related_posts` = ?,`related_to` = ?,`deleted_at` = ?,`featured_media` = ?,`comment_status` = ?,`parent_id` = ?,`monetization` = ?,`categories` = ?,`is_featured` = ?,`published_immediate` = ?,`published_at` = ?,`tags` = ?,`attributes` = ?,`attributes_data` = ? WHERE `post_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PostDetailsEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId)
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        statement.bindText(18, __commonTypeConverter.contentToJson(entity.content))
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        statement.bindText(27, __commonTypeConverter.featuredMediaToJson(entity.featuredMedia))
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        statement.bindText(30, __commonTypeConverter.stringsToJson(entity.monetization))
        statement.bindText(31, __commonTypeConverter.categoriesToJson(entity.categories))
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        val _tmp_1: Int? = entity.publishedImmediate?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_1.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        statement.bindText(35, __commonTypeConverter.tagsToJson(entity.tags))
        statement.bindText(36, __commonTypeConverter.stringsToJson(entity.attributes))
        statement.bindText(37, __commonTypeConverter.attributesToJson(entity.attributesData))
        // A null postId binds NULL for the key, so no row is updated.
        if (entity.postId == null) {
          statement.bindNull(38)
        } else {
          statement.bindText(38, entity.postId)
        }
      }
    }
    )
    // The posts adapter binds the same 37 values as post_details plus is_bookmarked. Both tables
    // are keyed by post_id but are written separately, so one table does not update the other.
    this.__upsertAdapterOfPostsEntity = EntityUpsertAdapter<PostsEntity>(object : EntityInsertAdapter<PostsEntity>() {
      // The post_details layout plus is_bookmarked at slot 38, making 38 columns; the matching
      // update adapter therefore has its key at slot 39.
      protected override fun createQuery(): String = "INSERT INTO `posts` (`post_id`,`title`,`status`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`override_post_master_settings`,`show_categories`,`show_tags`,`show_author`,`show_publish_date`,`show_related_posts`,`related_to`,`deleted_at`,`featured_media`,`comment_status`,`parent_id`,`monetization`,`categories`,`is_featured`,`published_immediate`,`published_at`,`tags`,`attributes`,`attributes_data`,`is_bookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PostsEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId)
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        statement.bindText(18, __commonTypeConverter.contentToJson(entity.content))
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        statement.bindText(27, __commonTypeConverter.featuredMediaToJson(entity.featuredMedia))
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        statement.bindText(30, __commonTypeConverter.stringsToJson(entity.monetization))
        statement.bindText(31, __commonTypeConverter.categoriesToJson(entity.categories))
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        val _tmp_1: Int? = entity.publishedImmediate?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_1.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        statement.bindText(35, __commonTypeConverter.tagsToJson(entity.tags))
        statement.bindText(36, __commonTypeConverter.stringsToJson(entity.attributes))
        statement.bindText(37, __commonTypeConverter.attributesToJson(entity.attributesData))
        // isBookmarked is a nullable Int stored as given, and null binds SQL NULL.
        // getBookmarkPostsAction returns only rows holding exactly 1, so 0, NULL and any other
        // number all count as not bookmarked there.
        val _tmp_2: Int? = entity.isBookmarked?.let { it.toInt() }
        if (_tmp_2 == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmp_2.toLong())
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<PostsEntity>() {
      // Thirty-eight SET values including is_bookmarked, then post_id in slot 39 for the WHERE
      // clause. An upsert that reaches this update overwrites is_bookmarked with whatever the
      // entity holds.
      protected override fun createQuery(): String = "UPDATE `posts` SET `post_id` = ?,`title` = ?,`status` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`override_post_master_settings` = ?,`show_categories` = ?,`show_tags` = ?,`show_author` = ?,`show_publish_date` = ?,`show_related_posts` = ?,`related_to` = ?,`deleted_at` = ?,`featured_media` = ?,`comment_status` = ?,`parent_id` = ?,`monetization` = ?,`categories` = ?,`is_featured` = ?,`published_immediate` = ?,`published_at` = ?,`tags` = ?,`attributes` = ?,`attributes_data` = ?,`is_bookmarked` = ? WHERE `post_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PostsEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId)
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        statement.bindText(18, __commonTypeConverter.contentToJson(entity.content))
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        statement.bindText(27, __commonTypeConverter.featuredMediaToJson(entity.featuredMedia))
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        statement.bindText(30, __commonTypeConverter.stringsToJson(entity.monetization))
        statement.bindText(31, __commonTypeConverter.categoriesToJson(entity.categories))
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        val _tmp_1: Int? = entity.publishedImmediate?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_1.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        statement.bindText(35, __commonTypeConverter.tagsToJson(entity.tags))
        statement.bindText(36, __commonTypeConverter.stringsToJson(entity.attributes))
        statement.bindText(37, __commonTypeConverter.attributesToJson(entity.attributesData))
        val _tmp_2: Int? = entity.isBookmarked?.let { it.toInt() }
        if (_tmp_2 == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmp_2.toLong())
        }
        // Key slot 39. A null postId makes the update change no row.
        if (entity.postId == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, entity.postId)
        }
      }
    }
    )
    // The attributes adapter binds four fields. The entity's attributeId feeds the id column, and
    // the values list is written with Gson.
    this.__upsertAdapterOfAttributesEntity = EntityUpsertAdapter<AttributesEntity>(object : EntityInsertAdapter<AttributesEntity>() {
      // values is quoted with backticks in the SQL like every other column name here, and is one
      // of four columns in this table.
      protected override fun createQuery(): String = "INSERT INTO `attributes` (`id`,`label`,`icon_name`,`values`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AttributesEntity) {
        if (entity.attributeId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.attributeId)
        }
        if (entity.label == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.label)
        }
        if (entity.iconName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.iconName)
        }
        val _tmp: List<Values> = entity.values
        // values is serialized without a guard, so a Gson exception ends the whole insertAttributes
        // batch. A fresh Gson is built on every bind, so no serializer state is carried between
        // rows.
        val _tmp_1: String = Gson().toJson(_tmp)
        statement.bindText(4, _tmp_1)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<AttributesEntity>() {
      // Four SET values, then the id again in slot 5 for the WHERE clause.
      protected override fun createQuery(): String = "UPDATE `attributes` SET `id` = ?,`label` = ?,`icon_name` = ?,`values` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AttributesEntity) {
        if (entity.attributeId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.attributeId)
        }
        if (entity.label == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.label)
        }
        if (entity.iconName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.iconName)
        }
        val _tmp: List<Values> = entity.values
        val _tmp_1: String = Gson().toJson(_tmp)
        statement.bindText(4, _tmp_1)
        // A null attributeId binds NULL in slot 5 and matches no row.
        if (entity.attributeId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.attributeId)
        }
      }
    }
    )
    // The bookmarks adapter binds exactly the posts layout, slot for slot, into its own table.
    this.__upsertAdapterOfBookmarkEntity = EntityUpsertAdapter<BookmarkEntity>(object : EntityInsertAdapter<BookmarkEntity>() {
      // The same 38 columns as posts, written to the bookmarks table. Rows are keyed by post_id,
      // so upserting the same post again rewrites its bookmark row rather than adding a second
      // one.
      protected override fun createQuery(): String = "INSERT INTO `bookmarks` (`post_id`,`title`,`status`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`override_post_master_settings`,`show_categories`,`show_tags`,`show_author`,`show_publish_date`,`show_related_posts`,`related_to`,`deleted_at`,`featured_media`,`comment_status`,`parent_id`,`monetization`,`categories`,`is_featured`,`published_immediate`,`published_at`,`tags`,`attributes`,`attributes_data`,`is_bookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId)
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        statement.bindText(18, __commonTypeConverter.contentToJson(entity.content))
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        statement.bindText(27, __commonTypeConverter.featuredMediaToJson(entity.featuredMedia))
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        statement.bindText(30, __commonTypeConverter.stringsToJson(entity.monetization))
        statement.bindText(31, __commonTypeConverter.categoriesToJson(entity.categories))
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        val _tmp_1: Int? = entity.publishedImmediate?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_1.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        statement.bindText(35, __commonTypeConverter.tagsToJson(entity.tags))
        statement.bindText(36, __commonTypeConverter.stringsToJson(entity.attributes))
        statement.bindText(37, __commonTypeConverter.attributesToJson(entity.attributesData))
        // isBookmarked is copied into the bookmarks table too; this adapter stores whatever value
        // the entity carries and does not force it to 1.
        val _tmp_2: Int? = entity.isBookmarked?.let { it.toInt() }
        if (_tmp_2 == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmp_2.toLong())
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<BookmarkEntity>() {
      // SET values in slots 1 to 38, WHERE post_id in slot 39.
      protected override fun createQuery(): String = "UPDATE `bookmarks` SET `post_id` = ?,`title` = ?,`status` = ?,`level` = ?,`app_id` = ?,`user_id` = ?,`client_id` = ?,`type` = ?,`slug` = ?,`description` = ?,`source_file` = ?,`excerpt` = ?,`updated_at` = ?,`created_at` = ?,`author_user_id` = ?,`author_name` = ?,`author_profile_image` = ?,`content` = ?,`override_post_master_settings` = ?,`show_categories` = ?,`show_tags` = ?,`show_author` = ?,`show_publish_date` = ?,`show_related_posts` = ?,`related_to` = ?,`deleted_at` = ?,`featured_media` = ?,`comment_status` = ?,`parent_id` = ?,`monetization` = ?,`categories` = ?,`is_featured` = ?,`published_immediate` = ?,`published_at` = ?,`tags` = ?,`attributes` = ?,`attributes_data` = ?,`is_bookmarked` = ? WHERE `post_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
        if (entity.postId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.postId)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        statement.bindLong(4, entity.level.toLong())
        statement.bindLong(5, entity.appId.toLong())
        statement.bindLong(6, entity.userId.toLong())
        statement.bindLong(7, entity.clientId.toLong())
        if (entity.type == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.type)
        }
        if (entity.slug == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.slug)
        }
        if (entity.description == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.description)
        }
        if (entity.sourceFile == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.sourceFile)
        }
        if (entity.excerpt == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.excerpt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.updatedAt)
        }
        if (entity.createdAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.createdAt)
        }
        statement.bindLong(15, entity.authorUserId)
        if (entity.authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.authorName)
        }
        if (entity.authorProfileImage == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.authorProfileImage)
        }
        statement.bindText(18, __commonTypeConverter.contentToJson(entity.content))
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        statement.bindLong(24, entity.showRelatedPost.toLong())
        if (entity.relatedTo == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, entity.relatedTo)
        }
        if (entity.deletedAt == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.deletedAt)
        }
        statement.bindText(27, __commonTypeConverter.featuredMediaToJson(entity.featuredMedia))
        if (entity.commentStatus == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.commentStatus)
        }
        if (entity.parentId == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, entity.parentId)
        }
        statement.bindText(30, __commonTypeConverter.stringsToJson(entity.monetization))
        statement.bindText(31, __commonTypeConverter.categoriesToJson(entity.categories))
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        val _tmp_1: Int? = entity.publishedImmediate?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_1.toLong())
        }
        if (entity.publishedAt == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.publishedAt)
        }
        statement.bindText(35, __commonTypeConverter.tagsToJson(entity.tags))
        statement.bindText(36, __commonTypeConverter.stringsToJson(entity.attributes))
        statement.bindText(37, __commonTypeConverter.attributesToJson(entity.attributesData))
        val _tmp_2: Int? = entity.isBookmarked?.let { it.toInt() }
        if (_tmp_2 == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmp_2.toLong())
        }
        if (entity.postId == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, entity.postId)
        }
      }
    }
    )
  }

  /**
   * Runs in a read-write transaction. Each element is inserted or, on a key conflict, updated; if
   * any element throws, the transaction rolls back and none of this call's rows remain. An empty
   * list writes nothing and returns normally.
   */
  public override suspend fun insertPages(list: List<PagesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPagesEntity.upsert(_connection, list)
  }

  /**
   * Upserts a single page_details row in its own transaction. A second call with the same page_id
   * replaces the stored values, including setting any now-null text fields to NULL.
   */
  public override suspend fun insertPageDetails(page: PageDetailsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPageDetailsEntity.upsert(_connection, page)
  }

  /**
   * Upserts the list in one transaction, one element after another. Categories sharing an id end
   * with the values of the last one in the list, because each later element hits the key conflict
   * and updates the row the earlier one inserted.
   */
  public override suspend fun insertCategories(list: List<CategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCategoryEntity.upsert(_connection, list)
  }

  /**
   * Upserts tags in one transaction, matching existing rows by tag_id. Tags absent from the list
   * are left untouched; nothing here deletes rows that are no longer present in the source.
   */
  public override suspend fun insertTags(tags: List<TagsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTagsEntity.upsert(_connection, tags)
  }

  /**
   * Upserts one post_details row. The posts table is not touched, so a post's row in posts and its
   * row here are stored and updated separately and can differ.
   */
  public override suspend fun insertPostDetails(postDetails: PostDetailsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPostDetailsEntity.upsert(_connection, postDetails)
  }

  /**
   * Upserts posts in one transaction. A post already present is updated in full, including
   * is_bookmarked. So writing a PostsEntity whose isBookmarked is null sets the column back to
   * NULL even if updateBookmark stored 1 earlier.
   */
  public override suspend fun insertPosts(list: List<PostsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPostsEntity.upsert(_connection, list)
  }

  /**
   * Upserts attributes in one transaction, keyed by id. If serializing the values list throws for
   * any element, the whole call is rolled back.
   */
  public override suspend fun insertAttributes(list: List<AttributesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAttributesEntity.upsert(_connection, list)
  }

  /**
   * Upserts bookmark rows in one transaction. Like the other list inserts, it never removes rows
   * missing from the list; removal goes through removeBookmark.
   */
  public override suspend fun insertAllBookmarks(list: List<BookmarkEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfBookmarkEntity.upsert(_connection, list)
  }

  /**
   * Maps the current row of a caller-built query to a PostsEntity. It finds each column with
   * getColumnIndex, which returns -1 when the result lacks that column, so a SELECT of only some
   * columns still maps. Missing text and JSON fields become null, missing integers 0 or 0L, and a
   * missing is_featured false.
   */
  private fun __entityStatementConverter_comElderoEntityPostsEntity(statement: SQLiteStatement): PostsEntity {
    // getPostsByFilters calls this once per stepped row, so all 38 lookups repeat for every row.
    // The names must match the posts column names exactly; a column aliased to another name in the
    // caller's SQL leaves its field at the default.
    val _columnIndexOfPostId: Int = getColumnIndex(statement, "post_id")
    val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
    val _columnIndexOfStatus: Int = getColumnIndex(statement, "status")
    val _columnIndexOfLevel: Int = getColumnIndex(statement, "level")
    val _columnIndexOfAppId: Int = getColumnIndex(statement, "app_id")
    val _columnIndexOfUserId: Int = getColumnIndex(statement, "user_id")
    val _columnIndexOfClientId: Int = getColumnIndex(statement, "client_id")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfSlug: Int = getColumnIndex(statement, "slug")
    val _columnIndexOfDescription: Int = getColumnIndex(statement, "description")
    val _columnIndexOfSourceFile: Int = getColumnIndex(statement, "source_file")
    val _columnIndexOfExcerpt: Int = getColumnIndex(statement, "excerpt")
    val _columnIndexOfUpdatedAt: Int = getColumnIndex(statement, "updated_at")
    val _columnIndexOfCreatedAt: Int = getColumnIndex(statement, "created_at")
    val _columnIndexOfAuthorUserId: Int = getColumnIndex(statement, "author_user_id")
    val _columnIndexOfAuthorName: Int = getColumnIndex(statement, "author_name")
    val _columnIndexOfAuthorProfileImage: Int = getColumnIndex(statement, "author_profile_image")
    val _columnIndexOfContent: Int = getColumnIndex(statement, "content")
    val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndex(statement,
        "override_post_master_settings")
    val _columnIndexOfShowCategories: Int = getColumnIndex(statement, "show_categories")
    val _columnIndexOfShowTags: Int = getColumnIndex(statement, "show_tags")
    val _columnIndexOfShowAuthor: Int = getColumnIndex(statement, "show_author")
    val _columnIndexOfShowPublishDate: Int = getColumnIndex(statement, "show_publish_date")
    val _columnIndexOfShowRelatedPosts: Int = getColumnIndex(statement, "show_related_posts")
    val _columnIndexOfRelatedTo: Int = getColumnIndex(statement, "related_to")
    val _columnIndexOfDeletedAt: Int = getColumnIndex(statement, "deleted_at")
    val _columnIndexOfFeaturedMedia: Int = getColumnIndex(statement, "featured_media")
    val _columnIndexOfCommentStatus: Int = getColumnIndex(statement, "comment_status")
    val _columnIndexOfParentId: Int = getColumnIndex(statement, "parent_id")
    val _columnIndexOfMonetization: Int = getColumnIndex(statement, "monetization")
    val _columnIndexOfCategories: Int = getColumnIndex(statement, "categories")
    val _columnIndexOfIsFeatured: Int = getColumnIndex(statement, "is_featured")
    val _columnIndexOfPublishedImmediate: Int = getColumnIndex(statement, "published_immediate")
    val _columnIndexOfPublishedAt: Int = getColumnIndex(statement, "published_at")
    val _columnIndexOfTags: Int = getColumnIndex(statement, "tags")
    val _columnIndexOfAttributes: Int = getColumnIndex(statement, "attributes")
    val _columnIndexOfAttributesData: Int = getColumnIndex(statement, "attributes_data")
    val _columnIndexOfIsBookmarked: Int = getColumnIndex(statement, "is_bookmarked")
    val _result: PostsEntity
    // Each text field takes three cases: an absent column (-1) gives null, a present NULL gives
    // null, and anything else gives the stored text.
    val _tmpPostId: String?
    if (_columnIndexOfPostId == -1) {
      _tmpPostId = null
    } else {
      if (statement.isNull(_columnIndexOfPostId)) {
        _tmpPostId = null
      } else {
        _tmpPostId = statement.getText(_columnIndexOfPostId)
      }
    }
    val _tmpTitle: String?
    if (_columnIndexOfTitle == -1) {
      _tmpTitle = null
    } else {
      if (statement.isNull(_columnIndexOfTitle)) {
        _tmpTitle = null
      } else {
        _tmpTitle = statement.getText(_columnIndexOfTitle)
      }
    }
    val _tmpStatus: String?
    if (_columnIndexOfStatus == -1) {
      _tmpStatus = null
    } else {
      if (statement.isNull(_columnIndexOfStatus)) {
        _tmpStatus = null
      } else {
        _tmpStatus = statement.getText(_columnIndexOfStatus)
      }
    }
    val _tmpLevel: Int
    // Non-null integers only guard against an absent column. A present NULL is read through
    // getLong, which SQLite reports as 0.
    if (_columnIndexOfLevel == -1) {
      _tmpLevel = 0
    } else {
      // toInt keeps the low 32 bits, so a stored 4294967297 would come back as 1. The adapters in
      // this class store only Int values in these columns, so values they wrote round-trip
      // unchanged.
      _tmpLevel = statement.getLong(_columnIndexOfLevel).toInt()
    }
    val _tmpAppId: Int
    if (_columnIndexOfAppId == -1) {
      _tmpAppId = 0
    } else {
      _tmpAppId = statement.getLong(_columnIndexOfAppId).toInt()
    }
    val _tmpUserId: Int
    if (_columnIndexOfUserId == -1) {
      _tmpUserId = 0
    } else {
      _tmpUserId = statement.getLong(_columnIndexOfUserId).toInt()
    }
    val _tmpClientId: Int
    if (_columnIndexOfClientId == -1) {
      _tmpClientId = 0
    } else {
      _tmpClientId = statement.getLong(_columnIndexOfClientId).toInt()
    }
    val _tmpType: String?
    if (_columnIndexOfType == -1) {
      _tmpType = null
    } else {
      if (statement.isNull(_columnIndexOfType)) {
        _tmpType = null
      } else {
        _tmpType = statement.getText(_columnIndexOfType)
      }
    }
    val _tmpSlug: String?
    if (_columnIndexOfSlug == -1) {
      _tmpSlug = null
    } else {
      if (statement.isNull(_columnIndexOfSlug)) {
        _tmpSlug = null
      } else {
        _tmpSlug = statement.getText(_columnIndexOfSlug)
      }
    }
    val _tmpDescription: String?
    if (_columnIndexOfDescription == -1) {
      _tmpDescription = null
    } else {
      if (statement.isNull(_columnIndexOfDescription)) {
        _tmpDescription = null
      } else {
        _tmpDescription = statement.getText(_columnIndexOfDescription)
      }
    }
    val _tmpSourceFile: String?
    if (_columnIndexOfSourceFile == -1) {
      _tmpSourceFile = null
    } else {
      if (statement.isNull(_columnIndexOfSourceFile)) {
        _tmpSourceFile = null
      } else {
        _tmpSourceFile = statement.getText(_columnIndexOfSourceFile)
      }
    }
    val _tmpExcerpt: String?
    if (_columnIndexOfExcerpt == -1) {
      _tmpExcerpt = null
    } else {
      if (statement.isNull(_columnIndexOfExcerpt)) {
        _tmpExcerpt = null
      } else {
        _tmpExcerpt = statement.getText(_columnIndexOfExcerpt)
      }
    }
    val _tmpUpdatedAt: String?
    if (_columnIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null
    } else {
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null
      } else {
        _tmpUpdatedAt = statement.getText(_columnIndexOfUpdatedAt)
      }
    }
    val _tmpCreatedAt: String?
    if (_columnIndexOfCreatedAt == -1) {
      _tmpCreatedAt = null
    } else {
      if (statement.isNull(_columnIndexOfCreatedAt)) {
        _tmpCreatedAt = null
      } else {
        _tmpCreatedAt = statement.getText(_columnIndexOfCreatedAt)
      }
    }
    // author_user_id defaults to 0L when the column is absent, and otherwise is read as a full
    // 64-bit value without narrowing.
    val _tmpAuthorUserId: Long
    if (_columnIndexOfAuthorUserId == -1) {
      _tmpAuthorUserId = 0L
    } else {
      _tmpAuthorUserId = statement.getLong(_columnIndexOfAuthorUserId)
    }
    val _tmpAuthorName: String?
    if (_columnIndexOfAuthorName == -1) {
      _tmpAuthorName = null
    } else {
      if (statement.isNull(_columnIndexOfAuthorName)) {
        _tmpAuthorName = null
      } else {
        _tmpAuthorName = statement.getText(_columnIndexOfAuthorName)
      }
    }
    val _tmpAuthorProfileImage: String?
    if (_columnIndexOfAuthorProfileImage == -1) {
      _tmpAuthorProfileImage = null
    } else {
      if (statement.isNull(_columnIndexOfAuthorProfileImage)) {
        _tmpAuthorProfileImage = null
      } else {
        _tmpAuthorProfileImage = statement.getText(_columnIndexOfAuthorProfileImage)
      }
    }
    // For JSON columns, an absent column yields null without calling the converter. A present
    // column passes its text, or null for SQL NULL, to contentFromJson, which decides what a null
    // input becomes.
    val _tmpContent: List<*>?
    if (_columnIndexOfContent == -1) {
      _tmpContent = null
    } else {
      val _tmp: String?
      if (statement.isNull(_columnIndexOfContent)) {
        _tmp = null
      } else {
        _tmp = statement.getText(_columnIndexOfContent)
      }
      _tmpContent = __commonTypeConverter.contentFromJson(_tmp)
    }
    val _tmpOverridePostMasterSettings: Int
    if (_columnIndexOfOverridePostMasterSettings == -1) {
      _tmpOverridePostMasterSettings = 0
    } else {
      _tmpOverridePostMasterSettings =
          statement.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
    }
    val _tmpShowCategories: Int
    if (_columnIndexOfShowCategories == -1) {
      _tmpShowCategories = 0
    } else {
      _tmpShowCategories = statement.getLong(_columnIndexOfShowCategories).toInt()
    }
    val _tmpShowTags: Int
    if (_columnIndexOfShowTags == -1) {
      _tmpShowTags = 0
    } else {
      _tmpShowTags = statement.getLong(_columnIndexOfShowTags).toInt()
    }
    val _tmpShowAuthor: Int
    if (_columnIndexOfShowAuthor == -1) {
      _tmpShowAuthor = 0
    } else {
      _tmpShowAuthor = statement.getLong(_columnIndexOfShowAuthor).toInt()
    }
    val _tmpShowPublishDate: Int
    if (_columnIndexOfShowPublishDate == -1) {
      _tmpShowPublishDate = 0
    } else {
      _tmpShowPublishDate = statement.getLong(_columnIndexOfShowPublishDate).toInt()
    }
    val _tmpShowRelatedPosts: Int
    if (_columnIndexOfShowRelatedPosts == -1) {
      _tmpShowRelatedPosts = 0
    } else {
      _tmpShowRelatedPosts = statement.getLong(_columnIndexOfShowRelatedPosts).toInt()
    }
    val _tmpRelatedTo: String?
    if (_columnIndexOfRelatedTo == -1) {
      _tmpRelatedTo = null
    } else {
      if (statement.isNull(_columnIndexOfRelatedTo)) {
        _tmpRelatedTo = null
      } else {
        _tmpRelatedTo = statement.getText(_columnIndexOfRelatedTo)
      }
    }
    val _tmpDeletedAt: String?
    if (_columnIndexOfDeletedAt == -1) {
      _tmpDeletedAt = null
    } else {
      if (statement.isNull(_columnIndexOfDeletedAt)) {
        _tmpDeletedAt = null
      } else {
        _tmpDeletedAt = statement.getText(_columnIndexOfDeletedAt)
      }
    }
    // featured_media follows the same absent, NULL or text pattern and is parsed by
    // featuredMediaFromJson.
    val _tmpFeaturedMedia: FeaturedMedia?
    if (_columnIndexOfFeaturedMedia == -1) {
      _tmpFeaturedMedia = null
    } else {
      val _tmp_2: String?
      if (statement.isNull(_columnIndexOfFeaturedMedia)) {
        _tmp_2 = null
      } else {
        _tmp_2 = statement.getText(_columnIndexOfFeaturedMedia)
      }
      _tmpFeaturedMedia = __commonTypeConverter.featuredMediaFromJson(_tmp_2)
    }
    val _tmpCommentStatus: String?
    if (_columnIndexOfCommentStatus == -1) {
      _tmpCommentStatus = null
    } else {
      if (statement.isNull(_columnIndexOfCommentStatus)) {
        _tmpCommentStatus = null
      } else {
        _tmpCommentStatus = statement.getText(_columnIndexOfCommentStatus)
      }
    }
    val _tmpParentId: String?
    if (_columnIndexOfParentId == -1) {
      _tmpParentId = null
    } else {
      if (statement.isNull(_columnIndexOfParentId)) {
        _tmpParentId = null
      } else {
        _tmpParentId = statement.getText(_columnIndexOfParentId)
      }
    }
    // monetization is read with listFromJson, the reader paired with stringsToJson on the write
    // side. attributes further down uses the same pair, while categories, tags and attributes_data
    // each have their own reader.
    val _tmpMonetization: List<*>?
    if (_columnIndexOfMonetization == -1) {
      _tmpMonetization = null
    } else {
      val _tmp_4: String?
      if (statement.isNull(_columnIndexOfMonetization)) {
        _tmp_4 = null
      } else {
        _tmp_4 = statement.getText(_columnIndexOfMonetization)
      }
      _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_4)
    }
    val _tmpCategories: List<*>?
    if (_columnIndexOfCategories == -1) {
      _tmpCategories = null
    } else {
      val _tmp_6: String?
      if (statement.isNull(_columnIndexOfCategories)) {
        _tmp_6 = null
      } else {
        _tmp_6 = statement.getText(_columnIndexOfCategories)
      }
      _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_6)
    }
    // An absent is_featured column counts as 0 and so as false; any non-zero stored value, for
    // example 1 or 3, counts as true.
    val _tmpIsFeatured: Boolean
    val _tmp_8: Int
    if (_columnIndexOfIsFeatured == -1) {
      _tmp_8 = 0
    } else {
      _tmp_8 = statement.getLong(_columnIndexOfIsFeatured).toInt()
    }
    _tmpIsFeatured = _tmp_8 != 0
    // published_immediate stays tri-state. An absent column or SQL NULL gives null, 0 gives false,
    // and any other number gives true, so 1 and 5 both read as true.
    val _tmpPublishedImmediate: Boolean?
    val _tmp_9: Int?
    if (_columnIndexOfPublishedImmediate == -1) {
      _tmp_9 = null
    } else {
      if (statement.isNull(_columnIndexOfPublishedImmediate)) {
        _tmp_9 = null
      } else {
        _tmp_9 = statement.getLong(_columnIndexOfPublishedImmediate).toInt()
      }
    }
    _tmpPublishedImmediate = _tmp_9?.let { it != 0 }
    val _tmpPublishedAt: String?
    if (_columnIndexOfPublishedAt == -1) {
      _tmpPublishedAt = null
    } else {
      if (statement.isNull(_columnIndexOfPublishedAt)) {
        _tmpPublishedAt = null
      } else {
        _tmpPublishedAt = statement.getText(_columnIndexOfPublishedAt)
      }
    }
    val _tmpTags: List<*>?
    if (_columnIndexOfTags == -1) {
      _tmpTags = null
    } else {
      val _tmp_10: String?
      if (statement.isNull(_columnIndexOfTags)) {
        _tmp_10 = null
      } else {
        _tmp_10 = statement.getText(_columnIndexOfTags)
      }
      _tmpTags = __commonTypeConverter.tagsFromJson(_tmp_10)
    }
    val _tmpAttributes: List<*>?
    if (_columnIndexOfAttributes == -1) {
      _tmpAttributes = null
    } else {
      val _tmp_12: String?
      if (statement.isNull(_columnIndexOfAttributes)) {
        _tmp_12 = null
      } else {
        _tmp_12 = statement.getText(_columnIndexOfAttributes)
      }
      _tmpAttributes = __commonTypeConverter.listFromJson(_tmp_12)
    }
    val _tmpAttributesData: List<*>?
    if (_columnIndexOfAttributesData == -1) {
      _tmpAttributesData = null
    } else {
      val _tmp_14: String?
      if (statement.isNull(_columnIndexOfAttributesData)) {
        _tmp_14 = null
      } else {
        _tmp_14 = statement.getText(_columnIndexOfAttributesData)
      }
      _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmp_14)
    }
    // is_bookmarked is returned as the raw Int?, not as a Boolean, so callers see exactly the
    // number updateBookmark or an upsert stored.
    val _tmpIsBookmarked: Int?
    if (_columnIndexOfIsBookmarked == -1) {
      _tmpIsBookmarked = null
    } else {
      if (statement.isNull(_columnIndexOfIsBookmarked)) {
        _tmpIsBookmarked = null
      } else {
        _tmpIsBookmarked = statement.getLong(_columnIndexOfIsBookmarked).toInt()
      }
    }
    // Arguments are positional and must follow PostsEntity's constructor order, which matches the
    // 38-column list used by the posts adapter. Swapping two same-typed arguments would compile
    // and silently mix fields.
    _result =
        PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
    return _result
  }

  /**
   * Reads every attribute row for getAllAttributes. Unlike the posts converter it uses
   * getColumnIndexOrThrow, so a result missing any of the four columns fails the call at once
   * instead of falling back to defaults.
   */
  private fun lambdaGetAllAttributes(connection: SQLiteConnection): List<AttributesEntity> {
    val _sql: String = "SELECT * FROM attributes"
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "icon_name")
      val _columnIndexOfValues: Int = getColumnIndexOrThrow(_stmt, "values")
      val _result: MutableList<AttributesEntity> = mutableListOf()
      // step returns true while a row is available, so an empty attributes table yields an empty
      // list.
      while (_stmt.step()) {
        val _item: AttributesEntity
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpLabel: String?
        if (_stmt.isNull(_columnIndexOfLabel)) {
          _tmpLabel = null
        } else {
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
        }
        val _tmpIconName: String?
        if (_stmt.isNull(_columnIndexOfIconName)) {
          _tmpIconName = null
        } else {
          _tmpIconName = _stmt.getText(_columnIndexOfIconName)
        }
        val _tmpValues: List<Values>
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfValues)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfValues)
        }
        // The type token is built inside the loop, once per row; it captures the generic element
        // type so Gson can build Values items instead of untyped maps.
        val _listType: Type = object : TypeToken<List<Values>>() {}.type
        // Unparseable JSON falls back to an empty list
        _tmpValues = try {
          Gson().fromJson(_tmp, _listType)
        } catch (e: Exception) {
          // A parse failure replaces only this row's values with an empty list. The row's other
          // fields and the remaining rows are still returned.
          mutableListOf()
        }
        // A null id is replaced by an empty string before construction, so every returned
        // AttributesEntity carries a non-null id even when the stored key was NULL.
        _item = AttributesEntity(_tmpId ?: "",_tmpLabel,_tmpIconName,_tmpValues)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is closed on both the normal and the exceptional path, so a throw while
      // mapping a row does not leave a prepared statement open.
      _stmt.close()
    }
  }

  /**
   * Holds members that need no instance state: the converter list and a delete helper that uses
   * only the connection it is given.
   */
  public companion object {
    /**
     * Reports an empty list of required converter classes. This DAO calls CommonTypeConverter
     * itself rather than relying on converters declared here.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()

    /**
     * Deletes every row of pages in one step. The DELETE has no WHERE clause and touches only
     * pages; page_details, posts and the other tables keep their rows. deleteAllPages runs it
     * inside a write transaction.
     */
    private fun lambdaDeleteAllPages(connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM pages"
      val _stmt: SQLiteStatement = connection.prepare(_sql)
      try {
        // A DELETE produces no result rows, so a single step executes it completely.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Reads every bookmarks row on a read-only connection without a transaction. The query has no
   * ORDER BY, so the list follows whatever order SQLite returns.
   */
  public override suspend fun getAllBookmarks(): List<BookmarkEntity> {
    val _sql: String = "SELECT * FROM bookmarks"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved once, before the loop. getColumnIndexOrThrow fails the
        // whole call if the result lacks any of these 38 columns, so schema and reader must change
        // together.
        val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
        val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
        val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfOverridePostMasterSettings: Int =
            getColumnIndexOrThrow(_stmt, "override_post_master_settings")
        val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
        val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
        val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
        val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
        val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
        val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
        val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
        val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
        val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
        val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
        val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
        val _result: MutableList<BookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookmarkEntity
          val _tmpPostId: String?
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          // Non-null Int fields are read without a NULL check; a NULL stored there would come
          // through getLong as 0.
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpAppId: Int
          _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpClientId: Int
          _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpSourceFile: String?
          if (_stmt.isNull(_columnIndexOfSourceFile)) {
            _tmpSourceFile = null
          } else {
            _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
          }
          val _tmpExcerpt: String?
          if (_stmt.isNull(_columnIndexOfExcerpt)) {
            _tmpExcerpt = null
          } else {
            _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          // author_user_id is read as a full 64-bit value, matching the Long it was written from.
          val _tmpAuthorUserId: Long
          _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
          val _tmpAuthorName: String?
          if (_stmt.isNull(_columnIndexOfAuthorName)) {
            _tmpAuthorName = null
          } else {
            _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          }
          val _tmpAuthorProfileImage: String?
          if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
            _tmpAuthorProfileImage = null
          } else {
            _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfContent)
          }
          // content is list-shaped here, the same text form the bookmarks adapter writes through
          // contentToJson.
          val _tmpContent: List<Content>? = __commonTypeConverter.contentFromJson(_tmp)
          val _tmpOverridePostMasterSettings: Int
          _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
          val _tmpShowCategories: Int
          _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
          val _tmpShowTags: Int
          _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
          val _tmpShowAuthor: Int
          _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
          val _tmpShowPublishDate: Int
          _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
          val _tmpShowRelatedPosts: Int
          _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
          val _tmpRelatedTo: String?
          if (_stmt.isNull(_columnIndexOfRelatedTo)) {
            _tmpRelatedTo = null
          } else {
            _tmpRelatedTo = _stmt.getText(_columnIndexOfRelatedTo)
          }
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
          }
          // featured_media comes back through featuredMediaFromJson, the reader for
          // featuredMediaToJson's output.
          val _tmpFeaturedMedia: FeaturedMedia? = __commonTypeConverter.featuredMediaFromJson(_tmp_1)
          val _tmpCommentStatus: String?
          if (_stmt.isNull(_columnIndexOfCommentStatus)) {
            _tmpCommentStatus = null
          } else {
            _tmpCommentStatus = _stmt.getText(_columnIndexOfCommentStatus)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfMonetization)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
          }
          // monetization, and attributes below, are both read with listFromJson, matching the
          // stringsToJson both columns share on the write side.
          val _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_3)
          val _tmpIsFeatured: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          // Any non-zero is_featured value maps to true; 0 maps to false.
          _tmpIsFeatured = _tmp_4 != 0
          val _tmpPublishedImmediate: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
          }
          // A NULL published_immediate stays null; 0 gives false and any other integer true.
          _tmpPublishedImmediate = _tmp_5?.let { it != 0 }
          val _tmpPublishedAt: String?
          if (_stmt.isNull(_columnIndexOfPublishedAt)) {
            _tmpPublishedAt = null
          } else {
            _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
          }
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpTags = __commonTypeConverter.tagsFromJson(_tmp_6)
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpAttributes = __commonTypeConverter.listFromJson(_tmp_7)
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfAttributesData)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
          }
          // attributes_data is parsed by attributesFromJson, paired with attributesToJson. It is
          // not read with listFromJson like attributes, although the column names are close.
          val _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmp_8)
          val _tmpIsBookmarked: Int?
          if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
            _tmpIsBookmarked = null
          } else {
            _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
          }
          // Positional arguments follow BookmarkEntity's constructor, the same order as the
          // bookmarks insert column list.
          _item =
              BookmarkEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
          _result.add(_item)
        }
        // The lambda's last expression is the list that performSuspending hands back to the
        // caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads all categories on a read-only connection. The two JSON columns are parsed with Gson
   * directly, not through CommonTypeConverter, mirroring how the categories adapter wrote them.
   */
  public override suspend fun getAllCategories(): List<CategoryEntity> {
    val _sql: String = "SELECT * FROM categories"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // All sixteen positions are resolved once; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfTaxonomy: Int = getColumnIndexOrThrow(_stmt, "taxonomy")
        val _columnIndexOfParent: Int = getColumnIndexOrThrow(_stmt, "parent")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<CategoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryEntity
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpCount: Int
          // count is narrowed from the stored 64-bit value with toInt, like the three id columns
          // after it.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpAppId: Int
          _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpClientId: Int
          _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
          // content here is a single Content object written by Gson in the categories adapter. It
          // is therefore parsed with a TypeToken for Content, not with contentFromJson, which
          // handles the list form used elsewhere.
          val _tmpContent: Content?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfContent)
          }
          // Unparseable JSON yields null instead of failing the query
          _tmpContent = try {
            Gson().fromJson<Content?>(_tmp, object : TypeToken<Content>() {}.type)
          } catch (e: Exception) {
            null
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpTaxonomy: String?
          if (_stmt.isNull(_columnIndexOfTaxonomy)) {
            _tmpTaxonomy = null
          } else {
            _tmpTaxonomy = _stmt.getText(_columnIndexOfTaxonomy)
          }
          val _tmpParent: String?
          if (_stmt.isNull(_columnIndexOfParent)) {
            _tmpParent = null
          } else {
            _tmpParent = _stmt.getText(_columnIndexOfParent)
          }
          val _tmpImage: Image?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfImage)
          }
          // Same fallback as content: an empty string, stored when image serialization threw, or
          // any malformed text gives a null Image, and the row is still added.
          _tmpImage = try {
            Gson().fromJson<Image?>(_tmp_1, object : TypeToken<Image>() {}.type)
          } catch (e: Exception) {
            null
          }
          val _tmpSourceFile: String?
          if (_stmt.isNull(_columnIndexOfSourceFile)) {
            _tmpSourceFile = null
          } else {
            _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
          }
          val _tmpLevel: Int
          // level is slot 13 in this table and is read with the same toInt narrowing as the other
          // integers.
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          // Positional order follows CategoryEntity's constructor and the categories column list;
          // content and image are passed as parsed objects.
          _item =
              CategoryEntity(_tmpId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpContent,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpParent,_tmpImage,_tmpSourceFile,_tmpLevel,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads every pages row on a read-only connection. author_data is parsed with authorFromJson and
   * content with contentFromJson.
   */
  public override suspend fun getAllPages(): List<PagesEntity> {
    val _sql: String = "SELECT * from pages"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "page_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
        val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
        // author_data exists only in pages; page_details stores the author as two text columns
        // instead, so this reader and getPageDetails map different fields.
        val _columnIndexOfAuthorData: Int = getColumnIndexOrThrow(_stmt, "author_data")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
        val _result: MutableList<PagesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PagesEntity
          val _tmpPageId: String?
          if (_stmt.isNull(_columnIndexOfPageId)) {
            _tmpPageId = null
          } else {
            _tmpPageId = _stmt.getText(_columnIndexOfPageId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpLevel: Int
          _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
          val _tmpAppId: Int
          _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpClientId: Int
          _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpSlug: String?
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpSourceFile: String?
          if (_stmt.isNull(_columnIndexOfSourceFile)) {
            _tmpSourceFile = null
          } else {
            _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
          }
          val _tmpExcerpt: String?
          if (_stmt.isNull(_columnIndexOfExcerpt)) {
            _tmpExcerpt = null
          } else {
            _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpAuthorUserId: Long
          _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
          val _tmpAuthorData: AuthorData?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAuthorData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAuthorData)
          }
          // The pages adapter stores author_data as text in every case: the text null when
          // authorData was null, or an empty string after a Gson failure. authorFromJson decides
          // what those become.
          _tmpAuthorData = __commonTypeConverter.authorFromJson(_tmp)
          val _tmpContent: List<Content>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfContent)
          }
          _tmpContent = __commonTypeConverter.contentFromJson(_tmp_1)
          val _tmpIsFeatured: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          // is_featured was written as 1 or 0; any non-zero value reads as true.
          _tmpIsFeatured = _tmp_2 != 0
          // PagesEntity arguments in the pages column order, with authorData where page_details
          // has two author strings.
          _item =
              PagesEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorData,_tmpContent,_tmpIsFeatured)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Reads every tag with no filter or ordering; getAllTags runs it on a read-only connection.
   */
  private fun getAllTagsAction(_connection: SQLiteConnection): List<TagsEntity> {
    val _sql: String = "SELECT * FROM tags"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfTaxonomy: Int = getColumnIndexOrThrow(_stmt, "taxonomy")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _result: MutableList<TagsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: TagsEntity
        // Text columns use a one-line null check, with the same result as the if/else form in the
        // other readers.
        val _tmpTagId: String? = if (_stmt.isNull(_columnIndexOfTagId)) null else _stmt.getText(_columnIndexOfTagId)
        val _tmpCount: Int
        // count and the three id columns are non-null Ints read through getLong; a NULL there
        // would read as 0.
        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
        val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
        val _tmpSlug: String? = if (_stmt.isNull(_columnIndexOfSlug)) null else _stmt.getText(_columnIndexOfSlug)
        val _tmpTaxonomy: String? = if (_stmt.isNull(_columnIndexOfTaxonomy)) null else _stmt.getText(_columnIndexOfTaxonomy)
        val _tmpDeletedAt: String? = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        val _tmpUpdatedAt: String? = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpCreatedAt: String? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt)
        // TagsEntity arguments in the tags column order: tag_id, four integers, seven nullable
        // texts.
        _item = TagsEntity(_tmpTagId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpDescription,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Finds tags whose name or slug contains searchQuery. The pattern is built in SQL as '%' || ? ||
   * '%', and SQLite's default LIKE ignores ASCII case, so searching news matches a tag named Good
   * News. A % or _ inside searchQuery keeps its wildcard meaning, since no ESCAPE clause is given.
   */
  private fun getAllTagsSearchAction(searchQuery: String?, _connection: SQLiteConnection): List<TagsEntity> {
    val _sql: String = "SELECT * FROM tags WHERE name LIKE '%' || ? || '%' OR slug LIKE '%' || ? || '%'"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null searchQuery binds NULL, which makes the whole pattern NULL, so LIKE matches nothing
      // and the result is empty.
      if (searchQuery == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, searchQuery)
      }
      // The same value is bound a second time for the slug pattern. The two placeholders are
      // independent, so leaving slot 2 unbound would make it NULL and the slug half would match
      // nothing.
      _argIndex = 2
      if (searchQuery == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, searchQuery)
      }
      // Column lookups come after binding. They read the result columns of the prepared statement,
      // which do not depend on the bound values.
      val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfTaxonomy: Int = getColumnIndexOrThrow(_stmt, "taxonomy")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _result: MutableList<TagsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: TagsEntity
        val _tmpTagId: String? = if (_stmt.isNull(_columnIndexOfTagId)) null else _stmt.getText(_columnIndexOfTagId)
        val _tmpCount: Int
        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
        val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
        val _tmpSlug: String? = if (_stmt.isNull(_columnIndexOfSlug)) null else _stmt.getText(_columnIndexOfSlug)
        val _tmpTaxonomy: String? = if (_stmt.isNull(_columnIndexOfTaxonomy)) null else _stmt.getText(_columnIndexOfTaxonomy)
        val _tmpDeletedAt: String? = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        val _tmpUpdatedAt: String? = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpCreatedAt: String? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt)
        _item = TagsEntity(_tmpTagId,_tmpCount,_tmpAppId,_tmpUserId,_tmpClientId,_tmpDescription,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpDeletedAt,_tmpUpdatedAt,_tmpCreatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns posts whose is_bookmarked equals exactly 1. A row holding 0, NULL or 2 is left out, so
   * a post appears here only after updateBookmark or an upsert stored 1. Rows in the bookmarks
   * table play no part in this query.
   */
  private fun getBookmarkPostsAction(_connection: SQLiteConnection): List<PostsEntity> {
    val _sql: String = "SELECT * FROM posts WHERE is_bookmarked = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt, "override_post_master_settings")
      val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
      val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
      val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
      val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
      val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
      val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
      val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
      val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
      val _result: MutableList<PostsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PostsEntity
        // Single-expression null checks, equivalent to the if/else blocks in the other posts
        // readers.
        val _tmpPostId: String? = if (_stmt.isNull(_columnIndexOfPostId)) null else _stmt.getText(_columnIndexOfPostId)
        val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
        val _tmpStatus: String? = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getText(_columnIndexOfStatus)
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String? = if (_stmt.isNull(_columnIndexOfType)) null else _stmt.getText(_columnIndexOfType)
        val _tmpSlug: String? = if (_stmt.isNull(_columnIndexOfSlug)) null else _stmt.getText(_columnIndexOfSlug)
        val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
        val _tmpSourceFile: String? = if (_stmt.isNull(_columnIndexOfSourceFile)) null else _stmt.getText(_columnIndexOfSourceFile)
        val _tmpExcerpt: String? = if (_stmt.isNull(_columnIndexOfExcerpt)) null else _stmt.getText(_columnIndexOfExcerpt)
        val _tmpUpdatedAt: String? = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpCreatedAt: String? = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String? = if (_stmt.isNull(_columnIndexOfAuthorName)) null else _stmt.getText(_columnIndexOfAuthorName)
        val _tmpAuthorProfileImage: String? = if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) null else _stmt.getText(_columnIndexOfAuthorProfileImage)
        val _tmpContentJson: String? = if (_stmt.isNull(_columnIndexOfContent)) null else _stmt.getText(_columnIndexOfContent)
        // content, featured_media, monetization, categories, tags, attributes and attributes_data
        // each go through their own reader; monetization and attributes share listFromJson.
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmpContentJson)
        val _tmpOverridePostMasterSettings: Int
        _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
        val _tmpShowCategories: Int
        _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
        val _tmpShowTags: Int
        _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
        val _tmpShowAuthor: Int
        _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
        val _tmpShowPublishDate: Int
        _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
        val _tmpShowRelatedPosts: Int
        _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
        val _tmpRelatedTo: String? = if (_stmt.isNull(_columnIndexOfRelatedTo)) null else _stmt.getText(_columnIndexOfRelatedTo)
        val _tmpDeletedAt: String? = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        val _tmpFeaturedMediaJson: String? = if (_stmt.isNull(_columnIndexOfFeaturedMedia)) null else _stmt.getText(_columnIndexOfFeaturedMedia)
        val _tmpFeaturedMedia: FeaturedMedia? = __commonTypeConverter.featuredMediaFromJson(_tmpFeaturedMediaJson)
        val _tmpCommentStatus: String? = if (_stmt.isNull(_columnIndexOfCommentStatus)) null else _stmt.getText(_columnIndexOfCommentStatus)
        val _tmpParentId: String? = if (_stmt.isNull(_columnIndexOfParentId)) null else _stmt.getText(_columnIndexOfParentId)
        val _tmpMonetizationJson: String? = if (_stmt.isNull(_columnIndexOfMonetization)) null else _stmt.getText(_columnIndexOfMonetization)
        val _tmpMonetization = __commonTypeConverter.listFromJson(_tmpMonetizationJson)
        val _tmpCategoriesJson: String? = if (_stmt.isNull(_columnIndexOfCategories)) null else _stmt.getText(_columnIndexOfCategories)
        val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmpCategoriesJson)
        val _tmpIsFeaturedValue: Int
        _tmpIsFeaturedValue = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        val _tmpIsFeatured: Boolean
        _tmpIsFeatured = _tmpIsFeaturedValue != 0
        val _tmpPublishedImmediate: Boolean?
        val _tmpPublishedImmediateValue: Int?
        _tmpPublishedImmediateValue = if (_stmt.isNull(_columnIndexOfPublishedImmediate)) null else _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        // Tri-state mapping: NULL stays null, 0 is false, any other number true.
        _tmpPublishedImmediate = _tmpPublishedImmediateValue?.let { it != 0 }
        val _tmpPublishedAt: String? = if (_stmt.isNull(_columnIndexOfPublishedAt)) null else _stmt.getText(_columnIndexOfPublishedAt)
        val _tmpTagsJson: String? = if (_stmt.isNull(_columnIndexOfTags)) null else _stmt.getText(_columnIndexOfTags)
        val _tmpTags = __commonTypeConverter.tagsFromJson(_tmpTagsJson)
        val _tmpAttributesJson: String? = if (_stmt.isNull(_columnIndexOfAttributes)) null else _stmt.getText(_columnIndexOfAttributes)
        val _tmpAttributes = __commonTypeConverter.listFromJson(_tmpAttributesJson)
        val _tmpAttributesDataJson: String? = if (_stmt.isNull(_columnIndexOfAttributesData)) null else _stmt.getText(_columnIndexOfAttributesData)
        val _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmpAttributesDataJson)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        // Positional PostsEntity arguments in the posts column order, ending with the raw
        // is_bookmarked value.
        _item = PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }


    // Runs a bookmarked-posts query, binds its arguments and maps each row to a PostsEntity.
    private fun getBookmarkedPostsAction(
        _sql: String,
        _statementParams: ArrayList<String?>,
        _connection: SQLiteConnection,
    ): List<PostsEntity> {
        // The statement is prepared before the try block, so if prepare itself throws there is
        // nothing to close. Once it exists, the finally block closes it.
        val _stmt = _connection.prepare(_sql)
        // The result list lives outside the try so it can be returned after the statement is
        // closed.
        val _result = ArrayList<PostsEntity>()
        try {
            var _index: Int = 1
            // Parameters bind in list order starting at slot 1, so their count must equal the
            // number of ? in _sql. For ids a, b, c and SQL ending IN (?,?,?), a goes to slot 1, b
            // to 2 and c to 3. A null entry binds SQL NULL, which no IN comparison matches.
            for (_item: String? in _statementParams) {
                if (_item == null) {
                    _stmt.bindNull(_index)
                } else {
                    _stmt.bindText(_index, _item)
                }
                _index++
            }
            // Column positions are resolved after binding and before the first step; any missing
            // column throws before a row is read.
            val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
            val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
            val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
            val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
            val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
            val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt, "override_post_master_settings")
            val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
            val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
            val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
            val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
            val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
            val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
            val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
            val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
            val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
            val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
            val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
            val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
            val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
            val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
            val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
            val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
            val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
            val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
            val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
            // Each step advances to the next matching post, and the loop ends when step returns
            // false. The query has no ORDER BY, so rows are not guaranteed to follow the order of
            // the ids.
            while (_stmt.step()) {
                val _item_1: PostsEntity
                val _tmpPostId: String?
                if (_stmt.isNull(_columnIndexOfPostId)) {
                    _tmpPostId = null
                } else {
                    _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                }
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                }
                val _tmpStatus: String?
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                }
                val _tmpLevel: Int
                _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                val _tmpAppId: Int
                _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
                val _tmpUserId: Int
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                val _tmpClientId: Int
                _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpSlug: String?
                if (_stmt.isNull(_columnIndexOfSlug)) {
                    _tmpSlug = null
                } else {
                    _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpSourceFile: String?
                if (_stmt.isNull(_columnIndexOfSourceFile)) {
                    _tmpSourceFile = null
                } else {
                    _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
                }
                val _tmpExcerpt: String?
                if (_stmt.isNull(_columnIndexOfExcerpt)) {
                    _tmpExcerpt = null
                } else {
                    _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
                }
                val _tmpUpdatedAt: String?
                if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                }
                val _tmpCreatedAt: String?
                if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmpCreatedAt = null
                } else {
                    _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                }
                val _tmpAuthorUserId: Long
                _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
                val _tmpAuthorName: String?
                if (_stmt.isNull(_columnIndexOfAuthorName)) {
                    _tmpAuthorName = null
                } else {
                    _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
                }
                val _tmpAuthorProfileImage: String?
                if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
                    _tmpAuthorProfileImage = null
                } else {
                    _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
                }
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfContent)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfContent)
                }
                // content is parsed with contentFromJson, as in every posts reader.
                val _tmpContent = __commonTypeConverter.contentFromJson(_tmp)
                val _tmpOverridePostMasterSettings: Int
                _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
                val _tmpShowCategories: Int
                _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
                val _tmpShowTags: Int
                _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
                val _tmpShowAuthor: Int
                _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
                val _tmpShowPublishDate: Int
                _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
                val _tmpShowRelatedPosts: Int
                _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
                val _tmpRelatedTo: String?
                if (_stmt.isNull(_columnIndexOfRelatedTo)) {
                    _tmpRelatedTo = null
                } else {
                    _tmpRelatedTo = _stmt.getText(_columnIndexOfRelatedTo)
                }
                val _tmpDeletedAt: String?
                if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                    _tmpDeletedAt = null
                } else {
                    _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                }
                val _tmpFeaturedMedia: FeaturedMedia?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
                }
                _tmpFeaturedMedia = __commonTypeConverter.featuredMediaFromJson(_tmp_1)
                val _tmpCommentStatus: String?
                if (_stmt.isNull(_columnIndexOfCommentStatus)) {
                    _tmpCommentStatus = null
                } else {
                    _tmpCommentStatus = _stmt.getText(_columnIndexOfCommentStatus)
                }
                val _tmpParentId: String?
                if (_stmt.isNull(_columnIndexOfParentId)) {
                    _tmpParentId = null
                } else {
                    _tmpParentId = _stmt.getText(_columnIndexOfParentId)
                }
                // monetization and attributes are declared as List<String>? here and filled by
                // listFromJson.
                val _tmpMonetization: List<String>?
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfMonetization)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
                }
                _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_2)
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfCategories)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfCategories)
                }
                val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_3)
                val _tmpIsFeatured: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
                _tmpIsFeatured = _tmp_4 != 0
                val _tmpPublishedImmediate: Boolean?
                val _tmp_5: Int?
                if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
                }
                _tmpPublishedImmediate = _tmp_5?.let { it != 0 }
                val _tmpPublishedAt: String?
                if (_stmt.isNull(_columnIndexOfPublishedAt)) {
                    _tmpPublishedAt = null
                } else {
                    _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
                }
                val _tmp_6: String?
                if (_stmt.isNull(_columnIndexOfTags)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfTags)
                }
                val _tmpTags = __commonTypeConverter.tagsFromJson(_tmp_6)
                val _tmpAttributes: List<String>?
                val _tmp_7: String?
                if (_stmt.isNull(_columnIndexOfAttributes)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
                }
                _tmpAttributes = __commonTypeConverter.listFromJson(_tmp_7)
                val _tmp_8: String?
                if (_stmt.isNull(_columnIndexOfAttributesData)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
                }
                val _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmp_8)
                val _tmpIsBookmarked: Int?
                if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
                    _tmpIsBookmarked = null
                } else {
                    _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                }
                // PostsEntity arguments in posts column order, split across lines but identical in
                // sequence to the other posts readers.
                _item_1 =
                    PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,
                        _tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,
                        _tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,
                        _tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,
                        _tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,
                        _tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,
                        _tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,
                        _tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,
                        _tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
                _result.add(_item_1)
            }
        } finally {
            _stmt.close()
        }
        // The list is returned after the finally block has closed the statement.
        return _result
    }


  // Reads one page of posts, featured posts first, and maps each row to a PostsEntity.
  private fun queryFeaturedPosts(
    limit: Int,
    offset: Int,
    `connection`: SQLiteConnection,
  ): List<PostsEntity> {
    // Only a stored value of exactly 1 sorts into the featured group. The row converter maps any
    // non-zero value to true, so a row holding 2 comes back with isFeatured true but sorts among
    // the non-featured rows. Within each group the newest rows come first.
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM posts ORDER BY CASE WHEN is_featured=1 THEN 0 ELSE 1 END, created_at DESC LIMIT ? OFFSET ?")
    // Binding and mapping run inside try, so the statement is closed even if a converter throws
    // partway through a row.
    try {
      var _argIndex: Int = 1
      // limit fills slot 1 and offset slot 2. For limit 10 and offset 20, the query skips the
      // first 20 rows of the featured-first order and returns rows 21 to 30. A negative limit
      // removes the upper bound in SQLite.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())
      // Positions depend only on SELECT *, so they are looked up once before the loop rather than
      // per row.
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt,
          "author_profile_image")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt,
          "override_post_master_settings")
      val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
      val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
      val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
      val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
      val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
      val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
      val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
      val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt,
          "published_immediate")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
      val _result: MutableList<PostsEntity> = mutableListOf()
      // Rows arrive in the SQL order and are appended, so the list keeps featured-first,
      // newest-first order.
      while (_stmt.step()) {
        val _item: PostsEntity
        val _tmpPostId: String?
        if (_stmt.isNull(_columnIndexOfPostId)) {
          _tmpPostId = null
        } else {
          _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmp)
        val _tmpOverridePostMasterSettings: Int
        _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
        val _tmpShowCategories: Int
        _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
        val _tmpShowTags: Int
        _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
        val _tmpShowAuthor: Int
        _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
        val _tmpShowPublishDate: Int
        _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
        val _tmpShowRelatedPosts: Int
        _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
        val _tmpRelatedTo: String?
        if (_stmt.isNull(_columnIndexOfRelatedTo)) {
          _tmpRelatedTo = null
        } else {
          _tmpRelatedTo = _stmt.getText(_columnIndexOfRelatedTo)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
        }
        val _tmpFeaturedMedia: FeaturedMedia? = __commonTypeConverter.featuredMediaFromJson(_tmp_1)
        val _tmpCommentStatus: String?
        if (_stmt.isNull(_columnIndexOfCommentStatus)) {
          _tmpCommentStatus = null
        } else {
          _tmpCommentStatus = _stmt.getText(_columnIndexOfCommentStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfMonetization)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
        }
        val _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_3)
        val _tmpIsFeatured: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_4 != 0
        val _tmpPublishedImmediate: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        }
        _tmpPublishedImmediate = _tmp_5?.let { it != 0 }
        val _tmpPublishedAt: String?
        if (_stmt.isNull(_columnIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
        }
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfTags)
        }
        val _tmpTags = __commonTypeConverter.tagsFromJson(_tmp_6)
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.listFromJson(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmp_8)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        _item = PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  // Reads one page of posts, newest first, and maps each row to a PostsEntity.
  private fun queryLatestPosts(
    limit: Int,
    offset: Int,
    `connection`: SQLiteConnection,
  ): List<PostsEntity> {
    // Sorts by created_at descending. created_at is written as text, so the order follows string
    // comparison of the stored values. Rows with a NULL created_at sort last in descending order.
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM posts ORDER BY created_at DESC LIMIT ? OFFSET ?")
    try {
      var _argIndex: Int = 1
      // Same binding as the featured query, slot 1 limit and slot 2 offset: limit 20 with offset 0
      // gives the 20 newest posts, and offset 20 the next 20.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt,
          "author_profile_image")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt,
          "override_post_master_settings")
      val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
      val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
      val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
      val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
      val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
      val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
      val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
      val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt,
          "published_immediate")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
      val _result: MutableList<PostsEntity> = mutableListOf()
      // Each row is mapped with the same field-by-field pattern as the other posts readers and
      // appended in query order.
      while (_stmt.step()) {
        val _item: PostsEntity
        val _tmpPostId: String?
        if (_stmt.isNull(_columnIndexOfPostId)) {
          _tmpPostId = null
        } else {
          _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        // created_at is returned as the stored text, the same text the ORDER BY above compares.
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmp)
        val _tmpOverridePostMasterSettings: Int
        _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
        val _tmpShowCategories: Int
        _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
        val _tmpShowTags: Int
        _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
        val _tmpShowAuthor: Int
        _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
        val _tmpShowPublishDate: Int
        _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
        val _tmpShowRelatedPosts: Int
        _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
        val _tmpRelatedTo: String?
        if (_stmt.isNull(_columnIndexOfRelatedTo)) {
          _tmpRelatedTo = null
        } else {
          _tmpRelatedTo = _stmt.getText(_columnIndexOfRelatedTo)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
        }
        val _tmpFeaturedMedia: FeaturedMedia? = __commonTypeConverter.featuredMediaFromJson(_tmp_1)
        val _tmpCommentStatus: String?
        if (_stmt.isNull(_columnIndexOfCommentStatus)) {
          _tmpCommentStatus = null
        } else {
          _tmpCommentStatus = _stmt.getText(_columnIndexOfCommentStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfMonetization)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
        }
        val _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_3)
        val _tmpIsFeatured: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_4 != 0
        val _tmpPublishedImmediate: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        }
        _tmpPublishedImmediate = _tmp_5?.let { it != 0 }
        val _tmpPublishedAt: String?
        if (_stmt.isNull(_columnIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
        }
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfTags)
        }
        val _tmpTags = __commonTypeConverter.tagsFromJson(_tmp_6)
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.listFromJson(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = __commonTypeConverter.attributesFromJson(_tmp_8)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        // PostsEntity arguments in posts column order.
        _item = PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }


  /**
   * Reads one page of posts, oldest first. In ascending order SQLite sorts NULL before every
   * value, so rows whose created_at is NULL fill the first page.
   */
  private fun getOldestPosts(
    limit: Int,
    offset: Int,
    _connection: SQLiteConnection,
  ): List<PostsEntity> {
    // The SQL differs from queryLatestPosts only in ASC; everything after binding is the same row
    // mapping.
    val _sql: String =
        "SELECT * FROM posts ORDER BY created_at ASC LIMIT ? OFFSET ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // offset counts rows already skipped, so page n of size s uses offset n × s with n starting
      // at 0. The third page of size 10 therefore binds limit 10 and offset 20.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt,
          "author_profile_image")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt,
          "override_post_master_settings")
      val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
      val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
      val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
      val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
      val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
      val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
      val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
      val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
      val _result: MutableList<PostsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PostsEntity
        val _tmpPostId: String?
        if (_stmt.isNull(_columnIndexOfPostId)) {
          _tmpPostId = null
        } else {
          _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmp)
        val _tmpOverridePostMasterSettings: Int
        _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
        val _tmpShowCategories: Int
        _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
        val _tmpShowTags: Int
        _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
        val _tmpShowAuthor: Int
        _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
        val _tmpShowPublishDate: Int
        _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
        val _tmpShowRelatedPosts: Int
        _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
        val _tmpRelatedTo: String?
        if (_stmt.isNull(_columnIndexOfRelatedTo)) {
          _tmpRelatedTo = null
        } else {
          _tmpRelatedTo = _stmt.getText(_columnIndexOfRelatedTo)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfFeaturedMedia)
        }
        val _tmpFeaturedMedia: FeaturedMedia? = __commonTypeConverter.featuredMediaFromJson(_tmp_1)
        val _tmpCommentStatus: String?
        if (_stmt.isNull(_columnIndexOfCommentStatus)) {
          _tmpCommentStatus = null
        } else {
          _tmpCommentStatus = _stmt.getText(_columnIndexOfCommentStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfMonetization)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfMonetization)
        }
        val _tmpMonetization = __commonTypeConverter.listFromJson(_tmp_2)
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = __commonTypeConverter.categoriesFromJson(_tmp_3)
        val _tmpIsFeatured: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_4 != 0
        val _tmpPublishedImmediate: Boolean?
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        }
        // Explicit form of the tri-state mapping used elsewhere: NULL stays null, 0 is false, any
        // other integer true.
        if (_tmp_5 == null) {
          _tmpPublishedImmediate = null
        } else {
          _tmpPublishedImmediate = _tmp_5 != 0
        }
        val _tmpPublishedAt: String?
        if (_stmt.isNull(_columnIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
        }
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfTags)
        }
        val _tmpTags = __commonTypeConverter.tagsFromJson(_tmp_6)
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = __commonTypeConverter.listFromJson(_tmp_7)
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData =
            __commonTypeConverter.attributesFromJson(_tmp_8)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        // PostsEntity arguments in posts column order.
        _item =
            PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads page_details rows whose page_id equals pageId and returns them as a list. An unknown id
   * gives an empty list.
   */
  private fun getPageDetails(pageId: String?, _connection: SQLiteConnection):
      List<PageDetailsEntity> {
    val _sql: String = "SELECT * FROM page_details WHERE page_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null pageId binds NULL, and page_id = NULL never holds, so a null id always returns an
      // empty list.
      if (pageId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, pageId)
      }
      val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "page_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt,
          "author_profile_image")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _result: MutableList<PageDetailsEntity> = mutableListOf()
      // The loop collects every matching row, so the caller gets a list even when it expects a
      // single page.
      while (_stmt.step()) {
        val _item: PageDetailsEntity
        val _tmpPageId: String?
        if (_stmt.isNull(_columnIndexOfPageId)) {
          _tmpPageId = null
        } else {
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfContent)
        }
        // content is parsed with the same contentFromJson used for pages and posts.
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmp)
        val _tmpIsFeatured: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_1 != 0
        // PageDetailsEntity takes author_name and author_profile_image as separate text arguments,
        // in page_details column order.
        _item =
            PageDetailsEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpIsFeatured)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads pages rows with the given page_id; it is the pages-table counterpart of getPageDetails.
   * The result carries author_data parsed by authorFromJson rather than separate author columns.
   */
  private fun getPageDetailsFromPagesTable(pageId: String?, _connection: SQLiteConnection):
      List<PagesEntity> {
    val _sql: String = "SELECT * FROM pages WHERE page_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Null and non-null ids bind as in getPageDetails; a null id yields an empty list.
      if (pageId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, pageId)
      }
      val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_stmt, "page_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorData: Int = getColumnIndexOrThrow(_stmt, "author_data")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _result: MutableList<PagesEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PagesEntity
        val _tmpPageId: String?
        if (_stmt.isNull(_columnIndexOfPageId)) {
          _tmpPageId = null
        } else {
          _tmpPageId = _stmt.getText(_columnIndexOfPageId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfAuthorData)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfAuthorData)
        }
        val _tmpAuthorData: AuthorData? = __commonTypeConverter.authorFromJson(_tmp)
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpContent = __commonTypeConverter.contentFromJson(_tmp_1)
        val _tmpIsFeatured: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_2 != 0
        // PagesEntity arguments in pages column order, with authorData in place of the two author
        // text fields.
        _item =
            PagesEntity(_tmpPageId,_tmpTitle,_tmpStatus,_tmpParentId,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorData,_tmpContent,_tmpIsFeatured)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }


  /**
   * Reads post_details rows for one postId. The table has no is_bookmarked column, so the result
   * carries no bookmark state; that lives in posts and in the bookmarks table.
   */
  private fun readPostDetailsByPostId(postId: String?, connection: SQLiteConnection): List<PostDetailsEntity> {
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM post_details WHERE post_id = ?")
    try {
      var _argIndex: Int = 1
      // A null postId binds NULL, which post_id = ? never matches, so the list comes back empty.
      if (postId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, postId)
      }
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt, "override_post_master_settings")
      val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
      val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
      val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
      val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
      val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
      val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
      val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
      val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _result: MutableList<PostDetailsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PostDetailsEntity
        val _tmpPostId: String?
        if (_stmt.isNull(_columnIndexOfPostId)) {
          _tmpPostId = null
        } else {
          _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfContent)
        }
        // CommonTypeConverter is referenced directly here. It is the same object the
        // __commonTypeConverter field holds, so the parse matches the other readers.
        val _tmpContent = CommonTypeConverter.contentFromJson(_tmp)
        val _tmpOverridePostMasterSettings: Int
        _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
        val _tmpShowCategories: Int
        _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
        val _tmpShowTags: Int
        _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
        val _tmpShowAuthor: Int
        _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
        val _tmpShowPublishDate: Int
        _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
        val _tmpShowRelatedPosts: Int
        _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
        val _tmpRelatedTo: String?
        if (_stmt.isNull(_columnIndexOfRelatedTo)) {
          _tmpRelatedTo = null
        } else {
          _tmpRelatedTo = _stmt.getText(_columnIndexOfRelatedTo)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmpFeaturedMedia: FeaturedMedia?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfFeaturedMedia)
        }
        _tmpFeaturedMedia = CommonTypeConverter.featuredMediaFromJson(_tmp_2)
        val _tmpCommentStatus: String?
        if (_stmt.isNull(_columnIndexOfCommentStatus)) {
          _tmpCommentStatus = null
        } else {
          _tmpCommentStatus = _stmt.getText(_columnIndexOfCommentStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfMonetization)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfMonetization)
        }
        // monetization and attributes use listFromJson, categories uses categoriesFromJson, tags
        // uses tagsFromJson and attributes_data uses attributesFromJson: the same pairing as the
        // posts readers.
        val _tmpMonetization = CommonTypeConverter.listFromJson(_tmp_4)
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = CommonTypeConverter.categoriesFromJson(_tmp_6)
        val _tmpIsFeatured: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_8 != 0
        val _tmpPublishedImmediate: Boolean?
        val _tmp_9: Int?
        if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        }
        _tmpPublishedImmediate = _tmp_9?.let { it != 0 }
        val _tmpPublishedAt: String?
        if (_stmt.isNull(_columnIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
        }
        val _tmp_10: String?
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfTags)
        }
        val _tmpTags = CommonTypeConverter.tagsFromJson(_tmp_10)
        val _tmp_12: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = CommonTypeConverter.listFromJson(_tmp_12)
        val _tmp_14: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = CommonTypeConverter.attributesFromJson(_tmp_14)
        // PostDetailsEntity takes 37 arguments, the posts order without is_bookmarked.
        _item =
            PostDetailsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads posts rows for one postId, including is_bookmarked; getPostDetailsFromPostsTable runs it
   * on a read-only connection.
   */
  private fun readPostFromPostsTable(postId: String?, connection: SQLiteConnection): List<PostsEntity> {
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM posts WHERE post_id = ?")
    try {
      var _argIndex: Int = 1
      if (postId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, postId)
      }
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "post_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
      val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "client_id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfSourceFile: Int = getColumnIndexOrThrow(_stmt, "source_file")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfAuthorUserId: Int = getColumnIndexOrThrow(_stmt, "author_user_id")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "author_name")
      val _columnIndexOfAuthorProfileImage: Int = getColumnIndexOrThrow(_stmt, "author_profile_image")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfOverridePostMasterSettings: Int = getColumnIndexOrThrow(_stmt, "override_post_master_settings")
      val _columnIndexOfShowCategories: Int = getColumnIndexOrThrow(_stmt, "show_categories")
      val _columnIndexOfShowTags: Int = getColumnIndexOrThrow(_stmt, "show_tags")
      val _columnIndexOfShowAuthor: Int = getColumnIndexOrThrow(_stmt, "show_author")
      val _columnIndexOfShowPublishDate: Int = getColumnIndexOrThrow(_stmt, "show_publish_date")
      val _columnIndexOfShowRelatedPosts: Int = getColumnIndexOrThrow(_stmt, "show_related_posts")
      val _columnIndexOfRelatedTo: Int = getColumnIndexOrThrow(_stmt, "related_to")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deleted_at")
      val _columnIndexOfFeaturedMedia: Int = getColumnIndexOrThrow(_stmt, "featured_media")
      val _columnIndexOfCommentStatus: Int = getColumnIndexOrThrow(_stmt, "comment_status")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfMonetization: Int = getColumnIndexOrThrow(_stmt, "monetization")
      val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
      val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "is_featured")
      val _columnIndexOfPublishedImmediate: Int = getColumnIndexOrThrow(_stmt, "published_immediate")
      val _columnIndexOfPublishedAt: Int = getColumnIndexOrThrow(_stmt, "published_at")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
      val _columnIndexOfAttributesData: Int = getColumnIndexOrThrow(_stmt, "attributes_data")
      val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
      val _result: MutableList<PostsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PostsEntity
        val _tmpPostId: String?
        if (_stmt.isNull(_columnIndexOfPostId)) {
          _tmpPostId = null
        } else {
          _tmpPostId = _stmt.getText(_columnIndexOfPostId)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpLevel: Int
        _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
        val _tmpAppId: Int
        _tmpAppId = _stmt.getLong(_columnIndexOfAppId).toInt()
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpClientId: Int
        _tmpClientId = _stmt.getLong(_columnIndexOfClientId).toInt()
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpSlug: String?
        if (_stmt.isNull(_columnIndexOfSlug)) {
          _tmpSlug = null
        } else {
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpSourceFile: String?
        if (_stmt.isNull(_columnIndexOfSourceFile)) {
          _tmpSourceFile = null
        } else {
          _tmpSourceFile = _stmt.getText(_columnIndexOfSourceFile)
        }
        val _tmpExcerpt: String?
        if (_stmt.isNull(_columnIndexOfExcerpt)) {
          _tmpExcerpt = null
        } else {
          _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpAuthorUserId: Long
        _tmpAuthorUserId = _stmt.getLong(_columnIndexOfAuthorUserId)
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpAuthorProfileImage: String?
        if (_stmt.isNull(_columnIndexOfAuthorProfileImage)) {
          _tmpAuthorProfileImage = null
        } else {
          _tmpAuthorProfileImage = _stmt.getText(_columnIndexOfAuthorProfileImage)
        }
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpContent = CommonTypeConverter.contentFromJson(_tmp)
        val _tmpOverridePostMasterSettings: Int
        _tmpOverridePostMasterSettings = _stmt.getLong(_columnIndexOfOverridePostMasterSettings).toInt()
        val _tmpShowCategories: Int
        _tmpShowCategories = _stmt.getLong(_columnIndexOfShowCategories).toInt()
        val _tmpShowTags: Int
        _tmpShowTags = _stmt.getLong(_columnIndexOfShowTags).toInt()
        val _tmpShowAuthor: Int
        _tmpShowAuthor = _stmt.getLong(_columnIndexOfShowAuthor).toInt()
        val _tmpShowPublishDate: Int
        _tmpShowPublishDate = _stmt.getLong(_columnIndexOfShowPublishDate).toInt()
        val _tmpShowRelatedPosts: Int
        _tmpShowRelatedPosts = _stmt.getLong(_columnIndexOfShowRelatedPosts).toInt()
        val _tmpRelatedTo: String?
        if (_stmt.isNull(_columnIndexOfRelatedTo)) {
          _tmpRelatedTo = null
        } else {
          _tmpRelatedTo = _stmt.getText(_columnIndexOfRelatedTo)
        }
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        val _tmpFeaturedMedia: FeaturedMedia?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfFeaturedMedia)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfFeaturedMedia)
        }
        _tmpFeaturedMedia = CommonTypeConverter.featuredMediaFromJson(_tmp_2)
        val _tmpCommentStatus: String?
        if (_stmt.isNull(_columnIndexOfCommentStatus)) {
          _tmpCommentStatus = null
        } else {
          _tmpCommentStatus = _stmt.getText(_columnIndexOfCommentStatus)
        }
        val _tmpParentId: String?
        if (_stmt.isNull(_columnIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
        }
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfMonetization)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfMonetization)
        }
        val _tmpMonetization = CommonTypeConverter.listFromJson(_tmp_4)
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfCategories)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfCategories)
        }
        val _tmpCategories = CommonTypeConverter.categoriesFromJson(_tmp_6)
        val _tmpIsFeatured: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
        _tmpIsFeatured = _tmp_8 != 0
        val _tmpPublishedImmediate: Boolean?
        val _tmp_9: Int?
        if (_stmt.isNull(_columnIndexOfPublishedImmediate)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getLong(_columnIndexOfPublishedImmediate).toInt()
        }
        _tmpPublishedImmediate = _tmp_9?.let { it != 0 }
        val _tmpPublishedAt: String?
        if (_stmt.isNull(_columnIndexOfPublishedAt)) {
          _tmpPublishedAt = null
        } else {
          _tmpPublishedAt = _stmt.getText(_columnIndexOfPublishedAt)
        }
        val _tmp_10: String?
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfTags)
        }
        val _tmpTags = CommonTypeConverter.tagsFromJson(_tmp_10)
        val _tmp_12: String?
        if (_stmt.isNull(_columnIndexOfAttributes)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfAttributes)
        }
        val _tmpAttributes = CommonTypeConverter.listFromJson(_tmp_12)
        val _tmp_14: String?
        if (_stmt.isNull(_columnIndexOfAttributesData)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _stmt.getText(_columnIndexOfAttributesData)
        }
        val _tmpAttributesData = CommonTypeConverter.attributesFromJson(_tmp_14)
        val _tmpIsBookmarked: Int?
        if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
          _tmpIsBookmarked = null
        } else {
          _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        }
        // PostsEntity arguments in posts column order.
        _item =
            PostsEntity(_tmpPostId,_tmpTitle,_tmpStatus,_tmpLevel,_tmpAppId,_tmpUserId,_tmpClientId,_tmpType,_tmpSlug,_tmpDescription,_tmpSourceFile,_tmpExcerpt,_tmpUpdatedAt,_tmpCreatedAt,_tmpAuthorUserId,_tmpAuthorName,_tmpAuthorProfileImage,_tmpContent,_tmpOverridePostMasterSettings,_tmpShowCategories,_tmpShowTags,_tmpShowAuthor,_tmpShowPublishDate,_tmpShowRelatedPosts,_tmpRelatedTo,_tmpDeletedAt,_tmpFeaturedMedia,_tmpCommentStatus,_tmpParentId,_tmpMonetization,_tmpCategories,_tmpIsFeatured,_tmpPublishedImmediate,_tmpPublishedAt,_tmpTags,_tmpAttributes,_tmpAttributesData,_tmpIsBookmarked)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads a post from posts by id on a read-only connection. id is non-null here, so the helper
   * binds text, and an unknown id yields an empty list.
   */
  public override suspend fun getPostDetailsFromPostsTable(id: String): List<PostsEntity> = performSuspending(__db, true, false) { readPostFromPostsTable(id, it) }

  /**
   * Reads post_details rows for id; the list is empty when the post exists only in posts.
   */
  public override suspend fun getPostDetails(id: String): List<PostDetailsEntity> = performSuspending(__db, true, false) { readPostDetailsByPostId(id, it) }

  /**
   * Reads a page from pages by id on a read-only connection; the private overload with a
   * connection parameter does the work.
   */
  public override suspend fun getPageDetailsFromPagesTable(id: String): List<PagesEntity> = performSuspending(__db, true, false) { getPageDetailsFromPagesTable(id, it) }

  /**
   * Reads a page from page_details by id. This public method and the private helper share a name
   * and are told apart by their parameter lists.
   */
  public override suspend fun getPageDetails(id: String): List<PageDetailsEntity> = performSuspending(__db, true, false) { getPageDetails(id, it) }

  /**
   * Clears the pages table inside a write transaction; page_details and the other tables are not
   * affected.
   */
  public override suspend fun deleteAllPages(): Unit = performSuspending(__db, false, true) { lambdaDeleteAllPages(it) }

  /**
   * Posts flagged with is_bookmarked = 1, read on a read-only connection without a transaction.
   */
  public override suspend fun getBookmarkPosts(): List<PostsEntity> = performSuspending(__db, true, false) { getBookmarkPostsAction(it) }

  /**
   * Fetches posts whose post_id is in id. The SQL gets one placeholder per id, so three ids
   * produce IN (?,?,?). The list is copied into an ArrayList<String?> to match the helper's
   * parameter type. Ids with no row are simply missing from the result.
   */
  public override suspend fun getBookmarkedPosts(id: ArrayList<String>): List<PostsEntity> = performSuspending(__db, true, false) {
    getBookmarkedPostsAction("SELECT * FROM posts WHERE post_id IN (${placeholders(id)})", ArrayList(id), it)
  }

  /**
   * Sets is_bookmarked to isAdded for every post in id, in one write transaction. isAdded is bound
   * first, then the ids: for isAdded 1 and ids p1, p2 the statement ends IN (?,?), with slot 1
   * holding 1, slot 2 p1 and slot 3 p2. Only posts changes; the bookmarks table does not.
   */
  public override suspend fun updateBookmark(id: ArrayList<String>, isAdded: Int): Unit = performSuspending(__db, false, true) {
    execute(it, "UPDATE posts SET is_bookmarked = ? WHERE post_id IN (${placeholders(id)})", listOf(isAdded) + id)
  }

  /**
   * Deletes the given post ids from the bookmarks table by delegating to removeBookmark; no
   * is_bookmarked flag in posts is changed.
   */
  public override suspend fun updateBookmarkInBookmarksTable(id: ArrayList<String>): Unit = removeBookmark(id)

  /**
   * Deletes the bookmark rows for the ids in one write transaction. Ids without a row are ignored,
   * since the DELETE simply matches nothing for them.
   */
  public override suspend fun removeBookmark(id: ArrayList<String>): Unit = performSuspending(__db, false, true) {
    // For a single id p1 the statement is DELETE FROM bookmarks WHERE post_id IN (?), with p1
    // bound as text in slot 1.
    execute(it, "DELETE FROM bookmarks WHERE post_id IN (${placeholders(id)})", id)
  }

  /**
   * Newest-first page of posts on a read-only connection.
   */
  public override suspend fun getLatestPosts(limit: Int, offset: Int): List<PostsEntity> = performSuspending(__db, true, false) { queryLatestPosts(limit, offset, it) }

  /**
   * Featured-first page of posts on a read-only connection.
   */
  public override suspend fun getFeaturedPosts(limit: Int, offset: Int): List<PostsEntity> = performSuspending(__db, true, false) { queryFeaturedPosts(limit, offset, it) }

  /**
   * Oldest-first page of posts; the private overload that takes a connection does the reading.
   */
  public override suspend fun getOldestPosts(limit: Int, offset: Int): List<PostsEntity> = performSuspending(__db, true, false) { getOldestPosts(limit, offset, it) }

  /**
   * Runs a caller-built query and returns PostsEntity rows. It blocks the calling thread through
   * performBlocking, read-only and without a transaction. Because the caller chooses the SQL, rows
   * are mapped with the lenient converter, which defaults any column the query did not select.
   */
  public override fun getPostsByFilters(query: SupportSQLiteQuery): List<PostsEntity> {
    // Copies the SQL text and its bound arguments out of the SupportSQLiteQuery into a raw query
    // whose binding function can be replayed on a driver statement.
    val _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
      try {
        // Applies the caller's arguments to the prepared statement before the first step. A
        // placeholder left unbound is treated by SQLite as NULL.
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<PostsEntity> = mutableListOf()
        while (_stmt.step()) {
          // Each stepped row is converted on its own, and the converter resolves column positions
          // again for every row.
          _result.add(__entityStatementConverter_comElderoEntityPostsEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts posts on a read-only connection. count(*) produces one row even for an empty table,
   * which reads 0. The 64-bit count is narrowed with toInt.
   */
  public override suspend fun getPostsTotalCount(): Int = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT count(*) FROM posts")
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unfiltered list of tags on a read-only connection.
   */
  public override suspend fun getAllTags(): List<TagsEntity> = performSuspending(__db, true, false) { getAllTagsAction(it) }

  /**
   * Tags whose name or slug contains searchValue, with no paging. searchValue is non-null here, so
   * an empty string matches every tag.
   */
  public override suspend fun getAllTagsSearch(searchValue: String): List<TagsEntity> = performSuspending(__db, true, false) { getAllTagsSearchAction(searchValue, it) }

  /**
   * One page of the tags whose name or slug contains the search text. A null search text matches
   * nothing, an empty one every tag.
   */
  public override suspend fun getTags(limit: Int, offset: Int, searchValue: String?): List<TagsEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM tags WHERE (name LIKE '%' || ? || '%' OR slug LIKE '%' || ? || '%') LIMIT ? OFFSET ?")
    // Binding and row mapping run inside try so the statement closes even if a lookup throws.
    try {
      // Slots 1 and 2 take the search text for the name and slug patterns; slots 3 and 4 follow
      // with limit and offset.
      if (searchValue == null) { _stmt.bindNull(1); _stmt.bindNull(2) } else { _stmt.bindText(1, searchValue); _stmt.bindText(2, searchValue) }
      // limit 25 with offset 50 returns matching tags 51 to 75. No ORDER BY is given, so which
      // tags fall on each page follows SQLite's scan order.
      _stmt.bindLong(3, limit.toLong())
      _stmt.bindLong(4, offset.toLong())
      val _result: MutableList<TagsEntity> = mutableListOf()
      // text looks up the column by name each time it is called, so every row repeats twelve
      // lookups. A NULL gives null; otherwise it returns the stored text.
      fun text(name: String) = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
      // int reads through getLong without a NULL check and narrows to Int, so a NULL would read as
      // 0.
      fun int(name: String) = _stmt.getLong(getColumnIndexOrThrow(_stmt, name)).toInt()
      while (_stmt.step()) {
        // Arguments follow TagsEntity's constructor order: tag_id, four integers, then seven
        // nullable texts.
        _result.add(TagsEntity(text("tag_id"), int("count"), int("app_id"), int("user_id"), int("client_id"), text("description"), text("name"), text("slug"), text("taxonomy"), text("deleted_at"), text("updated_at"), text("created_at")))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * All attribute rows on a read-only connection; an unparseable values column becomes an empty
   * list for that row only.
   */
  public override suspend fun getAllAttributes(): List<AttributesEntity> = performSuspending(__db, true, false) { lambdaGetAllAttributes(it) }

  /**
   * Produces one ? per id, joined by commas. Three ids a, b, c give ?,?,?, and an empty list gives
   * an empty string, leaving nothing inside the IN parentheses.
   */
  private fun placeholders(ids: List<String>): String = ids.joinToString(",") { "?" }

  /** Runs one write statement; the arguments are bound in order, numbers as integers. */
  private fun execute(connection: SQLiteConnection, sql: String, args: List<Any>) {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      // Int arguments bind as integers and everything else as text via toString, at slot i + 1
      // because slots start at 1. For the arguments 1, p1, p2, slot 1 gets the integer 1, and
      // slots 2 and 3 get the texts p1 and p2.
      args.forEachIndexed { i, arg -> if (arg is Int) _stmt.bindLong(i + 1, arg.toLong()) else _stmt.bindText(i + 1, arg.toString()) }
      // A write statement produces no rows, so one step runs it to completion.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
