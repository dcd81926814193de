/*
 * Shows a full-screen dialog where the user writes a message of up to 500 characters to a
 * receiver, picks a send delay on a seek bar and can choose to send anonymously. The result is
 * handed to SendKismetConnectionController as a SendKismetConnection. All setup happens in
 * onViewCreated, which reads the fragment arguments (RECEIVER_ID, hazy_status, gid, requestsent,
 * revealto) and PrefManager preferences (REVEAL_TO, coin prices, CREDITS_SHOWCASE, gender,
 * USER_ID). The chosen delay is kept as a string of minutes in a local variable: the seek bar
 * listener writes it and the Send handler reads it. Both Send and close hide the keyboard and
 * dismiss the dialog; Send also notifies the optional adapter callback.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.FragmentSendKismetConnectionBinding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.brarovia.genie_again.adapter.SwipableHistoryMainAdapter
import com.brarovia.genie_again.controllers.SendKismetConnectionController
import com.brarovia.genie_again.models.SendKismetConnection
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * The no-argument primary constructor is the one the system uses when it recreates the fragment,
 * so the secondary constructor's callback is not restored in that case.
 */
class SendKismetConnectionDialog() : DialogFragment() {

    /**
     * Assigned in onCreateView; the binding getter dereferences it with !!, so any use before
     * onCreateView throws.
     */
    private var _binding: FragmentSendKismetConnectionBinding? = null
    private val binding get() = _binding!!
    //controller
    var controller: SendKismetConnectionController? = null
    var prefManager: PrefManager? = null

    /**
     * Nullable because it is set only through the secondary constructor; the Send handler checks
     * it before calling dismissListener.
     */
    var callBack: SwipableHistoryMainAdapter.CallbackInterface? = null

    constructor(callBack: SwipableHistoryMainAdapter.CallbackInterface): this() {
        this.callBack = callBack
    }

    /**
     * The dialog window exists by onStart, so sizing it here to MATCH_PARENT in both directions
     * makes the dialog cover the whole screen over a transparent background.
     */
    override fun onStart() {
        super.onStart()
        //make fullscreen
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //make transparent
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToRoot is false because the DialogFragment places the returned root view into its
        // dialog itself.
        _binding = FragmentSendKismetConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //receiver ID
        val receiverId = requireArguments().getString("RECEIVER_ID","")
        //is hazy ??
        val hazyStatus = requireArguments().getString("hazy_status","false")

        //group
        var gid = ""
        // gid stays an empty string unless the caller put a "gid" argument, and that value is
        // passed unchanged into the request.
        if(requireArguments().containsKey("gid"))
            gid = requireArguments().getString("gid","") //gid

        // The anonymous-send option starts visible and is hidden if either the requestsent or the
        // revealto argument is true, or, further down, if the receiver is in the REVEAL_TO
        // preference set.
        binding.llSendCrushAnon.visibility = View.VISIBLE
        if(requireArguments().containsKey("requestsent")){
            if(requireArguments().getBoolean("requestsent")){
                binding.llSendCrushAnon.visibility = View.GONE
            }
        }
        if(requireArguments().containsKey("revealto")){
            if(requireArguments().getBoolean("revealto")){
                binding.llSendCrushAnon.visibility = View.GONE
            }
        }

        //guideline
        binding.llGuidelines.setSafeClickListener {
            // Shown on the activity's fragment manager with an empty tag, so it opens as a
            // separate dialog on top of this one.
            val sendKismecGudelinesDialog: SendKismetConnectionGuidelinesDialog = SendKismetConnectionGuidelinesDialog()
            sendKismecGudelinesDialog.show(requireActivity().supportFragmentManager, "")
        }
        //pref
        this.prefManager = PrefManager.getInstance(this.context)

        //if sendKismetConnection to anonymously is - i mean revealto is true then hide anony
        val revealtoset  = prefManager!!.getPreference("REVEAL_TO", HashSet<String>())
        // REVEAL_TO is a stored set of receiver ids; an empty default set means the option stays
        // visible when the preference is missing.
        if(revealtoset.contains(receiverId)){
            binding.llSendCrushAnon.visibility = View.GONE
        }

        //controller
        this.controller = SendKismetConnectionController(requireActivity(), this)

        //limit setup
        binding.messageForSendCrush.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                //nothing
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //nothing
            }

            // Counts the whole field text again on each change, not just the edited part. For
            // example, 480 characters leave 20. The toast fires only when exactly 500 characters
            // are present.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val charArray = binding.messageForSendCrush.text.toString().toCharArray()
                val remaining = 500 - charArray.size
                binding.remainingChars.text = remaining.toString()
                if (remaining == 0) {
                    CustomToast(context, "You cannot type more, max length was 500", Toast.LENGTH_SHORT).show()
                }
            }

        })

        // Puts the cursor after any text already in the field.
        binding.messageForSendCrush.setSelection(binding.messageForSendCrush.text!!.length)//car set to last
        // Keeps the field's Editable object; the Send handler reads it at click time and turns it
        // into the message text.
        val str = binding.messageForSendCrush.text


        //after send crush
        var delayInSendingMessage = "0"
        //user interested to send by credits coins
        val anon_credit_required = prefManager!!.getPreference("anonymous_credit_required", "0")

        //calculate
        val prise_credit_reflife = prefManager!!.getPreference("kismet_request_credit_required", "0")


        // showed send anonymous showcase ??
        if (prefManager!!.getPreference("CREDITS_SHOWCASE", false)) {
            binding.imgMarketing.visibility = View.VISIBLE
        } else {
            binding.imgMarketing.visibility = View.GONE
        }
        binding.anonPrice.text = "Sending RealLife request will use $prise_credit_reflife coins. Sending it anonymously will use $anon_credit_required coins more, " +
                "i.e. ${anon_credit_required.toDouble() + prise_credit_reflife.toDouble()} coins."

        // A missing gender preference defaults to "Male", and the check ignores case, so such
        // users start at a 30-minute delay shown as "30 min".
        if(this.prefManager!!.getPreference("gender", "Male").equals("Male",true)){
            delayInSendingMessage = "30"
            binding.tvProgress.text = "30 min"
        }

        // Maps seek bar steps to a delay in minutes and its label: 0→0, 1→15, 2→30, 3→60, 4→120,
        // 5→240, 6→480, 7→1440. At step 0 the value becomes 30 instead of 0 when gender is Male.
        binding.sndCrushAfterSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (progress == 0) {
                    delayInSendingMessage = "0"
                    binding.tvProgress.text = "0 min"
                    if(prefManager!!.getPreference("gender", "Male").equals("Male",true)){
                        delayInSendingMessage = "30"
                        binding.tvProgress.text = "30 min"
                    }
                }
                // Each range check admits a single integer step. The snap-back assignment below
                // sets the bar to that step's value if progress differs from it.
                if (progress > 0 && progress <= 1) {
                    binding.tvProgress.text = "15 min"
                    delayInSendingMessage = "15"
                    if (progress != 1) {
                        binding.sndCrushAfterSeekbar.progress = 1
                    }
                    if(prefManager!!.getPreference("gender", "Male").equals("Male",true)){
                        delayInSendingMessage = "30"
                        binding.tvProgress.text = "30 min"
                    }
                }
                if (progress > 1 && progress <= 2) {
                    binding.tvProgress.text = "30 min"
                    delayInSendingMessage = "30"

                    if (progress != 2) {
                        binding.sndCrushAfterSeekbar.progress = 2
                    }
                }
                if (progress > 2 && progress <= 3) {
                    binding.tvProgress.text = "1 Hour"
                    delayInSendingMessage = "60"
                    if (progress != 3) {
                        binding.sndCrushAfterSeekbar.progress = 3
                    }
                }
                if (progress > 3 && progress <= 4) {
                    binding.tvProgress.text = "2 Hours"
                    delayInSendingMessage = "120"
                    if (progress != 4) {
                        binding.sndCrushAfterSeekbar.progress = 4
                    }
                }
                if (progress > 4 && progress <= 5) {
                    binding.tvProgress.text = "4 Hours"
                    delayInSendingMessage = "240"
                    if (progress != 5) {
                        binding.sndCrushAfterSeekbar.progress = 5
                    }
                }
                if (progress > 5 && progress <= 6) {
                    binding.tvProgress.text = "8 Hours"
                    delayInSendingMessage = "480"
                    if (progress != 6) {
                        binding.sndCrushAfterSeekbar.progress = 6
                    }
                }
                if (progress > 6 && progress <= 7) {
                    binding.tvProgress.text = "24 Hours"
                    delayInSendingMessage = "1440"
                    if (progress != 7) {
                        binding.sndCrushAfterSeekbar.progress = 7
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // A SeekBar holds only one change listener, so for Male users this replaces the listener
        // above. Each step then maps one notch higher: 0→30, 1→30, 2→60, 3→120, 4→240, 5→480,
        // 6→1440, 7→1440. For example, step 3 gives "2 Hours" here but "1 Hour" for other users.
        if(this.prefManager!!.getPreference("gender", "Male").equals("Male",true)) {
            binding.sndCrushAfterSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // The inner gender check always passes inside this branch, so step 0 ends with
                    // delayInSendingMessage "30" and the label "30 min".
                    if (progress == 0) {
                        delayInSendingMessage = "0"
                        binding.tvProgress.text = "0 min"
                        if(prefManager!!.getPreference("gender", "Male").equals("Male",true)){
                            delayInSendingMessage = "30"
                            binding.tvProgress.text = "30 min"
                        }
                    }
                    if (progress > 0 && progress <= 1) {
                        binding.tvProgress.text = "30 min"
                        delayInSendingMessage = "30"
                        if (progress != 1) {
                            binding.sndCrushAfterSeekbar.progress = 1
                        }
                    }
                    if (progress > 1 && progress <= 2) {
                        binding.tvProgress.text = "1 Hour"
                        delayInSendingMessage = "60"
                        if (progress != 2) {
                            binding.sndCrushAfterSeekbar.progress = 2
                        }
                    }
                    if (progress > 2 && progress <= 3) {
                        binding.tvProgress.text = "2 Hours"
                        delayInSendingMessage = "120"
                        if (progress != 3) {
                            binding.sndCrushAfterSeekbar.progress = 3
                        }
                    }
                    if (progress > 3 && progress <= 4) {
                        binding.tvProgress.text = "4 Hours"
                        delayInSendingMessage = "240"
                        if (progress != 4) {
                            binding.sndCrushAfterSeekbar.progress = 4
                        }
                    }
                    if (progress > 4 && progress <= 5) {
                        binding.tvProgress.text = "8 Hours"
                        delayInSendingMessage = "480"
                        if (progress != 5) {
                            binding.sndCrushAfterSeekbar.progress = 5
                        }
                    }
                    if (progress > 5 && progress <= 6) {
                        binding.tvProgress.text = "24 Hours"
                        delayInSendingMessage = "1440"
                        if (progress != 6) {
                            binding.sndCrushAfterSeekbar.progress = 6
                        }
                    }
                    if (progress > 6 && progress <= 7) {
                        binding.tvProgress.text = "24 Hours"
                        delayInSendingMessage = "1440"
                        if (progress != 7) {
                            binding.sndCrushAfterSeekbar.progress = 7
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
        //sending status
        binding.send.setSafeClickListener {
            // A message that is empty or only whitespace is rejected with a toast, and nothing is
            // sent.
            if (str!!.trim().length == 0) {
                CustomToast(context!!, "Please Enter message...", Toast.LENGTH_SHORT).show()
            } else {
                // The progress dialog is shown before the request goes to the controller; hideTab
                // also dismisses it through ProgressDialogUtils.
                ProgressDialogUtils.showDialog(requireActivity())
                // Built from the current message text, the sender id from the USER_ID preference,
                // the receiver id from the arguments, the delay in minutes, the hazy status
                // argument, the anonymous checkbox state and gid, with two empty strings in the
                // other positions.
                val kismetConnection =
                    SendKismetConnection(
                        str.toString(),
                        "",
                        prefManager!!.getPreference("USER_ID", ""),
                        receiverId!!,
                        delayInSendingMessage,
                        "",
                        hazyStatus!!,
                        binding.sendCrushAnon.isChecked,
                        gid)
                controller!!.sendKismetConnReq(kismetConnection)

                // Skipped when the dialog was created without a callback, for example after the
                // system recreated it.
                if(callBack != null){
                    callBack!!.dismissListener()
                }
                // hideKeyboard calls requireActivity and requireView, which throw if the fragment
                // has no activity or view, so it runs while the dialog is still attached.
                hideKeyboard()
                this.dismiss()
            }
        }

        //dismiss
        binding.hide.setSafeClickListener {
            // Closing does not send anything. It dismisses the dialog, removes the fragment and
            // closes any progress dialog through hideTab, and hides the keyboard.
            this.dismiss()
            hideTab()
            this.hideKeyboard()
        }
    }

    /**
     * Dismisses the shared progress dialog, then removes this fragment from the activity's
     * fragment manager when an activity is attached. commit runs the removal asynchronously, not
     * at once.
     */
    fun hideTab(){
        ProgressDialogUtils.dismissDialog(activity)
        if(activity != null) {
            activity!!.supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    //hide keyboard
    fun hideKeyboard(){
        // Closes the soft keyboard that belongs to this dialog's view window; flags 0 means no
        // extra hide conditions apply.
        val imm =  (requireActivity()).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDetach() {
        super.onDetach()
    }

    fun anim_call() {
    }

}
