/*
 * Sets the shared hazyPicAlreadyClicked flag back to false when run; the caller keeps the same
 * reference.
 */
package com.brarovia.genie_again.fragments.settings

import kotlin.jvm.internal.Ref

class HazyPicResetRunnable(private val hazyPicAlreadyClicked: Ref.BooleanRef) : Runnable {
    override fun run() {
        hazyPicAlreadyClicked.element = false
    }
}
