package com.brarovia.genie_again.fragments

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentRealLifeTabLayoutBinding
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brarovia.genie_again.adapter.MainTabViewPagerAdapter
import com.brarovia.genie_again.fragments.history.NearByHistoryFragment
import com.brarovia.genie_again.fragments.kismet.KismetFragment
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PermissionManager
import com.google.android.material.tabs.TabLayout

/**
 * The RealLife page of the main tabs: History (page 0) and Live, the nearby screen (page 1).
 * With the "WHERE" argument "KISMET" it opens on Live.
 */
class RealLifeTabFragment : Fragment() {

    companion object {
        /**
         * Set while the system "turn Bluetooth on" prompt is pending, so it is not asked twice.
         */
        var requestingForBluetooth: Boolean = false
        /**
         * The inner pager of the RealLife page that exists now, for screens inside it.
         */
        var viewPager: ViewPager? = null
    }

    private var _binding: FragmentRealLifeTabLayoutBinding? = null
    private val binding get() = _binding!!
    var mCustomViewPager: ViewPager? = null
    var kismetFrag: KismetFragment? = KismetFragment()
    var historyFrag: NearByHistoryFragment? = NearByHistoryFragment()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRealLifeTabLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (viewPager === mCustomViewPager) viewPager = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.idAllGenieViewPagerRealLife.setPagingEnabled(false)
        mCustomViewPager = binding.idAllGenieViewPagerRealLife
        viewPager = mCustomViewPager

        val adapter = MainTabViewPagerAdapter(childFragmentManager)
        adapter.addFrag(historyFrag!!, "History")
        adapter.addFrag(kismetFrag!!, "Live")
        binding.idAllGenieViewPagerRealLife.adapter = adapter
        binding.idGenieTabRealLife.tabGravity = TabLayout.GRAVITY_FILL
        binding.idGenieTabRealLife.setupWithViewPager(binding.idAllGenieViewPagerRealLife)

        binding.idAllGenieViewPagerRealLife.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                setupTabView(position)
                if (position == 0) historyFrag!!.refreshHistoryData()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        if (arguments?.getString("WHERE", "") == "KISMET") {
            binding.idAllGenieViewPagerRealLife.currentItem = 1
        }
        setupTabView(binding.idAllGenieViewPagerRealLife.currentItem)
    }

    /**
     * The selected tab uses custom_tab_real_life, the other one the unselected layout.
     */
    private fun setupTabView(selectedPosition: Int) {
        val tabLayout = _binding?.idGenieTabRealLife ?: return
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)!!
            tab.customView = null
            tab.setCustomView(
                if (i == selectedPosition) R.layout.custom_tab_real_life else R.layout.custom_tab_real_life_unselected
            )
            tab.customView!!.findViewById<TextView>(R.id.txt_tab_name)!!.text = if (i == 0) "History" else "Live"
            tab.customView!!.findViewById<ImageView>(R.id.img_tab)!!
                .setImageResource(if (i == 0) R.drawable.img_tab_history else R.drawable.img_tab_live)
        }
    }

    /**
     * Shows the history walkthrough once the history page is on screen.
     */
    fun showHistoryShowcase() {
        val history = historyFrag ?: return
        if (history.isAdded) history.showCase(3000)
    }

    /**
     * Asks for "allow all the time" location, which RealLife needs to keep finding people with
     * the app in the background.
     */
    fun askBackgroundPermission() {
        PermissionManager(arrayListOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            object : OnPermissionEventListner {
                override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                    LocationProvider.requestRegularUpdates(activity) { coordinates -> }
                }

                override fun onPermissionDenied(permissionStatus: String) {}
            }, context, AppConstants.CODE_PERMISSION_LOCATION).requestPermissions()
    }
}
