/*
 * Shows either an expired-links notice or the Instagram image list in the about card, depending on
 * each result passed to linkExpired. The caller supplies the Ref.BooleanRef flag, so one flag can
 * be shared across listeners. An expired result switches the views and notifies the fragment only
 * while that flag is false.
 */
package com.brarovia.genie_again.fragments.kismet

import android.view.View

import com.brarovia.genie_again.interfaces.InstaImagesExpired

import kotlin.jvm.internal.Ref

//Listener to check whether the link of insta posts is expired or not
class InstaImagesExpiredListener(
    private val requestOnce: Ref.BooleanRef,
    private val fragment: ViewProfileFullScreenFragment
) : InstaImagesExpired {
    override fun linkExpired(isExpired: Boolean, userId: String) {
        if (isExpired){
            // report the expired links only once
            if (!requestOnce.element){
                // The flag is set first, so any later expired result sharing it skips this block.
                requestOnce.element = true
                fragment._binding!!.aboutLayout.instaLinksExpired.visibility = View.VISIBLE
                fragment._binding!!.aboutLayout.instaRecyclerViewAboutCard.visibility = View.GONE
                fragment.updateInstaImagesExpired(fragment.context!!, userId)
            }
        }
        else{
            // This branch ignores the flag, so a valid result can restore the list even after the
            // one-time report.
            fragment._binding!!.aboutLayout.instaLinksExpired.visibility = View.GONE
            fragment._binding!!.aboutLayout.instaRecyclerViewAboutCard.visibility = View.VISIBLE
        }
    }
}
