/*
 * Runs the font startup sequence: fetches font URLs when the owner reports no downloaded fonts,
 * loads the fonts into memory on the IO dispatcher, then notifies the owner and sets up
 * ChatFragment's fonts on the caller's context. Any exception stops the sequence and is only
 * logged.
 */
package app.core2

import app.ui.fragments.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FontInitTask(private val owner: FontManager) {
    suspend fun initialize() {
        try {
            if (!owner.areFontsDownloaded) {
                logError("[DynamicFontManager] 📥 Fonts not downloaded - checking for URLs...")
                owner.fetchFontUrls()
            } else {
                logError("[DynamicFontManager] ✅ Fonts already downloaded - loading into memory...")
            }

            // Load fonts into memory
            withContext(Dispatchers.IO) { owner.loadFontsIntoMemory() }
            owner.onFontsLoaded()

            ChatFragment.setupFonts(owner.context)
        } catch (e: Exception) {
            logError("[DynamicFontManager] ❌ Error initializing fonts: ${e.message}")
        }
    }
}
