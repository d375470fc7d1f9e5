/*
 * Shows the image URLs passed in the intent extras as a full-screen ViewPager2. It also draws
 * either a row of tinted dots or a Compose thumbnail row, a close button, and a demo-only floating
 * info icon. The extras set the list, which indicator is shown, whether any indicator is shown,
 * and the image shape. Gallery listeners get the activity itself and read its state through the
 * aliases pager, items, currentPage and the rest. The page change listener is registered in
 * onCreate and unregistered in onDestroy. Every touch that reaches the activity is passed to both
 * the double-tap detector and the scale detector.
 */
package com.eldero.ui.activities

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2

import app.core2.AppThemeManager
import app.gallery.ClickHandler
import app.gallery.GalleryDoubleTapListener
import app.gallery.GalleryPageChangeListener
import app.gallery.GalleryRowComposable
import app.gallery.GalleryScaleListener
import app.gallery.ItemClickListener

import com.obvomex.baselibrary.floatingIcon.AMSFloatingDialog
import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.eldero.R
import com.eldero.base.BaseActivity
import com.eldero.network.API
import com.eldero.ui.interfaces.GalleryInterface

import io.sentry.android.core.SentryLogcatAdapter

import ui.GalleryImageAdapter

class GalleryActivity : BaseActivity(), GalleryInterface {

    /**
     * Read again in onCreate, so the theme current at creation is the one used.
     */
    private var dotSelectedColor: Color = AMSThemeColorUtils.getGalleryDotSelectedColor()
    private var imageList: ArrayList<String> = ArrayList()
    lateinit var viewPagerImage: ViewPager2
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetector
    /**
     * Zoom state starts at scale 1 and not zoomed; nothing in this class changes these three
     * values.
     */
    var zoomScale = 1.0f
    var isZoomed = false
    var isTouchActive = false
    private lateinit var allAps: AMSFloatingView
    lateinit var ivArrayDotsPager: ArrayList<ImageView>
    var dotsContainer: LinearLayout? = null
    lateinit var closeImageView: ImageView
    /**
     * -1 means no start page; onResume moves the pager only when the value is something else.
     */
    var viewPosition: Int = -1

    lateinit var amsTitleBar: AMSTitleBar

    /**
     * Also the fallback when the "image_shape" extra is present but null.
     */
    private var imageShape: String = "soft_corner"
    private var showImageTile: Boolean = false

    /**
     * When false, both kinds of indicator are hidden after they have been built.
     */
    private var showTile: Boolean = true
    private var rootLayout: RelativeLayout? = null
    var composeView: ComposeView? = null
    /**
     * One instance is made per activity, so the same object is registered and unregistered.
     */
    private val pageChangeListener = GalleryPageChangeListener(this)

    // The names the gallery's listeners and the thumbnail row use.
    val pager get() = viewPagerImage
    /**
     * items and images both point to imageList.
     */
    val items get() = imageList
    val images get() = imageList
    /**
     * Starts at 0; this class never changes it, and selectedIndex only reads it.
     */
    var currentPage = 0
    val selectedIndex get() = currentPage
    val isComposeMode get() = showImageTile
    val dotColor get() = dotSelectedColor
    val shapeName get() = imageShape
    fun zoomTarget(): View = viewPagerImage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dotSelectedColor = AMSThemeColorUtils.getGalleryDotSelectedColor()

        // The direction is set before setContentView, so the inflated layout follows it.
        if (AppThemeManager.isRTL) {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        setContentView(R.layout.activity_gallery)


        val bundle = intent.extras

        try {
            // getIntExtra returns -1 when the extra is absent, so it needs no key check.
            viewPosition = intent.getIntExtra("viewPosition", -1)

            // Each extra is read only if its key exists, so the defaults survive missing keys; an
            // exception skips any later reads, which keep their defaults.
            if (bundle != null && bundle.containsKey("imageList")) {
                imageList = bundle.getStringArrayList("imageList") ?: ArrayList()
            }
            if (bundle != null && bundle.containsKey("show_image_tile")) {
                showImageTile = bundle.getBoolean("show_image_tile")
            }
            if (bundle != null && bundle.containsKey("show_tile")) {
                showTile = bundle.getBoolean("show_tile")
            }
            if (bundle != null && bundle.containsKey("image_shape")) {
                imageShape = bundle.getString("image_shape") ?: "soft_corner"
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

        amsTitleBar = findViewById(R.id.am_title_bar_imageGallery)


        // Pass the activity to the listeners
        scaleGestureDetector = ScaleGestureDetector(this, GalleryScaleListener(this))
        gestureDetector = GestureDetector(this, GalleryDoubleTapListener(this))
        viewPagerImage = findViewById(R.id.imageViewPager)
        rootLayout = findViewById(R.id.clt_gallery_activity_main)


        // The adapter shares the imageList instance, and swiping is allowed only for two or more
        // images; a single-image list cannot be swiped.
        viewPagerImage.adapter = GalleryImageAdapter(imageList, this)
        viewPagerImage.isUserInputEnabled = imageList.size > 1
        closeImageView = findViewById(R.id.closeImageDone)
        closeImageView.setOnClickListener(ClickHandler(this, 0))


        rootLayout?.setBackgroundColor(
            AMSThemeColorUtils.getDefaultImageColor().toArgb()
        )
        // In dark mode the close control shows a back arrow; otherwise it shows a close icon.
        if (AppThemeManager.loadColorMode(this) == AMSColorUtils.ColorMode.DARK) {
            closeImageView.setImageResource(R.drawable.ic_long_back_1)
        } else {
            closeImageView.setImageResource(R.drawable.ic_close_on)
        }
        dotsContainer = findViewById<LinearLayout>(R.id.linearLayOnThumbNail)
        composeView = findViewById<ComposeView>(R.id.composeView)

        // Register page change listener
        viewPagerImage.registerOnPageChangeCallback(pageChangeListener)
        SentryLogcatAdapter.e("ValueOfPosition", viewPosition.toString())
        // The Compose row draws from the activity's aliases; on this path the dots container's
        // visibility is left unchanged.
        if (showImageTile) {
            composeView!!.setContent {
                GalleryRowComposable(this).Content()
            }
        } else {
            dotsContainer!!.visibility = View.VISIBLE
            composeView!!.visibility = View.GONE
            // One dot per image, all tinted with dotSelectedColor at first; each click listener
            // receives the dot's index, so the third dot passes 2.
            ivArrayDotsPager = ArrayList<ImageView>(imageList.size)

            for (i in imageList.indices) {
                ivArrayDotsPager.add(i, ImageView(this))

                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so the spacing is 7 px and does not scale with density.
                params.setMargins(7, 0, 7, 0)

                ivArrayDotsPager[i].setLayoutParams(params)
                ivArrayDotsPager[i].setImageResource(R.drawable.icons8_ellipse_50_1)

                ivArrayDotsPager[i].setColorFilter(dotSelectedColor.toArgb())
                ivArrayDotsPager[i].setOnClickListener(ItemClickListener(this, i, 0))

                dotsContainer!!.addView(ivArrayDotsPager[i])
                // Runs on every pass to keep the dots above the pager.
                dotsContainer!!.bringToFront()
            }
        }
        amsTitleBar.setTitleVisibility(View.GONE)


        // Runs after either indicator has been set up, so this extra overrides both.
        if (!showTile) {
            dotsContainer!!.visibility = View.GONE
            composeView!!.visibility = View.GONE
        }

        allAps = findViewById(R.id.amsfloatingveiw)


        if(API.IS_DEMO) {
            // The root layout is asserted non-null here because the click handler needs a parent.
            val parentLayout = rootLayout!!
            val model = AMSFloatingModel()
            model.viewBackgroundColor =
                AppThemeManager.createSolidColorModel("#3064F9", "0.8")

            allAps.createFloatIcon(model, R.drawable.ic_info)
            allAps.setOnIconClick(parentLayout, null, this) {
                onFloatingIconClicked()
            }
            updateFloatingIconVisibility(allAps)
        }

    }

    fun onFloatingIconClicked() {
        showHideFloatingScreen(false)
        AMSFloatingDialog().showDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener instance that onCreate registered.
        viewPagerImage.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume; while viewPosition keeps its value, returning to the screen moves
        // back to it, so a value of 3 reopens on the fourth image.
        if (viewPosition != -1) {
            viewPagerImage.currentItem = viewPosition
        }

        // Draw behind the system bars with a transparent status bar
        val decorView = window.decorView
        // Assigns the flags instead of OR-ing them, which clears any others, including a light
        // status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.statusBarColor = android.graphics.Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val child = findViewById<RelativeLayout>(R.id.clt_gallery_activity_main)

        // Pad the root layout by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(child) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(statusBars.left, statusBars.top, statusBars.right, statusBars.bottom)
            // CONSUMED stops the insets at the root layout, so child views are not padded again.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(motionEvent)
        scaleGestureDetector.onTouchEvent(motionEvent)
        // Returns true whether or not either detector used the event.
        return true
    }
}
