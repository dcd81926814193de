/*
 * Shows a full-screen dialog where the user writes and sends a crush request to a profile, next to
 * its compatibility score, an accuracy rating, a weekly crush counter and a help video. All setup
 * happens in onViewCreated: it reads cached JSON and counters from PrefManager, fills the views
 * from those and from the fragment arguments, and wires taps that open the learn-more and
 * message-tips dialogs. Sending or dismissing reports back through the
 * CrushReqConfirmationClickListener given to the secondary constructor, and both set
 * WishFragment.fetchFunctionality to true. prefManager is assigned in onViewCreated, so
 * updateAlertShown may only be called after that has run.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.DialogSendCrushTopDesiredProfilesBinding
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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
import java.util.Collections
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SendCrushRequestFromTopTenDesiredProfilesDialog() : DialogFragment() {
    var _binding: DialogSendCrushTopDesiredProfilesBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView has inflated the layout throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    lateinit var prefManager: PrefManager


    /**
     * Assigned only by the secondary constructor. When the system recreates the fragment it uses
     * the no-argument constructor, so this can stay uninitialized, which is why every use below
     * checks isInitialized first.
     */
    private lateinit var clickListener: KismetRequestAdapter.CrushReqConfirmationClickListener

    constructor(mClickListener: KismetRequestAdapter.CrushReqConfirmationClickListener) : this() {
        this.clickListener = mClickListener
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is configured here: the transparent
        // background and MATCH_PARENT in both directions let the inflated layout cover the screen
        // and draw its own backdrop.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment places the returned root into the
        // dialog window itself.
        _binding = DialogSendCrushTopDesiredProfilesBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    @Throws(JSONException::class)
    fun updateAlertShown() {

        // Without a stored user id no request is sent at all. The cast relies on getPreference
        // returning the type of its default value.
        if ((prefManager.getPreference("USER_ID", "") as String) == "") {
            return
        }
        val x_auth = "Bearer " + prefManager.getPreference("x-auth")

        // The body is {"messageIDs":["compatibility_score_alert"]}. All three callbacks are empty,
        // so the outcome is neither shown nor retried.
        var jsonBody = JSONObject()
        jsonBody.put("messageIDs", JSONArray(arrayOf("compatibility_score_alert")))
        Server("https://api.app.example/v1//swipe/acknowledgeInfoMessage", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
            }

            override fun onResponse(jsonArray: JSONArray) {
            }

            override fun onError(errorString: String) {
            }

        }, context).callAPI(x_auth, jsonBody)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first: every step below, and updateAlertShown, reads prefManager.
        prefManager = PrefManager.getInstance(context)
        val wishCompatibilityPref: String =
            prefManager.getPreference("WISH_COMPATIBILITY", "") as String

        // WISH_COMPATIBILITY holds cached JSON; its header texts, placeholder and conversation
        // starters feed the views set up below.
        val wishCompatibility: WishCompatibility = Gson().fromJson(
            wishCompatibilityPref, object : TypeToken<WishCompatibility>() {}.type)

        // A missing "accuracy" argument falls back to "0", which setAccuracy draws as three
        // not-accurate icons.
        val accuracy = requireArguments().getString("accuracy", "0")

        setAccuracy(accuracy!!)

        // The header is expected to contain a "<link>" marker; the part after it is formatted but not shown
        val colorLinkHeader = arrayOf("<link>")
        var header = wishCompatibility.header
        // split returns the pieces around each marker and [1] takes the one after the first, e.g.
        // "Tap <link>here" gives "<u><font color='#FC5B2A'>here</font></u>". A header with no
        // marker yields a single piece, so [1] throws.
        header = "<u><font color='#FC5B2A'>" + header.split(colorLinkHeader[0])[1] + "</font></u>"

        binding.heading0.setText(wishCompatibility.header_new)
        var subheader = "<u><font >" + wishCompatibility.header_new_subbody + "</font></u>"
        binding.heading1.text = Html.fromHtml(subheader)
        // Opens the learn-more dialog as non-cancelable, passing on this dialog's score and
        // accuracy and the thumb argument under the key "IMAGE".
        binding.heading1.setSafeClickListener {
            val dialog = LearnMoreCompatibilityDialog()
            val args = Bundle()
            args.putString("score", arguments!!.getString("score"))
            args.putString("IMAGE", requireArguments().getString("thumb"))
            args.putString("accuracy", arguments!!.getString("accuracy"))
            dialog.isCancelable = false
            dialog.arguments = args
            dialog.show(requireActivity().supportFragmentManager, "")
        }

        binding.tvMessageTips.setSafeClickListener {
            val messageTipsSelection = object : MessageTipsSelection {
                override fun onMessageTipSelected(selectedMessageTip: String) {
                    // A chosen tip replaces both the tips label and the whole message text, and
                    // the cursor is moved to the end of the new text.
                    if (binding.tvMessageTips != null) {
                        binding.tvMessageTips.setText(selectedMessageTip)
                        binding.messageForSendCrush.setText(selectedMessageTip)
                        binding.messageForSendCrush.setSelection(binding.messageForSendCrush.length())
                    }
                }
            }

            // The tips dialog also gets the last tip stored under WISH_CRUSH_MESSAGE_TIP.
            val dialog = WishCrushRequestMessageTipsFragment(messageTipsSelection, prefManager.getPreference(
                "WISH_CRUSH_MESSAGE_TIP",
                ""))
            val messageTips = ArrayList<ConversationStarters>()
            // The starters arrive as an array, but putParcelableArrayList needs an ArrayList, so
            // they are spread into one.
            Collections.addAll(messageTips, *wishCompatibility.conversation_starters)
            val args = Bundle()
            args.putParcelableArrayList("message_tips", messageTips)
            args.putString("header", wishCompatibility.conversations_starter_header)
            dialog.arguments = args
            dialog.show(requireActivity().supportFragmentManager, "")
        }

        binding.dismiss.setOnClickListener {
            // Reports the cancel only when a listener was supplied; the flag is set and the dialog
            // closes either way, with state loss allowed.
            if (::clickListener.isInitialized) clickListener.onCancelled()
            WishFragment.fetchFunctionality = true
            dismissAllowingStateLoss()
        }

        val defaultFlag = prefManager.getPreference("DEFAULT_CRUSH_FLAG", false)
        val defaultMessage = prefManager.getPreference("DEFAULT_CRUSH_MSG", "")

        binding.messageForSendCrush.hint = wishCompatibility.placeholder
        // A non-blank stored default message is prefilled, and the checkbox shows whether it was
        // saved as the default.
        if (defaultMessage != null && defaultMessage.isNotBlank()) {
            binding.messageForSendCrush.setText(defaultMessage)
        }
        binding.checkboxDefaultMsg.isChecked = defaultFlag

        binding.messageForSendCrush.setSelection(binding.messageForSendCrush.length())

        // The counter starts from the prefilled text, e.g. a 20-character default shows 480 of the
        // 500 allowed.
        var characters: CharArray =
            binding.messageForSendCrush.text.toString().toCharArray()
        var nChars = 500
        var remaining = nChars - characters.size
        binding.remainingChars.setText(remaining.toString())

        binding.messageForSendCrush.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var characters: CharArray =
                    binding.messageForSendCrush.text.toString().toCharArray()
                var nChars = 500
                var remaining = nChars - characters.size
                binding.remainingChars.setText(remaining.toString())
                // The warning fires only when the count is exactly 0; typing past 500 shows
                // negative numbers without a toast.
                if (remaining == 0) CustomToast(context, "You cannot type more, max length was $nChars", Toast.LENGTH_SHORT).show()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.messageForSendCrush.setTextIsSelectable(true)
        binding.messageForSendCrush.setLinkTextColor(requireActivity().getColor(R.color.light_blue_600))
        // Runs after the prefill so links in the default message are already detected and
        // coloured.
        Linkify.addLinks(binding.messageForSendCrush, Linkify.ALL)

        // Everything in this block depends on a "score" argument; without it the image, score,
        // progress ring and GIF stay as the layout defines them.
        if (arguments != null && requireArguments().containsKey("score")) {
            Glide.with(requireActivity())
                .load(Utils().getOriginalURL(requireArguments().getString("thumb")!!, requireContext()))
                .transform(GlimpseTransformation())
                .into(binding.imgShowcase)

            // A missing score becomes 0.0, and text that is not a number falls back to 0.0 through
            // the catch, e.g. "72.5" gives 72.5 but "n/a" gives 0.0.
            val compScore =
                try {
                    if (arguments!!.getString("score") != null) {
                        arguments!!.getString("score")?.toFloat()
                    } else {
                        0.0F
                    }
                } catch (e: Exception) {
                    0.0F
                }

            binding.compatibilityScore.setText("Same\nLeague")
            binding.compatibilityScoreValue.setText("$compScore%")
            val progressBarCircular = binding.progressBarCircular

            // The ring takes the truncated score, e.g. 72.9 becomes 72. The one-element array is
            // spread into ofInt, so the animator reads the bar's current progress as its start
            // value.
            val progressValue = intArrayOf(compScore!!.toInt())
            progressBarCircular.setProgress(progressValue[0], true)
            ObjectAnimator.ofInt(
                view.findViewById(R.id.progress_bar_circular), "progress", *progressValue)
                .setDuration(700).start()

            val tvCompatibilityScore = view.findViewById<TextView>(R.id.compatibility_score_value)!!
            // The count animation later rewrites the value text set just above.
            startCountAnimation(tvCompatibilityScore, compScore);

            // A negative score marks a new user without a computed score
            if (compScore < 0) {
                binding.rlProgress.visibility = View.GONE
                binding.rlNewUser.visibility = View.VISIBLE
            }

            // Replaces the placeholder hint set earlier from WISH_COMPATIBILITY, so the "message"
            // argument wins whenever a score is present.
            binding.messageForSendCrush.hint = requireArguments().getString("message")


            // The marketing flag only decides whether the GIF view is visible; the same GIF
            // resource is loaded into it after this if/else in both cases.
            if (arguments!!.containsKey("marketing") && arguments!!.getBoolean("marketing")) {
                binding.imgForGif.visibility = View.VISIBLE
            } else {
                binding.imgForGif.visibility = View.GONE
                Glide.with(requireActivity()).asGif().load(R.raw.anim_send_crush_new)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgForGif)
            }


            Glide.with(requireActivity()).asGif().load(R.raw.anim_send_crush_new)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgForGif)
        }

        // A blank or whitespace-only message is refused with a toast. Otherwise the text goes to
        // the listener together with the checkbox state, which says whether it should become the
        // default, and the dialog closes even if no listener was set.
        binding.tvOkay.setSafeClickListener {
            val message = binding.messageForSendCrush.text.toString()
            if (message.isNotBlank()) {
                WishFragment.fetchFunctionality = true
                if (::clickListener.isInitialized)
                if (binding.checkboxDefaultMsg.isChecked) clickListener.onSendCrushReq(true,
                    binding.messageForSendCrush.text.toString()) else clickListener.onSendCrushReq(false,
                    binding.messageForSendCrush.text.toString())
                dismiss()
            } else {
                CustomToast(context, "Please enter message", Toast.LENGTH_SHORT).show()
            }

        }

        // Without an active subscription the coin cost is shown straight away.
        if (prefManager.getPreference("subscription_active", false)) {

            var crush_remaining: Int =
                prefManager.getPreference(
                    "crush_request_allowed_without_subscription",
                    0) as Int
            var total_crush_remaining: Int =
                prefManager.getPreference("crush_request_allowed", 0) as Int

            // Negative stored counters are clamped to 0 and written back, so later reads start
            // from 0.
            if (crush_remaining < 0) {
                crush_remaining = 0
                prefManager.savePreference("crush_request_allowed_without_subscription",
                    crush_remaining)
            }

            if (total_crush_remaining < 0) {
                total_crush_remaining = 0
                prefManager.savePreference("crush_request_allowed",
                    total_crush_remaining)

            }

            // The label shows the sum of both counters, e.g. -2 and 3 become 0 and 3, showing
            // "Crush remaining this week : 3"; only a sum of 0 shows the coin cost from
            // "credit_req".
            var crush_sent =
                crush_remaining + total_crush_remaining

            if (crush_sent == 0) {
                binding.messageTextView.text =
                    "Sending a crush will use " + requireArguments().getString("credit_req", "") + " coin(s)"
            } else {
                binding.messageTextView.text = "Crush remaining this week : $crush_sent"
            }
        } else {
            binding.messageTextView.text =
                "Sending a crush will use " + requireArguments().getString("credit_req", "") + " coin(s)"
        }

        // Hide the animation after four seconds
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                // Hides the GIF once the four seconds have passed, whether or not the marketing
                // flag showed it.
                if (binding?.imgForGif != null) {
                    binding?.imgForGif?.visibility = View.GONE
                }
            }
        }, 4000)


        binding.messageForSendCrush.setSelection(binding.messageForSendCrush.length())

        val youtubevideo =
            object : TypeToken<YoutubeVideoItem>() {}.type

        // CRUSH_REQ_VIDEO holds cached JSON for one video; its title, thumbnail and duration fill
        // the video card.
        var item =
            Gson().fromJson<YoutubeVideoItem>(
                prefManager.getPreference("CRUSH_REQ_VIDEO", ""), youtubevideo)

        binding.title.setText(item.title)
        Glide.with(requireContext()).load(Utils().getOriginalURL(item.thumbnail,
            requireActivity())).transform(GlimpseTransformation())
            .into(binding.imgThumbnail)

        binding.duration.setText(item.duration)


        binding.imgPlayVideo.setSafeClickListener {
            // item.url is used as the video id in a YouTube watch address, opened by whatever app
            // handles ACTION_VIEW.
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${item.url}")))
        }

    }


    /**
     * Fills three icons like a rating from the accuracy string, with each whole point showing an
     * accurate icon and a trailing half showing a partially accurate one, e.g. "1.5" gives
     * accurate, partial, not accurate. Matching is on exact strings, so a value such as "2.0"
     * matches no branch and the icons keep their layout images.
     */
    fun setAccuracy(accuracy: String) {
        when (accuracy) {
            "0" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }

            "1" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }

            "2" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }

            "3" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
            }

            "2.5" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_partially_accurate))
            }

            "1.5" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_partially_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }

            "0.5" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_partially_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }
        }
    }


    private fun startCountAnimation(textView: TextView, value: Float) {
        // Counts whole numbers from 0 to the truncated score over 700 ms, e.g. 72.5 shows 0 to 72
        // without a percent sign; a negative score counts down from 0.
        val animator = ValueAnimator.ofInt(0, value.toInt())
        animator.setDuration(700)
        animator.addUpdateListener { animation -> textView.text = animation.animatedValue.toString() }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // The final text shows the exact float with a percent sign, e.g. "72.5%",
                // replacing the last whole number from the count.
                textView.setText(value.toString() + "%")
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.start()
    }

}
