/*
 * Puts a WebView supplied by the caller into the dialog's parent layout so that it fills the whole
 * layout. Tapping that layout hides a frame on the hosting activity, which must be MainActivity.
 * The WebView is detached in onDestroyView, so the same instance can later be attached to another
 * parent.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.WebviewAlertDialogBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.activities.MainActivity

class WebViewAlertDialog(
    val mWebView: WebView? = null
) : DialogFragment() {
    private var _binding: WebviewAlertDialogBinding? = null
    private val binding get()=_binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy rebuilt after rotation or process restore has no caller to report to, so it closes.
        if (savedInstanceState != null) dismiss()
    }
    override fun onDestroyView() {
        // A view can have only one parent, and the WebView must be removed while the binding still
        // exists. Otherwise a later addView of this WebView elsewhere would throw.
        _binding?.parentLl?.removeView(mWebView)
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = WebviewAlertDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the hosting activity is not MainActivity.
        binding.parentLl.setOnClickListener {
            (activity as MainActivity)._binding!!.frameWebviewDialog.visibility = View.GONE
        }
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
       binding.parentLl.addView(mWebView,layoutParams)
    }
}
