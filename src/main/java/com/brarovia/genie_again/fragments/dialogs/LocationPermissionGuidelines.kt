/*
 * Explains location use before the system prompt, picking one of two layouts by SDK level and
 * wiring the same five text views in both through bindViews. Continue dismisses the dialog and
 * then tells the optional listener onClick(true). The four link views open web pages in whatever
 * app handles ACTION_VIEW. No binding is kept, so nothing needs clearing when the view is
 * destroyed.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.LocationPermissionGuidelinesBinding
import admin.com.genie_dating_app.databinding.LocationPermissionGuidelinesLowerVersionsBinding
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.setSafeClickListener

/**
 * Explains why location is needed before the system prompt. Android 10+ gets the layout that
 * also covers "allow all the time". Continue reports onClick.
 */
class LocationPermissionGuidelines : DialogFragment {

    /**
     * Null when built with the no-argument constructor, in which case Continue only dismisses.
     */
    private var clickListener: KismetRequestAdapter.ConfirmationClickListener? = null

    /**
     * The framework recreates fragments through a no-argument constructor, and a copy built that
     * way has no listener.
     */
    constructor()

    constructor(mClickListener: KismetRequestAdapter.ConfirmationClickListener?) : this() {
        this.clickListener = mClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Android 10 (Q) and up get the layout that also covers background location, and older
        // versions get the lower-versions layout; both bindings expose the same five view names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val binding = LocationPermissionGuidelinesBinding.inflate(inflater, container, false)
            bindViews(binding.tvContinue, binding.terms, binding.mTerms, binding.privacyPolicy, binding.casePolicy)
            return binding.root
        }
        val binding = LocationPermissionGuidelinesLowerVersionsBinding.inflate(inflater, container, false)
        bindViews(binding.tvContinue, binding.terms, binding.mTerms, binding.privacyPolicy, binding.casePolicy)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun bindViews(
        tvContinue: TextView,
        terms: TextView,
        mTerms: TextView,
        privacyPolicy: TextView,
        casePolicy: TextView
    ) {
        tvContinue.setSafeClickListener {
            dismiss()
            clickListener?.onClick(true)
        }
        terms.setSafeClickListener { openPage("https://www.dating-app.example/terms-and-conditions.php") }
        mTerms.setSafeClickListener { openPage("https://www.dating-app.example/terms-and-conditions.php") }
        privacyPolicy.setSafeClickListener { openPage("https://www.dating-app.example/privacy-policy.php") }
        casePolicy.setSafeClickListener { openPage("https://www.dating-app.example/privacy-policy.php") }
    }

    /**
     * Opens the link in whichever app handles ACTION_VIEW for it, and the dialog stays open behind
     * it.
     */
    private fun openPage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
