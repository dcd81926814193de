/*
 * Collects the URLs of the "images" argument into urls and shows the one at index current, loaded
 * with Glide through Utils().getOriginalURL. The left and right arrows move current one step and
 * redraw, and they hide at the ends. A row of dots marks the position when there are at least two
 * images. Back dismisses when shown as a dialog; otherwise it removes this fragment from its
 * manager.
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
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.bumptech.glide.Glide

/**
 * Full-screen viewer for a list of images ("images", UserImage list) starting at "pos"; callers
 * add it straight into id_frame_auth, so back removes it again.
 */
class ShowFullImagesDialog : DialogFragment() {
    private var _binding: FragmentShowImageBinding? = null
    private val binding get() = _binding!!
    /**
     * Filled in onViewCreated; an image with a null url adds an empty string, so indices still
     * line up with the argument list.
     */
    private val urls = ArrayList<String>()
    /**
     * Index into urls; the arrows only move it within 0 to urls.size - 1.
     */
    private var current = 0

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
        val images: ArrayList<UserImage> = requireArguments().getParcelableArrayList("images") ?: ArrayList()
        for (image in images) urls.add(image.url ?: "")
        current = requireArguments().getInt("pos", 0)

        binding.idBackk.setSafeClickListener {
            // showsDialog tells the two hosting modes apart; when it is false, the fragment is
            // removed with its own transaction.
            if (showsDialog) dismiss()
            else parentFragmentManager.beginTransaction().remove(this).commit()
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
        Glide.with(this).load(Utils().getOriginalURL(urls[current], requireActivity())).into(binding.photoView)
        // Example: with three images and current 2, the left arrow shows and the right one hides;
        // INVISIBLE keeps the arrows' space so the layout does not shift.
        binding.imgLeft.visibility = if (current > 0) View.VISIBLE else View.INVISIBLE
        binding.imgRight.visibility = if (current < urls.size - 1) View.VISIBLE else View.INVISIBLE
        binding.layoutDots.removeAllViews()
        // The dots are rebuilt on each call, and a single image gets none.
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
