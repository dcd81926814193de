/*
 * Gson type token for parsing server JSON into ArrayList<UserModel>.
 */
package com.brarovia.genie_again.fragments.wish

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

class OldProfilesTypeToken : TypeToken<ArrayList<UserModel>>()
