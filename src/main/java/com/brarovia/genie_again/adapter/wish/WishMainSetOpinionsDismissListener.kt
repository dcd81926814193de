/*
 * When the opinions fragment is removed, redraws a wish card's opinions by passing the captured
 * opinions list, user, view holder and preferences to the adapter's setOpinions.
 */
package com.brarovia.genie_again.adapter.wish

import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.models.MyOpinions
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager

class WishMainSetOpinionsDismissListener constructor(
    private val adapter: WishMainAdapter,
    private val list: ArrayList<MyOpinions>,
    private val user: UserModel,
    private val holder: WishMainAdapter.ThisViewHolder,
    private val prefManager: PrefManager
) : FragmentDismissListener {

    override fun onRemoved() {
        adapter.setOpinions(list, user, holder, prefManager)
    }
}
