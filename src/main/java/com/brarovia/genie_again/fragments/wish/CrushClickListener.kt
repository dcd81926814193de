/*
 * Callback through which a WishMainAdapter passes itself and a UserModel for a user tap, a report,
 * or a same-league action.
 */
package com.brarovia.genie_again.fragments.wish

import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.models.UserModel

interface CrushClickListener {

    /**
     * viewProfileFrag is nullable, so implementers must handle a null value.
     */
    fun onClickedListener(clickedAdapter: WishMainAdapter, user: UserModel, viewProfileFrag: ViewProfileFragment?)

    fun reportUser(clickedAdapter: WishMainAdapter, user: UserModel)
    fun sameLeageClicked(clickedAdapter: WishMainAdapter, user: UserModel)
}
