/*
 * Forwards a GIF chosen in the Giphy dialog to the fragment's send path as a "GIF" message;
 * dismissal and search callbacks do nothing.
 */
package com.brarovia.genie_again.fragments.chatting

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment

internal class GifSelectionHandler(private val chattingFragment: ChattingFragment) :
    GiphyDialogFragment.GifSelectionListener {
    override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
        // Only the media ID is passed on; the search term and the content type are unused.
        chattingFragment.sendMessageHandling("GIF", media.id)
    }

    override fun onDismissed(selectedContentType: GPHContentType) {

    }

    override fun didSearchTerm(term: String) {

    }
}
