/*
 * Wraps an image Uri with a mutable selection flag that starts false.
 */
package com.brarovia.genie_again.models

import android.net.Uri

class ImageModel (val uri: Uri, var isSelected:Boolean  = false){
}
