package com.eldero

import android.os.Bundle
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.constraintlayout.widget.Group
import app.callbacks.ActionInvoker
import app.core2.AppThemeManager
import app.ui.fragments.SplashFragment
import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.eldero.base.BaseActivity
import com.eldero.network.API

/**
 * The launcher. The start fragments stack in flProgress, beginning with the splash (given the
 * intent's extras, such as FromSkip); the loader group (the progress bar) shows while it works. The compose view and the floating icon serve the language step and
 * the demo build's "switch app".
 */
class MainActivity : BaseActivity() {
    lateinit var progressbar: ProgressBar
    lateinit var composeView: ComposeView
    lateinit var allAps: AMSFloatingView
    lateinit var group: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // requireViewById throws at once if the layout lacks the view, instead of failing later on
        // an unset lateinit.
        progressbar = ActivityCompat.requireViewById(this, R.id.progressbar)
        composeView = ActivityCompat.requireViewById(this, R.id.composeView)
        allAps = ActivityCompat.requireViewById(this, R.id.allAps)
        group = ActivityCompat.requireViewById(this, R.id.group)

        updateFloatingIconVisibility(allAps)
        // The floating icon exists only in demo builds: it goes back to the app list.
        if (API.IS_DEMO) {
            val model = AMSFloatingModel()
            // The icon background is solid with an opacity of 0.8.
            model.viewBackgroundColor = AppThemeManager.createSolidColorModel("#3064F9", "0.8")
            allAps.createFloatIcon(model, R.drawable.bulb)
            allAps.setOnIconClick(ActivityCompat.requireViewById(this, R.id.clMain), null, this) { ActionInvoker(this, 0)() }
        }
        // Only on first creation. After a configuration change the fragment manager restores the
        // splash itself, and a second replace would start it over.
        if (savedInstanceState == null) {
            val splash = SplashFragment()
            splash.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.flProgress, splash).commit()
        }
    }
}
