/*
 * Forwards add and remove broadcasts to the AddUser listener stored in the companion object; until
 * setInterface has been called, every broadcast is dropped.
 */
package com.brarovia.genie_again.recievers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.json.JSONObject

class UpdateUserOnKismet : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Remove defaults to true, so an intent lacking that extra is treated as a removal and
        // needs user_id.
        if (intent.getBooleanExtra("Remove", true)) {
            if (intent.getStringExtra("user_id") != null && addUserInterface != null) {
                addUserInterface!!.removeUser(intent.getStringExtra("user_id")!!)
            }
        } else {
            if (intent.getStringExtra("user") != null && addUserInterface != null) {
                // The user extra must be JSON object text; malformed text makes the JSONObject
                // constructor throw, which is not caught here.
                addUserInterface!!.addUser(JSONObject(intent.getStringExtra("user")!!))
            }
        }


    }


    companion object {
        /**
         * Shared by all receiver instances, so the last listener passed to setInterface receives
         * every broadcast.
         */
        var addUserInterface: AddUser? = null


        fun setInterface(mInterface: AddUser) {
            addUserInterface = mInterface
        }
    }

    interface AddUser {
        fun addUser(jsonObject: JSONObject)
        fun removeUser(user_id: String)
    }
}
