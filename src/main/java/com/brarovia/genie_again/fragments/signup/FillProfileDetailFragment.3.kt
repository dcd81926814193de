package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentFillProfileDetailBinding
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.CustomSpinnerAdapter
import com.brarovia.genie_again.adapter.FillProfileDetailAdapter
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.dialogs.DeleteProfileDialog
import com.brarovia.genie_again.fragments.dialogs.DialogNearlyThere
import com.brarovia.genie_again.fragments.dialogs.FragmentEditProfileOpinions
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.fragments.others.GenieGuideLinesFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.InstagramApp
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Collections
import org.json.JSONArray

class FillProfileDetailFragment : Fragment(), OnResponseEventListner, OnResponseInstaListner {
    var _binding: FragmentFillProfileDetailBinding? = null
    var tempUser = false

    var prefManager: PrefManager? = null
    var adapter: FillProfileDetailAdapter? = null
    private var getMyData = false
    private var arr_profile: ArrayList<UserImage>? = null
    private var arr_InstaImages: ArrayList<String>? = null
    private var arr_InstaImages_temp: ArrayList<String>? = null
    private var arr_json_Insta: JSONArray? = null
    private var marginTop = 0
    private var instaObj: InstagramApp? = null
    var listener: InstagramApp.OAuthAuthenticationListener? = null
    internal lateinit var activity: AppCompatActivity
    var id_tv_done1: TextView? = null

    var tempPath: File? = null

    // Shared between instances of this fragment
    companion object {
        /**
         * Companion fields outlive any single instance, so values set here carry over to the next
         * FillProfileDetailFragment.
         */
        private var remainingImages = 0
        var updateImagePosition = 0
        /**
         * Holds the photo grid while AddPersonalDetailsFragment replaces this screen. On return, a
         * non-empty list is reused instead of rebuilding the slots.
         */
        private var tempImageArray: ArrayList<UserImage> = ArrayList()
    }

    /**
     * Orders images by their tag read as an integer, so "10" sorts after "9". A null or
     * non-numeric tag throws.
     */
    inner class CustomComparator : Comparator<UserImage> {
        override fun compare(o1: UserImage, o2: UserImage): Int {
            return o1.tag!!.toInt().compareTo(o2.tag!!.toInt())
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setToolbar()
        // Reset here and recounted once arr_profile is settled below.
        remainingImages = 0
        _binding!!.yourOpinions.setSafeClickListener {
            var opinionFragment = FragmentEditProfileOpinions()
            opinionFragment.show(getActivity()!!.supportFragmentManager,"")
        }
        // The opinions row, like the delete account row below, appears only for logged-in users.
        if (prefManager!!.getPreference("LOGGED_IN", false)) {
            _binding!!.rlFillOpinions.visibility= View.VISIBLE
        }
        else
        {
            _binding!!.rlFillOpinions.visibility= View.GONE
        }
        // The Instagram row is visible only when the is_insta_connect_enabled preference is set.
        if(prefManager!!.getPreference("is_insta_connect_enabled",false))
        {
            _binding!!.llInstaConnect.visibility=View.VISIBLE
        }else
        {
            _binding!!.llInstaConnect.visibility=View.GONE
        }
        // The cast requires MainActivity as host, because the done button lives in its toolbar and
        // not in this layout.
        id_tv_done1 = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
            .findViewById<TextView>(R.id.id_tv_done1)
        // The toolbar height reads 0 if the toolbar has not been laid out yet.
        marginTop = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).height
        if (arguments != null) {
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
                // STEP "4" is passed on only when the incoming arguments carry a STEP key.
                if (arguments != null && arguments!!.containsKey("STEP")) {
                    args.putString("STEP", "4")
                }
                dialog.arguments = args
                // The dialog cannot be cancelled, so the done button is re-enabled only through
                // its callbacks.
                dialog.isCancelable =false
                dialog.show(requireActivity().supportFragmentManager, "")
            }
        }

        if(prefManager!!.getPreference("LOGGED_IN",false)){
            _binding!!.llDeleteAccount.visibility = View.VISIBLE
        }else{
            _binding!!.llDeleteAccount.visibility = View.GONE
        }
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
        // Returning true consumes every touch on the background, and the only effect is hiding the
        // keyboard.
        _binding!!.mainLayout.setOnTouchListener { v, event ->
          Utils.hideKeyboard(activity)
            true
        }

        // The comparison ignores case, so "connected" also counts.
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

        // This order must match the positions handled in onItemSelected.
        val displayArray = arrayListOf(
            "Full Name" , "First Name" ,"Initials")
        _binding!!.displayNameAs.adapter=
            CustomSpinnerAdapter(activity,R.layout.custom_spinner_item,displayArray,_binding!!.displayNameAs)
        _binding!!.displayNameAs.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                val fullName=prefManager!!.getPreference("name")
                val age=prefManager!!.getPreference("age","")
                var finalageText=""
                if(age.isNotEmpty()){
                    finalageText=", $age"
                }

                // This stored value is kept only if position falls outside 0..2.
                var finalUsername=prefManager!!.getPreference("display_name_as")
                // Positions follow the order of displayArray. 0 is the full name, 1 the first
                // word, and 2 the value from getFirstletterofname. With name "Sam Lee" and age
                // "30", 0 gives "Sam Lee, 30" and 1 gives "Sam, 30". An empty age drops the comma
                // part.
                when(position){
                    0->{
                        finalUsername=fullName
                    }
                    1->{
                        // Splitting an empty name yields one empty string, so the shown name is
                        // empty.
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

        listener = object : InstagramApp.OAuthAuthenticationListener{
            override fun onSuccess() {
                ProgressDialogUtils.showDialog(getActivity())
                prefManager!!.savePreference("insta_user_id",instaObj!!.id)
                prefManager!!.savePreference("instaStatus","Connected")
                prefManager!!.savePreference("insta_user_time_stamp",System.currentTimeMillis())
                prefManager!!.savePreference("instaStatus", "Connected")
                // Media are fetched only when a token exists. The user id and status are saved
                // either way.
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

            // A failed login marks Instagram as disconnected. A blank error shows no toast.
            override fun onFail(error: String) {
                prefManager!!.savePreference("instaStatus", "Disconnected")
                if (error.isNotBlank())
                    CustomToast(context, error, Toast.LENGTH_SHORT).show()
            }
        }

        (activity as MainActivity).supportActionBar!!.show()
        setupUI(v)

        val idEdtAboutMe = _binding!!.idEdtAboutMe

        setOnEditTextChanged(idEdtAboutMe, "about_me")

        _binding!!.addMore.setSafeClickListener {
            // Stores the same list object, not a copy, so later grid edits also change
            // tempImageArray.
            tempImageArray=arr_profile!!
            getActivity()!!.supportFragmentManager.beginTransaction().replace(
                R.id.id_frame_auth,
                AddPersonalDetailsFragment()
            ).addToBackStack("").commit()
        }

        // Captured by the click listener below. The section starts expanded.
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

        _binding!!.imageStatusText.setSafeClickListener {
            var mtrukStatus = prefManager!!.getPreference("MTURK_HITID", "")!!
            // The alert appears only when a MTURK_HITID is stored.
            if (mtrukStatus != "") {
                MainActivity.showBasicAlert(
                    "Profile Pic Status",
                    "we have submitted your image for manual verification. If it is approved , it will automatically be updated,else if rejected, you would be notified and your profile image will be reverted to current image",
                    "Okay", "" ,activity.supportFragmentManager,null
                )
            }
        }

        _binding!!.magicIcon.setSafeClickListener {
            var frag = GenieGuideLinesFragment()
            var bundle = Bundle()
            bundle.putString("manual_status", "yes")
            frag.arguments = bundle
            activity.supportFragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.mainLayoutHome, frag)
                .commit()
        }
        arr_profile = ArrayList()
        arr_InstaImages = ArrayList()
        arr_InstaImages_temp = ArrayList()
        val activities: AppCompatActivity = activity

        _binding!!.llInstaConnect.setSafeClickListener {
            // Connecting needs two things: a status other than "Connected" and no stored
            // insta_user_id. Any stored id sends the click down the disconnect path with an empty
            // post list.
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
        id_tv_done1!!.setSafeClickListener {
            (getActivity() as MainActivity).disableAllActions()
            doneButtonClicked()
        }

        // When a saved grid exists, it is used and the nine-slot rebuild below is skipped.
        if (tempImageArray.size > 0)
            arr_profile = tempImageArray

        // Only slots whose url is exactly "" count as remaining. A null url is not counted.
        remainingImages=0
        for(i in arr_profile!!){
            if(i.url=="")
                remainingImages++
            }

        // The adapter shares arr_profile, so items added below appear after notifyDataSetChanged.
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
        _binding!!.idRvProfile.setLayoutManager(GridLayoutManager(getContext(), 3))
        // Attaches drag handling to the photo grid through the helper from getItemTouchHelper.
        val callback = getItemTouchHelper()
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(_binding!!.idRvProfile)
        _binding!!.idRvProfile.setAdapter(adapter)
        if (arguments != null && arguments!!.getBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, false)) {
            _binding!!.layoutDisplayName.visibility=View.VISIBLE
            val listType = object : TypeToken<ArrayList<UserImage?>?>() {}.type
            val gson = Gson()
            var tempArray = gson.fromJson<ArrayList<UserImage>>(
                prefManager!!.getPreference("USER_IMAGES_ARRAY"), listType
            )
            // Builds exactly nine slots. Stored images fill the first positions, and the rest are
            // empty slots tagged with their position plus one. For example, three stored images
            // leave six empty slots tagged "4" to "9", and remainingImages becomes 6. Stored
            // images past the ninth are dropped.
            if (tempImageArray.size == 0) {
                for (i in 0..8) {
                    // If Gson returns null for the stored images, every slot is empty.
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
                // Sorting needs the stored images to carry numeric tags as well.
                Collections.sort(arr_profile, CustomComparator())

                remainingImages = 0
                for (i in arr_profile!!) {
                    if (i.url == "")
                        remainingImages++
                }
                adapter!!.notifyDataSetChanged()
            }

            // Marks that server data was requested. Results come back with this fragment passed as
            // the listener.
            getMyData = true
            ProgressDialogUtils.showDialog(getActivity()!!)
            (activities as MainActivity).getMyData(this)
        } else {
            var user = if (arguments != null) arguments!!.getString("user") else null
            val listType = object : TypeToken<UserModel?>() {}.type
            val gson = Gson()
            val model = gson.fromJson<UserModel>(user, listType)
            var requestCode=0
            if(arguments!=null)
                requestCode=arguments!!.getInt("responseCode",0)

            // The two branches below differ only in whether layoutDisplayName is shown. Response
            // code 8 shows it.
            if(requestCode==8) {
                tempUser = true
                _binding!!.layoutDisplayName.visibility=View.VISIBLE
                val MTURK_STATUS = prefManager!!.getPreference("MTURK_STATUS", "")

                // The image status views change only when AI_STATUS is "1". Then MTURK_STATUS "1"
                // shows the rejected state and "2" the pending state. Other values leave the views
                // as laid out.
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
        _binding!!.etQualification.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke writes the field to preferences and recomputes progress.
                prefManager!!.savePreference("education", _binding!!.etQualification.text.toString())
                val charArray = _binding!!.etQualification.text.toString().toCharArray()
                val val_left = 20 - charArray.size
                // The toast fires only when the length is exactly 20. Longer text is still saved
                // and shows no toast.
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
                    // While the field has focus, the parent may not take over the gesture.
                    // Returning false below still lets the field handle it.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        // A generic scroll event hands control back to the parent and is consumed.
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })

        // Holds the last text that stayed within the limit. It starts empty, so if the first
        // change already goes over 500, the field is cleared.
        var validChars: String? = ""
        if (_binding!!.idEdtAboutMe.text != null && _binding!!.idEdtAboutMe.text.length > 0)
            _binding!!.idEdtAboutMe.text.toString()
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
                // Spaces are stripped before counting, so the 500 limit counts only non-space
                // characters. For example, "hi there" counts 7, which leaves 493.
                val charArray = _binding!!.idEdtAboutMe.text.toString().replace(" ", "").toCharArray()
                var charsRemaining = 500 - charArray.size
                if (charsRemaining < 0)
                    // A negative count is never shown. The label reads "Remaining 0 chars" while
                    // the text is reverted below.
                    _binding!!.remainingChars.setText("Remaining 0 chars")
                else
                    _binding!!.remainingChars.setText(charsRemaining.toString())
                if (charsRemaining < 0) {
                    // Reverting runs this watcher again with validChars. That text is within the
                    // limit, so the second pass only stores it and stops. The cursor goes to the
                    // end of the restored text.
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

        // Progress is computed last, after every field and listener above is set up.
        fetchOpinions()
        calculateProgress()
    }

}
