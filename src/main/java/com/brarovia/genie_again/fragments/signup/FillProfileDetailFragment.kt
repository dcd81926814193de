/*
 * Runs the edit-profile screen. It loads stored profile values into a grid of nine photo slots and
 * a set of text fields, scores how complete the profile is, links or unlinks an Instagram account,
 * and sends everything to the server when the toolbar's Done view is tapped. onCreate may start a
 * fetch of the profile option lists. While that fetch is running, setUserDataReceivedFromServer
 * returns at once, and the fetch callbacks run it again when they finish. Photos picked or
 * captured arrive through onActivityResult. They are compressed, shown as "upload" placeholders in
 * their slots and handed to the adapter to upload. The companion fields carry grid state across
 * instances of this fragment, and most other values travel through PrefManager keys.
 */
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
import admin.com.genie_dating_app.R
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.SplashActivity
import com.brarovia.genie_again.adapter.CustomSpinnerAdapter
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.ConnectWithInstaDialog
import com.brarovia.genie_again.fragments.dialogs.DeleteProfileDialog
import com.brarovia.genie_again.fragments.dialogs.DialogFragmentAllowPermissions
import com.brarovia.genie_again.fragments.dialogs.DialogNearlyThere
import com.brarovia.genie_again.fragments.dialogs.EditProfileSuccessDialog
import com.brarovia.genie_again.fragments.dialogs.FragmentEditProfileOpinions
import com.brarovia.genie_again.fragments.dialogs.ProfileCompletionGuidelinesDialog
import com.brarovia.genie_again.fragments.dialogs.SideNavAlert
import com.brarovia.genie_again.fragments.others.FragmentPostLiveUpdate
import com.brarovia.genie_again.fragments.others.GenieGuideLinesFragment
import com.brarovia.genie_again.fragments.others.PopUpBlockerTwo
import com.brarovia.genie_again.fragments.others.PopupBlocker
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.FileUtilsNew
import com.brarovia.genie_again.utils.PickPictureUtils
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evtatix.facebookimagepicker.facebook.models.FacebookPicture
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yalantis.ucrop.UCrop
import java.io.IOException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Date

/**
 * The fragment is its own listener for several server calls. One onResponse(JSONObject) receives
 * both the profile-update reply and the getMyData reply, and the getMyData flag decides which
 * handling runs. onInstaResponse receives the Instagram media list.
 */
class FillProfileDetailFragment : Fragment(), OnResponseEventListner, OnResponseInstaListner {

    /**
     * Set to true in both argument branches of onViewCreated. manualTesting reads it in two
     * places: when a check comes back rejected it decides whether the stored check id is cleared,
     * and when a check is still pending it decides whether the pending dialog is shown.
     */
    var tempUser: Boolean = false
    /**
     * Holds the dialog that manualTesting builds, with its arguments, for the most recent approved
     * or rejected manual-check result.
     */
    var mDialogg: SelfieRejectedDialog?=null
    /**
     * The toolbar's Done view, looked up from the host activity. It is disabled while a profile
     * update is in flight. It is enabled again by onError, by dialog callbacks, or by a runnable
     * posted 1.5 seconds later in onResponse.
     */
    var id_tv_done1: TextView? = null
    /**
     * Assigned in onAttach and never cleared. Inside this class, the name activity refers to this
     * field, not to Fragment.getActivity(), so uses of activity keep the host even after the
     * fragment detaches.
     */
    private lateinit var activity : AppCompatActivity
    /**
     * Inflated in onCreateView and read with !! throughout the class, so any code that touches
     * views can run only between onCreateView and the end of the view's life.
     */
    var _binding: FragmentFillProfileDetailBinding? = null
    var prefManager: PrefManager? = null

    /**
     * Toolbar height read in onViewCreated. A view reports a height of 0 until it has been laid
     * out.
     */
    var marginTop = 0

    var editableTextViewArr: ArrayList<EditText>? = null

    /**
     * Holds at most six Instagram image URLs, copied from arr_InstaImages_temp in onInstaResponse.
     */
    var arr_InstaImages: ArrayList<String>? = null
    /**
     * Collects every media_url whose media_type is IMAGE from the Instagram reply, before the list
     * is cut down to six.
     */
    var arr_InstaImages_temp: ArrayList<String>? = null
    /**
     * Backing list for the photo grid, passed to FillProfileDetailAdapter. Each slot's url is a
     * real address, "" for an empty slot, or "upload" while a picked image is uploading. Each
     * slot's tag is its 1-based slot number as a string, and CustomComparator sorts on that tag.
     */
    var arr_profile: ArrayList<UserImage>? = null
    /**
     * Image URLs sent to the insta/update endpoint. It is rebuilt empty before every Disconnected
     * call.
     */
    var arr_json_Insta: JSONArray? = null
    /**
     * Built in doneButtonClicked from the filled slots. It stays null until the first Done tap on
     * a non-empty grid.
     */
    var arr_json_Profile: JSONArray? = null
    var adapter: FillProfileDetailAdapter? = null
    var str_first_name: String? = null
    var str_name_initials: String? = null
    var str_display_name: String? = null
    var fromFB: Boolean = false
    /**
     * True while MainActivity.getMyData is running. It makes onResponse refill the form and skip
     * the post-update navigation, and onResponse resets it afterwards.
     */
    var getMyData: Boolean = false
    var tempPath: File? = null
    var instaObj: InstagramApp? = null
    var listener: InstagramApp.OAuthAuthenticationListener? = null
    var toast: CustomToast? = null
    /**
     * True while fetchPermDataFromServer is in flight. setUserDataReceivedFromServer does nothing
     * while it is set. Both fetch callbacks clear it before they call the refill.
     */
    var fetchingMoreData: Boolean = false
    /**
     * Keeps manualTesting to one request at a time. The response and error callbacks clear it.
     */
    var checkingPicStatus: Boolean = false
    /**
     * Thumbnail of slot 0, captured in doneButtonClicked. If the server refuses the images, the
     * rejection dialog shows this picture.
     */
    var previousFirstImageUrl: String = ""
    var currentStatus:String = "0"
    var currentImageUrl:String = ""
    /**
     * Profile completeness from 0 to 100, recomputed by calculateProgress. It is sent with the
     * update and saved as PROFILE_PERCENTAGE after a successful update.
     */
    var profileCompletenessScore:Int = 0
    /**
     * Companion values are shared by every instance. They therefore survive when this fragment is
     * replaced by AddPersonalDetailsFragment and a new instance is created when the user comes
     * back.
     */
    companion object {
        var int_position: Int? = null
        var mHolder: FillProfileDetailAdapter.ViewHolder? = null
        /**
         * Number of slots whose url is "". It is recounted after every change to the grid.
         */
        var remainingImages: Int = 0
        /**
         * Copy of the grid taken when "Add more" is opened. While it is non-empty, onViewCreated
         * and setUserDataReceivedFromServer use it instead of the stored images. doneButtonClicked
         * clears it.
         */
        var tempImageArray: ArrayList<UserImage> = ArrayList()
        /**
         * Slot index that the next picked image goes into. compressMultipleImages moves it forward
         * once for each extra image. The upload tag sent with an image is this index plus 1.
         */
        var updateImagePosition: Int = 0
        // For callers written against the Java accessors; their JVM names differ from the properties'.
        @JvmName("setMHolderRef") fun setMHolder(holder: FillProfileDetailAdapter.ViewHolder?) { mHolder = holder }
        @JvmName("setUpdateImagePositionValue") fun setUpdateImagePosition(position: Int) { updateImagePosition = position }
        @JvmName("getInt_positionValue") fun getInt_position() = int_position
        @JvmName("setInt_positionValue") fun setInt_position(position: Int?) { int_position = position }
        @JvmName("getRemainingImagesCount") fun getRemainingImages() = remainingImages
    }

    /**
     * Keeps IMAGE items only, copies at most six of them, and reports the account as Connected.
     * For example, a reply with eight images keeps the first six, and a reply with three keeps all
     * three.
     */
    override fun onInstaResponse(jsonObject: JSONObject) {
        arr_json_Insta = JSONArray()
        // When data is an empty array the loop is skipped, and the Connected call below still goes
        // out with an empty image array.
        if (jsonObject.getJSONArray("data") != null && jsonObject.getJSONArray("data").length() != 0) {
            for (i in 0 until jsonObject.getJSONArray("data").length()) {
                val item = jsonObject.getJSONArray("data").getJSONObject(i)
                if (item.getString("media_type") == "IMAGE") {
                    arr_InstaImages_temp!!.add(item.getString("media_url"))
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
        // instaConnectApi reads instaObj.accessToken for the Connected status. instaObj is set
        // when the OAuth login starts, before this reply can arrive.
        instaConnectApi("Connected", arr_json_Insta!!)
    }

    /**
     * Clears the stored Instagram id and status, so the next tap on the connect row starts a new
     * OAuth login. The server is then told Disconnected with no images.
     */
    override fun onInstaError(errorString: String) {
        prefManager!!.savePreference("insta_user_id", "")
        prefManager!!.savePreference("instaStatus", "")
        try {
            // If the fragment is detached, context!! throws. The catch below swallows that, and
            // the Disconnected call is skipped as well.
            CustomToast(context!!, errorString, Toast.LENGTH_LONG).show()
            arr_json_Insta = JSONArray()
            instaConnectApi("Disconnected", arr_json_Insta!!)
        } catch (exception1: Exception) {
        }
    }

    /**
     * The host must be an AppCompatActivity, or the cast throws. Other methods also cast it to
     * MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
        hostActivity = context

    }

    /**
     * The "edu" preference serves as the marker that the option lists are already stored. onCreate
     * runs before onViewCreated, so when the marker is missing, fetchingMoreData is already true
     * by the time onViewCreated asks for a refill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        tempPath = null
        editableTextViewArr = ArrayList(2)
        if (prefManager!!.getPreference("edu", "")!! == "") {
            fetchingMoreData = true
            fetchPermDataFromServer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Returns the fixed list of body-type labels below.
     */
    fun getData(): Array<String> {
        return data
    }

    private val data = arrayOf(
        "slim", "athletic", "average", "pleasantly plump", "curvy", "voluptuous", "hot",
        "muscular", "heavy"
    )

    /**
     * The host's action bar is shown before the layout is inflated. This cast means the host must
     * be MainActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as MainActivity).supportActionBar!!.show()

        _binding = FragmentFillProfileDetailBinding.inflate(inflater, container, false)
        return _binding!!.root

    }


    /**
     * Fetches the option lists shown in the edit-profile screens and stores each one as a JSON
     * string under its own preference key. Whether the fetch succeeds or fails, the callback
     * clears fetchingMoreData and refills the form.
     */
    fun fetchPermDataFromServer() {
        ProgressDialogUtils.showDialog(getActivity()!!)
        val token: String = "Bearer ${prefManager!!.getPreference<String>("x-auth")}"
        val listner = object : OnResponseEventListner {

            override fun onResponse(jsonArray: JSONArray) {

            }

            // Each getJSONArray throws if its key is missing from the reply. The lines after it,
            // including the flag reset and the refill, then do not run in this call.
            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(context)

                var object_array = jsonObject.getJSONArray("EducationLevel")
                prefManager!!.savePreference("edu", object_array.toString())
                object_array = jsonObject.getJSONArray("Drinking")
                prefManager!!.savePreference("drinking", object_array.toString())
                object_array = jsonObject.getJSONArray("Smoking")
                prefManager!!.savePreference("smoking", object_array.toString())
                object_array = jsonObject.getJSONArray("Pets")
                prefManager!!.savePreference("pets", object_array.toString())
                // The server's key names differ from the preference names for some entries. For
                // example, "Looking for" is stored as "looking" and "Kid's Status" as
                // "kids_status".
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

                // The flag has to be cleared before the next call, because
                // setUserDataReceivedFromServer returns immediately while it is set.
                fetchingMoreData = false
                if (getActivity() != null) {
                    // This dialog stays up until the refill's delayed dismissal, four seconds
                    // after the refill runs.
                    ProgressDialogUtils.showDialog(getActivity()!!)
                }
                setUserDataReceivedFromServer()

            }

            // On failure the screen is still filled from whatever is already stored, so it does
            // not wait for the option lists.
            override fun onError(errorString: String) {
                // getActivity() may be null here if the fragment is already detached.
                ProgressDialogUtils.dismissDialog(getActivity())

                fetchingMoreData = false
                if (getActivity() != null) {
                    ProgressDialogUtils.showDialog(getActivity()!!)
                }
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

    /**
     * The prompt appears only while SHOW_INSTA_STATUS_POPUP is true. Confirming clears the flag
     * and starts the connect flow. Cancelling leaves the flag set, so the prompt comes back on a
     * later call.
     */
    fun checkInstaAlert() {
        if (prefManager!!.getPreference("SHOW_INSTA_STATUS_POPUP", false)) {
            val dialog = ConnectWithInstaDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    prefManager!!.savePreference("SHOW_INSTA_STATUS_POPUP", false)
                    connectWithInsta()
                }

                override fun onCancelled() {}
            })
            try {
                // show throws once the activity's state has been saved. The empty catch drops the
                // prompt in that case.
                dialog.show(getActivity()!!.supportFragmentManager, "")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Toggles the link. With no stored Connected status and no stored user id, it starts the OAuth
     * login. Otherwise it tells the server Disconnected. It uses listener, which is assigned in
     * onViewCreated, so it must not run before the view exists.
     */
    fun connectWithInsta() {
        // Start the OAuth login only when not connected and no Instagram user id is stored yet
        if (!prefManager!!.getPreference("instaStatus", "").equals("Connected", ignoreCase = true)
            && prefManager!!.getPreference("insta_user_id", "").equals("")
        ) {

            instaObj = (InstagramApp(
                context,
                getString(R.string.app_id),
                getString(R.string.app_secret),
                getString(R.string.redirect_url)
            ))
            instaObj!!.setListener(listener!!)

            // The login result comes back through listener: onSuccess saves the account and asks
            // for its media, and onFail stores Disconnected.
            instaObj!!.authorize("")
        } else {
            arr_json_Insta = JSONArray()
            instaConnectApi("Disconnected", arr_json_Insta!!)
        }
    }

    /**
     * Compares tags as integers, so tag "10" sorts after "9", which would not happen with a string
     * comparison. A null or non-numeric tag makes the comparison throw.
     */
    inner class CustomComparator : Comparator<UserImage> {
        override fun compare(o1: UserImage, o2: UserImage): Int {
            return o1.tag!!.toInt().compareTo(o2.tag!!.toInt())
        }
    }

    /**
     * Sets up the toolbar, the visibility of each section, every click and text listener, and the
     * photo grid. It then picks a data source from the arguments: the getMyData server call, the
     * grid copy, or the stored preferences. The last step computes the first completeness score.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setToolbar()
        // Resets the shared counter, which may still hold a value left by an earlier instance.
        remainingImages = 0
        _binding!!.yourOpinions.setSafeClickListener {
            var opinionFragment = FragmentEditProfileOpinions()
            opinionFragment.show(getActivity()!!.supportFragmentManager,"")
        }
        if (prefManager!!.getPreference("LOGGED_IN", false)) {
            _binding!!.rlFillOpinions.visibility= View.VISIBLE
        }
        else
        {
            _binding!!.rlFillOpinions.visibility= View.GONE
        }
        if(prefManager!!.getPreference("is_insta_connect_enabled",false))
        {
            _binding!!.llInstaConnect.visibility=View.VISIBLE
        }else
        {
            _binding!!.llInstaConnect.visibility=View.GONE
        }
        id_tv_done1 = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
            .findViewById<TextView>(R.id.id_tv_done1)
        marginTop = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).height
        if (arguments != null) {
            // When the "show_step_four" argument is present, a dialog that cannot be dismissed is
            // shown, and either of its callbacks enables Done again. STEP is forwarded as "4" only
            // when the arguments also contain STEP.
            if (arguments!!.containsKey("show_step_four")) {
                val dialog = DialogNearlyThere(object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onClick(error: Boolean) {
                        id_tv_done1!!.isEnabled = true
                    }

                    override fun onCancelled() {
                        id_tv_done1!!.isEnabled = true
                    }
                })
                val args = Bundle()
                if (arguments != null && arguments!!.containsKey("STEP")) {
                    args.putString("STEP", "4")
                }
                dialog.arguments = args
                dialog.isCancelable =false
                dialog.show(requireActivity().supportFragmentManager, "")
            }
        }

        if(prefManager!!.getPreference("LOGGED_IN",false)){
            _binding!!.llDeleteAccount.visibility = View.VISIBLE
        }else{
            _binding!!.llDeleteAccount.visibility = View.GONE
        }
        // disableAllActions runs on MainActivity before the delete dialog opens, and both dialog
        // callbacks enable Done again.
        _binding!!.llDeleteAccount.setSafeClickListener {
            (getActivity() as MainActivity).disableAllActions()
            val dialog = DeleteProfileDialog(object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    id_tv_done1?.isEnabled = true
                }

                override fun onCancelled() {
                    id_tv_done1?.isEnabled = true
                }
            })
            dialog.show(activity.supportFragmentManager, "")
        }
        // Hides the keyboard and consumes the touch. setupUI, called further down, attaches its
        // own listener to every non-EditText view under the root, and a view keeps only its last
        // OnTouchListener.
        _binding!!.mainLayout.setOnTouchListener { v, event ->
          Utils.hideKeyboard(activity)
            true
        }

        // The label follows the stored instaStatus, compared without regard to case.
        if((prefManager!!.getPreference("instaStatus","")).equals("Connected",true)){
            _binding!!.instaConnectTextview.setText("Disconnect with Instagram")
        }
        else{
            _binding!!.instaConnectTextview.setText("Connect with Instagram")
        }

        _binding!!.profileCompletenessPb.setSafeClickListener {
            showGuidelines()
        }
        _binding!!.magicIconNew.setSafeClickListener {
            showGuidelines()
        }
        _binding!!.percentageTextview.setSafeClickListener {
            showGuidelines()
        }

        // The order of these entries matters. Positions 0, 1 and 2 mean Full Name, First Name and
        // Initials both here and in doneButtonClicked.
        val displayArray = arrayListOf(
            "Full Name" , "First Name" ,"Initials")
        _binding!!.displayNameAs.adapter=
            CustomSpinnerAdapter(activity,R.layout.custom_spinner_item,displayArray,_binding!!.displayNameAs)
        // Previews the chosen format in the header. With name "Sam Lee" and age "25", position 0
        // shows "Sam Lee, 25", position 1 shows "Sam, 25" and position 2 shows "SL, 25". With no
        // stored age, nothing is appended.
        _binding!!.displayNameAs.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // The stored "name" must be present, or the !! throws when a position is selected.
                val fullName=prefManager!!.getPreference<String>("name")!!
                val age=prefManager!!.getPreference("age","")
                var finalageText=""
                if(age.isNotEmpty()){
                    finalageText=", $age"
                }

                // The stored value is only a starting point. Each of the three positions replaces
                // it.
                var finalUsername=prefManager!!.getPreference<String>("display_name_as")
                when(position){
                    0->{
                        finalUsername=fullName
                    }
                    1->{
                        // Takes the first space-separated word. A single-word name comes back
                        // unchanged.
                        val fnamearray=fullName.split(" ")
                        finalUsername=fnamearray[0]
                    }
                    2->{
                        finalUsername=getFirstletterofname(fullName)
                    }
                }
                _binding!!.userNameAndAge.setText("$finalUsername$finalageText")
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        // After a successful login, this saves the Instagram user id, Connected status and the
        // current time, then requests the account's media from the Instagram Graph API. The
        // fragment is passed to Server as the listener, so the media list arrives in
        // onInstaResponse. On failure the status becomes Disconnected, and a toast appears only
        // when the error text is not blank.
        listener = object : InstagramApp.OAuthAuthenticationListener{
            override fun onSuccess() {
                ProgressDialogUtils.showDialog(getActivity())
                prefManager!!.savePreference("insta_user_id",instaObj!!.id)
                prefManager!!.savePreference("instaStatus","Connected")
                prefManager!!.savePreference("insta_user_time_stamp",System.currentTimeMillis())
                prefManager!!.savePreference("instaStatus", "Connected")
                // The media request needs the access token. When the token is null, only the
                // preferences above are updated.
                if(instaObj!!.accessToken!=null) {
                    var url =
                        "https://graph.instagram.com/me/media?fields=id,media_type,media_url,thumbnail_url,timestamp,username,permalink,caption&access_token=" + instaObj!!.accessToken!!
                    val server = Server(
                        "https://prod.matchapp.example/v1//users/" + getId()
                        , this@FillProfileDetailFragment, context,
                        ""
                    )
                    server.getInstaPosts(url)
                }
            }

            override fun onFail(error: String) {
                prefManager!!.savePreference("instaStatus", "Disconnected")
                if (error.isNotBlank())
                    CustomToast(context, error, Toast.LENGTH_SHORT).show()
            }
        }

        (activity as MainActivity).supportActionBar!!.show()
        // setupUI runs after the mainLayout listener above has been set, so mainLayout ends up
        // with setupUI's listener. That listener hides the keyboard and returns false, which lets
        // the touch continue. EditText views are skipped and keep their own handling.
        setupUI(v)

        val idEdtAboutMe = _binding!!.idEdtAboutMe

        // Saves about_me after every edit. The about-me watcher added further down also saves the
        // same key, in onTextChanged.
        setOnEditTextChanged(idEdtAboutMe, "about_me")

        // Copies the grid into tempImageArray before opening AddPersonalDetailsFragment on the
        // back stack. When the user returns, a new view is built from that copy instead of from
        // the stored images.
        _binding!!.addMore.setSafeClickListener {
            tempImageArray=arr_profile!!
            getActivity()!!.supportFragmentManager.beginTransaction().replace(
                R.id.id_frame_auth,
                AddPersonalDetailsFragment()
            ).addToBackStack("").commit()
        }

        // A local variable captured by the click lambda. It starts true, so the first tap hides
        // the section.
        var isMoreVisible = true
        _binding!!.llHideMoreInfo.setSafeClickListener {
            if (isMoreVisible) {
                isMoreVisible = false
                _binding!!.frameMoreAboutMe.visibility = View.GONE
                _binding!!.imgHideSection.setImageDrawable(resources.getDrawable(R.drawable.more_history_new))
            } else {
                isMoreVisible = true
                _binding!!.frameMoreAboutMe.visibility = View.VISIBLE
                _binding!!.imgHideSection.setImageDrawable(resources.getDrawable(R.drawable.ic_unfoldup))
            }
        }

        // Shows the pending-verification explanation only while a manual check id is stored.
        _binding!!.imageStatusText.setSafeClickListener {
            var mtrukStatus = prefManager!!.getPreference("MTURK_HITID", "")!!
            if (mtrukStatus != "") {
                MainActivity.showBasicAlert(
                    "Profile Pic Status",
                    "we have submitted your image for manual verification. If it is approved , it will automatically be updated,else if rejected, you would be notified and your profile image will be reverted to current image",
                    "Okay", "" ,activity.supportFragmentManager,null
                )
            }
        }

        // Opens the guidelines screen in mainLayoutHome with manual_status "yes", on the back
        // stack.
        _binding!!.magicIcon.setSafeClickListener {
            var frag = GenieGuideLinesFragment()
            var bundle = Bundle()
            bundle.putString("manual_status", "yes")
            frag.arguments = bundle
            activity.supportFragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.mainLayoutHome, frag)
                .commit()
        }
        // The lists are created here. onInstaResponse adds to arr_InstaImages and
        // arr_InstaImages_temp, so it relies on this having run.
        arr_profile = ArrayList()
        arr_InstaImages = ArrayList()
        arr_InstaImages_temp = ArrayList()
        val activities: AppCompatActivity = activity

        _binding!!.llInstaConnect.setSafeClickListener {
            // Same toggle as connectWithInsta. No stored Connected status and no stored id starts
            // the login; anything else tells the server Disconnected.
            if((!(prefManager!!.getPreference("instaStatus","")).equals("Connected",true))&&((prefManager!!.getPreference("insta_user_id","")).equals(""))){
                instaObj= InstagramApp(context, getString(R.string.app_id), getString(R.string.app_secret), getString(R.string.redirect_url))
                instaObj!!.setListener(listener!!)
                instaObj!!.authorize("")
            }else {
                arr_json_Insta  = JSONArray()
                instaConnectApi("Disconnected", arr_json_Insta!!)
            }
        }
        id_tv_done1 = (activities as MainActivity).findViewById<Toolbar>(R.id.toolbar)!!
            .findViewById<View>(R.id.id_tv_done1) as TextView
        // Actions are disabled on the host before validation. Done is enabled again on the
        // update's response paths.
        id_tv_done1!!.setSafeClickListener {
            (getActivity() as MainActivity).disableAllActions()
            doneButtonClicked()
        }

        // A non-empty grid copy from "Add more" replaces the fresh empty list, so the adapter
        // below is built on it.
        if (tempImageArray.size > 0)
            arr_profile = tempImageArray

        remainingImages=0
        for(i in arr_profile!!){
            if(i.url=="")
                remainingImages++
            }

        // The adapter gets the progress ring, the status views, the Done view and this fragment,
        // and updates them itself when uploads finish.
        adapter = FillProfileDetailAdapter(
            _binding!!.ringProgressEdit,
            arr_profile!!,
            activities,
            updateImagePosition,
            tempPath,
            _binding!!.manualCheckLay,
            _binding!!.imageStatusText,
            _binding!!.imageStatusTextProfileLay,
            _binding!!.rejectedImageviewProfile,
            id_tv_done1!!, this
        )
        _binding!!.idRvProfile.setNestedScrollingEnabled(false)
        // Three columns, so the nine slots form three rows.
        _binding!!.idRvProfile.setLayoutManager(GridLayoutManager(getContext(), 3))
        // itemTouchHelper is a getter, so each read builds a new callback object. This one is
        // attached once.
        val callback = itemTouchHelper
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(_binding!!.idRvProfile)
        _binding!!.idRvProfile.setAdapter(adapter)
        // This is the server-data path. The display-name row is shown. The grid is seeded from
        // USER_IMAGES_ARRAY only when there is no grid copy, and the server is then asked for
        // fresh data unless a copy exists.
        if (arguments != null && arguments!!.getBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, false)) {
            _binding!!.layoutDisplayName.visibility=View.VISIBLE
            val listType = object : TypeToken<ArrayList<UserImage?>?>() {}.type
            val gson = Gson()
            var tempArray = gson.fromJson<ArrayList<UserImage>>(
                prefManager!!.getPreference<String>("USER_IMAGES_ARRAY"), listType
            )
            if (tempImageArray.size == 0) {
                // Fills exactly nine slots. Stored images come first and are marked with a cross,
                // and the remaining slots get url "" with tags following on. For example, with
                // four stored images, slots 4 to 8 get tags "5" to "9" and remainingImages becomes
                // 5.
                for (i in 0..8) {
                    if ((tempArray == null) || (tempArray != null && tempArray.size <= i)) {
                        val userImage = UserImage()
                        userImage.url = ""
                        userImage.tag = "${i + 1}"
                        userImage.setSetCross(false)
                        userImage.tag = "${i + 1}"
                        arr_profile!!.add(userImage)
                    } else {
                        tempArray[i].setSetCross(true)
                        arr_profile!!.add(tempArray[i])
                        MainActivity.preloader(tempArray[i].thumbnail, context!!)
                    }
                }
                // Sorting by tag puts the stored images in the order their own tags give, rather
                // than the order they were stored in.
                Collections.sort(arr_profile, CustomComparator())

                remainingImages = 0
                for (i in arr_profile!!) {
                    if (i.url == "")
                        remainingImages++
                }
                adapter!!.notifyDataSetChanged()
            }

            ProgressDialogUtils.showDialog(getActivity()!!)
            // Back from Add more (a saved grid) the stored fields hold edits not yet sent, so the
            // form is refilled from them rather than from the server's copy.
            if (tempImageArray.size > 0) {
                setUserDataReceivedFromServer()
            } else {
                getMyData = true
                (activities as MainActivity).getMyData(this)
            }
        } else {
            // The "user" argument is parsed as a UserModel. The "responseCode" argument chooses
            // between the two branches below.
            var user = if (arguments != null) arguments!!.getString("user") else null
            val listType = object : TypeToken<UserModel?>() {}.type
            val gson = Gson()
            val model = gson.fromJson<UserModel>(user, listType)
            var requestCode=0
            if(arguments!=null)
                requestCode=arguments!!.getInt("responseCode",0)

            // responseCode 8 shows the display-name row, and any other value hides it. Both
            // branches then run the same status checks and refill.
            if(requestCode==8) {
                tempUser = true
                _binding!!.layoutDisplayName.visibility=View.VISIBLE
                val MTURK_STATUS = prefManager!!.getPreference("MTURK_STATUS", "")

                // The checks apply only when AI_STATUS is "1". MTURK_STATUS "1" shows the
                // guideline-failure text and a dialog with manual_status "yes". MTURK_STATUS "2"
                // shows the pending text and a dialog with manual_status "view", type edit_profile
                // and extra text. Any other value leaves the views unchanged.
                if (prefManager!!.getPreference("AI_STATUS", "") == "1") {
                    if (prefManager!!.getPreference("MTURK_STATUS", "") == "1") {
                        _binding!!.manualCheckLay.visibility = View.GONE
                        _binding!!.imageStatusTextProfileLay.visibility = View.GONE
                        _binding!!.rejectedImageviewProfile.visibility = View.GONE
                        Glide.with(context!!)
                            .load(
                                Utils().getOriginalURL(
                                    prefManager!!.getPreference("MANUAL_IMAGE", ""),
                                    context!!
                                )
                            ) // image url
                            .into(_binding!!.rejectedImageviewProfile)
                        _binding!!.imageStatusText.textSize = 12f
                        _binding!!.imageStatusText.text =
                            "This image does not meet genie guidelines."
                        _binding!!.imageStatusTextProfileLay.visibility = View.GONE
                        _binding!!.manualCheckLay.visibility = View.GONE
                        val failerFragment = SelfieRejectedDialog()
                        val args: Bundle = Bundle()
                        args.putString(
                            "error_msg",
                            "Profile image does not meet genie guidelines. Please try again."
                        )
                        args.putString("url", prefManager!!.getPreference("MANUAL_IMAGE", ""))
                        args.putString("manual_status", "yes")
                        failerFragment.arguments = args
                        failerFragment.show(activities.supportFragmentManager, "")
                    } else if (prefManager!!.getPreference("MTURK_STATUS", "") == "2") {
                        _binding!!.imageStatusText.textSize = 16f
                        _binding!!.imageStatusText.setTextColor(-0xff01)
                        _binding!!.imageStatusTextProfileLay.visibility = View.GONE
                        _binding!!.manualCheckLay.visibility = View.GONE
                        _binding!!.rejectedImageviewProfile.visibility=View.GONE

                        _binding!!.imageStatusText.text = "Uploaded profile pic pending verification"

                        val failerFragment = SelfieRejectedDialog()
                        val args: Bundle = Bundle()
                        args.putString("error_msg", "Pending manual verification")
                        args.putString("url", prefManager!!.getPreference("MANUAL_IMAGE", ""))
                        args.putString("manual_status", "view")
                        args.putString("type", "edit_profile")
                        args.putString(
                            "dummy_txt",
                            "However, you can upload a different image and continue"
                        )
                        failerFragment.arguments = args
                        failerFragment.show(activities.supportFragmentManager, "")
                    }
                }
                // The progress dialog is shown before the refill. The refill dismisses it four
                // seconds later.
                if (getActivity() != null)
                    ProgressDialogUtils.showDialog(getActivity()!!)

                setUserDataReceivedFromServer()
            }else {
                tempUser = true
                _binding!!.layoutDisplayName.visibility=View.GONE
                val MTURK_STATUS = prefManager!!.getPreference("MTURK_STATUS", "")

                if (prefManager!!.getPreference("AI_STATUS", "") == "1") {
                    if (prefManager!!.getPreference("MTURK_STATUS", "") == "1") {
                        _binding!!.manualCheckLay.visibility = View.GONE
                        _binding!!.imageStatusTextProfileLay.visibility = View.GONE
                        _binding!!.rejectedImageviewProfile.visibility = View.GONE
                        Glide.with(context!!)
                            .load(
                                Utils().getOriginalURL(prefManager!!.getPreference("MANUAL_IMAGE", ""),context!!
                                )
                            ) // image url
                            .into(_binding!!.rejectedImageviewProfile)
                        _binding!!.imageStatusText.textSize = 12f
                        _binding!!.imageStatusText.text = "This image does not meet genie guidelines."
                        _binding!!.imageStatusTextProfileLay.visibility = View.GONE
                        _binding!!.manualCheckLay.visibility = View.GONE
                        val failerFragment = SelfieRejectedDialog()
                        val args: Bundle = Bundle()
                        args.putString(
                            "error_msg",
                            "Profile image does not meet genie guidelines. Please try again."
                        )
                        args.putString("url", prefManager!!.getPreference("MANUAL_IMAGE", ""))
                        args.putString("manual_status", "yes")
                        failerFragment.arguments = args
                        failerFragment.show(activities.supportFragmentManager, "")
                    } else if (prefManager!!.getPreference("MTURK_STATUS", "") == "2") {
                        _binding!!.imageStatusText.textSize = 16f
                        _binding!!.imageStatusText.setTextColor(-0xff01)
                        _binding!!.imageStatusTextProfileLay.visibility = View.GONE
                        _binding!!.manualCheckLay.visibility = View.GONE
                        _binding!!.rejectedImageviewProfile.visibility=View.GONE

                        _binding!!.imageStatusText.text = "Uploaded profile pic pending verification"

                        val failerFragment = SelfieRejectedDialog()
                        val args: Bundle = Bundle()
                        args.putString("error_msg", "Pending manual verification")
                        args.putString("url", prefManager!!.getPreference("MANUAL_IMAGE", ""))
                        args.putString("manual_status", "view")
                        args.putString("type", "edit_profile")
                        args.putString(
                            "dummy_txt",
                            "However, you can upload a different image and continue"
                        )
                        failerFragment.arguments = args
                        failerFragment.show(activities.supportFragmentManager, "")
                    }
                }
                if (getActivity() != null)
                    ProgressDialogUtils.showDialog(getActivity()!!)

                setUserDataReceivedFromServer()
            }
        }
        // Each of these four watchers stores its field's full text on every change and recomputes
        // the score. For example, typing the twentieth character leaves val_left at 0 and shows
        // the toast, while deleting back to 19 characters shows nothing. A later refill that calls
        // setText fires the watcher too, and it writes the same value back.
        _binding!!.etQualification.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                prefManager!!.savePreference("education", _binding!!.etQualification.text.toString())
                val charArray = _binding!!.etQualification.text.toString().toCharArray()
                val val_left = 20 - charArray.size
                // The toast fires when the length reaches 20, the layout's maxLength.
                if (val_left == 0
                ) CustomToast(
                    context,
                    "You cannot type more, max length was 20",
                    Toast.LENGTH_SHORT
                ).show()
                calculateProgress()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Stores the institute field under "institute". calculateProgress counts it together with
        // education.
        _binding!!.etInstitution.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                prefManager!!.savePreference("institute", _binding!!.etInstitution.text.toString())
                val charArray = _binding!!.etInstitution.text.toString().toCharArray()
                val val_left = 20 - charArray.size
                if (val_left == 0
                ) CustomToast(
                    context,
                    "You cannot type more, max length was 20",
                    Toast.LENGTH_SHORT
                ).show()
                calculateProgress()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Stores the job field under "job_title". The refill splits a stored "title@company" value
        // between this field and the company field.
        _binding!!.etJob.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                prefManager!!.savePreference("job_title", _binding!!.etJob.text.toString())
                val charArray = _binding!!.etJob.text.toString().toCharArray()
                val val_left = 20 - charArray.size
                if (val_left == 0
                ) CustomToast(
                    context,
                    "You cannot type more, max length was 20",
                    Toast.LENGTH_SHORT
                ).show()
                calculateProgress()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Stores the company field under "company_name". calculateProgress counts it together with
        // job title.
        _binding!!.etCompany.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                prefManager!!.savePreference("company_name", _binding!!.etCompany.text.toString())
                val charArray = _binding!!.etCompany.text.toString().toCharArray()
                val val_left = 20 - charArray.size
                if (val_left == 0
                ) CustomToast(
                    context,
                    "You cannot type more, max length was 20",
                    Toast.LENGTH_SHORT
                ).show()
                calculateProgress()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Lets the focused about-me field scroll inside the scrolling parent
        _binding!!.idEdtAboutMe.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (_binding!!.idEdtAboutMe.hasFocus()) {
                    // While the field has focus, the parent is told not to take the touch, so a
                    // drag scrolls the text instead of the page. A scroll action gives control
                    // back to the parent. Returning false lets the EditText handle the touch
                    // itself.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })

        // Holds the last text that stayed within the limit. It starts as the text already in the
        // field, so a first change over 500 restores that text.
        var validChars: String? = ""
        // An empty field leaves validChars as "".
        if (_binding!!.idEdtAboutMe.text != null && _binding!!.idEdtAboutMe.text.length > 0)
            validChars = _binding!!.idEdtAboutMe.text.toString()
        _binding!!.idEdtAboutMe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence,
                startTextChanged: Int,
                lengthBefore: Int,
                lengthAfter: Int
            ) {

                prefManager!!.savePreference(
                    "about_me",
                    _binding!!.idEdtAboutMe.text.toString()
                )
                // Spaces are not counted. For example, 510 characters of which 20 are spaces count
                // as 490, which leaves 10. The over-limit text is saved first. The setText below
                // then fires this watcher again with the last valid text, and that second run
                // saves the valid text and sets validChars again.
                val charArray = _binding!!.idEdtAboutMe.text.toString().replace(" ", "").toCharArray()
                var charsRemaining = 500 - charArray.size
                if (charsRemaining < 0)
                    _binding!!.remainingChars.setText("Remaining 0 chars")
                else
                    _binding!!.remainingChars.setText(charsRemaining.toString())
                if (charsRemaining < 0) {
                    _binding!!.idEdtAboutMe.setText(validChars)
                    _binding!!.idEdtAboutMe.setSelection(validChars!!.length)
                    CustomToast(
                        context,
                        "You cannot type more, max length was 500",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    validChars = _binding!!.idEdtAboutMe.text.toString()
                }
                calculateProgress()
            }
            override fun afterTextChanged(arg0: Editable) {}
        })

        // fetchOpinions stores the user's opinions under MY_OPINIONS for the opinions dialog.
        // calculateProgress needs the adapter built above.
        fetchOpinions()
        calculateProgress()
    }

    /**
     * Clears the grid copy and turns the filled slots into the images array. It checks that there
     * is at least one image and that any about-me text is long enough. It then gathers every
     * profile field from the views and preferences and posts them. The reply comes back to
     * onResponse with getMyData false.
     */
    fun doneButtonClicked() {

        // From now on, refills read the stored images instead of the copy.
        tempImageArray = ArrayList()

        if (arr_profile!!.isNotEmpty()) {
            try {
                arr_json_Profile = JSONArray()
                // The tag sent is the slot index plus 1, not the stored tag, so the server gets
                // the order shown on screen. For example, an image dragged from slot 3 to slot 0
                // is sent with tag 1.
                for (i in arr_profile!!.indices) {

                    // Empty slots and "upload" placeholders that are still in flight are left out.
                    if(arr_profile!![i].url != "" && !arr_profile!![i].url.equals("upload", ignoreCase = true)){
                        // previousFirstImageUrl changes only when slot 0 holds a real image.
                        if (i == 0){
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
                        // The bounding box is turned into JSON by Gson and parsed back as a
                        // JSONArray. The catch below wraps the whole loop, so an element that
                        // fails here ends the loop, and only the images already added are kept.
                        obj_profile.put("boundingBox", JSONArray(boundingBoxStr))
                        arr_json_Profile!!.put(obj_profile)
                    }

                }
            } catch (ignored: Exception) {

            }
        }
        // Stays null only when the grid was empty, and in that case nothing happens.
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
                prefManager!!.getPreference<String>("DEVICE_TOKEN") as String)
            if (_binding!!.idEdtAboutMe.text.toString().replace(" ", "").trim().toString() != "") {
                val charry =
                    _binding!!.idEdtAboutMe.text.toString().replace(" ", "").trim().toCharArray()
                if (charry.size < 50) {
                    CustomToast(context,"About me should have atleast 50 chars...",Toast.LENGTH_SHORT).show()
                    return
                }
            }
            // The text is sent trimmed but keeps its inner spaces.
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
            // The access token comes from GOOGLE_ACCESS_TOKEN when authType is google, and from
            // fbTokenForEditProfile for any other auth type.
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
            // selected_orientation holds a JSON array string and defaults to "[]". A stored value
            // that is not a JSON array makes this constructor throw.
            obj_param_profile.put("sexualOrientation", JSONArray(prefManager!!.getPreference("selected_orientation","[]") as String))
            obj_param_profile.put("lives_in", prefManager!!.getPreference("selected_lives_in", "") as String)
            obj_param_profile.put("profile_delete", AppConstants.DELETE_STATUS)
            obj_param_profile.put("profile_delete", AppConstants.DELETE_STATUS)
            // Turns a stored height such as 5'10'' into 5.10
            var heightstr = prefManager!!.getPreference("height", "") as String?
            if (!heightstr.isNullOrBlank())
            {
                // The stored height must contain at least one apostrophe, because splitter[1] is
                // read. For example, "5' 10''" splits into "5", " 10" and two empty pieces. That
                // gives "5. 10", and removing the space gives "5.10".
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
                // A missing height is sent as "0".
                heightstr = "0"
            }
            obj_param_profile.put("height", heightstr)
            obj_param_profile.put("relationship_status", prefManager!!.getPreference("selected_relationship_status", "") as String)
            obj_param_profile.put("kids_status", prefManager!!.getPreference("selected_kids_status", "") as String)
            obj_param_profile.put("ethnicity", prefManager!!.getPreference("selected_ethnicity", "") as String)
            // The default "[]" sends an empty array. Any other value is parsed as a JSON array.
            var country_grew_up_in = prefManager!!.getPreference("selected_country","[]") as String
            obj_param_profile.put("country_grew_up_in",
                if (country_grew_up_in == "[]") JSONArray()
                else JSONArray(country_grew_up_in))
            // display_name_as is sent only while the row is visible, using the spinner mapping: 1
            // means First Name, 2 means Initials, and anything else means Full Name.
            if(_binding!!.layoutDisplayName.visibility == View.VISIBLE){
                val displayName = when {
                    _binding!!.displayNameAs.selectedItemPosition == 1 -> "First Name"
                    _binding!!.displayNameAs.selectedItemPosition == 2 -> "Initials"
                    else -> "Full Name"
                }
                obj_param_profile.put("display_name_as", displayName)
            }
            obj_param_profile.put("userID", prefManager!!.getPreference("USER_ID"))
            // This is the score from the most recent calculateProgress run, which each field
            // watcher triggers.
            obj_param_profile.put("profile_completed_percentage", profileCompletenessScore)
            obj_param_profile.put("user_type","production")
            obj_param_profile.put("instaStatus",prefManager!!.getPreference("instaStatus","Disconnected") as String)

            val xAuth = prefManager!!.getPreference<String>("x-auth") as String
            val USER_ID : String = prefManager!!.getPreference<String>("_ID") as String
            ProgressDialogUtils.showDialog(context)
            // Done stays disabled until onError, the status-5 path, a dialog callback or the
            // delayed runnable in onResponse enables it again.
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

    /**
     * Posts the link state to insta/update. Only a Connected status includes the access token,
     * which is read from instaObj, so instaObj must be set for that status. The reply goes to an
     * InstaConnectApi listener that is given the status and this fragment.
     */
    private fun instaConnectApi(instaStatus: String, arr_image: JSONArray) {
        val `object` = JSONObject()
        `object`.put("userId", prefManager!!.getPreference("USER_ID"))
        `object`.put("instaStatus", instaStatus)
        if (instaStatus == "Connected") {
            val accessToken: String? = instaObj!!.accessToken
            `object`.put("insta_access_token", accessToken)
        }
        `object`.put("instaImages", arr_image)
        `object`.put("instaUserId", prefManager!!.getPreference("insta_user_id"))
        ProgressDialogUtils.showDialog(activity)

        val xauth = "Bearer " + prefManager!!.getPreference("x-auth")
        Server("https://prod.matchapp.example/v1/insta/update", InstaConnectApi(ins = instaStatus,fragment = this), context).callAPI(xauth, `object`)
    }

    /**
     * While a manual check id is stored and more than one image is stored, each resume asks for
     * the check result. USER_IMAGES_ARRAY must be stored and must parse to a list here. For
     * example, with a single stored image no request is made.
     */
    override fun onResume() {
        super.onResume()
        if(prefManager!!.getPreference("MTURK_HITID", "") as String != ""){

            val type: Type = object : TypeToken<ArrayList<UserImage?>?>() {}.type
            val gson = Gson()
            val imageList = gson.fromJson<ArrayList<UserImage>>(prefManager!!.getPreference<String>("USER_IMAGES_ARRAY") as String, type)
            if(imageList.size > 1){
                manualTesting()
            }
        }
    }

    /**
     * Below Android 11 (API 30), this sets the fullscreen and no-limits window flags and sticky
     * immersive mode, which hides the status and navigation bars. From API 30 on, it leaves the
     * window as it is.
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
     * Joins the first character of each space-separated word. For example, "Sam Lee" gives "SL".
     * Two spaces in a row make an empty word, i[0] throws there, and the letters gathered so far
     * are returned, so "Sam  Lee" gives "S".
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
     * Parses MM/dd/yyyy, formats the date as dd-MM-yyyy and parses that text back into the
     * calendar. When the input cannot be parsed, the calendar keeps the current time.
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

    /**
     * Shows a dialog that cannot be dismissed, with the server's checks, the percentage and the
     * error code. Either of its callbacks enables Done again. STEP "4" is added only when the
     * fragment's arguments contain STEP.
     */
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
        if(arguments != null){
            if(requireArguments().containsKey("STEP")){
                data.putString("STEP","4")
            }
        }
        data.putString("checks", editProfileChecks)
        data.putString("percentage", profilePercentage)
        data.putString("error_code", errorCode)
        dialog.arguments = data
        dialog.isCancelable = false
        dialog.show(getActivity()!!.supportFragmentManager, "")
    }
    private lateinit var hostActivity: AppCompatActivity

    /**
     * Receives both the profile-update reply and the getMyData reply.
     */
    override fun onResponse(obj: JSONObject) {
        // Status 5: the user does not have enough credits
        if (obj.has("status_code")) {
            if (obj.getInt("status_code") == 5) {
                // For status 5 the dialog is closed, the host shows its not-enough-credits view,
                // and Done is enabled again and recoloured. Nothing is saved.
                ProgressDialogUtils.dismissDialog(context)
                (activity!! as MainActivity).showNotEnoughCredits(true)
                id_tv_done1?.isEnabled = true
                if (activity != null)
                    id_tv_done1?.setTextColor(activity!!.resources.getColor(R.color.edit_text_color))
                return
            }
        }
        (hostActivity as MainActivity).saveUserDataInSharedPref(obj,false)
        // saveUserDataInSharedPref has already stored the reply, so the refill here reads the new
        // values. The flag is reset after the refill.
        if (getMyData) {
            id_tv_done1?.isEnabled = true
            if (activity != null)
                ProgressDialogUtils.showDialog(activity as Context)
            setUserDataReceivedFromServer()
            getMyData = false
        } else {
            ProgressDialogUtils.dismissDialog(context)
            // updateImageFlag true means the images were accepted. If errorCode is above 0, the
            // dialog shows the remaining checks and handling stops, and the dialog's callbacks
            // enable Done.
            if (obj.getBoolean("updateImageFlag")) {
                if (obj.has("errorCode")) {
                    if (obj.getInt("errorCode") > 0) {
                        showErrorViewOnDone(obj.getString("edit_profile_checks"), "$profileCompletenessScore", obj.getString("errorCode"))
                        return
                    }
                }

                // A user who is not yet logged in gets a registration_complete analytics event. A
                // logged-in user gets a success toast instead.
                if (!prefManager!!.getPreference("LOGGED_IN", false)) {
                    val map: HashMap<String, Any> = HashMap()
                    map["user_id"] = prefManager!!.getPreference("USER_ID", "")

                    FirebaseAnalytics.getInstance(hostActivity).logEvent("registration_complete", null)

                } else
                    CustomToast(context!!, "Profile updated successfully", Toast.LENGTH_SHORT).show()

                // The application's socket is fetched again and stored on MainActivity.
                MainActivity.socket = (context!!.applicationContext as BaseApplication).getmSocket(context!!)

                MainActivity.fragNav = SideNavAlert()
                var fragment: Fragment
                if (activity != null)
                    activity!!.supportFragmentManager?.beginTransaction()?.replace(R.id.navFrag, MainActivity.fragNav as Fragment)?.commit()

                MainActivity.goingToWishScreen = true
                // The next screen defaults to MainTabFragment. A popup_blocker flag on the user
                // replaces it with PopupBlocker for type 1, or PopUpBlockerTwo for any other type.
                // Otherwise, update_must_post_live replaces it with FragmentPostLiveUpdate.
                fragment = MainTabFragment()

                prefManager!!.savePreference("PROFILE_PERCENTAGE", profileCompletenessScore)

                if (obj.getJSONObject("user").has("popup_blocker") && obj.getJSONObject("user").getBoolean("popup_blocker")) {
                    val type = obj.getJSONObject("user").getInt("popup_blocker_type")
                    prefManager!!.savePreference("POPUP_BLOCKER_TYPE", type)
                    if (prefManager!!.getPreference("POPUP_BLOCKER_TYPE", 0) == 1)
                        fragment = PopupBlocker()
                    else
                        fragment = PopUpBlockerTwo()
                } else if (obj.has("update_must_post_live") && obj.getBoolean("update_must_post_live"))
                    fragment = FragmentPostLiveUpdate()

                // A new user going to the main tab sees the success dialog, and then the
                // permissions dialog after confirming. The early return skips the delayed enable
                // below; the dialog callbacks enable Done instead.
                if (!prefManager!!.getPreference("LOGGED_IN", false) && fragment is MainTabFragment) {
                    val listener: KismetRequestAdapter.ConfirmationClickListener = object : KismetRequestAdapter.ConfirmationClickListener {
                        override fun onClick(revealed: Boolean) {
                            id_tv_done1?.isEnabled = true
                            val dialog = DialogFragmentAllowPermissions()
                            dialog.isCancelable = false
                            dialog.show(activity!!.supportFragmentManager, "")
                        }

                        override fun onCancelled() {
                            id_tv_done1?.isEnabled = true
                        }
                    }
                    val dialog = EditProfileSuccessDialog(listener)
                    dialog.isCancelable = false
                    dialog.show(activity!!.supportFragmentManager, "")
                    return
                } else {
                    // auth_token is cleared before the chosen screen replaces id_frame_auth.
                    prefManager!!.savePreference("auth_token", "")
                    if (fragmentManager != null) {
                        fragmentManager!!.beginTransaction()?.replace(R.id.id_frame_auth, fragment)?.commit()
                    }
                }

                // Re-enable the done button after a short delay
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    try {
                        id_tv_done1?.isEnabled = true
                    } catch (e: Exception) {
                    }
                }, 1500)
            } else {
                // Storing both statuses as "1" makes the next onViewCreated show the
                // guideline-failure text and dialog.
                prefManager!!.savePreference("AI_STATUS", "1")
                prefManager!!.savePreference("MTURK_STATUS", "1")

                val dialogfragment = SelfieRejectedDialog()
                val bundle = Bundle()

                // The message pair depends on FIRST_IMAGE_DELETED. Both versions show
                // previousFirstImageUrl with manual_status "yes".
                if (prefManager!!.getPreference("FIRST_IMAGE_DELETED", false)) {
                    bundle.putString("error_msg", "Your profile image is invalid as per genie image guidelines")
                    bundle.putString("dummy_txt", "Please upload a valid profile image if you want to delete this image")
                    prefManager!!.savePreference("FIRST_IMAGE_DELETED", true)
                } else {
                    bundle.putString("error_msg", "Profile image does not meet genie guidelines. Please try again.")
                }

                bundle.putString("url", previousFirstImageUrl)
                bundle.putString("manual_status", "yes")
                dialogfragment.arguments = bundle
                dialogfragment.show(hostActivity.supportFragmentManager, "")
                // Rebuilds the grid from the stored images, which replaces the slot order the user
                // sent.
                setUserDataReceivedFromServer()

                // Done is enabled again 1.5 seconds later. The try block guards against any
                // exception while the view is updated.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    try {
                        id_tv_done1?.isEnabled = true
                    } catch (e: Exception) {
                    }
                }, 1500)
            }
        }
    }

    /**
     * Ends a failed request: the dialog is closed, and Done is enabled again and recoloured.
     */
    override fun onError(errorString: String) {
        ProgressDialogUtils.dismissDialog(context)
        id_tv_done1?.isEnabled = true
        id_tv_done1?.setTextColor(activity!!.resources.getColor(R.color.edit_text_color))
    }

    /**
     * Results are sorted by request code. 1001 carries the GALLERY_IMAGES URI list, 456 carries
     * picker results with source URLs, 10020 reads the URI stored under IMAGE_URI, 457 carries
     * instaImageResults URLs, REQUEST_CROP carries the crop output, and 1002 carries a single URI
     * in data. Every path ends in compressImage or compressMultipleImages.
     */
    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, intentdata: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentdata)
        var uri: Uri? = null
        var bitmap: Bitmap? = null
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The extra must be present, or !! throws. Each entry is parsed as a URI by
            // getBitMapArrayFromUrl.
            val imagesPaths: ArrayList<String> = intentdata!!.getStringArrayListExtra("GALLERY_IMAGES")!!
            if (imagesPaths.size > 0) {
                hostActivity.runOnUiThread {
                    ProgressDialogUtils.showDialog(activity as Context)
                }
                getBitMapArrayFromUrl(imagesPaths, true)
            }
        } else if (requestCode == 456 && resultCode == Activity.RESULT_OK && intentdata != null) {
            // Each result is cast to FacebookPicture, and its source URL goes through
            // getOriginalURL.
            val imageResults: Array<Parcelable>? = intentdata.getParcelableArrayExtra("facebookImageResults")
            if (!imageResults.isNullOrEmpty()) {
                hostActivity.runOnUiThread {
                    ProgressDialogUtils.showDialog(activity as Context)
                }
                val pictureUrls: ArrayList<String> = ArrayList()
                for (res in imageResults) {
                    pictureUrls.add((res as FacebookPicture).sourceUrl)
                }
                getBitMapArrayFromUrl(pictureUrls, false)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10020) {
            // The capture URI was stored under IMAGE_URI before the camera started. The bitmap is
            // rotated to match its EXIF orientation before compression.
            AppConstants.imageUri = Uri.parse(PrefManager.getInstance(context!!).getPreference("IMAGE_URI", ""))
            bitmap = MediaStore.Images.Media.getBitmap(context!!.contentResolver, AppConstants.imageUri)
            compressImage(handleImageRotation(bitmap!!, AppConstants.imageUri!!))
        } else if (resultCode == Activity.RESULT_OK && requestCode == 457) {
            // Each path in the list is passed to getBitMapArrayFromUrl with isURI false.
            val imageResults: java.util.ArrayList<String> = intentdata!!.getStringArrayListExtra("instaImageResults")!!
            if (imageResults.size > 0) {
                hostActivity.runOnUiThread {
                    ProgressDialogUtils.showDialog(activity as Context)
                }
                getBitMapArrayFromUrl(imageResults, false)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Cropped images are compressed without an EXIF rotation step.
            uri = UCrop.getOutput(intentdata!!)
            if (uri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(context!!.contentResolver, uri)
                compressImage(bitmap!!)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError = UCrop.getError(intentdata!!)
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                try {
                    bitmap = intentdata!!.extras!!.get("data") as Bitmap
                    if (bitmap!!.height < bitmap.width)
                        bitmap = PickPictureUtils(hostActivity).rotate(bitmap)
                    onlyScaleImage(bitmap)

                } catch (e: Exception) {
                }

            } else if (requestCode == 1002) {
                // A single picked image is rotated according to the EXIF data of its URI, then
                // compressed into updateImagePosition.
                if (intentdata != null) {
                    uri = intentdata.data
                }
                if (uri != null) {
                    bitmap = MediaStore.Images.Media.getBitmap(context!!.contentResolver, uri)
                    compressImage(handleImageRotation(bitmap!!, uri))
                }
            }
        }
    }

    /**
     * Posts the user id and stores the returned "opinions" string under MY_OPINIONS. Errors and
     * array replies are ignored.
     */
    fun fetchOpinions() {
        ProgressDialogUtils.showDialog(activity)
        val jsonObject = JSONObject()
        jsonObject.put("userID", prefManager!!.getPreference("USER_ID", ""))
        val server = Server("https://api.app-backend.example/v1//opinion/getMy", object :
            OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                prefManager!!.savePreference("MY_OPINIONS", jsonObject.getString("opinions"))
            }
            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {

            }
        }, context)
        server.callAPI("Bearer " + prefManager!!.getPreference<String>("x-auth").toString(), jsonObject)
    }

    /**
     * Queries the media data column for the URI. When the query returns no cursor, the URI's own
     * path is returned. The query result must have a first row.
     */
    private fun getFilePath(data: Uri): String? {
        var result: String? = data.path
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = context!!.contentResolver.query(
            data, projection, null, null, null
        )
        if (cursor != null) {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(projection[0])
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

    /**
     * The query must return a cursor that has the data column and a first row. A null cursor or a
     * missing column throws.
     */
    fun convertMediaUriToPath(uri: Uri): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context!!.contentResolver.query(uri, proj, null, null, null)
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val path = cursor.getString(column_index)
        cursor.close()
        return path
    }

    /**
     * Uses the fragment's view window, so it throws when no view exists.
     */
    fun hideKeyboard() {
        val inv: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inv.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    /**
     * Walks the whole view tree. Every view that is not an EditText gets a listener that hides the
     * keyboard and returns false, so clicks still reach the view. Each ViewGroup's children are
     * visited recursively.
     */
    fun setupUI(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    hideKeyboard()
                    return false
                }
            })
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    /**
     * Tells the user that only two values of a group may be filled. The ok button only dismisses
     * the dialog.
     */
    fun showDialogForEditText() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Message")
            .setMessage("You can fill only two, If you want to fill another one first clear the already filled values")
        builder.setPositiveButton("ok") { dialog, _ ->
            dialog.dismiss()
        }
        builder.create()
        builder.show()
    }

    /**
     * Refills the whole form from stored preferences. It rebuilds the "more about me" child
     * fragment, the header, the minimum-images notice, the grid (unless a grid copy exists), the
     * text fields and the score. It does nothing while the option lists are still loading, and it
     * dismisses the progress dialog after four seconds.
     */
    fun setUserDataReceivedFromServer() {
        if (fetchingMoreData) {
            return
        }

        if (getActivity() != null) {
            ProgressDialogUtils.Companion.showDialog(getActivity()!!)

            try {
                // commitAllowingStateLoss lets the replace go through even after state has been
                // saved. Any other exception is dropped.
                childFragmentManager.beginTransaction().replace(
                        R.id.frame_more_about_me,
                        AddPersonalDetailsFragment()
                    )
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
            }

            val displayNameSetting =
                prefManager!!.getPreference("display_name_as", "Full Name")
            str_display_name = prefManager!!.getPreference("name") as String?
            str_first_name =
                (prefManager!!.getPreference<String>("name") as String).split(" ")[0]
            str_name_initials =
                getFirstletterofname(prefManager!!.getPreference<String>("name") as String)
            val age = prefManager!!.getPreference("age", "") as String
            val ageDisplay = if (age != "") ", $age" else age

            _binding!!.apply {
                // The header is built from the stored display_name, plus ", age" when an age is
                // stored.
                userNameAndAge.text = "${prefManager!!.getPreference<String>("display_name")}${ageDisplay}"
                gender.text = prefManager!!.getPreference<String>("gender") as String
            }

            // The notice is hidden when MIN_IMAGE_MSG is null or blank, and shows the stored text
            // otherwise.
            val minImgMsg = prefManager!!.getPreference("MIN_IMAGE_MSG", "") as String?
            if (minImgMsg == null || minImgMsg.isBlank()) {
                _binding!!.tvMinImages.visibility = View.GONE
            } else {
                _binding!!.tvMinImages.text = prefManager!!.getPreference("MIN_IMAGE_MSG", "") as String
                _binding!!.tvMinImages.visibility = View.VISIBLE
            }

                // The existing list object is cleared and filled again, not replaced. The nine
                // slots follow the same rules as onViewCreated: stored images first with a cross,
                // then empty slots tagged by position. If the stored array parses to null, the
                // result is nine empty slots.
                if (tempImageArray.size == 0) {

                    if (arr_profile != null) {
                        arr_profile!!.clear()
                    } else {
                        arr_profile = ArrayList<UserImage>()
                    }

                    val typeArrayList: Type =
                        object : TypeToken<ArrayList<UserImage?>?>() {}.type
                    val gson = Gson()
                    val gsonImagesArray =
                        gson.fromJson<ArrayList<UserImage>>(
                            prefManager!!.getPreference<String>("USER_IMAGES_ARRAY") as String,
                            typeArrayList
                        )

                    for (i in 0..8) {
                        if (gsonImagesArray != null) {
                            if (gsonImagesArray.size > i) {
                                gsonImagesArray[i].setSetCross(true)
                                arr_profile!!.add(gsonImagesArray[i])
                                MainActivity.preloader(gsonImagesArray[i].getThumbnail()!!, context!!)
                            } else {
                                val image = UserImage()
                                image.setUrl("")
                                image.setTag((i + 1).toString())
                                image.setSetCross(false)
                                image.setTag((i+1).toString())
                                arr_profile!!.add(image)
                            }
                        } else {
                            val image = UserImage()
                            image.setUrl("")
                            image.setTag((i + 1).toString())
                            image.setSetCross(false)
                            image.setTag((i+1).toString())
                            arr_profile!!.add(image)
                        }
                    }
                    Collections.sort(
                        arr_profile,
                        CustomComparator()
                    )
                }


                // When a grid copy exists, it wins over the rebuilt list.
                if (tempImageArray.size > 0) {
                    arr_profile = tempImageArray
                }

                remainingImages = 0
                for (arrImages in arr_profile!!) {
                    if (arrImages.url == "") {
                        remainingImages++
                    }
                }

                // Redraws all nine positions without telling the adapter about any structural
                // change.
                for (i in 0..8) {
                    adapter!!.notifyItemChanged(i)
                }

                // The remaining count here also ignores spaces. For example, 120 characters with
                // 20 spaces shows 400.
                if (prefManager!!.getPreference("about_me", "") as String != "") {
                    _binding!!.idEdtAboutMe.setText(prefManager!!.getPreference<String>("about_me") as String)
                    var aboutme =
                        _binding!!.idEdtAboutMe.text.toString().replace(" ", "")
                    val remainingaboutme =
                        500 - aboutme.toCharArray().size //remaining char//
                    _binding!!.remainingChars.text = remainingaboutme.toString() //Set remaining char//
                }

                // A job_title that contains "@" is split into title and company. For example,
                // "Dev@Shop" puts "Dev" in the job field and "Shop" in the company field.
                if (prefManager!!.getPreference("job_title", "") as String != "") {
                    if (prefManager!!.getPreference<String>("job_title") as String != "" && prefManager!!.getPreference<String>(
                            "job_title"
                        ).toString().contains("@")
                    ) {
                        _binding!!.etJob.setText(
                            (prefManager!!.getPreference<String>("job_title") as String).split("@")[0]
                        )
                        _binding!!.etCompany.setText(
                            (prefManager!!.getPreference<String>("job_title") as String).split("@")[1]
                        )
                    } else {
                        _binding!!.etJob.setText(prefManager!!.getPreference<String>("job_title") as String)
                    }
                }

                // company_name overwrites the company field when it is non-empty, or when
                // job_title has no "@". So with "Dev@Shop" and an empty company_name, the field
                // keeps "Shop".
                if (prefManager!!.getPreference("company_name", "") as String != ""
                    || !(prefManager!!.getPreference("job_title", "") as String).contains("@")
                ) {
                    _binding!!.etCompany.setText(
                        prefManager!!.getPreference(
                            "company_name",
                            ""
                        ) as String
                    )
                }


                // When education contains "@", only the part before it is shown.
                if (prefManager!!.getPreference("education", "") as String != "") {
                    if (prefManager!!.getPreference(
                            "education",
                            ""
                        ) as String != "" && prefManager!!.getPreference(
                            "education",
                            ""
                        ).toString()
                            .contains("@")
                    ) {
                        _binding!!.etQualification.setText(
                            (prefManager!!.getPreference(
                                "education",
                                ""
                            ) as String).split("@")[0]
                        )
                    } else {
                        _binding!!.etQualification.setText(prefManager!!.getPreference("education", "") as String)
                    }
                }
                // Institute is always set, even to "". That clears the field when nothing is
                // stored.
                _binding!!.etInstitution.setText(prefManager!!.getPreference("institute", "") as String)

                calculateProgress()

                // The dismissal runs four seconds later and closes any progress dialog that
                // callers opened before the refill.
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable{
                    override fun run() {
                        try {
                            ProgressDialogUtils.Companion.dismissDialog(context)
                        } catch (e: Exception) {

                        }
                    }

                },4000)
            }


    }

    /**
     * Maps the stored gender to "Male", "Female" or "Other", ignoring case, and returns "" for any
     * other value. The preference must be stored, or the cast throws.
     */
    fun getGender(): String {
        if ((prefManager!!.getPreference<String>("gender") as String).equals("male", true)) {
            return "Male"
        } else if ((prefManager!!.getPreference<String>("gender") as String).equals(
                "female",
                true
            )
        ) {
            return "Female"
        } else if ((prefManager!!.getPreference<String>("gender") as String).equals(
                "other",
                true
            )
        ) {
            return "Other"
        } else {
            return ""
        }
    }

    /**
     * Drag-only reordering for the photo grid.
     */
    val itemTouchHelper: ItemTouchHelper.Callback
        get() = object : ItemTouchHelper.Callback() {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves an item with adjacent swaps. For example, moving from 1 to 4 swaps (1,2),
                // then (2,3), then (3,4), so the items that were at 2 to 4 each move back one
                // place. When isItemSwipable refuses, the list and adapter are left unchanged.
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                if (isItemSwipable(toPosition, fromPosition)) {
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(arr_profile!!, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(arr_profile!!, i, i - 1)
                        }
                    }
                    // Any item dropped into slot 0 sets AppConstants.DELETE_STATUS to false, and
                    // that value is sent as profile_delete.
                    if (toPosition == 0) {
                        AppConstants.DELETE_STATUS = false
                    }
                    remainingImages = 0
                    for (i in arr_profile!!) {
                        if (i.url == "") {
                            remainingImages++
                        }
                    }
                    adapter!!.notifyItemMoved(fromPosition, toPosition)
                }
                return true
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                swipeDir: Int
            ) {
                arr_profile!!.removeAt(viewHolder.adapterPosition)
                remainingImages = 0
                for (i in arr_profile!!) {
                    if (i.url == "") {
                        remainingImages++
                    }
                }
                adapter!!.notifyItemRemoved(viewHolder.adapterPosition)
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {

                // Drag in every direction; no swipe flags are set
                val dragFlags = ItemTouchHelper.LEFT or
                        ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN or ItemTouchHelper.UP
                // Only drag is enabled, in all four directions, and a drag can start from any
                // slot.
                return ItemTouchHelper.Callback.makeFlag(
                    ItemTouchHelper.ACTION_STATE_DRAG,
                    dragFlags
                )

            }
        }

    // Only filled photo slots (not empty or "upload" placeholders) can be reordered
    fun isItemSwipable(toPosition: Int, fromPotition: Int): Boolean {
        // Both ends of the move must hold real images. For example, dragging filled slot 2 onto
        // empty slot 5 returns false, and nothing moves.
        return !arr_profile!![toPosition].url.equals("") && !arr_profile!![fromPotition]
            .url.equals("") && !arr_profile!![toPosition].url.equals("upload") && !arr_profile!![fromPotition]
            .url.equals("upload")
    }

    /**
     * Shows the toolbar with an "Edit Profile" title and a Done view, and hides every other
     * toolbar item. Every argument branch hides open_drawer.
     */
    private fun setToolbar() {
        val appBarLayout =
            (activity as MainActivity).findViewById<AppBarLayout>(admin.com.genie_dating_app.R.id.app_bar)
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(admin.com.genie_dating_app.R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.toolbarTitle).text =
            "Edit Profile"
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.toolbarTitle).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.id_tv_done1).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.id_tv_done1).text = "Done"
        toolbar.findViewById<TextView>(admin.com.genie_dating_app.R.id.id_tv_done1).setTextColor(
            getActivity()!!.resources
                .getColor(admin.com.genie_dating_app.R.color.edit_text_color)
        )

        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.settings_icon).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.chat_menu).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.imageHeader).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.filter).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.sort_by).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(admin.com.genie_dating_app.R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(admin.com.genie_dating_app.R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<LinearLayout>(admin.com.genie_dating_app.R.id.ll_edit_profile).visibility = View.GONE
        if (arguments != null) {
            if (requireArguments().containsKey("menu_show")) {
                toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.open_drawer).visibility =
                    View.GONE
            } else {
                toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.open_drawer).visibility =
                    View.GONE
            }
        } else {
            toolbar.findViewById<ImageView>(admin.com.genie_dating_app.R.id.open_drawer).visibility =
                View.GONE
        }
    }

    /**
     * Checks READ_MEDIA_IMAGES on API 33 and above, and WRITE_EXTERNAL_STORAGE below that. If the
     * permission is not granted, the method asks the host activity with request code 23 and
     * returns false. The answer arrives later through the activity, so callers have to retry after
     * it.
     */
    fun isStoragePermissionGranted(): Boolean {
        val readPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        return if (activity!!.checkSelfPermission(readPermission)
            == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            ActivityCompat.requestPermissions(
                activity!!, arrayOf(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                ), 23
            )
            false
        }
    }

    /**
     * Stores the field's whole text under saveIn after every edit.
     */
    fun setOnEditTextChanged(editText: EditText, saveIn: String) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                prefManager!!.savePreference(saveIn, s.toString())
            }
        })
    }

    /**
     * Same as setOnEditTextChanged, for any TextView.
     */
    fun setOnTextViewChanged(textView: TextView, saveIn: String) {
        textView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                prefManager!!.savePreference(saveIn, s.toString())
            }
        })
    }

    /**
     * Asks the server to start a manual image check for the user. The reply is saved through the
     * host, and the returned HIT id is stored under MTURK_HITID, which onResume uses to decide
     * whether to poll for the result.
     */
    private fun requestVerify(user_id: String) {
        val obj = JSONObject()
        obj.put("userID", user_id)
        val onResponseListner: OnResponseEventListner
        onResponseListner = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                (context as MainActivity).saveUserDataInSharedPref(jsonObject, false)
                prefManager!!.savePreference("REQUEST_TESTING_DONE",true)
                prefManager!!.savePreference("MTURK_HITID",jsonObject.getJSONObject("data").getJSONObject("HIT").getString("HITId"))
                prefManager!!.savePreference("REQUEST_TESTING_DONE",true)
            }

            override fun onResponse(jsonArray: JSONArray) {
                CustomToast(context, "jsonArray", Toast.LENGTH_SHORT).show()
            }

            override fun onError(errorString: String) {
                CustomToast(context, "error", Toast.LENGTH_SHORT).show()
            }
        }
        Server(
            "https://api.app-backend.example/v1/proto/approveprofileimageHIT",
            onResponseListner, context!!
        ).call(obj)
    }

    // Asks the server for the result of the manual profile picture check and updates the screen from it.
    private fun manualTesting() {
        // Returns at once while an earlier request is still in flight.
        if (checkingPicStatus) {
            return
        }
        checkingPicStatus = true
        ProgressDialogUtils.showDialog(activity)
        val jsonObject = JSONObject()
        // The request carries the stored check id, the user id and screen_type 3.
        jsonObject.put("myhitid", prefManager!!.getPreference("MTURK_HITID", ""))
        jsonObject.put("userID", prefManager!!.getPreference("USER_ID", ""))
        jsonObject.put("screen_type", 3)
 
        val onResponseEventListner: OnResponseEventListner = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                // A detached fragment ignores the reply.
                if (context == null) {
                    return
                }
                ProgressDialogUtils.dismissDialog(activity)
                prefManager!!.savePreference("MANUAL_TESTING_DONE", true)
                // An Approved status hides the status views, saves the returned user, refills the
                // form, stores the user's _id, clears the check id and marks the profile approved.
                if (jsonObject.has("data") && jsonObject.getJSONObject("data").getString("status")
                        .equals("Approved", ignoreCase = true)
                ) {
                    _binding!!.imageStatusTextProfileLay.visibility = View.GONE
                    _binding!!.manualCheckLay.visibility = View.GONE
                    val userObject: JSONObject = jsonObject.getJSONObject("user")
                    (activity as MainActivity?)!!.saveUserDataInSharedPref(userObject, false)
                    setUserDataReceivedFromServer()
                    val id = userObject.getString("_id")
                    prefManager!!.savePreference("_ID", id)
                    prefManager!!.savePreference("MTURK_HITID", "")
                    prefManager!!.savePreference("MANUAL_TESTING_DONE", true)
                    prefManager!!.savePreference(AppConstants.APPROVED, true)
                    mDialogg = SelfieRejectedDialog()
                    val bundle = Bundle()
                    bundle.putString(
                        "error_msg",
                        "The image you had sent for manual verification has been accepted"
                    )
                    bundle.putString("url", prefManager!!.getPreference("MANUAL_IMAGE", ""))
                    bundle.putString("manual_status", "view")
                    bundle.putBoolean("can_check_manually", false)
                    bundle.putBoolean("warn", false)
                    mDialogg!!.setArguments(bundle)
                } else {
                    // Any other status is shown as a toast, and the stored _id is updated when the
                    // reply includes a user. A status other than "pending" counts as rejected. In
                    // that case, when tempUser is false, the check id is cleared and the profile
                    // is marked not approved. A "pending" status shows the pending text, and also
                    // the pending dialog when tempUser is true.
                    if (jsonObject.has("data")) {
                        val string = jsonObject.getJSONObject("data").getString("status")
                        CustomToast(context!!, string, Toast.LENGTH_SHORT).show()
                        if (jsonObject.getJSONObject("data").has("user")) {
                            val userObject: JSONObject =
                                jsonObject.getJSONObject("data").getJSONObject("user")
                            val id = userObject.getString("_id")
                            prefManager!!.savePreference("_ID", id)
                            prefManager!!.savePreference(AppConstants.APPROVED, false)
                        }
                        if (!string.equals("pending", ignoreCase = true)) {
                            currentStatus = "3"
                            currentImageUrl = prefManager!!.getPreference("MANUAL_IMAGE", "")
                            mDialogg = SelfieRejectedDialog()
                            val bundle = Bundle()
                            bundle.putString(
                                "error_msg",
                                "The image you had sent for manual verification has been rejected"
                            )
                            bundle.putString(
                                "url", prefManager!!
                                    .getPreference("MANUAL_IMAGE", "")
                            )
                            bundle.putString("manual_status", "view")
                            mDialogg!!.setArguments(bundle)
                            if (tempUser == false) {
                                prefManager!!.savePreference("MTURK_HITID", "")
                                prefManager!!.savePreference(
                                    "MANUAL_TESTING_DONE", true
                                )
                                prefManager!!.savePreference(AppConstants.APPROVED, false)
                            }
                        } else {
                            _binding!!.imageStatusText.textSize = 16f
                            _binding!!.imageStatusText.setTextColor(Color.MAGENTA)
                            _binding!!.imageStatusTextProfileLay.visibility =
                                View.GONE
                            _binding!!.manualCheckLay.visibility = View.GONE
                            _binding!!.rejectedImageviewProfile.visibility = View.GONE
 
                            Glide.with(context!!).load(
                                Utils()
                                    .getOriginalURL(
                                        prefManager!!
                                            .getPreference("MANUAL_IMAGE", ""),
                                        context!!
                                    )
                            ).into(_binding!!.rejectedImageviewProfile)
                            _binding!!.imageStatusText.text =
                                "Uploaded profile pic pending verification"
                            val selfieRejectedDialog = SelfieRejectedDialog()
                            val bundle = Bundle()
                            bundle.putString("error_msg", "Pending manual verification")
                            bundle.putString(
                                "url", prefManager!!
                                    .getPreference("MANUAL_IMAGE", "")
                            )
                            bundle.putString("manual_status", "view")
                            bundle.putString("type", "edit_profile")
                            bundle.putString(
                                "dummy_txt",
                                "However, you can upload a different image and continue"
                            )
                            selfieRejectedDialog.setArguments(bundle)
                            if (tempUser == true) {
                                selfieRejectedDialog.show(activity.supportFragmentManager, "")
                            }
                        }
                    }
                }
                checkingPicStatus = false
            }
 
            override fun onResponse(jsonArray: JSONArray) {
                CustomToast(context, "jsonArray", Toast.LENGTH_SHORT).show()
            }
 
            override fun onError(errorString: String) {
                checkingPicStatus = false
                CustomToast(context, "error", Toast.LENGTH_SHORT).show()
            }
        }
        Server("https://prod.app-backend.example/v1/image/mturkListAssignments", onResponseEventListner, context!!)
            .call(jsonObject)
    }

    /**
     * Shows a fixed message that the image is verified, with a button that only dismisses it.
     */
    fun showImageVerifiedDialog(url: String) {
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle("Message")
        builder.setMessage("Congrats Your Image is verified...")
        builder.setPositiveButton("Continue", DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
        builder.show()
    }

    // Compresses the picked image, puts an upload placeholder into the grid and uploads the file.
    fun compressImage(bitmap: Bitmap) {
        // Writes a compressed file. On success, slot updateImagePosition gets an "upload"
        // placeholder with a cross and remainingImages is recounted. The adapter is created if the
        // grid has none, and it is then asked to upload the file with the tag updateImagePosition
        // plus 1. For example, slot 3 is uploaded as "4". When called on the main thread,
        // runOnUiThread runs the block at once, before the upload call.
        if (context != null) {
            val compressedImagePath = Utils.getCompressedImagePath(context!!)
            if (Utils.adjustSizeAndCompressImage(
                    bitmap,
                    compressedImagePath!!,
                    getActivity() as AppCompatActivity
                )
            ) {
                activity.runOnUiThread(Runnable {
                    val userImage = UserImage()
                    userImage.setUrl("upload")
                    userImage.setSetCross(true)
                    arr_profile!![updateImagePosition] = userImage
                    if (_binding!!.idRvProfile.adapter == null) {
                        remainingImages = 0
                        for (userImage1: UserImage? in arr_profile!!) {
                            if (userImage1!!.getUrl().equals("")) {
                                remainingImages++
                            }
                        }
                        adapter = FillProfileDetailAdapter(
                            _binding!!.ringProgressEdit, arr_profile!!, activity,
                            updateImagePosition, tempPath, _binding!!.manualCheckLay, _binding!!.imageStatusText,
                            _binding!!.imageStatusTextProfileLay, _binding!!.rejectedImageviewProfile,
                            id_tv_done1!!, this@FillProfileDetailFragment
                        )
                        _binding!!.idRvProfile.adapter = adapter
                        return@Runnable
                    } else {
                        remainingImages = 0
                        for (userImage1: UserImage? in arr_profile!!) {
                            if (userImage1!!.getUrl().equals("")) {
                                remainingImages++
                            }
                        }
                        adapter!!.notifyItemChanged(updateImagePosition)
                    }
                })
                Glide.with(context!!)
                    .load(Utils().getOriginalURL(prefManager!!.getPreference("MANUAL_IMAGE", ""), context!!))
                    .into(_binding!!.rejectedImageviewProfile)
                // Clearing MTURK_HITID stops onResume from polling for the earlier manual check.
                prefManager!!.savePreference("MTURK_HITID", "")
                adapter!!.uploadPicToServer(compressedImagePath, "" + (updateImagePosition + 1))
            }
        }
    }

    /**
     * Compresses each bitmap into its own file. Every successful image after the first moves to
     * the next slot. For example, starting at slot 2, three successes fill slots 2, 3 and 4. If
     * the first one fails, the second still advances the index and lands in slot 3. The index must
     * stay below 9, because set on slot 9 throws. The final upload gets every path and the last
     * slot used plus 1.
     */
    fun compressMultipleImages(bitmaps: ArrayList<Bitmap>) {

        if (context == null) return

        val path = Utils.getCompressedImagesPath(context!!, bitmaps.size)
        for (i in bitmaps.indices) {
            if (Utils.adjustSizeAndCompressImage(
                    bitmaps[i],
                    path!![i],
                    activity = getActivity() as AppCompatActivity
                )
            ) {
                // Every image after the first goes into the next slot
                if (i > 0) {
                    updateImagePosition++
                }
                // Glide delivers bitmaps on the main thread, so when this is reached through
                // getBitMapArrayFromUrl the block runs at once and uses this iteration's slot
                // index.
                activity.runOnUiThread {
                    var image = UserImage()
                    image.url = "upload"
                    image.setCross = true
                    arr_profile!!.set(updateImagePosition, image)
                    if (_binding!!.idRvProfile.adapter == null) {
                        remainingImages = 0
                        for (i in arr_profile!!) {
                            if (i.url.equals("")) {
                                remainingImages += 1
                            }
                        }

                        adapter = FillProfileDetailAdapter(
                            _binding!!.ringProgressEdit,
                            arr_profile!!,
                            activity,
                            updateImagePosition,
                            tempPath,
                            _binding!!.manualCheckLay,
                            _binding!!.imageStatusText,
                            _binding!!.imageStatusTextProfileLay,
                            _binding!!.rejectedImageviewProfile,
                            id_tv_done1!!,
                            this
                        )
                        _binding!!.idRvProfile.adapter = adapter
                    } else {
                        remainingImages = 0
                        for (i in arr_profile!!) {
                            if (i.url.equals("")) {
                                remainingImages += 1
                            }
                        }
                        adapter!!.notifyItemChanged(updateImagePosition)
                    }
                }

                Glide.with(context!!).load(Utils().getOriginalURL(prefManager!!.getPreference("MANUAL_IMAGE", ""), context!!)).into(
                    _binding!!.rejectedImageviewProfile
                )
                prefManager!!.savePreference("MTURK_HITID", "")
            }
        }
        adapter!!.uploadMultiplePicToServer(path!!, (updateImagePosition + 1).toString())
    }

    /**
     * Same placeholder and upload steps as compressImage, but the image goes through
     * adjustSizeAndNeverCompressThumbnail.
     */
    @Throws(IOException::class)
    fun onlyScaleImage(bitmap: Bitmap) {

        val path = Utils.getCompressedImagePath(context!!)
        if (Utils.adjustSizeAndNeverCompressThumbnail(
                bitmap,
                path!!,
                activity = getActivity() as AppCompatActivity
            )
        ) {
            activity.runOnUiThread {
                var image = UserImage()

                image.url = "upload"
                image.setCross = true
                arr_profile!!.set(updateImagePosition, image)
                if (_binding!!.idRvProfile.adapter == null) {
                    remainingImages = 0
                    for (i in arr_profile!!) {
                        if (i.url.equals("")) {
                            remainingImages += 1
                        }
                    }

                    adapter = FillProfileDetailAdapter(
                        _binding!!.ringProgressEdit,
                        arr_profile!!,
                        activity,
                        updateImagePosition,
                        tempPath,
                        _binding!!.manualCheckLay,
                        _binding!!.imageStatusText,
                        _binding!!.imageStatusTextProfileLay,
                        _binding!!.rejectedImageviewProfile,
                        id_tv_done1!!,
                        this
                    )
                    _binding!!.idRvProfile.adapter = adapter
                } else {
                    remainingImages = 0
                    for (i in arr_profile!!) {
                        if (i.url.equals("")) {
                            remainingImages += 1
                        }
                    }

                    adapter!!.notifyItemChanged(updateImagePosition)
                }
            }

            Glide.with(context!!).load(Utils().getOriginalURL(prefManager!!.getPreference("MANUAL_IMAGE", ""), context!!)).into(
                _binding!!.rejectedImageviewProfile
            )
            prefManager!!.savePreference("MTURK_HITID", "")
            adapter!!.uploadPicToServer(path, (updateImagePosition + 1).toString())
        }
    }

    /**
     * Shows the rejection dialog for the stored manual image. It then clears the check id, marks
     * the check done and marks the profile not approved, so onResume stops polling.
     */
    fun showImageRejectedByManualVerification() {
        currentStatus = "3"
        currentImageUrl = prefManager!!.getPreference("MANUAL_IMAGE", "")

        val dialog = SelfieRejectedDialog()
        val args = Bundle()
        args.putString("error_msg", "The image you had sent for manual verification has been rejected")
        args.putString("url",prefManager!!.getPreference("MANUAL_IMAGE", ""))
        args.putString("manual_status","view")
        dialog.arguments = args
        dialog.show(activity.supportFragmentManager, "")
        prefManager!!.savePreference("MTURK_HITID", "")
        prefManager!!.savePreference("MANUAL_TESTING_DONE", true)
        prefManager!!.savePreference(AppConstants.APPROVED, false)
    }

    /**
     * Adds up fixed points. Each filled photo slot is worth 4, plus a bonus of 4 when at least one
     * photo is filled. The remaining fields and choices add between 2 and 8 each, and the total is
     * capped at 100. For example, three photos and an about-me give 12 + 4 + 8 = 24. Photos are
     * counted from the adapter's items, so the adapter must exist before this runs.
     */
    @SuppressLint("SetTextI18n")
    fun calculateProgress() {
        profileCompletenessScore = 0
        val type = object : TypeToken<ArrayList<UserImage?>?>() {}.type
        val userImages = Gson().fromJson<ArrayList<UserImage>>(
            prefManager!!.getPreference("USER_IMAGES_ARRAY") as String?,
            type
        );
        var imageScore = 0;
        for (element in adapter!!.items!!) {
            if (element.url != "" && !element.url.equals(
                    "upload",
                    ignoreCase = true
                )
            ) imageScore += 4
        }
        if (imageScore > 0) {
            imageScore += 4;
        }
        profileCompletenessScore += imageScore;
        // Education and institute together count once.
        val educationScore = if ((prefManager!!.getPreference(
                "education",
                ""
            ) as String).trim().toString().equals("")
        ) 0 else 5;
        // A non-empty institute scores 5 by itself. Otherwise the pair scores education's 5 or 0,
        // so together they add at most 5.
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "institute",
                ""
            ) as String).trim().toString().equals("")
        ) educationScore else 5;
        // Job title and company name together count once.
        val jobTitleScore = if ((prefManager!!.getPreference(
                "job_title",
                ""
            ) as String).trim().toString().equals("")
        ) 0 else 4;
        // A non-empty company scores 4 by itself. Otherwise the pair scores job title's 4 or 0.
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "company_name",
                ""
            ) as String).trim().toString().equals("")
        ) jobTitleScore else 4;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "about_me",
                ""
            ) as String).trim().toString().equals("")
        ) 0 else 8;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_edu",
                ""
            ) as String).equals("")
        ) 0 else 2;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_drinking",
                ""
            ) as String).equals("")
        ) 0 else 2;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_smoking",
                ""
            ) as String).equals("")
        ) 0 else 2;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_pets",
                ""
            ) as String).equals("")
        ) 0 else 3;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_lookingfor",
                ""
            ) as String).equals("")
        ) 0 else 3;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_relationship_status",
                ""
            ) as String).equals("")
        ) 0 else 3;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_kids",
                ""
            ) as String).equals("")
        ) 0 else 2;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_kids_status",
                ""
            ) as String).equals("")
        ) 0 else 2;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_politics",
                ""
            ) as String).equals("")
        ) 0 else 3;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_exercise",
                ""
            ) as String).equals("")
        ) 0 else 3;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "height",
                ""
            ) as String).equals("")
        ) 0 else 4;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_lives_in",
                ""
            ) as String).equals("")
        ) 0 else 4;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_religion",
                ""
            ) as String).equals("")
        ) 0 else 2;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_star",
                ""
            ) as String).equals("")
        ) 0 else 2;
        // An orientation stored as "" or "[]" scores nothing.
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_orientation",
                ""
            ) as String).equals("") || (prefManager!!.getPreference(
                "selected_orientation",
                ""
            ) as String).equals("[]")
        ) 0 else 4;
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_country",
                "[]"
            ) as String).equals("[]")
        ) 0 else 3;
        // "Doesn't matter", in any letter case, scores 5. Any other non-empty ethnicity scores 3.
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_ethnicity",
                ""
            ) as String).equals("")
        ) 0
        else if ((prefManager!!.getPreference(
                "selected_ethnicity",
                ""
            ) as String).equals("Doesn't matter", ignoreCase = true)
        ) 5
        else 3;
        // The cap applies because all the points can add up to more than 100.
        if (profileCompletenessScore > 100) {
            profileCompletenessScore = 100;
        }
        _binding!!.profileCompletenessPb?.setProgress(profileCompletenessScore)

        // The label must already read like "Profile:N%", because the number after the colon is
        // parsed as an integer, and any other text throws. The overlay animates only when the
        // score differs from that number.
        val shouldAnimate =
            (_binding!!.percentageTextview?.text.toString().split(":").get(1)
                .toString().replace("%", "").toInt() != profileCompletenessScore)

        _binding!!.percentageTextview?.text = "Profile:$profileCompletenessScore%"

        if (shouldAnimate) {
            _binding!!.layoutProfilePercentage.root.visibility = View.VISIBLE
            _binding!!.layoutProfilePercentage.root.alpha = 1f
            _binding!!.layoutProfilePercentage.text.text =
                "$profileCompletenessScore%";
            _binding!!.layoutProfilePercentage.profileCompletenessPbToast?.setProgress(
                profileCompletenessScore
            )
            // The overlay fades to transparent over three seconds and stays VISIBLE at alpha 0.
            _binding!!.layoutProfilePercentage.root.animate().alpha(0f).setDuration(3000);
        }
    }

    /**
     * Reads the EXIF orientation from the URI's file path and rotates by 90, 180 or 270 degrees.
     * For example, a 4000x3000 bitmap tagged ROTATE_90 comes back as 3000x4000. Any other
     * orientation value leaves the bitmap unchanged. Any exception, such as a missing path,
     * returns the original bitmap.
     */
    fun handleImageRotation(bitmap: Bitmap, url: Uri): Bitmap {
        try {
            var img = bitmap;
            val cacheExif =
                ExifInterface(FileUtilsNew.getPath(context!!, url)!!)

            when (cacheExif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_UNDEFINED -> {}
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    val matrix = Matrix()
                    matrix.postRotate(90f)
                    img = Bitmap.createBitmap(
                        img, 0, 0, img.width, img.height, matrix,
                        true
                    )
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    val matrix = Matrix()
                    matrix.postRotate(180f)
                    img = Bitmap.createBitmap(
                        img, 0, 0, img.width, img.height, matrix,
                        true
                    )
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    val matrix = Matrix()
                    matrix.postRotate(270f)
                    img = Bitmap.createBitmap(
                        img, 0, 0, img.width, img.height, matrix,
                        true
                    )
                }

                else -> {}
            }
            return img
        } catch (e: Exception) {
            return bitmap
        }
    }

    /**
     * Loads one image through getOriginalURL and compresses it into updateImagePosition. A failed
     * load does nothing.
     */
    fun getBitMapFromUrl(path: String?) {
        Glide.with(context!!)
            .asBitmap()
            .load(Utils().getOriginalURL(path!!, context!!))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    compressImage(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * isURI picks the source. True means each string is parsed as a content or file URI, and false
     * means it goes through getOriginalURL. Bitmaps are collected as they arrive and compressed
     * together once every load has finished, so their order need not match the order of paths.
     */
    fun getBitMapArrayFromUrl(paths: ArrayList<String>, isURI: Boolean) {
        // The counter goes up on both success and failure, so compression starts once every path
        // has reported. For example, with three paths and one failure, two bitmaps are compressed
        // after the third callback. A load that only clears, without succeeding or failing, never
        // adds to the count.
        var bitMapArray = ArrayList<Bitmap>();
        var finished = 0
        fun onOneFinished() {
            finished++
            if (finished == paths.size && bitMapArray.isNotEmpty())
                compressMultipleImages(bitMapArray)
        }
        for (s in paths) {
            if (isURI) {
                Glide.with(context!!)
                    .asBitmap()
                    .load(Uri.parse(s))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            bitMapArray.add(resource)
                            onOneFinished()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            onOneFinished()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            } else {
                Glide.with(context!!)
                    .asBitmap()
                    .load(Utils().getOriginalURL(s, context!!))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            bitMapArray.add(resource)
                            onOneFinished()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            onOneFinished()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        }
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    /**
     * Opens the profile completion guidelines, which the progress bar, the magic icon and the
     * percentage label all open.
     */
    fun showGuidelines() {
        ProfileCompletionGuidelinesDialog().show(getActivity()!!.supportFragmentManager, "")
    }

    /**
     * Stops the advertising service if it is running. It keeps a few values (the showcase time,
     * FB_ACCESS_TOKEN, the device token and both intro-completed flags), wipes every preference,
     * and writes those values back. It then restarts at the splash screen.
     */
    fun handleForceLogout() {
        if (MainActivity.isMyServiceRunning(
                context!!
            )
        ) {
            MainActivity().stopAdvertisingService(context!!)
        }
        val pref = PrefManager.getInstance(context)
        val prevAuth = pref.getPreference("x-auth") as String?;
        val prevDeviceToken = pref.getPreference("DEVICE_TOKEN", "");

        val pre_fb_access_token =
            pref.getPreference("FB_ACCESS_TOKEN", "abcde")
        val isWishIntroscreenCompleted =
            pref.getPreference("WISH_INTRO_COMPLETED", false) as Boolean
        val isKisMitIntroscreenCompleted =
            pref.getPreference("KISMET_INTRO_COMPLETED", false) as Boolean
        val kisMitLastShowcaseTime = pref.getPreference(
            "KISMET_LAST_SHOWCASE_TIME",
            0L
        ) as Long

        pref.deleteAllPreference();

        pref.savePreference("KISMET_LAST_SHOWCASE_TIME", kisMitLastShowcaseTime);
        pref.savePreference("FB_ACCESS_TOKEN", pre_fb_access_token!!)
        pref.savePreference("DEVICE_TOKEN", prevDeviceToken)
        pref.savePreference("WISH_INTRO_COMPLETED", isWishIntroscreenCompleted)
        pref.savePreference("KISMET_INTRO_COMPLETED", isKisMitIntroscreenCompleted)

        val splashIntent = Intent(
            context,
            SplashActivity::class.java
        )
        // Starting with NEW_TASK and CLEAR_TASK together opens the splash screen in a fresh task,
        // so the current activities are removed and back cannot return to them.
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context!!.startActivity(splashIntent)
    }
}
