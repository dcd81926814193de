/*
 * Holds the intent extra key under which the Instagram picker returns its selected image URLs.
 */
package com.brarovia.genie_again.activities

const val INSTA_IMAGE_RESULT_KEY:String = "instaImageResults"
