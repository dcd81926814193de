/*
 * Hosts a purchase screen with a one-time credit page and a subscription page, shown in a
 * ViewPager with a TabLayout. onViewCreated reads the FRAG argument to pick the credit page and
 * builds the subscription page with the same arguments. setTabLayout then links the tabs to the
 * pager, and funsetupFragment fills the adapter. CRUSH, GENIE and QJUMP_SUBS show a single page
 * with the tabs hidden, while other keys show both pages. setupTabView redraws every tab's custom
 * view whenever the selected page changes.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentCreditTabBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.MainTabViewPagerAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.qJump.QJumpCreditFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.material.tabs.TabLayout

class CreditTabFragment : Fragment {
    /**
     * Built in funsetupFragment on childFragmentManager, so the pages live as child fragments of
     * this one.
     */
    private var adapter: MainTabViewPagerAdapter? = null
    var creditsTab: TabLayout? = null
    /**
     * One-time purchase page chosen from the FRAG argument; it stays null for any FRAG value not
     * listed in onViewCreated.
     */
    var creditsFrag :Fragment? = null
    var subscriptionsFragment :FragmentSubscription? = null
    var listener:FragmentRemovedListener?=null

    constructor() : super()
    constructor(listener:FragmentRemovedListener):this(){
        this.listener=listener
    }

    private var _binding: FragmentCreditTabBinding? = null
    /**
     * Valid only between onCreateView and view destruction; reading it while _binding is null
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentCreditTabBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps the FRAG key to a credit page: GEN, HAZY, CRUSH and GENIE all map to
        // HazyCreditFragment, and QJUMP and QJUMP_SUBS both map to QJumpCreditFragment.
        val fragTab = requireArguments().getString("FRAG","")
        if(fragTab.equals("GEN") || fragTab.equals("HAZY")){
            creditsFrag = HazyCreditFragment(this)
            }else if(fragTab.equals("BUY_SWIPES")){
            creditsFrag = BuyWishSwipesFragment(this)
            }else if(fragTab.equals("FETCH")){
            creditsFrag = FetchesCreditFragment(this)
            }else if(fragTab.equals("HIDE_WISH")){
            creditsFrag = HideWishCreditFragment(this)
            }else if(fragTab.equals("RESET_DISLIKES")){
            creditsFrag = ResetDislikesFragment(this)
            }else if(fragTab.equals("SWIPES")){
            creditsFrag = SwipesFromCreditFragment(this)
            }else if(fragTab.equals("ADVANCE_FILTERS")){
            creditsFrag = WishAdvancedFiltersCreditFragment(this)
            }else if(fragTab.equals("TOP_TEN")){
            creditsFrag = TopTenProfilesCreditFragment(this)
            }else if(fragTab.equals("CRUSH")){
            creditsFrag = HazyCreditFragment(this)
            }else if(fragTab.equals("GENIE")){
            creditsFrag = HazyCreditFragment(this)
            }else if(fragTab.equals("QJUMP")){
            creditsFrag = QJumpCreditFragment(this)
            }else if(fragTab.equals("QJUMP_SUBS")){
            creditsFrag = QJumpCreditFragment(this)
            }
        // Hands this fragment's arguments, including FRAG, on to the chosen credit page.
        creditsFrag?.arguments = arguments


        // Built for every FRAG value, even where funsetupFragment shows only the credit page.
        subscriptionsFragment = FragmentSubscription().apply {
            arguments = this@CreditTabFragment.arguments
        }

        creditsTab = binding.idCreditTabs

        // Must follow the creditsTab assignment, since the tab setup reads it with non-null
        // assertions.
        setTabLayout()
        // Back first closes the subscription page's billing client connection, then swaps the
        // id_frame_auth container to a fresh MainTabFragment.
        binding.ivBack.setSafeClickListener{
            subscriptionsFragment?.billingClient?.endConnection()
            activity?.supportFragmentManager!!.beginTransaction().replace(R.id.id_frame_auth, MainTabFragment()).commit()
        }

    }

    private fun setTabLayout() {
        creditsTab?.tabGravity = TabLayout.GRAVITY_FILL
        // Linked before the adapter exists; setupWithViewPager follows later adapter changes, so
        // the tabs appear once funsetupFragment assigns the adapter.
        creditsTab?.setupWithViewPager(binding.idViewPagerCredits)

        funsetupFragment()
    }

    private fun funsetupFragment() {
        val fragTab = requireArguments().getString("FRAG","")
        adapter = MainTabViewPagerAdapter(childFragmentManager)

        // If either stored default screen equals S, in any case, the screen opens on the
        // subscription page.
        val prefManager = PrefManager.getInstance(context)
        val preference = prefManager.getPreference("default_purchase_screen","")
        val default_purchase_screen_qjump = prefManager.getPreference("default_purchase_screen_qjump","")
        // CRUSH and GENIE show only the subscription page, and QJUMP_SUBS shows only the credit
        // page. Each of these hides the tab strip, shows the back button and calls
        // MainActivity.fullScreen, so the cast throws ClassCastException under any other host
        // activity.
        if(fragTab.equals("CRUSH")){
            (activity as MainActivity).fullScreen()
            binding.ivBack.visibility = View.VISIBLE
            binding.tvTitle.text = "Subscriptions"
            adapter!!.addFrag(subscriptionsFragment!!, "Subscribe")
            binding.idCreditTabs.visibility = View.GONE

            binding.idViewPagerCredits.adapter = adapter
        }else if(fragTab.equals("GENIE")){
            (activity as MainActivity).fullScreen()
            binding.ivBack.visibility = View.VISIBLE
            binding.tvTitle.text = "Genie premium"
            adapter!!.addFrag(subscriptionsFragment!!, "Subscribe")
            binding.idCreditTabs.visibility = View.GONE

            binding.idViewPagerCredits.adapter = adapter
        }
        else if(fragTab.equals("QJUMP_SUBS")){
        (activity as MainActivity).fullScreen()
        binding.ivBack.visibility = View.VISIBLE
        binding.tvTitle.text = "Genie premium"
        adapter!!.addFrag(creditsFrag!!, "Get once")
        binding.idCreditTabs.visibility = View.GONE

        binding.idViewPagerCredits.adapter = adapter
    }
        else{
            // Every other key shows both pages, with the credit page at index 0 and the
            // subscription page at index 1, matching the indices setupTabView labels.
            binding.tvTitle.text = "Genie premium"
            adapter?.addFrag(creditsFrag!!, "Get once")
            adapter?.addFrag(subscriptionsFragment!!, "Subscribe")
            binding.idViewPagerCredits.adapter = adapter
        }



        // Example: a preference of "s" moves the pager to index 1 and draws tab 1 as selected; any
        // other pair of values starts on index 0.
        if(preference.equals("S",true) || default_purchase_screen_qjump.equals("S",true)){
            binding.idViewPagerCredits.setCurrentItem(1, true)
            setupTabView(creditsTab!!, 1)
        }else{
            setupTabView(creditsTab!!, 0)
        }

        // The tab views are rebuilt on each page selection, so the highlighted layout follows
        // swipes as well as tab taps.
        binding.idViewPagerCredits.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
            override fun onPageSelected(position: Int) {
                setupTabView(creditsTab!!, binding.idViewPagerCredits.currentItem)
            }

        })

    }


    /**
     * Redraws every tab from scratch: the selected index gets custom_tab_real_life and the rest
     * get custom_tab_real_life_unselected. Labels are set only for indices 0 and 1, with the icon
     * hidden for those indices.
     */
    fun setupTabView(tabLayout: TabLayout, selectedPosition: Int) {

        for (i in 0 until tabLayout.tabCount) {

            if (i == selectedPosition) {

                // Drops the previous custom view before the selected layout is inflated in its
                // place.
                tabLayout.getTabAt(i)!!.customView = null

                tabLayout.getTabAt(i)!!.setCustomView(R.layout.custom_tab_real_life)

                // selectedPosition equals i in this branch, so this picks the label for the
                // current tab.
                when (selectedPosition) {
                    0 -> {
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.txt_tab_name).text = "Get once"
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.img_tab).visibility = View.INVISIBLE
                    }
                    1 -> {
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.txt_tab_name).text = "Subscribe"
                        // Only a selected Subscribe tab gets edit_text_color; a selected Get once
                        // tab keeps the layout's own text color.
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.txt_tab_name).setTextColor(requireActivity().resources.getColor(R.color.edit_text_color))
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.img_tab).visibility = View.INVISIBLE
                    }
                }

            } else {
                tabLayout.getTabAt(i)!!.customView = null

                tabLayout.getTabAt(i)!!.setCustomView(R.layout.custom_tab_real_life_unselected)

                // Unselected tabs use the same labels as selected ones; indices past 1 get a blank
                // layout.
                when (i) {
                    0 -> {
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.txt_tab_name).text = "Get once"
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.img_tab).visibility = View.INVISIBLE
                    }
                    1 -> {
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.txt_tab_name).text = "Subscribe"
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.img_tab).visibility = View.INVISIBLE
                    }
                }

            }
        }
    }
}
