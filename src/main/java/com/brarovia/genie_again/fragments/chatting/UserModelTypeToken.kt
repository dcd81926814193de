/*
 * Supplies Gson with the UserModel type through a TypeToken subclass for deserialization.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.models.UserModel
import com.google.gson.reflect.TypeToken

internal class UserModelTypeToken : TypeToken<UserModel>() {
}
