package com.brarovia.genie_again.activities

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for UserModel, used when checking the saved state from the server in MainActivity
 */
class SavedStateUserType3 : TypeToken<UserModel>()
