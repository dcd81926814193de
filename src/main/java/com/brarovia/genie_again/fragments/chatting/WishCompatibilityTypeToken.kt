/*
 * Gson type token capturing WishCompatibility so that model can be deserialized at runtime.
 */
package com.brarovia.genie_again.fragments.chatting

import com.brarovia.genie_again.models.WishCompatibility
import com.google.gson.reflect.TypeToken

class WishCompatibilityTypeToken : TypeToken<WishCompatibility>() {

}
