/*
 * Supplies Gson the full ArrayList<YoutubeVideoItem> type used when QJumpFragment parses video
 * lists.
 */
package com.brarovia.genie_again.fragments.qJump

import com.brarovia.genie_again.models.YoutubeVideoItem
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class YoutubeVideoListTypeToken : TypeToken<ArrayList<YoutubeVideoItem>>() {

}
