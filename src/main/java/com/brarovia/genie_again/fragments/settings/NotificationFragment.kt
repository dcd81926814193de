/*
 * Shows and saves the user's notification switches. When the view is created, it sets up the host
 * activity's shared toolbar, loads each switch from PrefManager through setData, and, if
 * notifications are off at system level, offers a shortcut to the app's notification settings.
 * Tapping the toolbar's Done text disables it, builds a JSON body from the switches and posts it
 * through Server, with this fragment as the listener. onResponse and onError then re-enable Done
 * and dismiss the progress dialog. Depending on status_code, a reply shows a credits prompt, a
 * dialog that reloads the switches, or a toast followed by a swap to MainTabFragment.
 */
package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentNotificationBinding
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject

class NotificationFragment : Fragment(), OnResponseEventListner {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: FragmentNotificationBinding? = null
    /**
     * Assigned in onViewCreated, before setData or any Done click reads it.
     */
    private lateinit var prefManager: PrefManager

    // Non-null accessor for the view binding set in onCreateView.
    private val binding get() = _binding!!

    /**
     * Array replies are ignored; the saveSettings call here is handled as a single object.
     */
    override fun onResponse(jsonArray: JSONArray) {

    }

    /**
     * Handles the saveSettings reply. Done is re-enabled and the progress dialog dismissed first,
     * so the user can try again whichever branch follows.
     */
    override fun onResponse(jsonObject: JSONObject) {
        val requireActivity = requireActivity()
        requireActivity.findViewById<Toolbar>(R.id.toolbar)
            .findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
        ProgressDialogUtils.dismissDialog(requireActivity)
        // status_code 5 routes to the not-enough-credits prompt and saves nothing. Every other
        // reply passes its "user" object to saveUserDataInSharedPref first; getJSONObject throws
        // if "user" is absent.
        if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
            val mainActivity = activity as MainActivity?
            mainActivity!!.showNotEnoughCredits()
            requireActivity().findViewById<Toolbar>(R.id.toolbar)
                .findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
        } else {
            (requireActivity() as MainActivity).saveUserDataInSharedPref(
                jsonObject.getJSONObject(
                    "user"
                ), true
            )
            // org.json's getString turns a numeric 0 into "0", so this matches whether the server
            // sends the code as a number or as text.
            if (jsonObject.has("status_code") && jsonObject.getString("status_code") == "0") {
                val msg = jsonObject.getString("message")
                // Prefers read_receipts_allowed_time, falls back to
                // user_online_status_allowed_time, and stays empty if the reply has neither.
                var rrtime = ""
                if (jsonObject.has("read_receipts_allowed_time")) rrtime =
                    jsonObject.getString("read_receipts_allowed_time") else if (jsonObject.has(
                        "user_online_status_allowed_time"
                    )
                ) rrtime = jsonObject.getString("user_online_status_allowed_time")
                val time =
                    Utils.convertServerTimeInLocalTime(rrtime)
                // Both buttons call setData, so after the dialog closes the switches show whatever
                // is now stored in preferences rather than what the user toggled.
                val alertDialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onCancelled() {
                        setData()
                    }

                    override fun onClick(revealed: Boolean) {
                        setData()
                    }
                })
                // BasicAlertDialog reads these keys. The message joins the server text and the
                // local time with one space, e.g. "Allowed after" and "10:30" give "Allowed after
                // 10:30".
                val b = Bundle()
                b.putString("show_image", "true")
                b.putString("message", "$msg $time")
                alertDialog.arguments = b
                // Not cancelable, so the dialog only closes through a button and setData always
                // runs.
                alertDialog.isCancelable = false
                alertDialog.show(
                    requireActivity.supportFragmentManager,
                    ""
                )
                requireActivity().findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.id_tv_done1)
                    .isEnabled = true
            } else {
                // Any other status counts as a plain success.
                CustomToast(context, "Settings Updated Successfully...", Toast.LENGTH_LONG).show()
                // Runs 10 ms later with safe calls because the replace below may detach this
                // fragment first, leaving activity null.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.findViewById<Toolbar>(R.id.toolbar)
                        ?.findViewById<TextView>(R.id.id_tv_done1)?.setEnabled(true)
                }, 10)
                // Swaps the id_frame_auth container to MainTabFragment with fresh set to false.
                val nextFrag =
                    MainTabFragment()
                val bundle = Bundle()
                bundle.putBoolean("fresh", false)
                nextFrag.setArguments(bundle)
                (requireActivity as MainActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, nextFrag).commit()
            }
        }
    }

    /**
     * On a failed call, Done is unlocked, the progress dialog closed, and the error text shown as
     * a toast.
     */
    override fun onError(errorString: String) {
        val requireActivity = requireActivity()
        requireActivity.findViewById<Toolbar>(R.id.toolbar)
            .findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
        ProgressDialogUtils.dismissDialog(requireActivity)
        CustomToast(context, errorString, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after destruction.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * prefManager must be set before setData reads it. The checked-change listener is attached
     * after setData, so the first load does not trigger it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        val requireActivity = requireActivity()
        setToolbar(requireActivity as MainActivity)
        setData()
        // Only when notifications are blocked for the whole app does the alert appear; its
        // Settings button opens the system page for this app.
        if (!NotificationManagerCompat.from(
                requireContext()
            ).areNotificationsEnabled()
        ) {
            val manager = requireActivity.supportFragmentManager
            MainActivity.showBasicAlert(
                "",
                "Please turn 'ON' your notification settings. You can then choose individually which notification you want from here.",
                "Settings",
                "",
                manager,
                object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onClick(revealed: Boolean) {
                        // Sets both the app_package/app_uid extras and the EXTRA_APP_PACKAGE key,
                        // so the settings screen can find the app across platform versions.
                        val intent = Intent()
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("app_package", requireActivity().packageName)
                        intent.putExtra("app_uid", requireActivity().applicationInfo.uid)
                        intent.putExtra(
                            "android.provider.extra.APP_PACKAGE",
                            requireActivity().packageName
                        )
                        startActivity(intent)
                    }

                    override fun onCancelled() {
                    }
                })
        }
        // Turning Message off also unchecks Show Text and hides its row, so chat_text is then sent
        // as false.
        binding.message.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.llShowText.visibility = View.VISIBLE
            } else {
                binding.showText.isChecked = false
                binding.llShowText.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the shared toolbar's settings icon when this screen stops.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).findViewById<Toolbar>(R.id.toolbar)
            .findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
    }

    /**
     * Makes the toolbar visible and sets the bell drawable on the settings icon, but the icon
     * itself ends up hidden.
     */
    override fun onResume() {
        super.onResume()
        val requireActivity = requireActivity()
        val toolbar = requireActivity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.settings_icon)
            .setImageDrawable(requireActivity.resources.getDrawable(R.drawable.ic_notification_bell))
        requireActivity.findViewById<Toolbar>(R.id.toolbar)
            .findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
    }

    /**
     * The toolbar belongs to MainActivity and is shared by many screens, so each element this
     * screen does not use is hidden explicitly and only the title and Done are shown.
     */
    private fun setToolbar(requireActivity: MainActivity) {
        val toolbar = requireActivity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(R.id.toolbarTitle).setTextColor(
            requireActivity().resources.getColor(R.color.appcolor)
        )
        toolbar.findViewById<TextView>(R.id.toolbarTitle).text = "Notifications"
        toolbar.findViewById<ImageView>(R.id.settings_icon)
            .setImageDrawable(requireActivity.resources.getDrawable(R.drawable.ic_notification_bell))
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.advanced_settings).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.real_life_settings).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.genie_info).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).text = "Done"
        toolbar.findViewById<TextView>(R.id.id_tv_done1)
            .setTextColor(requireActivity().resources.getColor(R.color.rich_black))
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        // The chat menu is hidden, so any animation still running on it is cancelled.
        val animation = toolbar.findViewById<ImageView>(R.id.chat_menu).animation
        if (animation != null) animation.cancel()
        // Done is disabled at once to block repeat submits; only onResponse or onError enables it
        // again.
        toolbar.findViewById<View>(R.id.id_tv_done1).setSafeClickListener {
            toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled = false
            val jsonObject = JSONObject()
            jsonObject.put("id", prefManager.getPreference("USER_ID"))
            jsonObject.put("showme", prefManager.getPreference("gender_pref", "All"))
            // id and showme are added before this check. If the view is gone, nothing is sent.
            if (_binding == null) return@setSafeClickListener
            // Each switch maps to a boolean key. matches becomes kismet_request_accept, message
            // becomes chat_notify and showText becomes chat_text, the same keys setData reads from
            // preferences.
            if (binding.autoRenewFailed.isChecked)
                jsonObject.put("auto_renew_push", true)
            else jsonObject.put("auto_renew_push", false)
            if (binding.onlineStatus.isChecked)
                jsonObject.put("user_online_status", true)
            else jsonObject.put("user_online_status", false)
            if (binding.proximity.isChecked) jsonObject.put(
                "proximity_request",
                true
            ) else jsonObject.put(
                "proximity_request",
                false
            )
            if (binding.kismetRequests.isChecked) jsonObject.put(
                "kismet_request",
                true
            ) else jsonObject.put(
                "kismet_request",
                false
            )
            if (binding.matches.isChecked) jsonObject.put(
                "kismet_request_accept",
                true
            ) else jsonObject.put(
                "kismet_request_accept",
                false
            )
            if (binding.message.isChecked) jsonObject.put(
                "chat_notify",
                true
            ) else jsonObject.put(
                "chat_notify",
                false
            )
            if (binding.readReceipt.isChecked) jsonObject.put(
                "read_receipts",
                true
            ) else jsonObject.put(
                "read_receipts",
                false
            )
            if (binding.showText.isChecked) jsonObject.put(
                "chat_text",
                true
            ) else jsonObject.put(
                "chat_text",
                false
            )
            // Shown before the request; onResponse or onError dismisses it.
            ProgressDialogUtils.showDialog(requireActivity)
            // The stored x-auth token is sent as a Bearer authorization value.
            val x_auth = "Bearer " + prefManager.getPreference("x-auth")
            // Passing this fragment as the listener routes the reply into onResponse or onError
            // above.
            val server =
                Server("https://api.dating-service.example/v1/users/saveSettings", this@NotificationFragment, context)
            server.callAPI(x_auth, jsonObject)
        }
    }

    /**
     * Each preference is stored as a string and defaults to "true", so a missing key shows the
     * switch on. toBoolean is true only for "true" in any case, so "TRUE" turns a switch on and
     * "1" turns it off.
     */
    fun setData() {
        if (prefManager!!.getPreference("proximity_request", "true")!!
                .toBoolean()
        ) binding!!.proximity.isChecked =
            true else binding!!.proximity.isChecked = false
        if (prefManager!!.getPreference("kismet_request", "true")!!
                .toBoolean()
        ) binding!!.kismetRequests.isChecked =
            true else binding!!.kismetRequests.isChecked = false
        if (prefManager!!.getPreference("kismet_request_accept", "true")!!
                .toBoolean()
        ) binding!!.matches.isChecked =
            true else binding!!.matches.isChecked = false
        // chat_notify also sets the Show Text row's visibility directly, because on the first call
        // the Message listener is not attached yet.
        if (prefManager!!.getPreference("chat_notify", "true")!!
                .toBoolean()
        ) {
            binding!!.message.isChecked = true
            binding!!.llShowText.visibility = View.VISIBLE
        } else {
            binding!!.message.isChecked = false
            binding!!.llShowText.visibility = View.GONE
        }
        if (prefManager!!.getPreference("read_receipts", "true")!!
                .toBoolean()
        ) binding!!.readReceipt.isChecked =
            true else binding!!.readReceipt.isChecked = false
        if (prefManager!!.getPreference("chat_text", "true")!!
                .toBoolean()
        ) binding!!.showText.isChecked =
            true else binding!!.showText.isChecked = false
        if (prefManager!!.getPreference("auto_renew_push", "true")!!
                .toBoolean()
        ) binding!!.autoRenewFailed.isChecked =
            true else binding!!.autoRenewFailed.isChecked = false
        // Online status is the last switch loaded and is set through setChecked, with the same
        // "true" default.
        if (prefManager.getPreference("user_online_status", "true")!!
                .toBoolean()
        ) binding!!.onlineStatus.setChecked(
            true
        ) else binding!!.onlineStatus.setChecked(false)
    }
}
