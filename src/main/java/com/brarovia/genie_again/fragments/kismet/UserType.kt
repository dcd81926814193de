/*
 * Gson type token describing a single UserModel for deserialization calls.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

internal class UserType : TypeToken<UserModel>()
