/*
 * Single callback asking the implementer to make its main tab blink.
 */
package com.brarovia.genie_again.interfaces

fun interface BlinkMainTab {
    fun blinkTab()
}
