/*
 * Shows one user's compatibility score in a dialog, with a circular progress bar and a number that
 * both animate from zero; a second user's card can be added, and clicking swaps between the two.
 * onStart sizes the window, onCreateView picks one of two layouts from the "pos" argument, and
 * onViewCreated fills in texts, thumbnails and scores from the arguments bundle. Whenever the
 * ALERT_SAME_LEAGUE preference holds text, that text is shown and made to blink, and
 * updateAlertShown posts an acknowledgement for it. The close button notifies the listener, if one
 * was given, and then dismisses.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener

import com.bumptech.glide.Glide

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads these arguments: "message", "thumb", "score", "pos", and the optional "thumb2", "score2"
 * and "message2" for the second card.
 */
class SameLeagueDialog() : DialogFragment() {

    /**
     * Android recreates fragments through the no-argument constructor, so after recreation this
     * listener is unset even if it was set before.
     */
    lateinit var myInterface: KismetRequestAdapter.ConfirmationClickListener
    /**
     * Assigned in onStart; onViewCreated uses its own local PrefManager, not this field.
     */
    var prefManager: PrefManager? = null

    /**
     * The no-argument constructor leaves myInterface unassigned, and the close click calls it only
     * when it has been set.
     */
    constructor(mInterface: KismetRequestAdapter.ConfirmationClickListener) : this() {
        this.myInterface = mInterface
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // A transparent window background lets the inflated layout's own shape show without
            // the default dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val size = Point()
        prefManager = PrefManager.getInstance(requireContext())
        val alertShownSame = prefManager!!.getPreference("ALERT_SAME_LEAGUE", "")
        // Defaults to 90% of the screen width, so a 1080 px screen gives 972 px; "pos" equal to 0
        // widens it to the full width.
        var width_size = requireActivity().resources.displayMetrics.widthPixels * 0.9

        val height_size =
            if (alertShownSame.isBlank()) requireActivity().resources.displayMetrics.heightPixels else requireActivity().resources.displayMetrics.heightPixels
        if (arguments != null) {
            if (requireArguments().getInt("pos") == 0) {
                width_size = requireActivity().resources.displayMetrics.widthPixels.toDouble()
            }
        }
        // Only the width is fixed; the height wraps the content.
        dialog?.window?.setLayout(width_size.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without "pos" also gets
     * layout_same_league, while a null bundle gets the white layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        if (arguments != null) {
            if (requireArguments().getInt("pos") == 0) {
                return inflater.inflate(R.layout.layout_same_league, container, false)
            }
        }
        return inflater.inflate(R.layout.layout_same_league_white, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when there is no bundle, so the dialog needs arguments even
        // though onCreateView tolerates their absence.
        view.findViewById<TextView>(R.id.tv_title_same_league)!!.text = requireArguments().getString("message")
        val userImage = view.findViewById<ImageView>(R.id.img_user)!!
        val userImage2 = view.findViewById<ImageView>(R.id.img_user2)!!
        val prefManager = PrefManager.getInstance(requireActivity())
        Glide.with(requireActivity())
            .load(Utils().getOriginalURL(requireArguments().getString("thumb", ""), requireContext()))
            .transform(GlimpseTransformation())
            .into(userImage)
        // Dismissing with state loss allowed avoids an exception if the click arrives after the
        // activity has saved its state.
        setSafeClickListener(view.findViewById(R.id.close_layout_same_league)!!) {
            if (::myInterface.isInitialized) myInterface.onClick(true)
            dismissAllowingStateLoss()
        }

        //to show second user card
        if (requireArguments().containsKey("thumb2")) {

            Glide.with(requireActivity())
                .load(Utils().getOriginalURL(requireArguments().getString("thumb2", ""), requireContext()))
                .transform(GlimpseTransformation())
                .into(userImage2)

            // Swaps to the second card and replays its score animation. Example: score2 "72.5"
            // moves the bar to 72 and the counter ends at "72.5%"; a missing or unparsable score2
            // gives 0.
            setSafeClickListener(view.findViewById(R.id.ll_user_image)!!) {
                var score = try {if (requireArguments().getString("score2")!=null){requireArguments().getString("score2")!!.toFloat()
                } else 0f } catch (e: Exception) { 0f }

                // A negative score replaces the progress ring with the new-user view, and later
                // swaps do not switch it back.
                if (score < 0f) {
                    view.findViewById<RelativeLayout>(R.id.rl_new_user2)!!.visibility = View.VISIBLE
                    view.findViewById<RelativeLayout>(R.id.rl_progress2)!!.visibility = View.GONE
                }

                view.findViewById<LinearLayout>(R.id.ll_user_image)!!.visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.ll_user_image2)!!.visibility =
                    View.VISIBLE
                // Resetting to 0 makes the bar animate up from empty each time the card is shown
                // again.
                view.findViewById<ProgressBar>(R.id.progress_bar_circular2)!!.progress = 0

                ObjectAnimator.ofInt(view.findViewById(R.id.progress_bar_circular2), "progress", score!!.toInt())
                    .setDuration(700)
                    .start()

                startCountAnimation(view.findViewById(R.id.compatibility_score_value2)!!, score)

                val alertShownSame = prefManager.getPreference("ALERT_SAME_LEAGUE", "")

                // The alert is shown and acknowledged again on every swap, because the preference
                // is read here but never cleared.
                if (!alertShownSame.isBlank()) {
                    view.findViewById<TextView>(R.id.tv_alert_message)!!.text = alertShownSame
                    view.findViewById<LinearLayout>(R.id.ll_alert_message)!!.visibility = View.VISIBLE
                    blinkAnimation(view.findViewById(R.id.ll_alert_message)!!)
                    updateAlertShown("alert_same_league", prefManager)
                }
                view.findViewById<TextView>(R.id.tv_title_same_league)!!.text = requireArguments().getString("message2")
            }

            // Swaps back to the first card: it reparses "score", replays the same animations and
            // restores the original title.
            setSafeClickListener(view.findViewById(R.id.ll_user_image2)!!) {
                view.findViewById<LinearLayout>(R.id.ll_user_image)!!.visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.ll_user_image2)!!.visibility = View.GONE

                val score = try {
                    if (requireArguments().getString("score")!=null) requireArguments().getString("score")!!.toFloat() else 0f
                } catch (e: Exception) { 0f }

                if (score!! < 0f) {
                    view.findViewById<RelativeLayout>(R.id.rl_new_user)!!.visibility = View.VISIBLE
                    view.findViewById<RelativeLayout>(R.id.rl_progress)!!.visibility = View.GONE
                }

                view.findViewById<ProgressBar>(R.id.progress_bar_circular)!!.progress = 0

                ObjectAnimator.ofInt(view.findViewById(R.id.progress_bar_circular), "progress", score.toInt())
                    .setDuration(700)
                    .start()

                startCountAnimation(view.findViewById(R.id.compatibility_score_value)!!, score)

                val alertShownSame = prefManager.getPreference("ALERT_SAME_LEAGUE", "")

                if (!alertShownSame.isBlank()) {
                    view.findViewById<TextView>(R.id.tv_alert_message)!!.text = alertShownSame
                    view.findViewById<LinearLayout>(R.id.ll_alert_message)!!.visibility = View.VISIBLE
                    blinkAnimation(view.findViewById(R.id.ll_alert_message)!!)

                    updateAlertShown("alert_same_league", prefManager)
                }
                view.findViewById<TextView>(R.id.tv_title_same_league)!!.text = requireArguments().getString("message")
            }
        }

        // The first card's initial score uses the same parsing, so a missing or non-numeric
        // "score" shows 0.
        var score = try {if (requireArguments().getString("score")!=null) requireArguments().getString("score")!!.toFloat() else 0f    } catch (e: Exception) { 0f }
        if (score!! < 0f) {
            view.findViewById<RelativeLayout>(R.id.rl_new_user)!!.visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(R.id.rl_progress)!!.visibility = View.GONE
        }

        // Update compatibility score
        ObjectAnimator.ofInt(view.findViewById(R.id.progress_bar_circular), "progress", score.toInt())
            .setDuration(700)
            .start()

        startCountAnimation(view.findViewById(R.id.compatibility_score_value)!!, score)

        // This check runs when the dialog opens, so a stored alert is acknowledged once before any
        // swap.
        val alertShownSame = prefManager.getPreference("ALERT_SAME_LEAGUE", "")

        if (!alertShownSame.isBlank()) {
            view.findViewById<TextView>(R.id.tv_alert_message)!!.text = alertShownSame
            view.findViewById<LinearLayout>(R.id.ll_alert_message)!!.visibility = View.VISIBLE
            blinkAnimation(view.findViewById(R.id.ll_alert_message)!!)

            updateAlertShown("alert_same_league", prefManager)
        }
    }

     /**
      * Fades from opaque to transparent over 1.5 s, and with 4 reversing repeats it runs five
      * passes, 7.5 s in all. No fillAfter is set, so the view returns to full opacity at the end.
      */
     fun blinkAnimation(view: View) {
        val animation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 1500L
            interpolator = LinearInterpolator()
            repeatCount = 4
            repeatMode = Animation.REVERSE
        }
        view.startAnimation(animation)
    }

    /**
     * Sends {"messageIDs":["alert_same_league"]} with a Bearer token built from the stored
     * "x-auth" preference. All three callbacks are empty, so both the response and any error are
     * ignored.
     */
    fun updateAlertShown(messageId: String, prefManager: PrefManager) {
        // No request is made while the stored USER_ID is empty.
        if (prefManager.getPreference("USER_ID", "") == "") return
        val authToken = "Bearer ${prefManager.getPreference<String>("x-auth")}"
        val body = JSONObject().apply {
            put("messageIDs", JSONArray(arrayOf(messageId)))
        }

        Server("https://prod.matchmaking.example/v1//swipe/acknowledgeInfoMessage", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
            }

            override fun onResponse(jsonArray: JSONArray) {
            }

            override fun onError(errorString: String) {
            }
        }, context).callAPI(authToken, body)
    }

    /**
     * Counts whole numbers from 0 to value.toInt() over the same 700 ms as the progress bar,
     * showing no percent sign along the way. At the end it shows the float itself, so 72.5 counts
     * up to 72 and then reads "72.5%", and -1 counts to -1 and then reads "-1.0%".
     */
    private fun startCountAnimation(textView: TextView, value: Float) {
        val valueAnimator = ValueAnimator.ofInt(0, value.toInt())
        valueAnimator.duration = 700

        valueAnimator.addUpdateListener { animation ->
            textView.text = animation.animatedValue.toString()
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Ensure final value is exactly the target value
                textView.text = "$value%"
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        valueAnimator.start()
    }
}
