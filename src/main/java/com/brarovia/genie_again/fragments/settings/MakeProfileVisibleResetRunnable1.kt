/*
 * Sets the shared makeMyProfileVisibleAlreadyClicked flag back to false when run; the caller
 * holding that reference sees it.
 */
package com.brarovia.genie_again.fragments.settings

import kotlin.jvm.internal.Ref

class MakeProfileVisibleResetRunnable1(private val makeMyProfileVisibleAlreadyClicked: Ref.BooleanRef) : Runnable {
    override fun run() {
        makeMyProfileVisibleAlreadyClicked.element = false
    }
}
