// Stand-in for the phone: the app under Robolectric as Android starts it (the manifest's Application, then the
// launcher activity the package manager finds), each activity the app starts launched in turn on a back stack,
// each service it starts run, and the user's commands read from standard input: what a phone does for the user
// (the browser, toasts, the connection, a tapped push, permission prompts) done plainly. Started by Device.main,
// not by the test run.
package device

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.onesignal.OneSignal
import java.awt.image.BufferedImage
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.time.Duration
import java.util.WeakHashMap
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeviceSession {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val services = LinkedHashMap<String, ServiceController<out Service>>()
    private var serviceStarts = 0
    private var toastsShown = 0
    private var asked: ShadowActivity.PermissionsRequest? = null
    private var prompt: Pair<Activity, ShadowActivity.PermissionsRequest>? = null
    private var networkOff: NetworkInfo? = null
    private val pages = WeakHashMap<WebView, String>()

    /** One thing on screen: a view, or a Compose semantics node inside a compose view. */
    private class Item(val root: View, val view: View?, val node: SemanticsNode?, val id: String?, val text: String?)

    @Test
    fun run() {
        // Animations off, as on a phone set up for testing: a shot shows a steady picture (a spinner its still frame).
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        launch(launch)
        settle()
        println("device: ${app.javaClass.name} started, ${top()?.javaClass?.simpleName} on screen. " +
            "Commands: screen, tap ID-or-TEXT, type ID TEXT, scroll ID, back, wait MS, shot FILE.png, " +
            "network off, network on, notify JSON, grant, deny, relaunch, quit")
        val input = BufferedReader(InputStreamReader(System.`in`))
        while (stack.isNotEmpty()) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val (command, rest) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (command) {
                    "screen" -> screen()
                    "tap" -> tap(rest)
                    "type" -> rest.split(Regex("\\s+"), 2).let { type(it[0], it.getOrElse(1) { "" }) }
                    "scroll" -> scroll(rest)
                    "back" -> back()
                    "network" -> network(rest != "off")
                    "notify" -> notify(JSONObject(rest))
                    "grant", "deny" -> answer(command == "grant")
                    "relaunch" -> relaunch()
                    "wait" -> waitFor(rest.toLongOrNull() ?: 1000)
                    "shot" -> shot(File(rest.ifEmpty { "shot.png" }))
                    "quit" -> break
                    else -> println("unknown command: $command")
                }
                if (command != "wait") settle()
            } catch (e: Throwable) {
                println("error: $e")
                e.printStackTrace(System.out)
            }
            System.out.flush()
        }
        if (stack.isEmpty()) println("device: no activity left, the app is closed")
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        services.values.forEach { runCatching { it.destroy() } }
    }

    // ---------------------------------------------------------------- activities and the back stack

    private fun top(): Activity? = stack.lastOrNull()?.get()

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        // Unlike Android, which opens a system permission dialog as an activity over the app, this
        // intent is dropped and the request is shown only as a printed line that waits for grant
        // or deny.
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return // the prompt: see follow()
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { android.content.ComponentName(it.packageName, it.name) } ?: return println(if (intent.action == Intent.ACTION_VIEW && intent.data != null) "device: browser opens ${intent.data}" else "device: no activity for $intent")
        val type = Class.forName(component.className, true, app.classLoader) as Class<out Activity>
        // Only CLEAR_TASK and CLEAR_TOP are read. Other flags and launch modes, such as SINGLE_TOP
        // or singleTask, are ignored, so every start builds a new instance through onCreate.
        // Android can instead reuse an existing instance and call onNewIntent.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).let { c -> runCatching { c.pause().stop().destroy() } }
        } else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && stack.any { type.isInstance(it.get()) }) {
            while (!type.isInstance(top())) stack.removeAt(stack.size - 1).let { c -> runCatching { c.pause().stop().destroy() } }
            stack.removeAt(stack.size - 1).let { c -> runCatching { c.pause().stop().destroy() } }
        }
        stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(type, intent)
        stack.add(controller)
        controller.setup()
        // As Android does, an activity that is covered stops and its window is hidden.
        stack.getOrNull(stack.size - 2)?.stop()?.get()?.window?.decorView?.visibility = View.INVISIBLE
        println("device: started ${type.simpleName}")
    }

    /** Closes every activity and starts the launcher again, as a user reopening the app (same install, same process). */
    private fun relaunch() {
        // Unlike Android, where the launcher brings back a running task with its activities, every
        // activity is destroyed here and the launcher activity is built again from scratch.
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).let { c ->
            runCatching { c.pause().stop().destroy() }
            println("device: finished ${c.get().javaClass.simpleName}")
        }
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // ---------------------------------------------------------------- services

    /** Creates the service [intent] names (once) and hands it the start, as Android does. */
    @Suppress("UNCHECKED_CAST")
    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: return println("device: no service for $intent")
        val controller = services.getOrPut(name) {
            println("device: started service ${name.substringAfterLast('.')}")
            Robolectric.buildService(Class.forName(name, true, app.classLoader) as Class<out Service>, intent).create()
        }
        // The start id counts starts across all services together, whereas Android numbers each
        // service's starts separately. The flags passed are always 0.
        controller.withIntent(intent).startCommand(0, ++serviceStarts)
        listServices()
    }

    private fun stopService(name: String) {
        val controller = services.remove(name) ?: return
        runCatching { controller.destroy() }
        println("device: stopped service ${name.substringAfterLast('.')}")
        listServices()
    }

    /** What ActivityManager.getRunningServices answers: the services running now. */
    private fun listServices() = shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
        services.keys.map { ActivityManager.RunningServiceInfo().apply { service = ComponentName(app.packageName, it) } })

    /** Launches what the app started, runs and stops its services and removes what it finished, until nothing changes. */
    private fun follow() {
        while (true) {
            val service = shadowOf(app).nextStartedService
            if (service != null) { startService(service); continue }
            val started = shadowOf(app).nextStartedActivity
            if (started != null) { launch(started); continue }
            val stopped = shadowOf(app).nextStoppedService?.component?.className
                ?: services.entries.firstOrNull { shadowOf(it.value.get()).isStoppedBySelf }?.key
            if (stopped != null) { stopService(stopped); continue }
            val finished = stack.lastOrNull { it.get().isFinishing || it.get().isDestroyed } ?: break
            val wasTop = finished === stack.last()
            stack.remove(finished)
            runCatching { finished.pause().stop().destroy() }
            println("device: finished ${finished.get().javaClass.simpleName}")
            if (wasTop) stack.lastOrNull()?.restart()?.resume()?.get()?.window?.decorView?.visibility = View.VISIBLE
        }
        val toasts = shadowOf(app).shownToasts
        // Toasts are only printed, never drawn, so they appear neither in screen nor in shot.
        while (toastsShown < toasts.size) println("toast: " + ReflectionHelpers.getField<String>(shadowOf(toasts[toastsShown++]), "text"))
        val request = top()?.let { shadowOf(it).lastRequestedPermission }
        if (request != null && request !== asked) {
            asked = request
            prompt = top()!! to request
            println("device: the app asks for " + request.requestedPermissions.joinToString { it.substringAfterLast('.') } + " (grant or deny)")
        }
        roots().forEach(::loadPages)
    }

    /** A web view's page loads as the app asked: the client is told it started and finished (no page is drawn). */
    private fun loadPages(v: View) {
        val url = (v as? WebView)?.let { shadowOf(it).lastLoadedUrl }
        if (url != null && pages.put(v as WebView, url) != url) {
            println("device: web view loads $url")
            shadowOf(v).webViewClient?.run { onPageStarted(v, url, null); onPageFinished(v, url) }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) loadPages(v.getChildAt(i))
    }

    /** Lets the main looper (its clock advanced by [ms]) and the background threads run for [ms] milliseconds. */
    private fun waitFor(ms: Long) {
        for (step in 0 until (ms / 20).coerceAtLeast(1)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            follow()
            if (stack.isEmpty()) break
        }
    }

    private fun settle() = waitFor(300)

    // ---------------------------------------------------------------- what is on screen

    /** The shown windows' root views, bottom first (the activity, then dialogs and pop-ups). */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.filter { it.isAttachedToWindow && it.isShown && it.width > 0 }
    }

    private fun idName(v: View) = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun items(): List<Pair<Int, Item>> {
        val out = ArrayList<Pair<Int, Item>>()
        fun node(root: View, n: SemanticsNode, depth: Int) {
            val c = n.config
            val text = (c.getOrNull(SemanticsProperties.EditableText)?.text
                ?: c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
                ?: c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "))
            val tag = c.getOrNull(SemanticsProperties.TestTag)
            val shown = text != null || tag != null || c.getOrNull(SemanticsActions.OnClick) != null
            if (shown) out += depth to Item(root, null, n, tag, text)
            n.children.forEach { node(root, it, if (shown) depth + 1 else depth) }
        }
        fun walk(root: View, v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            val id = idName(v)
            val text = (v as? TextView)?.let { t -> t.text?.toString()?.takeIf { it.isNotEmpty() } ?: t.hint?.let { "($it)" } }
                ?: (v as? WebView)?.url ?: v.contentDescription?.toString()
            val shown = id != null || text != null
            if (shown) out += depth to Item(root, v, null, id, text)
            val next = if (shown) depth + 1 else depth
            if (v is ViewRootForTest) node(root, v.semanticsOwner.rootSemanticsNode, next)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(root, v.getChildAt(i), next)
        }
        roots().forEach { root -> walk(root, root, 0) }
        return out
    }

    private fun screen() {
        val activity = top() ?: return
        println("activity: ${activity.javaClass.name}")
        var lastRoot: View? = null
        for ((depth, item) in items()) {
            if (item.root !== lastRoot) {
                lastRoot = item.root
                if (item.root !== activity.window.decorView) println("window: ${item.root.javaClass.simpleName}")
            }
            val kind = item.view?.javaClass?.simpleName ?: "compose"
            println("  ".repeat(depth + 1) + kind + (item.id?.let { " #$it" } ?: "") + (item.text?.let { " \"$it\"" } ?: ""))
        }
    }

    /** The topmost item whose id, tag or text is [key] (text may also just contain it). */
    private fun find(key: String, accept: (Item) -> Boolean = { true }): Item? {
        val all = items().map { it.second }.asReversed().filter(accept)
        return all.firstOrNull { it.id == key } ?: all.firstOrNull { it.text == key }
            ?: all.firstOrNull { it.text?.contains(key, ignoreCase = true) == true }
    }

    // ---------------------------------------------------------------- input

    private fun tap(key: String) {
        val item = find(key) ?: return println("nothing on screen is \"$key\"")
        val node = item.node
        if (node != null) {
            val click = node.config.getOrNull(SemanticsActions.OnClick)
                ?: generateSequence(node.parent) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
                ?: return println("\"$key\" can't be tapped")
            click.action?.invoke()
            return println("tapped \"$key\"")
        }
        val view = item.view!!
        val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable && it.isEnabled }
            ?: clickableChild(view)
        if (target != null) target.performClick() else touch(view)
        println("tapped \"$key\"")
    }

    private fun clickableChild(v: View): View? = if (v.isClickable && v.isEnabled && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickableChild(g.getChildAt(it)) } }

    /** A finger down and up on the middle of [view]. */
    private fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun type(key: String, text: String) {
        val item = find(key) { it.view is EditText || it.node?.config?.getOrNull(SemanticsActions.SetText) != null }
            ?: return println("no text field \"$key\" on screen")
        val field = item.view as? EditText
        if (field != null) {
            field.requestFocus()
            field.setText(text)
            field.setSelection(text.length)
        } else {
            item.node!!.config.getOrNull(SemanticsActions.SetText)!!.action?.invoke(AnnotatedString(text))
        }
        println("typed into \"$key\"")
    }

    private fun back() {
        val root = roots().lastOrNull()
        val activity = top() ?: return
        if (root != null && root !== activity.window.decorView) {
            root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            // Unlike a phone, no back key event reaches the activity's window; the activity gets
            // onBackPressed called directly.
            @Suppress("DEPRECATION")
            activity.onBackPressed()
        }
        println("back")
    }

    /** Scrolls the list [key] names (or the list it lies in or holds) to its end, as a finger does. */
    private fun scroll(key: String) {
        val item = find(key) ?: return println("nothing on screen is \"$key\"")
        val node = item.node
        if (node != null) {
            val list = (generateSequence(node) { it.parent } + node.children)
                .firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: return println("\"$key\" is no list")
            repeat(5) {
                list.config[SemanticsActions.ScrollBy].action?.invoke(1e6f, 1e6f)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return println("scrolled \"$key\" to its end")
        }
        fun inside(v: View): View? = if (v is RecyclerView || v is ScrollView || v is NestedScrollView) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { inside(g.getChildAt(it)) } }
        val list = generateSequence(item.view!!) { it.parent as? View }.firstNotNullOfOrNull { inside(it) }
            ?: return println("\"$key\" is no list")
        when (list) {
            is RecyclerView -> list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
            is ScrollView -> list.fullScroll(View.FOCUS_DOWN)
            is NestedScrollView -> list.fullScroll(View.FOCUS_DOWN)
        }
        println("scrolled \"$key\" to its end")
    }

    // ---------------------------------------------------------------- the connection, a tapped push, permission prompts

    /** As airplane mode does: no active network for the app's checks, and its network callbacks told. */
    @Suppress("DEPRECATION")
    private fun network(on: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        if (on == (networkOff == null)) return println("the network is already ${if (on) "on" else "off"}")
        val network = manager.activeNetwork
        if (!on) networkOff = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(if (on) networkOff else null)
        if (on) networkOff = null
        shadowOf(manager).networkCallbacks.forEach { if (on) it.onAvailable(manager.activeNetwork!!) else it.onLost(network!!) }
        println("network ${if (on) "on" else "off"}")
    }

    /** The user taps a push carrying [data]: the push stand-in hands it to the click listeners the app registered. */
    private fun notify(data: JSONObject) {
        val listeners = OneSignal.Notifications.click(data)
        println("device: notification tapped, handed to $listeners click listener(s)")
    }

    /** Answers the open permission prompt for all it asks, and hands the answer to the activity that asked. */
    private fun answer(grant: Boolean) {
        val (activity, request) = prompt ?: return println("no permission prompt is open")
        prompt = null
        val permissions = request.requestedPermissions
        if (grant) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        println(if (grant) "granted" else "denied")
    }

    // ---------------------------------------------------------------- pictures

    /** Draws every shown window, bottom first (a dialog centred over a dim), and writes a PNG. */
    private fun shot(file: File) {
        val decor = (top() ?: return).window.decorView
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        canvas.drawColor(Color.BLACK)
        for (root in roots()) {
            val window = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(window))
            if (root !== decor) canvas.drawColor(0x99000000.toInt())
            // Every window above the activity, pop-ups included, is centred and dimmed by the same
            // fixed amount. Android places a window by its gravity and dims behind it only when
            // the window sets FLAG_DIM_BEHIND, using its own dimAmount.
            canvas.drawBitmap(window, (decor.width - root.width) / 2f, (decor.height - root.height) / 2f, null)
        }
        val pixels = IntArray(screen.width * screen.height)
        screen.getPixels(pixels, 0, screen.width, 0, 0, screen.width, screen.height)
        val image = BufferedImage(screen.width, screen.height, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, screen.width, screen.height, pixels, 0, screen.width)
        file.absoluteFile.parentFile?.mkdirs()
        ImageIO.write(image, "png", file)
        println("shot ${file.absolutePath} (${screen.width}x${screen.height})")
    }
}
