/*
 * When the watched fragment is removed, redraws the opinions section from the current user's
 * opinions and display name. The user must be non-null.
 */
package com.brarovia.genie_again.fragments.kismet

import com.brarovia.genie_again.interfaces.FragmentDismissListener

class SetOpinionsRefreshListener(private val fragment: ViewProfileFragment):FragmentDismissListener {
    override fun onRemoved() {

        fragment.setOpinions(
            fragment.user!!.opinions,
            fragment.user!!.display_name
        )

    }

}
