/*
 * Shows and edits the user's discovery, privacy and notification settings, keeping them in sync
 * with a server through PrefManager. onViewCreated wires the switches, sets up the toolbar and
 * requests the stored settings. The reply goes through MainActivity.saveSettings into preferences,
 * and settingsFunctionality then copies those preferences into the controls. The toolbar Done
 * button builds a JSON payload from the switches and preferences and posts it. onResponse uses
 * fetchingSettings to tell the fetch reply from the save reply; after a good save it restarts or
 * refreshes the advertising service and replaces this screen with MainTabFragment. Delay-duration
 * chips are rebuilt from a preference-held JSON array and share picker_charge, picker_duration and
 * delayCredit.
 */
package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentSettingsBinding
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.CustomSpinnerAdapter
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.controllers.SettingsController
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.credits.DelayDiscoveryCreditFragment
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.KismetSettingsDetailsDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONObject

class SettingsFragment : Fragment(), OnResponseEventListner {

  /**
   * Set in onCreateView and nulled in onDestroyView; settingsFunctionality checks it so a server
   * reply that arrives after the view is gone does nothing.
   */
  private var _binding: FragmentSettingsBinding? = null
  /**
   * Assigned in onAttach, so any use before attach throws. It hides Fragment.getActivity(), which
   * is why setToolbar and the Done handler call getActivity() by its full name.
   */
  private lateinit var activity: AppCompatActivity
  var check: Int = 0
  /**
   * Both are created in onViewCreated before any server call or chip build, since those paths
   * dereference prefManager with !!.
   */
  var controller: SettingsController? = null
  var prefManager: PrefManager? = null
  var settingsData: Boolean = false
  /**
   * True from getMySettingsFromServer until the next onResponse, which then treats that reply as
   * the settings fetch rather than a save.
   */
  var fetchingSettings: Boolean = false
  /**
   * Set by the Done handler; onError reads it to choose between the "not saved" and "unable to
   * fetch" alerts.
   */
  var saveSetting: Boolean = false
  /**
   * previousAgePref is loaded from KISMET_AGE_FILTER and currentAgePref is taken from the age
   * radio at Done; onResponse compares them after a save to decide whether the service must clear
   * its age restriction.
   */
  var previousAgePref = false
  var currentAgePref = false
  var showDefaultToast: Boolean = false
  var showme_credit_value: Int = 0
  var expiryTime: Long = 0
  val genderPrefArrayForMale = arrayOf("Female", "All")
  val genderPrefArrayForFemale = arrayOf("Male", "All")
  val genderPrefArrayForOthers = arrayOf("Other", "All")
  /**
   * Set true when the profile is already visible at load; it stops the visible switch from opening
   * the purchase screen when it is turned back on.
   */
  var truningKismetVisibilityOff = false
  /**
   * While true, turning a mode switch off while its auto-renew box is checked shows the alert that
   * auto-renew goes off too.
   */
  var invisibleModeChangeManual = true
  var hazyModeChangeManual = true
  var delayModeChangeManual = true
  /**
   * Parallel lists, filled in JSON array order on each chip rebuild; a chip's tag is its index
   * into both.
   */
  var picker_charge: ArrayList<String> = ArrayList()
  var picker_duration: ArrayList<String> = ArrayList()
  /**
   * Credit cost of the selected delay chip as a string. disableAllDelayValues resets it to "0",
   * and Done sends it through toInt as allmatch_delay for the female path.
   */
  var delayCredit = "0"
  /**
   * True when previousAgePref equals currentAgePref, meaning the age filter did not change.
   */
  var agePerfChanged = false

  // This property is only valid between onCreateView and onDestroyView.
  private val binding get() = _binding!!

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the fragment holds no view after destruction; any later access through
    // binding throws.
    _binding = null
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager attaches the returned root itself.
    _binding = FragmentSettingsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (activity as MainActivity).supportActionBar!!.show()
    (activity as MainActivity).sendEvents("kismet_settings_opened_android")
    (activity as MainActivity).get_binding()!!.drawerLayout.isEnabled = true
    // These must exist before getMySettingsFromServer and calculateDelayValues below, which both
    // read preferences.
    controller = SettingsController(activity)
    prefManager = PrefManager.getInstance(activity)
    // Gender is compared without case, with "male" as the default. For female users the delay
    // auto-renew row is made INVISIBLE, so it still takes up layout space.
    if (prefManager!!.getPreference("gender", "male").equals("female", true)) {
      binding.llAutorenewDelayVisibility.visibility = View.INVISIBLE
      binding.ivDelayVisibility.visibility = View.INVISIBLE
    } else {
      binding.llAutorenewDelayVisibility.visibility = View.VISIBLE
      binding.ivDelayVisibility.visibility = View.VISIBLE
      binding.tvDelayDescription.visibility = View.VISIBLE
      binding.tvDelayDescription.text =
        "People will see your profile after 'x' hours after you have left their vicinity."
    }
    // Adds BuyCreditsFragment on top of this one instead of replacing it, so this screen and its
    // unsaved switch states stay underneath on the back stack.
    binding.llCoins.setSafeClickListener {
      val confirmationFragment = BuyCreditsFragment()
      val bundle = Bundle()
      bundle.putBoolean("toolbar", true)
      confirmationFragment.arguments = bundle
      activity.supportFragmentManager.beginTransaction().addToBackStack("")
        .add(R.id.id_frame_auth, confirmationFragment)
        .commit()
    }
    binding.llGuidelines.setSafeClickListener {
      val detailsDialog = KismetSettingsDetailsDialog()
      val bundle = Bundle()
      bundle.putInt("current_pos", 1)
      detailsDialog.arguments = bundle
      detailsDialog.show(activity.supportFragmentManager, "")
    }
    // Each auto-renew label is dimmed or brightened to match its checkbox; settingsFunctionality
    // later replaces these listeners with ones that do the same.
    binding.checkboxInvisibleMode.setOnCheckedChangeListener { compoundButton, b ->
      if (b) {
        binding.tvAutorenewInvisibleMode.setTextColor(activity.resources.getColor(R.color.edit_text_color))
      } else {
        binding.tvAutorenewInvisibleMode.setTextColor(activity.resources.getColor(R.color.color_hold_drag))
      }
    }
    binding.checkboxAnonMode.setOnCheckedChangeListener { compoundButton, b ->
      if (b) {
        binding.tvAutorenewAnonMode.setTextColor(activity.resources.getColor(R.color.edit_text_color))
      } else {
        binding.tvAutorenewAnonMode.setTextColor(activity.resources.getColor(R.color.color_hold_drag))
      }
    }
    binding.checkboxDelay.setOnCheckedChangeListener { compoundButton, b ->
      if (b) {
        binding.tvAutorenewDelay.setTextColor(activity.resources.getColor(R.color.edit_text_color))
      } else {
        binding.tvAutorenewDelay.setTextColor(activity.resources.getColor(R.color.color_hold_drag))
      }
    }
    setToolbar(activity as MainActivity)
    // The fetch is asynchronous, so the controls show layout defaults until onResponse calls
    // settingsFunctionality.
    getMySettingsFromServer()
    // Captured by the non-female delay listener; it stays true for one second after an accepted
    // toggle.
    var flag = false
    if(prefManager!!.getPreference("gender","male").equals("female",true)){
      // On the female path the switch only rebuilds chips; the chosen delay is sent from
      // delayCredit when Done is pressed, with no purchase step here.
      binding.delaySettings.setOnCheckedChangeListener { buttonView, isChecked ->
        if(isChecked){
          binding.llDelayDuration.visibility=View.VISIBLE
          // The clear rebuild resets delayCredit to "0" first; calculateDelayValues then rebuilds
          // with turningOn true, so the chip matching the saved or default duration is highlighted
          // even if show_time_exist is false.
          disableAllDelayValues(binding.llDelayDuration)
          calculateDelayValues(binding.llDelayDuration,true)
        }else{
          // Turning off still leaves the chips visible, but none is highlighted and delayCredit is
          // back to "0".
          binding.llDelayDuration.visibility=View.VISIBLE
          disableAllDelayValues(binding.llDelayDuration)
        }
      }
    }else{
      binding.delaySettings.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
          binding.llDelayDuration.visibility = View.VISIBLE
          disableAllDelayValues(binding.llDelayDuration)
          calculateDelayValues(binding.llDelayDuration, true)
        } else {
          binding.llDelayDuration.visibility = View.VISIBLE
          disableAllDelayValues(binding.llDelayDuration)
        }
        // A toggle within one second of the last accepted one still rebuilds the chips but skips
        // the purchase and auto-renew logic below.
        if (!flag) {
          flag = true
          // Ignore repeated toggles for a second
          Handler(Looper.getMainLooper()).postDelayed({ flag = false }, 1000)
          if (binding.checkboxDelay != null) {
            if (isChecked) {
              binding.checkboxDelay.isEnabled = true
              // A credits_for_allmatch_delay value other than "0" marks a delay purchase still in
              // effect, so the change is free; otherwise the purchase screen replaces this
              // fragment.
              if (!prefManager!!.getPreference("credits_for_allmatch_delay", "0")
                  .equals("0")
              ) {
                CustomToast(
                  context,
                  "You are within the expiry time of this purchased setting and this change is free",
                  Toast.LENGTH_SHORT
                ).show()
              } else {
                // Warns that the connection switch will be turned on after purchase when it is
                // currently off.
                if (!binding.kismetConnection.isChecked) {
                  CustomToast(
                    context,
                    "After purchase success\nYour RealLife will be turned ON",
                    Toast.LENGTH_LONG
                  ).show()
                }
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, DelayDiscoveryCreditFragment()).
                  addToBackStack("").commit()
              }
            } else {
              // Warns only when the auto-renew box is still checked; the box is then cleared and
              // locked so auto-renew cannot stay on without the delay setting.
              if (delayModeChangeManual) {
                if (binding.checkboxDelay.isChecked) {
                  autoRenewCloseDialog()
                }
              }
              binding.checkboxDelay.isChecked = false
              binding.checkboxDelay.isEnabled = false
              if (!prefManager!!.getPreference("credits_for_allmatch_delay", "0")
                  .equals("0")
              ) {
                CustomToast(
                  context,
                  "You are within the expiry time of this purchased setting and this change is free",
                  Toast.LENGTH_SHORT
                )
                  .show()
              }
            }
          }
        }
      }
    }
    // Shows or hides the whole auto-renew section on each tap.
    binding.tvAutoRenewSettings.setSafeClickListener {
      if (binding.llAutoRenew.visibility == View.VISIBLE) {
        binding.llAutoRenew.visibility = View.GONE
      } else {
        binding.llAutoRenew.visibility = View.VISIBLE
      }
    }
    // Turning message notifications off also clears and hides the show-text option, so message
    // text cannot stay on without notifications.
    binding.message.setOnCheckedChangeListener { compoundButton, b ->
      if (b) {
        binding.llShowText.visibility = View.VISIBLE
      } else {
        binding.showText.isChecked = false
        binding.llShowText.visibility = View.GONE
      }
    }

    // Only a gender that equals "female" without case shows the invisible and anonymous rows;
    // every other value hides them.
    if (!prefManager!!.getPreference("gender", "Male").equals("female", true)) {
      binding.llInvisible.visibility = View.GONE
      binding.llAnon.visibility = View.GONE
      binding.tvAnonModeDesc.visibility = View.INVISIBLE
      binding.tvInvisibleModeDesc.visibility = View.INVISIBLE
      binding.tvDelayDescription.visibility = View.VISIBLE
      binding.tvDelayDescription.text =
        "People will see your profile after 'x' hours after you have left their vicinity."
    } else {
      binding.llInvisible.visibility = View.VISIBLE
      binding.llAnon.visibility = View.VISIBLE
    }
    // Builds the chips once before the server reply, with turningOn false, so a chip is
    // highlighted only if show_time_exist is already true in preferences.
    calculateDelayValues(binding.llDelayDuration, false)
  }

  /**
   * Rebuilds one chip per entry of the "allmatch_delay_credits" array and highlights the one whose
   * credit_value equals the selected duration when show_time_exist or turningOn is true. Each chip
   * gets a click handler that either selects it (female) or routes to the expiry message or the
   * purchase screen (others).
   */
  fun calculateDelayValues(ll_delay_options: LinearLayout, turningOn: Boolean) {
    // Views and both lists are cleared together, so a chip's tag always indexes entries from this
    // same build.
    ll_delay_options.removeAllViews()
    picker_charge.clear()
    picker_duration.clear()
    // A missing preference yields "[]" and no chips; JSONArray throws if the stored text is not a
    // JSON array.
    val delayObject = prefManager!!.getPreference("allmatch_delay_credits", "[]")
    val jsonArray = JSONArray(delayObject)
    var i = 0
    while (i < jsonArray.length()) {
      var credit: String
      // Inflated with no parent; the layout's first child is cast to TextView, so it must be one.
      var delayView =
        LayoutInflater.from(activity).inflate(R.layout.layout_textview_delay_duration, null)
      val textView = (delayView as LinearLayout).getChildAt(0) as TextView
      textView.tag = i
      // Only "Male", matched without case, takes the men's price; female and any other value take
      // the women's.
      credit = if (prefManager!!.getPreference("gender", "Male")
          .equals("Male", true)
      ) {
        jsonArray.getJSONObject(i).getString("credit_required_men")
      } else {
        jsonArray.getJSONObject(i).getString("credit_required_women")
      }
      // picker_charge and picker_duration are cleared at the start of every rebuild, so a row's
      // tag i reads entry i of this build.
      picker_charge.add(credit)
      // The selected duration is the purchased value, or default_delay_women when that is blank or
      // "0".
      var equalBtn: String =
        prefManager!!.getPreference(
          "credits_for_allmatch_delay",
          "0"
        )
      if (equalBtn.isNullOrBlank() || equalBtn.equals("0"))
        equalBtn = prefManager!!.getPreference("default_delay_women", "0")
      val durationString = jsonArray.getJSONObject(i).getString("credit_value")
      // The raw minutes string is kept for the match below, and the label goes to the chip; "90"
      // becomes "1 hr".
      val duration = convertIntoHoursAndDays(durationString)
      picker_duration.add(duration)
      textView.text = duration
      ll_delay_options.addView(delayView)

      val showTimeExist =
        prefManager!!.getPreference("show_time_exist", false)
      // Compared as raw strings. With credits_for_allmatch_delay "0", default_delay_women "120"
      // and this row's credit_value "120", this chip is highlighted when turningOn is true, and
      // delayCredit takes its price.
      if (equalBtn == durationString && (showTimeExist || turningOn)) {
        delayCredit = picker_charge[textView.tag.toString().toInt()]
        textView.setTextColor(resources.getColor(R.color.white))
        textView.background = resources.getDrawable(R.drawable.background_btn_circular_pink_filled_)
      }

      textView.setSafeClickListener {
        // Taps are refused with a message while the delay switch is off, whatever the gender.
        if (!binding.delaySettings.isChecked) {
          CustomToast(
            requireContext(),"Please turn on the delay setting to make a selection ",Toast.LENGTH_LONG
          ).show()
        } else {
          if (prefManager!!.getPreference("gender", "male")
              .equals("female", true)
          ) {

            delayCredit = picker_charge[textView.tag.toString().toInt()]
            // Every chip is reset to the disabled look before the tapped one is highlighted, so at
            // most one looks selected.
            for (view in ll_delay_options.children) {
              ((view as LinearLayout).getChildAt(0) as TextView)
                .setTextColor(requireContext().resources.getColor(R.color.grey_font))
              (view.getChildAt(0) as TextView).background =
                resources.getDrawable(R.drawable.background_btn_circular_disabled)
            }
            textView.setTextColor(requireContext().resources.getColor(R.color.white))
            textView.background =
              resources.getDrawable(R.drawable.background_btn_circular_pink_filled_)
          } else {
            if (!prefManager!!.getPreference("credits_for_allmatch_delay", "0")
                .equals("0")
            ) {
              // The stored schedule time is cut at 'T', parsed as yyyy-MM-dd and formatted back
              // the same way for the message.
              val dateCheck =
                prefManager!!.getPreference(
                  "allmatch_schedule_time",
                  ""
                )
              val dt: String = dateCheck.split("T")[0]
              val spf = SimpleDateFormat("yyyy-MM-dd")
              val dateLastPurchase = spf.parse(dt)
              val date = spf.format(dateLastPurchase)
              CustomToast(
                context,
                "You are within the expiry time of this purchased setting. You can change it after $date",
                Toast.LENGTH_SHORT
              )
                .show()
            } else {
              // Without an active purchase, a non-female tap opens the delay purchase screen
              // instead of selecting the chip.
              activity.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, DelayDiscoveryCreditFragment())
                .addToBackStack("").commit()
            }
          }
        }
      }

      i += 1
    }
  }

  /**
   * Builds the same chips and click handlers as calculateDelayValues but highlights none, leaving
   * no selection until a chip is tapped.
   */
  fun disableAllDelayValues(ll_delay_options: LinearLayout) {
    ll_delay_options.removeAllViews()
    picker_charge.clear()
    picker_duration.clear()
    // Reset so a Done press right after this sends a delay of 0 unless a chip is chosen first.
    delayCredit = "0"
    val delayObject = prefManager!!.getPreference("allmatch_delay_credits", "[]")
    val jsonArray = JSONArray(delayObject)
    var i = 0
    while (i < jsonArray.length()) {
      var credit: String
      var delayView =
        LayoutInflater.from(activity).inflate(R.layout.layout_textview_delay_duration, null)
      val textView = (delayView as LinearLayout).getChildAt(0) as TextView
      textView.tag = i
      credit = if (prefManager!!.getPreference("gender", "Male")
          .equals("Male", true)
      ) {
        jsonArray.getJSONObject(i).getString("credit_required_men")
      } else {
        jsonArray.getJSONObject(i).getString("credit_required_women")
      }
      picker_charge.add(credit)
      val durationString = jsonArray.getJSONObject(i).getString("credit_value")
      val duration = convertIntoHoursAndDays(durationString)
      picker_duration.add(duration)
      textView.text = duration
      ll_delay_options.addView(delayView)

      textView.setSafeClickListener {
        if (!binding.delaySettings.isChecked) {
          CustomToast(
            requireContext(),
            "Please turn on the delay setting to make a selection ",
            Toast.LENGTH_LONG
          ).show()
        } else {
          if (prefManager!!.getPreference("gender", "male")
              .equals("female", true)
          ) {
            delayCredit = picker_charge[textView.tag.toString().toInt()]
            for (view in ll_delay_options.children) {
              ((view as LinearLayout).getChildAt(0) as TextView)
                .setTextColor(requireContext().resources.getColor(R.color.grey_font))
              (view.getChildAt(0) as TextView).background =
                resources.getDrawable(R.drawable.background_btn_circular_disabled)
            }
            textView.setTextColor(requireContext().resources.getColor(R.color.white))
            textView.background =
              resources.getDrawable(R.drawable.background_btn_circular_pink_filled_)
          } else {
            if (!prefManager!!.getPreference("credits_for_allmatch_delay", "0")
                .equals("0")
            ) {
              val dateCheck =
                prefManager!!.getPreference(
                  "allmatch_schedule_time",
                  ""
                )
              val dt: String = dateCheck.split("T")[0]
              val spf = SimpleDateFormat("yyyy-MM-dd")
              val dateLastPurchase = spf.parse(dt)
              val date = spf.format(dateLastPurchase)
              CustomToast(
                context,
                "You are within the expiry time of this purchased setting. You can change it after $date",
                Toast.LENGTH_SHORT
              )
                .show()
            } else {
              activity.supportFragmentManager.beginTransaction()
                  .replace(R.id.id_frame_auth, DelayDiscoveryCreditFragment())
                .addToBackStack("").commit()
            }
          }
        }
      }

      // Stops after the last index, which is the same point where the loop condition would end it.
      if (i == jsonArray.length() - 1) {
        break
      }
      i += 1
    }
  }

  /**
   * Copies preferences written from the fetch reply into every control, then reattaches listeners
   * and dismisses the progress dialog. It is called from onResponse directly or after the status
   * dialog closes.
   */
  fun settingsFunctionality() {
    // The reply can arrive after onDestroyView, in which case nothing is touched.
    if (_binding == null) return
    _binding!!.checkboxInvisibleMode.isChecked =
      prefManager!!.getPreference("visibility_auto_renew", false)
    // Also records the loaded age filter in previousAgePref for the comparison after saving.
    if (prefManager!!.getPreference("KISMET_AGE_FILTER", false)) {
      previousAgePref = true
      _binding!!.btnRadioAgePref.isChecked = true
      _binding!!.btnRadioAgeDecide.isChecked = false
    } else {
      previousAgePref = false
      _binding!!.btnRadioAgePref.isChecked = false
      _binding!!.btnRadioAgeDecide.isChecked = true
    }
    _binding!!.checkboxAnonMode.isChecked =
      prefManager!!.getPreference("hazy_pic_auto_renew", false)
    _binding!!.checkboxDelay.isChecked = prefManager!!.getPreference("auto_renew", false)
    // These preferences are the strings "true" or "false"; this only ever unchecks a switch, and a
    // "true" value leaves it as it is.
    if (!prefManager!!.getPreference("proximity_request", "true")
        .toBoolean()
    )
      _binding!!.proximity.isChecked = false
    if (!prefManager!!.getPreference("kismet_request", "true")
        .toBoolean()
    )
      _binding!!.kismetRequests.isChecked = false
    if (!prefManager!!.getPreference("kismet_request_accept", "true")
        .toBoolean()
    )
      _binding!!.matches.isChecked = false
    if (!prefManager!!.getPreference("chat_notify", "true").toBoolean()) {
      _binding!!.message.isChecked = false
      _binding!!.llShowText.visibility = View.GONE
    }
    if (!prefManager!!.getPreference("read_receipts", "true")
        .toBoolean()
    )
      _binding!!.msgReadRcpt.isChecked = false
    if (!prefManager!!.getPreference("chat_text", "true").toBoolean()) {
      _binding!!.showText.isChecked = false
    }
    // The balance string is parsed as a float and shown with two decimals, so "12.5" becomes
    // "12.50".
    _binding!!.creditBlnc?.run {
      val balance = prefManager!!.getPreference<String>("wallet_balance")!!
        .toFloat()
      val f = String.format("%.2f", balance)
      text = f
    }
    // Both spinners use the same three entries; the stored SCAN_MODE or ADV_MODE index selects
    // one, with 0 ("Low") as default.
    val listScanMode = arrayListOf("Low", "Medium", "High")
    _binding!!.spinnerScanMode.adapter = CustomSpinnerAdapter(
      activity, R.layout.custom_spinner_item, listScanMode, _binding!!.spinnerScanMode
    )
    _binding!!.spinnerScanMode.setSelection(
      prefManager!!.getPreference(
        "SCAN_MODE",
        0
      )
    )
    _binding!!.spinnerAdvertiseMode.adapter = CustomSpinnerAdapter(
      activity, R.layout.custom_spinner_item, listScanMode, _binding!!.spinnerAdvertiseMode
    )
    _binding!!.spinnerAdvertiseMode.setSelection(
      prefManager!!.getPreference(
        "ADV_MODE",
        0
      )
    )
    _binding!!.autoRenewDelay.isChecked =
      prefManager!!.getPreference("auto_renew", false)
    _binding!!.autoRenewAnonymous.isChecked =
      prefManager!!.getPreference("hazy_pic_auto_renew", false)
    if (!prefManager!!.getPreference("proximity_request", "true")
        .toBoolean()
    )
      _binding!!.proximity.isChecked = false
    var autoRenewVisibilityManual = prefManager!!.getPreference("visibility_auto_renew", false)

    // Listeners are reattached before the checked state is set, so the label color follows the
    // loaded value.
    _binding!!.checkboxInvisibleMode.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        binding.tvAutorenewInvisibleMode.setTextColor(activity.resources.getColor(R.color.edit_text_color))
      } else {
        binding.tvAutorenewInvisibleMode.setTextColor(activity.resources.getColor(R.color.color_hold_drag))
      }
    }
    // An auto-renew box that is off at load is also disabled; the matching mode switch listener
    // enables it when the mode is turned on.
    if (autoRenewVisibilityManual) {
      _binding!!.checkboxInvisibleMode.isChecked = autoRenewVisibilityManual
    } else {
      _binding!!.checkboxInvisibleMode.isChecked = false
      _binding!!.checkboxInvisibleMode.isEnabled = false
    }
    _binding!!.checkboxAnonMode.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        binding.tvAutorenewAnonMode.setTextColor(activity.resources.getColor(R.color.edit_text_color))
      } else {
        binding.tvAutorenewAnonMode.setTextColor(activity.resources.getColor(R.color.color_hold_drag))
      }
    }
    var autoRenewHazy =
      prefManager!!.getPreference("hazy_pic_auto_renew", false)
    if (autoRenewHazy) {
      _binding!!.checkboxAnonMode.isChecked = autoRenewHazy
    } else {
      _binding!!.checkboxAnonMode.isChecked = false
      _binding!!.checkboxAnonMode.isEnabled = false
    }
    _binding!!.checkboxDelay.setOnCheckedChangeListener { buttonView, isChecked ->
      if (isChecked) {
        binding.tvAutorenewDelay.setTextColor(activity.resources.getColor(R.color.edit_text_color))
      } else {
        binding.tvAutorenewDelay.setTextColor(activity.resources.getColor(R.color.color_hold_drag))
      }
    }

    var autoRenewDelay = prefManager!!.getPreference("auto_renew", false)
    if (autoRenewDelay) {
      _binding!!.checkboxDelay.isChecked = autoRenewDelay
    } else {
      _binding!!.checkboxDelay.isChecked = false
      _binding!!.checkboxDelay.isEnabled = false
    }
    if (!prefManager!!.getPreference("kismet_request", "true")
        .toBoolean()
    )
      _binding!!.kismetRequests.isChecked = false
    if (!prefManager!!.getPreference("kismet_request_accept", "true")
        .toBoolean()
    )
      _binding!!.matches.isChecked = false
    if (!prefManager!!.getPreference("chat_notify", "true").toBoolean()) {
      _binding!!.message.isChecked = false
      _binding!!.llShowText.visibility = View.GONE
    }
    if (!prefManager!!.getPreference("chat_text", "true").toBoolean()) {
      _binding!!.showText.isChecked = false
    }
    // Changing delaySettings here runs the listener from onViewCreated whenever the state changes,
    // so chips are rebuilt and, for non-female users, the same free-change or purchase logic runs
    // as for a tap.
    if (!prefManager!!.getPreference("show_time_exist", false)) {
      binding.delaySettings.isChecked = false
      binding.tvDelay.isEnabled = false
    } else {
      binding.delaySettings.isChecked = true
      binding.tvDelay.isEnabled = true
      delayModeChangeManual = true
    }

    if (prefManager!!.getPreference("gender", "male").equals("female", true)) {
      binding.llDelayDuration.visibility = View.VISIBLE
    }

    // Local guard for the hazyPic listener; accepted toggles set it, and it clears one second
    // later.
    var flag = false
    _binding!!.hazyPic.setOnCheckedChangeListener { compoundButton, b ->
      if (!flag) {
        flag = true
        Handler(Looper.getMainLooper()).postDelayed({ flag = false }, 1000)
        // With hazy_schedule true, switching on skips the purchase branch and falls to the last
        // branch, which enables auto-renew only when a hazy credit is active.
        var hazySchedule = prefManager!!.getPreference("hazy_schedule", false)
        if (b) {
          (activity as MainActivity).sendEvents("anon_mode_btn_clicked_android")
        }
        if (_binding!!.llAutoRenewAnonymous != null) {
          if (b && !hazySchedule) {
            binding.llAutoRenewAnonymous.visibility = View.VISIBLE
            _binding!!.checkboxAnonMode.isEnabled = true
            // hazy_credit "0" means no active purchase, so HazyCreditFragment opens with
            // setting_name "hazy" and the current auto-renew choice.
            if (prefManager!!.getPreference("hazy_credit", "0")
                .equals("0")
            ) {
              val confirmationFragment = HazyCreditFragment()
              val bundle = Bundle()
              bundle.putString("setting_name", "hazy")
              bundle.putBoolean("auto_renew", _binding!!.checkboxAnonMode.isChecked)
              confirmationFragment.arguments = bundle
              if (!_binding!!.kismetConnection.isChecked) CustomToast(
                context,
                "After purchase success\nYour RealLife will be turned ON",
                Toast.LENGTH_LONG
              ).show()
              activity.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, confirmationFragment)
                .addToBackStack("").commit()
            } else {
              CustomToast(
                context,
                "You are within the expiry time of this purchased setting and this change is free",
                Toast.LENGTH_SHORT
              ).show()
            }
          } else if (!b) {
            if (hazyModeChangeManual) {
              if (binding.checkboxAnonMode.isChecked) {
                autoRenewCloseDialog()
              }
            }
            _binding!!.checkboxAnonMode.isChecked = false
            _binding!!.checkboxAnonMode.isEnabled = false
            if (!prefManager!!.getPreference("hazy_credit", "0")
                .equals("0")
            ) {
              CustomToast(
                context,
                "You are within the expiry time of this purchased setting and this change is free",
                Toast.LENGTH_SHORT
              ).show()
            }
          } else {
            if (!prefManager!!.getPreference("hazy_credit", "0").equals("0")) {
              _binding!!.checkboxAnonMode?.run {
                isEnabled = true
              }
              CustomToast(
                context,
                "You are within the expiry time of this purchased setting and this change is free",
                Toast.LENGTH_SHORT
              ).show()
            }
          }
        }
      }
    }

    // The hazyPic listener is already attached, so the assignments below run it whenever they
    // change that switch.
    _binding!!.kismetConnection.isChecked =
      prefManager!!.getPreference("CHECK_KISMET_CONN", true)
    if (prefManager!!.getPreference("HAZY_PIC", true)) {
      hazyModeChangeManual = true
      _binding!!.hazyPic.isChecked = true
      _binding!!.tvAnonymousMode.isEnabled = true
    } else {
      _binding!!.hazyPic.isChecked = false
      _binding!!.tvAnonymousMode.isEnabled = false
    }
    // HIDE_MY_PROFILE true maps to the visible switch being unchecked; the stored flag is the
    // inverse of the switch.
    if (prefManager!!.getPreference("HIDE_MY_PROFILE", true)) {
      _binding!!.makeMyProfileVisible.isChecked = false
      _binding!!.tvInvisibleMode.isEnabled = false
    } else {
      _binding!!.makeMyProfileVisible.isChecked = true
      // Marks the profile as visible at load so turning it off and on again does not open the
      // purchase screen.
      truningKismetVisibilityOff = true
      _binding!!.tvInvisibleMode.isEnabled = true
    }
    var kismetConnectionAlreadyClicked = false
    // Writes "enable" straight away, while CHECK_KISMET_CONN is written only at Done; toggles
    // within one second of an accepted one are ignored and do not update "enable".
    _binding!!.kismetConnection.setOnCheckedChangeListener { _, isChecked ->
      if (kismetConnectionAlreadyClicked) return@setOnCheckedChangeListener
      kismetConnectionAlreadyClicked = true
      if (!isChecked) {
        prefManager!!.savePreference("enable", false)
      } else {
        prefManager!!.savePreference("enable", true)
      }
      Handler(Looper.getMainLooper()).postDelayed({ kismetConnectionAlreadyClicked = false }, 1000)
    }

    var makeMyProfileVisibleAlreadyClicked = false

    // Attached after the visible switch's initial state is set above, so loading does not trigger
    // this listener the first time.
    _binding!!.makeMyProfileVisible.setOnCheckedChangeListener { compoundButton, b ->
      if (!makeMyProfileVisibleAlreadyClicked) {
        makeMyProfileVisibleAlreadyClicked = true
        var invisibilitySchedule = prefManager!!.getPreference("visibility_schedule", false)
        if (_binding!!.checkboxInvisibleMode != null) {
          if (b) {
            (activity as MainActivity).sendEvents("invisible_mode_btn_clicked_android")
          }
          if (!b) {
            if (invisibleModeChangeManual) {
              if (_binding!!.checkboxInvisibleMode.isChecked) {
                autoRenewCloseDialog()
              }
            }

            _binding!!.checkboxInvisibleMode.isChecked = false
            _binding!!.checkboxInvisibleMode.isEnabled = false
            if (!prefManager!!.getPreference("visibility_credit", "0")
                .equals("0")
            ) {
              CustomToast(
                context,
                "You are within the expiry time of this purchased setting and this change is free",
                Toast.LENGTH_SHORT
              )
                .show()
            }
          } else {
            _binding!!.checkboxInvisibleMode.isEnabled = true
            if (!prefManager!!.getPreference("visibility_credit", "0").equals("0")) {
              CustomToast(
                context,
                "You are within the expiry time of this purchased setting and this change is free",
                Toast.LENGTH_SHORT
              ).show()
            } else {
              // The purchase screen opens only when the profile was hidden at load and no
              // visibility schedule is set.
              if (!truningKismetVisibilityOff && !invisibilitySchedule) {
                val confirmationFragment = HazyCreditFragment()
                val bundle = Bundle()
                bundle.putString("setting_name", "kismetvisibility")
                bundle.putBoolean("auto_renew", _binding!!.checkboxInvisibleMode.isChecked)
                confirmationFragment.arguments = bundle
                if (!_binding!!.kismetConnection.isChecked) CustomToast(
                  context,
                  "After purchase success\nYour RealLife will be turned ON",
                  Toast.LENGTH_LONG
                ).show()
                activity.supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, confirmationFragment)
                  .addToBackStack("").commit()
              }
            }
          }
          // The one-second reset is posted only inside the binding check, which is where the guard
          // was set.
          Handler(Looper.getMainLooper()).postDelayed({ makeMyProfileVisibleAlreadyClicked = false }, 1000)
        }
      }
    }
    showDefaultToast = true
    // Closes the dialog that getMySettingsFromServer opened.
    ProgressDialogUtils.dismissDialog(activity)
  }

  /**
   * Posts the user id and source with a bearer token and flags the next reply as the fetch; the
   * reply arrives in onResponse or onError.
   */
  fun getMySettingsFromServer() {
    ProgressDialogUtils.showDialog(activity)

    fetchingSettings = true
    val data = JSONObject()
    data.put("id", prefManager!!.getPreference("USER_ID", ""))
    val authorization = "Bearer " + prefManager!!.getPreference("x-auth", "")
    data.put("source", "kismet")
    val postResponseAsyncTask = Server("https://api.dating-app.example/v1/users/getSettings", this, activity)
    postResponseAsyncTask.callAPI(authorization, data)
  }

  /**
   * Routes both server replies: the fetch reply (fetchingSettings true) is stored and shown, and a
   * save reply is checked for status 5, status 1 or success.
   */
  override fun onResponse(jsonObject: JSONObject) {
    // Done is re-enabled 1.5 seconds after any reply; setToolbar left it disabled.
    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
      override fun run() {
        var toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
      }
    }, 1500)
    if (fetchingSettings) {
      fetchingSettings = false
      MainActivity().saveSettings(prefManager!!, jsonObject)
      // status_code is read as a string and parsed; status 2 shows a non-cancelable message dialog
      // and fills the controls only once it closes.
      if (jsonObject.has("status_code") && jsonObject.getString("status_code").toInt() == 2) {
        var dialog = BasicAlertDialog(object :
          KismetRequestAdapter.ConfirmationClickListener {
          override fun onClick(revealed: Boolean) {
            settingsFunctionality()
          }

          override fun onCancelled() {
            settingsFunctionality()
          }
        })
        var bundle = Bundle()
        bundle.putString("message", jsonObject.getString("message"))
        bundle.putString("show_image", "true")
        dialog.arguments = bundle
        dialog.isCancelable = false
        dialog.show(activity.supportFragmentManager, "")
      } else {
        settingsFunctionality()
        if (_binding != null) {
          // The chips are rebuilt after the controls are filled, so show_time_exist from the reply
          // decides the highlight.
          calculateDelayValues(binding.llDelayDuration, false)
        }
      }
    } else if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
      ProgressDialogUtils.dismissDialog(activity)
      (activity as MainActivity).showNotEnoughCredits(true)
    } else {
      MainActivity().saveSettings(prefManager!!, jsonObject)

      // Status 1 shows the server message and reloads the controls from the stored reply instead
      // of leaving the screen.
      if (jsonObject.has("status_code") && jsonObject.getString("status_code").toInt() == 1) {
        var dialog = BasicAlertDialog(object :
          KismetRequestAdapter.ConfirmationClickListener {
          override fun onClick(revealed: Boolean) {
            settingsFunctionality()
          }

          override fun onCancelled() {
            settingsFunctionality()
          }
        })
        var bundle = Bundle()
        bundle.putString("message", jsonObject.getString("message"))
        bundle.putString("show_image", "true")
        dialog.arguments = bundle
        dialog.isCancelable = false
        dialog.show(activity.supportFragmentManager, "")

      } else {
        // CHECK_KISMET_CONN was written by the Done handler just before the request, so it
        // reflects the saved connection switch.
        if (!prefManager!!.getPreference("CHECK_KISMET_CONN", true)) {
          MainActivity().stopAdvertisingService(requireContext())
        }else{
          if(!MainActivity.isMyServiceRunning(requireContext()))
          {
            // With previousAgePref false and currentAgePref true, agePerfChanged is false, so a
            // stopped service starts with CLEAR_KISMET_RESTRICTED true, and a running one gets
            // refreshIndividual.
            agePerfChanged = previousAgePref == currentAgePref
            startScanAdvertise(!agePerfChanged)
          }
          else {
            agePerfChanged = previousAgePref == currentAgePref
            if (!agePerfChanged) {
              refreshIndividual()
            }
          }

        }
        ProgressDialogUtils.dismissDialog(activity)
        CustomToast(context, "Settings Updated Successfully...", Toast.LENGTH_LONG).show()
        // WHERE is "KISMET" when the connection switch is on and "WISH" otherwise;
        // commitAllowingStateLoss lets the replace go through even if state was already saved.
        var fragment = MainTabFragment()
        var bundle = Bundle()
        bundle.putBoolean("fresh", false)
        bundle.putString("WHERE", if (_binding!!.kismetConnection.isChecked) "KISMET" else "WISH")
        fragment.arguments = bundle
        (activity as MainActivity).supportFragmentManager.beginTransaction()
          .replace(R.id.id_frame_auth, fragment).commitAllowingStateLoss()
      }
    }

  }

  /**
   * Sets the shared activity toolbar for this screen and installs the Done handler. Done starts
   * disabled and unclickable; clicks come back after two seconds, but isEnabled returns only when
   * onResponse or onError runs.
   */
  private fun setToolbar(activity: MainActivity) {
    var toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
    toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
    toolbar.findViewById<TextView>(R.id.toolbarTitle)
      .setTextColor(getActivity()!!.resources.getColor(R.color.appcolor))
    toolbar.findViewById<TextView>(R.id.toolbarTitle).text =
      "RealLife Settings"
    toolbar.findViewById<ImageView>(R.id.settings_icon).visibility =
      View.GONE
    toolbar.findViewById<ImageView>(R.id.settings_icon)
      .setImageDrawable(activity.resources.getDrawable(R.drawable.ic_real_life_settings))
    toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.GONE
    toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
    toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE

    toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.VISIBLE
    toolbar.findViewById<TextView>(R.id.id_tv_done1).text = "Done"
    toolbar.findViewById<TextView>(R.id.id_tv_done1)
      .setTextColor(getActivity()!!.resources.getColor(R.color.rich_black))
    toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled = false
    toolbar.findViewById<TextView>(R.id.id_tv_done1).isClickable = false

    // Let the Done button take clicks again after a short delay
    Handler(Looper.getMainLooper()).postDelayed({
      toolbar.findViewById<TextView>(R.id.id_tv_done1).isClickable = true
    }, 2000)
    toolbar.findViewById<ImageView>(R.id.filter)?.visibility =
      View.GONE
    toolbar.findViewById<ImageView>(R.id.sort_by)?.visibility =
      View.GONE
    val animation: Animation? = toolbar.findViewById<ImageView>(R.id.chat_menu).animation
    animation?.cancel()
    toolbar.findViewById<ImageView>(R.id.chat_menu).visibility =
      View.GONE
    toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
    toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
    // Done writes the switch states to preferences first and then reads them into the payload, so
    // preference writes come before the JSON is built.
    toolbar.findViewById<View>(R.id.id_tv_done1).setSafeClickListener {
      (getActivity() as MainActivity).disableAllActions()

      toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled = false
      var jsonObject = JSONObject()
      // JSONObject.put replaces earlier values, so later puts for hazypicture, kismatvisibility,
      // kismatconnection and allmatch_delay override the ones above.
      if(!binding.kismetConnection.isChecked){
        prefManager!!.savePreference("CHECK_KISMET_CONN", false)
      }else{
        prefManager!!.savePreference("CHECK_KISMET_CONN", true)
      }
      if (!_binding!!.hazyPic.isChecked) {
        prefManager!!.savePreference("HAZY_PIC", false)
        jsonObject.put("hazy_pic_auto_renew", false)
      } else {
        jsonObject.put("hazy_pic_auto_renew", _binding!!.checkboxAnonMode.isChecked)
        prefManager!!.savePreference("HAZY_PIC", true)
        jsonObject.put("hazy_credit_value", prefManager!!.getPreference("hazy_credit","0"))
      }
      if (!_binding!!.makeMyProfileVisible.isChecked) {
        prefManager!!.savePreference("HIDE_MY_PROFILE", false)
        jsonObject.put("visibility_auto_renew", false)
      } else {
        jsonObject.put("visibility_auto_renew", _binding!!.checkboxInvisibleMode.isChecked)
        prefManager!!.savePreference("HIDE_MY_PROFILE", true)
        jsonObject.put("visibility_credit_value", prefManager!!.getPreference("visibility_credit","0"))
      }
      jsonObject.put("id", prefManager!!.getPreference("USER_ID"))
      jsonObject.put("hazypicture", prefManager!!.getPreference("HAZY_PIC", false))
      // The stored purchase string goes through toInt; with "0" the delay is sent as off with no
      // auto-renew, whatever the switches show.
      jsonObject.put("allmatch_delay",prefManager!!.getPreference("credits_for_allmatch_delay","0").toInt() )
      if (prefManager!!.getPreference("credits_for_allmatch_delay","0").equals("0")){
        jsonObject.put("show_time_exist",false)
        jsonObject.put("auto_renew",false)
      }else{
        jsonObject.put("auto_renew",binding.checkboxDelay.isChecked)
        jsonObject.put("show_time_exist",binding.delaySettings.isChecked)
        jsonObject.put("allmatch_delay",prefManager!!.getPreference("credits_for_allmatch_delay","0").toInt() )

      }
      jsonObject.put(
        "kismatvisibility",
        prefManager!!.getPreference("HIDE_MY_PROFILE", false)
      )
      jsonObject.put(
        "kismatconnection",
        prefManager!!.getPreference("CHECK_KISMET_CONN", false)
      )
      jsonObject.put("id", prefManager!!.getPreference("USER_ID"))
      // Gender is read with no default here; for "male", matched without case, hazypicture is
      // false and kismatvisibility true. Otherwise kismatvisibility is the inverse of the visible
      // switch.
      if (prefManager!!.getPreference<String>("gender").equals("male", true)) {
        jsonObject.put("hazypicture", false)
        jsonObject.put("kismatvisibility", true)
      } else {
        jsonObject.put("hazypicture", _binding!!.hazyPic.isChecked)
        jsonObject.put("kismatvisibility", !_binding!!.makeMyProfileVisible.isChecked)

      }
      jsonObject.put("kismatconnection", _binding!!.kismetConnection.isChecked)
      jsonObject.put("source", "kismet")
      // Stored so onResponse can compare it against previousAgePref after the save.
      currentAgePref = _binding!!.btnRadioAgePref.isChecked
      jsonObject.put("kismet_age_filter", _binding!!.btnRadioAgePref.isChecked)

      ProgressDialogUtils.showDialog(activity)
      val authorization = "Bearer " + prefManager!!.getPreference("x-auth")
      saveSetting = true
      settingsData = true
      // For female users (the default gender here) with delay on, the chip selection wins:
      // delayCredit "3" sends allmatch_delay 3, and show_time_exist and kismatconnection are
      // forced true.
      if(binding.delaySettings.isChecked) {
        if (prefManager!!.getPreference("gender", "female")
            .equals("female", true)
        ) {
          jsonObject.put("allmatch_delay", delayCredit.toInt())
          jsonObject.put("show_time_exist", true)
          jsonObject.put("kismatconnection", true)
          if (!prefManager!!.getPreference("CHECK_KISMET_CONN", false)) {
            CustomToast(context, "Your RealLife will be turned ON", Toast.LENGTH_LONG).show()
          }
        }
      }
      val postResponseAsyncTask =
        Server("https://api.dating-app.example/v1/users/saveSettings", this@SettingsFragment, context)
      postResponseAsyncTask.callAPI(authorization, jsonObject)

    }
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Throws ClassCastException if the host is not an AppCompatActivity; other methods further
    // cast it to MainActivity.
    this.activity = activity as AppCompatActivity
  }

  /**
   * Restores the settings icon drawable but keeps it hidden while this screen is shown.
   */
  override fun onResume() {
    super.onResume()
    val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
    val s = toolbar.findViewById<ImageView>(R.id.settings_icon)
    s.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_real_life_settings))
    toolbar.findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
  }

  override fun onStop() {
    super.onStop()
    val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
    toolbar.findViewById<ImageView>(R.id.settings_icon).visibility = View.GONE
  }

  /**
   * Re-enables Done after 1.5 seconds only if the fragment is still added, and swallows any error
   * from the toolbar lookup. saveSetting picks the alert text.
   */
  override fun onError(errorString: String) {
    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
      override fun run() {
        try {
          if (isAdded()) {
            var toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
            toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled = true
          }
        } catch (e: Exception) {

        }
      }
    }, 1500)

    ProgressDialogUtils.dismissDialog(activity)
    CustomToast(context, "Something went wrong, Please Try again Later...", Toast.LENGTH_LONG).show()
    if (saveSetting)
      MainActivity.showBasicAlert(
        "Alert!",
        "Settings Not Saved, Please Try again!",
        "Okay", "",
        activity.supportFragmentManager, null
      )
    else
      MainActivity.showBasicAlert(
        "Alert!",
        "Unable to Fetch your Settings, Please Try again!",
        "Okay", "",
        activity.supportFragmentManager, null
      )
  }

  override fun onResponse(jsonArray: JSONArray) {}


  /**
   * Turns a minutes string into a label with integer division: "45" gives "45 mins", "300" gives
   * "5 hr", "1500" gives "1 Day" and "2880" gives "2 Days". null, "null" and "0" give "0";
   * non-numeric text makes toInt throw.
   */
  fun convertIntoHoursAndDays(min: String?): String {
    if (min != null && min != "null" && min != "0") {
      val duration: Int = min.toInt()

      //convert minutes into hours and days
      val hours = duration / 60
      return if (hours == 0) {
        "$min mins"
      } else if (hours < 24) {
        "$hours hr"
      } else if (hours >= 24) {
        val dayCount: Int = hours / 24
        if (dayCount == 1) {
          return "$dayCount Day"
        } else {
          return "$dayCount Days"

        }
      } else {
        "0 hr"
      }
    } else {
      return "0"
    }
  }

  /**
   * Shows the warning that switching a mode off also turns its auto-renew off.
   */
  fun autoRenewCloseDialog(){
    activity.supportFragmentManager?.run {
      MainActivity.showAlert(this,"switching off would also switch off auto-renew")
    }
  }
  /**
   * Sends the service only CLEAR_KISMET_RESTRICTED; from Android O it must start as a foreground
   * service.
   */
  fun refreshIndividual()
  {
    val startIntent = Intent(context, AdvertiseDeviceService(requireContext())::class.java)
    startIntent.putExtra("CLEAR_KISMET_RESTRICTED", true)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ContextCompat.startForegroundService(requireContext(), startIntent)
    } else {
      requireContext().startService(startIntent)
    }
  }
  /**
   * Starts the service with START_CORE only when Bluetooth is on and CHECK_KISMET_CONN is true;
   * otherwise nothing happens.
   */
  private fun startScanAdvertise(clearKismetAgeRestricted: Boolean){
    val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    if (bluetoothAdapter.isEnabled) {
      val startIntent = Intent(context, AdvertiseDeviceService(this.requireContext())::class.java)
      startIntent.putExtra("START_CORE", true)
      if(clearKismetAgeRestricted)
        startIntent.putExtra("CLEAR_KISMET_RESTRICTED", true)
      else
        startIntent.putExtra("CLEAR_KISMET_RESTRICTED", false)

      if (prefManager!!.getPreference("CHECK_KISMET_CONN", true)) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
          ContextCompat.startForegroundService(requireContext(), startIntent)
        else
          context?.startService(startIntent)
      }
    }
  }
}
