/*
 * A fixed two-page pager adapter. Page 0 shows the matches list titled "Matches", and page 1 shows
 * the request tab titled "RealLife Request". A new fragment is created each time a page is
 * requested.
 */
package com.brarovia.genie_again.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brarovia.genie_again.fragments.matches.KismetRequestTabFragment
import com.brarovia.genie_again.fragments.matches.MatchesListFragment

class RequestAndMatchTabAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * getItem and getPageTitle only handle positions 0 and 1, which matches this count.
     */
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {

        return when (position) {

            0 -> MatchesListFragment()

            1 -> KismetRequestTabFragment()

            else -> {
                return null!!
            }

        }

    }

    override fun getPageTitle(position: Int): CharSequence? {

        return when (position) {

            0 -> "Matches"

            1 -> "RealLife Request"

            else -> null!!

        }

    }


}
