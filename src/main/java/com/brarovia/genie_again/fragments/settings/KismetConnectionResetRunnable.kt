/*
 * Sets the shared kismetConnectionAlreadyClicked flag back to false when run; the caller holds the
 * same reference and sees it.
 */
package com.brarovia.genie_again.fragments.settings

import kotlin.jvm.internal.Ref

class KismetConnectionResetRunnable(private val kismetConnectionAlreadyClicked: Ref.BooleanRef) :
    Runnable {
    override fun run() {
        kismetConnectionAlreadyClicked.element = false
    }
}
