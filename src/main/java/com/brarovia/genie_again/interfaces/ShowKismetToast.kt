/*
 * Single callback asking the implementer to show the kismet toast.
 */
package com.brarovia.genie_again.interfaces

interface ShowKismetToast {
    fun showKismetToast()
}
