/*
 * Switches a profile card between its expired-links notice and its insta image list according to
 * the expiry result. The first expired result also asks the adapter to record the expiry for that
 * user. Because requestOnce is shared by reference, later expired results change nothing once it
 * is set. A non-expired result always restores the list.
 */
package com.brarovia.genie_again.topTenProfiles.adapter

import android.view.View

import com.brarovia.genie_again.interfaces.InstaImagesExpired

import kotlin.jvm.internal.Ref

class InstaImagesExpiredListener(
    private val requestOnce: Ref.BooleanRef,
    private val thisViewHolder: TopTenUsersFullScreenAdapter.ThisViewHolder,
    private val adapter: TopTenUsersFullScreenAdapter
) : InstaImagesExpired {
    override fun linkExpired(isExpired: Boolean, userId: String) {
        if (isExpired){
            // report the expired links only once per bound view
            if (!requestOnce.element) {
                requestOnce.element = true
                thisViewHolder.insta_links_expired.visibility = View.VISIBLE
                thisViewHolder.instaRecyclerView_about_card.visibility = View.GONE
                adapter.updateInstaImagesExpired(adapter.context!!, userId)
            }
        }
        else{
            thisViewHolder.insta_links_expired.visibility = View.GONE
            thisViewHolder.instaRecyclerView_about_card.visibility = View.VISIBLE
        }
    }
}
