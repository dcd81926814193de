/*
 * Turns a dialog's click callback into a call to NearyByHistoryAdapter.revealUser, using the row
 * holder, position and user captured when the listener was built.
 */
package com.brarovia.genie_again.adapter

import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.interfaces.HandleClickListener
import com.brarovia.genie_again.models.UserModel

class RevealUserDialogListener(
    private val adapter: NearyByHistoryAdapter,
    private val holder: NearyByHistoryAdapter.NearByHistoryViewHolder,
    private val position: Int,
    private val item: UserModel
) : HandleClickListener {
    /**
     * The clicked flag is not read; every callback passes the holder's heart animation and
     * lapsed-text views, along with the dialog, to revealUser.
     */
    override fun handleClickListener(clicked: Boolean?, dialog: DialogFragment) {
        adapter.revealUser(
            holder.heart_icon_anim,
            holder.lapsed_txt_upperr,
            position,
            dialog,
            item
        )
    }
}
