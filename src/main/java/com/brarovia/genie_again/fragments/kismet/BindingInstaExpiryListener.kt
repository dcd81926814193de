/*
 * Switches the fragment's Instagram card between an expired-links notice and the image list, based
 * on the expiry flag it receives. The expired branch also asks the fragment to record the expiry
 * for this user, guarded by a BooleanRef that callers can share.
 */
package com.brarovia.genie_again.fragments.kismet

import android.view.View

import kotlin.jvm.internal.Ref

import com.brarovia.genie_again.interfaces.InstaImagesExpired

class BindingInstaExpiryListener(
    private val requestOnce: Ref.BooleanRef,
    private val fragment: ViewProfileFragment
):InstaImagesExpired {
    override fun linkExpired(b: Boolean?, s: String?) {

        // Both values are force-unwrapped, so a null flag or user id throws before any view
        // changes.
        onLinkExpired(b!!,s!!)

    }

    fun onLinkExpired(isExpired:Boolean, userId: String) {
        if (isExpired) {
            // Report expired links only once per view
            if (!requestOnce.element) {
                // Set before the views change, so later expired calls sharing this BooleanRef skip
                // the whole block.
                requestOnce.element = true
                fragment._binding!!.aboutLayout.instaLinksExpired.visibility = View.VISIBLE
                fragment._binding!!.aboutLayout.instaRecyclerViewAboutCard.visibility = View.GONE
                fragment.updateInstaImagesExpired(fragment.context!!, userId!!)
            }
        } else {
            // A non-expired report always restores the list, even after the flag was set.
            fragment._binding!!.aboutLayout.instaLinksExpired.visibility = View.GONE
            fragment._binding!!.aboutLayout.instaRecyclerViewAboutCard.visibility = View.VISIBLE
        }
    }

}
