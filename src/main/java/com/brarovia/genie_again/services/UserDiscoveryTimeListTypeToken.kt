/*
 * Gson type token capturing ArrayList<UserDiscoveryTime> so JSON arrays parse into that list.
 */
package com.brarovia.genie_again.services

import com.brarovia.genie_again.models.UserDiscoveryTime
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class UserDiscoveryTimeListTypeToken : TypeToken<ArrayList<UserDiscoveryTime>>()
