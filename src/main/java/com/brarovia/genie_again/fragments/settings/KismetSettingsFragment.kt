/*
 * Edits the scan and advertise modes stored as SCAN_MODE and ADV_MODE, each an int from 0 to 2. On
 * view creation it copies both stored values into two spinners by position and turns the activity
 * toolbar into a Settings bar with a Done button. Done maps each spinner's label back to a number,
 * where Low is 0, Medium is 1 and High is 2. It saves both values, starts AdvertiseDeviceService
 * with a mode-change flag and pops the back stack. For values to round-trip, each spinner's
 * entries must be ordered Low, Medium, High.
 */
package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentKismetSettingsBinding
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener

class KismetSettingsFragment : Fragment()
{
    /**
     * Nulled in onDestroyView; the Done handler checks it because that button belongs to the
     * activity toolbar, which outlives this view.
     */
    private var _binding: FragmentKismetSettingsBinding? = null
    private lateinit var prefManager:PrefManager


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
      _binding =   FragmentKismetSettingsBinding.inflate(inflater, container,false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)

    // An unset key reads as 0. Each case passes the stored number as the spinner position, so a
    // stored 2 selects the third entry. A value outside 0 to 2 leaves the spinner at its initial
    // position.
    val scanMode = prefManager.getPreference("SCAN_MODE",0) as Int

        when(scanMode)
        {
            0->{
                _binding!!.spinnerScanMode.setSelection(0)
            }
            1->{
                _binding!!.spinnerScanMode.setSelection(1)
            }
            2->{
                _binding!!.spinnerScanMode.setSelection(2)
            }
        }

        // Same position mapping as the scan mode, applied to the advertise spinner.
        val advMode = prefManager.getPreference("ADV_MODE",0) as Int

        when(advMode)
        {
            0->{
                _binding!!.spinnerAdvertiseMode.setSelection(0)
            }
            1->{
                _binding!!.spinnerAdvertiseMode.setSelection(1)
            }
            2->{
                _binding!!.spinnerAdvertiseMode.setSelection(2)
            }
        }

        // The host must be a MainActivity, or this cast throws.
        setToolbar(activity!! as MainActivity)
    }

    private fun setToolbar(activity: MainActivity) {
        // The toolbar belongs to the activity, so these visibility and text changes stay after
        // this fragment is gone.
        val toolbar: Toolbar = activity.findViewById(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).setVisibility(View.VISIBLE)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).setTextColor(activity.getResources().getColor(R.color.appcolor))

        toolbar.findViewById<TextView>(R.id.toolbarTitle).setText("Settings")
        toolbar.findViewById<ImageView>(R.id.imageHeader).setVisibility(View.GONE)
        toolbar.findViewById<ImageView>(R.id.back_button2).setVisibility(View.GONE)
        toolbar.findViewById<ImageView>(R.id.open_drawer).setVisibility(View.GONE)
        toolbar.findViewById<TextView>(R.id.id_tv_done1).setVisibility(View.VISIBLE)
        toolbar.findViewById<TextView>(R.id.id_tv_done1).setText("Done")
        toolbar.findViewById<TextView>(R.id.id_tv_done1).setTextColor(activity.getResources().getColor(R.color.rich_black))

        toolbar.findViewById<ImageView>(R.id.chat_menu).setVisibility(View.GONE)
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).setVisibility(View.GONE)
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).setVisibility(View.GONE)


        // Stops any animation running on the chat menu icon, which is hidden here anyway.
        toolbar.findViewById<ImageView>(R.id.chat_menu).getAnimation()?.cancel()

        toolbar.findViewById<View>(R.id.id_tv_done1).setSafeClickListener {
            // do all the settings here
            if (_binding == null) return@setSafeClickListener
            val scanModeSelection = _binding!!.spinnerScanMode.selectedItem

            // Matching is by label text, so "Medium" stores 1. A label other than the three leaves
            // SCAN_MODE unchanged.
            if(scanModeSelection == "Low")
            {
                prefManager.savePreference("SCAN_MODE",0)
            }
            else if(scanModeSelection == "Medium")
            {
                prefManager.savePreference("SCAN_MODE",1)

            }
            else if(scanModeSelection == "High")
            {
                prefManager.savePreference("SCAN_MODE",2)

            }

            // Same label-to-number mapping, stored under ADV_MODE.
            val advModeSelection = _binding!!.spinnerAdvertiseMode.selectedItem

            if(advModeSelection == "Low")
            {
                prefManager.savePreference("ADV_MODE",0)
            }
            else if(advModeSelection == "Medium")
            {
                prefManager.savePreference("ADV_MODE",1)

            }
            else if(advModeSelection == "High")
            {
                prefManager.savePreference("ADV_MODE",2)

            }

            // start the servcie here;

                val i = Intent(
                    context,
                    AdvertiseDeviceService(context!!)::class.java
                )

            // The flag goes with the start request after both modes are saved, so the service is
            // started only once the new values are in preferences.
            i.putExtra("CHANGE_SCAN_ADV_MODE",true)

            // From Android O, starting a service from the background requires
            // startForegroundService, and the service must then call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(
                    requireContext(),
                    i
                )
            } else {
                context!!.startService(i)
            }

            // Leaves the settings screen once the values are saved and the service start has been
            // requested.
            activity!!.supportFragmentManager.popBackStack()





        }
    }
}
