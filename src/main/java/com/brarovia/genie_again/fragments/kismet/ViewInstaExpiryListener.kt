/*
 * Switches between an expired-links notice and the Instagram image list, using fields held
 * directly on the fragment. The expired branch also asks the fragment to record the expiry for
 * this user, guarded by a shared BooleanRef.
 */
package com.brarovia.genie_again.fragments.kismet

import android.view.View

import kotlin.jvm.internal.Ref

import com.brarovia.genie_again.interfaces.InstaImagesExpired

class ViewInstaExpiryListener(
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
                requestOnce.element = true
                fragment.insta_links_expired_1!!.visibility = View.VISIBLE
                fragment.instaRecyclerView!!.visibility = View.GONE
                // The flag is already set by this point, so a null context skips the update. Later
                // expired calls sharing the flag will not retry it.
                if (fragment.context != null) {
                    fragment.updateInstaImagesExpired(fragment.context!!, userId!!)
                }
            }
        } else {
            // A non-expired report always restores the list, whatever the flag holds.
            fragment.insta_links_expired_1!!.visibility = View.GONE
            fragment.instaRecyclerView!!.visibility = View.VISIBLE
        }
    }


}
