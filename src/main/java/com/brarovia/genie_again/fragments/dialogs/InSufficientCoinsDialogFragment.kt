/*
 * Shows a centered dialog with a transparent window background that tells the user they lack coins
 * and displays a renewal time read from preferences. Closing only dismisses it. Buying coins
 * dismisses it and then adds a BuyCreditsFragment over the main frame. That fragment gets toolbar
 * and screen-status arguments, plus a removal callback that resumes the wish screen's shaker.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentInSufficientCoinsDialogBinding
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray

class InSufficientCoinsDialogFragment : DialogFragment() {

    private var _binding: FragmentInSufficientCoinsDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The window background is cleared so only the layout's own drawing shows; this is done in
        // onStart because the dialog and its window already exist by then.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        dialog!!.window!!.setGravity(Gravity.CENTER)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, because the dialog
        // attaches the returned root itself.
        _binding =  FragmentInSufficientCoinsDialogBinding.inflate(inflater,container,false)
        return _binding!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pref = PrefManager.getInstance(context!!)
        // The preference holds a JSON array as text, and only its first object is read; getString
        // and toInt throw if the key is absent or the value is not numeric.
        val data =
            JSONArray(pref.getPreference("reset_dislikes", "0")).getJSONObject(0)
        val credit_required =
            data.getString("credit_required").toInt()

        // The renewal time is shown exactly as stored, with no formatting.
        _binding!!.tvDateTime.text=pref.getPreference("crushRenewTime","")

        _binding!!.ivClose.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        _binding!!.txtBuyCoins.setSafeClickListener {
            // The dialog is dismissed first, allowing state loss so the click still works after
            // the host has saved its state; the purchase screen is then added through the
            // activity's manager, not this dialog's.
            dismissAllowingStateLoss()

            val buyCreditsFragment =
                BuyCreditsFragment(object : FragmentRemovedListener {
                    // The removed flag is ignored: whenever the purchase screen is removed, the
                    // shaker is resumed if one exists.
                    override fun onFragmentRemoved(removed: Boolean?) {
                        if (WishFragment.mShaker != null) {
                            WishFragment.mShaker!!.resume()
                        }
                    }
                })

            val bundle = Bundle()
            // toolbar is true only when the wish screen is not in full-screen mode.
            bundle.putBoolean("toolbar",!WishFragment.isFullScreen())
            bundle.putString("screenStatus","inSufficientCoins")
            buyCreditsFragment.arguments = bundle

            // Using add rather than replace keeps the current fragment underneath the purchase
            // screen in id_frame_auth.
            activity!!.supportFragmentManager.beginTransaction()
                .add(R.id.id_frame_auth, buyCreditsFragment)
                .commit()
        }

    }


}
