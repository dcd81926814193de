/*
 * Sets a shared Ref.BooleanRef back to false when run, so every holder of that same box sees the
 * reset.
 */
package com.brarovia.genie_again.fragments.settings

import kotlin.jvm.internal.Ref

class ButtonAlreadyClickedResetRunnable3(private val btnAlreadyClicked: Ref.BooleanRef) : Runnable {
    override fun run() {
        btnAlreadyClicked.element = false
    }

}
