package app.core2

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import com.eldero.network.APIData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** Logs through AppUtils; the font tasks of this package call it unqualified. */
fun logError(message: String) = AppUtils.logError(message)

/**
 * The heading and paragraph fonts the stored settings name: downloaded from their URLs into the
 * app's files (paths and URLs kept in "font_cache_prefs"), then loaded as Typefaces into [typefaces].
 */
class FontManager private constructor(@JvmField val context: Context) {
    // SupervisorJob keeps one failed child from cancelling the others.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val client = OkHttpClient()
    // A concurrent map, because typefaces are filled on IO threads while other threads read them.
    @JvmField val typefaces: MutableMap<String, Typeface> = ConcurrentHashMap()
    private val listeners = ArrayList<() -> Any?>()
    private val main = Handler(Looper.getMainLooper())
    var fontsLoaded = false
        private set

    // Holds each font's file path under its key and its source URL under key + "_url".
    private val prefs get() = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
    private val fonts get() = APIData.getInstance().getSettingsData(context)?.appearance?.fonts

    /** The stored settings' heading font URL, else the URL of the cached heading font. */
    val headingUrl: String? get() = fonts?.heading_font_url ?: prefs.getString("${HEADING}_url", null)
    val paragraphUrl: String? get() = fonts?.paragraph_font_url ?: prefs.getString("${PARAGRAPH}_url", null)
    val headingFontPath: String? get() = prefs.getString(HEADING, null)
    val paragraphFontPath: String? get() = prefs.getString(PARAGRAPH, null)

    /** True when each font the settings name is on disk, downloaded from the URL named now. */
    val areFontsDownloaded: Boolean
        get() = listOf(HEADING to headingUrl, PARAGRAPH to paragraphUrl).all { (key, url) -> isCached(key, url) }

    // A font with no URL counts as cached. Otherwise the stored URL must match and the file must
    // exist, so a changed URL forces a new download.
    private fun isCached(key: String, url: String?) = url.isNullOrEmpty() ||
        (prefs.getString("${key}_url", null) == url && prefs.getString(key, null)?.let { File(it).exists() } == true)

    suspend fun initializeFonts() = FontInitTask(this).initialize()

    /** Takes the font URLs from the stored settings and downloads those not cached yet. */
    suspend fun fetchFontUrls() {
        logError("[DynamicFontManager] 🔗 Heading URL: ${headingUrl ?: "null"}, paragraph URL: ${paragraphUrl ?: "null"}")
        cacheFonts()
    }

    suspend fun cacheFonts() {
        val dir = File(context.filesDir, "fonts")
        dir.mkdirs()
        // Empty URLs and cached fonts are skipped. The heading font downloads first, then the
        // paragraph font, one after the other.
        headingUrl?.takeIf { it.isNotEmpty() && !isCached(HEADING, it) }?.let { loadFont(HEADING, it, File(dir, "$HEADING.ttf")) }
        paragraphUrl?.takeIf { it.isNotEmpty() && !isCached(PARAGRAPH, it) }?.let { loadFont(PARAGRAPH, it, File(dir, "$PARAGRAPH.ttf")) }
    }

    /** Downloads one font; a failure is logged and leaves that font uncached. */
    suspend fun loadFont(key: String, url: String, target: File) {
        logError("[DynamicFontManager] 📥 Downloading $key from $url")
        try {
            // Moves to IO whatever dispatcher the caller is on.
            withContext(Dispatchers.IO) { FontDownloadTask(this@FontManager, key, url, target).download() }
        } catch (e: Exception) {
            logError("[DynamicFontManager] ❌ Error downloading $key: ${e.message}")
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadFontsIntoMemory() =
        withContext(Dispatchers.IO, LoadFontsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

    /** Marks the fonts loaded and runs each waiting listener once, on the main thread. */
    fun onFontsLoaded() {
        logError("[DynamicFontManager] ✅ Fonts ready: ${typefaces.keys}")
        // The flag is set and the queue emptied under the lock addOnFontsLoadedListener uses. A
        // listener is either queued before this or sees fontsLoaded, so none is lost or run twice.
        val waiting = synchronized(listeners) { fontsLoaded = true; listeners.toList().also { listeners.clear() } }
        // Posted rather than called, so listeners run on the main thread whichever thread calls
        // this.
        waiting.forEach { listener -> main.post { listener() } }
    }

    /** Runs [listener] once the fonts the settings name are loaded: now if they are, else from [onFontsLoaded]. */
    fun addOnFontsLoadedListener(listener: () -> Any?) {
        // Runs now, on the caller's thread, only when the fonts are loaded and the current
        // settings' fonts are on disk; otherwise it waits for the next onFontsLoaded.
        val loaded = synchronized(listeners) { (fontsLoaded && areFontsDownloaded).also { if (!it) listeners.add(listener) } }
        if (loaded) listener()
    }

    /** Deletes the cached font files, their preferences and the loaded typefaces. */
    fun clearAllCache() {
        // The paths are read before the preferences are cleared, because clearing drops them.
        listOf(headingFontPath, paragraphFontPath).forEach { path -> path?.let { File(it).delete() } }
        prefs.edit().clear().apply()
        typefaces.clear()
        // Listeners added after this wait for the next onFontsLoaded.
        fontsLoaded = false
        logError("[DynamicFontManager] 🗑️ Font cache cleared")
    }

    companion object {
        const val HEADING = "heading_font"
        const val PARAGRAPH = "paragraph_font"

        @Volatile private var instance: FontManager? = null

        val provider get() = this

        /**
         * The cached instance is reused only for the same application context; otherwise a new one
         * replaces it.
         */
        fun getInstance(context: Context): FontManager = instance?.takeIf { it.context === context.applicationContext }
            ?: synchronized(this) { FontManager(context.applicationContext).also { instance = it } }

        fun getFontManager(context: Context) = getInstance(context)
    }
}
