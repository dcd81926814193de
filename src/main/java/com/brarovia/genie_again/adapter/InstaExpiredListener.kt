/*
 * Switches a bound card between its insta image list and the insta_links_expired notice, depending
 * on linkExpired reports. requestOnce is a shared mutable flag, so only the first expired report
 * triggers updateInstaImagesExpired.
 */
package com.brarovia.genie_again.adapter

import android.view.View
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import kotlin.jvm.internal.Ref

class InstaExpiredListener(
    private val requestOnce: Ref.BooleanRef,
    private val thisViewHolder: SwipableHistoryMainAdapter.ThisViewHolder,
    private val adapter: SwipableHistoryMainAdapter
) : InstaImagesExpired {
    override fun linkExpired(isExpired: Boolean, userId: String) {
        if (isExpired) {
            // Only report the expired links once per bound card
            if (!requestOnce.element) {
                requestOnce.element = true
                thisViewHolder.insta_links_expired.visibility = View.VISIBLE
                thisViewHolder.instaRecyclerView_about_card.visibility = View.GONE
                // mContext_ must be non-null here, or the !! throws.
                adapter.updateInstaImagesExpired(
                    adapter.mContext_!!,
                    userId
                )
            }
        } else {
            // A non-expired report brings the list back but leaves requestOnce set, so later
            // expired reports for this card make no new request.
            thisViewHolder.insta_links_expired.visibility = View.GONE
            thisViewHolder.instaRecyclerView_about_card.visibility = View.VISIBLE
        }
    }
}
