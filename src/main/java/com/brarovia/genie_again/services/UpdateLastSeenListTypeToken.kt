/*
 * Gson type token capturing ArrayList<UpdateLastSeenResponse> so JSON arrays parse into that
 * generic list.
 */
package com.brarovia.genie_again.services

import com.brarovia.genie_again.models.UpdateLastSeenResponse
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class UpdateLastSeenListTypeToken : TypeToken<ArrayList<UpdateLastSeenResponse>>()
