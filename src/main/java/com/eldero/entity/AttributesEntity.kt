/*
 * Room row for the attributes table, keyed by an attributeId the caller supplies since
 * autoGenerate is false, with its whole list of Values kept in one column.
 */
package com.eldero.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.eldero.network.response.Values

@Entity(tableName = "attributes")
data class AttributesEntity(
    @PrimaryKey(autoGenerate = false)@ColumnInfo(name = "id")
    var attributeId: String,
    @ColumnInfo(name = "label")
    val label: String? = null,
    @ColumnInfo(name = "icon_name")
    val iconName: String? = null,
    @ColumnInfo(name = "values")
    var values: List<Values> = arrayListOf(),
)
