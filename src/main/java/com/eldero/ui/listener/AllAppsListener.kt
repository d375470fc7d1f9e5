package com.eldero.ui.listener

/** The app builder's list of apps, told when a page of apps could not be loaded. */
interface AllAppsListener {
    /**
     * Gets the exception's message, or its toString when it has none.
     */
    fun showError(msg: String)
}
