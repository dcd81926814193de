/*
 * Reacts to the expiry check of a crush-request card's insta image links. On expiry it swaps the
 * image list for the expired notice and asks the adapter to refresh the links; otherwise it shows
 * the list again. The caller owns the shared BooleanRef, so repeated expiry reports send no more
 * requests.
 */
package com.brarovia.genie_again.adapter.wish

import android.view.View
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import kotlin.jvm.internal.Ref

class WishCrushRequestMainAdapterInstaLinkExpiredListener constructor(
    private val requestOnce: Ref.BooleanRef,
    private val thisViewHolder: WishCrushRequestMainAdapter.ThisViewHolder,
    private val adapter: WishCrushRequestMainAdapter
) : InstaImagesExpired {

    override fun linkExpired(isExpired: Boolean, userId: String) {
        if (isExpired) {
            // Only ask the server to refresh the expired links once per bind
            if (!requestOnce.element) {
                requestOnce.element = true
                thisViewHolder.insta_links_expired.visibility = View.VISIBLE
                thisViewHolder.instaRecyclerView_about_card.visibility = View.GONE
                // The !! throws a NullPointerException if the adapter has no context when the
                // expiry is reported.
                val targetActivity = adapter.context!!
                adapter.updateInstaImagesExpired(targetActivity, userId)
            }
        } else {
            thisViewHolder.insta_links_expired.visibility = View.GONE
            thisViewHolder.instaRecyclerView_about_card.visibility = View.VISIBLE
        }
    }
}
