package com.brarovia.genie_again.status

import com.brarovia.genie_again.TestBackend

/**
 * What the backend's operator switches (the stand-in's running config and a user's record), for a server in the state a
 * test needs: a refer-a-friend programme running, no offers, a pre-launch stage. The stand-in runs outside Robolectric's
 * sandbox, so its objects are reached by reflection; values are its own (JSON) classes or plain ones.
 */
object Operator {
    private val store: Any
        get() = TestBackend.store()

    private fun field(o: Any, name: String): Any = o.javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(o) }!!

    private fun put(json: Any, key: String, value: Any?): Any? {
        val before = json.javaClass.getMethod("opt", String::class.java).invoke(json, key)
        json.javaClass.getMethod("put", String::class.java, Any::class.java).invoke(json, key, value)
        return before
    }

    /** Sets [key] of the config section [section] (or of the config itself when null); returns the value it had. */
    fun config(section: String?, key: String, value: Any?): Any? = synchronized(store) {
        val config = field(store, "config")
        val target = if (section == null) config else config.javaClass.getMethod("getJSONObject", String::class.java).invoke(config, section)
        put(target, key, value)
    }

    /** A new, empty JSON array of the stand-in's own kind. */
    fun emptyList(): Any = list("[]")

    /** A JSON array of the stand-in's own kind, from its [text]. */
    fun list(text: String): Any = field(store, "config").javaClass.classLoader.loadClass("org.json.JSONArray").getConstructor(String::class.java).newInstance(text)

    /** Sets [key] of the record of the user with [phone]. */
    fun user(phone: String, key: String, value: Any?) {
        synchronized(store) {
            val user = (field(store, "byPhone") as Map<*, *>)[phone]!!
            put(field(user, "p"), key, value)
        }
    }
}
