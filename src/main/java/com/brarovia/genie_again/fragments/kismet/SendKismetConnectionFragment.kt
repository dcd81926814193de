/*
 * Shows a form for sending a connection request to one receiver: a message of up to 500
 * characters, an optional anonymous flag and a delay picked on a slider. onViewCreated reads the
 * receiver id, gid and hazy status from the fragment arguments, so the fragment must be given
 * arguments before it is shown. Stored preferences decide whether the anonymous option appears,
 * the credit text shown and which delay scale the slider uses. The slider listener writes the
 * chosen delay into a local `time` variable that the send click reads later. Sending builds a
 * SendKismetConnection for the controller, then the fragment tells the callback to dismiss and
 * hides the keyboard.
 */
package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.databinding.FragmentSendKismetConnectionBinding
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.adapter.SwipableHistoryMainAdapter
import com.brarovia.genie_again.controllers.SendKismetConnectionController
import com.brarovia.genie_again.fragments.dialogs.SendKismetConnectionGuidelinesDialog
import com.brarovia.genie_again.models.SendKismetConnection
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import java.util.HashSet

/**
 * The no-argument constructor is what the framework uses when it recreates the fragment, and in
 * that case callBack stays null.
 */
class SendKismetConnectionFragment constructor() : Fragment() {

    private lateinit var binding: FragmentSendKismetConnectionBinding
    /**
     * Created in onViewCreated with the activity and this fragment; the send click is the only
     * place that uses it here.
     */
    var controller: SendKismetConnectionController? = null
    var prefManager: PrefManager? = null
    /**
     * Optional; every call to it is null-checked, and dismissListener may be called several times
     * in a row (by send or hide, then by onPause, onStop, onDetach and onDestroy), so whatever
     * implements it must handle repeated calls.
     */
    var callBack: SwipableHistoryMainAdapter.CallbackInterface? = null

    constructor(callBack: SwipableHistoryMainAdapter.CallbackInterface) : this() {
        this.callBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSendKismetConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun anim_call() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys give an empty receiver id and gid and a hazy status of "false";
        // requireArguments throws if there is no arguments Bundle at all.
        val receiverId = requireArguments().getString("RECEIVER_ID", "")
        var gid = ""
        gid = requireArguments().getString("gid", "")
        var hazyStatus: String = requireArguments().getString("hazy_status", "false")
        binding.llSendCrushAnon.visibility = View.VISIBLE
        binding.masterCard.setOnClickListener {

        }

        // The anonymous option is hidden if "requestsent" is true, or if it is false and
        // "revealto" is true; if "requestsent" is absent this block leaves the option visible.
        if (requireArguments().containsKey("requestsent")) {
            if (!requireArguments().getBoolean("requestsent")) {
                if (requireArguments().getBoolean("revealto")) {
                    binding.llSendCrushAnon.visibility = View.GONE
                }
            } else {
                binding.llSendCrushAnon.visibility = View.GONE
            }
        }

        binding.llGuidelines.setSafeClickListener {
            val dialog = SendKismetConnectionGuidelinesDialog()
            dialog.show(requireActivity().supportFragmentManager, "")
        }

        //  get reveal preferences from user
        prefManager = PrefManager.getInstance(context)
        // The option is also hidden when this receiver's id is in the stored REVEAL_TO set, even
        // if the argument checks left it visible.
        val rmp = prefManager!!.getPreference("REVEAL_TO", HashSet<String>())
        if (rmp.contains(receiverId)) {
            binding.llSendCrushAnon.visibility = View.GONE
        }

        controller = SendKismetConnectionController(requireActivity(), this)
        binding.messageForSendCrush.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Shows the characters left as 500 minus the current length, so 480 typed characters
            // shows "20"; the toast appears only when the count is exactly zero.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val a: CharArray = binding.messageForSendCrush.text.toString().toCharArray()
                val n:Int = 500 - a.size

                binding.remainingChars.setText(n.toString())
                if (n == 0) {
                    CustomToast(
                        context, "You cannot type more, max length was 500",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        binding.messageForSendCrush.setSelection(binding.messageForSendCrush.getText().length)
        // Kept so the send click can read the message at click time through toString.
        val msg: Editable = binding.messageForSendCrush.getText()
        // Delay in minutes, as a string; it stays "0" unless the stored gender is Male or the
        // slider is moved.
        var time = "0"
        val anon = prefManager!!.getPreference("anonymous_credit_required", "0")
        val rling = prefManager!!.getPreference(
            "kismet_request_credit_required", "0"
        )
        // The marketing image is shown only when the stored CREDITS_SHOWCASE flag is true.
        if (prefManager!!.getPreference("CREDITS_SHOWCASE", false)) {
            binding.imgMarketing.visibility = View.VISIBLE
        } else {
            binding.imgMarketing.visibility = View.GONE
        }
        binding.anonPrice.setText(
            "Sending RealLife request will use " + rling
                + " credit. Sending it anonymously will use " + anon + " credits more, i.e. "
                + (anon.toDouble() + rling.toDouble()) + " credits."
        )

        // for inital progress
        if (prefManager!!.getPreference("gender", "Male")
                .equals("Male", ignoreCase = true)
        ) {
            //Gender:male      Progres 0 to 6
            time = "30"
            // A missing gender preference defaults to "Male" here, so such users get the 30-minute
            // start and a six-step slider.
            binding.tvProgress.setText("30 min")
            binding.sndCrushAfterSeekbar.max = 6
        }


        binding.sndCrushAfterSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Each position maps to a fixed delay: for Female, positions 0 to 8 give 0, 15, 30,
            // 60, 120, 240, 480, 1440 and 2880 minutes; for any other gender, positions 0 to 6
            // give 30, 60, 120, 240, 480, 1440 and 2880. For example, a male user at position 3
            // sees "4 Hours" and time becomes "240".
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The default here is "male", and anything other than Female uses the second scale
                // below, so a missing gender maps the same way as the initial setup.
                if (prefManager!!.getPreference("gender", "male")
                        .equals("Female", ignoreCase = true)
                ) {
                    if (progress == 0) {
                        binding.tvProgress.setText("0 min")
                        time = "0"
                        if (progress != 0) binding.sndCrushAfterSeekbar.progress = 0
                    }
                    if (progress > 0 && progress <= 1) {
                        binding.tvProgress.setText("15 min")
                        time = "15"
                        if (progress != 1) binding.sndCrushAfterSeekbar.progress = 1
                    }
                    if (progress > 1 && progress <= 2) {
                        binding.tvProgress.setText("30 min")
                        time = "30"
                        if (progress != 2) binding.sndCrushAfterSeekbar.progress = 2
                    }
                    if (progress > 2 && progress <= 3) {
                        binding.tvProgress.setText("1 Hour")
                        time = "60"
                        if (progress != 3) binding.sndCrushAfterSeekbar.progress = 3
                    }
                    if (progress > 3 && progress <= 4) {
                        binding.tvProgress.setText("2 Hours")
                        time = "120"
                        if (progress != 4) binding.sndCrushAfterSeekbar.progress = 4
                    }
                    if (progress > 4 && progress <= 5) {
                        binding.tvProgress.setText("4 Hours")
                        time = "240"
                        if (progress != 5) binding.sndCrushAfterSeekbar.progress = 5
                    }
                    if (progress > 5 && progress <= 6) {
                        binding.tvProgress.setText("8 Hours")
                        time = "480"
                        if (progress != 6) binding.sndCrushAfterSeekbar.progress = 6
                    }
                    if (progress > 6 && progress <= 7) {
                        binding.tvProgress.setText("24 Hours")
                        time = "1440"
                        if (progress != 7) binding.sndCrushAfterSeekbar.progress = 7
                    }
                    if (progress > 7 && progress <= 8) {
                        binding.tvProgress.setText("48 Hours")
                        time = "2880"
                        if (progress != 8) binding.sndCrushAfterSeekbar.progress = 8
                    }
                } else {
                    if (progress == 0) {
                        binding.tvProgress.setText("30 min")
                        time = "30"
                        if (progress != 0) binding.sndCrushAfterSeekbar.progress = 0
                    }
                    if (progress > 0 && progress <= 1) {
                        binding.tvProgress.setText("1 Hour")
                        time = "60"
                        if (progress != 1) binding.sndCrushAfterSeekbar.progress = 1
                    }
                    if (progress > 1 && progress <= 2) {
                        binding.tvProgress.setText("2 Hours")
                        time = "120"
                        if (progress != 2) binding.sndCrushAfterSeekbar.progress = 2
                    }
                    if (progress > 2 && progress <= 3) {
                        binding.tvProgress.setText("4 Hours")
                        time = "240"
                        if (progress != 3) binding.sndCrushAfterSeekbar.progress = 3
                    }
                    if (progress > 3 && progress <= 4) {
                        binding.tvProgress.setText("8 Hours")
                        time = "480"
                        if (progress != 4) binding.sndCrushAfterSeekbar.progress = 4
                    }
                    if (progress > 4 && progress <= 5) {
                        binding.tvProgress.setText("24 Hours")
                        time = "1440"
                        if (progress != 5) binding.sndCrushAfterSeekbar.progress = 5
                    }
                    if (progress > 5 && progress <= 6) {
                        binding.tvProgress.setText("48 Hours")
                        time = "2880"
                        if (progress != 6) binding.sndCrushAfterSeekbar.progress = 6
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })



        binding.send.setSafeClickListener {
            // A message made only of whitespace counts as empty and sends nothing.
            if (msg.toString().trim().length == 0) CustomToast(
                context!!,
                "Please Enter message...", Toast.LENGTH_SHORT
            ).show()
            else {
                // The progress dialog opened here is dismissed in hideTab.
                ProgressDialogUtils.showDialog(requireActivity())
                val uid = prefManager!!.getPreference("USER_ID", "")
                val anonymous: Boolean = binding.sendCrushAnon.isChecked()
                // The request is handed to the controller, and the callback is dismissed right
                // after without waiting for any result.
                controller!!.sendKismetConnReq(
                    SendKismetConnection(
                        msg.toString(),
                        "", uid, receiverId, time.toString(), "", hazyStatus, anonymous, gid
                    )
                )
                if (callBack != null)
                    callBack!!.dismissListener()
                hideKeyboard()

            }
        }

        // Closes the form without sending: it notifies the callback, removes this fragment and
        // hides the keyboard.
        binding.hide.setSafeClickListener {
            if (callBack != null)
                callBack!!.dismissListener()
            hideTab()
            hideKeyboard()
        }
    }

    /**
     * Dismisses the progress dialog and removes this fragment if it is still attached; any
     * exception from either step is caught and ignored.
     */
    fun hideTab() {
        try {
            ProgressDialogUtils.dismissDialog(activity)
            if (activity != null) requireActivity().supportFragmentManager.beginTransaction()
                .remove(this).commit()
        } catch (ignored: Exception) {
        }
    }

    /**
     * requireView throws if the fragment has no view, so this only works between onViewCreated and
     * onDestroyView.
     */
    fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * This and the following lifecycle callbacks each notify the callback again, so the host is
     * told to dismiss however the fragment goes away.
     */
    override fun onPause() {
        super.onPause()
        if (callBack != null) callBack!!.dismissListener()
    }

    override fun onStop() {
        super.onStop()
        if (callBack != null) callBack!!.dismissListener()
    }

    override fun onDetach() {
        super.onDetach()
        if (callBack != null) callBack!!.dismissListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (callBack != null) callBack!!.dismissListener()
    }
}
