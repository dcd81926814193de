/*
 * Gson type token that describes an ArrayList of UserImage for JSON deserialization.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.UserImage
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

internal class UserImageListTypeToken : TypeToken<ArrayList<UserImage>>()
