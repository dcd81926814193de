/*
 * Gson type token that keeps the generic ArrayList of MatchList type so JSON lists deserialize
 * with it.
 */
package com.brarovia.genie_again.controllers

import com.brarovia.genie_again.models.MatchList
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

internal class MatchListTypeToken : TypeToken<ArrayList<MatchList?>?>()
