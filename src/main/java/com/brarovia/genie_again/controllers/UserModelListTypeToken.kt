/*
 * Gson type token keeping the generic ArrayList of UserModel type for deserializing JSON lists.
 */
package com.brarovia.genie_again.controllers

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

internal class UserModelListTypeToken : TypeToken<ArrayList<UserModel?>?>()
