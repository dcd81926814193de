/*
 * Shows a dialog with four tabbed sections and exactly one section panel visible at a time.
 * onCreateView inflates the binding and makes the window background transparent. onViewCreated
 * reads the "current_pos" argument to pick the starting tab, optionally hides llOptions, and wires
 * the close icon and the four tab listeners. Each tab is marked selected by giving it the filled
 * drawable while the other three get the unchecked variant, and the matching ll panel is shown
 * while the other three are set to GONE. All UI work goes through the shared _binding field, so
 * onCreateView must run before anything else touches it.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.KismetSettingsDetailsBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.utils.setSafeClickListener

class KismetSettingsDetailsDialog : DialogFragment() {
    /**
     * Assigned in onCreateView and read with !! everywhere else, so any access before onCreateView
     * (or from a listener after the view is gone) throws a NullPointerException.
     */
    private var _binding: KismetSettingsDetailsBinding?=null
    //region Overriden Functions
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the layout's own drawables are visible behind the
        // content. Both !! calls assume the fragment is shown as a dialog; getDialog() returns
        // null when showsDialog is false, and this line would then throw.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToRoot is false because DialogFragment adds the returned root view itself;
        // attaching here as well would add it twice.
        _binding=KismetSettingsDetailsBinding.inflate(inflater,container,false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the dialog was created without an arguments bundle. A missing
        // key gives 1, so the first tab opens. Values other than 1 to 4 match no branch below, and
        // the tabs and panels keep whatever state the layout XML declares.
        val currentPos=requireArguments().getInt("current_pos",1)

        // getBoolean already returns false for an absent key, so a missing key and a false value
        // both leave llOptions visible. Only an explicit true hides it.
        if (arguments!!.containsKey("only_kismet_conn") && arguments!!.getBoolean("only_kismet_conn")){
            _binding!!.llOptions.visibility= View.GONE
        }

        // The close icon is the only shown control that dismisses the dialog.
        _binding!!.crossImg.setSafeClickListener {
            dismiss()
        }

        // Sets the initial selection. Each branch writes all four backgrounds and all four
        // visibilities, so exactly one tab is filled and one panel is visible. For example,
        // currentPos 3 gives tvAnonMode the filled drawable, gives the other three tabs the
        // unchecked drawable, and shows only llAnonymousMode.
        when(currentPos){
            1->{
                _binding!!.tvKismetCon.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                _binding!!.tvInvisibleMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                _binding!!.tvAnonMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                _binding!!.tvDelayProfile.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)

                _binding!!.llKismetConnection.visibility=View.VISIBLE
                _binding!!.llInvisibleMode.visibility=View.GONE
                _binding!!.llAnonymousMode.visibility=View.GONE
                _binding!!.llDelayMode.visibility=View.GONE
            }
            2->{
                _binding!!.tvKismetCon.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                _binding!!.tvInvisibleMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                _binding!!.tvAnonMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                _binding!!.tvDelayProfile.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)

                _binding!!.llKismetConnection.visibility=View.GONE
                _binding!!.llInvisibleMode.visibility=View.VISIBLE
                _binding!!.llAnonymousMode.visibility=View.GONE
                _binding!!.llDelayMode.visibility=View.GONE
            }
            3->{
                _binding!!.tvKismetCon.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                _binding!!.tvInvisibleMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                _binding!!.tvAnonMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                _binding!!.tvDelayProfile.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)

                _binding!!.llKismetConnection.visibility=View.GONE
                _binding!!.llInvisibleMode.visibility=View.GONE
                _binding!!.llAnonymousMode.visibility=View.VISIBLE
                _binding!!.llDelayMode.visibility=View.GONE
            }
            4->{
                _binding!!.tvKismetCon.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                _binding!!.tvInvisibleMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                _binding!!.tvAnonMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                _binding!!.tvDelayProfile.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)

                _binding!!.llKismetConnection.visibility=View.GONE
                _binding!!.llInvisibleMode.visibility=View.GONE
                _binding!!.llAnonymousMode.visibility=View.GONE
                _binding!!.llDelayMode.visibility=View.VISIBLE
            }
        }

        // Each tab listener repeats the matching when branch above, because the initial state and
        // the click state are built separately. Adding or renaming a tab means updating one when
        // branch, every listener's four background and four visibility writes, and the layout.
        // Otherwise two panels can end up visible at once. This one selects the first tab, the
        // same as currentPos 1.
        _binding!!.tvKismetCon.setSafeClickListener {
            _binding!!.tvKismetCon.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            _binding!!.tvInvisibleMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            _binding!!.tvAnonMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            _binding!!.tvDelayProfile.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)

            _binding!!.llKismetConnection.visibility=View.VISIBLE
            _binding!!.llInvisibleMode.visibility=View.GONE
            _binding!!.llAnonymousMode.visibility=View.GONE
            _binding!!.llDelayMode.visibility=View.GONE
        }

        // Matches the branch for currentPos 2: tvInvisibleMode is filled and only llInvisibleMode
        // is visible. Tapping an already selected tab rewrites the same state, so repeated taps
        // change nothing.
        _binding!!.tvInvisibleMode.setSafeClickListener {
            _binding!!.tvKismetCon.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            _binding!!.tvInvisibleMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            _binding!!.tvAnonMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            _binding!!.tvDelayProfile.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)

            _binding!!.llKismetConnection.visibility=View.GONE
            _binding!!.llInvisibleMode.visibility=View.VISIBLE
            _binding!!.llAnonymousMode.visibility=View.GONE
            _binding!!.llDelayMode.visibility=View.GONE
        }

        // Matches the branch for currentPos 3: tvAnonMode is filled and only llAnonymousMode is
        // visible.
        _binding!!.tvAnonMode.setSafeClickListener {
            _binding!!.tvKismetCon.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            _binding!!.tvInvisibleMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            _binding!!.tvAnonMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            _binding!!.tvDelayProfile.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)

            _binding!!.llKismetConnection.visibility=View.GONE
            _binding!!.llInvisibleMode.visibility=View.GONE
            _binding!!.llAnonymousMode.visibility=View.VISIBLE
            _binding!!.llDelayMode.visibility=View.GONE
        }

        // Matches the branch for currentPos 4: tvDelayProfile is filled and only llDelayMode is
        // visible. Because every listener overwrites all eight properties, the final state depends
        // only on the last tab tapped, not on the order of earlier taps.
        _binding!!.tvDelayProfile.setSafeClickListener {
            _binding!!.tvKismetCon.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            _binding!!.tvInvisibleMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            _binding!!.tvAnonMode.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            _binding!!.tvDelayProfile.background= resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)

            _binding!!.llKismetConnection.visibility=View.GONE
            _binding!!.llInvisibleMode.visibility=View.GONE
            _binding!!.llAnonymousMode.visibility=View.GONE
            _binding!!.llDelayMode.visibility=View.VISIBLE
        }
    }

    //endregion
}
