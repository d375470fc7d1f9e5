package com.eldero.ui.listener

import com.eldero.network.models.AttributeValues
import com.eldero.network.models.ValueListFilter

/** A post list that opens the filter screen: what the filter screen reads from it and hands back. */
interface FilterListener {
    /** The filter being edited: the pending edit, or a copy of the applied filter. */
    val tempFilter: ValueListFilter

    /** The filter the list shows now; Clear goes back to it. */
    val originalFilter: ValueListFilter

    /** Apply: every attribute section with the values picked in it. */
    fun onFiltersChanged(list: ArrayList<AttributeValues>)
}
