/*
 * Shows a dialog telling the user their image was rejected, and builds it entirely from fragment
 * arguments: message texts, an optional heading with a tappable email, the image, and which
 * controls are visible. The visibility checks in onViewCreated run in sequence, so later checks
 * can override earlier ones. These later checks are dummy_txt blankness, can_check_manually and
 * warn. The manual-verify button calls requestVerify, which posts the user ID through Server; its
 * listener writes response fields to PrefManager and then removes the dialog. Every dismissal
 * resets VerifyYourselfFragment.alreadyShowingPopup to false.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.SelfieRejectedBinding
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.others.GenieGuideLinesFragment
import com.brarovia.genie_again.fragments.signup.VerifyYourselfFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class SelfieRejectedDialog : DialogFragment() {

    private var _binding: SelfieRejectedBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; the manual-verify click and requestVerify read it, so both depend
     * on that call having run.
     */
    private lateinit var prefManager: PrefManager

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the window background transparent; dialog!! throws if the fragment is not being
        // shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = SelfieRejectedBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss() calls from the close icon and the
        // guidelines link.
        VerifyYourselfFragment.alreadyShowingPopup = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context!!)
        // Bundle.getString with a default returns that default when the key is absent or holds
        // null, so these values are null only when arguments is null.
        val errorMsg = arguments?.getString("error_msg","Error")
        val url = arguments?.getString("url", "Error")
        binding.errorMsg.text = errorMsg
        val dummy = arguments?.getString("dummy_txt","")
        binding.dummyTxt.text = dummy
        // Handle heading2 and email link
        val email = arguments?.getString("email", "") ?: ""
        val heading2 = arguments?.getString("heading2", "") ?: ""

        if (heading2.isNotBlank()) {
            if (email.isNotBlank()) {
                // Create clickable link
                val htmlText = heading2.replace(email, "<u>$email</u>") // underline the email as a visual link
                binding.headingTxt3.text = Html.fromHtml(htmlText)

                // Set onClick to open mail app
                binding.headingTxt3.setSafeClickListener {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Genie")
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello, this is from Genie")
                    emailIntent.type = "text/html"
                    // Restricts the send intent to one mail app package before wrapping it in a
                    // chooser.
                    emailIntent.setPackage("com.google.android.gm")

                    startActivity(Intent.createChooser(emailIntent, "Send mail"))
                }
            } else {
                binding.headingTxt3.text = heading2
            }
            binding.headingTxt3.visibility = View.VISIBLE
        } else {
            binding.headingTxt3.visibility = View.GONE
        }


        // A missing manual_status defaults to "view" and enters this block; any other status skips
        // it and leaves the layout's own visibilities.
        if(arguments?.getString("manual_status","view") == "view") {
            binding.requestTxt.visibility =View.GONE
            // The mere presence of "type", whatever its value, replaces the argument texts with
            // fixed manual-verification wording and hides the bottom layout.
            if(arguments!!.containsKey("type")) {
                binding.requestTxt.visibility = View.GONE
                binding.errorMsg.visibility = View.VISIBLE
                binding.dummyTxt.visibility = View.VISIBLE
                binding.bottomLayy.visibility = View.GONE
                binding.errorMsg.text = "Your image has been sent for manual verification"
                binding.dummyTxt.text="If verified your profile will changed automatically to the new image. This can take upto 24 hours.\n\nIn the meantime, your profile will be reverted to the profile image you had before. However, you can upload/change to another image which can be automatically verified."
            }else {
                binding.requestTxt.visibility = View.GONE
                binding.errorMsg.visibility = View.VISIBLE
                binding.dummyTxt.visibility = View.VISIBLE
                binding.bottomLayy.visibility = View.VISIBLE
            }
        }
        // Tests the dummy_txt argument rather than the text set above, so a blank argument hides
        // dummyTxt even after the "type" branch filled it.
        if(dummy!!.isBlank()){
            binding.dummyTxt.visibility = View.GONE
        } else if(dummy.isNotEmpty()){
            binding.dummyTxt.visibility = View.VISIBLE
        }
        // Only an explicit false hides the bottom layout; an absent key or true keeps the earlier
        // visibility.
        if(arguments!!.containsKey("can_check_manually")){
            if(!arguments!!.getBoolean("can_check_manually",true)){
                binding.bottomLayy.visibility = View.GONE
            }
        }
        // Any "warn" value, even false, hides the cross.
        if(arguments!!.containsKey("warn")){
            binding.cross.visibility = View.GONE
        }
        // When a local path is given, it is shown with both Glide caches bypassed, while the
        // remote image is only preloaded into the disk cache; url!! needs arguments to be present.
        if(arguments!!.containsKey("local_file_url") && arguments!!.getString("local_file_url")!=null) {
            Glide.with(context!!).load(File(arguments!!.getString("local_file_url")!!)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.imageView)
            val utils = Utils()
            Glide.with(context!!).load(utils.getOriginalURL(url!!,context!!)).diskCacheStrategy(DiskCacheStrategy.ALL).preload()
        } else {
            val utils = Utils()
            Glide.with(context!!).load(utils.getOriginalURL(url!!,context!!)).diskCacheStrategy(
                DiskCacheStrategy.ALL).into(binding.imageView)
        }


        binding.closeIcon.setSafeClickListener {
            dismiss()
        }

        binding.textGenieGuidelines.setSafeClickListener {
            // Disabled before dismissing so repeated taps do not stack more guideline fragments.
            binding.textGenieGuidelines.isEnabled = false
            dismiss()
            val fragment = GenieGuideLinesFragment()
            val bundle = Bundle()
            // Forwards manual_status, defaulting to "view", and the image URL; the fragment is
            // added over R.id.mainLayoutHome in the host activity.
            bundle.putString("manual_status",arguments?.getString("manual_status", "view"))
            bundle.putString("image",url)
            fragment.arguments = bundle
            activity!!.supportFragmentManager.beginTransaction()
                .add(R.id.mainLayoutHome, fragment).commit()
        }


        // The button shows only when "manualVerify" is present and true.
        if (arguments!!.containsKey("manualVerify") && arguments!!.getBoolean("manualVerify") ) {
            binding.manualVerifyBtnSelfie.visibility = View.VISIBLE
        }else
        {
            binding.manualVerifyBtnSelfie.visibility = View.GONE
        }

        binding.manualVerifyBtnSelfie.setSafeClickListener {
            binding.manualVerifyBtnSelfie.isEnabled = false
            // The cast fails if USER_ID was stored as a non-String value.
            val user_id = prefManager.getPreference("USER_ID") as String?
            VerifyYourselfFragment.currentStatus = "2"
            requestVerify(user_id, "")
        }
    }

    /**
     * Saves a non-blank "image" argument as MANUAL_IMAGE, shows a progress dialog, and posts
     * {"userID", "type"}; every callback re-enables the button and dismisses the progress dialog
     * first.
     */
    private fun requestVerify(user_id: String?, type: String) {
        arguments?.let { bundle ->
            val img = bundle.getString("image", "")
            if (img != null) {
                if (img.isNotBlank()) {
                    prefManager.savePreference("MANUAL_IMAGE", img)
                }
            }
        }


        ProgressDialogUtils.showDialog(context)
        val jsonObject = JSONObject()
        jsonObject.put("userID", user_id)
        jsonObject.put("type", type)

        // Callbacks use binding and activity!!, so they assume the view and activity still exist
        // when the response arrives.
        val listner: OnResponseEventListner = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                binding.manualVerifyBtnSelfie.isEnabled = true
                ProgressDialogUtils.dismissDialog(context)
                // Type "E" shows the plain reverted-image alert; any other type shows text
                // containing HTML paragraph tags.
                if (type == "E") {
                    MainActivity.showAlert(
                        activity!!.supportFragmentManager,
                        " Your image is sent for manual verification. If accepted then your image will be automatically changed to new. Until then your profile is reverted to previous image\n"
                    )
                } else {
                    MainActivity.showAlert(
                        activity!!.supportFragmentManager,
                        "Your image has been sent for manual verification. It can take upto 24 hours.<p></p>" +
                                "<p></p>" +
                                "However, we suggest it is best to try with a different combination of profile and selfie image to avoid wait"
                    )
                }

                (activity as MainActivity).saveUserDataInSharedPref(jsonObject, true)
                prefManager.savePreference("REJECTED_IMAGE_URL", "")
                prefManager.savePreference("REQUEST_TESTING_DONE", true)
                // getJSONObject and getString throw JSONException if data, HIT or HITId is
                // missing; by then the user data and the two preferences above are already saved.
                val data = jsonObject.getJSONObject("data")
                val hit = data.getJSONObject("HIT")
                prefManager.savePreference("MTURK_HITID", hit.getString("HITId"))
                prefManager.savePreference("REQUEST_TESTING_DONE", true)
                // For type "E", the toolbar is made visible again, but only when the host is a
                // MainActivity.
                if (type == "E" && activity is MainActivity) {
                    (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)!!.visibility =
                        View.VISIBLE
                }
                // Removes this dialog through a fragment transaction, as the last step of a
                // successful response.
                activity!!.supportFragmentManager.beginTransaction().remove(this@SelfieRejectedDialog)
                    .commit()
            }

            override fun onResponse(jsonArray: JSONArray) {
                binding.manualVerifyBtnSelfie.isEnabled = true
                ProgressDialogUtils.dismissDialog(context)
                // An array response is treated like a failure: only a short toast is shown and no
                // preferences change.
                CustomToast(context, "jsonArray", Toast.LENGTH_SHORT).show()
            }

            override fun onError(errorString: String) {
                binding.manualVerifyBtnSelfie.isEnabled = true
                ProgressDialogUtils.dismissDialog(context)
                // The error text is not shown; the user sees a generic toast.
                CustomToast(context, "error", Toast.LENGTH_SHORT).show()
            }
        }

        // Server receives the endpoint, the listener and a non-null context; call sends jsonObject
        // as the request.
        Server(
            "https://prod.service.example/v1/proto/compareImages",
            listner,
            context!!
        ).call(jsonObject)
    }
}
