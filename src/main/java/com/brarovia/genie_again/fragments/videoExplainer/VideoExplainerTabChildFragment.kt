/*
 * Shows a full-screen dialog whose tab strip and pager hold six VideoListFragment pages: Swipes,
 * RealLife, Same league, Crush Request, Top 10 and Qjump. The view is inflated through a binding.
 * Once the view exists, funsetupFragment builds the adapter on the child fragment manager, gives
 * each page a "where" argument naming its list, and attaches the adapter last. Within this program
 * it is the "How to use" page of VideoExplainerTabFragment.
 */
package com.brarovia.genie_again.fragments.videoExplainer

import admin.com.genie_dating_app.databinding.FragmentVideoExplainerTabChildBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.adapter.VideoExplainerTabViewPagerAdapter

class VideoExplainerTabChildFragment : DialogFragment() {

    /**
     * Holds the inflated views only between onCreateView and onDestroyView, and the !! uses below
     * rely on being called inside that window.
     */
    private var _binding: FragmentVideoExplainerTabChildBinding? = null
    var adapter: VideoExplainerTabViewPagerAdapter? = null

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the transparent background and
        // MATCH_PARENT size make the dialog cover the whole screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view tree alive.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoExplainerTabChildBinding.inflate(inflater, container, false)
        return _binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        funsetupFragment()

    }

    private fun funsetupFragment() {
        // Tabs are linked before the adapter exists; the TabLayout follows the pager's adapter and
        // builds its six tabs when the adapter is assigned at the end.
        _binding!!.childTabAppExplainer.setupWithViewPager(_binding!!.childAppExplainerViewPager)
        // childFragmentManager is used because these pages live inside this fragment, which is
        // itself a page in another pager.
        adapter = VideoExplainerTabViewPagerAdapter(childFragmentManager)
        val videoListFragment = VideoListFragment()
        val bundle = Bundle()
        // Each "where" value here matches a preference key that VideoExplainerTabFragment writes
        // downloaded lists under, such as SWIPE_VIDEOS.
        bundle.putString("where", "SWIPE_VIDEOS")
        videoListFragment.arguments = bundle
        adapter!!.addFrag(videoListFragment, " Swipes ")
        val videoListFragmentReallife = VideoListFragment()
        val bundleReallife = Bundle()
        bundleReallife.putString("where", "REAL_LIFE_VIDEOS")
        videoListFragmentReallife.arguments = bundleReallife
        adapter!!.addFrag(videoListFragmentReallife, " RealLife ")

        val videoListFragmentSameLeague = VideoListFragment()
        val bundleSameLeague = Bundle()
        bundleSameLeague.putString("where", "SAME_LEAGUE_VIDEOS")
        videoListFragmentSameLeague.arguments = bundleSameLeague
        adapter!!.addFrag(videoListFragmentSameLeague, " Same league ")

        val videoListFragmentCrush = VideoListFragment()
        val bundleCrush = Bundle()
        bundleCrush.putString("where", "CRUSH_VIDEOS")
        videoListFragmentCrush.arguments = bundleCrush
        adapter!!.addFrag(videoListFragmentCrush, " Crush Request")

        val videoListFragmentTop10 = VideoListFragment()
        val bundleTop10 = Bundle()
        bundleTop10.putString("where", "TOP10_VIDEOS")
        videoListFragmentTop10.arguments = bundleTop10
        adapter!!.addFrag(videoListFragmentTop10, " Top 10 ")

        val videoListFragmentQJump = VideoListFragment()
        val bundleQJump = Bundle()
        bundleQJump.putString("where", "QJUMP")
        videoListFragmentQJump.arguments = bundleQJump
        adapter!!.addFrag(videoListFragmentQJump, " Qjump")

        _binding!!.childAppExplainerViewPager.adapter = adapter
    }
}
