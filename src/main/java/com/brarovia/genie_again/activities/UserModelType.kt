package com.brarovia.genie_again.activities

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for UserModel, used when printing logs in MainActivity
 */
class UserModelType : TypeToken<UserModel>()
