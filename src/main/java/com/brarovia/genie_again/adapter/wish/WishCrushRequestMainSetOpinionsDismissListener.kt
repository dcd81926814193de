/*
 * When a fragment reports that it was removed, rebuilds the crush-request card's opinions by
 * calling the adapter's setOpinions with the user, preferences and view holder captured at
 * construction.
 */
package com.brarovia.genie_again.adapter.wish

import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager

class WishCrushRequestMainSetOpinionsDismissListener constructor(
    private val adapter: WishCrushRequestMainAdapter,
    private val user: UserModel,
    private val prefManager: PrefManager,
    private val holder: WishCrushRequestMainAdapter.ThisViewHolder
) : FragmentDismissListener {

    override fun onRemoved() {
        adapter.setOpinions(user, prefManager, holder)
    }
}
