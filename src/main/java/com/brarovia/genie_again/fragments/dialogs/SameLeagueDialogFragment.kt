/*
 * Shows a dialog with a match's compatibility result: a thumbnail, an animated circular progress
 * bar and percentage counter, a three-icon accuracy rating with headings, and a horizontal list of
 * videos. Its inputs come from the fragment arguments ("thumbnail", "accuracy",
 * "match_percentage") and from a JSON video list in stored preferences. onCreateView inflates the
 * view binding, onViewCreated reads the inputs and sets up every widget from them, and onStart
 * sizes the dialog window. setAccuracy and startCountAnimation touch binding views, so they only
 * work after onCreateView has set the binding.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarovia.genie_again.adapter.AdapterYoutubeVideosSameLeagueAlert
import com.brarovia.genie_again.models.YoutubeVideoItem
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Callers must supply an arguments bundle, because onViewCreated uses requireArguments, which
 * throws when none was set.
 */
class SameLeagueDialogFragment : DialogFragment() {

    /**
     * Backing field for the generated view binding; it stays null until onCreateView inflates it.
     */
    private var _binding: admin.com.genie_dating_app.databinding.LayoutSameLeagueDialogFragmentBinding? =
        null

    // Only valid between onCreateView and the end of the view's lifecycle
    private val binding get() = _binding!!

    /**
     * The window styling is done here because the dialog window exists by this point.
     */
    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displaySize = Point()
        val width = requireActivity().resources.displayMetrics.widthPixels
        val height = requireActivity().resources.displayMetrics.heightPixels
        // The width is the full screen width in pixels, taken from the activity's display metrics;
        // the height wraps the content.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment attaches the returned root view
        // itself.
        _binding = admin.com.genie_dating_app.databinding.LayoutSameLeagueDialogFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * The thumbnail and accuracy keys are required, since both are later unwrapped with !! and a
     * missing one throws NullPointerException; match_percentage may be absent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val thumbnailLink = requireArguments().getString("thumbnail")
        val accuracy = requireArguments().getString("accuracy")
        val compatibilityScore = requireArguments().getString("match_percentage")
        binding.imgCloseAlert.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        // The thumbnail string goes through Utils().getOriginalURL before loading, and Glide
        // applies GlimpseTransformation before showing the image in imgShowcase.
        Glide.with(requireActivity()).load(Utils().getOriginalURL(thumbnailLink!!,requireContext()))
            .transform(GlimpseTransformation())
            .into(binding.imgShowcase)
        // The score stays 0 when match_percentage is absent or does not parse as a float; for
        // example, "abc" leaves the bar and the counter at 0.
        var score: Float = 0f
        if (compatibilityScore != null) {

            try {
                score = compatibilityScore.toFloat()
            } catch (e: Exception) {

            }
        }


        // ObjectAnimator calls the view's setProgress with ints up to the truncated score over 700
        // ms; a score of 87.6 ends the bar at 87.
        ObjectAnimator.ofInt(view.findViewById(R.id.progress_bar_circular), "progress", score.toInt()).setDuration(700).start()
        // Uses the same 700 ms as the bar, so the number and the ring finish together.
        startCountAnimation((view.findViewById(R.id.compatibility_score_value)!!), score)
        // The accuracy string must equal one of setAccuracy's exact literals; "1.0" or "3.00"
        // matches nothing.
        setAccuracy(accuracy!!)
        val prefManager = PrefManager.getInstance(requireContext())

        val listType = object : TypeToken<ArrayList<YoutubeVideoItem>>() {}.type
        val gson = Gson()
        // The TypeToken above keeps the ArrayList<YoutubeVideoItem> element type, so Gson builds
        // YoutubeVideoItem objects rather than generic maps.
        val tutorialArray = prefManager!!.getPreference("SAME_LEAGUE_POPUP_VIDEOS", "")
        // If parsing yields null, the elvis operator falls back to an empty list, so the adapter
        // and the tab loop always get a non-null list.
        val tutorialList: ArrayList<YoutubeVideoItem> =
            gson.fromJson<ArrayList<YoutubeVideoItem>>(tutorialArray, listType) ?: ArrayList()
        val recyclerview = view.findViewById<RecyclerView>(R.id.recyclerview_same_league)!!
        val adapterYoutubeVideosSameLeagueAlert = AdapterYoutubeVideosSameLeagueAlert(
            tutorialList,
            requireActivity()
        )
        // Horizontal and not reversed, so videos scroll left to right in list order.
        recyclerview.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        recyclerview.adapter = adapterYoutubeVideosSameLeagueAlert
        // Adds one tab per video so the tab strip matches the list length; with an empty list the
        // range 0..<0 is empty and no tabs are added.
        for (i in 0..<tutorialList.size) {
            binding.tabLayoutVideos.addTab(binding.tabLayoutVideos.newTab())
        }
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })
    }

    /**
     * Maps the accuracy string to three rating icons and heading texts. Whole steps use
     * img_accurate, a .5 step makes the next icon img_partially_accurate, and the rest use
     * img_not_accurate; for example, "1.5" gives accurate, partial, not accurate. It needs the
     * binding and an attached context.
     */
    fun setAccuracy(accuracy: String) {
        // Matching is on exact strings; any unlisted value leaves the icons and headings as the
        // layout defines them.
        when (accuracy) {
            "0.5" -> {
                binding.imgAccuracyOne.setImageDrawable(
                    (requireContext().getDrawable(
                        R.drawable.img_partially_accurate
                    ))
                )
                binding.imgAccuracyTwo.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_not_accurate
                    ))
                binding.imgAccuracyThree.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_not_accurate
                    ))
                // The heading strings are parsed as HTML, so markup in the string resources
                // renders as styled text.
                binding.headingOne.setText(Html.fromHtml(getString(R.string.heading_one)))
                binding.headingThree.setText(Html.fromHtml(getString(R.string.heading_three)))
            }

            "1" -> {
                binding.imgAccuracyOne.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_accurate
                    ))
                binding.imgAccuracyTwo.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_not_accurate
                    ))
                binding.imgAccuracyThree.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_not_accurate
                    ))
                binding.headingOne.setText(Html.fromHtml(getString(R.string.heading_one)))
                binding.headingThree.setText(Html.fromHtml(getString(R.string.heading_three)))
            }

            "2" -> {
                binding.imgAccuracyOne.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_accurate
                    ))
                binding.imgAccuracyTwo.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_accurate
                    ))
                binding.imgAccuracyThree.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_not_accurate
                    ))
                // From "2" upward the two-star heading strings are used; "1.5" reuses them as
                // well.
                binding.headingOne.text = (Html.fromHtml(getString(R.string.heading_one_two_star)))
                binding.headingThree.text =
                    (Html.fromHtml(getString(R.string.heading_three_two_star)))
            }

            "3" -> {
                binding.imgAccuracyOne.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_accurate
                    ))
                binding.imgAccuracyTwo.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_accurate
                    ))
                binding.imgAccuracyThree.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_accurate
                    ))
                binding.headingOne.setText(Html.fromHtml(getString(R.string.heading_one_three_star)))
                // Only the "3" and "2.5" branches hide headingTwo; every other branch leaves its
                // visibility unchanged.
                binding.headingTwo.visibility = View.GONE
                binding.headingThree.setText(Html.fromHtml(getString(R.string.heading_three_star)))
            }

            "2.5" -> {
                binding.imgAccuracyOne.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_accurate
                    ))
                binding.imgAccuracyTwo.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_accurate
                    ))
                binding.imgAccuracyThree.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_partially_accurate
                    ))
                // "2.5" handles its headings exactly like "3" and differs only in the third icon.
                binding.headingOne.setText(Html.fromHtml(getString(R.string.heading_one_three_star)))
                binding.headingTwo.visibility = View.GONE
                binding.headingThree.setText(Html.fromHtml(getString(R.string.heading_three_star)))
            }

            "1.5" -> {
                binding.imgAccuracyOne.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_accurate
                    ))
                binding.imgAccuracyTwo.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_partially_accurate
                    ))
                binding.imgAccuracyThree.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_not_accurate
                    ))
                binding.headingOne.setText(Html.fromHtml(getString(R.string.heading_one_two_star)))
                binding.headingThree.setText(Html.fromHtml(getString(R.string.heading_three_two_star)))

            }

            "0" -> {
                binding.imgAccuracyOne.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_not_accurate
                    ))
                binding.imgAccuracyTwo.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_not_accurate
                    ))
                binding.imgAccuracyThree.setImageDrawable(
                    requireContext().getDrawable(
                        R.drawable.img_not_accurate
                    ))
                binding.headingOne.setText(Html.fromHtml(getString(R.string.heading_one)))
                binding.headingThree.setText(Html.fromHtml(getString(R.string.heading_three)))
            }
        }
    }

    /**
     * Counts the TextView from 0 up to the whole part of value, then replaces the count with the
     * exact value and a percent sign.
     */
    private fun startCountAnimation(view: TextView, value: Float) {
        // toInt truncates toward zero, so a value of 87.6 counts from 0 to 87.
        val animator = ValueAnimator.ofInt(0, value.toInt())
        animator.duration = 700
        // animatedValue holds an Int here because the animator was built with ofInt.
        animator.addUpdateListener { animation -> view.text = animation.animatedValue.toString() }
        // The final text uses the Float's string form, so 87.6 shows "87.6%" and 87 shows "87.0%".
        animator.doOnEnd {
            view.text = ("$value%")
        }
        animator.start()
    }

}
