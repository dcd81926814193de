/*
 * Subclass of Gson TypeToken so ArrayList<UserImage> keeps its generic type despite erasure.
 */
package com.brarovia.genie_again.fragments.signup

import com.brarovia.genie_again.models.UserImage
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class FillProfileCalculateProgressType : TypeToken<ArrayList<UserImage>?>()
