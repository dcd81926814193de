package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

/**
 * Captures UserModel as a Gson type token for deserializing a single user.
 */
class UserType:TypeToken<UserModel>(){}
