/*
 * Shows a dialog with a transparent window background that explains six feature areas, one at a
 * time, behind a row of tab-like text views. The caller's arguments pick the area that opens first
 * and can retitle the dialog and hide llOptionsHorizontal. A stored preference fills in the coin
 * cost sentence. The selection state is written twice: once in the when block keyed by the
 * starting position, and once in each tab's click handler, so the two copies must be kept in step.
 * The view binding is held only between onCreateView and onDestroyView.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.WishSettingsGuidelinesBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Must be shown as a dialog with an arguments Bundle. onCreateView dereferences dialog and its
 * window with !!, and onViewCreated dereferences arguments with !!, so if any of these is absent a
 * NullPointerException is thrown.
 */
class WishSettingsGuidelinesDialog: DialogFragment() {

    /**
     * Backing field for the inflated layout. It is null before onCreateView and again after
     * onDestroyView, so the fragment instance does not keep the view tree once the dialog's view
     * is gone.
     */
    private var _binding: WishSettingsGuidelinesBinding? = null

    /**
     * Non-null accessor used by all other code here; reading it outside the span between
     * onCreateView and onDestroyView throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be garbage collected while the
        // fragment object may still exist; a later onCreateView inflates and assigns a fresh
        // binding.
        _binding = null
    }

    /**
     * Inflates the layout and returns its root. DialogFragment installs this root as the dialog's
     * content itself, which is why the inflate call passes false for attaching to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Replaces the window's default background with a transparent one, so only what the layout
        // itself draws is visible. In dialog mode DialogFragment has already created the dialog by
        // the time this runs; if the class were added as a plain embedded fragment, dialog would
        // be null and this line would throw.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Inflate the layout for this fragment
        _binding = WishSettingsGuidelinesBinding.inflate(inflater, container, false)
        val root: View = binding.getRoot()
        return root
    }

    /**
     * Fills the cost sentence, applies the argument flags, selects the starting section and wires
     * the tab handlers. It runs after onCreateView, so binding is already set for everything
     * below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! asserts that a PrefManager instance came back; a null from getInstance throws
        // here, before any view is updated.
        val prefs = PrefManager.getInstance(context)!!
        // Passes "0.0" as the default argument and turns whatever value comes back into text with
        // toString, without parsing, rounding or formatting it.
        val credits = prefs.getPreference("crush_request_credit_required","0.0").toString()
        // The value is concatenated verbatim. A stored 1.5 reads "Sending crush request will use
        // 1.5 coin(s) each.", and the default reads "... use 0.0 coin(s) each.".
        binding.tvSendingCrush.text = "Sending crush request will use "+credits+" coin(s) each."

        // Starting section, numbered 1 to 6, defaulting to 1 when the key is missing. A value
        // outside that range matches no branch of the when below, which leaves every tab
        // background and section visibility as the layout declared them.
        val pos = arguments!!.getInt("current_pos",1)
        // The containsKey and getBoolean checks together mean the flag acts only when present and
        // true; false or absent leaves the title and llOptionsHorizontal untouched. This flag does
        // not choose the section. That is still decided only by current_pos, so a caller wanting
        // the crush section shown must also pass 5.
        if(arguments!!.containsKey("only_crush")){
            if(arguments!!.getBoolean("only_crush")){
                binding.title.text="Crush requests"
                binding.llOptionsHorizontal.visibility = View.GONE
            }
        }
        // Checked after only_crush, so if both flags are true the title ends up as "Fetches". Like
        // the crush flag, it leaves the visible section to current_pos, and only 6 shows
        // llFetches.
        if(arguments!!.containsKey("only_fetches")){
            if(arguments!!.getBoolean("only_fetches")){
                binding.title.text="Fetches"
                binding.llOptionsHorizontal.visibility = View.GONE
            }
        }
        // Each branch marks one tab with the filled drawable and gives the other five the
        // unchecked drawable. It makes only the matching section VISIBLE and sets the other five
        // GONE, so exactly one of the six sections takes up space. Mapping: 1 buy swipes, 2 hide
        // profile, 3 advanced settings, 4 reset dislikes, 5 crush requests, 6 fetches.
        when(pos){
            // Also the case taken when current_pos is absent: buy swipes is selected and
            // llBuySwipes is the only visible section. The tvBuySwipes handler below writes the
            // identical state.
            1->{
                binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.llBuySwipes.visibility = View.VISIBLE
                binding.llResetDislikes.visibility = View.GONE
                binding.llHideProfile.visibility = View.GONE
                binding.llAdvancedSettings.visibility = View.GONE
                binding.llCrush.visibility = View.GONE
                binding.llFetches.visibility = View.GONE
            }
            // Hide profile selected; the tvHideProfile handler writes the same twelve assignments.
            2->{
                binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.llBuySwipes.visibility = View.GONE
                binding.llResetDislikes.visibility = View.GONE
                binding.llHideProfile.visibility = View.VISIBLE
                binding.llAdvancedSettings.visibility = View.GONE
                binding.llCrush.visibility = View.GONE
                binding.llFetches.visibility = View.GONE
            }
            // The padded argument list still names the filled drawable, so advanced settings is
            // marked selected exactly as the other branches mark theirs.
            3->{
                binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners                              )
                binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.llBuySwipes.visibility = View.GONE
                binding.llResetDislikes.visibility = View.GONE
                binding.llHideProfile.visibility = View.GONE
                binding.llAdvancedSettings.visibility = View.VISIBLE
                binding.llCrush.visibility = View.GONE
                binding.llFetches.visibility = View.GONE
            }
            // Reset dislikes selected; mirrored by the tvResetDislikes handler.
            4->{
                binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.llBuySwipes.visibility = View.GONE
                binding.llResetDislikes.visibility = View.VISIBLE
                binding.llHideProfile.visibility = View.GONE
                binding.llAdvancedSettings.visibility = View.GONE
                binding.llCrush.visibility = View.GONE
                binding.llFetches.visibility = View.GONE
            }
            // The only branch that shows llCrush, so it is the position to pair with only_crush.
            5->{
                binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.llBuySwipes.visibility = View.GONE
                binding.llResetDislikes.visibility = View.GONE
                binding.llHideProfile.visibility = View.GONE
                binding.llAdvancedSettings.visibility = View.GONE
                binding.llCrush.visibility = View.VISIBLE
                binding.llFetches.visibility = View.GONE
            }
            // The only branch that shows llFetches, so it is the position to pair with
            // only_fetches.
            6->{
                binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
                binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
                binding.llBuySwipes.visibility = View.GONE
                binding.llResetDislikes.visibility = View.GONE
                binding.llHideProfile.visibility = View.GONE
                binding.llAdvancedSettings.visibility = View.GONE
                binding.llCrush.visibility = View.GONE
                binding.llFetches.visibility = View.VISIBLE
            }
        }
        // Dismissing removes the dialog's view, which leads to onDestroyView and clears the
        // binding.
        binding.crossImg.setSafeClickListener{
            dismiss()
        }
        // Each tab handler reapplies the full six-tab state instead of changing only the previous
        // selection, so the result does not depend on which tab was active before. Clicking the
        // tab that is already selected leaves the view unchanged. This block must match case 1 of
        // the when above.
        binding.tvBuySwipes.setSafeClickListener{
            binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.llBuySwipes.visibility = View.VISIBLE
            binding.llResetDislikes.visibility = View.GONE
            binding.llHideProfile.visibility = View.GONE
            binding.llAdvancedSettings.visibility = View.GONE
            binding.llCrush.visibility = View.GONE
            binding.llFetches.visibility = View.GONE
        }
        // Mirrors case 2. No handler touches the title or llOptionsHorizontal, so a title set by
        // only_crush or only_fetches stays as it was after any tab change.
        binding.tvHideProfile.setSafeClickListener{
            binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.llBuySwipes.visibility = View.GONE
            binding.llResetDislikes.visibility = View.GONE
            binding.llHideProfile.visibility = View.VISIBLE
            binding.llAdvancedSettings.visibility = View.GONE
            binding.llCrush.visibility = View.GONE
            binding.llFetches.visibility = View.GONE
        }
        // Mirrors case 3, including the same padded drawable argument.
        binding.tvAdvacedSettings.setSafeClickListener{
            binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners                              )
            binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.llBuySwipes.visibility = View.GONE
            binding.llResetDislikes.visibility = View.GONE
            binding.llHideProfile.visibility = View.GONE
            binding.llAdvancedSettings.visibility = View.VISIBLE
            binding.llCrush.visibility = View.GONE
            binding.llFetches.visibility = View.GONE
        }
        // Mirrors case 4; the order of the background assignments differs from the other handlers,
        // but every assignment targets a different view, so the order does not change the result.
        binding.tvResetDislikes.setSafeClickListener{
            binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.llBuySwipes.visibility = View.GONE
            binding.llResetDislikes.visibility = View.VISIBLE
            binding.llHideProfile.visibility = View.GONE
            binding.llAdvancedSettings.visibility = View.GONE
            binding.llCrush.visibility = View.GONE
            binding.llFetches.visibility = View.GONE
        }
        // Mirrors case 5. The cost sentence in tvSendingCrush is set once in onViewCreated and is
        // not refreshed on this click, so a preference change while the dialog is open does not
        // show until the view is recreated.
        binding.tvCrushReq.setSafeClickListener{
            binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.llBuySwipes.visibility = View.GONE
            binding.llResetDislikes.visibility = View.GONE
            binding.llHideProfile.visibility = View.GONE
            binding.llAdvancedSettings.visibility = View.GONE
            binding.llCrush.visibility = View.VISIBLE
            binding.llFetches.visibility = View.GONE
        }
        // Mirrors case 6, the last of the six tabs. Adding a seventh section would need a new when
        // branch, a new handler, and one more unchecked background and one more GONE line in every
        // existing branch and handler.
        binding.tvFetches.setSafeClickListener{
            binding.tvFetches.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners)
            binding.tvHideProfile.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvAdvacedSettings.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvResetDislikes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvCrushReq.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.tvBuySwipes.background = resources.getDrawable(R.drawable.background_btn_rectangular_white_filled_with_two_corners_unchecked)
            binding.llBuySwipes.visibility = View.GONE
            binding.llResetDislikes.visibility = View.GONE
            binding.llHideProfile.visibility = View.GONE
            binding.llAdvancedSettings.visibility = View.GONE
            binding.llCrush.visibility = View.GONE
            binding.llFetches.visibility = View.VISIBLE
        }
    }
}
