/*
 * Shows a full-screen dialog where the user writes and sends a crush request to one match.
 * onViewCreated reads cached JSON (compatibility texts, tutorial video) from PrefManager through
 * Gson, and reads score, thumb, accuracy, message, marketing and credit_req from the fragment
 * arguments. It fills the views, animates the score and keeps a 500-character counter on the
 * message. Sending or dismissing reports through the listener passed to the secondary constructor,
 * and both set WishFragment's fetch flag back to true. prefManager is assigned in onViewCreated,
 * so updateAlertShown needs that step to have run first.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.DialogWishCompatibilityTopTenBinding

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.MessageTipsSelection
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.ConversationStarters
import com.brarovia.genie_again.models.WishCompatibility
import com.brarovia.genie_again.models.YoutubeVideoItem
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Collections

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The no-arg primary constructor leaves clickListener unset, and every use of it checks
 * isInitialized, so a dialog built that way sends or dismisses without reporting to anyone.
 */
class SendCrushRequestFromTopTenDialog() : DialogFragment() {

    /**
     * Null until onCreateView; the code reads it with !! everywhere, so any view access before
     * onCreateView throws.
     */
    private var _binding: DialogWishCompatibilityTopTenBinding? = null
    private lateinit var clickListener: KismetRequestAdapter.CrushReqConfirmationClickListener
    /**
     * Public lateinit that is set only in onViewCreated; reading it earlier, including through
     * updateAlertShown, throws UninitializedPropertyAccessException.
     */
    lateinit var prefManager: PrefManager

    /**
     * Supplies the callback that receives onSendCrushReq and onCancelled.
     */
    constructor(mClickListener: KismetRequestAdapter.CrushReqConfirmationClickListener) : this() {
        clickListener = mClickListener
    }

    /**
     * The dialog window exists only by onStart; the transparent background lets the layout draw
     * its own edges, and MATCH_PARENT for both sizes makes the dialog fill the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because DialogFragment adds the returned root to its own window.
        _binding = DialogWishCompatibilityTopTenBinding.inflate(inflater, container, false)
        return _binding!!.root
    }


    @Throws(JSONException::class)
    fun updateAlertShown(){
        //no logged-in user, nothing to acknowledge
        if (prefManager.getPreference("USER_ID", "") == ""){
            return
        }
        // The header value is the literal "Bearer " followed by the saved x-auth preference.
        val token = "Bearer ".plus(prefManager.getPreference("x-auth"))
        val payload = JSONObject()
        // Resulting body: {"messageIDs":["compatibility_score_alert"]}.
        payload.put("messageIDs", JSONArray(arrayOf("compatibility_score_alert")))

        // All three callbacks are empty, so the response and any error are dropped and nothing in
        // the dialog changes.
        val serverObject = Server("https://api.matchmaker.example/v1//swipe/acknowledgeInfoMessage", object : OnResponseEventListner{
            override fun onError(errorString: String) {
            }

            override fun onResponse(jsonArray: JSONArray) {
            }

            override fun onResponse(jsonObject: JSONObject) {
            }

        }, context)

        serverObject.callAPI(token, payload)
    }

    @SuppressLint("Range")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before every preference read below, and before any call to updateAlertShown.
        prefManager = PrefManager.getInstance(context)

        // WISH_COMPATIBILITY is read as one WishCompatibility JSON object; it supplies the
        // headers, the placeholder and the conversation starters used further down.
        val type = object : TypeToken<WishCompatibility>() {}.type
        val wishCompatibility = Gson().fromJson<WishCompatibility>(
            prefManager!!.getPreference("WISH_COMPATIBILITY", "") as String,
            type
        )

        // Requires arguments to be set. A missing accuracy key falls back to "0", which shows
        // three not-accurate icons.
        setAccuracy(arguments!!.getString("accuracy", "0"));

        // Keeps the text after the first "<link>" marker, for example "Tap <link>here" gives
        // "here"; a header without the marker throws IndexOutOfBoundsException.
        var headerText: String = (wishCompatibility.header).split("<link>")[1];
        val finalhead: String = "<u><font color='#FC5B2A'>" + headerText + "</font></u>";

        _binding!!.heading0.setText(wishCompatibility.header_new)

        // The sub-body is wrapped in <u> so it renders underlined, marking it as tappable.
        _binding!!.heading1.setText(Html.fromHtml("<u><font >" + wishCompatibility.header_new_subbody + "</font></u>"))

        // Opens the explanation dialog with score, thumb (as IMAGE) and accuracy copied from this
        // dialog's arguments; it can't be cancelled by a back press or an outside tap.
        _binding!!.heading1.setSafeClickListener {
            val dialog = LearnMoreCompatibilityDialog()
            val bundle = Bundle()
            bundle.putString("score", arguments!!.getString("score"))
            bundle.putString("IMAGE", arguments!!.getString("thumb"))
            bundle.putString("accuracy", arguments!!.getString("accuracy"))
            dialog.isCancelable = false
            dialog.arguments = bundle
            dialog.show(activity!!.supportFragmentManager, "")
        }

        // Opens a bottom sheet of conversation starters; the chosen tip replaces both the label
        // and the message text, with the cursor moved to the end. conversation_starters must be
        // non-null or the !! throws.
        _binding!!.tvMessageTips.setSafeClickListener {
            val messageSelectionListener = object : MessageTipsSelection {
                override fun onMessageTipSelected(selectedMessageTip: String) {
                    if (_binding!!.tvMessageTips != null) {
                        _binding!!.tvMessageTips.text = selectedMessageTip
                        _binding!!.messageForSendCrush.setText(selectedMessageTip)
                        _binding!!.messageForSendCrush.setSelection(
                            _binding!!.messageForSendCrush.text!!.length
                        )
                    }
                }
            }
            // The last tip the user saw is passed along so the sheet can refer to it.
            val lastSeenMsg =
                prefManager!!.getPreference("WISH_CRUSH_MESSAGE_TIP", "") as String
            val bottomSheetDialog =
                WishCrushRequestMessageTipsFragment(messageSelectionListener, lastSeenMsg)
            val messageTips = ArrayList<ConversationStarters>()
            Collections.addAll(messageTips, *wishCompatibility.conversation_starters!!)

            val bundle = Bundle();
            bundle.putParcelableArrayList("message_tips", messageTips)
            bundle.putString("header", wishCompatibility.conversations_starter_header)
            bottomSheetDialog.arguments = bundle
            bottomSheetDialog.show(activity!!.supportFragmentManager, "")
        }

        // Reports cancellation, re-enables fetching, then dismisses with state loss allowed so the
        // close doesn't throw after the activity has saved its state.
        _binding!!.dismiss.setOnClickListener {
            if (::clickListener.isInitialized) clickListener.onCancelled()
            WishFragment.setFetchFunctionality(true)
            dismissAllowingStateLoss()
        }

        // Restores the saved default message and checkbox state; a blank saved message leaves the
        // field empty so the placeholder hint shows.
        val checkBoxChecked = prefManager.getPreference("DEFAULT_CRUSH_FLAG", false)
        val messageText = prefManager.getPreference("DEFAULT_CRUSH_MSG", "") as String

        _binding!!.messageForSendCrush.hint = wishCompatibility.placeholder

        if(messageText.isNotBlank()){
            _binding!!.messageForSendCrush.setText(messageText)
        }
        _binding!!.checkboxDefaultMsg.isChecked = checkBoxChecked as Boolean
        _binding!!.messageForSendCrush.setSelection(_binding!!.messageForSendCrush.text!!.length)

        // Remaining count is 500 minus the current length, for example a 120-character saved
        // message shows 380.
        var charCount = _binding!!.messageForSendCrush.text.toString().toCharArray().size
        charCount = 500 - charCount
        _binding!!.remainingChars.text = charCount.toString()

        _binding!!.messageForSendCrush.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Recomputed on every edit; the toast fires only when the count lands exactly on 0,
            // for example on typing the 500th character.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                var charCount = _binding!!.messageForSendCrush.text.toString().toCharArray().size
                charCount = 500 - charCount
                _binding!!.remainingChars.text = charCount.toString()

                if (charCount == 0) {
                    CustomToast(
                        context,
                        "You cannot type more, max length was 500",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Linkify.ALL marks web addresses, emails and phone numbers already in the field and tints
        // them with light_blue_600.
        _binding!!.messageForSendCrush.setTextIsSelectable(true)
        _binding!!.messageForSendCrush.setLinkTextColor(activity!!.getColor(R.color.light_blue_600))
        Linkify.addLinks(_binding!!.messageForSendCrush, Linkify.ALL)

        // Everything in this block runs only when a score argument was passed.
        if (arguments != null) {
            if (arguments!!.containsKey("score")) {

                Glide.with(activity!!)
                    .load(Utils().getOriginalURL(arguments!!.getString("thumb")!!, context!!))
                    .transform(GlimpseTransformation())
                    .into(_binding!!.imgShowcase)


                // A null or unparsable score becomes 0, for example "72.5" gives 72.5 and "abc"
                // gives 0.
                var compScore: Float = try {
                    if (arguments!!.getString("score") != null) {
                        arguments!!.getString("score")!!.toFloat()
                    }else{
                        0F
                    }
                } catch (e: Exception) {
                    0F
                }

                _binding!!.compatibilityScore.text = "Same\nLeague"
                // The float keeps its decimals here, while the progress bar gets toInt(), so 72.5
                // shows "72.5%" over a bar at 72.
                _binding!!.compatibilityScoreValue.text = "$compScore%"
                _binding!!.progressBarCircular.setProgress(compScore.toInt(), true)

                // Runs for 700 ms, the same as startCountAnimation, so the ring and the number
                // finish together.
                ObjectAnimator.ofInt(view.findViewById<ProgressBar>(R.id.progress_bar_circular), "progress", compScore.toInt())
                    .setDuration(700)
                    .start()

                startCountAnimation(view.findViewById<TextView>(R.id.compatibility_score_value)!!, compScore)

                // A negative score such as -1 swaps the progress ring for the new-user layout.
                if (compScore < 0) {
                    _binding!!.rlProgress.visibility = View.GONE
                    _binding!!.rlNewUser.visibility = View.VISIBLE
                }

                // Replaces the placeholder hint set earlier from WishCompatibility with the
                // message argument.
                _binding!!.messageForSendCrush.hint = arguments!!.getString("message")

                // With marketing true the GIF view is shown; otherwise it stays hidden. The load
                // after this block runs in both cases.
                if (arguments!!.containsKey("marketing") && arguments!!.getBoolean("marketing")){
                    _binding!!.imgForGif.visibility = View.VISIBLE

                } else {
                    _binding!!.imgForGif.visibility = View.GONE

                    Glide.with(activity!!)
                        .asGif()
                        .load(R.raw.anim_send_crush_new)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(_binding!!.imgForGif)
                }

                Glide.with(activity!!)
                    .asGif()
                    .load(R.raw.anim_send_crush_new)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(_binding!!.imgForGif)
            }
        }

        // A blank message only shows a toast; otherwise the text and the default-message checkbox
        // state go to the listener, then the dialog closes.
        _binding!!.tvOkay.setSafeClickListener {
            if (!_binding!!.messageForSendCrush.text.toString().isBlank()) {
                WishFragment.setFetchFunctionality(true)
                if (_binding!!.checkboxDefaultMsg.isChecked) {
                  if (::clickListener.isInitialized) clickListener.onSendCrushReq(true, _binding!!.messageForSendCrush.text.toString())
                } else {
                    if (::clickListener.isInitialized) clickListener.onSendCrushReq(false, _binding!!.messageForSendCrush.text.toString())
                }
                dismiss()
            } else {
                CustomToast(context, "Please enter message", Toast.LENGTH_SHORT).show()
            }
        }

        // Subscribers see their weekly crush quota, and everyone else sees the coin cost. Negative
        // stored counters are clamped to 0 and saved back, for example 2 and -1 become 2 and 0,
        // showing "Crush remaining this week : 2"; a total of 0 falls back to the coin message.
        val subscripted = prefManager.getPreference("subscription_active", false)
        var crushAllowed = 0
        var crushAllowedWithoutSubscription = 0

        if (subscripted as Boolean) {
            crushAllowedWithoutSubscription = prefManager.getPreference("crush_request_allowed_without_subscription", 0) as Int
            crushAllowed = prefManager.getPreference("crush_request_allowed", 0) as Int
            if(crushAllowedWithoutSubscription < 0){
                prefManager.savePreference("crush_request_allowed_without_subscription", 0)
                crushAllowedWithoutSubscription = 0
            }
            if(crushAllowed < 0){
                prefManager.savePreference("crush_request_allowed", 0)
                crushAllowed = 0
            }

            val crushCount = crushAllowedWithoutSubscription + crushAllowed
            if (crushCount == 0){
                _binding!!.messageTextView.text = "Sending a crush will use ".plus(arguments!!.getString("credit_req", "")).plus(" coin(s)")
            }else {
                _binding!!.messageTextView.text = "Crush remaining this week : $crushCount"
            }
        } else {
            _binding!!.messageTextView.text = "Sending a crush will use ".plus(arguments!!.getString("credit_req", "")).plus(" coin(s)")
        }

        // Hides the GIF 4000 ms after the view is created, whatever the marketing flag was.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                _binding!!.imgForGif?.visibility = View.GONE;
            },
            4000
        )

        _binding!!.messageForSendCrush.setSelection(_binding!!.messageForSendCrush.text!!.length)

        // CRUSH_REQ_VIDEO holds one cached video entry giving title, thumbnail, duration and url.
        val youtubeVideoType = object : TypeToken<YoutubeVideoItem>() {}.type
        val youtubeVideoItem = Gson().fromJson<YoutubeVideoItem>(
            prefManager!!.getPreference("CRUSH_REQ_VIDEO", "") as String,
            youtubeVideoType
        )
        _binding!!.title.text = youtubeVideoItem.title
        Glide.with(context!!)
            .load(
                Utils().getOriginalURL(
                    youtubeVideoItem.thumbnail,
                    activity!!
                )
            )
            .transform(GlimpseTransformation())
            .into(_binding!!.imgThumbnail)

        _binding!!.duration.text = youtubeVideoItem.duration

        // The stored url field is appended as the v query of a YouTube watch address, and
        // ACTION_VIEW lets the system pick the app or browser that opens it.
        _binding!!.imgPlayVideo.setSafeClickListener {
            context!!.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=" + youtubeVideoItem.url)
                )
            )
        }

    }

    /**
     * Maps half-step ratings to three icons: each whole point fills one icon and a trailing .5
     * makes the next one partial, for example "2.5" gives accurate, accurate, partial. Any other
     * string, such as "2.0", matches no branch and leaves the icons as the layout set them. Needs
     * _binding and context, so it must run after onCreateView.
     */
    fun setAccuracy(accuracy: String) {
        when (accuracy) {
            "0" -> {
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "0.5" -> {
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "1" -> {
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "1.5" -> {
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "2" -> {
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_not_accurate))
            }
            "2.5" -> {
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_partially_accurate))
            }
            "3" -> {
                _binding!!.imgAccurateOne.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateTwo.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
                _binding!!.imgAccurateThree.setImageDrawable(context!!.getDrawable(R.drawable.img_accurate))
            }
        }
    }


    /**
     * Counts whole numbers from 0 to count.toInt() over 700 ms, then replaces the text with the
     * exact value and a percent sign, for example 72.5 counts 0 to 72 and ends on "72.5%". A
     * negative count counts downward.
     */
    private fun startCountAnimation(textView: TextView, count: Float) {

        val animator: ValueAnimator = ValueAnimator.ofInt(0, count.toInt())
        animator.duration = 700
        animator.addUpdateListener { valueAnimator -> // set TextView text
            textView.text = valueAnimator.animatedValue.toString()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                textView.text = "$count%"
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.start()
    }

}
