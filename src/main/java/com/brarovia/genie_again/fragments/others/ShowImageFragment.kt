/*
 * Builds urls either from the "images" list or from the single "image" string, then shows the
 * photo at current with Glide, optionally blurred. Each arrow click moves current one step and
 * calls showCurrent again. That call reloads the photo, sets arrow visibility and rebuilds the
 * dots from scratch. Back pops the activity's fragment back stack.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentShowImageBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Full-size photo viewer. Arguments: either "image" (one URL) or "images" (UserImage list, with
 * optional "pos"); "makeBlurImageManually" blurs a hazy picture on the device. Left and right step
 * through the photos; back returns to the profile.
 */
class ShowImageFragment : Fragment() {
    private var _binding: FragmentShowImageBinding? = null
    private val binding get() = _binding!!
    /**
     * In the single-image case the list is never empty after onViewCreated, since a missing
     * "image" key adds an empty string rather than nothing.
     */
    private val urls = ArrayList<String>()
    private var current = 0
    /**
     * Read once from the arguments and applied to every photo in the list, not only the first.
     */
    private var blur = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShowImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // "images" wins when both keys are present. "pos" is read either way, and with a single
        // image only 0 points at a photo.
        if (args.containsKey("images")) {
            val images: ArrayList<UserImage> = args.getParcelableArrayList("images") ?: ArrayList()
            for (image in images) urls.add(image.url ?: "")
        } else {
            urls.add(args.getString("image", ""))
        }
        current = args.getInt("pos", 0)
        blur = args.getBoolean("makeBlurImageManually", false)

        binding.idBackk.setSafeClickListener {
            // Uses the activity's fragment manager rather than parentFragmentManager, so the top
            // entry of the activity's back stack is popped.
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.imgLeft.setSafeClickListener {
            if (current > 0) {
                current--
                showCurrent()
            }
        }
        binding.imgRight.setSafeClickListener {
            if (current < urls.size - 1) {
                current++
                showCurrent()
            }
        }
        showCurrent()
    }

    private fun showCurrent() {
        if (urls.isEmpty()) return
        val request = Glide.with(this).load(Utils().getOriginalURL(urls[current], requireActivity()))
        // BlurTransformation(25, 3) from glide-transformations blurs with radius 25 after
        // downsampling by 3; the transform has to be set before into starts the load.
        if (blur) request.transform(BlurTransformation(25, 3)).into(binding.photoView)
        else request.into(binding.photoView)
        binding.imgLeft.visibility = if (current > 0) View.VISIBLE else View.INVISIBLE
        binding.imgRight.visibility = if (current < urls.size - 1) View.VISIBLE else View.INVISIBLE
        binding.layoutDots.removeAllViews()
        // Example: with four photos and current 1 there are four dots, the second using the
        // selected drawable.
        if (urls.size < 2) return
        for (i in urls.indices) {
            val dot = ImageView(context)
            dot.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    if (i == current) R.drawable.white_selected_final else R.drawable.white_dot_final
                )
            )
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1)
            params.setMargins(4, 0, 4, 0)
            binding.layoutDots.addView(dot, params)
        }
    }
}
