/*
 * Refreshes the opinions section of the full-screen profile when the opinions popup reports its
 * removal.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager

//Listener for dismissing opinions popup
class OpinionsDismissListener(
    private val fragment: ViewProfileFullScreenFragment,
    private val user: UserModel,
    private val prefManager: PrefManager
) : FragmentDismissListener {
    override fun onRemoved() {
        // Every dismissal reuses the same user and PrefManager captured when this listener was
        // built.
        fragment.setOpinions(user=user,prefManager=prefManager)
    }
}
