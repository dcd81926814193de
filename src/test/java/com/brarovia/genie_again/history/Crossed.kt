package com.brarovia.genie_again.history

import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.meet.LoggedIn
import org.json.JSONArray
import org.json.JSONObject

/** Set-up of crossings on the backend stand-in: the phone of [b] reports it met [a] (as RealLife does over BLE). */
object Crossed {

    fun cross(a: LoggedIn, b: LoggedIn, lng: Double = 13.40, lat: Double = 52.52) {
        b.post("users/updateHistoryLocation", JSONObject().put("friendId", a.num).put("location", JSONArray().put(lng).put(lat)))
    }

    /** Moves the crossing of [a] and [b] [minutes] into the past (the stand-in keeps time by the wall clock). */
    fun agedBy(a: LoggedIn, b: LoggedIn, minutes: Long) {
        val store = TestBackend.store()
        val sightings = store.javaClass.getDeclaredField("sightings").let { it.isAccessible = true; it.get(store) } as Map<*, *>
        val x = a.num.toLong(); val y = b.num.toLong()
        synchronized(store) {
            val s = sightings["${minOf(x, y)}:${maxOf(x, y)}"]!!
            for (f in listOf("first", "last")) s.javaClass.getDeclaredField(f).let {
                it.isAccessible = true
                it.setLong(s, it.getLong(s) - minutes * 60_000)
            }
        }
    }
}
