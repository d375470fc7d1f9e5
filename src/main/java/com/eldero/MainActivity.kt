package com.eldero

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.constraintlayout.widget.Group
import app.core2.AppThemeManager
import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.eldero.network.API

/**
 * The launcher. The start fragments stack in flProgress; until one covers it, the loader group
 * (the progress bar) shows. The compose view and the floating icon serve the language step and
 * the demo build's "switch app".
 */
class MainActivity : AppCompatActivity() {
    lateinit var progressbar: ProgressBar
    lateinit var composeView: ComposeView
    lateinit var allAps: AMSFloatingView
    lateinit var group: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        progressbar = ActivityCompat.requireViewById(this, R.id.progressbar)
        composeView = ActivityCompat.requireViewById(this, R.id.composeView)
        allAps = ActivityCompat.requireViewById(this, R.id.allAps)
        group = ActivityCompat.requireViewById(this, R.id.group)

        // The floating icon exists only in demo builds; it stays hidden until shown.
        if (API.IS_DEMO) {
            val model = AMSFloatingModel()
            model.viewBackgroundColor = AppThemeManager.createSolidColorModel("#3064F9", "0.8")
            allAps.createFloatIcon(model, R.drawable.bulb)
        }
    }
}
