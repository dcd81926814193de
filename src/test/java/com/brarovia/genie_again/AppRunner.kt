package com.brarovia.genie_again

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.WindowCallbackWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brarovia.genie_again.nearby.Nearby
import com.google.android.material.button.MaterialButton
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNativeRenderNodeAnimator
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Runs the app for a person, as a device would: the application from the manifest, the launcher activity (or the
 * activity that takes a VIEW link), then whatever activities, dialogs and fragments the app opens. Commands come one a
 * line from standard input or from the file in -Dapp.commands; see [HELP]. The class is started by its own main
 * (exec:exec from the app module, see README "Start"); surefire's default includes skip it.
 *
 * It does the host's part only: the process start (content providers, the installed app's network, permissions and
 * ANDROID_ID), touches, keys, typing, time, frames and screenshots. The backend is the stand-in of [TestBackend], started
 * in this JVM (from the seed file in -Dapp.seed when given).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RenderThreadAnimator::class, com.brarovia.genie_again.photos.PlatformMediaBitmap::class, Phone.PostingWebView::class, Phone.GifMovie::class])
class AppRunner {

    companion object {
        const val HELP = """commands, one a line:
  shot NAME            save the current screen as NAME.png
  views                list the visible views of the top window: id, class, text, state
  tap ID [N]           touch the view with that id (the Nth one on screen, from 1)
  tap "text" [N]       touch the view showing that text
  type ID text         touch the field (the first box of a group), then type the text on the keyboard;
                       on a spinner (a date's day, month or year) the keyboard's Done then sets it
  swipe ID left|right|up|down [FROM [BY]]
                       drag a finger across the view, from FROM % of its width or height (default 50) by BY % (45)
  back                 press the back key
  key search|done|enter
                       press the keyboard's action key (Search, Done) or Enter in the field that has focus
  wait SECONDS         let the app run for that long (main looper and clock); each other command comes a second
                       after the last, as a person's does
  network off|on       take the phone's internet away, give it back
  help                 this list
  quit
"""

        /** ./run-app.sh passes: [--link URL] [--commands FILE] [--seed FILE]; they become the properties the test reads. */
        @JvmStatic
        fun main(args: Array<String>) {
            var i = 0
            while (i < args.size) {
                when (args[i]) {
                    "--link" -> System.setProperty("app.link", args[++i])
                    "--commands" -> System.setProperty("app.commands", args[++i])
                    "--seed" -> System.setProperty("app.seed", args[++i])
                    else -> {
                        System.err.println("unknown argument ${args[i]}; use --link URL, --commands FILE, --seed FILE")
                        exitProcess(2)
                    }
                }
                i++
            }
            val result = JUnitCore().run(AppRunner::class.java)
            result.failures.forEach { println("runner failed: ${it.trace}") }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    private lateinit var app: Application
    private lateinit var phone: Phone
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var resumed: ActivityController<out Activity>? = null
    /** Activities left paused, not stopped, under a translucent one (still in view, as on a phone). */
    private val underTranslucent = HashSet<ActivityController<out Activity>>()
    private var toastsSeen = 0
    private var smsSeen = 0
    private var lastScreen = ""
    private val screenshots = File(System.getProperty("app.screenshots") ?: "target/screenshots")

    @Test
    fun run() {
        if (System.getProperty("app.log") == "true") ShadowLog.stream = System.out
        app = RuntimeEnvironment.getApplication()
        try {
            val seed = System.getProperty("app.seed").orEmpty()
            if (seed.isNotEmpty()) {
                val server = Class.forName("stub.backend.BackendServer", true, ClassLoader.getSystemClassLoader())
                val args = arrayOf("keystore=" + System.getProperty("stub.keystore"), "seed=$seed")
                System.getProperties()["stub.backend.server"] = server.getMethod("start", Array<String>::class.java).invoke(null, args)
                println("backend stand-in: seed $seed")
            }
            TestBackend.start()
            println("backend stand-in: running in this JVM (hosts file ${System.getProperty("jdk.net.hosts.file")})")
        } catch (e: Exception) {
            println("! the backend stand-in did not start, the app gets no answers:")
            printTrace(e)
        }
        guarded { device() }
        // View animations run on the phone's frames and tell their listeners when they end (a pull-to-refresh's spinner).
        ShadowView.setUseRealViewAnimations(true)
        guarded { startProviders() }
        phone = Phone(app) { stack.lastOrNull()?.get() }
        guarded { phone.boot() }
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            println("! exception in thread ${t.name} (on a device the app would stop):")
            printTrace(e)
        }
        println("app: ${app.packageName}, application ${app.javaClass.name}")

        val link = System.getProperty("app.link").orEmpty()
        val launch = if (link.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        println("launch: $launch")
        guarded { start(launch) }
        settle()

        // From standard input, or a file (echoed), or the named pipe ./run-app.sh passes a person's typing through.
        val file = System.getProperty("app.commands").orEmpty()
        val input = if (file.isEmpty()) BufferedReader(InputStreamReader(System.`in`)) else File(file).bufferedReader()
        val echo = file.isNotEmpty() && File(file).isFile
        if (!echo) println(HELP + phone.help)
        input.use {
            while (true) {
                print("> ")
                System.out.flush()
                val line = it.readLine() ?: break
                val words = split(line.trim())
                if (words.isEmpty() || words[0].startsWith("#")) continue
                if (echo) println(line.trim())
                if (words[0] == "quit") break
                if (words[0] != "wait") guarded { run(1000, real = false) }
                guarded { command(words) }
                settle()
            }
        }
        println("bye")
    }

    /** The platform creates the manifest's content providers when the app's process starts; Robolectric does not. */
    private fun startProviders() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (p in info.providers.orEmpty()) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider::class.java), p.authority)
        }
    }

    /**
     * The phone as installed: online, the manifest's install-time (normal) permissions granted, an ANDROID_ID. The
     * runtime permissions wait for the person's answer ([Phone]).
     */
    private fun device() {
        Nearby.online(true)
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val installTime = listOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.WAKE_LOCK, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE)
        shadowOf(app).grantPermissions(*installTime.filter { it in asked }.toTypedArray())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4068")
    }

    // ---- commands ----

    private fun command(w: List<String>) {
        when (w[0]) {
            "help" -> println(HELP + phone.help)
            "shot" -> shot(w.getOrElse(1) { "screen" })
            "views" -> views()
            "tap" -> {
                val v = find(arg(w, 1), w.getOrNull(2)?.toIntOrNull() ?: 1) ?: return
                tap(v)
                println("tapped ${describe(v)}")
            }
            "type" -> {
                val v = find(arg(w, 1), 1) ?: return
                val text = w.drop(2).joinToString(" ")
                tap(field(v) ?: v)
                typeText(text)
                val f = topRoot()?.findFocus()
                val spinner = f?.parent as? NumberPicker
                println("typed \"$text\" into ${describe(spinner ?: f ?: v)}")
                if (f is TextView && spinner != null) {
                    f.onEditorAction(EditorInfo.IME_ACTION_DONE)
                    println("pressed Done: the spinner shows ${f.text}")
                }
            }
            "swipe" -> {
                val v = find(arg(w, 1), 1) ?: return
                val dir = arg(w, 2)
                val from = w.getOrNull(3)?.toFloatOrNull() ?: 50f
                val by = w.getOrNull(4)?.toFloatOrNull() ?: 45f
                if (dir !in listOf("left", "right", "up", "down")) {
                    println("swipe ID left|right|up|down [FROM [BY]]")
                    return
                }
                swipe(v, dir, from / 100, by / 100)
                println("swiped $dir on ${describe(v)} from ${from.toInt()} % by ${by.toInt()} %")
            }
            "network" -> {
                if (arg(w, 1) !in listOf("on", "off")) {
                    println("network off|on")
                    return
                }
                Nearby.online(arg(w, 1) == "on")
                println(if (arg(w, 1) == "on") "network: online" else "network: none (no internet)")
            }
            "key" -> {
                val f = topRoot()?.findFocus()
                val action = mapOf("search" to EditorInfo.IME_ACTION_SEARCH, "done" to EditorInfo.IME_ACTION_DONE)[arg(w, 1)]
                if (f == null || action == null && arg(w, 1) != "enter") return println("key search|done|enter, in a field that has focus")
                if (action != null) f.onCreateInputConnection(EditorInfo())?.performEditorAction(action)
                else for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) f.rootView.dispatchKeyEvent(KeyEvent(a, KeyEvent.KEYCODE_ENTER))
                println("pressed ${arg(w, 1)} in ${describe(f)}")
            }
            "back" -> {
                back()
                println("pressed back")
            }
            "wait" -> {
                val s = arg(w, 1).toDoubleOrNull()
                if (s == null) {
                    println("wait SECONDS")
                    return
                }
                run((s * 1000).toLong())
                println("waited ${arg(w, 1)} s")
            }
            else -> if (!phone.command(w)) println("unknown command ${w[0]}; type help")
        }
    }

    private fun arg(w: List<String>, i: Int) = w.getOrElse(i) { "" }

    /**
     * Runs the main looper and its clock for ms, in steps, drawing a frame after each; background work (network) goes on
     * in real time when [real] (the time a person's action takes is the app's only).
     */
    private fun run(ms: Long, real: Boolean = true) {
        var left = ms
        while (left > 0) {
            val step = minOf(100L, left)
            if (real) Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            frame()
            follow()
            left -= step
        }
    }

    /** After each command: run what is due now, follow activity changes, report toasts and the screen. */
    private fun settle() {
        guarded {
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            frame()
        }
        // An SMS arriving on the phone: the Firebase Auth stand-in logs the code it sends.
        val sms = ShadowLog.getLogsForTag("FirebaseAuth")
        sms.drop(smsSeen).filter { it.msg.startsWith("SMS to ") }.forEach { println("sms ${it.msg.removePrefix("SMS ")}") }
        smsSeen = sms.size
        val shown = ShadowToast.shownToastCount()
        if (shown > toastsSeen) {
            toastsSeen = shown
            ShadowToast.getLatestToast()?.let { println("toast: ${toastText(it)}") }
        }
        val screen = screenName()
        if (screen != lastScreen) {
            println("screen: $screen")
            lastScreen = screen
        }
    }

    /**
     * A phone draws its windows every frame; drawing runs the views' computeScroll (a drawer or a list settling) and
     * steps their animations to the frame's time.
     */
    private fun frame() {
        for (v in layers()) if (v.width > 0 && v.height > 0) {
            ReflectionHelpers.getField<Any?>(v, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }
            val p = Picture()
            v.draw(p.beginRecording(v.width, v.height))
            p.endRecording()
        }
    }

    private fun guarded(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            println("! exception thrown by the app (on a device the app would stop):")
            printTrace(e)
        }
    }

    private fun printTrace(e: Throwable) {
        var t: Throwable? = e
        var first = true
        while (t != null) {
            println((if (first) "  " else "  caused by: ") + t.javaClass.name + ": " + t.message)
            t.stackTrace.take(if (first) 25 else 10).forEach { println("      at $it") }
            first = false
            t = t.cause?.takeIf { it !== t }
        }
    }

    // ---- activities: start, finish, results ----

    /** Follows the app: activities it started, and activities that finished (the top one hands back its result). */
    private fun follow() {
        repeat(20) {
            phone.follow()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                start(next)
                shadowOf(Looper.getMainLooper()).idle()
                return@repeat
            }
            val top = stack.lastOrNull() ?: return
            if (top.get().isFinishing) {
                finishTop()
                shadowOf(Looper.getMainLooper()).idle()
                return@repeat
            }
            val under = stack.dropLast(1).filter { it.get().isFinishing }
            if (under.isEmpty()) return
            under.forEach {
                stack.remove(it)
                close(it)
            }
        }
    }

    private fun start(intent: Intent) {
        if (phone.signIn(intent)) return
        val info = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?: app.packageManager.queryIntentActivities(intent, 0).firstOrNull()
        val name = intent.component?.className ?: info?.activityInfo?.name
        val inApp = name != null && (intent.component?.packageName ?: info?.activityInfo?.packageName) == app.packageName
        if (!inApp) {
            if (phone.takes(intent)) return
            println("started outside the app (nothing here answers it): $intent")
            return
        }
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        if (intent.component == null) intent.component = ComponentName(app.packageName, name!!)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) close(stack.removeAt(stack.size - 1))
        } else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val at = stack.indexOfLast { it.get().javaClass == cls }
            if (at >= 0) {
                while (stack.size > at + 1) close(stack.removeAt(stack.size - 1))
                if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                    println("activity: ${cls.simpleName} gets the new intent")
                    val c = stack.last()
                    if (resumed === c) c.pause().newIntent(intent).resume() else c.newIntent(intent).restart().resume()
                    resumed = c
                    return
                }
                close(stack.removeAt(at))
            }
        }
        val below = stack.lastOrNull()
        if (below != null && resumed === below) below.pause()
        println("activity: ${cls.simpleName} starts ($intent${extras(intent)})")
        val c = Robolectric.buildActivity(cls, intent)
        // Started for a result, it knows its caller (getCallingActivity), as on a phone.
        if (below != null && (requestFor(intent) ?: -1) >= 0) shadowOf(c.get()).setCallingActivity(below.get().componentName)
        stack.add(c)
        // The window in front has the window focus (a text field's dropdown shows only then).
        c.setup().windowFocusChanged(true)
        if (below != null && resumed === below) {
            // A translucent activity (its theme's windowIsTranslucent, e.g. Dexter's permission screen) leaves the one below in view.
            val a = c.get().theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
            if (a.getBoolean(0, false)) underTranslucent.add(below) else below.stop()
            a.recycle()
        }
        resumed = c
    }

    /** The top activity finished: the one below comes back, with the result if it asked for one. */
    private fun finishTop() {
        val top = stack.removeAt(stack.size - 1)
        val done = top.get()
        println("activity: ${done.javaClass.simpleName} finished")
        if (resumed === top) top.pause()
        val below = stack.lastOrNull()
        if (below != null) {
            val code = requestFor(done.intent)
            if (code != null && code >= 0) {
                val s = shadowOf(done)
                shadowOf(below.get()).receiveResult(done.intent, s.resultCode, s.resultIntent)
            }
            (if (underTranslucent.remove(below)) below.resume() else below.restart().resume()).windowFocusChanged(true)
        }
        if (resumed === top) top.stop()
        resumed = below
        top.destroy()
        removeWindows(done)
        if (stack.isEmpty()) println("no activity left: the app is closed (quit to end)")
    }

    /** Ends an activity that is not coming back: the resumed top (paused and stopped first) or one stopped below. */
    private fun close(c: ActivityController<out Activity>) {
        val a = c.get()
        println("activity: ${a.javaClass.simpleName} ${if (a.isFinishing) "finished" else "closed"}")
        if (!a.isFinishing) a.finish()
        if (resumed === c) {
            c.pause().stop()
            resumed = null
        }
        if (underTranslucent.remove(c)) c.stop()
        c.destroy()
        removeWindows(a)
    }

    /** The request code the intent was started with, or null when it was not started for a result. */
    private fun requestFor(intent: Intent): Int? {
        val inst = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        return try {
            val t: Any = ReflectionHelpers.callInstanceMethod(inst, "getTargetAndRequestCodeForIntent",
                ReflectionHelpers.ClassParameter.from(Intent::class.java, intent))
            ReflectionHelpers.getField<Int>(t, "requestCode")
        } catch (e: RuntimeException) {
            null
        }
    }

    private fun removeWindows(a: Activity) {
        for (v in roots()) if (owner(v) === a) {
            try {
                a.windowManager.removeViewImmediate(v)
            } catch (e: RuntimeException) {
                // already gone
            }
        }
    }

    private fun extras(i: Intent): String {
        val b = i.extras ?: return ""
        return b.keySet().joinToString(", ", " extras: ") { "$it=${b.get(it)}" }
    }

    // ---- windows: the activity's and the dialogs/popups over it ----

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val views = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        return ArrayList(views)
    }

    private fun owner(v: View): Activity? {
        var c: Context? = v.context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** The top activity's windows, bottom first: its decor, then dialogs and popups shown over it. */
    private fun layers(): List<View> {
        val top = stack.lastOrNull()?.get() ?: return emptyList()
        val decor = top.window.decorView
        val rest = roots().filter { it !== decor && owner(it) === top && it.isAttachedToWindow && it.visibility == View.VISIBLE }
        return listOf(decor) + rest
    }

    /** The window keys and typing go to: the top one that takes focus (a text handle or a dropdown does not). */
    private fun topRoot(): View? = layers().lastOrNull { flags(it) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }

    private fun flags(v: View) = (v.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0

    private fun screenName(): String {
        val top = stack.lastOrNull()?.get() ?: return "(no activity)"
        val parts = ArrayList<String>()
        parts.add(top.javaClass.simpleName)
        val fm = (top as? FragmentActivity)?.supportFragmentManager
        fm?.fragments?.filter { it.isVisible && it !is DialogFragment }?.forEach { parts.add(it.javaClass.simpleName) }
        layers().drop(1).forEach { parts.add("window " + windowTitle(it)) }
        return parts.joinToString(" > ")
    }

    /** A window over the activity: the DialogFragment or Dialog that owns it, or a popup. */
    private fun windowTitle(v: View): String {
        val window = try {
            ReflectionHelpers.getField<Any>(v, "mWindow") as? android.view.Window
        } catch (e: RuntimeException) {
            null
        }
        var callback = window?.callback
        while (callback is WindowCallbackWrapper) callback = callback.wrapped
        val dialog = callback as? android.app.Dialog ?: return v.javaClass.simpleName
        val top = stack.lastOrNull()?.get() as? FragmentActivity
        val owner = top?.let { all(it.supportFragmentManager.fragments) }?.filterIsInstance<DialogFragment>()
            ?.firstOrNull { it.dialog === dialog }
        return owner?.javaClass?.simpleName ?: dialog.javaClass.simpleName
    }

    private fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    // ---- finding and describing views ----

    private fun idName(v: View): String? {
        if (v.id == View.NO_ID || v.id <= 0) return null
        return try {
            val r = v.resources
            val pkg = r.getResourcePackageName(v.id)
            val name = r.getResourceEntryName(v.id)
            if (pkg == "android") "android:$name" else name
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }
    }

    private fun text(v: View): String? = when {
        v is TextView && !v.text.isNullOrEmpty() -> v.text.toString()
        v.contentDescription != null -> v.contentDescription.toString()
        else -> null
    }

    private fun shownOnScreen(v: View): Boolean {
        if (!v.isShown || v.width == 0 || v.height == 0) return false
        return v.getGlobalVisibleRect(Rect())
    }

    private fun walk(v: View, out: MutableList<Pair<Int, View>>, depth: Int = 0) {
        if (v.visibility != View.VISIBLE) return
        out.add(depth to v)
        val next = if (listed(v)) depth + 1 else depth
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), out, next)
    }

    /** What views lists: views a person can name (an id or a text), touch or check. */
    private fun listed(v: View) = idName(v) != null || text(v) != null || v.isClickable || v is Checkable

    /** The view in the top window, or in a window below it where the one above lets touches pass (a popup). */
    private fun find(key: String, nth: Int): View? {
        val layers = layers()
        if (layers.isEmpty() || key.isEmpty()) {
            println(if (layers.isEmpty()) "no screen" else "which view? give an id or \"text\"")
            return null
        }
        for (root in layers.asReversed()) {
            val all = ArrayList<Pair<Int, View>>().also { walk(root, it) }.map { it.second }.filter { it.isShown }
            val id = key.removePrefix("id/")
            var hits = all.filter { idName(it) == id || idName(it) == "android:$id" }
            if (hits.isEmpty()) hits = all.filter { text(it) == key }
            if (hits.isEmpty()) hits = all.filter { text(it)?.contains(key, ignoreCase = true) == true }
            if (hits.size >= nth) return hits[nth - 1]
            if (flags(root) and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) break
        }
        println("no view \"$key\"${if (nth > 1) " #$nth" else ""} on this screen (views lists them)")
        return null
    }

    private fun describe(v: View): String {
        val sb = StringBuilder()
        sb.append(idName(v) ?: "-").append(' ').append(v.javaClass.simpleName)
        text(v)?.let { sb.append(" \"").append(it.replace("\n", "\\n").take(80)).append('"') }
        if (v is TextView && v.text.isNullOrEmpty() && !v.hint.isNullOrEmpty()) sb.append(" hint=\"").append(v.hint).append('"')
        if (!v.isEnabled) sb.append(" [disabled]")
        if (v is Checkable && (v !is MaterialButton || v.isCheckable)) sb.append(if (v.isChecked) " [checked]" else " [unchecked]")
        if (v.isClickable) sb.append(" [clickable]")
        if (v.isFocused) sb.append(" [focused]")
        if (v is androidx.swiperefreshlayout.widget.SwipeRefreshLayout && v.isRefreshing) sb.append(" [refreshing]")
        return sb.toString()
    }

    private fun views() {
        val layers = layers()
        if (layers.isEmpty()) {
            println("no screen")
            return
        }
        // The window that has focus, then the popups over it that take touches only (a dropdown), if they show any.
        for (root in layers.dropWhile { it !== topRoot() }) {
            val all = ArrayList<Pair<Int, View>>().also { walk(root, it) }.filter { listed(it.second) && shownOnScreen(it.second) }
            if (root !== topRoot() && all.isEmpty()) continue
            println(if (root !== layers[0]) "window ${windowTitle(root)} (over ${stack.last().get().javaClass.simpleName}):"
                    else "${stack.last().get().javaClass.simpleName}:")
            for ((depth, v) in all) println("  " + "  ".repeat(minOf(depth, 12)) + describe(v))
        }
    }

    private fun toastText(t: Toast): String {
        ShadowToast.getTextOfLatestToast()?.let { if (it.isNotEmpty()) return it }
        val v = t.view ?: return "(no text)"
        val texts = ArrayList<Pair<Int, View>>().also { walk(v, it) }.mapNotNull { (it.second as? TextView)?.text?.toString() }
        return texts.filter { it.isNotEmpty() }.joinToString(" / ").ifEmpty { "(no text)" }
    }

    // ---- touch, keys, typing ----

    /** Where the centre of the view's part on screen is in its window; scrolls it into view first, as a person would. */
    private fun centre(v: View): Pair<Float, Float> {
        val root = v.rootView
        val shown = Rect()
        if (!v.getGlobalVisibleRect(shown) || shown.width() < v.width || shown.height() < v.height) {
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val rootAt = IntArray(2)
        root.getLocationInWindow(rootAt)
        // A view the screen's edge still cuts (an icon at the end of a toolbar's row) is touched where it shows.
        if (!v.getGlobalVisibleRect(shown)) v.getLocationInWindow(IntArray(2).also { shown.set(it[0], it[1], it[0] + v.width, it[1] + v.height) })
        return (shown.exactCenterX() - rootAt[0]) to (shown.exactCenterY() - rootAt[1])
    }

    private fun touch(root: View, action: Int, down: Long, x: Float, y: Float) {
        val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        e.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
        root.dispatchTouchEvent(e)
        e.recycle()
    }

    private fun tap(v: View) {
        val root = v.rootView
        val (x, y) = centre(v)
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        touch(root, MotionEvent.ACTION_UP, down, x, y)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first text field in [v] (itself, or a group's first box) that is on screen, or null. */
    private fun field(v: View): View? {
        if (v.onCheckIsTextEditor() && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) field(v.getChildAt(i))?.let { return it }
        return null
    }

    /** A drag across [v] that goes down at [from] of its width (left, right) or height (up, down) and moves [by] of it. */
    private fun swipe(v: View, dir: String, from: Float, by: Float) {
        val root = v.rootView
        val (cx, cy) = centre(v)
        val horizontal = dir == "left" || dir == "right"
        val x = if (horizontal) cx + (from - 0.5f) * v.width else cx
        val y = if (horizontal) cy else cy + (from - 0.5f) * v.height
        val dx = when (dir) { "left" -> -by * v.width; "right" -> by * v.width; else -> 0f }
        val dy = when (dir) { "up" -> -by * v.height; "down" -> by * v.height; else -> 0f }
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, down, x, y)
        val steps = 12
        for (i in 1..steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            touch(root, MotionEvent.ACTION_MOVE, down, x + dx * i / steps, y + dy * i / steps)
        }
        touch(root, MotionEvent.ACTION_UP, down, x + dx, y + dy)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types on the keyboard: each character goes to the field that has focus, through its input connection. */
    private fun typeText(text: String) {
        for (ch in text) {
            val f = topRoot()?.findFocus()
            val ic = f?.onCreateInputConnection(EditorInfo())
            if (ic == null) {
                println("no text field has focus")
                return
            }
            ic.commitText(ch.toString(), 1)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun back() {
        val root = topRoot() ?: return
        val now = SystemClock.uptimeMillis()
        val down = KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0)
        val handled = root.dispatchKeyEvent(down)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val up = KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0)
        root.dispatchKeyEvent(up)
        if (!handled) println("(back not taken by the window)")
    }

    // ---- screenshots ----

    private fun shot(name: String) {
        val layers = layers()
        if (layers.isEmpty()) {
            println("no screen to shoot")
            return
        }
        val dm = app.resources.displayMetrics
        val bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.BLACK)
        for ((i, v) in layers.withIndex()) {
            if (v.width == 0 || v.height == 0) continue
            val lp = v.layoutParams as? WindowManager.LayoutParams
            if (i > 0 && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = Rect()
            val screen = Rect(0, 0, dm.widthPixels, dm.heightPixels)
            if (i == 0 || lp == null) at.set(0, 0, v.width, v.height)
            else Gravity.apply(if (lp.gravity == 0) Gravity.TOP or Gravity.START else lp.gravity, v.width, v.height, screen, lp.x, lp.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        screenshots.mkdirs()
        val f = File(screenshots, if (name.endsWith(".png")) name else "$name.png")
        FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${f.path} (${bmp.width}x${bmp.height}, ${screenName()})")
    }

    // ---- input ----

    private fun split(line: String): List<String> {
        val out = ArrayList<String>()
        val cur = StringBuilder()
        var quoted = false
        var any = false
        for (ch in line) {
            when {
                ch == '"' -> { quoted = !quoted; any = true }
                ch.isWhitespace() && !quoted -> {
                    if (any) out.add(cur.toString())
                    cur.setLength(0)
                    any = false
                }
                else -> { cur.append(ch); any = true }
            }
        }
        if (any) out.add(cur.toString())
        return out
    }
}

/**
 * A phone's RenderThread runs a RenderNodeAnimator (a circular reveal, ViewAnimationUtils) as it draws frames and, when its
 * time is up, calls its onFinished on the main thread, which runs the end listeners. The runner's windows have no valid
 * surface, so their ThreadedRenderer is never enabled nor draws a frame: the native animator would stay running forever
 * (a hidden showcase overlay stays over the screen, taking every tap). This finishes it after its duration instead.
 */
@Implements(className = "android.graphics.animation.RenderNodeAnimator", minSdk = 30, isInAndroidSdk = false, callNativeMethodsByDefault = true)
class RenderThreadAnimator : ShadowNativeRenderNodeAnimator() {
    @RealObject private lateinit var animator: Animator

    @Implementation
    fun start() {
        Shadow.directlyOn<Any?>(animator, "android.graphics.animation.RenderNodeAnimator", "start")
        Handler(Looper.getMainLooper()).postDelayed({
            if (animator.isRunning) ReflectionHelpers.callInstanceMethod<Any?>(animator, "onFinished")
        }, animator.totalDuration)
    }
}
