/*
 * Handles expiry reports for a wish-screen card's insta links by switching between the expired
 * notice and the image list. The shared BooleanRef lets only the first expiry report call
 * updateInstaImagesExpired.
 */
package com.brarovia.genie_again.adapter.wish

import android.view.View
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import kotlin.jvm.internal.Ref

class WishMainAdapterInstaLinkExpiredListener constructor(
    private val requestOnce: Ref.BooleanRef,
    private val thisViewHolder: WishMainAdapter.ThisViewHolder,
    private val adapter: WishMainAdapter
) : InstaImagesExpired {
    override fun linkExpired(isExpired: Boolean, userId: String) {
        if (isExpired) {
            // Only ask the server to refresh the expired links once per bind
            if (!requestOnce.element) {
                requestOnce.element = true
                thisViewHolder.insta_links_expired.visibility = View.VISIBLE
                thisViewHolder.insta_recyclerview_wish_screen.visibility = View.GONE
                adapter.updateInstaImagesExpired(adapter.context, userId)
            }
        } else {
            // A non-expired report leaves requestOnce as it is and only restores the list.
            thisViewHolder.insta_links_expired.visibility = View.GONE
            thisViewHolder.insta_recyclerview_wish_screen.visibility = View.VISIBLE
        }
    }
}
