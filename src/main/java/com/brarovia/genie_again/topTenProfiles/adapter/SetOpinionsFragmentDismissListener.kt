/*
 * When the watched fragment is dismissed, runs the adapter's setOpinions again with the user,
 * preferences and view holder captured at construction.
 */
package com.brarovia.genie_again.topTenProfiles.adapter

import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager

class SetOpinionsFragmentDismissListener(
    private val adapter: TopTenUsersFullScreenAdapter,
    private val user: UserModel,
    private val prefManager: PrefManager,
    private val holder: TopTenUsersFullScreenAdapter.ThisViewHolder
) : FragmentDismissListener {
    override fun onRemoved() {
        adapter.setOpinions(user, prefManager, holder)
    }
}
