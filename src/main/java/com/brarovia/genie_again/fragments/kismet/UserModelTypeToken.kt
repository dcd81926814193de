/*
 * Gson type token that describes a single UserModel for JSON deserialization.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

internal class UserModelTypeToken : TypeToken<UserModel>()
