/*
 * Fun interface, so a lambda can take the uploaded image file directly.
 */
package com.brarovia.genie_again.interfaces

import java.io.File

fun interface UpdateImage {
    fun updateImage(uploadFile: File)
}
