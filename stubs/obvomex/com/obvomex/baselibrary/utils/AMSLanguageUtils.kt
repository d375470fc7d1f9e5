// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the language state of the library.
package com.obvomex.baselibrary.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the source language, the chosen (downloaded) language, the enabled flags and the set of languages whose
 * model has been fetched. This stand-in carries no translation engine: a text is handed back unchanged.
 */
object AMSLanguageUtils {
    private var prefs: SharedPreferences? = null
    private var sourceLanguage = "en"
    private var downloadedLanguage = "en"
    private var autoTranslateEnabled = false
    private var languageEnabled = false
    private val models = HashSet<String>()

    fun init(context: Context) {
        libraryContext = context.applicationContext
        prefs = context.getSharedPreferences("ams_language_table", Context.MODE_PRIVATE).also {
            models.addAll(it.getStringSet("models", emptySet()).orEmpty())
        }
    }

    fun setSourceLanguage(language: String) {
        sourceLanguage = language
    }

    fun getSourceLanguage(): String = sourceLanguage

    fun setDownloadedLanguage(language: String) {
        downloadedLanguage = language
    }

    fun getDownloadedLanguage(): String = downloadedLanguage

    fun setAutoTranslateEnabled(enabled: Boolean) {
        autoTranslateEnabled = enabled
    }

    fun setLanguageEnabled(enabled: Boolean) {
        languageEnabled = enabled
    }

    fun clearLanguageTable() {
        models.clear()
        prefs?.edit()?.remove("models")?.apply()
    }

    /** Hands [text] in the chosen language to [onTranslated]; without an engine that is the text itself. */
    fun downloadLanguageStaticModel(text: String?, onTranslated: (String) -> Any?) {
        onTranslated(text ?: "")
    }

    /** Fetches the model for [language] when languages or auto translation are on; reports whether it is there. */
    fun downloadLanguageModel(language: String, onResult: (Boolean) -> Any?) {
        if (languageEnabled || autoTranslateEnabled) downloadExplicitly(language, onResult) else onResult(false)
    }

    /** Fetches the model for [language] whatever the flags say; reports whether it is there. */
    fun downloadExplicitly(language: String, onResult: (Boolean) -> Any?) {
        val code = language.trim()
        if (code.isEmpty() || code == "0") {
            onResult(false)
            return
        }
        models.add(code)
        prefs?.edit()?.putStringSet("models", HashSet(models))?.apply()
        onResult(true)
    }

    fun isLanguageAlreadyDownloaded(language: String, onResult: (Boolean) -> Any?) {
        onResult(language == sourceLanguage || language in models)
    }
}
