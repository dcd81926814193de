/*
 * Hosts a tabbed ViewPager whose pages come from KismetRequestTabAdapter, with swiping between
 * pages turned off so the tabs drive page changes. Page scroll events record the current tab in
 * MainActivity.currentMatchTab and call fetchData on the listener the companion object holds for
 * that page. When the view is built with currentMatchTab already at 4, the pager is moved to its
 * second page once the adapter is attached.
 */
package com.brarovia.genie_again.fragments.matches

import admin.com.genie_dating_app.databinding.FragmentKismetRequestTabBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestTabAdapter
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.view.CustomViewPager
import com.google.android.material.tabs.TabLayout

class KismetRequestTabFragment : Fragment() {
    private var _binding: FragmentKismetRequestTabBinding? = null
    private val binding get() = _binding!!
    var mCustomViewPager: CustomViewPager? = null
    var genieTab: TabLayout? = null
    private var mAdapter: KismetRequestTabAdapter? = null
    /**
     * Callback a page implements so it can reload its data when its page is scrolled to.
     */
    interface FetchUpdatedData {
        fun fetchData()
    }
    companion object {
        /**
         * These slots are held statically, so the last registration for each one wins and is
         * shared by every instance of this fragment.
         */
        var fetchMatchList: FetchUpdatedData? = null
        var fetchKismetList: FetchUpdatedData? = null
        fun setInterfaceForMatchList(fetchData: FetchUpdatedData) {
            fetchMatchList = fetchData
        }
        fun setInterfaceForKismetList(fetchData: FetchUpdatedData) {
            fetchKismetList = fetchData
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the bundle given when the fragment was created, so its arguments are empty if the
        // view is built again.
        arguments?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties outState after super has written to it, so this fragment hands back no saved
        // state of its own.
        outState.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKismetRequestTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = KismetRequestTabAdapter(childFragmentManager)
        genieTab = binding.idKismetRequestTab
        mCustomViewPager = binding.idAllGenieViewPager
        mCustomViewPager!!.setPagingEnabled(false)
        mCustomViewPager!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Page positions map to tab ids offset by 3: page 0 gives 3 and page 1 gives 4.
                // This runs on every scroll callback, so fetchData can be called many times while
                // a page moves.
                MainActivity.currentMatchTab=(position+3)
                if(position==0){
                    fetchMatchList?.fetchData()
                }
                if(position==1){
                    fetchKismetList?.fetchData()
                }
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        if (MainActivity.currentMatchTab == 4) {
            if (mCustomViewPager != null) {
                // post defers the switch until after setTabLayout below has attached the adapter,
                // so setting currentItem has pages to move to.
                mCustomViewPager!!.post(Runnable { mCustomViewPager!!.currentItem = 1 })
            }
        }
        setTabLayout()
    }

    private fun setTabLayout() {
        binding.idKismetRequestTab.tabGravity = TabLayout.GRAVITY_FILL
        // Links tabs to the pager before the adapter is set, so the tabs take their titles from
        // the adapter once it is attached.
        binding.idKismetRequestTab.setupWithViewPager(binding.idAllGenieViewPager)
        funsetupFragment()
        val prefManager = PrefManager.getInstance(context!!)
    }

    fun blinkAnimation(view: View) {
        // Fades the view from opaque to transparent and back without end, with each half of the
        // cycle taking 700 ms.
        val animation: Animation = AlphaAnimation(1f, 0f)
        animation.duration = 700 //You can manage the blinking time with this parameter
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        view.startAnimation(animation)
    }

    private fun funsetupFragment() {
        binding.idAllGenieViewPager.adapter = mAdapter
    }

}
