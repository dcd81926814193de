/*
 * Shows a web page whose address comes from the "url" argument, and hides the settings icon in
 * MainActivity's toolbar while the page is on screen. When the arguments carry a "fromSetting"
 * key, the icon is shown again on stop and the back button pops the back stack. Otherwise the back
 * button removes only this fragment. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWebViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.utils.setSafeClickListener

class WebViewFragment : Fragment() {

    private var _binding: FragmentWebViewBinding? = null

    override fun onStop() {
        super.onStop()
        // Only the settings route restores the icon; after any other route it stays hidden from
        // onResume.
        if (arguments != null && requireArguments().containsKey("fromSetting")) {
            val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
            toolbar.findViewById<ImageView>(R.id.settings_icon).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.imgBack.setSafeClickListener {

            // The settings route pops the latest back-stack entry. Any other route removes this
            // fragment in a plain transaction that leaves the back stack untouched.
            if (requireArguments().containsKey("fromSetting")) {

                requireActivity().supportFragmentManager.popBackStack()

            } else {

                requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            }
        }

        _binding!!.webview.isVerticalScrollBarEnabled = false
        _binding!!.webview.isHorizontalScrollBarEnabled = false
        // Scripts and DOM storage are on, and the wide viewport setting lets pages use their own
        // viewport width.
        _binding!!.webview.settings.javaScriptEnabled = true
        _binding!!.webview.settings.domStorageEnabled = true
        _binding!!.webview.settings.useWideViewPort = true
        // The "url" argument is required; a missing value throws here.
        _binding!!.webview.loadUrl(requireArguments().getString("url")!!)

    }
}
