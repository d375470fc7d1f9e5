package com.eldero.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.eldero.network.response.Content
import com.eldero.network.response.Image

/** A cached category. */
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey val id: String?,
    val count: Int,
    @ColumnInfo(name = "app_id") val appId: Int,
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "client_id") val clientId: Int,
    val content: Content?,
    val name: String?,
    val slug: String?,
    val taxonomy: String?,
    val parent: String?,
    val image: Image?,
    @ColumnInfo(name = "source_file") val sourceFile: String?,
    val level: Int,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
)

/** A cached tag. */
@Entity(tableName = "tags")
data class TagsEntity(
    @PrimaryKey @ColumnInfo(name = "tag_id") val tagId: String?,
    val count: Int,
    @ColumnInfo(name = "app_id") val appId: Int,
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "client_id") val clientId: Int,
    val description: String?,
    val name: String?,
    val slug: String?,
    val taxonomy: String?,
    @ColumnInfo(name = "deleted_at") val deletedAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
)
