package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.databinding.FragmentFillProfileDetailBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.FillProfileDetailAdapter
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.InstagramApp
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import java.io.File
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class FillProfileDetailFragment : Fragment(), OnResponseEventListner, OnResponseInstaListner {

    var tempUser: Boolean = false
    private var mDialogg: SelfieRejectedDialog? = null
    var id_tv_done1: TextView? = null
    private lateinit var activity : AppCompatActivity
    var _binding: FragmentFillProfileDetailBinding? = null
    var prefManager: PrefManager? = null

    var marginTop = 0

    var editableTextViewArr: ArrayList<EditText>? = null

    var arr_InstaImages: ArrayList<String>? = null
    var arr_InstaImages_temp: ArrayList<String>? = null
    var arr_profile: ArrayList<UserImage>? = null
    var arr_json_Insta: JSONArray? = null
    var arr_json_Profile: JSONArray? = null
    var adapter: FillProfileDetailAdapter? = null
    var str_first_name: String? = null
    var str_name_initials: String? = null
    var str_display_name: String? = null
    var fromFB: Boolean = false
    var getMyData: Boolean = false
    var tempPath: File? = null
    var instaObj: InstagramApp? = null
    var listener: InstagramApp.OAuthAuthenticationListener? = null
    var toast: CustomToast? = null
    var fetchingMoreData: Boolean = false
    var checkingPicStatus: Boolean = false
    var previousFirstImageUrl: String = ""
    var currentStatus:String = "0"
    var currentImageUrl:String = ""
    var profileCompletenessScore:Int = 0

    companion object {
        /**
         * Companion fields are shared by every instance and outlive any single fragment.
         */
        private var int_position: Int? = null
        private var mHolder: FillProfileDetailAdapter.ViewHolder? = null
        var remainingImages: Int = 0
        var tempImageArray: ArrayList<UserImage> = ArrayList()
        var updateImagePosition: Int = 0
    }

    override fun onInstaResponse(jsonObject: JSONObject) {
        arr_json_Insta = JSONArray()
        // getJSONArray throws JSONException when "data" is absent. An empty "data" still reports
        // "Connected", with an empty array.
        if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {
            for (i in 0 until jsonObject.getJSONArray("data").length()) {
                val jsonObject1 = jsonObject.getJSONArray("data").getJSONObject(i)
                if (jsonObject1.getString("media_type") == "IMAGE") {
                    // arr_InstaImages_temp and arr_InstaImages must already be set before this
                    // callback runs, or the !! throws.
                    arr_InstaImages_temp!!.add(jsonObject1.getString("media_url"))
                }
            }
            // Only the first six images are kept
            if(arr_InstaImages_temp!!.size >=6){
                for (i in 0..5){
                    arr_InstaImages!!.add(arr_InstaImages_temp!![i])
                    arr_json_Insta!!.put(arr_InstaImages_temp!![i])
                }
            }else{
                for (i in 0 until arr_InstaImages_temp!!.size){
                    arr_InstaImages!!.add(arr_InstaImages_temp!![i])
                    arr_json_Insta!!.put(arr_InstaImages_temp!![i])
                }
            }
        }
        instaConnectApi("Connected", arr_json_Insta!!)
    }

    override fun onInstaError(errorString: String) {
        // Both preferences are cleared outside the try, so they are reset even if the toast fails.
        prefManager!!.savePreference("insta_user_id", "")
        prefManager!!.savePreference("instaStatus", "")
        try {
            CustomToast(context!!, errorString, Toast.LENGTH_LONG).show()
            arr_json_Insta = JSONArray()
            instaConnectApi("Disconnected", arr_json_Insta!!)
        } catch (exception1: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = context as AppCompatActivity

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        tempPath = null
        editableTextViewArr = ArrayList(2)
        // An empty "edu" marks the lookup lists as not yet cached, so they are fetched once.
        // fetchingMoreData stays true until a response or an error arrives.
        if (prefManager!!.getPreference("edu", "")!! == "") {
            fetchingMoreData = true
            fetchPermDataFromServer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    fun getData(): Array<String> {
        return data
    }

    /**
     * Body type options returned by getData, in display order.
     */
    private val data = arrayOf(
        "slim", "athletic", "average", "pleasantly plump", "curvy", "voluptuous", "hot",
        "muscular", "heavy"
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as MainActivity).supportActionBar!!.show()

        _binding = FragmentFillProfileDetailBinding.inflate(inflater, container, false)
        return _binding!!.root

    }


    fun fetchPermDataFromServer() {
        ProgressDialogUtils.showDialog(getActivity()!!)
        val token: String = "Bearer ${prefManager!!.getPreference("x-auth")}"
        val listner = object : OnResponseEventListner {

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(context)

                // getJSONArray throws on a missing key. Keys before the missing one stay saved and
                // later ones do not. Because "edu" is saved first, the next onCreate will not
                // fetch again.
                var object_array = jsonObject.getJSONArray("EducationLevel")
                prefManager!!.savePreference("edu", object_array.toString())
                object_array = jsonObject.getJSONArray("Drinking")
                prefManager!!.savePreference("drinking", object_array.toString())
                object_array = jsonObject.getJSONArray("Smoking")
                prefManager!!.savePreference("smoking", object_array.toString())
                object_array = jsonObject.getJSONArray("Pets")
                prefManager!!.savePreference("pets", object_array.toString())
                object_array = jsonObject.getJSONArray("Looking for")
                prefManager!!.savePreference("looking", object_array.toString())
                object_array = jsonObject.getJSONArray("Kids")
                prefManager!!.savePreference("kids", object_array.toString())
                object_array = jsonObject.getJSONArray("Politics")
                prefManager!!.savePreference("politics", object_array.toString())
                object_array = jsonObject.getJSONArray("Exercise")
                prefManager!!.savePreference("exercise", object_array.toString())
                object_array = jsonObject.getJSONArray("Relationship status")
                prefManager!!.savePreference("relationship_status", object_array.toString())
                object_array = jsonObject.getJSONArray("Kid's Status")
                prefManager!!.savePreference("kids_status", object_array.toString())
                object_array = jsonObject.getJSONArray("Ethnicity")
                prefManager!!.savePreference("Ethnicity", object_array.toString())
                object_array = jsonObject.getJSONArray("BlockReason")
                prefManager!!.savePreference("BlockReason", object_array.toString())
                object_array = jsonObject.getJSONArray("religion")
                prefManager!!.savePreference("religion", object_array.toString())
                object_array = jsonObject.getJSONArray("zodiacSign")
                prefManager!!.savePreference("zodiacSign", object_array.toString())
                object_array = jsonObject.getJSONArray("sexualOrientation")
                prefManager!!.savePreference("sexualOrientation", object_array.toString())

                fetchingMoreData = false
                // A new dialog is shown after the dismissal above, so one stays up while
                // setUserDataReceivedFromServer runs.
                if (getActivity() != null) {
                    ProgressDialogUtils.showDialog(getActivity()!!)
                }
                setUserDataReceivedFromServer()

            }

            override fun onError(errorString: String) {
                // This uses getActivity()!!, which throws if the fragment is already detached,
                // before the null check below.
                ProgressDialogUtils.dismissDialog(getActivity()!!)

                fetchingMoreData = false
                if (getActivity() != null) {
                    ProgressDialogUtils.showDialog(getActivity()!!)
                }
                // On failure the screen is still filled, using whatever lists are already cached.
                setUserDataReceivedFromServer()
            }

        }
        val server = Server(
            "https://api.app-backend.example/v1/screen/getEditProfileData",
            listner, context!!
        )
        server.getPersonalSettingsData(token)
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
