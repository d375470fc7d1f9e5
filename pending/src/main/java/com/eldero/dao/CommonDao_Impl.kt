package com.eldero.dao

import app.core2.JsonConverter
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.google.gson.Gson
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
import com.eldero.network.response.Image
import com.eldero.network.response.Values

/**
 * Each table gets one upsert adapter. The insert half runs first, and the update half runs only
 * when the insert hits a primary-key or unique conflict. Every bind index below must line up with
 * the column position in its query text.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "FunctionName", "INAPPLICABLE_JVM_NAME", "LocalVariableName", "LocalVariableName", "LocalVariableName")
public class CommonDao_Impl(
  database: RoomDatabase,
) : CommonDao {
  /**
   * Kept for the write methods, which open their transactions through it.
   */
  private val __db: RoomDatabase

  private val __upsertAdapterOfPagesEntity: EntityUpsertAdapter<PagesEntity>

  private val __upsertAdapterOfPageDetailsEntity: EntityUpsertAdapter<PageDetailsEntity>

  private val __upsertAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity>

  private val __upsertAdapterOfTagsEntity: EntityUpsertAdapter<TagsEntity>

  private val __upsertAdapterOfPostDetailsEntity: EntityUpsertAdapter<PostDetailsEntity>

  private val __upsertAdapterOfPostsEntity: EntityUpsertAdapter<PostsEntity>

  private val __upsertAdapterOfAttributesEntity: EntityUpsertAdapter<AttributesEntity>

  private val __upsertAdapterOfBookmarkEntity: EntityUpsertAdapter<BookmarkEntity>

  /**
   * One JsonConverter instance serves every adapter in this DAO. The listToJson variants are not
   * interchangeable, because each is paired with a particular column below.
   */
  private val __commonTypeConverter: JsonConverter = JsonConverter()
  init {
    this.__db = database
    this.__upsertAdapterOfPagesEntity = EntityUpsertAdapter<PagesEntity>(object : EntityInsertAdapter<PagesEntity>() {
      // There are 19 placeholders, one per column listed. Binding fewer would leave the extra ones
      // as NULL, and binding an index past 19 fails.
      protected override fun createQuery(): String = "INSERT INTO `pages` (`page_id`,`title`,`status`,`parent_id`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_data`,`content`,`is_featured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PagesEntity) {
        // This null check mirrors the nullable property. A null page_id is stored as NULL, and
        // that row can never be found again by key.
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
        // Int properties are widened to Long for bindLong. This is lossless, so every Int value
        // stores exactly. For example, level 3 is stored as 3L.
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
        // authorUserId is bound as an integer, while author_data in slot 17 holds the serialized
        // author object.
        statement.bindLong(16, entity.authorUserId.toLong())
        val _tmp: AuthorData = entity.authorData
        // If Gson throws while serializing authorData, the column receives an empty string instead
        // of JSON. Whatever reads author_data back must cope with "" as well as a JSON object.
        val _tmp_1: String = try {
          Gson().toJson(_tmp)
        } catch (e: Exception) {
          ""
        }
        statement.bindText(17, _tmp_1)
        // content goes through the shared JsonConverter, not Gson. Its text form has to match what
        // the read side parses for this column.
        statement.bindText(18, __commonTypeConverter.listToJson3(entity.content))
        // isFeatured is a plain Boolean, stored as 1 for true and 0 for false. SQLite has no
        // boolean type.
        val _tmp_2: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
      }
    }
    , object : EntityDeleteOrUpdateAdapter<PagesEntity>() {
      // The update statement has 20 placeholders. Slots 1 to 19 follow the insert order and slot
      // 20 is the WHERE key. page_id is also rewritten to its own value in SET, so the row keeps
      // its key.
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
        statement.bindLong(16, entity.authorUserId.toLong())
        val _tmp: AuthorData = entity.authorData
        val _tmp_1: String = try {
          Gson().toJson(_tmp)
        } catch (e: Exception) {
          ""
        }
        statement.bindText(17, _tmp_1)
        statement.bindText(18, __commonTypeConverter.listToJson3(entity.content))
        // This must use the same 1/0 encoding as the insert, or rows written by update would read
        // back differently.
        val _tmp_2: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
        // The key is bound a second time for the WHERE clause. When page_id is null, the SQL
        // comparison `page_id = NULL` is never true, so the update matches no row.
        if (entity.page_id == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, entity.page_id)
        }
      }
    }
    )
    this.__upsertAdapterOfPageDetailsEntity = EntityUpsertAdapter<PageDetailsEntity>(object : EntityInsertAdapter<PageDetailsEntity>() {
      // page_details stores author_name and author_profile_image as separate nullable text columns
      // in slots 17 and 18, where pages has a single author_data JSON column.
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
        statement.bindLong(16, entity.authorUserId.toLong())
        // authorName and authorProfileImage are nullable and become SQL NULL when absent.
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
        statement.bindText(19, __commonTypeConverter.listToJson3(entity.content))
        // true→1, false→0.
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(20, _tmp.toLong())
      }
    }
    , object : EntityDeleteOrUpdateAdapter<PageDetailsEntity>() {
      // There are 21 placeholders: 20 SET columns in insert order, then page_id again for the
      // WHERE clause.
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
        statement.bindLong(16, entity.authorUserId.toLong())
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
        statement.bindText(19, __commonTypeConverter.listToJson3(entity.content))
        // The same 1/0 encoding is used in the update path.
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        // This WHERE key must carry the same value as slot 1, or the update would match no row or
        // a different one.
        if (entity.page_id == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, entity.page_id)
        }
      }
    }
    )
    this.__upsertAdapterOfCategoryEntity = EntityUpsertAdapter<CategoryEntity>(object : EntityInsertAdapter<CategoryEntity>() {
      // There are 16 columns. content and image hold JSON, and the rest are plain text or
      // integers.
      protected override fun createQuery(): String = "INSERT INTO `categories` (`id`,`count`,`app_id`,`user_id`,`client_id`,`content`,`name`,`slug`,`taxonomy`,`parent`,`image`,`source_file`,`level`,`deleted_at`,`updated_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
        // count and the three id columns are non-null Ints, so they are never bound as NULL.
        statement.bindLong(2, entity.count.toLong())
        statement.bindLong(3, entity.appId.toLong())
        statement.bindLong(4, entity.userId.toLong())
        statement.bindLong(5, entity.clientId.toLong())
        // content is non-null by type, so it is always serialized and never bound as NULL.
        val _tmp: Content = entity.content
        // This Gson call has no try/catch, unlike the image column below. A throw here aborts the
        // bind, and through the enclosing transaction the whole insertOrUpdateCategories batch.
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
        // image is non-null by type, but it can still become "" if serialization fails.
        val _tmp_2: Image = entity.image
        // A serialization failure for image stores "" rather than failing the row. Here content
        // and image fail in different ways on the same row.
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
      }
    }
    , object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
      // Slot 17 is the WHERE id. The categories key column is named id, not category_id, so the
      // key name differs from the other tables.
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
        val _tmp: Content = entity.content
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
        val _tmp_2: Image = entity.image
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
        // When id is null, the WHERE clause matches nothing and the conflicting row stays as it
        // was.
        if (entity.id == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, entity.id)
        }
      }
    }
    )
    this.__upsertAdapterOfTagsEntity = EntityUpsertAdapter<TagsEntity>(object : EntityInsertAdapter<TagsEntity>() {
      // tags has 12 columns and uses plain text and integers only, so no JSON conversion is
      // involved.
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
      // The tags key column is tag_id. The update has 13 placeholders, and the last one repeats
      // the key.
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
        // This repeats tagId for the WHERE clause. It must stay in step with slot 1.
        if (entity.tagId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.tagId)
        }
      }
    }
    )
    this.__upsertAdapterOfPostDetailsEntity = EntityUpsertAdapter<PostDetailsEntity>(object : EntityInsertAdapter<PostDetailsEntity>() {
      // post_details has 37 columns, the posts layout without is_bookmarked. The slot numbers
      // below follow that order exactly.
      protected override fun createQuery(): String = "INSERT INTO `post_details` (`post_id`,`title`,`status`,`level`,`app_id`,`user_id`,`client_id`,`type`,`slug`,`description`,`source_file`,`excerpt`,`updated_at`,`created_at`,`author_user_id`,`author_name`,`author_profile_image`,`content`,`override_post_master_settings`,`show_categories`,`show_tags`,`show_author`,`show_publish_date`,`show_related_posts`,`related_to`,`deleted_at`,`featured_media`,`comment_status`,`parent_id`,`monetization`,`categories`,`is_featured`,`published_immediate`,`published_at`,`tags`,`attributes`,`attributes_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PostDetailsEntity) {
        // postId is the conflict key for the upsert. If it is null, the update half can never
        // target the row.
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
        statement.bindLong(15, entity.authorUserId.toLong())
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
        // content for posts uses listToJson3, the same converter as pages and page_details.
        statement.bindText(18, __commonTypeConverter.listToJson3(entity.content))
        // The display settings in slots 19 to 24 are bound as integers as they are. They are not
        // converted from Boolean here.
        statement.bindLong(19, entity.overridePostMasterSettings.toLong())
        statement.bindLong(20, entity.showCategories.toLong())
        statement.bindLong(21, entity.showTags.toLong())
        statement.bindLong(22, entity.showAuthor.toLong())
        statement.bindLong(23, entity.showPublishDate.toLong())
        // The property is showRelatedPost, but it maps to the column show_related_posts.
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
        // featured_media is written through its own converter method. Any change to it also
        // changes how existing rows in posts, post_details and bookmarks are read.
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
        // monetization and attributes (slot 36) both go through listToJson5, while categories,
        // tags and attributesData each use a different variant. Swapping variants changes the
        // stored text.
        statement.bindText(30, __commonTypeConverter.listToJson5(entity.monetization))
        statement.bindText(31, __commonTypeConverter.listToJson2(entity.categories))
        // The featured flag is stored as 0/1 in slot 32.
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        // publishedImmediate has three states: true becomes 1, false becomes 0, and null becomes
        // SQL NULL. This differs from isFeatured just above, which is never null and always stores
        // 0 or 1.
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
        statement.bindText(35, __commonTypeConverter.listToJson4(entity.tags))
        // attributes shares listToJson5 with monetization. attributesData in slot 37 uses plain
        // listToJson.
        statement.bindText(36, __commonTypeConverter.listToJson5(entity.attributes))
        statement.bindText(37, __commonTypeConverter.listToJson(entity.attributesData))
      }
    }
    , object : EntityDeleteOrUpdateAdapter<PostDetailsEntity>() {
      // The update has 38 placeholders: 37 SET columns in the same order as the insert, then
      // post_id for the WHERE clause.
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
        statement.bindLong(15, entity.authorUserId.toLong())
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
        statement.bindText(18, __commonTypeConverter.listToJson3(entity.content))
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
        statement.bindText(30, __commonTypeConverter.listToJson5(entity.monetization))
        statement.bindText(31, __commonTypeConverter.listToJson2(entity.categories))
        // The same 0/1 encoding is used as in the insert.
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        // This is the same three-state mapping as the insert: true→1, false→0, null→NULL.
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
        statement.bindText(35, __commonTypeConverter.listToJson4(entity.tags))
        statement.bindText(36, __commonTypeConverter.listToJson5(entity.attributes))
        statement.bindText(37, __commonTypeConverter.listToJson(entity.attributesData))
        // This is the WHERE key in slot 38. If a column is added, this index has to move up by
        // one.
        if (entity.postId == null) {
          statement.bindNull(38)
        } else {
          statement.bindText(38, entity.postId)
        }
      }
    }
    )
    this.__upsertAdapterOfPostsEntity = EntityUpsertAdapter<PostsEntity>(object : EntityInsertAdapter<PostsEntity>() {
      // posts has 38 columns. Slot 38 is is_bookmarked, which post_details lacks.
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
        statement.bindLong(15, entity.authorUserId.toLong())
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
        statement.bindText(18, __commonTypeConverter.listToJson3(entity.content))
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
        statement.bindText(30, __commonTypeConverter.listToJson5(entity.monetization))
        statement.bindText(31, __commonTypeConverter.listToJson2(entity.categories))
        // The featured flag is stored as 1 or 0.
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        // true→1, false→0, and null is stored as NULL rather than 0.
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
        statement.bindText(35, __commonTypeConverter.listToJson4(entity.tags))
        statement.bindText(36, __commonTypeConverter.listToJson5(entity.attributes))
        statement.bindText(37, __commonTypeConverter.listToJson(entity.attributesData))
        // A null isBookmarked is stored as SQL NULL, which is kept separate from 0. Non-null
        // values are converted with toInt() and then widened to Long.
        val _tmp_2: Int? = entity.isBookmarked?.let { it.toInt() }
        if (_tmp_2 == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmp_2.toLong())
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<PostsEntity>() {
      // posts has 38 columns, one more than post_details because of is_bookmarked, so the WHERE
      // key sits in slot 39.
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
        statement.bindLong(15, entity.authorUserId.toLong())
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
        statement.bindText(18, __commonTypeConverter.listToJson3(entity.content))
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
        statement.bindText(30, __commonTypeConverter.listToJson5(entity.monetization))
        statement.bindText(31, __commonTypeConverter.listToJson2(entity.categories))
        // The same 1/0 encoding is used in the update.
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        // This matches the insert mapping, so a null flag stays NULL after an update.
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
        statement.bindText(35, __commonTypeConverter.listToJson4(entity.tags))
        statement.bindText(36, __commonTypeConverter.listToJson5(entity.attributes))
        statement.bindText(37, __commonTypeConverter.listToJson(entity.attributesData))
        // This is the same nullable bookmark mapping as the insert. The three states (null, and
        // the toInt values) survive a round trip.
        val _tmp_2: Int? = entity.isBookmarked?.let { it.toInt() }
        if (_tmp_2 == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmp_2.toLong())
        }
        // This is the WHERE key in slot 39. It matches no row when postId is null.
        if (entity.postId == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, entity.postId)
        }
      }
    }
    )
    this.__upsertAdapterOfAttributesEntity = EntityUpsertAdapter<AttributesEntity>(object : EntityInsertAdapter<AttributesEntity>() {
      // There are four columns: the key, two nullable texts, and values as a Gson JSON array.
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
        // An empty values list serializes to "[]", not to NULL.
        val _tmp: List<Values> = entity.values
        // values is serialized without a guard, so a Gson exception ends the whole insertFilters
        // batch. A fresh Gson is built on every bind, so no serializer state is carried between
        // rows.
        val _tmp_1: String = Gson().toJson(_tmp)
        statement.bindText(4, _tmp_1)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<AttributesEntity>() {
      // The column `values` is quoted in backticks in both statements. The attributeId property
      // maps to the column id.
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
        // This repeats the key for the WHERE clause in slot 5.
        if (entity.attributeId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.attributeId)
        }
      }
    }
    )
    this.__upsertAdapterOfBookmarkEntity = EntityUpsertAdapter<BookmarkEntity>(object : EntityInsertAdapter<BookmarkEntity>() {
      // bookmarks mirrors the posts column layout, including is_bookmarked in slot 38.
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
        statement.bindLong(15, entity.authorUserId.toLong())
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
        statement.bindText(18, __commonTypeConverter.listToJson3(entity.content))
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
        statement.bindText(30, __commonTypeConverter.listToJson5(entity.monetization))
        statement.bindText(31, __commonTypeConverter.listToJson2(entity.categories))
        // The featured flag is stored as 1 or 0.
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        // true→1, false→0, null→NULL.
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
        statement.bindText(35, __commonTypeConverter.listToJson4(entity.tags))
        statement.bindText(36, __commonTypeConverter.listToJson5(entity.attributes))
        statement.bindText(37, __commonTypeConverter.listToJson(entity.attributesData))
        // A null isBookmarked gives a NULL column. Otherwise the toInt value is stored.
        val _tmp_2: Int? = entity.isBookmarked?.let { it.toInt() }
        if (_tmp_2 == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmp_2.toLong())
        }
      }
    }
    , object : EntityDeleteOrUpdateAdapter<BookmarkEntity>() {
      // bookmarks uses the same 38-column layout as posts, and post_id is the conflict key. Slot
      // 39 is the WHERE value.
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
        statement.bindLong(15, entity.authorUserId.toLong())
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
        statement.bindText(18, __commonTypeConverter.listToJson3(entity.content))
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
        statement.bindText(30, __commonTypeConverter.listToJson5(entity.monetization))
        statement.bindText(31, __commonTypeConverter.listToJson2(entity.categories))
        // The same 1/0 encoding is used as in the insert half.
        val _tmp: Int = if (entity.isFeatured) 1 else 0
        statement.bindLong(32, _tmp.toLong())
        // This is the same tri-state mapping as the insert half.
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
        statement.bindText(35, __commonTypeConverter.listToJson4(entity.tags))
        statement.bindText(36, __commonTypeConverter.listToJson5(entity.attributes))
        statement.bindText(37, __commonTypeConverter.listToJson(entity.attributesData))
        // This is the same nullable mapping as the insert half, so an update cannot change NULL
        // into 0.
        val _tmp_2: Int? = entity.isBookmarked?.let { it.toInt() }
        if (_tmp_2 == null) {
          statement.bindNull(38)
        } else {
          statement.bindLong(38, _tmp_2.toLong())
        }
        // This is the WHERE key in slot 39 and must match slot 1.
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
   * All eight write methods run through performSuspending with read-only false and in-transaction
   * true, so a whole list is written in one transaction. If any row throws, including a
   * serialization exception from a bind, the rows already written in that call are rolled back
   * with it. An empty list binds nothing and leaves the table unchanged.
   */
  public override suspend fun insertOrUpdate(pagesEntity: List<PagesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPagesEntity.upsert(_connection, pagesEntity)
  }

  /**
   * Writes the whole list in one transaction. A row whose page_id already exists is updated in
   * place, not duplicated.
   */
  public override suspend fun insertOrUpdatePageDetails(pageDetailsEntity: List<PageDetailsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPageDetailsEntity.upsert(_connection, pageDetailsEntity)
  }

  /**
   * Upserts categories by id. A Gson exception on content aborts and rolls back the whole list.
   */
  public override suspend fun insertOrUpdateCategories(categoryEntity: List<CategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfCategoryEntity.upsert(_connection, categoryEntity)
  }

  /**
   * Upserts tags by tag_id inside one transaction.
   */
  public override suspend fun insertOrUpdateTags(tagsEntity: List<TagsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfTagsEntity.upsert(_connection, tagsEntity)
  }

  /**
   * Upserts into post_details keyed by post_id. It does not touch the posts table.
   */
  public override suspend fun insertOrUpdatePostsDetails(postDetailsEntity: List<PostDetailsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPostDetailsEntity.upsert(_connection, postDetailsEntity)
  }

  /**
   * Upserts into posts keyed by post_id, including the nullable is_bookmarked column.
   */
  public override suspend fun insertOrUpdatePosts(postsEntity: List<PostsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPostsEntity.upsert(_connection, postsEntity)
  }

  /**
   * The name says insert, but this is an upsert: an existing attribute id is overwritten, not
   * rejected.
   */
  public override suspend fun insertFilters(filterListEntity: List<AttributesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAttributesEntity.upsert(_connection, filterListEntity)
  }

  /**
   * The name says insert, but an existing bookmark with the same post_id is updated in place.
   */
  public override suspend fun insertBookmarks(bookmarkEntity: List<BookmarkEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfBookmarkEntity.upsert(_connection, bookmarkEntity)
  }
}
