package app.core

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.eldero.base.AppDatabase_Impl

/** Version 2 added bookmarks: the posts' is_bookmarked flag and the bookmarks table. */
class AddBookmarkMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        // No default is given, so posts that already exist get NULL here, not 0.
        connection.execSQL("ALTER TABLE `posts` ADD COLUMN `is_bookmarked` INTEGER")
        // getValue throws NoSuchElementException if the map has no "bookmarks" entry.
        connection.execSQL(AppDatabase_Impl.TABLES.getValue("bookmarks"))
    }
}
