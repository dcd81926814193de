/*
 * Wraps the app-private SharedPreferences file named after the package: values are written through
 * a dispatch on their runtime type and read back untyped from the all map. Shared instances come
 * from BaseApplication.getPrefInstance. deleteAllPreference also closes the sockets held by
 * BaseApplication and MainActivity.
 */
package com.brarovia.genie_again.utils

import android.content.Context
import android.content.SharedPreferences

import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity

import java.util.HashSet

class PrefManager(val context: Context?) {

    companion object {

        /**
         * Synchronized on the companion; an instance is never built here, only fetched from
         * BaseApplication.
         */
        @Synchronized
        fun getInstance(context: Context?): PrefManager {
            return BaseApplication.getPrefInstance(context!!)
        }
    }

    /**
     * A null context throws here through the !! operator, so construction fails.
     */
    private val sharedPreferences: SharedPreferences = context?.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)!!
    init {
        sharedPreferences.edit().apply()
    }

    fun deletePreference(key: String) {
        if (sharedPreferences.contains(key)) {
            sharedPreferences.edit().remove(key).apply()
        }
    }

    fun deleteAllPreference() {
        try {
            // The preferences are cleared first, so the clear still applies if the socket teardown
            // below throws; the catch swallows every exception.
            sharedPreferences.edit().clear().apply()

            var mSocket = (context!!.applicationContext as BaseApplication).getmSocket(context)
            mSocket.off()
            mSocket.close()
            mSocket.disconnect()

            // If MainActivity.socket is already null, !! throws here and the remaining lines are
            // skipped, including the reset of BaseApplication.mSocket.
            MainActivity.socket!!.off()
            MainActivity.socket!!.close()
            MainActivity.socket!!.disconnect()
            MainActivity.socket = null
            (context!!.applicationContext as BaseApplication).mSocket = null
            if((context!!.applicationContext as BaseApplication).mSocket == null) {
                MainActivity.socket
            }
        } catch (e: Exception) {
        }

    }

    fun savePreference(key: String, value: Any) {
        // Values of any other type, such as Double, are silently ignored. Enums are stored by
        // their toString, so they read back as String. A HashSet is written synchronously with
        // commit, and every other type asynchronously with apply.
        when (value) {
            is Boolean -> sharedPreferences.edit().putBoolean(key, value).apply()
            is Int -> sharedPreferences.edit().putInt(key, value).apply()
            is Float -> sharedPreferences.edit().putFloat(key, value).apply()
            is Long -> sharedPreferences.edit().putLong(key, value).apply()
            is String -> sharedPreferences.edit().putString(key, value).apply()
            is Enum<*> -> sharedPreferences.edit().putString(key, value.toString())
                .apply()
            is HashSet<*> -> sharedPreferences.edit().putStringSet(key, value as MutableSet<String>?)
                .commit()
        }
    }

    fun <T> getPreference(key: String): T? {
        // The cast is unchecked, so a wrong T fails only where the value is used, e.g. an Int
        // stored and then read as String throws ClassCastException there.
        return sharedPreferences.all.get(key) as T?
    }

    fun <T> getPreference(key: String, defValue: T): T {
        // The default is returned only when the key is absent.
        return sharedPreferences.all.get(key) as T ?: defValue
    }

    fun isPreferenceExists(key: String): Boolean {
        return sharedPreferences.contains(key)
    }
}
