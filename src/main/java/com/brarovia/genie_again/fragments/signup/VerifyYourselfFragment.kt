/*
 * Runs the selfie verification step of sign-up. It asks for camera and storage permissions one
 * after another, gets a selfie from the system camera, a live camera screen or a file passed to
 * updateImage, turns it upright, compresses it and uploads it. It then reacts to the server's
 * verdict. Each verdict moves the shared companion status through "0" (reset), "1" (rejected), "2"
 * (pending manual check), "3" (manual check rejected) and "5" (accepted), and onStart reads that
 * status to bring back the matching popup when the user returns. PrefManager preferences carry the
 * HIT id, rejected image URL, capture URI and approval flag across calls and screens.
 */
package com.brarovia.genie_again.fragments.signup

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import admin.com.genie_dating_app.R

import cc.cloudist.acplibrary.ACProgressFlower

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.LiveCameraFragment
import com.brarovia.genie_again.fragments.dialogs.AlertDialogWithWhiteBackground
import com.brarovia.genie_again.fragments.dialogs.EnterEmail
import com.brarovia.genie_again.fragments.dialogs.NotSelfieReadyDialog
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.fragments.others.GenieGuideLinesFragment
import com.brarovia.genie_again.interfaces.OnImageUploadResponseEventListner
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ProgressUploadListener
import com.brarovia.genie_again.interfaces.UpdateImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.FileUtilsNew
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PermissionManager
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.netopen.hotbitmapgg.library.view.RingProgressBar

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the permission, upload-response and UpdateImage callbacks, so PermissionManager,
 * Server and other screens can report back to this fragment directly. onViewCreated also registers
 * the instance with MainActivity.
 */
class VerifyYourselfFragment : Fragment(), OnPermissionEventListner,
    OnImageUploadResponseEventListner, UpdateImage {
    /**
     * Flower-style "Verifying..." dialog. It is built only when upload progress reaches the total.
     * The upload result handlers, showImageVerifiedDialog and setUserImageRejected dismiss it.
     */
    private var dialogNew: ACProgressFlower? = null

    /**
     * Appended to the external storage root by saveImage to form the folder the JPEGs are written
     * to.
     */
    val IMAGE_DIRECTORY = "/GenieImage"

    /**
     * Matched in onActivityResult to recognise the result of the camera intent started by
     * openFrontCamera.
     */
    private val CAMERA_REQUEST_CODE_SELFIE = 12345
    private val REQUEST_GALLERY_CAMERA = 54654

    /**
     * MediaStore URI the camera writes into. onActivityResult reads it back from the SELFIE_URI
     * preference instead of relying on this field, and updateImage overwrites it with a file URI.
     */
    var imageUriSelfie: Uri? = null
    /**
     * Last file passed to uploadImageToSerVer. setUserImage shows this local copy at once, and its
     * path is handed to the rejection dialogs as local_file_url.
     */
    var imageUploadingToServer: File? = null
    /**
     * Created once and reused, so onStart and the ready button check and dismiss the same dialog
     * instance.
     */
    private var noSelfieDialog: NotSelfieReadyDialog? = null
    /**
     * Holds an accepted-image dialog whose show() failed, so that onResume can show it later.
     */
    private var pendingVerifiedDialog: AlertDialogWithWhiteBackground? = null
    /**
     * Assigned in onCreateView before any lazy view or click handler needs it. onStart and
     * onViewCreated reassign it from the same getInstance call.
     */
    lateinit var prefManager: PrefManager


    /**
     * Companion fields outlive any single fragment object, so a status set by one instance is seen
     * by the next instance's onStart.
     */
    companion object {
        /**
         * Set true whenever a rejection or pending dialog is shown, and while it is true onStart
         * shows nothing. Within this class it goes back to false only when showing the rejection
         * dialog throws.
         */
        var alreadyShowingPopup: Boolean = false
        /**
         * Verification state as a string code. "1" is set on an upload rejection or AI_status "1",
         * "2" while manual verification is pending, "3" when manual verification rejects, "5" on
         * an accepted upload, and "0" on reset.
         */
        var currentStatus: String = "0"
    }

    /**
     * Re-shows the popup for currentStatus each time the fragment starts, unless one is marked as
     * showing, the camera is open or the guidelines screen is visible. "1" rebuilds the rejection
     * dialog, "2" polls the manual check only when a HIT id is stored, and "3" repeats the
     * manual-rejection alert. Other non-zero codes such as "5" show nothing.
     */
    override fun onStart() {
        super.onStart()

        prefManager = PrefManager.getInstance(context)

        val status = currentStatus

        if (alreadyShowingPopup == false && status != "0"&&!openingCamera &&
            !GenieGuideLinesFragment.guideLinesFragmentVisible
        ) {

            when (status) {
                "1" -> {

                    showRejectedImagePopup()
                }

                "2" -> {
                    if (prefManager.getPreference("MTURK_HITID", "") != "")
                        manualTesting()

                }

                "3" -> {
                    popupImageRejectedInManualVerification()
                }
            }
        }
        else
        {
            // Reached whenever the first test fails, including when a popup is already up, so
            // every condition is checked again in full. Example: status "0", no HIT id, camera
            // closed, guidelines hidden and checkStatus true leads to the no-selfie prompt.
            if (prefManager.getPreference("MTURK_HITID", "") == "" && !alreadyShowingPopup && currentStatus == "0"&&!openingCamera && !GenieGuideLinesFragment.guideLinesFragmentVisible
                &&checkStatus) {

                // Reusing one instance lets isVisible below see a prompt already on screen, so a
                // second copy is not shown. The prompt is skipped entirely in live-camera mode.
                if(noSelfieDialog==null)
                    noSelfieDialog= NotSelfieReadyDialog()

                if(!prefManager.getPreference("selfieLive",false)&&!noSelfieDialog!!.isVisible)
                    noSelfieDialog!!.show(requireActivity().supportFragmentManager,"")
            }
        }

    }

    /**
     * Re-arms the no-selfie prompt. The next onStart may show it again unless onActivityResult or
     * an accepted upload clears checkStatus in between.
     */
    override fun onStop() {
        super.onStop()
        checkStatus = true
    }


    var pose_imageview: ImageView? = null
    /**
     * Resolves to the same id in either selfieLive mode. Like the other lazy views, the first
     * lookup is cached for the life of this fragment object.
     */
    val pose_image_dummy: ImageView by lazy {
        if (prefManager.getPreference("selfieLive",false)) {
            requireView().findViewById(R.id.pose_image_dummy)
        } else {
            requireView().findViewById(R.id.pose_image_dummy)
        }
    }
    var image_rejected_img: ImageView? = null
    var id_upload_img_progress_bar: ProgressBar? = null
    var ringProgress_bar: RingProgressBar? = null
    /**
     * Set when the camera intent is started, and cleared on a cancelled capture or when an upload
     * begins. onStart shows no popup while it is true.
     */
    var openingCamera = false
    var ready_btn: TextView? = null
    var next_btn: TextView? = null
    /**
     * When true, onResume applies the immersive flags once and then clears it.
     */
    var fromBG = false
    /**
     * Gates the no-selfie prompt in onStart. It starts true, is cleared by onActivityResult and by
     * an accepted upload, and is set again by onStop.
     */
    var checkStatus = true

    /**
     * Chooses the layout from the selfieLive preference: the second layout for live capture, the
     * first for the system camera flow. The same preference later picks the preview view, whether
     * the sample pose is loaded, and the capture route in onPermissionGranted.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        prefManager= PrefManager.getInstance(context)

        if (prefManager.getPreference("selfieLive",false))
        {

            return inflater.inflate(R.layout.fragment_verify_yourself_second, container, false)
        }
        else {
            return inflater.inflate(R.layout.fragment_verify_yourself, container, false)
        }

    }

    /**
     * These lazy views resolve through requireView. They must not be read before onViewCreated or
     * after the view is destroyed, because requireView throws then.
     */
    val guidelines_text: TextView by lazy { requireView().findViewById(R.id.guidelines_text) }
    val text_genie_guidelines: TextView by lazy { requireView().findViewById(R.id.text_genie_guidelines) }

    val close: ImageView by lazy { requireView().findViewById(R.id.close) }
    val next: TextView by lazy { requireView().findViewById(R.id.next) }
    val ready: TextView by lazy { requireView().findViewById(R.id.ready) }


    /**
     * Opens the guidelines screen with add rather than replace, so this fragment stays beneath it.
     * With no stored rejected image it passes manual_status "view" and an empty image. After a
     * rejection it passes "yes_selfie" and the rejected URL, so the guidelines can show that
     * picture.
     */
    fun showGuidelines() {
        val genieGuideLinesFragment = GenieGuideLinesFragment()
        val args = Bundle()
        if(prefManager.getPreference("REJECTED_IMAGE_URL","")=="")
        {

            args.putString("manual_status", "view")
            args.putString("image", "")
        }
        else
        {
            args.putString("manual_status", "yes_selfie")
            args.putString("image", prefManager.getPreference("REJECTED_IMAGE_URL",""))

        }

        genieGuideLinesFragment.setArguments(args)

        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.mainLayoutHome, genieGuideLinesFragment).commit()

    }

    /**
     * Binds the views, registers with MainActivity, loads the sample pose and starts the
     * profile-options fetch. When arguments carry a user, it restores the verification state that
     * came with them. The pose image and ready button both start the permission chain that ends in
     * a capture.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        image_rejected_img = view.findViewById(R.id.image_rejected)
        pose_imageview = view.findViewById(R.id.pose_image)

        // In live mode the preview goes into the dummy pose view, so pose_imageview and
        // pose_image_dummy then refer to the same view.
        val flag = prefManager.getPreference("selfieLive",false)
        if (flag)
        {
            pose_imageview = view.findViewById(R.id.pose_image_dummy)
        }

        ringProgress_bar = view.findViewById(R.id.ringProgress)
        id_upload_img_progress_bar = view.findViewById(R.id.id_upload_img_progress)
        next_btn = view.findViewById(R.id.next)
        ready_btn = view.findViewById(R.id.ready)

        MainActivity.setVerifyYourselfFragment(this)

        guidelines_text.setSafeClickListener {

            showGuidelines()
        }
        prefManager = PrefManager.getInstance(context)

        if (!flag) {

            // Only the system camera layout shows the sample pose. Its URL comes from
            // SELFIE_POSE_URL, with the given default when unset, and is resolved by
            // Utils().getOriginalURL. DiskCacheStrategy.ALL keeps the picture cached across
            // visits.
            val imageUrl = Utils().getOriginalURL(prefManager.getPreference("SELFIE_POSE_URL","selfie_pose"), requireContext())

            Glide.with(requireContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(pose_image_dummy)
        }

        fetchPermDataFromServer()

        // When arguments exist they must hold a "user" JSON string, because it is parsed without a
        // check. It is wrapped as {"user": ...} for MainActivity and also mapped into UserModel
        // for the status logic below.
        if (arguments != null) {

            val userJsonStr = arguments?.getString("user")
            val jsonObject = JSONObject()
            val json_data= JSONObject(userJsonStr)
            jsonObject.put("user",json_data)

            (activity as MainActivity).setTempJsonObject(jsonObject)

            val type = object : TypeToken<UserModel?>() {}.type
            val userModel = Gson().fromJson<UserModel>(userJsonStr, type)
            // A stored HIT id means a manual check is open, so its result is polled and
            // responseCode is ignored. Otherwise responseCode 6 carries an automatic verdict in
            // selfieImage.AI_status, and 7 means the image awaits manual verification. Other codes
            // change nothing.
            if (prefManager.getPreference("MTURK_HITID", "") != "") {
                manualTesting()
            } else {
                if (arguments?.getInt("responseCode") == 6) {

                    val status = userModel.selfieImage.AI_status

                    // AI_status "1" counts as a rejection. The server image is shown with the
                    // rejected overlay, the texts are kept in fields so onStart can rebuild the
                    // dialog, and REJECTED_IMAGE_URL lets the guidelines show the same picture.
                    if(status=="1")
                    {
                        setUserImage(userModel.selfieImage.url, false)

                        val dailg = SelfieRejectedDialog()
                        val args = Bundle()
                        args.putString(
                            "error_msg",
                            "Selfie does not contain the required hand pose"
                        )
                        imageRejectionMessage= "Selfie does not contain the required hand pose"
                        args.putString("url", userModel.selfieImage.url)
                        args.putString("local_file_url", imageUploadingToServer?.path)
                        args.putString(
                            "dummy_txt",
                            "Please take another one which matches as closely as the image on the left"
                        )
                        dummyText = "Please take another one which matches as closely as the image on the left"
                        args.putString("manual_status", "yes_selfie")
                        prefManager.savePreference("REJECTED_IMAGE_URL",userModel.selfieImage.url)
                        dailg.setArguments(args)

                        dailg.show(requireActivity().supportFragmentManager, "")

                        currentStatus = "1"
                        currentImageUrl = userModel.selfieImage.url
                        alreadyShowingPopup = true

                    }
                    else
                    {
                        // Any other AI_status counts as accepted. The image is shown without the
                        // overlay, and the ready button gives way to next, which leads to the
                        // email step.
                        currentStatus="0"
                        setUserImage(userModel.selfieImage.url, true)
                        ready.visibility=View.GONE
                        next.visibility = View.VISIBLE
                    }





                } else if (arguments?.getInt("responseCode") == 7) {
                    // Status "2" lets a later onStart poll manualTesting, though only once a HIT
                    // id is stored.
                    setUserImage(userModel.selfieImage.url, false)
                    currentStatus = "2"
                    currentImageUrl = userModel.selfieImage.url
                    ProgressDialogUtils.dismissDialog(getActivity())
                    val dailg = SelfieRejectedDialog()
                    val args = Bundle()
                    args.putString("error_msg", "Pending manual verification")
                    args.putString("url", userModel.selfieImage.url)
                    args.putString("manual_status", "view")
                    args.putString(
                        "dummy_txt",
                        "However, you can upload a different image and continue with registration"
                    )

                    dailg.setArguments(args)

                    dailg.show(requireActivity().supportFragmentManager, "")

                    alreadyShowingPopup = true
                }
            }
        }


        // Tapping the preview starts the same permission chain as the ready button. Request code
        // 1001 is the first step handled in onPermissionGranted.
        pose_imageview?.let {
            it.setSafeClickListener {

                PermissionManager(Manifest.permission.CAMERA, this@VerifyYourselfFragment, context, 1001)
                    .requestPermission()
            }
        }

        // Builds the same arguments as showGuidelines from REJECTED_IMAGE_URL and adds the
        // guidelines screen over mainLayoutHome.
        text_genie_guidelines.setSafeClickListener {

            val genieGuideLinesFragment = GenieGuideLinesFragment()
            val args = Bundle()
            if(prefManager.getPreference("REJECTED_IMAGE_URL","")=="")
            {

                args.putString("manual_status", "view")
                args.putString("image", "")
            }
            else
            {
                args.putString("manual_status", "yes_selfie")
                args.putString("image", prefManager.getPreference("REJECTED_IMAGE_URL",""))

            }

            genieGuideLinesFragment.setArguments(args)

            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.mainLayoutHome, genieGuideLinesFragment).commit()
        }

        // Dismisses the no-selfie prompt if it is showing, since the user is proceeding, then asks
        // for the camera permission. The storage permissions follow from onPermissionGranted.
        ready.setSafeClickListener {

            if((noSelfieDialog!=null)&&(noSelfieDialog?.isVisible == true))
            {
                noSelfieDialog?.dismiss()

            }


            PermissionManager(Manifest.permission.CAMERA, this@VerifyYourselfFragment, context, 1001)
                .requestPermission()
        }

        // Leaving clears the HIT id and rejected image so a later visit starts clean. A logged-in
        // user (non-empty auth_token) goes straight back; otherwise leaving has to be confirmed, and
        // answering No keeps them.
        close.setSafeClickListener {

                    if (prefManager.getPreference<String>("auth_token") != null && prefManager.getPreference<String>(
                            "auth_token"
                        ) != ""
                    ) {

                        currentStatus = "0"
                        prefManager.savePreference("MTURK_HITID", "")
                        prefManager.savePreference("REJECTED_IMAGE_URL", "")
                        requireActivity().onBackPressed()
                        return@setSafeClickListener
                    }
                    val fm = requireActivity().supportFragmentManager
                    MainActivity.showAlertWithTwoButtons(
                        "Are you sure you want to exit this page. If you exit this page you would loose all information entered on this page. ",
                        "Yes",
                        "No",
                        fm,
                        ExitConfirmationClickListener(this@VerifyYourselfFragment)
                    )


        }
        // Moves on to the email step. WHERE is stored as EDIT_PROFILE, and the HIT id is cleared
        // so no manual check is polled later. This fragment is then removed and EnterEmail
        // replaces the content of id_frame_auth, in two separate commits.
        next.setSafeClickListener {
            val emailFragment = EnterEmail()
            val args = Bundle()
            prefManager.savePreference("WHERE", "EDIT_PROFILE")
            emailFragment.setArguments(args)
            prefManager.savePreference("MTURK_HITID", "")
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, emailFragment).commit()
        }
    }

    /**
     * These hold the last rejection's image and texts so showRejectedImagePopup can rebuild the
     * dialog. They belong to the instance, while currentStatus is shared through the companion.
     */
    var currentImageUrl: String = ""
    var imageRejectionMessage = ""
    var dummyText = ""
    var lastHeading = ""
    var email = ""

    /**
     * Copied from manualVerify in a rejection response and passed on to the rejection dialog.
     */
    var showManualVerifyButton = false


    /**
     * Loads the option lists used by profile editing and stores each JSON array as a string
     * preference, for example the "Looking for" array under "looking". getJSONArray throws when a
     * key is missing or not an array, so keys after the first bad one are not saved. Errors and
     * array responses do nothing, so earlier stored lists remain.
     */
    fun fetchPermDataFromServer() {
        val auth = "Bearer " + prefManager.getPreference("x-auth")
        Server(
            "https://api.backend.example/v1/screen/getEditProfileData",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {

                    ProgressDialogUtils.dismissDialog(context)
                    val edu = jsonObject.getJSONArray("EducationLevel")
                    prefManager.savePreference("edu",edu.toString());
                    val drinking = jsonObject.getJSONArray("Drinking")
                    prefManager.savePreference("drinking",drinking.toString());

                    val smoking = jsonObject.getJSONArray("Smoking")
                    prefManager.savePreference("smoking",smoking.toString());

                    val pets = jsonObject.getJSONArray("Pets")
                    prefManager.savePreference("pets",pets.toString());

                    val lookingFor = jsonObject.getJSONArray("Looking for")
                    prefManager.savePreference("looking",lookingFor.toString());

                    val kids = jsonObject.getJSONArray("Kids")
                    prefManager.savePreference("kids",kids.toString());


                    val politics = jsonObject.getJSONArray("Politics")
                    prefManager.savePreference("politics",politics.toString());

                    val exercise = jsonObject.getJSONArray("Exercise")
                    prefManager.savePreference("exercise",exercise.toString());

                    val relationshipStatus = jsonObject.getJSONArray("Relationship status")
                    prefManager.savePreference("relationship_status",relationshipStatus.toString());

                    val kidsStatus = jsonObject.getJSONArray("Kid's Status")
                    prefManager.savePreference("kids_status",kidsStatus.toString());
                    val ethinicity = jsonObject.getJSONArray("Ethnicity")
                    prefManager.savePreference("Ethnicity",ethinicity.toString());
                    val blokReason = jsonObject.getJSONArray("BlockReason")
                    prefManager.savePreference("BlockReason",blokReason.toString());
                    val religion = jsonObject.getJSONArray("religion")
                    prefManager.savePreference("religion",religion.toString());
                    val zodiacSign = jsonObject.getJSONArray("zodiacSign")
                    prefManager.savePreference("zodiacSign",zodiacSign.toString());

                    val sexualOrientation = jsonObject.getJSONArray("sexualOrientation")
                    prefManager.savePreference("sexualOrientation",sexualOrientation.toString());

                }

                override fun onError(errorString: String) {
                }

                override fun onResponse(jsonArray: JSONArray) {
                }
            },
            requireContext()
        ).getPersonalSettingsData(auth)
    }

    /**
     * Shows an accepted-image dialog that could not be shown earlier. The field is cleared first,
     * so that dialog is handed to show() at most once.
     */
    override fun onResume() {

        super.onResume()

        pendingVerifiedDialog?.let {
            pendingVerifiedDialog = null
            it.show(requireActivity().supportFragmentManager, "")
        }

        if (fromBG) {
            toggleUiFlags(activity as Activity)

            fromBG = false
        }
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode through systemUiVisibility,
     * which is deprecated from API 30. On API 30 and above the method returns without changing
     * anything.
     */
    fun toggleUiFlags(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return
        }

        val window = activity.window
        val decorView = window.decorView
        var newUiOptions = decorView.systemUiVisibility
        newUiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = newUiOptions
    }

        /**
         * Handles the camera result. The capture URI is read back from SELFIE_URI, which persists
         * even if this fragment object was recreated while the camera was open. The picture is
         * previewed with caching off, so no older image at the same URI is reused. It is then
         * decoded at full size, turned upright and passed to compressImage, which uploads it.
         * checkStatus is cleared first so the no-selfie prompt stays away.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, intentdata: Intent?) {
        checkStatus = false
        if ((resultCode == Activity.RESULT_OK)) {
            if (requestCode == CAMERA_REQUEST_CODE_SELFIE) {


                    imageUriSelfie = Uri.parse(prefManager.getPreference("SELFIE_URI",""))


                image_rejected_img!!.visibility = View.GONE
                Glide.with(requireContext())
                    .load(imageUriSelfie)
                    .transform(GlimpseTransformation())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile)
                    )
                    .thumbnail(0.1f)
                    .into(pose_imageview!!)


                // Decodes the full-size image. The rotation has to be corrected before
                // compressing, because a decoded Bitmap carries no EXIF orientation.
                val bitmapSelfie = MediaStore.Images.Media
                    .getBitmap(requireContext().getContentResolver(), imageUriSelfie)


                    compressImage(handleImageRotation(bitmapSelfie!!,imageUriSelfie!!))

            }

        } else if (requestCode == CAMERA_REQUEST_CODE_SELFIE) {
            // A cancelled or failed capture only clears openingCamera, so the onStart popups can
            // appear again.
            openingCamera = false
        }

    }


    /**
     * Creates an empty MediaStore image entry to receive the photo and stores its URI in
     * SELFIE_URI for onActivityResult. It then launches ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT set
     * to that URI. The front-facing camera extra is always added, and from API 26 the
     * USE_FRONT_CAMERA flag is added as well.
     */
    private fun openFrontCamera() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imageUriSelfie = requireContext().getContentResolver().insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        // String form of the output URI, saved so onActivityResult can parse it back.
        val videoUriSelfie = imageUriSelfie!!.toString()

        prefManager.savePreference("SELFIE_URI",videoUriSelfie)

        val cameraIntentSelfie = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntentSelfie.putExtra(MediaStore.EXTRA_OUTPUT, imageUriSelfie)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            cameraIntentSelfie.putExtra(
                "android.intent.extras.CAMERA_FACING",
                Camera.CameraInfo.CAMERA_FACING_FRONT
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cameraIntentSelfie.putExtra(
                "android.intent.extras.CAMERA_FACING",
                Camera.CameraInfo.CAMERA_FACING_FRONT
            )
            cameraIntentSelfie.putExtra(
                "android.intent.extra.USE_FRONT_CAMERA",
                true
            )
        } else {
            cameraIntentSelfie.putExtra(
                "android.intent.extras.CAMERA_FACING",
                Camera.CameraInfo.CAMERA_FACING_FRONT
            )
        }
        startActivityForResult(cameraIntentSelfie, CAMERA_REQUEST_CODE_SELFIE)
        // Stays true until uploadImageToSerVer runs or the camera is cancelled, which blocks the
        // onStart popups while returning from the camera.
        openingCamera = true
    }


    /**
     * Returns a new bitmap turned by 90 degrees with width and height swapped, so a 1080 by 1920
     * input gives 1920 by 1080. The input bitmap is not changed.
     */
    fun rotate(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        matrix.postRotate(90f)
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)

        return rotatedBitmap
    }

    /**
     * Inserts the bitmap into MediaStore with the current millisecond count as its title. It
     * returns the URI string that insertImage reports, parsed into a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media
            .insertImage(inContext.getContentResolver(), inImage, "" + System.currentTimeMillis(), null)
        return Uri.parse(path)
    }

    /**
     * Reads the file path from the DATA column of the first row the resolver returns for the URI.
     * The query must return a cursor with at least one row for this to succeed.
     */
    fun getRealPathFromURI(uri: Uri): String {
        val cursor = requireActivity().getContentResolver().query(uri, null, null, null, null)
        cursor!!.moveToFirst()
        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        return cursor.getString(idx)
    }

    /**
     * Uploads the compressed selfie with the stored phone number and x-auth token. The file is
     * remembered for previews and dialogs, the status resets to "0", and openingCamera is cleared
     * because a new verdict is now awaited. This fragment is the first Server argument and
     * implements onImageUploadedSucess and onImageUploadError.
     */
    private fun uploadImageToSerVer(file: File) {
        imageUploadingToServer = file
        currentStatus = "0"
        openingCamera = false
        val phone = prefManager.getPreference("phone", "")
        val auth = "Bearer " + prefManager.getPreference("x-auth", "")

        Server(
            this,
            object : ProgressUploadListener {
                override fun onProgressUploadListener(
                    currentValue: Long?,
                    totalValue: Long?
                ) {
                    // The percentage is computed in Long by multiplying before dividing, so it
                    // does not truncate to zero. For example, 512000 of 2048000 bytes gives
                    // 51200000 / 2048000 = 25. Both values must be non-null and the total
                    // non-zero.
                    val temp = currentValue!! * 100
                    val percentage = temp / totalValue!!


                    ringProgress_bar!!.let {
                        it.max = 100
                        it.progress = percentage.toInt()
                        it.visibility = View.VISIBLE

                        // When the sent count equals the total, the ring hides and the
                        // "Verifying..." dialog appears while the server checks the picture. The
                        // dialog is kept in dialogNew so the result handlers can dismiss it.
                        if (currentValue == totalValue) {
                            it.visibility = View.GONE

                            CustomToast(
                                context,
                                "Verifying..." ,
                                Toast.LENGTH_LONG
                            ).show()
                            dialogNew = ACProgressFlower.Builder(activity)
                                .direction(100)
                                .themeColor(Color.WHITE)
                                .text("Verifying...")
                                .fadeColor(R.color.appcolor).build()

                            dialogNew!!.show()


                        }
                    }
                }
            },
            context
        ).apiCallForImageUpload(
            "https://api.backend.example/v1/proto/selfie",
            auth,
            file,
            phone
        )
    }

    /**
     * Asks the server to compare images for the given user and stores data.HIT.HITId as
     * MTURK_HITID, which makes onStart and onViewCreated poll manualTesting. REQUEST_TESTING_DONE
     * is saved as true before the id is read, so it stays true even when reading the id throws.
     */
    @Throws(JSONException::class)
    private fun requestVerify(user_id: String) {
        val jsonObject = JSONObject()

        jsonObject.put("userID", user_id)
        val edu_details = Server(
            "https://api.backend.example/v1/proto/compareImages",
            object : OnResponseEventListner {

                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(
                        context,
                        "error",
                        Toast.LENGTH_SHORT
                    ).show()

                }

                override fun onResponse(jsonObject: JSONObject) {
                    prefManager.savePreference("REQUEST_TESTING_DONE", true);
                    val hitid = jsonObject.getJSONObject("data").getJSONObject("HIT").getString("HITId")

                    prefManager.savePreference("MTURK_HITID", hitid)


                    prefManager.savePreference("REQUEST_TESTING_DONE", true);
                }

                override fun onResponse(jsonArray: JSONArray) {
                    CustomToast(
                        context,
                        "jsonArray",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            requireContext()
        )

        edu_details.call(jsonObject)
    }

    /**
     * Polls the manual check for the stored HIT id, sending myhitid, userID and type "S". An
     * Approved status completes verification the same way an accepted upload does. Pending shows
     * the pending dialog with status "2", and any other status shows the rejected alert and sets
     * "3". A response without data changes nothing.
     */
    private fun manualTesting() {
        val jsonObject = JSONObject()

        jsonObject.put("myhitid", prefManager.getPreference("MTURK_HITID", ""))
        jsonObject.put("userID", prefManager.getPreference("USER_ID", ""))
        jsonObject.put("type", "S")

        val edu_details = Server(
            "https://api.backend.example/v1/image/mturkListAssignments",
            object : OnResponseEventListner {

                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(
                        context,
                        "error",
                        Toast.LENGTH_SHORT
                    ).show()

                }

                override fun onResponse(jsonObject: JSONObject) {
                    // A response that arrives after the fragment has detached is dropped, since
                    // most steps below need the context or activity.
                    if (context != null) {

                        prefManager.savePreference("MANUAL_TESTING_DONE", true);

                        // The status comparison ignores case. The approved branch reads the user
                        // from the top-level "user" key, while the other branches read it from
                        // data.user.
                        if (jsonObject.has("data") && jsonObject.getJSONObject("data")
                                .getString("status")
                                .equals("Approved", true)
                        ) {

                            currentStatus = "0"
                            image_rejected_img!!.visibility = View.GONE

                            val jsonUser = jsonObject.getJSONObject("user")

                            (activity as MainActivity).saveUserDataInSharedPref(jsonUser, true)

                            val userId = jsonUser.getString("_id")

                            prefManager.savePreference("_ID", userId)

                            prefManager.savePreference("MTURK_HITID", "")

                            val userPic = jsonUser.getJSONObject("selfieImage").getString("url")
                            setUserImage(userPic, true)

                            ready.visibility=View.GONE
                            next.visibility = View.VISIBLE
                            prefManager.savePreference("MANUAL_TESTING_DONE", true);

                            prefManager.savePreference(AppConstants.APPROVED, true)


                            // The phone number is copied into preferences only when the user
                            // object has one; otherwise the older value is kept.
                            if (((jsonObject)["user"] as JSONObject)
                                    ?.has("phone")!!
                            ) {

                                val phonenumber =
                                    (jsonObject)["user"] as JSONObject
                                val phone_number =
                                    phonenumber.getString("phone")
                                prefManager.savePreference("phone", phone_number)
                            }


                            // The key registartionCode is read exactly as written, and getInt
                            // throws if it is absent.
                            showImageVerifiedDialog(userPic,
                                jsonObject.getInt("registartionCode")
                            )

                        } else {
                            if(jsonObject.has("data")) {
                                val status = jsonObject.getJSONObject("data").getString("status")
                                // data.user is optional. When it is missing, currentImageUrl keeps
                                // its previous value for the dialog below.
                                if (jsonObject.getJSONObject("data").has("user")) {


                                    val jsonUser = jsonObject
                                        .getJSONObject("data").getJSONObject("user")
                                    val userId = jsonUser.getString("_id")

                                    prefManager.savePreference("_ID", userId)
                                    prefManager.savePreference(AppConstants.APPROVED, false)
                                    val userPic =
                                        jsonUser.getJSONObject("selfieImage").getString("url")

                                    setUserImage(userPic, false)

                                    currentImageUrl = userPic
                                }

                                if (status.equals("pending", true)) {
                                    currentStatus = "2"
                                    val dailg = SelfieRejectedDialog()
                                    val args = Bundle()
                                    args.putString(
                                        "error_msg",
                                        "Pending manual verification"
                                    )
                                    args.putString(
                                        "dummy_txt",
                                        "However, you can upload a different image and continue with registration"
                                    )
                                    args.putString("url", currentImageUrl)
                                    args.putString("manual_status", "view")
                                    args.putString("local_file_url", imageUploadingToServer?.path)

                                    dailg.setArguments(args)

                                    // show() can throw once the activity state is saved. The
                                    // failure is swallowed and alreadyShowingPopup is not set, so
                                    // a later onStart can show the dialog again.
                                    try {
                                        dailg.show(activity!!.supportFragmentManager, "")
                                        alreadyShowingPopup = true
                                    } catch (e: Exception) {

                                    }

                                } else {
                                    // Any status other than Approved or pending is treated as a
                                    // rejection of the manual check.
                                    MainActivity.showAlert(
                                        activity!!.supportFragmentManager,
                                        "The image you had sent for manual verification has been rejected"
                                    )
                                    currentStatus = "3"
                                }
                            }

                        }
                    }
                }

                override fun onResponse(jsonArray: JSONArray) {
                    CustomToast(
                        context,
                        "jsonArray",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            requireContext()
        )

        edu_details.call(jsonObject)
    }

    /**
     * Stores url as PIC1 and shows the selfie, hiding the rejected overlay when approved and
     * showing it otherwise. PIC1 is saved even when the fragment is detached; only the image work
     * is skipped then.
     */
    fun setUserImage(url: String, approved:Boolean) {
        prefManager.savePreference(AppConstants.PIC1, url)

        if (context == null)
            return

        // When a local upload file exists, it is shown at once and the server image is only
        // preloaded into Glide's cache. The listener then updates the overlay without replacing
        // the local picture. Without a local file, the server image is loaded straight into the
        // preview.
        if (imageUploadingToServer != null) {

            Glide.with(requireContext())
                .load(imageUploadingToServer)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(GlimpseTransformation())
                .thumbnail(0.1f)
                .into(pose_imageview!!)

            Glide.with(requireContext())
                .load(
                    Utils().getOriginalURL(
                        url,
                        requireContext()
                    )
                )
                .transform(GlimpseTransformation())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // When the progress bar is not bound, the callback returns before touching
                        // any view. Returning false lets Glide apply the error drawable as usual.
                        if (id_upload_img_progress_bar == null) {

                            return false
                        }
                        id_upload_img_progress_bar!!.visibility = View.GONE

                        CustomToast(
                            context,
                            "something went wrong...",
                            Toast.LENGTH_SHORT
                        ).show()

                        if (approved)
                            image_rejected_img!!.visibility = View.GONE
                        else {
                            image_rejected_img!!.visibility = View.VISIBLE
                            ProgressDialogUtils.dismissDialog(context)
                        }

                        return false
                    }

                    // On success the progress bar is hidden and the overlay follows approved. The
                    // shared progress dialog is dismissed only for a not-approved image.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (id_upload_img_progress_bar != null) id_upload_img_progress_bar!!.visibility =
                            View.GONE

                        if (approved) {
                            if (image_rejected_img != null && approved) image_rejected_img!!.visibility =
                                View.GONE
                        } else {
                            if (image_rejected_img != null && !approved) image_rejected_img!!.visibility =
                                View.VISIBLE

                            ProgressDialogUtils.dismissDialog(context)
                        }

                        return false
                    }

                })
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile)
                )
                .preload()
        } else {

            // thumbnail(0.1f) shows a tenth-size version first while the full image loads.
            Glide.with(requireContext())
                .load(
                    Utils().getOriginalURL(
                        url,
                        requireContext()
                    )
                )
                .transform(GlimpseTransformation())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (id_upload_img_progress_bar == null) {

                            return false
                        }
                        id_upload_img_progress_bar!!.visibility = View.GONE

                        CustomToast(
                            context,
                            "something went wrong...",
                            Toast.LENGTH_SHORT
                        ).show()

                        if (approved)
                            image_rejected_img!!.visibility = View.GONE
                        else {
                            image_rejected_img!!.visibility = View.VISIBLE
                            ProgressDialogUtils.dismissDialog(context)
                        }

                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (id_upload_img_progress_bar != null) id_upload_img_progress_bar!!.visibility =
                            View.GONE

                        if (approved ) {
                            if (image_rejected_img != null && approved) image_rejected_img!!.visibility =
                                View.GONE
                        } else {
                            if (image_rejected_img != null && !approved) image_rejected_img!!.visibility =
                                View.VISIBLE

                            ProgressDialogUtils.dismissDialog(context)
                        }

                        return false
                    }

                })
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile)
                ).thumbnail(0.1f)
                .into(pose_imageview!!)
        }
    }

    /**
     * Works like the no-file branch of setUserImage but also dismisses the Verifying dialog, which
     * it dereferences with !!, so it expects dialogNew to have been built. On success with
     * approved true it also shows a short toast.
     */
    fun setUserImageRejected(url: String, approved: Boolean) {
        prefManager.savePreference(AppConstants.PIC1, url)


        Glide.with(requireContext())
            .load(
                Utils().getOriginalURL(
                    url,
                    requireContext()
                )
            )
            .transform(GlimpseTransformation())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {


                    id_upload_img_progress_bar!!.visibility = View.GONE

                    CustomToast(
                        context,
                        "something went wrong...",
                        Toast.LENGTH_SHORT
                    ).show()

                    if (approved)
                        image_rejected_img!!.visibility = View.GONE
                    else {
                        dialogNew!!.dismiss()
                        ProgressDialogUtils.dismissDialog(context)
                        image_rejected_img!!.visibility = View.VISIBLE
                    }

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (id_upload_img_progress_bar != null) id_upload_img_progress_bar!!.visibility =
                        View.GONE

                    if (approved ) {
                        if (image_rejected_img != null && approved) image_rejected_img!!.visibility =
                            View.GONE
                        dialogNew!!.dismiss()
                        ProgressDialogUtils.dismissDialog(context)
                        CustomToast(requireContext(),"  Approvedd",Toast.LENGTH_SHORT).show()

                    } else {
                        if (image_rejected_img != null && !approved) image_rejected_img!!.visibility =
                            View.VISIBLE
                        dialogNew!!.dismiss()
                        ProgressDialogUtils.dismissDialog(context)
                    }

                    return false
                }

            })
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile)
            )
            .thumbnail(0.1f)
            .into(pose_imageview!!)
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the IMAGE_DIRECTORY folder on external
     * storage, named by the current millisecond count plus ".jpg", and asks the media scanner to
     * index it. Returns the absolute path, or an empty string when an IOException occurs.
     */
    fun saveImage(myBitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
        val wallpaperDirectory = File(
            (Environment.getExternalStorageDirectory()
                .toString() + IMAGE_DIRECTORY)

        )
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {

            wallpaperDirectory.mkdirs()
        }

        try {

            val f = File(
                wallpaperDirectory, ((Calendar.getInstance()
                    .getTimeInMillis()).toString() + ".jpg")
            )
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.write(bytes.toByteArray())
            MediaScannerConnection.scanFile(
                context,
                arrayOf<String>(f.getPath()),
                arrayOf<String>("image/jpeg"), null
            )
            fo.close()

            return f.getAbsolutePath()
        } catch (e1: IOException) {
            e1.printStackTrace()
        }

        return ""
    }

    /**
     * Closes any progress dialogs and shows a non-cancelable "accepted" dialog. Its button is
     * handled by ImageVerifiedConfirmationClickListener, which is given the registration code, the
     * image URL and this fragment.
     */
    fun showImageVerifiedDialog(url: String, regCode: Int) {

        if (dialogNew != null && dialogNew!!.isShowing) {

            dialogNew?.dismiss()
        }
        ProgressDialogUtils.dismissDialog(activity)
        val dailg = AlertDialogWithWhiteBackground(
            ImageVerifiedConfirmationClickListener(
                regCode, url, this@VerifyYourselfFragment
            )
        )
        val args = Bundle()

        args.putString("message", "Your image has been accepted")
        dailg.setArguments(args)
        dailg.setCancelable(false)
        // show() throws once the activity state is saved; the dialog is then shown on the next
        // resume.
        try {
            dailg.show(requireActivity().supportFragmentManager, "")
        } catch (e: Exception) {
            pendingVerifiedDialog = dailg
        }
    }

    /**
     * Handles the server verdict after an upload. Nothing happens when the fragment has no
     * activity or the progress bar is not bound. Both testing flags are reset for the new image. A
     * non-zero rejectionCode takes the rejection path, a response with a user is treated as
     * acceptance, and the ready button is enabled again afterwards whatever the outcome.
     */
    override fun onImageUploadedSucess(jsonObject: JSONObject) {
        try {

            // Any failure while dismissing the Verifying dialog is ignored, so the verdict is
            // still processed.
            dialogNew?.dismiss()


        } catch (e: Exception) {

        }
        if (activity != null) {
            if (id_upload_img_progress_bar != null) {


                id_upload_img_progress_bar!!.visibility = View.GONE

                prefManager.savePreference("MANUAL_TESTING_DONE", false);
                prefManager.savePreference("REQUEST_TESTING_DONE", false);

                if (jsonObject.has("rejectionCode") && jsonObject.getInt("rejectionCode") != 0) {

                    val jsonUser: JSONObject

                    // Default used when the response has no user; it is then stored as
                    // currentImageUrl and REJECTED_IMAGE_URL.
                    var userPic = "abcd"

                    if (jsonObject.has("user")) {

                        jsonUser = jsonObject.getJSONObject("user")

                        val userId = jsonUser.getString("_id")

                        prefManager.savePreference("_ID", userId)

                        userPic = jsonUser.getJSONObject("selfieImage").getString("url")
                        image_rejected_img!!.visibility = View.VISIBLE


                    }

                    prefManager.savePreference(AppConstants.APPROVED, false)

                    // rejectionMessage must contain at least one period. The text before the first
                    // period becomes the heading and the text between the first and second becomes
                    // the body. For "Face not visible. Retake with light." the heading is "Face
                    // not visible" and the body is " Retake with light", keeping its leading
                    // space.
                    val rejectionMessage = jsonObject.getString("rejectionMessage")

                    imageRejectionMessage = rejectionMessage!!
                        .split(".")[0]

                    dummyText = rejectionMessage.split(".")[1]

                    if(jsonObject.has("rejectionMessage2")) {
                        lastHeading = jsonObject.getString("rejectionMessage2")
                    }
                    if(jsonObject.has("email")) {
                        email = jsonObject.getString("email")
                    }

                    if (jsonObject.has("manualVerify")) {
                        showManualVerifyButton = jsonObject.getBoolean("manualVerify")
                    }
                    val dailg = SelfieRejectedDialog()
                    val args = Bundle()
                    args.putString("error_msg",   imageRejectionMessage )
                    args.putString("url", userPic)
                    args.putString("email", email)
                    args.putString("heading2", lastHeading)
                    args.putString("local_file_url", imageUploadingToServer?.path)
                    args.putBoolean("manualVerify", showManualVerifyButton)
                    args.putString("dummy_txt",  dummyText)
                    args.putString("manual_status", "yes_selfie")

                    dailg.setArguments(args)

                    // alreadyShowingPopup is set before show() and reverted when show() throws, so
                    // onStart will try again later.
                    try {
                        alreadyShowingPopup = true
                        dailg.show(requireActivity().supportFragmentManager, "")
                    } catch (e: Exception) {
                        alreadyShowingPopup = false
                    }

                    // Status "1" lets onStart rebuild this dialog from the stored fields, and
                    // clearing the HIT id stops polling an older manual check.
                    currentStatus = "1"

                    currentImageUrl = userPic
                    prefManager.savePreference("MTURK_HITID", "")

                    prefManager.savePreference("REJECTED_IMAGE_URL",userPic)

                } else if (jsonObject.has("user")
                ) {
                    // Acceptance path. The status becomes "5", which onStart ignores, and
                    // checkStatus is cleared so the no-selfie prompt stays away. The user data is
                    // saved through MainActivity before the accepted dialog is shown.
                    checkStatus = false
                    val jsonUser = jsonObject.getJSONObject("user")

                    val userId = jsonUser.getString("_id")

                    prefManager.savePreference("_ID", userId)

                    prefManager.savePreference(AppConstants.APPROVED, true)

                    currentStatus = "5"

                    val userPic = jsonUser.getJSONObject("selfieImage").getString("url")

                    if (activity == null) {
                        return
                    }
                    (activity as MainActivity).saveUserDataInSharedPref(jsonUser, true)

                    if (((jsonObject)["user"] as JSONObject)
                            ?.has("phone")!!
                    ) {

                        val phonenumber =
                            (jsonObject)["user"] as JSONObject
                        val phone_number = phonenumber.getString("phone")
                        prefManager.savePreference("phone", phone_number)
                    }

                    id_upload_img_progress_bar?.visibility = View.GONE

                    showImageVerifiedDialog(userPic,
                        jsonObject.getInt("registartionCode")
                    )
                    // INVISIBLE keeps the button's space in the layout, unlike the GONE used for
                    // ready elsewhere.
                    ready_btn!!.visibility = View.INVISIBLE
                    image_rejected_img!!.visibility = View.GONE

                }


                // Re-enabled here because updateImage disables it while an upload runs.
                if (ready_btn != null) ready_btn!!.isEnabled = true
            }
        }
    }

    /**
     * Closes both progress dialogs, reports the failure and re-enables the ready button so another
     * capture can be tried. The status and flags stay as uploadImageToSerVer left them.
     */
    override fun onImageUploadError(errorString: String) {
        dialogNew?.dismiss()
        ProgressDialogUtils.dismissDialog(activity)
        CustomToast(
            context,
            "Image Upload Failed",
            Toast.LENGTH_SHORT
        ).show()

        if (ready_btn != null) ready_btn!!.isEnabled = true
    }

    /**
     * Walks the permission chain one request at a time. 1001 (camera) asks for write storage below
     * API 33, or READ_MEDIA_IMAGES from 33, under code 1006. 1006 asks for read storage below 33,
     * or READ_MEDIA_IMAGES again, under code 1002. 1002 starts the capture: LiveCameraFragment
     * added over id_frame_auth in live mode, otherwise the system camera.
     */
    override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
        val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        else Manifest.permission.READ_MEDIA_IMAGES

        when (permissioncode) {
            1001 -> {
                PermissionManager(permission, this, activity, 1006).requestPermission()
            }

            1006 -> {
                    PermissionManager(
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        else
                            permission,
                        this@VerifyYourselfFragment,
                        activity,
                        1002
                    ).requestPermission()
            }

            1002 -> {
                if (prefManager.getPreference("selfieLive",false)) {

                       requireActivity().supportFragmentManager.beginTransaction()
                        .add(R.id.id_frame_auth, LiveCameraFragment()).commit()

                }
                else{
                openFrontCamera()
                }
            }
        }
    }

    /**
     * A denial at any step ends the chain, because nothing is requested next.
     */
    override fun onPermissionDenied(permissionStatus: String) {}

    /**
     * Rebuilds the rejection dialog from the fields saved by the last rejection and records the
     * state again. That means REJECTED_IMAGE_URL for the guidelines, status "1", the popup flag
     * and an empty HIT id.
     */
    fun showRejectedImagePopup()
    {
        val dailg = SelfieRejectedDialog()
        val args = Bundle()
        args.putString("error_msg",  imageRejectionMessage)
        args.putString("url", currentImageUrl)
        args.putString("local_file_url", imageUploadingToServer?.path)
        args.putString("dummy_txt", dummyText)
        args.putBoolean("manualVerify", showManualVerifyButton)
        args.putString("email", email)
        args.putString("heading2", lastHeading)
        args.putString("manual_status", "yes_selfie")
        prefManager.savePreference("REJECTED_IMAGE_URL",currentImageUrl)
        dailg.setArguments(args)

        dailg.show(requireActivity().supportFragmentManager, "")

        currentStatus = "1"

        alreadyShowingPopup = true
        prefManager.savePreference("MTURK_HITID", "")
    }

    /**
     * Called by onStart for status "3". It only shows the alert and changes no status or flag, so
     * each later onStart that passes the checks shows it again.
     */
    fun popupImageRejectedInManualVerification()
    {
        MainActivity.showAlert(requireActivity().supportFragmentManager,"The image you had sent for manual verification has been rejected")

    }

    /**
     * Resizes and compresses the bitmap into the path from Utils.getCompressedImagePath, and
     * uploads only when adjustSizeAndCompressImage reports success. On failure nothing is uploaded
     * and no message is shown. runOnUiThread runs the upload at once when already on the main
     * thread, as when called from onActivityResult.
     */
    fun compressImage(bitmap: Bitmap) {
        val compressedFile = Utils.getCompressedImagePath(requireContext())
        if (Utils.adjustSizeAndCompressImage(bitmap, compressedFile!!, activity as AppCompatActivity)) {
            requireActivity().runOnUiThread {
                uploadImageToSerVer(compressedFile)
            }
        }

    }

    /**
     * Reads the EXIF orientation from the file path behind the URI and returns a copy turned by
     * 90, 180 or 270 degrees. For example, a 4000 by 3000 picture tagged ROTATE_90 comes back 3000
     * by 4000. Normal, missing or mirrored orientations return the bitmap unchanged. An unreadable
     * file throws IOException, and a null path from FileUtilsNew fails the !! check.
     */
    @Throws(IOException::class)
    fun handleImageRotation(bitmap: Bitmap, url: Uri): Bitmap {
        val ei = androidx.exifinterface.media.ExifInterface(FileUtilsNew.getPath(requireContext(),url)!!)
        when (ei.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL)) {
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> {
                val matrix = Matrix()
                matrix.postRotate(90f)
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                return rotatedBitmap
            }
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> {
                val matrix = Matrix()
                matrix.postRotate(180f)
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                return rotatedBitmap
            }
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> {
                val matrix = Matrix()
                matrix.postRotate(270f)
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                return rotatedBitmap
            }
        }

        return bitmap
    }

    /**
     * Receives a ready image file, shows it with caching off and uploads it directly, without the
     * rotation and compression applied to camera results. The ready button stays disabled until
     * the upload answers.
     */
    override fun updateImage(file: File) {
        if (ready_btn != null) ready_btn!!.isEnabled = false

        imageUriSelfie = Uri.fromFile(file)

        image_rejected_img!!.visibility = View.GONE
        Glide.with(requireContext())
            .load(imageUriSelfie)
            .transform(GlimpseTransformation())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.dummy_profile).error(R.drawable.dummy_profile)
            )
            .thumbnail(0.1f)
            .into(pose_image_dummy)



        uploadImageToSerVer(file)

    }
}
