/*
 * Receives an image upload's outcome: the JSON reply or an error string.
 */
package com.brarovia.genie_again.interfaces

import org.json.JSONObject

interface OnImageUploadResponseEventListner {
    fun onImageUploadedSucess(jsonObject: JSONObject)
    fun onImageUploadError(errorString: String)
}
