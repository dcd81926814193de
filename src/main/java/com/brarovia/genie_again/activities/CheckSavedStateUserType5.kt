/*
 * Captures the UserModel type so Gson can deserialize into it.
 */
package com.brarovia.genie_again.activities

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

internal class CheckSavedStateUserType5 : TypeToken<UserModel>()
