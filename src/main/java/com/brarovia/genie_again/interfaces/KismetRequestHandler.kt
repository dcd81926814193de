/*
 * Callbacks for a kismet request screen being dismissed or its request sent.
 */
package com.brarovia.genie_again.interfaces

interface KismetRequestHandler {
    fun onDismiss()
    fun kismetReqSent()
}
