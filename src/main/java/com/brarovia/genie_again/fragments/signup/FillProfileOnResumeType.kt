/*
 * Gson TypeToken for a nullable ArrayList of nullable UserImage, kept through erasure.
 */
package com.brarovia.genie_again.fragments.signup

import com.brarovia.genie_again.models.UserImage
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class FillProfileOnResumeType : TypeToken<ArrayList<UserImage?>?>()
