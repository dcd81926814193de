package com.brarovia.genie_again

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.Paint
import android.location.LocationManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.app.NotificationCompat
import com.brarovia.genie_again.firebase.FirebaseNotificationHandling
import com.brarovia.genie_again.nearby.Nearby
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.util.UUID
import java.util.WeakHashMap
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import javax.imageio.metadata.IIOMetadataNode

/**
 * The phone's own parts for [AppRunner]: its system dialogs, radios, sensors, camera and gallery, and the system's side of
 * the services the app starts. AppRunner hands it the commands it does not know, the intents no app activity answers,
 * and a call after each step ([follow]). It has no Google account service: a plain account chooser stands in for it
 * ([signIn]), whose accounts carry a stand-in's ID token ("stub-google:<id>") that only the backend stand-in takes; its
 * Facebook app answers the Facebook SDK's login likewise ([facebook], "stub-facebook:<id>").
 */
class Phone(private val app: Application, private val top: () -> Activity?) {

    /** Lines added to AppRunner's help. */
    val help = """  allow | deny         answer the system dialog the app opened (permissions, Bluetooth on)
  photo FILE           the open camera or picture picker returns that image file; it is in the gallery too
  location LAT LNG     the device is now there (default 52.52 13.405, Berlin)
  nearby NAME          a phone nearby with that user (backend name or user number) reaches the BLE scan, and stays
  bluetooth on|off     switch the Bluetooth adapter
  push key=value ...   an FCM data message reaches the app's messaging service
  notification [N]     tap the Nth notification shown, newest first (default 1): its content intent opens
  link URL             tap that link in another app: the app's activity that takes it gets the VIEW intent
  account NAME EMAIL   the Google account chooser the app opened returns that account (allow: the phone's account)
  facebook NAME EMAIL  the Facebook app, opened by the app's Facebook login, logs in as that account (allow: the phone's)
"""

    /** A system dialog or picker waiting for the person: the activity that asked and the intent it sent. */
    private class Ask(val from: Activity, val intent: Intent, val what: String)

    private val asks = ArrayDeque<Ask>()
    private var lat = 52.52
    private var lng = 13.405
    private val fed = HashSet<Any>()
    private val service = Nearby.Service()
    private val pages = WeakHashMap<WebView, List<Any?>>()
    private val notes = HashSet<Notification>()
    private val inRange = LinkedHashMap<String, String>()

    /** The phone as it is when the app's process starts. */
    fun boot() {
        // Bluetooth LE, on; location on at a position. Runtime permissions are the person's to give (allow/deny).
        Nearby.radios()
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // Play services hands a first start its FCM token.
        val token = "fcm-" + UUID.randomUUID()
        Robolectric.setupService(FirebaseNotificationHandling::class.java).onNewToken(token)
        println("phone: Bluetooth LE on, location on at $lat $lng, FCM token $token")
    }

    /** Handles one of the phone's commands; false when [w] is not one. */
    fun command(w: List<String>): Boolean {
        when (w[0]) {
            "allow", "deny" -> (if (w[0] == "allow") phoneAccount else null).let { if (!account(it) && !facebook(it)) answer(w[0] == "allow") }
            "account" -> if (w.size < 3 || '@' !in w.last()) println("account NAME EMAIL") else if (!account(w.subList(1, w.size)))
                println("no Google account chooser is open")
            "facebook" -> if (w.size < 3 || '@' !in w.last()) println("facebook NAME EMAIL") else if (!facebook(w.subList(1, w.size)))
                println("the Facebook app is not open")
            "photo" -> photo(w.getOrNull(1))
            "location" -> {
                val (a, b) = w.drop(1).map { it.toDoubleOrNull() } + listOf(null, null)
                if (a == null || b == null) return true.also { println("location LAT LNG") }
                lat = a; lng = b
                position()
                println("location: the device is at $lat $lng")
            }
            "nearby" -> nearby(w.drop(1).joinToString(" "))
            "bluetooth" -> {
                if (w.getOrNull(1) !in listOf("on", "off")) return true.also { println("bluetooth on|off") }
                bluetooth(w[1] == "on")
            }
            "push" -> push(w.drop(1))
            "notification" -> tapNotification(w.getOrNull(1)?.toIntOrNull() ?: 1)
            "link" -> {
                val link = Intent(Intent.ACTION_VIEW, Uri.parse(w.getOrElse(1) { "" })).addCategory(Intent.CATEGORY_BROWSABLE)
                app.startActivity(link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                println("link: another app opens $link")
            }
            else -> return false
        }
        return true
    }

    /** An intent that no activity of the app answers (system dialogs, pickers, camera); false when the phone has none. */
    fun takes(intent: Intent): Boolean {
        val from = top() ?: return false
        val inner = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        val what = when {
            intent.action == ACTION_REQUEST_PERMISSIONS -> {
                val names = intent.getStringArrayExtra(EXTRA_NAMES).orEmpty()
                if (names.all { app.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
                    permissions(from, intent, true)
                    return true
                }
                "allow the app to use " + names.joinToString(", ") { it.substringAfterLast('.') } + "? (allow | deny)"
            }
            intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE && Nearby.adapter().isEnabled -> {
                shadowOf(from).receiveResult(intent, Activity.RESULT_OK, null)  // already on: the system answers at once
                return true
            }
            intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE -> "the app wants to turn Bluetooth on (allow | deny)"
            intent.component?.packageName == "com.facebook.katana" -> {
                facebookAsk = Ask(from, intent, "the Facebook app asks to continue as ${phoneAccount.joinToString(" ")} (allow | facebook NAME EMAIL | deny)")
                return true.also { println("system: ${facebookAsk!!.what}") }
            }
            intent.action == MediaStore.ACTION_IMAGE_CAPTURE -> "camera open: photo FILE takes the picture"
            intent.action in PICKS || intent.action == Intent.ACTION_CHOOSER && inner?.action in PICKS ->
                "picture picker open: photo FILE picks it"
            else -> return false
        }
        asks.addLast(Ask(from, intent, what))
        println("system: $what")
        return true
    }

    /** After each step: the services the app started or stopped, requests waiting for the person. */
    fun follow() {
        val before = service.intents.size
        service.run()
        // A phone in range keeps advertising: each scan running now hears it (the service skips peers it already knows).
        if (Nearby.adapter().isEnabled) inRange.forEach { (num, address) -> Nearby.peerSeen(num, address) }
        service.intents.drop(before).forEach { i ->
            println("service: ${AdvertiseDeviceService::class.java.simpleName} started" + i.extras?.keySet().orEmpty().joinToString(", ", " (", ")"))
        }
        while (true) {
            val stop = shadowOf(app).nextStoppedService ?: break
            if (stop.component?.className != AdvertiseDeviceService::class.java.name) continue
            service.controller?.destroy()
            service.controller = null
            shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(emptyList())
            println("service: AdvertiseDeviceService stopped")
        }
        // A location request gets the device's position, as the providers report it.
        val listeners = shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners
        if (listeners.any { it !in fed }) position()
        fed.retainAll(listeners.toSet())
        fed.addAll(listeners)
        webPages()
        // Each notification as posted (the shadow keeps them in a hash map by tag and id, in no order).
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        shown.filter { notes.add(it) }.sortedBy { it.`when` }.forEach { println("notification: ${text(it)}") }
        notes.retainAll(shown.toSet())
    }

    // ---- system dialogs ----

    private fun answer(yes: Boolean) {
        val ask = asks.firstOrNull { it.intent.action == ACTION_REQUEST_PERMISSIONS || it.intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE }
        if (ask == null) {
            println("no system dialog is open")
            return
        }
        asks.remove(ask)
        if (ask.intent.action == ACTION_REQUEST_PERMISSIONS) {
            permissions(ask.from, ask.intent, yes)
        } else {
            if (yes) bluetooth(true)
            shadowOf(ask.from).receiveResult(ask.intent, if (yes) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            println("system: Bluetooth request ${if (yes) "allowed" else "denied"}")
        }
        asks.firstOrNull()?.let { println("system: ${it.what}") }
    }

    /** The permission dialog's answer: the permissions granted or denied, and the result the asking activity hears. */
    private fun permissions(from: Activity, intent: Intent, yes: Boolean) {
        val names = intent.getStringArrayExtra(EXTRA_NAMES).orEmpty()
        if (yes) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val results = IntArray(names.size) { if (yes) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        val data = Intent().putExtra(EXTRA_NAMES, names).putExtra(EXTRA_RESULTS, results)
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, data)
        println("system: ${if (yes) "allowed" else "denied"} " + names.joinToString(", ") { it.substringAfterLast('.') })
    }

    // ---- camera and gallery ----

    private fun photo(path: String?) {
        val file = path?.let { File(it) }
        if (file == null || !file.isFile || BitmapFactory.decodeFile(file.path) == null) {
            println("photo FILE: give an image file (PNG or JPEG)")
            return
        }
        val ask = asks.firstOrNull { it.intent.action != ACTION_REQUEST_PERMISSIONS && it.intent.action != BluetoothAdapter.ACTION_REQUEST_ENABLE }
        val out = ask?.intent?.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val result = Intent()
        if (ask?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE && out == null) {
            // Without EXTRA_OUTPUT the camera hands back a small bitmap.
            result.putExtra("data", BitmapFactory.decodeFile(file.path))
        } else {
            // The picture lands in the media store: where the app asked the camera to write it, or as a new picture.
            val uri = out ?: app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
            app.contentResolver.openOutputStream(uri)!!.use { s -> file.inputStream().use { it.copyTo(s) } }
            result.data = uri
            println("gallery: ${file.name} is $uri")
        }
        if (ask == null) return
        asks.remove(ask)
        // The picker's caller: an activity gone since (Dexter's permission screen that was in front while the app behind
        // it opened the picker) did not ask, so the one in front now gets the result.
        val from = ask.from.takeUnless { it.isFinishing || it.isDestroyed } ?: top() ?: return
        shadowOf(from).receiveResult(ask.intent, Activity.RESULT_OK, result)
        println(if (ask.intent.action == MediaStore.ACTION_IMAGE_CAPTURE) "camera: took ${file.name}" else "picker: picked ${file.name}")
    }

    /** The device's media store (authority "media"): one file a picture, its number the file's name. */
    class Gallery : ContentProvider() {
        private val dir: File = Files.createTempDirectory("gallery").toFile().apply { deleteOnExit() }
        private var next = 1000L

        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, where: String?, args: Array<out String>?) = 0

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val id = next++
            File(dir, "$id").createNewFile()
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        }

        override fun query(uri: Uri, projection: Array<out String>?, where: String?, args: Array<out String>?, sort: String?): Cursor {
            val cols = projection ?: arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
            val one = uri.lastPathSegment?.toLongOrNull()
            val c = MatrixCursor(cols)
            dir.listFiles().orEmpty().filter { it.length() > 0 && (one == null || it.name == "$one") }.sortedByDescending { it.name.toLong() }
                .forEach { f ->
                    c.addRow(cols.map {
                        when (it) {
                            MediaStore.Images.Media._ID -> f.name.toLong()
                            MediaStore.Images.Media.DISPLAY_NAME -> "IMG_${f.name}.png"
                            MediaStore.Images.Media.DATA -> f.path
                            MediaStore.Images.Media.SIZE -> f.length()
                            MediaStore.Images.Media.DATE_MODIFIED -> f.lastModified() / 1000
                            else -> null
                        }
                    })
                }
            return c
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
    }

    // ---- radios and sensors ----

    private fun position() = com.brarovia.genie_again.wish.LoggedIn.position(lng, lat)

    private fun bluetooth(on: Boolean) {
        shadowOf(Nearby.adapter()).setEnabled(on)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
        println("bluetooth: ${if (on) "on" else "off"}")
    }

    /** That user's phone comes into range: its advertisement reaches the scan the app runs. */
    private fun nearby(name: String) {
        val num = name.takeIf { it.toLongOrNull() != null } ?: backendUser(name)
        if (num == null) {
            println("nearby NAME: no backend user \"$name\"")
            return
        }
        if (Nearby.scanCallbacks().isEmpty()) {
            println("nearby: no Bluetooth LE scan is running (RealLife is off)")
            return
        }
        inRange[num] = "5C:F3:70:%02X:%02X:%02X".format(num.hashCode() shr 16 and 255, num.hashCode() shr 8 and 255, num.hashCode() and 255)
        Nearby.peerSeen(num, inRange[num]!!)
        println("nearby: the phone of user $num ($name) is in range")
    }

    /** The number of the backend stand-in's user with that name (its store, in this JVM). */
    private fun backendUser(name: String): String? {
        val server = System.getProperties()["stub.backend.server"] ?: return null
        val users = field(field(server, "store"), "byNum") as Map<*, *>
        return users.entries.firstOrNull { (_, u) ->
            val p = JSONObject(field(u!!, "p").toString())
            name.equals(p.optString("name"), true) || name.equals(p.optString("display_name"), true)
        }?.key?.toString()
    }

    private fun field(o: Any, name: String): Any = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)!!

    // ---- push and web ----

    private fun push(pairs: List<String>) {
        val data = pairs.filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        if (data.isEmpty()) {
            println("push key=value ...")
            return
        }
        Robolectric.setupService(FirebaseNotificationHandling::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(data).build())
        println("push: delivered $data")
    }

    private fun text(n: Notification) =
        "${n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)}: ${n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)}"

    /** The person taps the Nth notification in the shade (newest first): its content intent is sent, and it goes if it auto-cancels. */
    private fun tapNotification(nth: Int) {
        val nm = app.getSystemService(NotificationManager::class.java)
        val shown = nm.activeNotifications.sortedByDescending { it.notification.`when` }
        val s = shown.getOrNull(nth - 1) ?: return println("notification [N]: ${shown.size} shown")
        println("notification: tapped ${text(s.notification)}")
        s.notification.contentIntent?.send()
        if (s.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) nm.cancel(s.tag, s.id)
    }

    /**
     * Loads [start] from its host as a WebView does, following its redirects: the client hears each one
     * (shouldOverrideUrlLoading) and may take it over (null then). Returns the URL the page finished at.
     */
    private fun load(wv: WebView, start: String): String? {
        var url = start
        repeat(10) {
            if (!url.startsWith("http")) return url
            val c = URL(url).openConnection() as HttpURLConnection
            c.instanceFollowRedirects = false
            c.connectTimeout = 5000
            c.readTimeout = 5000
            val to = try {
                if (c.responseCode in 300..399) c.getHeaderField("Location") else null
            } catch (e: IOException) {
                null
            } finally {
                c.disconnect()
            }
            url = URL(URL(url), to ?: return url).toString()
            println("web: redirect to $url")
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            if (shadowOf(wv).webViewClient?.shouldOverrideUrlLoading(wv, request) == true) return null
        }
        return url
    }

    /**
     * Each page the app asks a WebView for (on screen, or posted to in one not yet attached) loads from its host (see
     * [load]) and finishes; its WebViewClient hears it.
     */
    private fun webPages() {
        val roots = ArrayList(ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews"))
        val posted = PostingWebView.posted.toList().also { PostingWebView.posted.clear() }
        for (wv in (roots.flatMap { all(it) }.filterIsInstance<WebView>() + posted).distinct()) {
            val s = shadowOf(wv)
            val load = listOf(s.lastLoadedUrl, s.lastLoadData, s.lastLoadDataWithBaseURL)
            if (pages[wv] == load || load.all { it == null }) continue
            pages[wv] = load
            val url = s.lastLoadedUrl ?: s.lastLoadDataWithBaseURL?.historyUrl ?: "about:blank"
            if (url.startsWith("javascript:")) continue
            s.webViewClient?.onPageStarted(wv, url, null)
            val at = (if (s.lastLoadedUrl != null) load(wv, url) else url) ?: continue
            s.webChromeClient?.onProgressChanged(wv, 100)
            s.webViewClient?.onPageFinished(wv, at)
            println("web: page loaded $at")
        }
    }


    /** A page posted to (WebView.postUrl) loads as a phone's WebView loads it, so [webPages] finishes it too. */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        @RealObject private lateinit var view: WebView

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            posted.add(view)
            loadUrl(url)
        }

        companion object {
            val posted = LinkedHashSet<WebView>()
        }
    }

    /**
     * The phone's GIF decoder behind android.graphics.Movie (Robolectric has none): javax.imageio reads the frames, each
     * drawn over the ones before (a frame to be disposed to the background is cleared after it shows); the duration is
     * the sum of the frames' delays, and draw shows the frame at the time set.
     */
    @Implements(Movie::class)
    class GifMovie {
        private var frames = listOf<Bitmap>()
        private var ends = listOf<Int>()
        private var time = 0

        @Implementation protected fun width() = frames[0].width
        @Implementation protected fun height() = frames[0].height
        @Implementation protected fun duration() = ends.last()
        @Implementation protected fun setTime(ms: Int) = ms.coerceIn(0, duration()).let { at -> (time != at).also { time = at } }
        @Implementation protected fun draw(canvas: Canvas, x: Float, y: Float) = draw(canvas, x, y, null)
        @Implementation protected fun draw(canvas: Canvas, x: Float, y: Float, paint: Paint?) =
            canvas.drawBitmap(frames[ends.indexOfFirst { time < it }.takeIf { it >= 0 } ?: ends.lastIndex], x, y, paint)

        companion object {
            @JvmStatic
            @Implementation
            fun decodeStream(stream: InputStream?): Movie? {
                val reader = ImageIO.getImageReadersByFormatName("gif").next()
                reader.input = ImageIO.createImageInputStream(stream ?: return null)
                val n = try { reader.getNumImages(true) } catch (e: IOException) { return null }
                val screen = reader.streamMetadata.getAsTree("javax_imageio_gif_stream_1.0") as IIOMetadataNode
                val size = screen.getElementsByTagName("LogicalScreenDescriptor").item(0) as IIOMetadataNode
                val w = size.getAttribute("logicalScreenWidth").toInt()
                val all = BufferedImage(w, size.getAttribute("logicalScreenHeight").toInt(), BufferedImage.TYPE_INT_ARGB)
                val frames = ArrayList<Bitmap>()
                val ends = ArrayList<Int>()
                for (i in 0 until n) {
                    val meta = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0") as IIOMetadataNode
                    fun tag(name: String) = meta.getElementsByTagName(name).item(0) as IIOMetadataNode?
                    val (at, control, img) = Triple(tag("ImageDescriptor")!!, tag("GraphicControlExtension"), reader.read(i))
                    val (x, y) = at.getAttribute("imageLeftPosition").toInt() to at.getAttribute("imageTopPosition").toInt()
                    all.createGraphics().drawImage(img, x, y, null)
                    frames += Bitmap.createBitmap(all.getRGB(0, 0, w, all.height, null, 0, w), w, all.height, Bitmap.Config.ARGB_8888)
                    ends += (ends.lastOrNull() ?: 0) + 10 * (control?.getAttribute("delayTime")?.toInt() ?: 0)
                    if (control?.getAttribute("disposalMethod") == "restoreToBackgroundColor")
                        all.createGraphics().apply { background = java.awt.Color(0, true) }.clearRect(x, y, img.width, img.height)
                }
                // Its constructor takes the native movie's handle, which must not be 0.
                val movie = ReflectionHelpers.callConstructor(Movie::class.java, ReflectionHelpers.ClassParameter.from(Long::class.java, 1L))
                Shadow.extract<GifMovie>(movie).also { it.frames = frames; it.ends = ends }
                return movie
            }
        }
    }

    // ---- Google account chooser ----

    private var chooser: Ask? = null
    private val phoneAccount = listOf("Sam", "Rivers", "sam.rivers@gmail.example")

    /**
     * The app's Google sign-in request (play-services-auth's SignInHubActivity, which needs Play services) opens the
     * phone's account chooser instead; false for any other intent.
     */
    fun signIn(intent: Intent): Boolean {
        if (intent.component?.className != SignInHubActivity::class.java.name) return false
        chooser = Ask(top() ?: return false, intent, "choose a Google account (account NAME EMAIL | allow: ${phoneAccount.joinToString(" ")} | deny)")
        println("system: ${chooser!!.what}")
        return true
    }

    /**
     * The chooser's answer as play-services-auth hands it back (GoogleSignIn.getSignedInAccountFromIntent reads these
     * extras): the account picked, [nameEmail] (name words, then the email), or backing out (null). False when no
     * chooser is open.
     */
    private fun account(nameEmail: List<String>?): Boolean {
        val ask = chooser ?: return false
        chooser = null
        val data = Intent()
        if (nameEmail == null) {
            data.putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
        } else {
            val email = nameEmail.last()
            val name = nameEmail.dropLast(1).joinToString(" ")
            val id = accountId(email, 20)
            val json = JSONObject().put("id", id).put("tokenId", "stub-google:$id").put("email", email).put("displayName", name)
                .put("givenName", name.substringBefore(' ')).put("familyName", name.substringAfter(' ', ""))
                .put("obfuscatedIdentifier", id).put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
                .put("grantedScopes", org.json.JSONArray(listOf("openid", "profile", "email")))
            // zab is the library's own reader of an account's JSON (as it stores a signed-in account).
            data.putExtra("googleSignInAccount", GoogleSignInAccount.zab(json.toString())).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        }
        shadowOf(ask.from).receiveResult(ask.intent, if (nameEmail == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        println(if (nameEmail == null) "system: Google sign-in cancelled" else "system: Google account ${nameEmail.joinToString(" ")} chosen")
        return true
    }

    // ---- Facebook app ----

    private var facebookAsk: Ask? = null

    /**
     * The Facebook app's login (ProxyAuth, which the Facebook SDK opens first) answers as the SDK reads it
     * (NativeAppLoginMethodHandler): the account's token ("stub-facebook:<id>", which only the backend stand-in takes)
     * and a signed_request naming its user id; or the person backs out (null). False when the Facebook app is not open.
     */
    private fun facebook(nameEmail: List<String>?): Boolean {
        // None waits once the person has backed out of FacebookActivity, which asked.
        val ask = facebookAsk?.takeUnless { it.from.isDestroyed } ?: return false
        facebookAsk = null
        val data = nameEmail?.let {
            val id = accountId(it.last(), 14)
            val signed = "stub." + Base64.encodeToString(JSONObject().put("user_id", id).toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            Intent().putExtra("access_token", "stub-facebook:$id").putExtra("expires_in", "5183999")
                .putExtra("signed_request", signed).putExtra("granted_scopes", "email,public_profile")
        }
        shadowOf(ask.from).receiveResult(ask.intent, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        println(if (nameEmail == null) "system: Facebook login cancelled" else "system: Facebook logged in as ${nameEmail.joinToString(" ")}")
        return true
    }

    /** An account's user id, the same for the same email each run: "1" and [digits] digits. */
    private fun accountId(email: String, digits: Int) = "1" + (email.lowercase().hashCode().toLong() and 0xffffffffL).toString().padStart(digits, '0')

    private fun all(v: View): List<View> =
        listOf(v) + (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty()

    private companion object {
        const val ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val EXTRA_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val EXTRA_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
        val PICKS = listOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK)
    }
}
