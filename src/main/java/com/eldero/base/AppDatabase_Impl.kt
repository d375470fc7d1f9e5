/*
 * Room database built from one table map. TABLES holds each table's CREATE statement in a fixed
 * order. The open delegate runs those statements and records IDENTITY_HASH in Room's master table.
 * It drops tables by the same names. On open, it checks every table against a schema parsed from
 * its own CREATE text. The invalidation tracker and clearAllTables read the same keys, so a table
 * added to TABLES is created, dropped, tracked and cleared with no further change. The single
 * CommonDao is built lazily and shared.
 */
package com.eldero.base

import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.eldero.dao.CommonDao
import com.eldero.dao.CommonDao_Impl
import kotlin.reflect.KClass

/** Room's implementation of [AppDatabase]: the schema of its eight tables and the DAO. */
class AppDatabase_Impl : AppDatabase() {
    /**
     * The DAO is built on the first getCommonDao call, and the same instance is returned after
     * that.
     */
    private val _commonDao: CommonDao by lazy { CommonDao_Impl(this) }

    /**
     * The schema version is 3. IDENTITY_HASH is passed as both the identity hash and the legacy
     * hash. Room compares it with the value stored in the master table to tell whether the on-disk
     * schema matches.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(3, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // linkedMapOf keeps the listed order, so tables are created in that order. IF NOT
            // EXISTS makes a repeated run leave existing tables alone.
            TABLES.values.forEach { connection.execSQL(it) }
            connection.execSQL(RoomMasterTable.CREATE_QUERY)
            // The current hash is written so that the next open can compare against it.
            connection.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
        }

        // This drops exactly the tables named in TABLES. IF EXISTS skips any table that was never
        // created.
        override fun dropAllTables(connection: SQLiteConnection) = TABLES.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }

        override fun onCreate(connection: SQLiteConnection) {}

        // This starts change tracking on the opened connection, so observers of the tables are
        // notified.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        /** Each table must have the columns, types, NOT NULL flags and key of its CREATE statement. */
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            for ((name, sql) in TABLES) {
                // Each match is a backticked name followed by TEXT or INTEGER and an optional NOT
                // NULL. For example, "`level` INTEGER NOT NULL" gives the name level, the type
                // INTEGER and notNull true. The trailing "PRIMARY KEY(`page_id`))" does not match,
                // because the backtick after page_id is followed by a parenthesis, not a type.
                val columns = Regex("`(\\w+)` (TEXT|INTEGER)( NOT NULL)?").findAll(sql).associate { m ->
                    val column = m.groupValues[1]
                    // The primary-key position is 1 only for the column named in the statement's
                    // closing PRIMARY KEY clause. For pages, page_id gets 1 and every other column
                    // 0. This handles single-column keys only. No column has a default value.
                    column to TableInfo.Column(column, m.groupValues[2], m.groupValues[3].isNotEmpty(), if (sql.endsWith("PRIMARY KEY(`$column`))")) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                // The expected table has no foreign keys and no indices. Anything the database
                // reports beyond that makes the comparison fail.
                val expected = TableInfo(name, columns, emptySet(), emptySet())
                val found = TableInfo.read(connection, name)
                // Validation stops at the first table that differs. The message gives that table's
                // name and both descriptions.
                if (expected != found) return ValidationResult(false, "$name(com.eldero.entity).\nExpected:\n$expected\nFound:\n$found")
            }
            // This is reached only when every table in TABLES matched.
            return ValidationResult(true, null)
        }
    }

    /**
     * The tracker is given no shadow tables and no views. It watches exactly the names in TABLES.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES.keys.toTypedArray())

    /**
     * false tells Room that there are no foreign keys to handle; none of the CREATE statements
     * declares one.
     */
    override fun clearAllTables() = performClear(false, *TABLES.keys.toTypedArray())

    /**
     * CommonDao is listed with an empty list, so it needs no type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(CommonDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    /**
     * There are no auto-migrations; any schema change has to be handled elsewhere.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

    override fun getCommonDao(): CommonDao = _commonDao

    companion object {
        /** The CREATE statement of every table, as Room writes it for the entities. */
        val TABLES = linkedMapOf(
            "pages" to "CREATE TABLE IF NOT EXISTS `pages` (`page_id` TEXT NOT NULL, `title` TEXT, `status` TEXT, `parent_id` TEXT, `level` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `type` TEXT, `slug` TEXT, `description` TEXT, `source_file` TEXT, `excerpt` TEXT, `updated_at` TEXT, `created_at` TEXT, `author_user_id` INTEGER NOT NULL, `author_data` TEXT, `content` TEXT, `is_featured` INTEGER NOT NULL, PRIMARY KEY(`page_id`))",
            "page_details" to "CREATE TABLE IF NOT EXISTS `page_details` (`page_id` TEXT NOT NULL, `title` TEXT, `status` TEXT, `parent_id` TEXT, `level` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `type` TEXT, `slug` TEXT, `description` TEXT, `source_file` TEXT, `excerpt` TEXT, `updated_at` TEXT, `created_at` TEXT, `author_user_id` INTEGER NOT NULL, `author_name` TEXT, `author_profile_image` TEXT, `content` TEXT, `is_featured` INTEGER NOT NULL, PRIMARY KEY(`page_id`))",
            "categories" to "CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `content` TEXT, `name` TEXT, `slug` TEXT, `taxonomy` TEXT, `parent` TEXT, `image` TEXT, `source_file` TEXT, `level` INTEGER NOT NULL, `deleted_at` TEXT, `updated_at` TEXT, `created_at` TEXT, PRIMARY KEY(`id`))",
            "tags" to "CREATE TABLE IF NOT EXISTS `tags` (`tag_id` TEXT NOT NULL, `count` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `description` TEXT, `name` TEXT, `slug` TEXT, `taxonomy` TEXT, `deleted_at` TEXT, `updated_at` TEXT, `created_at` TEXT, PRIMARY KEY(`tag_id`))",
            "posts" to "CREATE TABLE IF NOT EXISTS `posts` (`post_id` TEXT NOT NULL, `title` TEXT, `status` TEXT, `level` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `type` TEXT, `slug` TEXT, `description` TEXT, `source_file` TEXT, `excerpt` TEXT, `updated_at` TEXT, `created_at` TEXT, `author_user_id` INTEGER NOT NULL, `author_name` TEXT, `author_profile_image` TEXT, `content` TEXT, `override_post_master_settings` INTEGER NOT NULL, `show_categories` INTEGER NOT NULL, `show_tags` INTEGER NOT NULL, `show_author` INTEGER NOT NULL, `show_publish_date` INTEGER NOT NULL, `show_related_posts` INTEGER NOT NULL, `related_to` TEXT, `deleted_at` TEXT, `featured_media` TEXT, `comment_status` TEXT, `parent_id` TEXT, `monetization` TEXT, `categories` TEXT, `is_featured` INTEGER NOT NULL, `published_immediate` INTEGER, `published_at` TEXT, `tags` TEXT, `attributes` TEXT, `attributes_data` TEXT, `is_bookmarked` INTEGER, PRIMARY KEY(`post_id`))",
            "attributes" to "CREATE TABLE IF NOT EXISTS `attributes` (`id` TEXT NOT NULL, `label` TEXT, `icon_name` TEXT, `values` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "post_details" to "CREATE TABLE IF NOT EXISTS `post_details` (`post_id` TEXT NOT NULL, `title` TEXT, `status` TEXT, `level` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `type` TEXT, `slug` TEXT, `description` TEXT, `source_file` TEXT, `excerpt` TEXT, `updated_at` TEXT, `created_at` TEXT, `author_user_id` INTEGER NOT NULL, `author_name` TEXT, `author_profile_image` TEXT, `content` TEXT, `override_post_master_settings` INTEGER NOT NULL, `show_categories` INTEGER NOT NULL, `show_tags` INTEGER NOT NULL, `show_author` INTEGER NOT NULL, `show_publish_date` INTEGER NOT NULL, `show_related_posts` INTEGER NOT NULL, `related_to` TEXT, `deleted_at` TEXT, `featured_media` TEXT, `comment_status` TEXT, `parent_id` TEXT, `monetization` TEXT, `categories` TEXT, `is_featured` INTEGER NOT NULL, `published_immediate` INTEGER, `published_at` TEXT, `tags` TEXT, `attributes` TEXT, `attributes_data` TEXT, PRIMARY KEY(`post_id`))",
            "bookmarks" to "CREATE TABLE IF NOT EXISTS `bookmarks` (`post_id` TEXT NOT NULL, `title` TEXT, `status` TEXT, `level` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `type` TEXT, `slug` TEXT, `description` TEXT, `source_file` TEXT, `excerpt` TEXT, `updated_at` TEXT, `created_at` TEXT, `author_user_id` INTEGER NOT NULL, `author_name` TEXT, `author_profile_image` TEXT, `content` TEXT, `override_post_master_settings` INTEGER NOT NULL, `show_categories` INTEGER NOT NULL, `show_tags` INTEGER NOT NULL, `show_author` INTEGER NOT NULL, `show_publish_date` INTEGER NOT NULL, `show_related_posts` INTEGER NOT NULL, `related_to` TEXT, `deleted_at` TEXT, `featured_media` TEXT, `comment_status` TEXT, `parent_id` TEXT, `monetization` TEXT, `categories` TEXT, `is_featured` INTEGER NOT NULL, `published_immediate` INTEGER, `published_at` TEXT, `tags` TEXT, `attributes` TEXT, `attributes_data` TEXT, `is_bookmarked` INTEGER, PRIMARY KEY(`post_id`))",
        )
        /**
         * The hash is the String.hashCode of all the statements joined with ", ", written in base
         * 16. A negative hash keeps its minus sign. Changing any character of any statement
         * changes the value, and Room then treats the stored schema as different.
         */
        val IDENTITY_HASH = TABLES.values.joinToString().hashCode().toString(16)
    }
}
