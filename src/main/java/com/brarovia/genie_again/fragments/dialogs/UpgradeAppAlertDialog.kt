/*
 * Shows either an upgrade prompt or a "what's new" list, chosen entirely by the fragment
 * arguments, so arguments must be set before it is shown. The is_whats_new flag picks which
 * headings and body to show, and whats_new supplies a JSON array of strings for the list. Two more
 * keys change the layout: message sets the body text, and title only swaps in the "upgrade later"
 * and dismiss controls. The okay button opens the store listing and reports onClick(true), while
 * the other two exits report onCancelled.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.UpgradeAppAlertBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarovia.genie_again.adapter.AdapterWhatsNewInVersion
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray

/**
 * Each callback is skipped when clickListener is null, so the dialog also works without a caller.
 */
class UpgradeAppAlertDialog(val clickListener: KismetRequestAdapter.ConfirmationClickListener?) : DialogFragment() {

    private var _binding: UpgradeAppAlertBinding? = null
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        val width = activity!!.resources.displayMetrics.widthPixels
        val height = activity!!.resources.displayMetrics.heightPixels
        val percentWidth = (width * 0.93).toInt()
        dialog?.window?.setLayout(percentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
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
        // Inflate the layout for this fragment
        _binding = UpgradeAppAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A missing key counts as false.
        val isWhatsNew = if(arguments!!.containsKey("is_whats_new")) arguments!!.getBoolean("is_whats_new")else false

        if (isWhatsNew) {
            binding.llHeading.visibility = View.GONE
            binding.llHeading2.visibility = View.VISIBLE
            binding.messageTextView.visibility = View.GONE
            binding.llWhatsNew.visibility = View.VISIBLE
            val whatsNew = arguments!!.getString("whats_new")
            // The whats_new argument must be a JSON array string. Each element is read with
            // getString, so ["Bug fixes","New chat"] becomes two rows in the list.
            val jsonArray = JSONArray(whatsNew)
            val arrayList = ArrayList<String>()
            for (i in 0 until jsonArray.length()) {
                arrayList.add(jsonArray.getString(i))
            }
            val adapterWhatsNewInVersion = AdapterWhatsNewInVersion(arrayList)
            binding.recyclerviewWhatNew.layoutManager = LinearLayoutManager(activity)
            binding.recyclerviewWhatNew.adapter = adapterWhatsNewInVersion
        }
        else {
            binding.llHeading.visibility = View.VISIBLE
            binding.llHeading2.visibility = View.GONE
            binding.messageTextView.visibility = View.VISIBLE
            binding.llWhatsNew.visibility = View.GONE
        }
        val message = arguments!!.getString("message","")
        // The message text is only replaced when the key is present, so otherwise the layout's own
        // text stays.
        if (arguments!!.containsKey("message")) binding.messageTextView.text = message
        // This runs after the is_whats_new branch, so the mere presence of a title hides both
        // headings whichever branch ran. The title value itself is not read here.
        if (arguments!!.containsKey("title")) {
            binding.tvUpgradeLater.visibility = View.VISIBLE
            binding.llHeading.visibility = View.GONE
            binding.llHeading2.visibility = View.GONE
            binding.dismiss.visibility = View.VISIBLE
        }
        binding.tvUpgradeLater.setSafeClickListener {
        dismiss()
        clickListener?.onCancelled()
        }
        binding.tvOkay.setSafeClickListener(){
            // If no app can handle the view intent, the exception is swallowed and the dialog
            // still closes and reports onClick(true).
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=admin.com.genie_dating_app")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
            }
            dismiss()
            clickListener?.onClick(true)
        }
        binding.dismiss.setSafeClickListener {
            dismiss()
            clickListener?.onCancelled()
        }
    }
}
