/*
 * Shows a full-screen dialog where the user writes a message to another user, picks a delivery
 * delay on a seek bar, may choose to send anonymously, and then posts the request to the server.
 * onViewCreated takes the receiver, the image URL and the visibility flags from the fragment
 * arguments, and the conversation starters and coin prices from PrefManager. It then wires the
 * tips, guidelines, text, seek bar, send and hide listeners. The delay lives in a local variable
 * that the seek bar listener writes and the send click reads. The server response updates the
 * stored wallet balance, and the optional KismetRequestHandler is told kismetReqSent or onDismiss
 * depending on the outcome.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentSendKismetConnectionBinding
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.interfaces.KismetRequestHandler
import com.brarovia.genie_again.interfaces.MessageTipsSelection
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.ConversationStarters
import com.brarovia.genie_again.models.SendKismetConnection
import com.brarovia.genie_again.models.WishCompatibility
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The no-argument constructor lets the fragment be recreated without arguments. The secondary
 * constructor only sets callBack, so callBack can be null, and every use below either null-checks
 * it or uses ?.
 */
class SendKismetConnectionDialogNew() : DialogFragment() {

    /**
     * Set in onCreateView and dereferenced with !! by this class and by
     * AlternateDelaySeekBarListener, so it must not be read before the view exists.
     */
    var _binding: FragmentSendKismetConnectionBinding? = null
    var callBack: KismetRequestHandler? = null

    /**
     * Assigned at the start of onViewCreated, and every listener below dereferences it with !!.
     */
    var prefManager: PrefManager? = null

    constructor(callBack: KismetRequestHandler) : this() {
        this.callBack = callBack
    }

    /**
     * Sizes the dialog window to the display's full pixel width and height and makes its
     * background transparent, so only the inflated layout is visible.
     */
    override fun onStart() {
        super.onStart()
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val size = Point()
        val mWidth =
            requireActivity().resources.displayMetrics.widthPixels
        val mHeight =
            requireActivity().resources.displayMetrics.heightPixels
        dialog?.window?.setLayout(mWidth, mHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Relies on the dialog already existing when the view is inflated; the !! operators throw
        // if it does not.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = FragmentSendKismetConnectionBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * Logs the same event name, with no parameters, to the Facebook app events logger and to
     * Firebase Analytics. requireActivity makes it throw if the fragment is detached.
     */
    fun sendEvents(eventName: String) {
        val logger = AppEventsLogger.newLogger(requireActivity())
        logger.logEvent(eventName)
        var firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        firebaseAnalytics.logEvent(eventName, null)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)

        sendEvents("kismet_req_opened_android")
        // A missing RECEIVER_ID becomes an empty string and hazy_status defaults to the text
        // "false". Both values go into the request unchanged.
        val receiverId = requireArguments().getString("RECEIVER_ID", "")
        var hasyStatus = requireArguments().getString("hazy_status", "false")
        // The "url" argument is required because getString(...)!! throws if it is absent. The URL
        // passes through Utils().getOriginalURL before Glide loads it into the showcase image.
        Glide.with(requireActivity()).load(
            Utils().getOriginalURL(
                requireArguments().getString("url")!!,
                requireActivity()
            )
        ).into(_binding!!.imgShowcase)

        var gid = ""

        // gid is optional and stays empty unless the arguments contain it.
        if (requireArguments().containsKey("gid")) {
            gid = requireArguments().getString("gid", "")
        }

        // The anonymous option starts visible. It is hidden if requestsent is true, if revealto is
        // true, or if the receiver is in the REVEAL_TO set checked further down; any one of these
        // is enough.
        _binding!!.llSendCrushAnon.visibility = View.VISIBLE
        if (requireArguments().containsKey("requestsent")) {
            if (requireArguments().getBoolean("requestsent") == true) {
                _binding!!.llSendCrushAnon.visibility = View.GONE
            }
        }

        if (requireArguments().containsKey("revealto")) {
            if (requireArguments().getBoolean("revealto") == true) {
                _binding!!.llSendCrushAnon.visibility = View.GONE
            }
        }


        // The stored JSON is parsed as WishCompatibility, which supplies the input hint, the list
        // of conversation starters and the header for the tips sheet.
        var conversationStarters =
            prefManager!!.getPreference("KISMET_REQ_CONV_STARTERS", "")

        val type = object : TypeToken<WishCompatibility>() {}.type
        val wishCompatibility = Gson().fromJson<WishCompatibility>(conversationStarters, type)

        _binding!!.messageForSendCrush.hint = wishCompatibility.placeholder
        _binding!!.messageForSendCrush.setSelection(_binding!!.messageForSendCrush.text.length)
        // The counter shows 500 minus the current text length, so an empty field shows 500.
        val totalChars = _binding!!.messageForSendCrush.text.toString().toCharArray().size
        val charsRemaining = 500 - totalChars
        _binding!!.remainingChars.text = charsRemaining.toString()
        _binding!!.tvMessageTips.setSafeClickListener {

            // Choosing a tip replaces both the tips label and the whole message with the tip, then
            // moves the cursor to the end of the text.
            val messageListener = object :
                MessageTipsSelection {
                override fun onMessageTipSelected(selectedMessageTip: String) {
                    if (_binding!!.tvMessageTips != null) {
                        _binding!!.tvMessageTips.text = selectedMessageTip
                        _binding!!.messageForSendCrush.setText(selectedMessageTip)
                        _binding!!.messageForSendCrush.setSelection(_binding!!.messageForSendCrush.text.length)
                    }
                }
            }

            // The tips sheet gets the stored WISH_CRUSH_MESSAGE_TIP preference as a constructor
            // argument. The starters and the header are passed as bundle arguments, and the !! on
            // conversation_starters throws if that array is null.
            val messageTips =
                WishCrushRequestMessageTipsFragment(messageListener, prefManager!!.getPreference("WISH_CRUSH_MESSAGE_TIP", ""))
            val tips = ArrayList<ConversationStarters>()
            Collections.addAll(tips, *wishCompatibility.conversation_starters!!)
            val b = Bundle().apply {
                putParcelableArrayList("message_tips", tips)
                putString(
                    "header",
                    wishCompatibility.conversations_starter_header
                )
            }
            messageTips.arguments = b
            messageTips.show(
                requireActivity().supportFragmentManager,
                ""
            )

        }

        _binding!!.llGuidelines.setSafeClickListener {
            val dialog = SendKismetConnectionGuidelinesDialog()
            dialog.show(requireActivity().supportFragmentManager, "")
        }

        // The receiver is looked up in the stored REVEAL_TO string set, which defaults to an empty
        // set.
        var revealToReceiverId = prefManager!!.getPreference("REVEAL_TO", HashSet<String>())
        if (revealToReceiverId.contains(receiverId)) {
            _binding!!.llSendCrushAnon.visibility = View.GONE
        }

        _binding!!.messageForSendCrush.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Recomputes the counter on every edit. The warning toast appears only when the
            // remaining count is exactly 0, for example at a length of 500.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val totalChars = _binding!!.messageForSendCrush.text.toString().toCharArray().size
                val charsRemaining = 500 - totalChars
                _binding!!.remainingChars.text = charsRemaining.toString()
                if (charsRemaining == 0) {
                    CustomToast(
                        context,
                        "You cannot type more, max length was 500",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        _binding!!.messageForSendCrush.setSelection(_binding!!.messageForSendCrush.text.length)
        // message is only a starting value; the send click reads the field again before it uses
        // the text.
        var message: Editable? = _binding!!.messageForSendCrush.text
        // Delay in minutes before the request is delivered
        var delayInSendingMessage = "0"

        // Both prices are read as strings defaulting to "0" and are only used to build the
        // explanatory texts below.
        var anonCharge = prefManager!!.getPreference("anonymous_credit_required", "0")

        var kismetCharge = prefManager!!.getPreference("kismet_request_credit_required", "0")
        Glide.with(requireActivity()).asGif().load(R.raw.anim_send_crush_new).diskCacheStrategy(DiskCacheStrategy.ALL).into(_binding!!.imgMarketing)

        // When CREDITS_SHOWCASE is true, the GIF shows for 4000 ms and is then hidden on the main
        // looper. Otherwise it is hidden at once.
        if (prefManager!!.getPreference("CREDITS_SHOWCASE", false)) {
            _binding!!.imgMarketing.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    if (_binding!!.imgMarketing != null) {
                        _binding!!.imgMarketing.visibility = View.GONE
                    }
                }
            }, 4000)
        } else {
            _binding!!.imgMarketing.visibility = View.GONE
        }

        _binding!!.anonPrice.text = "This will use " + anonCharge + " coin(s) more. Your pic will appear to receiver as blurred."
        _binding!!.messageTextView.text = "Sending a RealLife request will cost " + kismetCharge + " coin(s)."

        // This branch runs for a Male gender preference, or when no preference is stored, and sets
        // the initial delay and label before the seek bar moves. In other cases the delay stays
        // "0" and the label keeps its value from the layout.
        if (prefManager!!.getPreference("gender", "Male").equals("Male", ignoreCase = true)) {
            delayInSendingMessage = "0"
            _binding!!.tvProgress.text = "0 min"

        }

        // This listener writes the captured local delayInSendingMessage, which the send click
        // reads, so the request carries the last reported position. Positions 0 to 8 give 0, 15,
        // 30, 60, 120, 240, 480, 1440 and 2880 minutes, except where the gender checks change
        // positions 0 and 1.
        _binding!!.sndCrushAfterSeekbar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (progress == 0) {
                        delayInSendingMessage = "0"
                        _binding!!.tvProgress.text = "0 min"

                        if (prefManager!!.getPreference("gender", "Male").equals("Male", ignoreCase = true)) {
                            delayInSendingMessage = "30"
                            _binding!!.tvProgress.text = "30 min"
                        }
                    }
                    if (progress > 0 && progress <= 1) {
                        _binding!!.tvProgress.text = "15 min"
                        delayInSendingMessage = "15"
                        if (progress != 1) {
                            _binding!!.sndCrushAfterSeekbar.setProgress(1)
                        }

                        // As at position 0, a Male or missing gender raises position 1 from 15 to
                        // 30 minutes. For that setting, positions 0, 1 and 2 all send "30".
                        if (prefManager!!.getPreference("gender", "Male").equals("Male", ignoreCase = true)) {
                            delayInSendingMessage = "30"
                            _binding!!.tvProgress.text = "30 min"
                        }
                    }
                    if (progress > 1 && progress <= 2) {
                        _binding!!.tvProgress.text = "30 min"
                        delayInSendingMessage = "30"
                        if (progress != 2) {
                            _binding!!.sndCrushAfterSeekbar.setProgress(2)
                        }
                    }
                    if (progress > 2 && progress <= 3) {
                        _binding!!.tvProgress.text = "1 Hour"
                        delayInSendingMessage = "60"
                        if (progress != 3) {
                            _binding!!.sndCrushAfterSeekbar.setProgress(3)
                        }
                    }
                    if (progress > 3 && progress <= 4) {
                        _binding!!.tvProgress.text = "2 Hours"
                        delayInSendingMessage = "120"
                        if (progress != 4) {
                            _binding!!.sndCrushAfterSeekbar.setProgress(4)
                        }
                    }
                    if (progress > 4 && progress <= 5) {
                        _binding!!.tvProgress.text = "4 Hours"
                        delayInSendingMessage = "240"
                        if (progress != 5) {
                            _binding!!.sndCrushAfterSeekbar.setProgress(5)
                        }
                    }
                    if (progress > 5 && progress <= 6) {
                        _binding!!.tvProgress.text = "8 Hours"
                        delayInSendingMessage = "480"
                        if (progress != 6) {
                            _binding!!.sndCrushAfterSeekbar.setProgress(6)
                        }
                    }
                    if (progress > 6 && progress <= 7) {
                        _binding!!.tvProgress.text = "24 Hours"
                        delayInSendingMessage = "1440"
                        if (progress != 7) {
                            _binding!!.sndCrushAfterSeekbar.setProgress(7)
                        }
                    }
                    // Position 8 is the highest position mapped. For example, progress 8 sends
                    // "2880", which is 48 hours in minutes, and shows "48 Hours".
                    if (progress > 7 && progress <= 8) {
                        _binding!!.tvProgress.text = "48 Hours"
                        delayInSendingMessage = "2880"
                        if (progress != 8) {
                            _binding!!.sndCrushAfterSeekbar.setProgress(8)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

        // Text that is empty or only whitespace shows a toast and sends nothing, because trim
        // drops every character up to and including ' '.
        _binding!!.send.setSafeClickListener {
            message = _binding!!.messageForSendCrush.text
            if (message!!.trim { it <= ' ' }.isEmpty()) {
                CustomToast(context!!, "Please Enter message...", Toast.LENGTH_SHORT).show()
            } else {
                ProgressDialogUtils.showDialog(requireActivity())
                val senderID = prefManager!!.getPreference("USER_ID", "")
                // The anonymous flag comes only from the checkbox state at the moment of the
                // click.
                var anonymous = false

                if (_binding!!.sendCrushAnon.isChecked == true) {
                    anonymous = true
                }
                val sendFireConnection = SendKismetConnection(
                        message.toString(),
                        "",
                        senderID,
                        receiverId!!,
                        delayInSendingMessage,
                        "",
                        hasyStatus!!,
                        anonymous,
                        gid
                )
                ProgressDialogUtils.showDialog(activity)
                val params = HashMap<String, Any?>()
                params["user_id"] = prefManager!!.getPreference("USER_ID", "")
                params["is_anon"] = sendFireConnection.anonymous.toString() + ""
                params["receiver"] = sendFireConnection.receiverID
                params["delay"] = sendFireConnection.delay

                FirebaseAnalytics.getInstance(requireActivity()).logEvent("kismet_req_sent", null)

                // The request body carries the sender, the receiver, the message, the delay in
                // minutes as a string, and the anonymous flag. A JSONException from put is caught
                // with no action, and the request is still sent with the fields added so far.
                val json = JSONObject()
                try {
                    json.put("senderUserId", sendFireConnection.senderID)
                    json.put("senderName", "")
                    json.put("receiverUserId", sendFireConnection.receiverID)
                    json.put("scheduleDone", true)
                    json.put("message", sendFireConnection.message)
                    json.put("delay", sendFireConnection.delay)
                    json.put("token", sendFireConnection.token)
                    json.put("deviceId", sendFireConnection.token)
                    json.put("platform", "android")
                    json.put("platform", "android")
                    json.put("anonymous", sendFireConnection.anonymous)
                } catch (e: JSONException) {
                }
                sendEvents("send_kismet_req_clicked_android")
                // On a response, the progress dialog is dismissed and the send button is enabled.
                // A status containing "already" shows an alert, when an activity is present, and
                // stops there. Otherwise credits_debited and wallet_balance are read, and the
                // balance is saved before the status is checked for failure.
                val listner: OnResponseEventListner =
                    object : OnResponseEventListner {
                        @SuppressLint("SetTextI18n", "ResourceType")
                        override fun onResponse(jsonObject: JSONObject) {
                            ProgressDialogUtils.dismissDialog(activity)
                            try {
                                _binding!!.send.isEnabled = true
                                if (jsonObject.has("status")) {
                                    var message = jsonObject.getString("status")
                                    if (message.contains("already")) {
                                        if (activity != null) MainActivity.showAlert(
                                            (activity as AppCompatActivity).supportFragmentManager,
                                            "You cannot send a RealLife request to this user as this user is already matched with you!"
                                        )
                                        return
                                    }
                                }

                                // getString throws JSONException if a key is missing. The catch
                                // below shows a message and notifies the caller via onDismiss().
                                var amount = jsonObject.getString("credits_debited")
                                var walletBalance = jsonObject.getString("wallet_balance")
                                prefManager!!.savePreference("wallet_balance", walletBalance)

                                // A status containing "failed" ends the flow. If it also contains
                                // "insufficient" (compared in lower case in the default locale)
                                // and the context is a MainActivity, the dialog closes and
                                // MainActivity's not-enough-credits screen opens. Any other
                                // failure only shows the status text as a toast.
                                if ( jsonObject.has("status") ) {
                                    var message = jsonObject.getString("status")
                                    if (message.contains("failed")) {
                                        if (message.lowercase(Locale.getDefault()).contains("insufficient") && (context is MainActivity)) {
                                            dismiss()
                                            (context as MainActivity).showNotEnoughCredits(message, true)
                                        } else {
                                            CustomToast(context, message, Toast.LENGTH_SHORT).show()
                                        }
                                        return
                                    }
                                }

                                var successMessage = ""

                                if ( anonymous ) {
                                    successMessage = "Anonymous RealLife request sent successfully.\n\n"
                                } else {
                                    successMessage = "RealLife request sent successfully.\n\n"
                                }

                                // For example, an amount of "5" and a balance of "20" produce the
                                // success line, a blank line, and then "5 coins have been used and
                                // your balance is 20".
                                var finalMessage = successMessage + "" + amount + " coins have been used and your balance is "+walletBalance+"\n";

                                CustomToast(
                                    context,
                                    finalMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The caller is notified before dismiss(), which runs only while
                                // the fragment is still attached.
                                if (callBack != null) {
                                    callBack!!.kismetReqSent()
                                }
                                if (isAdded) dismiss()

                            } catch (e: JSONException) {
                                CustomToast(context, "Something went wrong, please try again", Toast.LENGTH_SHORT).show()
                                callBack?.onDismiss()
                            }
                        }

                        override fun onResponse(jsonArray: JSONArray) {}
                        // On an error, the caller gets onDismiss, the progress dialog is dismissed
                        // and send is enabled, but this dialog stays open.
                        override fun onError(errorString: String) {
                            callBack?.onDismiss()
                            ProgressDialogUtils.dismissDialog(activity)
                            _binding!!.send.isEnabled = true
                        }
                    }

                // Server sends the JSON body to its endpoint and reports the result to listner.
                // The keyboard is hidden as soon as the call starts, without waiting for the
                // response.
                val server = Server(
                    "https://prod.dating-app.example/v1/automatic/message", listner,
                    activity
                )
                server.apiCall(json)
                hideKeyboard()
            }
        }


        // The caller hears onDismiss before the dialog closes. hideTab then also dismisses any
        // progress dialog that is still showing.
        _binding!!.hide.setSafeClickListener {
            if (callBack != null) {
                callBack!!.onDismiss()
            }
            dismiss()
            hideTab()
            hideKeyboard()
        }
    }

    /**
     * Dismisses the shared progress dialog, and dismisses this dialog only while an activity is
     * attached.
     */
    fun hideTab() {
        ProgressDialogUtils.dismissDialog(activity)
        if (activity != null) {
            this.dismiss()
        }
    }

    /**
     * Hides the soft keyboard for this fragment's window. requireActivity and requireView throw if
     * the fragment is detached or its view is gone.
     */
    fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * The lifecycle overrides below only call through to the superclass.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun anim_call() {}
}
