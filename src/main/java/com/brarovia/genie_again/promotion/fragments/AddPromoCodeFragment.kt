/*
 * Lets the user enter a promo code and checks it with the server. On continue, a blank field only
 * shows a toast. Otherwise the code goes to Server with the stored USER_ID and the "x-auth" token,
 * and the progress dialog stays up and the button stays disabled until a callback arrives. If
 * is_valid is true, a non-cancelable dialog shows the server message, and either choice replaces
 * id_frame_auth with FragmentPromotions. Any other result clears the field, shows the server
 * message in an alert and re-enables the button. The toolbar stays hidden while this screen is
 * shown, and the close button goes back to MainTabFragment and shows the toolbar again.
 */
package com.brarovia.genie_again.promotion.fragments

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentAddPromoCodeBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener

import org.json.JSONArray
import org.json.JSONObject

class AddPromoCodeFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity works here because onCreate runs after attachment. onViewCreated hides
        // the toolbar again.
        hideToolbar()
    }


    private var _binding: FragmentAddPromoCodeBinding? = null
    /**
     * Usable only between onCreateView and the view's destruction; at any other time `!!` throws.
     */
    private val binding get() = _binding!!
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddPromoCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()
        val prefManager = PrefManager.getInstance(context)
        binding.close.setSafeClickListener {
            Utils.hideKeyboard(requireActivity())
            // Hides the keyboard before the swap. commit is asynchronous, so the header and
            // toolbar changes below run before the replacement takes effect.
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations( android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.id_frame_auth, MainTabFragment())
                .commit()
            binding.header.visibility = View.GONE
            showToolbar()
        }

        binding.btnContinue.setSafeClickListener {
            // isNullOrBlank also rejects whitespace-only input such as "   ", and no request is
            // sent.
            if (binding.promoCode.text.isNullOrBlank()) {
                CustomToast(context, "Please enter promo code...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }
            val json = JSONObject()
            json.put("promoCode", binding.promoCode.text.toString())
            json.put("userID", prefManager.getPreference("USER_ID", ""))
            ProgressDialogUtils.showDialog(requireActivity())
            // Keeps the button disabled while the request is pending, which blocks duplicate
            // submissions. onError, the invalid-code branch and the dialog's onCancelled turn it
            // back on. The JSONArray callback and the dialog's onClick do not.
            binding.btnContinue.isEnabled=false
            var server = Server("https://prod.example/v1/promoCode/validate",

                object : OnResponseEventListner {
                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(activity!!)
                        // A missing is_valid field counts as invalid.
                        if (jsonObject.has("is_valid") && jsonObject.getBoolean("is_valid")) {
                            // Both dialog outcomes open FragmentPromotions, but only onCancelled
                            // re-enables the button.
                            var d =  AlertDialogWithWhiteBackground(object : KismetRequestAdapter.ConfirmationClickListener{
                                override fun onClick(revealed: Boolean) {

                                    activity!!.supportFragmentManager.beginTransaction()
                                        .replace(R.id.id_frame_auth, FragmentPromotions())
                                        .commit()
                                }

                                override fun onCancelled() {
                                    activity!!.supportFragmentManager.beginTransaction()
                                        .replace(R.id.id_frame_auth, FragmentPromotions())
                                        .commit()
                                    binding.btnContinue.setEnabled(true)
                                }

                            })
                            // The dialog reads the server text from the "message" argument.
                            // getString throws JSONException if the response has no message.
                            var bundle = Bundle()
                            bundle.putString("message",jsonObject.getString("message"))
                            d.setArguments(bundle)
                            // Non-cancelable, so the dialog closes only through its own callbacks.
                            d.setCancelable(false)
                            d.show(activity!!.supportFragmentManager, "")

                        }else{
                            // Clears the rejected code so the user can type a new one.
                            binding.promoCode.setText("")
                            MainActivity.showAlert(activity!!.supportFragmentManager, jsonObject.getString("message"))
                            binding.btnContinue.setEnabled(true)

                        }

                        }

                    // An array response only closes the progress dialog, and the button stays
                    // disabled.
                    override fun onResponse(jsonArray: JSONArray) {
                        ProgressDialogUtils.dismissDialog(activity!!)
                    }

                    // errorString is not shown. The user sees only a generic toast.
                    override fun onError(errorString: String) {
                        binding.btnContinue.setEnabled(true)
                        ProgressDialogUtils.dismissDialog(activity!!)
                        CustomToast(
                            activity!!,
                            "Something went wrong, Please try again later...",
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }, context)
            // The token is read when the request is made and passed to callAPI with the "Bearer "
            // prefix, along with the JSON body.
            var token = prefManager.getPreference("x-auth", "")
            server.callAPI("Bearer $token", json)

        }

    }

    /**
     * Finds the toolbar through the host activity, so the activity layout must contain
     * R.id.toolbar.
     */
    private fun hideToolbar() {
        requireActivity().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).visibility =
            View.GONE
    }

    private fun showToolbar() {
        requireActivity().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).visibility =
            View.VISIBLE
    }
}
