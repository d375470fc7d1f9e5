package com.eldero.ui.listener

import com.eldero.network.models.ValueListFilter
import com.eldero.network.response.GetAllPagesResponseList

/** A post list screen, told by its view model's post paging what each loaded page brought. */
interface PostPagingListener {
    /** A loaded post, kept so a tap on it opens its detail without another request. */
    fun cachePage(page: GetAllPagesResponseList)

    /** The number of posts the query matches (null when unknown). */
    fun updatePostCount(count: Int?)

    /** The filter attributes the query offers. */
    fun applyFilter(filter: ValueListFilter)

    /** The server refused the stored login (401): it is no longer valid. */
    fun clearSessionState()

    /** A page could not be loaded. */
    fun showTimeOut()
}
