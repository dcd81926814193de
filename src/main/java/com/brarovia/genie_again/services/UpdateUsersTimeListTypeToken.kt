/*
 * Captures the same ArrayList<UpdateLastSeenResponse> type as UpdateLastSeenListTypeToken, for
 * Gson parsing.
 */
package com.brarovia.genie_again.services

import com.brarovia.genie_again.models.UpdateLastSeenResponse
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class UpdateUsersTimeListTypeToken : TypeToken<ArrayList<UpdateLastSeenResponse>>()
