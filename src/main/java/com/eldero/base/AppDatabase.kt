package com.eldero.base

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.core.AddBookmarkMigration
import app.core2.CommonTypeConverter
import com.eldero.dao.CommonDao
import com.eldero.entity.AttributesEntity
import com.eldero.entity.BookmarkEntity
import com.eldero.entity.CategoryEntity
import com.eldero.entity.PageDetailsEntity
import com.eldero.entity.PagesEntity
import com.eldero.entity.PostDetailsEntity
import com.eldero.entity.PostsEntity
import com.eldero.entity.TagsEntity

@Database(
    entities = [PagesEntity::class, PageDetailsEntity::class, CategoryEntity::class, TagsEntity::class,
        PostsEntity::class, AttributesEntity::class, PostDetailsEntity::class, BookmarkEntity::class],
    version = 3,
    exportSchema = true
)
/**
 * CommonTypeConverter is registered for every entity, so columns of non-primitive type are stored
 * through it.
 */
@TypeConverters(CommonTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getCommonDao(): CommonDao

    companion object {
        /**
         * The database once getDatabase has built it.
         */
        private var INSTANCE: AppDatabase? = null
        /**
         * A migration object is created when the companion initialises and discarded; getDatabase
         * hands the builder a migration of its own.
         */
        init {
            AddBookmarkMigration(1, 2)
        }

        /** The app's one database, built on first use. */
        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): AppDatabase = INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "eldero_database")
            .addMigrations(AddBookmarkMigration(1, 2)).build().also { INSTANCE = it }

        fun getInstance(context: Context) = getDatabase(context)
    }
}
