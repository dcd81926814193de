package com.brarovia.genie_again

import android.app.Activity
import android.app.Application
import android.content.Intent

/**
 * The phone's own parts for [AppRunner]: its system dialogs, radios, sensors, camera and gallery, and the system's side of
 * the services the app starts. AppRunner hands it the commands it does not know, the intents no app activity answers,
 * and a call after each step ([follow]).
 */
class Phone(private val app: Application, private val top: () -> Activity?) {

    /** Lines added to AppRunner's help. */
    val help = ""

    /** The phone as it is when the app's process starts. */
    fun boot() {
    }

    /** Handles one of the phone's commands; false when [w] is not one. */
    fun command(w: List<String>): Boolean = false

    /** An intent that no activity of the app answers (system dialogs, pickers, camera); false when the phone has none. */
    fun takes(intent: Intent): Boolean = false

    /** After each step: the services the app started or stopped, requests waiting for the person. */
    fun follow() {
    }
}
