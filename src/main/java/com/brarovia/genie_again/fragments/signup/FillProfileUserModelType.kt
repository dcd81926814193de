/*
 * Gson TypeToken subclass that captures UserModel? for deserialising one user.
 */
package com.brarovia.genie_again.fragments.signup

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

class FillProfileUserModelType : TypeToken<UserModel?>()
