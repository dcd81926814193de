/*
 * Sets the shared makeMyProfileVisibleAlreadyClicked flag to false when run; its body matches the
 * other MakeProfileVisibleResetRunnable classes.
 */
package com.brarovia.genie_again.fragments.settings

import kotlin.jvm.internal.Ref

class MakeProfileVisibleResetRunnable2(private val makeMyProfileVisibleAlreadyClicked: Ref.BooleanRef) : Runnable {
    override fun run() {
        makeMyProfileVisibleAlreadyClicked.element = false
    }
}
