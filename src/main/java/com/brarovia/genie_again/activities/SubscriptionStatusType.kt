/*
 * Gson type token that carries the SubscriptionStatus type for deserialization.
 */
package com.brarovia.genie_again.activities

import com.brarovia.genie_again.models.SubscriptionStatus
import com.google.gson.reflect.TypeToken

class SubscriptionStatusType : TypeToken<SubscriptionStatus>()
