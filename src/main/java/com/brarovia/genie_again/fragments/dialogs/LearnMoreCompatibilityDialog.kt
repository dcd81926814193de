/*
 * Shows a compatibility result inside a dialog: a score with a circular progress ring and count-up
 * text, a three-icon accuracy rating, and two images. onCreateView inflates the binding.
 * onViewCreated reads the "score", "accuracy" and "IMAGE" arguments. A negative score shows the
 * new-user panel; any other score shows the animated score and calls setAccuracy. It then loads
 * the first image from the stored JSON image list and the argument image through Glide with
 * GlimpseTransformation. The binding exists only from onCreateView until onDestroyView, which
 * clears it.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.LayoutLearnMoreCompatibilityBinding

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
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LearnMoreCompatibilityDialog : DialogFragment() {

    private var _binding: LayoutLearnMoreCompatibilityBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view access must stay inside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val size = Point()
        val widthPixels = requireActivity().resources.displayMetrics.widthPixels
        val heightPixels = requireActivity().resources.displayMetrics.heightPixels
        // The dialog window exists by onStart, so it is sized here: 95% of the screen width,
        // truncated (1080 px gives 1026), with the height wrapping the content.
        val width = (widthPixels * 0.95).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = LayoutLearnMoreCompatibilityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A missing score becomes 0f through the elvis. A non-numeric string such as "abc" throws
        // in toFloat and is caught as 0f. Either way the score branch runs, not the new-user
        // branch.
        val parsedScore = try {
            requireArguments().getString("score")?.toFloat() ?: 0f
        } catch (ex: Exception) {
            0f
        }
        // Only a strictly negative score selects the new-user panel and hides the progress and
        // accuracy sections. A score of 0 still takes the score branch.
        if (parsedScore < 0) {
            binding.rlNewUser.visibility = View.VISIBLE
            binding.rlProgress.visibility = View.GONE
            binding.llAccuracy.visibility = View.GONE
        } else {
            val accuracy =
                requireArguments().getString("accuracy", "0") ?: "0"
            setAccuracy(accuracy)
            binding.compatibilityScore.text = "Same\nLeague"
            // The label keeps the float form, for example "72.5%", while the ring uses the
            // truncated Int 72.
            binding.compatibilityScoreValueLearnMore.text = "$parsedScore%"
            binding.progressBarCircular.setProgress(parsedScore.toInt(), true)
            // Animates the ring's "progress" property over 700 ms, the same duration as the
            // count-up text.
            ObjectAnimator.ofInt(view.findViewById<View>(R.id.progress_bar_circular), "progress", parsedScore.toInt())
                .setDuration(700)
                .start()
            val tvProgress = view.findViewById<TextView>(R.id.compatibility_score_value_learn_more)!!
            // While it runs, the count animation overwrites the text set above with bare integers.
            startCountAnimation(tvProgress, parsedScore)
        }

        binding.tvOkay.setSafeClickListener {
            dismiss()
        }
        val prefManager = PrefManager.getInstance(requireActivity())
        val listType = object : TypeToken<ArrayList<UserImage>>() {}.type
        // The preference holds a JSON array of UserImage. The block below runs only when parsing
        // yields a non-null, non-empty list.
        val imagesArrayList: ArrayList<UserImage>? = Gson().fromJson(
            prefManager.getPreference<String>("USER_IMAGES_ARRAY") as String, listType
        )
        if (imagesArrayList != null && imagesArrayList.size > 0) {
            Glide.with(requireActivity())
                .load(Utils().getOriginalURL(imagesArrayList[0].thumbnail, requireContext()))
                .transform(GlimpseTransformation())
                .into(binding.imgUser)
        }
        // A missing IMAGE argument becomes an empty string, which is still passed to
        // getOriginalURL and Glide.
        val tempImage = requireArguments().getString("IMAGE", "") ?: ""
        Glide.with(requireActivity())
            .load(Utils().getOriginalURL(tempImage, requireContext()))
            .transform(GlimpseTransformation())
            .into(binding.imgMe)
    }

    /**
     * Fills three icons from left to right by exact string match. Whole steps mark that many icons
     * accurate, and a ".5" step adds a partially accurate icon in the next slot: "1.5" gives
     * accurate, partial, not accurate. Any other string, such as "1.0" or "3.5", matches no branch
     * and leaves the icons unchanged.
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

    private fun startCountAnimation(textView: TextView, finalValue: Float) {
        // Counts in integers from 0 to the truncated score. For 72.5 the text shows 0…72 without a
        // percent sign.
        val animator = ValueAnimator.ofInt(0, finalValue.toInt())
        animator.duration = 700
        animator.addUpdateListener { animation ->
            textView.text = animation.animatedValue.toString()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // The final text restores the exact float with "%", for example "72.5%", matching the
            // label set in onViewCreated.
            override fun onAnimationEnd(animation: Animator) {
                textView.text = "$finalValue%"
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
        animator.start()
    }
}
