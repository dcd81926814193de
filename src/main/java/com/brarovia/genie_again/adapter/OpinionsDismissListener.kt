/*
 * Passes a fragment dismissal back to the adapter. When onRemoved fires, the card's opinions are
 * rebuilt through setOpinions, using the user, PrefManager and view holder captured at
 * construction.
 */
package com.brarovia.genie_again.adapter

import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager

class OpinionsDismissListener(
    private val adapter: SwipableHistoryMainAdapter,
    private val user: UserModel,
    private val prefManager: PrefManager,
    private val holder: SwipableHistoryMainAdapter.ThisViewHolder
) : FragmentDismissListener {

    override fun onRemoved() {
        adapter.setOpinions(user, prefManager, holder)
    }
}
