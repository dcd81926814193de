package com.brarovia.genie_again.models

/**
 * The videos stored under SWIPE_VIDEOS are YoutubeVideoItem entries, and the swipe-settings alert
 * hands its list straight to the YouTube video adapter, so this is the same type under the name
 * that screen uses.
 */
typealias AlertModel = YoutubeVideoItem
