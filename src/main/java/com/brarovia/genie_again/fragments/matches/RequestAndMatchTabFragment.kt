/*
 * Hosts a two-page ViewPager with paging switched off, tied to a tab bar, with pages from
 * RequestAndMatchTabAdapter over the child fragment manager. Callbacks set through the companion
 * setters are called on page selection, so the list on the selected page reloads. A "pos" argument
 * of 1 moves to the second page after layout. The back and drawer buttons go to the activity.
 */
package com.brarovia.genie_again.fragments.matches

import admin.com.genie_dating_app.databinding.FragmentRequestAndMatchTabBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.RequestAndMatchTabAdapter
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.tabs.TabLayout

/**
 * Matches (page 0) and RealLife requests (page 1) behind one toolbar of its own. The "pos"
 * argument picks the page that opens first.
 */
class RequestAndMatchTabFragment : Fragment() {
    private var _binding: FragmentRequestAndMatchTabBinding? = null
    private val binding get() = _binding!!
    private var mAdapter: RequestAndMatchTabAdapter? = null

    /**
     * Implemented by list fragments that reload when their page becomes visible.
     */
    interface FetchUpdatedData {
        fun fetchData()
    }

    /**
     * Static slots shared by every instance. Each setter overwrites the previous callback, so only
     * the last one registered is refreshed, and an empty slot is skipped.
     */
    companion object {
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
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRequestAndMatchTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This screen brings its own toolbar, so the activity's action bar stays hidden here.
        (activity as AppCompatActivity?)?.supportActionBar?.hide()

        binding.backButton2.setSafeClickListener {
            requireActivity().onBackPressed()
        }
        binding.openDrawer.setSafeClickListener {
            (activity as MainActivity).openSideNavBar()
        }

        mAdapter = RequestAndMatchTabAdapter(childFragmentManager)
        // Paging is switched off on the pager, so moving between the two lists goes through the
        // tabs.
        binding.idAllGenieViewPagerMatches.setPagingEnabled(false)
        binding.idAllGenieViewPagerMatches.adapter = mAdapter
        binding.idGenieMatchesTab.tabGravity = TabLayout.GRAVITY_FILL
        binding.idGenieMatchesTab.setupWithViewPager(binding.idAllGenieViewPagerMatches)
        binding.idAllGenieViewPagerMatches.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Example: tapping the second tab selects position 1 and calls fetchKismetList; any
            // position other than 0 takes that branch.
            override fun onPageSelected(position: Int) {
                // The list of the page that comes into view is reloaded.
                if (position == 0) {
                    fetchMatchList?.fetchData()
                } else {
                    fetchKismetList?.fetchData()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // When pos is 0 no page change happens, so onPageSelected is not called for the first page
        // on open.
        val pos = arguments?.getInt("pos", 0) ?: 0
        if (pos == 1) {
            // Posting defers the switch until the pager has laid out its pages, and _binding?.
            // skips it if the view was destroyed in the meantime. Selecting page 1 this way also
            // fires onPageSelected and so reloads that list.
            binding.idAllGenieViewPagerMatches.post {
                _binding?.idAllGenieViewPagerMatches?.currentItem = 1
            }
        }
    }
}
