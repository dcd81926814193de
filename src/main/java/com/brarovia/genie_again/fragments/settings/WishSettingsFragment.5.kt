package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import org.json.JSONArray
import org.json.JSONObject

class WishSettingsFragment : Fragment(), GetSelectedValues, GetSelected{

    var prefManager: PrefManager?=null

    private var _binding: FragmentWishSettingsBinding? = null

    lateinit var activity: AppCompatActivity

    /**
     * The host must be an AppCompatActivity or this cast throws. onStop and onResume also cast it
     * to MainActivity, so in practice the host must be MainActivity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity as AppCompatActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        // toast_layout lives in the companion object and outlives every instance, so it is cleared
        // when the fragment is destroyed.
        toast_layout =null

    }

    /**
     * Sends the stored user id and source "wish" with a bearer token. Missing preferences are sent
     * as empty strings. The progress dialog shown here is dismissed on the object, array and error
     * responses alike.
     */
    fun getMySettingsFromServer() {
        ProgressDialogUtils.showDialog(activity)
        val jsonObject = JSONObject()
        jsonObject.put("id", prefManager!!.getPreference("USER_ID", ""))
        jsonObject.put("source", "wish")
        val token="Bearer "+ prefManager!!.getPreference("x-auth", "")

        val event = object : OnResponseEventListner {
            override fun onResponse(jsonobject: JSONObject) {

                if(jsonobject.has("message_advanced_filters"))
                    // This is overwritten only when the key is present, so an earlier message is
                    // kept otherwise.
                    completeProfileMessage=jsonobject.getString("message_advanced_filters")
                // The settings are persisted before the status check, so both paths below save
                // them.
                MainActivity().saveSettings(prefManager!!,jsonobject)
                ProgressDialogUtils.dismissDialog(activity!!)

                // status_code 2: turn off every enabled filter switch and show the server's message
                if(jsonobject.has("status_code") && jsonobject.getString("status_code").toInt()==2){
                            // The count is reset before the switches are turned off.
                            // callOnTouchManually runs only for checked switches, because touching
                            // an unchecked one would turn it on.
                            usedFiltersCount=0
                            if(_binding!!.switchEdu.isChecked){
                                callOnTouchManually(_binding!!.switchEdu)
                            }
                            if(_binding!!.switchDrinking.isChecked){
                                callOnTouchManually(_binding!!.switchDrinking)
                            }
                            if(_binding!!.switchSmoking.isChecked){
                                callOnTouchManually(_binding!!.switchSmoking)
                            }
                            if(_binding!!.switchLookingFor.isChecked){
                                callOnTouchManually(_binding!!.switchLookingFor)
                            }
                            if(_binding!!.switchPets.isChecked){
                                callOnTouchManually(_binding!!.switchPets)
                            }
                            if(_binding!!.switchRelationshipStatus.isChecked){
                                callOnTouchManually(_binding!!.switchRelationshipStatus)
                            }
                            if(_binding!!.switchKids.isChecked){
                                callOnTouchManually(_binding!!.switchKids)
                            }
                            if(_binding!!.switchKidsStatus.isChecked){
                                callOnTouchManually(_binding!!.switchKidsStatus)
                            }
                            if(_binding!!.switchPolitics.isChecked){
                                callOnTouchManually(_binding!!.switchPolitics)
                            }
                            if(_binding!!.switchExercise.isChecked){
                                callOnTouchManually(_binding!!.switchExercise)
                            }
                            if(_binding!!.switchHeight.isChecked){
                                callOnTouchManually(_binding!!.switchHeight)
                            }
                            if(_binding!!.switchStarSign.isChecked){
                                callOnTouchManually(_binding!!.switchStarSign)
                            }
                            if(_binding!!.switchReligion.isChecked){
                                callOnTouchManually(_binding!!.switchReligion)
                            }
                            if(_binding!!.switchSexualOrientation.isChecked){
                                callOnTouchManually(_binding!!.switchSexualOrientation)
                            }
                            if(_binding!!.switchEthnicity.isChecked){
                                callOnTouchManually(_binding!!.switchEthnicity)
                            }
                            if(_binding!!.switchCountry.isChecked){
                                callOnTouchManually(_binding!!.switchCountry)
                            }
                     // This runs after every switch is off, so the filled-in data matches the
                     // cleared filters.
                     setWishData()
                            // The positive button does nothing, so the dialog only shows the
                            // server's message.
                            val dialog = BasicAlertDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                                override fun onPostiveButtonClicked() {

                                }


                                }

                            )

                            val bundle = Bundle()
                            bundle.putString("message", jsonobject.getString("message"))
                            bundle.putString("show_image", "true")

                            dialog.arguments = bundle
                            // The dialog cannot be cancelled by back press or outside touch.
                            dialog.isCancelable = false
                            dialog.show(activity!!.supportFragmentManager, "")

                    // This returns early because setWishData has already run in this branch.
                    return
                }

                setWishData()




            }

            override fun onResponse(jsonobject: JSONArray) {
                // An array response only closes the progress dialog. Nothing is saved or shown.
                ProgressDialogUtils.dismissDialog(activity)

            }

            override fun onError(error: String) {
                // On error the progress dialog is closed and the screen keeps its current values.
                ProgressDialogUtils.dismissDialog(activity!!)

            }
        }
        Server(
            "https://prod.datingapp.example/v1/users/getSettings",
            event,
            activity
        ).callAPI(token, jsonObject)
    }

    companion object
    {
        private var toast_layout: TextView?=null
        }

    override fun onStop() {
        super.onStop()
        // Leaving the screen hides the settings icon and coin area on the shared toolbar.
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility= View.GONE
        toolbar.findViewById<LinearLayout>(R.id.ll_coins).visibility= View.GONE
    }

    override fun onResume() {
        super.onResume()
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)

        toolbar.findViewById<ImageView>(R.id.settings_icon).setImageDrawable(activity.resources.getDrawable(
            R.drawable.ic_swipe_settings))
        // The icon drawable is set but kept hidden.
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility= View.GONE
        toolbar.findViewById<LinearLayout>(R.id.ll_coins).visibility= View.VISIBLE

        // The stored balance string is shown with one decimal, e.g. "12.345" becomes "12.3" and
        // the default "0" becomes "0.0". A non-numeric value throws. The format uses the default
        // locale, so the separator may be a comma.
        toolbar.findViewById<TextView>(R.id.credit_blnc).text =String.format("%.1f", prefManager!!.getPreference("wallet_balance","0").toFloat())

    }

    private fun setToolbar(activity: MainActivity) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility= View.VISIBLE
        toolbar.findViewById<TextView>(R.id.toolbarTitle).setTextColor(activity.resources.getColor(
            R.color.appcolor))

        toolbar.findViewById<TextView>(R.id.toolbarTitle).text= "Swipe Settings"
        toolbar.findViewById<ImageView>(R.id.settings_icon).visibility= View.GONE
        toolbar.findViewById<LinearLayout>(R.id.ll_coins).visibility= View.VISIBLE

        toolbar.findViewById<TextView>(R.id.credit_blnc).text =String.format("%.1f", prefManager!!.getPreference("wallet_balance","0").toFloat())

        toolbar.findViewById<ImageView>(R.id.settings_icon).setImageDrawable(activity.resources.getDrawable(
            R.drawable.ic_swipe_settings))
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility= View.GONE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility= View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility= View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility= View.VISIBLE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).text= "Done"
        // The Done button is re-enabled here because its click handler disables it.
        toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled =true

        toolbar.findViewById<TextView>(R.id.id_tv_done1).setTextColor(activity.resources.getColor(
            R.color.rich_black))
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility= View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility= View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility= View.GONE

        // The chat menu is hidden, so any running animation on it is stopped.
        toolbar.findViewById<ImageView>(R.id.chat_menu).animation?.cancel();

        toolbar.findViewById<TextView>(R.id.id_tv_done1).setSafeClickListener {
            (getActivity() as MainActivity).disableAllActions()
            toolbar.findViewById<TextView>(R.id.id_tv_done1).isEnabled =false
            createDataForAPI()
        }


        }

}
