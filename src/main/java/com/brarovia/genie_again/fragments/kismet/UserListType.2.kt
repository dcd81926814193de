package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps ArrayList<UserModel> at runtime so Gson deserializes each element as
 * UserModel.
 */
class UserListType:TypeToken<java.util.ArrayList<UserModel>>(){}
