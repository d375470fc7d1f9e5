package com.eldero.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import app.gallery.EmptyActivityResultHandler
import app.ui.fragments.FunctionObserver
import com.eldero.MainActivity
import com.eldero.base.BaseActivity
import com.eldero.network.API
import com.obvomex.baselibrary.utils.NetworkViewModel

/**
 * The restart screen. After a theme change (started without extras) the app goes straight back
 * through MainActivity, so every screen is built again in the new mode. For a language change the
 * extras carry the ML Kit code under API.LANG and the "languageName" and "languageTitle" to save:
 * the translation model is downloaded first, with its progress on screen, then the language is
 * saved and the app starts again in it.
 */
class EmptyActivity : BaseActivity() {
    lateinit var cvMain: ComposeView
    var languageCode = ""
    var languageName = ""
    var languageTitle = ""

    // Set once this screen is gone: a download that ends later saves nothing and restarts nothing.
    var skipLanguageSave = false
    private val networkViewModel: NetworkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cvMain = ComposeView(this)
        setContentView(cvMain)
        val extras = intent.extras
        if (extras != null && extras.containsKey(API.LANG)) {
            languageCode = extras.getString(API.LANG) ?: ""
            languageName = extras.getString("languageName") ?: ""
            languageTitle = extras.getString("languageTitle") ?: ""
            // The model comes over the network: the download shows while there is a connection,
            // the "no connection" screen while there is none.
            networkViewModel.networkConnection.observe(this, FunctionObserver(EmptyActivityResultHandler(0, extras, this), 0))
        } else {
            finishLoading()
        }
    }

    /** Starts the app again from its first screen, in the new theme or language. */
    fun finishLoading() {
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onDestroy() {
        skipLanguageSave = true
        super.onDestroy()
    }
}
