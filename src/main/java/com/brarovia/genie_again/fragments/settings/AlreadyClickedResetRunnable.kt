/*
 * Sets the shared Ref.BooleanRef back to false when run, so its holder sees the change.
 */
package com.brarovia.genie_again.fragments.settings

import kotlin.jvm.internal.Ref

class AlreadyClickedResetRunnable(private val alreadyClicked: Ref.BooleanRef) : Runnable {
    override fun run() {
        alreadyClicked.element = false
    }
}
