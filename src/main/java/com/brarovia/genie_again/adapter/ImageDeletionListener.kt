package com.brarovia.genie_again.adapter

import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.AppConstants

/**
 * Answer of the delete-photo confirmation. On Okay the photo's slot becomes empty; the new photo
 * list reaches the server when the profile is saved. Deleting the profile photo (tag "1") marks
 * the profile as having lost it (AppConstants.DELETE_STATUS, sent as profile_delete).
 */
class ImageDeletionListener(
    private val tag: String?,
    private val adapter: FillProfileDetailAdapter,
    private val image: UserImage,
    private val position: Int
) : KismetRequestAdapter.ConfirmationClickListener {

    override fun onClick(revealed: Boolean) {
        val items = adapter.items!!
        // The slot is looked up again, as rows may have been reordered since the tap.
        val slot = items.indexOf(image).takeIf { it >= 0 } ?: position
        items[slot] = UserImage()
        if (tag == "1") {
            AppConstants.DELETE_STATUS = true
        }
        adapter.notifyItemChanged(slot)
        adapter.fragment!!.calculateProgress()
    }

    override fun onCancelled() {
    }
}
