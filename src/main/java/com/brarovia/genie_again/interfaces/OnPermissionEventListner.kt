/*
 * Reports a permission result; only a grant also carries the optional request code.
 */
package com.brarovia.genie_again.interfaces

interface OnPermissionEventListner {
    fun onPermissionGranted(permissionStatus : String, requestCode:Int?)
    fun onPermissionDenied(permissionStatus : String)
}
