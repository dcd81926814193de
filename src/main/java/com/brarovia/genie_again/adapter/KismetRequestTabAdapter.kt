/*
 * Supplies the two pages of a request ViewPager: received requests at index 0 and sent requests at
 * index 1, each created new by getItem.
 */
package com.brarovia.genie_again.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brarovia.genie_again.fragments.matches.KismetRequestFragment
import com.brarovia.genie_again.fragments.matches.KismetSentRequestFragment

class KismetRequestTabAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {

        when (position) {
            0 -> return KismetRequestFragment()
            1 -> return KismetSentRequestFragment()
            else -> {
                // getCount is 2, so only positions 0 and 1 are valid; any other position throws
                // NullPointerException.
                throw NullPointerException()
            }
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        when (position) {
            // The received title keeps its surrounding spaces as written.
            0 -> return "    Received Requests        "
            1 -> return "Sent Requests"


            else -> {
                throw NullPointerException()
            }
        }
    }
}
