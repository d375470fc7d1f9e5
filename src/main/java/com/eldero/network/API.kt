package com.eldero.network

/**
 * App-wide constants, keys and session values. Every server address is derived from the one
 * setting `eldero.server` (system property, default the local machine); the Pusher connection
 * reads `eldero.pusher.host` and `eldero.pusher.port` (plain ws, no TLS).
 */
object API {
    var SERVER: String = System.getProperty("eldero.server", "http://127.0.0.1:8080/").let { if (it.endsWith("/")) it else "$it/" }
    val PUSHER_HOST: String get() = System.getProperty("eldero.pusher.host", "127.0.0.1")
    /**
     * Read on every access. A non-numeric property throws NumberFormatException here.
     */
    val PUSHER_PORT: Int get() = System.getProperty("eldero.pusher.port", "8080").toInt()

    // Every environment points at the same configured server.
    val LIVE_BASE_URL get() = SERVER + "api/"
    /**
     * These getters reread LIVE_BASE_URL, so they follow later changes to SERVER.
     */
    val DEV_BASE_URL get() = LIVE_BASE_URL
    val TEST_BASE_URL get() = LIVE_BASE_URL
    val STAGE_BASE_URL get() = LIVE_BASE_URL
    val LIVE_ADMIN_BASE_URL get() = SERVER + "admin/api/"
    val DEV_ADMIN_BASE_URL get() = LIVE_ADMIN_BASE_URL
    val TEST_ADMIN_BASE_URL get() = LIVE_ADMIN_BASE_URL
    val STAGE_ADMIN_BASE_URL get() = LIVE_ADMIN_BASE_URL
    val LIVE_CLIENT_PORTAL_URL get() = SERVER + "portal/"
    val DEV_CLIENT_PORTAL_URL get() = LIVE_CLIENT_PORTAL_URL
    val TEST_CLIENT_PORTAL_URL get() = LIVE_CLIENT_PORTAL_URL
    val STAGE_CLIENT_PORTAL_URL get() = LIVE_CLIENT_PORTAL_URL
    /**
     * Copied once when the object initializes. Later changes to SERVER reach the LIVE_ getters but
     * not these three vars.
     */
    var BASE_URL = LIVE_BASE_URL
    var ADMIN_BASE_URL = LIVE_ADMIN_BASE_URL
    var CLIENT_PORTAL_URL = LIVE_CLIENT_PORTAL_URL
    const val AMS_ENVIRONMENT = "live"

    // "0" means no client is chosen yet.
    // The app's own (default) client, from settings like the server address; "0" when none is set
    var AMS_CLIENT_ID = System.getProperty("eldero.client.id", "0")
    var AMS_CLIENT_SECRET = System.getProperty("eldero.client.secret", "0")
    var AMS_DEMO_CLIENT_ID = "0"
    var AMS_DEMO_CLIENT_SECRET = "0"
    var AMSAdminToken = ""
    var AMSAdminTokenType = "Bearer"
    var amsMasterToken = ""

    const val APP_CODE_VERSION = "1"
    /**
     * A new random value each time the process initializes this object.
     */
    val UDID: String = java.util.UUID.randomUUID().toString()
    const val IS_DEMO = true
    const val APPETIZE_BUILD = false
    const val POST_LIMIT = 10
    const val isPushNotificationEnable = 1
    var isPushNotificationActivated = false
    const val isOneSignalEnable = true
    const val ONESIGNAL_APP_ID = ""
    var oneSignalLanguage = "en"
    fun isFirebaseCrashEnable() = false
    const val appProductType = "cms"
    const val INTERCOM_CHAT = "intercom_chat"

    // Preference keys
    const val THEME = "theme"
    /**
     * Changing a key's string orphans the values already saved under the old one.
     */
    const val OFFLINE_MODE = "offline_mode"
    const val LANG = "lang"
    const val DEFAULT_LANG = "default_lang"

    // Bundle keys
    const val FROM_BOTTOM = "from_bottom"
    const val POST_TITLE = "post_title"
    const val FROM_SEARCH = "from_search"
    const val CATEGORY_ID = "category_id"
    const val TAG_ID = "tag_id"
    const val SEARCH_VALUE = "search_value"
    const val ALL_POSTS = "all_posts"
    const val POST_ID = "post_id"
    const val PAGE_ID = "page_id"
    const val FROM_POST = "from_post"
    const val FROM_PAGES = "from_pages"
    const val FROM_CATEGORY = "from_category"
    const val FROM_TAGS = "from_tags"
    const val FROM_SPLASH = "from_splash"
}
