/*
 * Data class, so equality and hashing compare both the image URL and the setCross flag.
 */
package com.brarovia.genie_again.models

data class FillProfileModel(var imageUrl:String,var setCross:Boolean) {

}
