/*
 * Subclassing TypeToken lets Gson keep the full UserModel type when parsing JSON.
 */
package com.brarovia.genie_again.fragments.signup

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

class SigninOptionResponseType7 : TypeToken<UserModel>()
