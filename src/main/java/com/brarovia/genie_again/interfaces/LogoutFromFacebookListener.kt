/*
 * Single callback fired once a Facebook logout has completed.
 */
package com.brarovia.genie_again.interfaces

interface LogoutFromFacebookListener {
    fun onLoggedOutFromFacebook()
}
