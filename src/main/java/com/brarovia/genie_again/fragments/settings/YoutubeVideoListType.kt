package com.brarovia.genie_again.fragments.settings

import com.brarovia.genie_again.models.YoutubeVideoItem
import com.google.gson.reflect.TypeToken

//Gson type for an ArrayList of YoutubeVideoItem
class YoutubeVideoListType : TypeToken<ArrayList<YoutubeVideoItem>>()
