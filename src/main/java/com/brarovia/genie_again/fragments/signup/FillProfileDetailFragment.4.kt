package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.databinding.FragmentFillProfileDetailBinding
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.DialogNearlyThere
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.InstagramApp
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class FillProfileDetailFragment : Fragment(), OnResponseInstaListner,
    OnResponseEventListner {
    private lateinit var activity: AppCompatActivity
    var _binding: FragmentFillProfileDetailBinding? = null
    private var prefManager: PrefManager? = null
    private var arr_profile: ArrayList<UserImage>? = null
    private var id_tv_done1: TextView? = null

    private var arr_json_Profile: JSONArray? = null
    private var instaObj: InstagramApp? = null

    var profileCompletenessScore: Int = 0

    private var previousFirstImageUrl: String = ""

    fun doneButtonClicked() {

        // This list is shared by every instance through the companion object, and each press of
        // Done empties it.
        tempImageArray = ArrayList()

        // arr_profile must be set before Done is pressed, or the !! throws. When it is empty, no
        // images array is built.
        if (arr_profile!!.isNotEmpty()) {
            try {
                arr_json_Profile = JSONArray()
                for (i in arr_profile!!.indices) {

                    // Empty slots and the "upload" placeholder are skipped. The tag is still the
                    // 1-based slot position, so slots 0 and 2 filled give tags 1 and 3.
                    if(arr_profile!![i].url != "" && !arr_profile!![i].url.equals("upload", ignoreCase = true)){
                        if (i == 0){
                            // This stores the thumbnail, not the url. It changes only when the
                            // first slot holds a real image.
                            previousFirstImageUrl = arr_profile!![i].thumbnail
                        }
                        val obj_profile = JSONObject()
                        obj_profile.put("tag", i + 1)
                        obj_profile.put("url", arr_profile!![i].url)
                        obj_profile.put("AI_status", arr_profile!![i].getAI_status())
                        obj_profile.put("mTurk_status", arr_profile!![i].getmTurk_status())
                        obj_profile.put("thumbnail", arr_profile!![i].thumbnail)
                        val gson = Gson()
                        val boundingBoxStr: String = gson.toJson(arr_profile!![i].boundingBox)
                        obj_profile.put("boundingBox", JSONArray(boundingBoxStr))
                        arr_json_Profile!!.put(obj_profile)
                    }

                }
            } catch (ignored: Exception) {

            }
        }
        // A null array means no images array has been built yet, so Done does nothing and shows no
        // message.
        if (arr_json_Profile == null) {
            return
        } else if (arr_json_Profile!!.length() == 0) {

            MainActivity.showBasicAlert("",
                "Genie is about making RealLife connections, please upload atleast one clear pic of yours."
                ,
                "Okay", "",
                activity.supportFragmentManager, null)

        } else {
            val obj_param_profile = JSONObject()
            obj_param_profile.put("hash", "")
            obj_param_profile.put("firebase_token",
                prefManager!!.getPreference("DEVICE_TOKEN") as String)
            // The length is counted with spaces removed, so 50 visible characters are needed. An
            // empty About Me skips the check. The value sent still keeps its inner spaces.
            if (_binding!!.idEdtAboutMe.text.toString().replace(" ", "").trim().toString() != "") {
                val charry =
                    _binding!!.idEdtAboutMe.text.toString().replace(" ", "").trim().toCharArray()
                if (charry.size < 50) {
                    CustomToast(context,"About me should have atleast 50 chars...",Toast.LENGTH_SHORT).show()
                    return
                }
            }
            obj_param_profile.put("about_me", _binding!!.idEdtAboutMe.text.toString().trim())
            obj_param_profile.put("education", _binding!!.etQualification.text.toString())
            obj_param_profile.put("institute", _binding!!.etInstitution.text.toString())
            obj_param_profile.put("job_title", _binding!!.etJob.text.toString())
            obj_param_profile.put("company_name", _binding!!.etCompany.text.toString())
            for (a in 0..arr_json_Profile!!.length() - 1) {
                val obj_profile = arr_json_Profile!!.getJSONObject(a)
            }
            obj_param_profile.put("images", arr_json_Profile)
            obj_param_profile.put("authType", prefManager!!.getPreference("authType", "")as String)
            obj_param_profile.put("phone", prefManager!!.getPreference("phone", "")as String)
            // The access token is taken from the Google token for Google sign-in, and from the
            // stored Facebook token for every other auth type.
            if (prefManager!!.getPreference("authType", "") as String == "google") {
                obj_param_profile.put("access_token",
                    prefManager!!.getPreference("GOOGLE_ACCESS_TOKEN", "")as String)
            } else {
                obj_param_profile.put("access_token",
                    prefManager!!.getPreference("fbTokenForEditProfile", "") as String)
            }
            obj_param_profile.put("role", "user")

            obj_param_profile.put("educationLevel", prefManager!!.getPreference("selected_edu", "")as String)
            obj_param_profile.put("drinking", prefManager!!.getPreference("selected_drinking", "") as String)
            obj_param_profile.put("smoking", prefManager!!.getPreference("selected_smoking", "") as String)
            obj_param_profile.put("pets", prefManager!!.getPreference("selected_pets", "")as String)
            obj_param_profile.put("lookingFor", prefManager!!.getPreference("selected_lookingfor", "") as String)
            obj_param_profile.put("kids", prefManager!!.getPreference("selected_kids", "")as String)
            obj_param_profile.put("politics", prefManager!!.getPreference("selected_politics", "")as String)
            obj_param_profile.put("exercise", prefManager!!.getPreference("selected_exercise", "")as String)
            obj_param_profile.put("religion", prefManager!!.getPreference("selected_religion", "")as String)
            obj_param_profile.put("zodiacSign", prefManager!!.getPreference("selected_star", "")as String)
            // The orientation is stored as JSON array text and defaults to "[]". Text that is not
            // a valid array makes the JSONArray constructor throw here.
            obj_param_profile.put("sexualOrientation", JSONArray(prefManager!!.getPreference("selected_orientation","[]") as String))
            obj_param_profile.put("lives_in", prefManager!!.getPreference("selected_lives_in", "") as String)
            obj_param_profile.put("profile_delete", AppConstants.DELETE_STATUS)
            obj_param_profile.put("profile_delete", AppConstants.DELETE_STATUS)
            // Turns a stored height such as 5'10'' into 5.10
            var heightstr = prefManager!!.getPreference("height", "") as String?
            if (!heightstr.isNullOrBlank())
            {
                // "5'10''" splits into "5" and "10", giving "5.10". "5' 10''" first gives "5. 10",
                // and the space is then removed, again giving "5.10".
                val splitter = heightstr.split("'")
                var newheightstr = splitter[0] + "." + splitter[1]
                if(newheightstr.contains(" ")){
                    newheightstr = newheightstr.split(" ")[0] + newheightstr.split(" ")[1]
                }
                if(newheightstr.contains("''")){
                    newheightstr = newheightstr.split("''")[0]
                }
                heightstr = newheightstr
            }else{
                // A blank stored height is sent as "0".
                heightstr = "0"
            }
            obj_param_profile.put("height", heightstr)
            obj_param_profile.put("relationship_status", prefManager!!.getPreference("selected_relationship_status", "") as String)
            obj_param_profile.put("kids_status", prefManager!!.getPreference("selected_kids_status", "") as String)
            obj_param_profile.put("ethnicity", prefManager!!.getPreference("selected_ethnicity", "") as String)
            var country_grew_up_in = prefManager!!.getPreference("selected_country","[]") as String
            obj_param_profile.put("country_grew_up_in",
                if (country_grew_up_in == "[]") JSONArray()
                else JSONArray(country_grew_up_in))
            // display_name_as is sent only while its field is shown. Position 1 means first name,
            // 2 means initials, and any other position means full name.
            if(_binding!!.layoutDisplayName.visibility == View.VISIBLE){
                val displayName = when {
                    _binding!!.displayNameAs.selectedItemPosition == 1 -> "First Name"
                    _binding!!.displayNameAs.selectedItemPosition == 2 -> "Initials"
                    else -> "Full Name"
                }
                obj_param_profile.put("display_name_as", displayName)
            }
            obj_param_profile.put("userID", prefManager!!.getPreference("USER_ID"))
            obj_param_profile.put("profile_completed_percentage", profileCompletenessScore)
            obj_param_profile.put("user_type","production")
            obj_param_profile.put("instaStatus",prefManager!!.getPreference("instaStatus","Disconnected") as String)

            val xAuth = prefManager!!.getPreference("x-auth") as String
            val USER_ID : String = prefManager!!.getPreference("_ID") as String
            ProgressDialogUtils.showDialog(context)
            // Done stays disabled until a response arrives. The dialog in showErrorViewOnDone
            // enables it again.
            id_tv_done1!!.isEnabled = false
            Server("https://prod.matchapp.example/v1/image/updateProfile",
                this,
                context
            ).updateUser(
                "Bearer $xAuth",
                obj_param_profile
            )
        }
    }

    private fun instaConnectApi(instaStatus: String, arr_image: JSONArray) {
        val `object` = JSONObject()
        `object`.put("userId", prefManager!!.getPreference("USER_ID"))
        `object`.put("instaStatus", instaStatus)
        // The Instagram token is sent only when the status is "Connected".
        if (instaStatus == "Connected") {
            val accessToken: String? = instaObj!!.accessToken
            `object`.put("insta_access_token", accessToken)
        }
        `object`.put("instaImages", arr_image)
        `object`.put("instaUserId", prefManager!!.getPreference("insta_user_id"))
        ProgressDialogUtils.showDialog(activity)

        val xauth = "Bearer " + prefManager!!.getPreference("x-auth")
        // The callback gets the status, so it can tell a connect apart from a disconnect.
        Server("https://prod.matchapp.example/v1/insta/update", InstaConnectApi(ins = instaStatus,fragment = this), context).callAPI(xauth, `object`)
    }

    override fun onResume() {
        super.onResume()
        // The stored images are checked only when an MTURK_HITID is saved. manualTesting runs only
        // when more than one image is stored.
        if(prefManager!!.getPreference("MTURK_HITID", "") as String != ""){

            val type: Type = object : TypeToken<ArrayList<UserImage?>?>() {}.type
            val gson = Gson()
            val imageList1 = gson.fromJson<ArrayList<UserImage>>(prefManager!!.getPreference("USER_IMAGES_ARRAY") as String, type)
            if(imageList1.size > 1){
                manualTesting()
            }
        }
    }

    companion object { var tempImageArray: ArrayList<UserImage> = ArrayList() }

    /**
     * Below Android 11 this sets the window to fullscreen with no layout limits and hides the
     * navigation with sticky immersive mode.
     */
    fun toggleUiFlags(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Nothing to change on Android 11 and above
        } else {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Takes the first character of each space-separated word, so "Ana Maria" gives "AM". A double
     * space makes an empty word, and indexing it throws. The exception is swallowed, so only the
     * letters collected before it are returned.
     */
    private fun getFirstletterofname(full_name: String): String {
        val stringBuilder = StringBuilder()
        try {
            val strarr = full_name.split(" ").toTypedArray()
            for (i in strarr) stringBuilder.append(i[0])
        } catch (e: Exception) {
        }
        return stringBuilder.toString()
    }

    /**
     * Reads MM/dd/yyyy and returns a Calendar set to midnight of that day in the default time
     * zone. Text that cannot be parsed returns the current moment instead.
     */
    private fun convertTime(time: String): Calendar {
        val inputPattern = "MM/dd/yyyy"
        val inputFormat = SimpleDateFormat(inputPattern)
        var calendar = Calendar.getInstance()
        val date: Date
        try {
            date = inputFormat.parse(time)
            val outputPattern = "dd-MM-yyyy"
            val outputFormat = SimpleDateFormat(outputPattern)
            val str: String = outputFormat.format(date)
            calendar.time = outputFormat.parse(str)
        } catch (e: ParseException) {
        }
        return calendar
    }

    fun showErrorViewOnDone(editProfileChecks: String, profilePercentage: String, errorCode:String) {
        val dialog = DialogNearlyThere(object : KismetRequestAdapter.ConfirmationClickListener{
            override fun onClick(click: Boolean) {
                id_tv_done1!!.isEnabled = true
            }

            override fun onCancelled() {
                id_tv_done1!!.isEnabled = true
            }
        })
        val data = Bundle()
        // STEP "4" is passed on only when this fragment was opened with a STEP argument.
        if(arguments != null){
            if(requireArguments().containsKey("STEP")){
                data.putString("STEP","4")
            }
        }
        data.putString("checks", editProfileChecks)
        data.putString("percentage", profilePercentage)
        data.putString("error_code", errorCode)
        dialog.arguments = data
        // The dialog cannot be dismissed without a choice, and both of its outcomes enable Done
        // again.
        dialog.isCancelable = false
        dialog.show(getActivity()!!.supportFragmentManager, "")
    }

}
