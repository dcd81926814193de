/*
 * Reacts to expiry reports for insta image links by switching the about card between the expired
 * notice and the image list. On the first expired report it shows the notice and asks the owner
 * fragment for updated URLs. The shared BooleanRef stops later expired reports from repeating that
 * request, while a not-expired report brings the list back.
 */
package com.brarovia.genie_again.fragments.kismet

import android.view.View
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import kotlin.jvm.internal.Ref

class InstaLinksExpiredListener(private val requestOnce: Ref.BooleanRef, private val owner:ViewProfileBottomSheetFragment) : InstaImagesExpired {
    override fun linkExpired(isExpired: Boolean, userId: String) {
        if (isExpired) {

            if (!requestOnce.element) {
                requestOnce.element = true
                owner._binding!!.aboutLayout.instaLinksExpired1.visibility = View.VISIBLE
                owner._binding!!.aboutLayout.instaRecyclerViewAboutCard.visibility = View.GONE
                // getting updated image urls for insta card if
                // current urls are expired
                owner.updateInstaImagesExpired(owner.context!!, userId)
            }
        } else {

            owner._binding!!.aboutLayout.instaLinksExpired1.visibility = View.GONE
            owner._binding!!.aboutLayout.instaRecyclerViewAboutCard.visibility = View.VISIBLE
        }
    }
}
