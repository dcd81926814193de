/*
 * Subclasses TypeToken so Gson keeps the ArrayList<MyOpinions> type at runtime.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.models.MyOpinions
import com.google.gson.reflect.TypeToken

class OpinionsListType:TypeToken<java.util.ArrayList<MyOpinions>>(){}
