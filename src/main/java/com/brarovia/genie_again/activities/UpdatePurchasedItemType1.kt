/*
 * Captures ArrayList<PurchasedItem> as a full generic type for Gson list parsing.
 */
package com.brarovia.genie_again.activities

import com.brarovia.genie_again.models.PurchasedItem
import com.google.gson.reflect.TypeToken

internal class UpdatePurchasedItemType1 : TypeToken<ArrayList<PurchasedItem>>()
