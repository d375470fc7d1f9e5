package com.eldero.ui.interfaces

/**
 * Marks the bookmarks screen. A post query given one (PostsQuery's bookmarkCallback)
 * answers offline without a search with every bookmarked post instead of the filtered rows.
 */
interface BookmarkInterface
