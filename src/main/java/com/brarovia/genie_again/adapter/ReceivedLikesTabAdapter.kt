/*
 * A pager adapter that shows received-likes grids as one or two pages, picked by the constructor
 * used. The four-argument constructor makes two pages: received likes, built from bundleOne, and
 * disclosed likes, built from bundleTwo. The three-argument constructor makes only the disclosed
 * page and leaves bundleOne unset, so page code reads bundleOne only when numberOfFragments is 2.
 * Page titles come from a "likes_count" string in each bundle.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.matches.GridReceivedLikesFragment

class ReceivedLikesTabAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    lateinit var context: Context
    var numberOfFragments = 2
    lateinit var bundleOne:Bundle
    lateinit var bundleTwo:Bundle

    constructor(
        fragmentManager: FragmentManager,
        mContext: Context,
        mBundleOne: Bundle,
        mBundleTwo: Bundle
    ) : this(fragmentManager) {
        context = mContext

        bundleOne = mBundleOne
        bundleTwo = mBundleTwo
    }

    constructor(
        fragmentManager: FragmentManager,
        mContext: Context,
        mBundleTwo: Bundle
    ) : this(fragmentManager) {
        // One page only, so position 0 must show the disclosed grid and bundleOne is never
        // assigned.
        numberOfFragments = 1
        context = mContext
        bundleTwo = mBundleTwo
    }

    override fun getCount(): Int = numberOfFragments

    /**
     * Adds "hide_header" = true to the shared bundle before attaching it, so each fragment built
     * from that bundle gets the flag.
     */
    override fun getItem(position: Int): Fragment {

        return when (position) {

            0 -> {

                // With a single page, position 0 holds the disclosed grid rather than the received
                // one.
                if(numberOfFragments == 1){
                    GridDisclosedLikesFragment().also {

                        bundleTwo.putBoolean("hide_header",true)

                        it.arguments = bundleTwo

                    }
                }else{
                    GridReceivedLikesFragment().also {

                        bundleOne.putBoolean("hide_header",true)

                        it.arguments = bundleOne

                    }
                }

            }

            1 -> {
                GridDisclosedLikesFragment().also {

                    bundleTwo.putBoolean("hide_header",true)

                    it.arguments = bundleTwo

                }
            }

            else -> GridReceivedLikesFragment() // default fragment

        }

    }

    /**
     * Counts are parsed with Integer.parseInt, so a "likes_count" that is not a number throws
     * NumberFormatException; a missing key falls back to "0".
     */
    override fun getPageTitle(position: Int): CharSequence {

        return  when (position) {

            0 -> {

                var title = "New"

                // With a single page the title stays plain "New" and bundleOne, which was never
                // assigned, is not read.
                if(numberOfFragments == 2){

                    val likesCount = bundleOne.getString("likes_count","0")

                    val pendingCount = Integer.parseInt(likesCount)

                    // Caps the shown count: "150" gives "New (99+)", "5" gives "New (5)", "0"
                    // leaves "New".
                    if(pendingCount > 99){
                        title = "New (${99}+)"
                    }else if(pendingCount != 0){
                        title = "New (${pendingCount})"
                    }

                }

                 title
            }

            1 -> {
                val likesCount = bundleTwo.getString("likes_count","0")

                val pendingCount = Integer.parseInt(likesCount)

                var title = "Disclosed"

                // Unlike the "New" title there is no cap: "150" gives "Disclosed (150)".
                if(pendingCount != 0){
                    title = "Disclosed (${pendingCount})"
                }

                title
            }

            else -> "New"

        }

    }

    /**
     * Inflates the tab layout with no parent and sets only its text.
     */
    fun getTabView(tabName: String, isSelected: Boolean): View {

        val v: View = LayoutInflater.from(context).inflate(R.layout.received_likes_tab_view, null)

        val tv = v.findViewById<View>(R.id.tab_text) as TextView

        tv.text = tabName

        return v

    }
}
