/*
 * Forwards a dialog's click callback to NearyByHistoryAdapter.revealUser, passing the row's
 * heart_icon_anim and lapsed_txt_upperr views, its position, the dialog and the item.
 */
package com.brarovia.genie_again.adapter

import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.interfaces.HandleClickListener
import com.brarovia.genie_again.models.UserModel

class RevealDialogListener(
        private val adapter: NearyByHistoryAdapter,
        private val holder: NearyByHistoryAdapter.NearByHistoryViewHolder,
        private val position: Int,
        private val item: UserModel
): HandleClickListener {
    /**
     * The clicked flag is never read, so true, false and null all lead to revealUser.
     */
    override fun handleClickListener(clicked: Boolean?, dialog: DialogFragment) {
        adapter.revealUser(holder.heart_icon_anim, holder.lapsed_txt_upperr, position, dialog, item)
    }
}
