/*
 * Shows a match's compatibility score in a full-screen dialog and lets the user write and send a
 * crush request. onCreateView inflates the binding and logs an event. onViewCreated then reads a
 * JSON config from PrefManager, fills the headings, accuracy icons, score ring and message box,
 * wires the buttons, and schedules the optional alert and the GIF hide. The binding is valid only
 * between onCreateView and onDestroyView, and the main-thread handler's pending tasks are cleared
 * before it goes null. The outcome leaves through clickListener (onCancelled or onSendCrushReq),
 * and each exit path except the alert calls WishFragment.setFetchFunctionality(true).
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.DialogWishCompatibilityBinding
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.util.Linkify
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.MessageTipsSelection
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.ConversationStarters
import com.brarovia.genie_again.models.WishCompatibility
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

/**
 * To show compatibility score in match
 */
class WishCompatibilityDialog : DialogFragment {

    /**
     * Nullable backing field for the view binding; set in onCreateView and cleared in
     * onDestroyView so the destroyed view tree is not kept.
     */
    var _binding : DialogWishCompatibilityBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, which is
     * why delayed tasks must be removed before the view is destroyed.
     */
    private val binding get() = _binding!!
    /**
     * When the fragment is created through the no-argument constructor, this stays uninitialized,
     * so every use checks isInitialized first.
     */
    private lateinit var clickListener : KismetRequestAdapter.CrushReqConfirmationClickListener
    /**
     * Assigned at the start of onViewCreated; visibleAnimation and updateAlertShown read it and
     * cannot run before that.
     */
    lateinit var prefManager: PrefManager
    /**
     * Main-looper handler shared by the 3 s alert auto-hide, the configurable alert delay and the
     * 4 s GIF hide, so all of them run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * No-argument constructor the fragment framework uses when it recreates the dialog;
     * clickListener is left unset.
     */
    constructor() : super()
    /**
     * clickListener is assigned only through this constructor, and both the dismiss and send
     * handlers call it when it is assigned.
     */
    constructor(mClickListener : KismetRequestAdapter.CrushReqConfirmationClickListener){
        clickListener = mClickListener
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the transparent background
        // lets the layout's own shape show, and MATCH_PARENT makes the dialog cover the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // A null token removes every pending runnable, and this happens before _binding is cleared
        // so no delayed task reads binding afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity as MainActivity)?.sendEvents("crush_req_opened_android")
        // attachToRoot is false because the DialogFragment places the returned root view itself.
        _binding = DialogWishCompatibilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    //showing alert popup on top of crush request in Crush matched user's dialog box
    fun visibleAnimation(){

        // The alert text comes from preferences, with "msg" as the fallback when nothing is
        // stored.
        val msg = prefManager.getPreference("WISH_CRUSH_ALERT_BODY","msg")
        val root = binding.alertCrushRequest.root

        binding.alertCrushRequest.root.visibility = View.VISIBLE
        binding.alertCrushRequest.tvCrushAlertMessage.text = msg
        // The server acknowledgement is sent each time the alert is made visible.
        updateAlertShown()

        // A tap hides the alert with a 200 ms slide toward the top; addTarget limits the
        // transition to the view with that id inside root.
        root?.setSafeClickListener {
            val slide = Slide(Gravity.TOP).apply {
                duration = 200
                addTarget(R.id.toast_layout_kismet_request_notification)
            }
            TransitionManager.beginDelayedTransition(root, slide)
            root.visibility = View.GONE

        }

        // Auto-hides the alert after 3000 ms, but only if it is still visible, so an alert already
        // tapped away is not animated again.
        handler.postDelayed(object : Runnable {

            override fun run() {
                if(root != null)
                {
                    if(root.visibility == View.VISIBLE){
                        val slide = Slide(Gravity.TOP).apply {
                            duration = 300
                            addTarget(R.id.alert_crush_request)
                        }
                        TransitionManager.beginDelayedTransition(root, slide)
                        root.visibility = View.GONE

                    }
                }

            }        }, 3000)

    }

    //To update the alert's shown logs to server
    fun updateAlertShown(){

        //checking the user login
        if(prefManager.getPreference("USER_ID","") == "")
        {
            // With no stored user id, nothing is sent.
            return
        }

        // The Authorization value is "Bearer " followed by the stored x-auth token.
        var token = "Bearer "+prefManager.getPreference("x-auth")
        var jsonObject= JSONObject()
        // The body is {"messageIDs":["compatibility_score_alert"]}, naming the info message being
        // acknowledged.
        jsonObject.put("messageIDs", JSONArray(arrayOf("compatibility_score_alert")))

        // All three callbacks are empty, so success, array responses and errors leave the UI
        // unchanged.
        Server("https://api.matchmaker.example/v1//swipe/acknowledgeInfoMessage",object :
            OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {

            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {
            }
        },context).callAPI(token,jsonObject)


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because everything below and the alert functions read preferences
        // through prefManager.
        prefManager  = PrefManager.getInstance(context)

        //Getting compatibility config from shared pref
        val sharedPref = prefManager.getPreference("WISH_COMPATIBILITY","")
        // Parses the stored WISH_COMPATIBILITY JSON into WishCompatibility; the non-null cast
        // requires a config to have been saved there.
        var compatibilityConfig = Gson().fromJson(sharedPref, object : TypeToken<WishCompatibility>() {

        }.type) as WishCompatibility

        // The accuracy argument defaults to "0"; arguments!! requires the caller to have set
        // arguments.
        setAccuracy(arguments!!.getString("accuracy","0"))

        //Splitting the heading received from the server at its link marker
//        Text For header of compatibility Score
        var header = compatibilityConfig.header.split("<link>")
        // Index 1 is the text after the first "<link>" marker, so the header must contain one; for
        // example "Score<link>Learn" yields "Learn" wrapped in underline and colour tags.
        var headerText = "<u><font color='#FC5B2A'>${header[1]}</font></u>"

        binding.heading0.text = compatibilityConfig.header_new
        val headingText = "<u><font >${compatibilityConfig.header_new_subbody}</font></u>"
        // Html.fromHtml renders the <u> tag, so the sub-heading appears underlined like a link.
        binding.heading1.text = Html.fromHtml(headingText)
        binding.headingBody.text = compatibilityConfig.header_new_body

        // Opens the learn-more dialog, forwarding score, thumb (as IMAGE) and accuracy; it cannot
        // be cancelled by tapping outside.
        binding.heading1.setSafeClickListener {
            var dialog = LearnMoreCompatibilityDialog()
            var args = Bundle()
            args.putString("score", arguments!!.getString("score"))
            args.putString("IMAGE", arguments!!.getString("thumb"))
            args.putString("accuracy", arguments!!.getString("accuracy"))

            dialog.isCancelable = false
            dialog.arguments = args
            dialog.show(activity!!.supportFragmentManager,"")
        }

//        Showing conversation tips

        binding.tvMessageTips.setSafeClickListener {

            // The picked tip is written to both the tips label and the message box, and the caret
            // moves to the end of the message.
            val listener  = object : MessageTipsSelection{
                override fun onMessageTipSelected(selectedMessageTip: String) {
                    if(binding.tvMessageTips != null)
                    {
                        binding.tvMessageTips.text = selectedMessageTip
                        binding.messageForSendCrush.setText(selectedMessageTip)
                        binding.messageForSendCrush.setSelection(binding.messageForSendCrush.text?.length!!)
                    }
                }

            }

            // The last stored tip is handed to the tips fragment together with the listener.
            val lastSelectedMessageTip = prefManager.getPreference("WISH_CRUSH_MESSAGE_TIP","")
            var dialog = WishCrushRequestMessageTipsFragment(listener,lastSelectedMessageTip)
            var list = ArrayList<ConversationStarters>()
            // Copies the starters array into an ArrayList because putParcelableArrayList needs
            // one; conversation_starters must be non-null.
            Collections.addAll(
                list,
                *compatibilityConfig.conversation_starters!!
            )
            val args = Bundle()
            args.putParcelableArrayList("message_tips",list)
            args.putString("header",compatibilityConfig.conversations_starter_header)
            dialog.arguments = args
            dialog.show(activity!!.supportFragmentManager,"")
        }


//        Closing The Dialog
        binding.dismiss.setOnClickListener {
            // Cancelling notifies the listener when set and re-enables fetching in WishFragment.
            // dismissAllowingStateLoss avoids an exception if state was already saved.
            if(::clickListener.isInitialized) clickListener.onCancelled()
            WishFragment.setFetchFunctionality(true)
            dismissAllowingStateLoss()
        }

        // The stored default-message flag and text prefill the checkbox and message box; blank
        // text is not written.
        val defaultCrushChecked = prefManager.getPreference("DEFAULT_CRUSH_FLAG",false)
        val defaultCrushText = prefManager.getPreference("DEFAULT_CRUSH_MSG","")

        binding.messageForSendCrush.hint = compatibilityConfig.placeholder
        if(!defaultCrushText.isBlank())
        {
            binding.messageForSendCrush.setText(defaultCrushText)
        }
        binding.checkboxDefaultMsg.isChecked = defaultCrushChecked

        // Places the caret after any prefilled text.
        binding.messageForSendCrush.setSelection(binding.messageForSendCrush.text!!.length)

        // Counter limit of 500. With a 120-character prefill, the counter starts at 380.
        var size = 500
        var arrayChars = binding.messageForSendCrush.text.toString().toCharArray().size
        var sizeRemaining = size - arrayChars
        binding.remainingChars.text = sizeRemaining.toString()

        binding.messageForSendCrush.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(msg: CharSequence?, start: Int, before: Int, count: Int) {

                // Recounts the whole text on every change; the toast appears only when exactly 0
                // remain, for example right after the 500th character.
                var arrayChars = binding.messageForSendCrush.text.toString().toCharArray().size
                var sizeRemaining = size - arrayChars
                binding.remainingChars.text = sizeRemaining.toString()

                if(sizeRemaining == 0){
                    CustomToast(context,"You cannot type more, max length was 500",Toast.LENGTH_SHORT).show()
                }

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: Editable?) { }
        })

//        Making links in the message clickable
        binding.messageForSendCrush.setTextIsSelectable(true)
        binding.messageForSendCrush.setLinkTextColor(activity!!.getColor(R.color.light_blue_600))
        // Linkify.ALL marks web, email, phone and map addresses found in the text present at this
        // moment as clickable links.
        Linkify.addLinks(binding.messageForSendCrush,Linkify.ALL)

//        arguments to see what is sent to dialog
        if(arguments!=null){

            // The score, thumbnail, GIF and hint setup runs only when a "score" argument was
            // passed.
            if(arguments!!.containsKey("score")){
                Glide.with(activity!!).load(Utils().getOriginalURL(arguments!!.getString("thumb")!!, context!!)).transform(GlimpseTransformation()).into(binding.imgShowcase)

                // A missing or non-numeric score becomes 0f; for example, "87.5" parses to 87.5.
                val compatibilityscore = try {
                    if(arguments!!.getString("score") != null)
                        arguments!!.getString("score")!!.toFloat()
                    else
                        0f
                }catch (e : Exception){
                    0f
                }

                binding.compatibilityScore.setText("Same\nLeague")
                binding.compatibilityScoreValue.setText("$compatibilityscore%")
                // toInt truncates, so 87.5 sets the ring to 87.
                binding.progressBarCircular.setProgress(compatibilityscore.toInt(),true)

                // Given a single value, ObjectAnimator takes the start from the current progress
                // and animates to the score over 700 ms.
                val newProgressAnimation = ObjectAnimator.ofInt(view.findViewById<View>(R.id.progress_bar_circular),
                    "progress",
                    compatibilityscore.toInt())

                newProgressAnimation.setDuration(700)
                newProgressAnimation.start()


                var textView : TextView = view.findViewById(R.id.compatibility_score_value)!!
                // The label counts up as integers, then shows the exact value, e.g. 0…87 and then
                // "87.5%".
                startCountAnimation(textView,compatibilityscore)

                // A negative score hides the progress ring and shows the new-user layout instead.
                if(compatibilityscore < 0)
                {
                    binding.rlProgress.visibility = View.GONE
                    binding.rlNewUser.visibility = View.VISIBLE
                }
                // This hint replaces the config placeholder set earlier whenever a score is
                // present.
                binding.messageForSendCrush.hint =  arguments!!.getString("message")

                if(arguments!!.containsKey("marketing") && arguments!!.getBoolean("marketing"))
                {
                    binding.imgForGif.visibility = View.VISIBLE
                }else{
                    binding.imgForGif.visibility = View.GONE
                    Glide.with(activity!!)
                        .asGif()
                        .load(R.raw.anim_send_crush_new)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.imgForGif);
                }

                // The GIF is loaded into imgForGif in both marketing branches; only the visibility
                // differs.
                Glide.with(activity!!)
                    .asGif()
                    .load(R.raw.anim_send_crush_new)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgForGif);
            }
        }

//        Sending Crush click listener
        binding.tvOkay.setSafeClickListener {
            // A blank message is rejected with a toast and the dialog stays open.
            var textMessage = binding.messageForSendCrush.text.toString()
            if(!textMessage.isBlank()){
                WishFragment.setFetchFunctionality(true)
                (activity as MainActivity)?.sendEvents("send_crush_req_clicked_android")
                // The checkbox state is passed as the first argument; the message text is the same
                // in both branches.
                if(binding.checkboxDefaultMsg.isChecked){
                    if(::clickListener.isInitialized) clickListener.onSendCrushReq(true,binding.messageForSendCrush.text.toString())
                }else{
                    if(::clickListener.isInitialized) clickListener.onSendCrushReq(false,binding.messageForSendCrush.text.toString())
                }
                // Closes the dialog after the listener call.
                dismiss()
            }else{
                CustomToast(context,"Please enter message",Toast.LENGTH_SHORT).show()
            }
        }

//        showing alert on the top of the crush request
        if (prefManager.getPreference("SHOW_WISH_CRUSH_ALERT", false)) {
            // A positive stored delay posts visibleAnimation on the handler; zero or less shows
            // the alert at once. The pending post is removed in onDestroyView.
            val time = prefManager.getPreference("WISH_CRUSH_ALERT_DELAY", 0) as Int
            if(time > 0)
            {
                val runnable = object : Runnable {
                    override fun run() {
                        visibleAnimation()
                    }
                }
                handler.postDelayed(runnable,prefManager.getPreference("WISH_CRUSH_ALERT_DELAY",0L) as Long)
            }else{
                visibleAnimation()

            }

        }

        // Opens the guidelines dialog at position 5 with only_crush set, after re-enabling
        // fetching.
        binding.llGuidelines.setSafeClickListener {
            WishFragment.setFetchFunctionality(true)
            var dialog = WishSettingsGuidelinesDialog()
            var args = Bundle()
            args.putInt("current_pos",5)
            args.putBoolean("only_crush",true)
            dialog.arguments = args
            dialog.show(activity!!.supportFragmentManager,"")
        }

        //shows text of crush request remaining etc
        var crushLeft = 0
        var creditRequired = "0"
        // For subscribers, the two allowances are added together, and any negative allowance is
        // reset to 0 and written back first. For example, 2 without subscription plus 1 from the
        // subscription shows "Crush remaining this week : 3"; if both are 0, the coin-cost text is
        // shown.
        if(prefManager.getPreference("subscription_active",false))
        {

            // crush left due to subscription
            var crushAllowedWithoutSubscription = prefManager.getPreference("crush_request_allowed_without_subscription",0) as Int
            var crushAllowedBySub = prefManager.getPreference("crush_request_allowed",0) as Int

            if(crushAllowedWithoutSubscription < 0)
            {
                prefManager.savePreference("crush_request_allowed_without_subscription",0)
                crushAllowedWithoutSubscription = 0
            }

            if(crushAllowedBySub < 0)
            {
                prefManager.savePreference("crush_request_allowed",0)
                crushAllowedBySub = 0
            }
            creditRequired = arguments!!.getString("credit_req","")
            crushLeft = crushAllowedWithoutSubscription + crushAllowedBySub

            if(crushLeft == 0){
                binding.messageTextView.text = "Sending a crush will use ${creditRequired} coin(s)"
            }else{
                binding.messageTextView.text = "Crush remaining this week : $crushLeft"
            }
        }else{
            // no subscription, sending a crush costs coins
            creditRequired = arguments!!.getString("credit_req","")
            binding.messageTextView.text = "Sending a crush will use ${creditRequired} coin(s)"
        }

        // Hides the GIF 4000 ms after the view is created; any exception raised while hiding is
        // swallowed.
        handler.postDelayed(object : Runnable {

            override fun run() {
                try {
                    if(binding.imgForGif != null){
                        binding.imgForGif.visibility = View.GONE
                    }
                }catch (e : Exception){}

            }        }, 4000)

        // Moves the caret to the end again after the prefill, tip and link setup above.
        binding.messageForSendCrush.setSelection(binding.messageForSendCrush.text!!.length)
    }

    /**
     * Maps the accuracy string to three icons in half-step grades. For example, "1.5" gives
     * accurate, partially accurate and not accurate. Only the seven exact strings match, so a
     * value like "2.0" leaves the icons unchanged.
     */
    fun setAccuracy(accuracy : String){

        when(accuracy){

            "3" -> {
                binding.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                binding.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
            }
            "2.5" -> {
                binding.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                binding.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
            }
            "2" -> {
                binding.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                binding.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "1.5" -> {
                binding.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
                binding.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "1" -> {
                binding.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "0.5" -> {
                binding.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
                binding.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "0" ->
            {
                binding.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
        }

    }

    /**
     * Counts the label from 0 to the truncated score over 700 ms, matching the ring's duration.
     * When it ends, the label shows the full float score with a percent sign.
     */
    private fun startCountAnimation(textView : TextView, score : Float) {

        var valueAnimator: ValueAnimator? = ValueAnimator.ofInt(0, score.toInt())
        valueAnimator!!.duration = 700
        valueAnimator!!.addUpdateListener { animation -> textView!!.text = animation.animatedValue.toString() }
        valueAnimator!!.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                textView.text = "$score%"
            }
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
        valueAnimator!!.start()

    }
}
