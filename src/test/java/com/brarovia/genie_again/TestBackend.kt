package com.brarovia.genie_again

import org.json.JSONObject
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM, outside Robolectric's sandbox, on the
 * loopback addresses that the hosts file (-Djdk.net.hosts.file) gives the app's placeholder hosts.
 * State lives as long as the JVM: each test uses its own phone numbers.
 */
object TestBackend {
    /** Kept in the JVM-wide system properties: each Robolectric sandbox loads this object anew. */
    fun start() = synchronized(System.getProperties()) {
        if (System.getProperties()["stub.backend.server"] != null) return
        val cls = Class.forName("stub.backend.BackendServer", true, ClassLoader.getSystemClassLoader())
        val args = arrayOf("keystore=" + System.getProperty("stub.keystore"))
        System.getProperties()["stub.backend.server"] = cls.getMethod("start", Array<String>::class.java).invoke(null, args)
    }

    /** The stand-in's store (its users, sightings and config), reached by reflection: it lives outside the sandbox. */
    fun store(): Any {
        start()
        val server = System.getProperties()["stub.backend.server"]!!
        return server.javaClass.getDeclaredField("store").let { it.isAccessible = true; it.get(server) }!!
    }

    /** A POST to the stand-in as the app makes it, for setting up what a test needs; returns the JSON answer. */
    fun post(path: String, body: JSONObject, token: String? = null, id: String? = null): JSONObject {
        start()
        val c = URL("https://prod.app.example/v1/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        if (id != null) c.setRequestProperty("key", id)
        OutputStreamWriter(c.outputStream).use { it.write(body.toString()) }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JSONObject(stream.bufferedReader().readText())
    }
}
