/*
 * Gson type token that keeps the ArrayList<UserModel> element type for deserialization.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

internal class UserListType : TypeToken<ArrayList<UserModel>>()
