/*
 * Lets a user who is signing up supply a profile photo from the camera, the gallery, an imported
 * remote picture or their existing picture. Each source ends in uploadImageToSerVer, and most pass
 * through compressImage first. The upload reply reaches onImageUploadedSucess, which either stores
 * the image as approved and enables the next button or shows SelfieRejectedDialog. State lives in
 * MainActivity.currentPicStatus ('0' once an upload starts, the image is approved or the user
 * moves on; '1' rejected; '2' awaiting manual review; '3' rejected in manual review) and in
 * PrefManager keys such as MTURK_HITID, REJECTED_IMAGE_URL and PROFILE_IMAGE, which onStart reads
 * to replay dialogs or to poll manualTesting. The arguments carry a serialized user and a
 * responseCode (4, 5 or 19) that choose what is shown first, and server-side images are drawn
 * through setUserImage, whose Glide callbacks settle the next button's state.
 */
package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentUploadPhotoBinding
import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.BitmapRequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.activities.MainActivity.Companion.currentPicStatus
import com.brarovia.genie_again.activities.MainActivity.Companion.showAlert
import com.brarovia.genie_again.fragments.dialogs.AlertFragment
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.fragments.others.GenieGuideLinesFragment
import com.brarovia.genie_again.fragments.others.GenieGuideLinesFragment.Companion.guideLinesFragmentVisible
import com.brarovia.genie_again.interfaces.OnImageUploadResponseEventListner
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ProgressUploadListener
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.DownloadAndStoreImage
import com.brarovia.genie_again.utils.FileUtilsNew
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PermissionManager
import com.brarovia.genie_again.utils.PickPictureUtils
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtatix.facebookimagepicker.facebook.models.FacebookPicture
import io.netopen.hotbitmapgg.library.view.RingProgressBar
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements OnPermissionEventListner for the requests that pass `this`, telling them apart by
 * request code in onPermissionGranted. Implements OnImageUploadResponseEventListner so the upload
 * started in uploadImageToSerVer can deliver its verdict here.
 */
class UploadPhotoFragment : Fragment(), OnPermissionEventListner, OnImageUploadResponseEventListner {

    /**
     * Request code for the direct ActivityCompat.requestPermissions call, made when
     * PermissionManager has reported success but a later check still finds camera or storage
     * access missing.
     */
    private val REQUEST_GALLERY_CAMERA = 54654

    var id_iv_profile_imageView: ImageView? = null
    var ringProgressBar_proto: RingProgressBar? = null
    var tv_next_add_photo_option: TextView? = null
    var id_upload_img_progress_bar: ProgressBar? = null
    var imageView_accepted: ImageView? = null
    /**
     * Set just before the camera activity starts, so onStart, which runs again when the camera
     * returns, skips its status popups. It is reset only in the successful camera-result branch of
     * onActivityResult.
     */
    var openingCamera = false
    /**
     * The SelfieRejectedDialog shown most recently for a rejected or pending image. onStart,
     * handleBack and the close button dismiss it before moving on and swallow any exception from
     * dismiss.
     */
    var currentDialog: SelfieRejectedDialog? = null
    /**
     * Content URI the camera writes to. openFrontCamera also saves it under SELFIE_URI, and the
     * camera result path reads it back from there.
     */
    var imageUri: Uri? = null
    var prefManager: PrefManager? = null
    private var dialogNew: ProgressDialogUtils? = null
    var profileRejectedInManualVerification = false
    /**
     * Holds PROFILE_IMAGE, the URL most recently chosen or displayed. setUserImage and the import
     * results overwrite it, so the last write wins.
     */
    var data_bundle: Bundle? = Bundle()
    var checkForManualTesting = true
    var showProfileRejected = false
    /**
     * URL of the image whose rejection or pending state is on display. popupImageRejected and
     * popupImageRequestPending pass it to their dialog, and onDestroy resets it to empty.
     */
    var showProfileUrl = ""
    /**
     * The compressed file most recently handed to uploadImageToSerVer. Its path goes into verdict
     * dialogs as local_file_url, and it is null until the first upload made by this instance.
     */
    var imageUploadingToServer: File? = null
    /**
     * Request code of the capture intent started by openFrontCamera and matched in
     * onActivityResult.
     */
    private val CAMERA_REQUEST_CODE = 12345

    private var _binding: FragmentUploadPhotoBinding? = null
    /**
     * Reading this before onCreateView has assigned _binding throws a NullPointerException.
     */
    private val binding: FragmentUploadPhotoBinding get() = _binding!!

    /**
     * Runs each time the screen becomes visible again, including the return from the camera or
     * gallery activity, and replays whatever verdict state is stored in currentPicStatus.
     */
    override fun onStart() {
        super.onStart()
        if (currentDialog != null) {
            try {
                currentDialog?.dismiss()
            } catch (e: Exception) {

            }
        }
        prefManager = PrefManager.getInstance(context)
        // Status '0', an open guidelines screen or a camera launch in progress suppresses every
        // popup. Otherwise '1' re-shows the rejection dialog, '2' polls manualTesting only while
        // MTURK_HITID is non-empty, and '3' shows the manual-rejection alert; any other value does
        // nothing.
        if (currentPicStatus == "0" || guideLinesFragmentVisible || openingCamera) {

        } else if (currentPicStatus == "1") {
            popupImageRejected()
        } else if (currentPicStatus == "2") {
            if (prefManager!!.getPreference("MTURK_HITID", "") != "") {
                manualTesting()
            }
        } else if (currentPicStatus == "3") {
            popupImageRejectedInManualVerification()
        }

        // With no stored PROFILE_IMAGE the next button is disabled. A stored one leaves the button
        // in whatever state it already has.
        if (prefManager!!.getPreference<String>("PROFILE_IMAGE") != null && prefManager!!.getPreference<String>("PROFILE_IMAGE") != "") {
        } else {
            disableButton()
        }
    }

    override fun onStop() {
        super.onStop()
        // Re-arms checkForManualTesting whenever the screen stops; onActivityResult clears it
        // again.
        checkForManualTesting = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inflates through view binding and keeps the binding so that onViewCreated and later
     * callbacks can reach the views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUploadPhotoBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Dismisses any open verdict dialog, then replaces the id_frame_auth container with
     * PromoCodeFragment and hands it this fragment's arguments. The close button does the same,
     * and nothing is replaced while the fragment is detached.
     */
    fun handleBack() {
        if (currentDialog != null) {
            try {
                currentDialog?.dismiss()
            } catch (e: Exception) { }
        }

        val fragment = PromoCodeFragment()
        fragment.arguments = arguments
        if (activity != null) {
            (activity as AppCompatActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragment).commit()
        }

    }




    /**
     * Wires the views and buttons, then reads the responseCode and the serialized user from the
     * arguments to decide what the photo area and the next button show first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(requireContext())

        id_iv_profile_imageView = view.findViewById(R.id.id_iv_profile_img)
        ringProgressBar_proto = view.findViewById(R.id.ringProgress_proto)
        tv_next_add_photo_option = view.findViewById(R.id.id_tv_next_add_photo_option)
        imageView_accepted = view.findViewById(R.id.image_accepted)
        id_upload_img_progress_bar = view.findViewById(R.id.id_upload_img_progress)


        // Each import button appears only when its flag was saved as true; a missing flag defaults
        // to hidden.
        if (prefManager!!.getPreference("is_fb_upload_enabled",false)){
            binding.idTvImportFacebook.visibility = View.VISIBLE
        }else{
            binding.idTvImportFacebook.visibility = View.GONE
        }
        if (prefManager!!.getPreference("is_insta_upload_enabled",false)){
            binding.idTvImportInstagram.visibility = View.VISIBLE
        }else{
            binding.idTvImportInstagram.visibility = View.GONE
        }

        // Starts fetching the image stored under SELFIE_POSE_URL. When nothing is stored, the
        // string selfie_pose is passed instead.
        DownloadAndStoreImage(context).downloadAndStoreImage(prefManager!!.getPreference("SELFIE_POSE_URL", "selfie_pose"))


        // The user argument is a JSON string that Gson turns into UserModel. The code-4 and code-5
        // branches force it non-null with !!, so those codes need a parsable user, and code 5 also
        // needs manual_verify.
        if (arguments != null) {
            val data_user = requireArguments().getString("user")
            val typeToken: Type = object : TypeToken<UserModel?>() {}.type
            val data_usermodel: UserModel? = Gson().fromJson(data_user, typeToken)

            // Code 4 lets the first entry of images decide the display. AI_status '1' shows it
            // unapproved, and '2' shows it approved with the button enabled. With neither, a
            // stored PROFILE_IMAGE is shown approved, and when images is empty a manual_verify
            // image is shown unapproved.
            if (arguments?.getInt("responseCode", 0) == 4) {
                if (data_usermodel?.images!!.size > 0 && data_usermodel!!.images[0].AI_status.equals("1")) {
                    data_usermodel!!.let {
                        setUserImage(data_usermodel!!.images[0].url, false) }
                } else if (data_usermodel!!.images.size > 0 && data_usermodel!!.images[0].AI_status.equals(
                        "2"
                    )
                ) {
                    data_usermodel!!.let {
                        setUserImage(
                            data_usermodel!!.images[0].url,
                            true
                        )
                    }
                    // Enabled at once; the Glide callback in setUserImage applies the same state
                    // again when the image finishes loading.
                    enableButton()
                } else {
                    if (prefManager!!.getPreference("PROFILE_IMAGE", "") != "") {
                        setUserImage(prefManager!!.getPreference<String>("PROFILE_IMAGE") as String, true)
                        enableButton()
                    }
                    // Both this call and the PROFILE_IMAGE call above can run. The later load into
                    // the same ImageView replaces the earlier Glide request, so the manual_verify
                    // image is the one that stays.
                    if (data_usermodel!!.manual_verify != null && data_usermodel!!.images.size == 0) {
                        setUserImage(data_usermodel!!.manual_verify!!.url, false)
                    }
                }
                // A manual_verify record adds a verdict dialog. AI_status '1' with mTurk_status
                // '1' counts as rejected unless the saved status is already '2'. AI_status '1'
                // with mTurk_status '2', or a saved status of '2', counts as pending, and any
                // other combination shows no dialog.
                if (data_usermodel!!.manual_verify != null) {
                    if (!currentPicStatus.equals("2") && data_usermodel!!.manual_verify!!.AI_status.equals(
                            "1"
                        ) && data_usermodel!!.manual_verify!!.mTurk_status.equals("1")
                    ) {
                        currentDialog = SelfieRejectedDialog()
                        val bundle = Bundle()
                        bundle.putString("error_msg", "This image does not meet Genie image guidelines")
                        bundle.putString("dummy_txt", "Please upload a different image")
                        bundle.putString("url", data_usermodel!!.manual_verify!!.url)
                        bundle.putString("local_file_url", imageUploadingToServer?.path)
                        bundle.putString("manual_status", "proto_yes")
                        // Saving REJECTED_IMAGE_URL makes the guidelines link open with
                        // manual_status proto_yes instead of view.
                        prefManager!!.savePreference(
                            "REJECTED_IMAGE_URL",
                            data_usermodel!!.manual_verify!!.url
                        )
                        currentDialog?.setArguments(bundle)
                        currentDialog?.show(requireActivity().supportFragmentManager, "")
                        // Recording status '1' and the URL lets onStart rebuild this dialog
                        // through popupImageRejected when the screen comes back.
                        currentPicStatus = "1"
                        showProfileUrl = data_usermodel!!.manual_verify!!.url
                    } else if (data_usermodel!!.manual_verify!!.AI_status.equals("1")
                        && (data_usermodel!!.manual_verify!!.mTurk_status.equals("2")
                                || currentPicStatus.equals("2"))
                    ) {
                        currentDialog = SelfieRejectedDialog()
                        val bundle = Bundle()
                        bundle.putString("error_msg", "Pending manual verification")
                        bundle.putString("url", data_usermodel!!.manual_verify!!.url)
                        bundle.putString("local_file_url", imageUploadingToServer?.path)
                        bundle.putString("manual_status", "view")
                        // Status '2' makes onStart poll manualTesting for as long as MTURK_HITID
                        // is non-empty.
                        currentPicStatus = "2"
                        showProfileUrl = data_usermodel!!.manual_verify!!.url
                        bundle.putString(
                            "dummy_txt",
                            "However, you can upload a different image and continue with registration"
                        )
                        currentDialog?.setArguments(bundle)
                        currentDialog?.show(requireActivity().supportFragmentManager, "")
                        disableButton()
                    }
                }
                // An empty images list disables the button at this point, but a later setUserImage
                // callback for an approved load can enable it again.
                if (data_usermodel!!.images.size == 0) {
                    disableButton()
                }
            } else if (arguments?.getInt("responseCode", 0) == 5) {
                disableButton()
                setUserImage(data_usermodel!!.manual_verify!!.url, false)

                // Unlike code 4, code 5 also treats mTurk_status '0' as a rejection.
                if (!currentPicStatus.equals("2") && data_usermodel!!.manual_verify!!.AI_status.equals(
                              "1")
                    && (data_usermodel!!.manual_verify!!.mTurk_status.equals("1")
                            || data_usermodel!!.manual_verify!!.mTurk_status.equals("0"))  ) {
                    currentDialog = SelfieRejectedDialog()
                    val bundle = Bundle()
                    bundle.putString("error_msg", "This image does not meet Genie image guidelines")
                    bundle.putString("dummy_txt", "Please upload a different image")
                    bundle.putString("url", data_usermodel!!.manual_verify!!.url)
                    bundle.putString("local_file_url", imageUploadingToServer?.path)
                    bundle.putString("manual_status", "proto_yes")
                    prefManager!!.savePreference(
                        "REJECTED_IMAGE_URL",
                        data_usermodel!!.manual_verify!!.url
                    )
                    currentPicStatus = "1"
                    showProfileUrl = data_usermodel!!.manual_verify!!.url
                    currentDialog?.setArguments(bundle)
                    currentDialog?.show(requireActivity().supportFragmentManager, "")

                } else if (data_usermodel!!.manual_verify!!.AI_status.equals(
                        "1"
                    ) && (data_usermodel!!.manual_verify!!.mTurk_status.equals("2") || currentPicStatus.equals(
                        "2"
                    ))
                ) {
                    currentDialog = SelfieRejectedDialog()
                    val bundle = Bundle()
                    bundle.putString(
                        "error_msg",
                        "Pending manual verification. However, you can upload a different image and continue with registration"
                    )
                    currentPicStatus = "2"
                    showProfileUrl = data_usermodel!!.manual_verify!!.url
                    bundle.putString("url", data_usermodel!!.manual_verify!!.url)
                    bundle.putString("local_file_url", imageUploadingToServer?.path)
                    bundle.putString("manual_status", "view")
                    currentDialog?.setArguments(bundle)
                    currentDialog?.show(requireActivity().supportFragmentManager, "")
                    disableButton()
                }
                else
                {
                    // Any other combination treats the manual_verify image as accepted. This
                    // second load replaces the unapproved one started above, so its callback
                    // enables the button.
                    setUserImage(data_usermodel!!.manual_verify!!.url, true)
                    enableButton()
                }

            }
            else if (arguments?.getInt("responseCode", 0) == 19 || requireArguments().getBoolean("show_picture", false)) {
                // On Android 13 and above both list entries are READ_MEDIA_IMAGES; below that,
                // write and read external storage are requested.
                PermissionManager(
                    arrayListOf(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE,
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) READ_EXTERNAL_STORAGE else READ_MEDIA_IMAGES
                    ), object : OnPermissionEventListner {
                        override fun onPermissionDenied(permissionStatus: String) {
                            CustomToast(getContext(), "Permission Denied...", Toast.LENGTH_SHORT)
                                .show()
                        }

                        override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                            Glide.with(requireContext())
                                .load(
                                    Utils().getOriginalURL(
                                        data_usermodel!!.picture,
                                        requireContext()
                                    )
                                )
                                .transform(GlimpseTransformation())
                                .placeholder(R.drawable.dummy_profile).into(
                                    id_iv_profile_imageView!!
                                )
                            disableButton()
                            ProgressDialogUtils.showDialog(activity)
                            getBitmapFromOriginalUrl(data_usermodel!!.picture)
                        }
                    }, context, 1005
                ).requestPermissions()
            }
        }
        // Both testing flags are reset on every view creation, before any server reply can set
        // them to true again.
        prefManager!!.savePreference("REQUEST_TESTING_DONE", false)
        prefManager!!.savePreference("MANUAL_TESTING_DONE", false)


        // The string resource is rendered through Html.fromHtml, so any markup it contains is
        // shown styled.
        binding.idTvTermsPrivacy1.text = Html.fromHtml(getString(R.string.by_signingin_you_agree_to_our_terms_privacy_policy))

        binding.guideLayProto.text = Html.fromHtml("Please upload an image of yourself which meets<br></br><u>Genie image guidelines</u>")
        // The guidelines screen is added on top of mainLayoutHome rather than replacing this
        // fragment, so this fragment keeps its state. manual_status is 'view' for status '0' or
        // '2' or when no rejected URL is stored, and 'proto_yes' when one is.
        binding. guideLayProto.setSafeClickListener {
            val fragment = GenieGuideLinesFragment()
            val bundle = Bundle()
            if (currentPicStatus == "0" || currentPicStatus == "2") {
                bundle.putString("manual_status", "view")
            }
            else if (prefManager!!.getPreference("REJECTED_IMAGE_URL", "")!="") {
                bundle.putString("manual_status", "proto_yes")
            } else {
                bundle.putString("manual_status", "view")
            }
            fragment.setArguments(bundle)
            requireActivity().supportFragmentManager.beginTransaction().add(R.id.mainLayoutHome, fragment).commit()

        }
        // Both import buttons ask for the storage or media permission with request code 1006 and
        // hand the answer to a separate listener object built on this fragment.
        binding.idTvImportFacebook.setOnClickListener(View.OnClickListener {
            PermissionManager(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE,
                UploadPhotoFacebookPermissionListener(this@UploadPhotoFragment), activity, 1006
            ).requestPermission()
        })

        binding.idTvImportInstagram.setOnClickListener(View.OnClickListener {
            PermissionManager(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE,
                UploadPhotoInstaPermissionListener(this@UploadPhotoFragment), activity, 1006
            ).requestPermission()
        })

        binding.idIvClose.setOnClickListener(View.OnClickListener {
            if (currentDialog != null) {
                try {
                    currentDialog?.dismiss()
                } catch (e: Exception) {
                }
            }
            val fragment = PromoCodeFragment()
            fragment.arguments = arguments
            if (activity != null) {
                (activity as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, fragment).commit()
            }
        })

        // Moving on clears the rejection state (status '0', MTURK_HITID, REJECTED_IMAGE_URL) and
        // sets responseCode 4 in the arguments before passing them on. VerifyYourselfFragment is
        // added to the back stack, so Back returns to this screen.
        tv_next_add_photo_option!!.setSafeClickListener {

            FirebaseAnalytics.getInstance(requireActivity()).logEvent("proto_screen", null)
            currentPicStatus = "0"
            prefManager!!.savePreference("MTURK_HITID", "")
            prefManager!!.savePreference("REJECTED_IMAGE_URL", "")
            // requireArguments throws when the fragment has no arguments, so this button depends
            // on them being set.
            requireArguments().putInt("responseCode", 4)
            val fragment = VerifyYourselfFragment()
            fragment.arguments = arguments
            requireActivity().supportFragmentManager.beginTransaction().addToBackStack("MyProfileFragment").add(R.id.id_frame_auth, fragment,"MyProfileFragment").commit()
        }

        binding.idTvTakePhoto.setSafeClickListener {
            askCameraAndWritePermission()
        }

        // Gallery access goes through this fragment's own onPermissionGranted with request code
        // 1002.
        binding.idTvChooseFromGallery.setSafeClickListener{
            PermissionManager(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE,
                this, context, 1002).requestPermission()
        }

    }

    /**
     * Dispatches on the request code that was given to PermissionManager. 1001 chains a storage or
     * media request as 1006, and 1002 opens the gallery. 1006 opens the front camera once camera
     * and storage access are both granted; other codes do nothing.
     */
    override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
        when (permissioncode) {
            1001 -> {
                // The chained request is posted to the main looper, so it starts after the current
                // callback has returned rather than inside it.
                Handler(Looper.getMainLooper()).post {
                    PermissionManager(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE,
                        this, activity, 1006
                    ).requestPermission()
                }
            }
            1002 -> {
                if (activity != null) {
                    val pickPictureUtils = PickPictureUtils(context)
                    pickPictureUtils.openGallery()
                }
            }
            // If either permission is still missing, the system dialog is requested directly for
            // both with REQUEST_GALLERY_CAMERA.
            1006 -> if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(requireContext(),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openFrontCamera()
            } else {
                if (activity != null) {
                    // getContext() is cast to Activity, so this path relies on the fragment's
                    // context being its hosting activity.
                    ActivityCompat.requestPermissions((getContext() as Activity), arrayOf<String>(Manifest.permission.CAMERA, (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) WRITE_EXTERNAL_STORAGE else READ_MEDIA_IMAGES)), REQUEST_GALLERY_CAMERA)
                }
            }
        }
    }

    /**
     * Shows the same alert for every denied request. The try/catch keeps any exception raised
     * while showing it inside this callback.
     */
    override fun onPermissionDenied(permissionStatus: String) {
        try {
            if (activity != null) {
                showAlert(
                    requireActivity().supportFragmentManager,
                    "Unable to process because you denied permission..."
                )
            }
        } catch (e: java.lang.Exception) {
        }
    }
    /**
     * Handles every picker result. The two resets at the top run for any result, including a
     * cancelled one, so the status saved before the picker opened is dropped.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intentdata: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intentdata)
        checkForManualTesting = false
        currentPicStatus = ""
        // Request 456 returns an array of picked pictures. Each one is downloaded, compressed and
        // uploaded in turn, and the last URL written to data_bundle is the one kept.
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            val resultsArray = intentdata!!.getParcelableArrayExtra("facebookImageResults")
            if (resultsArray != null) {
                if (resultsArray.size > 0) {
                    for (`object` in resultsArray) {
                        val picture = `object` as FacebookPicture
                        data_bundle!!.putString("PROFILE_IMAGE", picture.sourceUrl)
                        getBitMapFromUrl(picture.sourceUrl)
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 457) {
            // Request 457 returns a list of image URLs, and only the first one is used.
            val sizeList = intentdata!!.getStringArrayListExtra("instaImageResults")
            if (sizeList!!.size > 0) {
                data_bundle!!.putString("PROFILE_IMAGE", sizeList[0])
                getBitMapFromUrl(sizeList[0])
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
            openingCamera = false
            try {
                // The capture URI is read from SELFIE_URI rather than the imageUri field, so it is
                // still found if this fragment instance was recreated while the camera was open.
                imageUri = Uri.parse(prefManager!!.getPreference("SELFIE_URI", ""))
                if (imageUri == null) {
                    CustomToast(context, "Failed, please try again...", Toast.LENGTH_SHORT).show()
                    return
                }
                // After a 500 ms delay on the main looper, the full-size image is decoded, turned
                // upright from its EXIF orientation, compressed and uploaded. Any failure ends
                // silently and leaves the screen unchanged.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    try {
                        if (getContext() != null) {
                            val bitmapa = MediaStore.Images.Media.getBitmap(
                                requireContext().getContentResolver(), imageUri
                            )

                            compressImage(handleImageRotation(bitmapa!!, imageUri!!))


                        }
                    } catch (e: java.lang.Exception) {
                    }
                }, 500)

            } catch (e: java.lang.Exception) {
            }


        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            // A gallery result with code 1002 carries the picked image's URI. A
            // FileNotFoundException shows a toast asking for another location, while other
            // exceptions are not caught here.
            intentdata?.data?.let { imageUri ->
                try {
                    val mBitmap = MediaStore.Images.Media.getBitmap(
                        requireContext().contentResolver, imageUri
                    )
                    compressImage(handleImageRotation(mBitmap!!, imageUri))

                } catch (e: FileNotFoundException) {
                    CustomToast(requireContext(),"Unable to fetch selected file, Please select file from diffrent location",Toast.LENGTH_LONG).show()
                }
            }

        }
    }

    /**
     * Starts the upload of an already compressed file: it resets the verdict state, previews the
     * file and reports progress on the ring bar. This fragment, which implements
     * OnImageUploadResponseEventListner, is passed to Server, and its onImageUploadedSucess and
     * onImageUploadError handle the reply.
     */
    fun uploadImageToSerVer(file: File) {
        imageUploadingToServer = file
        id_upload_img_progress_bar!!.visibility = View.VISIBLE
        // A new upload drops any pending manual review: MTURK_HITID is cleared and the status
        // returns to '0', so onStart stops polling.
        prefManager!!.savePreference("MTURK_HITID", "")
        currentPicStatus = "0"
        profileRejectedInManualVerification = false
        val phone = prefManager!!.getPreference("phone", "")
        val jwt = "Bearer " + prefManager!!.getPreference("x-auth", "")
        // Both caches are skipped so the preview reads the file's current bytes even if an image
        // was cached earlier for the same file. thumbnail(0.1f) shows a tenth-size version first.
        Glide.with(requireContext()).load(file)
            .transform(GlimpseTransformation())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(RequestOptions().error(R.drawable.dummy_profile))
            .thumbnail(0.1f).into(
                id_iv_profile_imageView!!
            )
        disableButton()
        val server = Server(
            this@UploadPhotoFragment,
            object : ProgressUploadListener {
                override fun onProgressUploadListener(bytesUploaded: Long?, totalBytes: Long?) {
                    try {
                        // The percentage uses whole-number arithmetic: 512000 of 2048000 bytes
                        // gives 51200000 / 2048000 = 25. A null or zero total throws, and the
                        // empty catch drops that update.
                        val progress = bytesUploaded?.times(100)
                        val finalProgress = progress?.div(totalBytes!!)
                        ringProgressBar_proto!!.max = 100
                        ringProgressBar_proto!!.progress = finalProgress!!.toInt()
                        ringProgressBar_proto!!.visibility = View.VISIBLE
                        // When every byte has been sent, the ring is swapped for a toast and a
                        // progress dialog. The dialog is kept in dialogNew so onImageUploadError
                        // can close it.
                        if (bytesUploaded == totalBytes) {
                            ringProgressBar_proto!!.visibility = View.GONE
                            CustomToast(context, "Verifying...", Toast.LENGTH_LONG).show()
                            dialogNew = ProgressDialogUtils.showDialog(activity)
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            }, context
        )
        // Arguments go in the order token, file, phone and the literal '1'; the token is the
        // stored x-auth value with a Bearer prefix.
        server.apiCallForImageUpload(jwt, file, phone, "1")
        disableButton()
    }




    /**
     * Disables the next button and, only when that button exists, hides the accepted tick; both
     * views stay null until onViewCreated binds them.
     */
    private fun disableButton() {
        if (tv_next_add_photo_option != null) {
            tv_next_add_photo_option?.isEnabled = (false)
            if (imageView_accepted != null) {
                imageView_accepted?.visibility = View.GONE
            }
        }
    }

    /**
     * Counterpart of disableButton, except that the tick is shown even when the button is missing.
     */
    private fun enableButton() {
        if (tv_next_add_photo_option != null) {
            tv_next_add_photo_option?.isEnabled = (true)
        }
        if (imageView_accepted != null) {
            imageView_accepted?.visibility = View.VISIBLE
        }
    }

    /**
     * Receives the upload verdict and writes the returned user JSON back into the arguments, so
     * later reads of user see it. A non-zero rejectionCode marks the image rejected and shows
     * SelfieRejectedDialog; otherwise the image is saved as approved and shown with the button
     * enabled. The body runs only while the view exists, and any JSON error ends it silently.
     */
    override fun onImageUploadedSucess(jsonObject: JSONObject) {
        if (activity != null) {
            if (jsonObject.has("user")) {
                requireArguments().putString("user", jsonObject.getString("user"))
            }
            if (id_upload_img_progress_bar != null) {
                id_upload_img_progress_bar!!.visibility = View.GONE
                showProfileRejected = false
                try {
                    prefManager!!.savePreference("MANUAL_TESTING_DONE", false)
                    prefManager!!.savePreference("REQUEST_TESTING_DONE", false)
                    // A missing rejectionCode, or a value of 0, takes the approval branch below.
                    if (jsonObject.has("rejectionCode") && jsonObject.getInt("rejectionCode") != 0) {
                        ProgressDialogUtils.dismissDialog(activity)
                        prefManager!!.savePreference(AppConstants.APPROVED, false)
                        val rejectionMessage = jsonObject.getString("rejectionMessage")
                        var rejectedimageUrl = ""
                        prefManager!!.savePreference("MTURK_HITID", "")
                        val fragment = AlertFragment()
                        fragment.show(requireActivity().getSupportFragmentManager(), "")
                        fragment.onDismiss(object : DialogInterface {
                            override fun cancel() {
                            }
                            override fun dismiss() {
                            }
                        })
                        if (jsonObject.has("user")) {
                            val userObject = jsonObject.getJSONObject("user")
                            prefManager!!.savePreference("_ID", userObject.getString("_id"))
                            val url: String
                            // The URL is the last element of images, or manual_verify's URL when
                            // images is empty. Only the images case is displayed right away, as
                            // approved.
                            if (userObject.getJSONArray("images").length() == 0) {
                                url = userObject.getJSONObject("manual_verify").getString("url")
                            } else {
                                val imageUrl =
                                    userObject.getJSONArray("images")[userObject.getJSONArray("images").length() - 1]
                                url = (imageUrl as JSONObject).getString("url")
                                setUserImage(url, true)
                            }
                            // An empty URL falls back to manual_verify's image, shown unapproved.
                            if (url == "") {
                                rejectedimageUrl =
                                    userObject.getJSONObject("manual_verify").getString("url")
                                setUserImage(rejectedimageUrl, false)
                            }
                            currentPicStatus = "1"
                            rejectedimageUrl =
                                userObject.getJSONObject("manual_verify").getString("url")
                            showProfileUrl = rejectedimageUrl
                            if (prefManager != null) {
                                // PROFILE_IMAGE is updated even in this rejection branch; onStart
                                // checks it to decide whether to disable the button.
                                prefManager!!.savePreference("PROFILE_IMAGE", url)
                            }
                            currentDialog = SelfieRejectedDialog()
                            val bundle = Bundle()
                            // rejectionMessage is split at periods: 'Face not visible. Try again.'
                            // gives 'Face not visible' as error_msg and ' Try again' as dummy_txt.
                            // A message without a period throws on get(1), the outer catch
                            // swallows the exception, and no dialog appears.
                            bundle.putString("error_msg", rejectionMessage.split(".").get(0))
                            bundle.putString("dummy_txt", rejectionMessage.split(".").get(1))
                            showProfileRejected = true
                            showProfileUrl = userObject.getJSONObject("manual_verify").getString("url")
                            bundle.putString("manual_status", "proto_yes")
                            bundle.putString("url", userObject.getJSONObject("manual_verify").getString("url"))
                            bundle.putString("local_file_url", imageUploadingToServer?.path)
                            prefManager!!.savePreference("REJECTED_IMAGE_URL", showProfileUrl)
                            currentDialog!!.setArguments(bundle)
                            currentDialog!!.show(requireActivity().getSupportFragmentManager(), "")
                        }
                    } else {
                        // Approval sets status '0' and APPROVED to true and clears MTURK_HITID and
                        // REJECTED_IMAGE_URL, so onStart shows nothing when the screen returns.
                        currentPicStatus = "0"
                        val userObject = jsonObject.getJSONObject("user")
                        prefManager!!.savePreference(
                            "_ID",
                            userObject.getString("_id")
                        )
                        prefManager!!.savePreference(AppConstants.APPROVED, true)
                        prefManager!!.savePreference("MTURK_HITID", "")
                        prefManager!!.savePreference("REJECTED_IMAGE_URL", "")
                        val url: String
                        if (userObject.getJSONArray("images").length() == 0) {
                            url = userObject.getJSONObject("manual_verify").getString("url")
                        } else {
                            val imageUrl =
                                userObject.getJSONArray("images")[userObject.getJSONArray("images").length() - 1]
                            url = (imageUrl as JSONObject).getString("url")
                        }
                        if (prefManager != null) {
                            prefManager!!.savePreference("PROFILE_IMAGE", url)
                        }
                        setUserImage(url, true)
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * Displays a server image and lets Glide's callbacks set the next button: an approved image
     * enables it and an unapproved one disables it once the image is in. The URL is also saved
     * under PIC1 and in data_bundle. The spinner and the dialog are shown through runOnUiThread,
     * so this method can be called from a non-UI thread.
     */
    fun setUserImage(url: String, approved: Boolean) {
        // With no activity there is nothing to draw on, so only the loader is dismissed.
        if (activity == null) {
            ProgressDialogUtils.dismissDialog(activity)
            return
        }
        requireActivity().runOnUiThread(Runnable {
            if (id_upload_img_progress_bar != null) {
                id_upload_img_progress_bar!!.visibility = View.VISIBLE
            }
            ProgressDialogUtils.showDialog(requireActivity())
        })
        data_bundle!!.putString("PROFILE_IMAGE", url)
        prefManager!!.savePreference(AppConstants.PIC1, url)
        // The URL is passed through getOriginalURL before loading. DiskCacheStrategy.ALL keeps the
        // loaded image on disk, so showing it again can come from the cache.
        Glide.with(requireContext()).load(Utils().getOriginalURL(url, requireContext()))
            .transform(GlimpseTransformation())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions().error(R.drawable.dummy_profile))
            .thumbnail(0.1f).listener(object : RequestListener<Drawable?> {
                // On failure the loader closes and a toast appears. An approved image still
                // enables the button and stores TEMP_APPROVE_STATUS '1'; an unapproved one stores
                // '0' and leaves the button as it is. Returning false lets Glide show the error
                // drawable.
                override fun onLoadFailed( e: GlideException?,
                    model: Any?, target: Target<Drawable?>, isFirstResource: Boolean
                ): Boolean {
                    ProgressDialogUtils.dismissDialog(activity)
                    if (id_upload_img_progress_bar == null) {
                        return false
                    }
                    CustomToast(context, "Your internet may be slow.\nPlease try again with good internet connection.", Toast.LENGTH_SHORT).show()
                    id_upload_img_progress_bar!!.visibility = View.GONE
                    if (approved) {
                        enableButton()
                        if (prefManager != null) {
                            prefManager!!.savePreference("TEMP_APPROVE_STATUS", "1")
                        }
                    } else {
                        if (prefManager != null) {
                            prefManager!!.savePreference("TEMP_APPROVE_STATUS", "0")
                        }
                    }

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The picture is in, so the loader closes. A null progress bar means the view is gone, so
                    // only the dialog is dismissed.
                    ProgressDialogUtils.dismissDialog(activity)
                    // Returning false in both branches lets Glide put the drawable into the
                    // ImageView itself.
                    if (id_upload_img_progress_bar != null) {
                        id_upload_img_progress_bar!!.visibility = View.GONE
                        if (approved) {
                            enableButton()
                        } else {
                            disableButton()
                        }
                        // Once the image is shown, toggleUiFlags runs again after 1.5 s to hide
                        // the system bars.
                        Handler(Looper.getMainLooper()).postDelayed({ toggleUiFlags(requireActivity()) }, 1500)
                        return false
                    } else {
                        return false
                    }
                }
            }).into(id_iv_profile_imageView!!)
    }

    // Hides the system bars before Android 11
    fun toggleUiFlags(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        } else {
            val decorView: View = activity.getWindow().getDecorView()
            decorView.getSystemUiVisibility() // get current visibility
            // FLAG_FULLSCREEN is passed as both value and mask, so only that bit changes and the
            // other window flags stay as they were.
            activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            ) // hide status bar
            activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            ) // let the window extend beyond the screen
            // With IMMERSIVE_STICKY, a swipe shows the bars only for a moment, after which they
            // hide again on their own.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) // hide status bar and navigation bar
        }
    }

    /**
     * Hides the spinner and closes the dialog shown once all bytes were sent. errorString is not
     * displayed, and the button stays disabled from the start of the upload.
     */
    override fun onImageUploadError(errorString: String) {
        id_upload_img_progress_bar!!.visibility = View.GONE
        if (dialogNew != null) {
            dialogNew!!.dismiss()
        }
    }


    /**
     * Saves the bitmap into MediaStore as a new image titled with the current time in milliseconds
     * and returns its content URI. If insertion fails, insertImage yields null and Uri.parse
     * throws, which the caller's catch absorbs.
     */
    fun getImageUri(
        inContext: Context,
        inImage: Bitmap
    ): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        return Uri.parse(
            MediaStore.Images.Media.insertImage(
                inContext.getContentResolver(),
                inImage,
                "" + System.currentTimeMillis(),
                null
            )
        )
    }

    /**
     * Resolves a MediaStore URI to a file path through the DATA column of the first row. A missing
     * row or column throws, so callers must catch.
     */
    fun getRealPathFromURI(uri: Uri): String {
        val cursor = requireActivity().getContentResolver().query(uri, null, null, null, null)
        cursor!!.moveToFirst()
        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        return cursor.getString(idx)
    }

    /**
     * Rotates 90 degrees clockwise into a new bitmap, so 1000 x 750 becomes 750 x 1000. The input
     * bitmap is not recycled.
     */
    fun rotate(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix()
        matrix.postRotate(90f)
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    /**
     * Returns true at once when access is already granted. Otherwise it starts a system request
     * with code 23 and returns false before the user has answered.
     */
    fun isStoragePermissionGranted(): Boolean {
        return if (requireActivity().checkSelfPermission(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE,(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) READ_EXTERNAL_STORAGE else READ_MEDIA_IMAGES) ),
                23
            )
            false
        }
    }

    /**
     * Asks the server to start manual review for a user. The reply's data.HIT.HITId is stored as
     * MTURK_HITID, which makes onStart poll manualTesting while the status is '2'.
     */
    private fun requestVerify(user_id: String) {
        ProgressDialogUtils.showDialog(activity)
        val formObject = JSONObject()
        formObject.put("userID", user_id)
        val server = Server("https://api.backend.example/v1/proto/approveprofileimageHIT",object : OnResponseEventListner{
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    prefManager!!.savePreference("REQUEST_TESTING_DONE", true)
                    prefManager!!.savePreference(
                        "MTURK_HITID",
                        jsonObject.getJSONObject("data").getJSONObject("HIT").getString("HITId")
                    )
                    prefManager!!.savePreference("REQUEST_TESTING_DONE", true)
                }

                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "error", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(jsonArray: JSONArray) {

                }
        }, requireContext()
        )
        server.call(formObject)
    }

    /**
     * Polls the manual-review result for the stored MTURK_HITID and USER_ID. 'Approved', in any
     * letter case, shows the image as accepted, clears MTURK_HITID and enables the button. Any
     * other status is shown as a toast: 'Pending' brings up the pending dialog with status '2',
     * and anything else shows the rejection alert with status '3'.
     */
    private fun manualTesting() {
        val formObject = JSONObject()
        formObject.put("myhitid", prefManager!!.getPreference("MTURK_HITID", ""))
        formObject.put("userID", prefManager!!.getPreference("USER_ID", ""))
        formObject.put("screen_type", 1)
        val server = Server(
            "https://api.backend.example/v1/image/mturkListAssignments",object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                ProgressDialogUtils.dismissDialog(activity)
                prefManager!!.savePreference("MANUAL_TESTING_DONE", true)

                // Approval needs data.status. A reply without data only closes the loader and sets
                // MANUAL_TESTING_DONE.
                if (jsonObject.has("data") && jsonObject.getJSONObject("data").getString("status").equals("Approved", ignoreCase = true)) {
                    currentPicStatus = "0"
                    if (jsonObject.has("user")) {
                        val userObject = jsonObject.getJSONObject("user")
                        prefManager!!.savePreference(
                            "_ID",
                            userObject.getString("_id")
                        )
                        val url: String
                        if (userObject.getJSONArray("images").length() == 0) {
                            url = userObject.getJSONObject("manual_verify").getString("url")
                        } else {
                            val imageUrl =
                                userObject.getJSONArray("images")[userObject.getJSONArray("images").length() - 1]
                            url = (imageUrl as JSONObject).getString("url")
                        }
                        setUserImage(url, true)
                    }
                    prefManager!!.savePreference("MANUAL_TESTING_DONE", true)
                    prefManager!!.savePreference(AppConstants.APPROVED, true)
                    prefManager!!.savePreference("MTURK_HITID", "")
                    showAlert(
                        requireActivity().supportFragmentManager,
                        "The image you had sent for manual verification has been accepted"
                    )
                    enableButton()
                } else if (jsonObject.has("data")) {
                    val error = jsonObject.getJSONObject("data").getString("status")
                    CustomToast(requireContext(), error, Toast.LENGTH_SHORT).show()
                    if (jsonObject.has("user")) {
                        val userObject = jsonObject.getJSONObject("user")
                        prefManager!!.savePreference(
                            "_ID",
                            userObject.getString("_id")
                        )
                        prefManager!!.savePreference(AppConstants.APPROVED, false)
                        // With no images, the manual_verify image is shown unapproved; otherwise
                        // the newest entry of images is shown approved.
                        if (userObject.getJSONArray("images").length() == 0) {
                            val url = userObject.getJSONObject("manual_verify").getString("url")
                            setUserImage(url, false)
                        } else {
                            val imageUrl =
                                userObject.getJSONArray("images")[userObject.getJSONArray("images").length() - 1]
                            val url = (imageUrl as JSONObject).getString("url")
                            setUserImage(url, true)
                        }
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("Message")
                        builder.setPositiveButton(
                            "okay"
                        ) { dialog, which ->
                            dialog.dismiss()
                        }
                        // 'Pending', in any letter case, keeps status '2' so onStart keeps
                        // polling. Any other text records a manual rejection as status '3' and
                        // disables the button.
                        if (error.equals("Pending", ignoreCase = true)) {
                            currentPicStatus = "2"
                            currentDialog = SelfieRejectedDialog()
                            val bundle = Bundle()
                            bundle.putString("error_msg", "Pending manual verification.")
                            bundle.putString(
                                "url",
                                userObject.getJSONObject("manual_verify").getString("url")
                            )
                            showProfileUrl = userObject.getJSONObject("manual_verify").getString("url")
                            bundle.putString("manual_status", "view")
                            bundle.putString(
                                "dummy_txt",
                                "However, you can upload a different image and continue with registration"
                            )
                            currentDialog?.setArguments(bundle)
                            currentDialog?.show(requireActivity().supportFragmentManager, "")
                        } else {
                            showAlert(
                                requireActivity().supportFragmentManager,
                                "The image you had sent for manual verification has been rejected"
                            )
                            showProfileRejected = false
                            profileRejectedInManualVerification = true
                            currentPicStatus = "3"
                            disableButton()
                        }
                    }
                    // A user object nested under data is handled in the same way as a top-level
                    // one.
                    if (jsonObject.has("data") && jsonObject.getJSONObject("data").has("user")) {
                        val userObject = jsonObject.getJSONObject("data").getJSONObject("user")
                        prefManager!!.savePreference(
                            "_ID",
                            userObject.getString("_id")
                        )
                        prefManager!!.savePreference(AppConstants.APPROVED, false)
                        if (userObject.getJSONArray("images").length() == 0) {
                            val url = userObject.getJSONObject("manual_verify").getString("url")
                            setUserImage(url, false)
                        } else {
                            val imageUrl =
                                userObject.getJSONArray("images")[userObject.getJSONArray("images").length() - 1]
                            val url = (imageUrl as JSONObject).getString("url")
                            setUserImage(url, true)
                        }
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("Message")
                        builder.setPositiveButton(
                            "okay"
                        ) { dialog, which ->
                            dialog.dismiss()
                        }
                        if (error.equals("Pending", ignoreCase = true)) {
                            currentPicStatus = "2"
                            currentDialog = SelfieRejectedDialog()
                            val bundle = Bundle()
                            bundle.putString("error_msg", "Pending manual verification")
                            bundle.putString(
                                "url",
                                userObject.getJSONObject("manual_verify").getString("url")
                            )
                            showProfileUrl = userObject.getJSONObject("manual_verify").getString("url")
                            bundle.putString("manual_status", "view")
                            bundle.putString(
                                "dummy_txt",
                                "However, you can upload a different image and continue with registration"
                            )
                            currentDialog?.setArguments(bundle)
                            // Any exception from showing the dialog is swallowed here, so the
                            // callback still finishes.
                            try {
                                currentDialog?.show(requireActivity().supportFragmentManager, "")
                            } catch (e: java.lang.Exception) {
                            }
                        } else {
                            showAlert(
                                requireActivity().supportFragmentManager,
                                "The image you had sent for manual verification has been rejected"
                            )
                            showProfileRejected = false
                            profileRejectedInManualVerification = true
                            currentPicStatus = "3"
                            disableButton()
                        }
                    }
                }
            }
            // An array reply only produces a toast; the status is not touched.
            override fun onResponse(jsonArray: JSONArray) {
                CustomToast(getContext(), "jsonArray", Toast.LENGTH_SHORT).show()

            }

            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(activity)
                CustomToast(context, "error", Toast.LENGTH_SHORT).show()
            }
        }, requireContext())
        server.call(formObject)
    }
    /**
     * Creates an empty MediaStore entry for the camera to fill, saves its URI under SELFIE_URI for
     * onActivityResult, and starts the capture intent. The facing extras are requests that a
     * camera app may ignore.
     */
    private fun openFrontCamera() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        imageUri = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        prefManager!!.savePreference("SELFIE_URI", imageUri.toString())
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", CameraCharacteristics.LENS_FACING_FRONT)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", CameraCharacteristics.LENS_FACING_FRONT)
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", CameraCharacteristics.LENS_FACING_BACK)
        }
        openingCamera = true
        startActivityForResult(intent, CAMERA_REQUEST_CODE)
    }

    /**
     * Follows the same steps as the camera result path: after 500 ms it decodes the image at the
     * URI, turns it upright from EXIF, compresses it and uploads it, swallowing any failure.
     */
    fun handleImage(imageUri: Uri) {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            try {
                val bitmapa: Bitmap? = MediaStore.Images.Media.getBitmap(
                    requireContext().getContentResolver(),imageUri
                )
                compressImage(handleImageRotation(bitmapa!!, imageUri))

            } catch (e: Exception) {
            }
        }, 500)
    }

    /**
     * Asks for camera plus storage or media access with code 1001 through its own listener. On
     * success it opens the front camera only if both are granted; otherwise it falls back to a
     * direct system request.
     */
    fun askCameraAndWritePermission() {
        val permissionManager = PermissionManager(
            arrayListOf(Manifest.permission.CAMERA,(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE)
            ),
            object : OnPermissionEventListner {
                override fun onPermissionDenied(permissionStatus: String) {
                    try {
                        if (activity != null) {
                            showAlert(
                                requireActivity().supportFragmentManager,
                                "Unable to process because you denied permission..."
                            )
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }

                override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                    // A detached fragment stops here, since the checks below need a context.
                    if (activity == null) {
                        return
                    }
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(),
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        openFrontCamera()
                    } else {
                        ActivityCompat.requestPermissions(
                            (getContext() as Activity?)!!, arrayOf(
                                Manifest.permission.CAMERA, if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES
                            ), REQUEST_GALLERY_CAMERA
                        )
                    }

                }

            },context, 1001
        )
        permissionManager.requestPermissions()
    }


    /**
     * Fetches the profile option lists and stores each JSON array, as a string, under its own
     * preference key. Several keys differ from the JSON names: 'Looking for' goes to looking and
     * "Kid's Status" to kids_status. A missing array throws at that point, so the keys after it
     * are not saved, and errors from the call are ignored.
     */
    fun fetchPermDataFromServer() {
        val authorization = "Bearer " + prefManager!!.getPreference("x-auth")
        val server = Server("https://api.backend.example/v1/screen/getEditProfileData",
            object : OnResponseEventListner {
            override fun onResponse(data_obj: JSONObject) {
                ProgressDialogUtils.dismissDialog(context)
                prefManager!!.savePreference("edu",
                        data_obj.getJSONArray("EducationLevel").toString()
                )
                prefManager!!.savePreference("drinking",
                        data_obj.getJSONArray("Drinking").toString()
                )
                prefManager!!.savePreference("smoking",
                        data_obj.getJSONArray("Smoking").toString()
                )
                prefManager!!.savePreference("pets",
                        data_obj.getJSONArray("Pets").toString()
                )
                prefManager!!.savePreference("looking",
                        data_obj.getJSONArray("Looking for").toString()
                )
                prefManager!!.savePreference("kids",
                        data_obj.getJSONArray("Kids").toString()
                )
                prefManager!!.savePreference("politics",
                        data_obj.getJSONArray("Politics").toString()
                )
                prefManager!!.savePreference("exercise",
                        data_obj.getJSONArray("Exercise").toString()
                )
                prefManager!!.savePreference("relationship_status",
                        data_obj.getJSONArray("Relationship status").toString()
                )
                prefManager!!.savePreference("kids_status",
                        data_obj.getJSONArray("Kid's Status").toString()
                )
                prefManager!!.savePreference("Ethnicity",
                        data_obj.getJSONArray("Ethnicity").toString()
                )
                prefManager!!.savePreference("BlockReason",
                        data_obj.getJSONArray("BlockReason").toString()
                )
                prefManager!!.savePreference("religion",
                        data_obj.getJSONArray("religion").toString()
                )
                prefManager!!.savePreference("zodiacSign",
                        data_obj.getJSONArray("zodiacSign").toString()
                )
                prefManager!!.savePreference("sexualOrientation",
                        data_obj.getJSONArray("sexualOrientation").toString()
                )
            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorMessage: String) {
            }
        },requireContext()
        )
        server.getPersonalSettingsData(authorization)
    }

    /**
     * Downloads a remote picture as a bitmap through Glide and passes it to compressImage, which
     * uploads it. A failed load does nothing, and onLoadCleared has nothing to release because the
     * bitmap is not kept.
     */
    fun getBitMapFromUrl(path: String) {
        Glide.with(requireContext()).asBitmap().load(
            Utils().getOriginalURL(
                path,
                requireContext()
            )
        )
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    compressImage(resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Fetches the user's existing picture with the stored token, decoded to at most 1000 x 1000 in
     * ARGB_8888. It skips compressImage: the bitmap is saved to MediaStore, resolved to a file
     * path and uploaded 500 ms later.
     */
    fun getBitmapFromOriginalUrl(imageUrl: String) {
        AndroidNetworking.get(imageUrl)
            .addHeaders("Authorization", "Bearer " + prefManager!!.getPreference("x-auth"))
            .setTag("imageRequestTag")
            .setPriority(Priority.MEDIUM)
            .setBitmapMaxHeight(1000)
            .setBitmapMaxWidth(1000)
            .setBitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
            .getAsBitmap(object : BitmapRequestListener {
                override fun onResponse(bitmap: Bitmap) {
                    try {
                        var bitmap: Bitmap = bitmap
                        // Only images wider than they are tall are rotated, so 1000 x 750 becomes
                        // 750 x 1000; square and portrait images are kept as they are.
                        if (bitmap.height < bitmap.width) {
                            bitmap = rotate(bitmap)
                        }
                        val bytes = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
                        val imageUri: Uri = getImageUri(
                            requireContext(),  bitmap
                        )
                        val file = File(getRealPathFromURI(imageUri))
                        Handler(Looper.getMainLooper()).postDelayed({ uploadImageToSerVer(file) }, 500)
                    } catch (e: Exception) {
                    }
                }

                // On a network error the loader closes and the profile image goes back to the
                // placeholder; the caller has already disabled the button.
                override fun onError(error: ANError) {
                    ProgressDialogUtils.dismissDialog(activity)
                    binding.idIvProfileImg.setImageDrawable(requireContext().getDrawable(R.drawable.dummy_profile))
                    CustomToast(requireContext(), "Unable to fetch image from Facebook", Toast.LENGTH_SHORT).show()
                }
            })
    }


    /**
     * Maps each EXIF orientation to a matrix: rotations for 90, 180 and 270, a mirror for
     * horizontal flip, and rotation plus mirror for vertical flip, transpose and transverse.
     * Normal and unknown values return the input unchanged. Otherwise the input is recycled once
     * the new bitmap exists, so callers must not reuse it; running out of memory returns null and
     * leaves the input intact.
     */
    fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap? {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> return bitmap
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1F, 1F)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180F)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180F)
                matrix.postScale(-1F, 1F)
            }
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90F)
                matrix.postScale(-1F, 1F)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90F)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90F)
                matrix.postScale(-1F, 1F)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90F)
            else -> return bitmap
        }
        return try {
            val bmRotated = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            bitmap.recycle()
            bmRotated
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /**
     * Handles the arguments like onViewCreated but with fewer cases. It ignores the saved status
     * and does not update currentPicStatus or showProfileUrl. It treats only mTurk_status '1' as
     * rejected, has no accepted branch for code 5, and reacts to code 19 but not to show_picture.
     */
    fun checkCondtionsReceivedFromArguments() {
        if (arguments != null) {
            val data_user = arguments?.getString("user")
            val typeToken: Type = object : TypeToken<UserModel?>() {}.type
            val data_usermodel: UserModel? = Gson().fromJson(data_user, typeToken)

            if (arguments?.getInt("responseCode") == 4) {
                if (data_usermodel!!.images.size > 0 && data_usermodel!!.images[0].AI_status.equals("1")) {
                    data_usermodel!!.let { setUserImage(it.images[0].url, false) }
                } else if (data_usermodel!!.images.size > 0 && data_usermodel!!.images[0].AI_status.equals("2")) {
                    data_usermodel!!.let { setUserImage(it.images[0].url, true) }
                    enableButton()
                } else {
                    if (prefManager!!.getPreference("PROFILE_IMAGE", "") != "") {
                        setUserImage(prefManager!!.getPreference<String>("PROFILE_IMAGE") as String, true)
                        enableButton()
                    }
                    if (data_usermodel!!.manual_verify != null && data_usermodel!!.images.size == 0) {
                        setUserImage(data_usermodel!!.manual_verify!!.url, false)
                    }
                }
                if (data_usermodel!!.manual_verify != null) {
                    if (data_usermodel!!.manual_verify!!.AI_status.equals("1") && data_usermodel!!.manual_verify!!.mTurk_status.equals(
                            "1"
                        )
                    ) {
                        currentDialog = SelfieRejectedDialog()
                        val bundle = Bundle()
                        bundle.putString("error_msg", "This image does not meet Genie image guidelines")
                        bundle.putString("dummy_txt", "Please upload a different image")
                        bundle.putString("url", data_usermodel!!.manual_verify!!.url)
                        bundle.putString("local_file_url", imageUploadingToServer?.path)
                        bundle.putString("manual_status", "proto_yes")
                        prefManager!!.savePreference(
                            "REJECTED_IMAGE_URL",
                            data_usermodel!!.manual_verify!!.url
                        )
                        currentDialog?.setArguments(bundle)
                        currentDialog?.show(requireActivity().supportFragmentManager, "")
                    } else if (data_usermodel!!.manual_verify!!.AI_status.equals("1")
                        && data_usermodel!!.manual_verify!!.mTurk_status.equals("2")
                    ) {
                        currentDialog = SelfieRejectedDialog()
                        val bundle = Bundle()
                        bundle.putString("error_msg", "Pending manual verification")
                        bundle.putString("url", data_usermodel!!.manual_verify!!.url)
                        bundle.putString("local_file_url", imageUploadingToServer?.path)
                        bundle.putString("manual_status", "view")
                        bundle.putString(
                            "dummy_txt",
                            "However, you can upload a different image and continue with registration"
                        )
                        currentDialog?.setArguments(bundle)
                        currentDialog?.show(requireActivity().supportFragmentManager, "")
                        disableButton()
                    }
                }
                if (data_usermodel!!.images.size == 0) {
                    disableButton()
                }
            } else if (arguments?.getInt("responseCode") == 5) {
                disableButton()
                setUserImage(data_usermodel!!.manual_verify!!.url, false)
                if (data_usermodel!!.manual_verify!!.AI_status.equals("1") && data_usermodel!!.manual_verify!!.mTurk_status.equals(
                        "1"
                    )
                ) {
                    currentDialog = SelfieRejectedDialog()
                    val bundle = Bundle()
                    bundle.putString("error_msg", "This image does not meet Genie image guidelines")
                    bundle.putString("dummy_txt", "Please upload a different image")
                    bundle.putString("url", data_usermodel!!.manual_verify!!.url)
                    bundle.putString("local_file_url", imageUploadingToServer?.path)
                    bundle.putString("manual_status", "proto_yes")
                    prefManager!!.savePreference(
                        "REJECTED_IMAGE_URL",
                        data_usermodel!!.manual_verify!!.url
                    )
                    currentDialog?.setArguments(bundle)
                    // The dialog's title is dropped through its style, set before it is shown; the
                    // dialog clears its own window background.
                    currentDialog!!.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    currentDialog?.show(requireActivity().supportFragmentManager, "")
                } else if (data_usermodel!!.manual_verify!!.AI_status.equals(
                        "1"
                    ) && data_usermodel!!.manual_verify!!.mTurk_status.equals("2")
                ) {
                    currentDialog = SelfieRejectedDialog()
                    val bundle = Bundle()
                    bundle.putString("error_msg", "Pending manual verification")
                    bundle.putString("url", data_usermodel!!.manual_verify!!.url)
                    bundle.putString("local_file_url", imageUploadingToServer?.path)
                    bundle.putString("manual_status", "view")
                    bundle.putString(
                        "dummy_txt",
                        "However, you can upload a different image and continue with registration"
                    )
                    currentDialog?.setArguments(bundle)
                    currentDialog?.show(requireActivity().supportFragmentManager, "")
                    disableButton()
                }
            } else if (arguments?.getInt("responseCode") == 19) {
                PermissionManager(
                    arrayListOf(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else WRITE_EXTERNAL_STORAGE,
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) READ_EXTERNAL_STORAGE else READ_MEDIA_IMAGES
                    ), object : OnPermissionEventListner {
                        override fun onPermissionDenied(permissionStatus: String) {
                            CustomToast(getContext(), "Permission Denied...", Toast.LENGTH_SHORT)
                                .show()
                        }

                        override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {

                            // Loads data_usermodel.picture directly, without getOriginalURL,
                            // before the same download and upload.
                            Glide.with(requireContext()).load(data_usermodel!!.picture)
                                .transform(GlimpseTransformation())
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                                    id_iv_profile_imageView!!
                                )
                            disableButton()
                            ProgressDialogUtils.showDialog(activity)
                            getBitmapFromOriginalUrl(data_usermodel!!.picture)
                        }
                    }, context, 1005
                ).requestPermissions()
            }
        }
    }

    /**
     * Rebuilds the rejection dialog from showProfileUrl and saves that URL as REJECTED_IMAGE_URL.
     * Unlike the other rejection dialogs it passes no local_file_url, and after onDestroy the URL
     * is empty.
     */
    fun popupImageRejected() {
        currentDialog = SelfieRejectedDialog()
        val bundle = Bundle()
        bundle.putString("error_msg", "This image does not meet Genie image guidelines")
        bundle.putString("dummy_txt", "Please upload a different image")
        bundle.putString("manual_status", "proto_yes")
        bundle.putString("url", showProfileUrl)
        prefManager!!.savePreference("REJECTED_IMAGE_URL", showProfileUrl)
        currentDialog?.setArguments(bundle)
        currentDialog?.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Shows the manual-rejection alert, disables the button and rewrites responseCode to 5 in the
     * arguments, so a later pass over the arguments takes the code-5 branch.
     */
    fun popupImageRejectedInManualVerification() {
        showAlert(
            requireActivity().supportFragmentManager,
            "The image you had sent for manual verification has been rejected"
        )
        arguments?.putInt("responseCode", 5)
        showProfileRejected = false
        disableButton()
    }

    /**
     * Disables the button and shows the pending dialog for showProfileUrl and the last uploaded
     * file.
     */
    fun popupImageRequestPending() {
        disableButton()
        currentDialog = SelfieRejectedDialog()
        val bundle = Bundle()
        bundle.putString("error_msg", "Pending manual verification")
        bundle.putString("url", showProfileUrl)
        bundle.putString("local_file_url", imageUploadingToServer?.path)
        bundle.putString("manual_status", "view")
        bundle.putString(
            "dummy_txt",
            "However, you can upload a different image and continue with registration"
        )
        currentDialog?.setArguments(bundle)
        currentDialog?.show(requireActivity().supportFragmentManager, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        showProfileUrl = ""
    }

    /**
     * Compresses the bitmap into the file returned by getCompressedImagePath and, when
     * adjustSizeAndCompressImage reports success, starts the upload on the UI thread. A failed
     * compression, or a fragment without a context, ends without any message.
     */
    fun compressImage(bitmap: Bitmap) {
        if (getContext() != null) {
            val compressedFile = Utils.getCompressedImagePath(requireContext())
            if (Utils.adjustSizeAndCompressImage(
                    bitmap, compressedFile!!, activity as AppCompatActivity
                )
            ) {
                requireActivity().runOnUiThread(object : Runnable {
                    override fun run() {
                        uploadImageToSerVer(compressedFile)
                    }
                })
            }
        }
    }

    /**
     * Reads the EXIF orientation from the file path behind the URI and turns the bitmap upright
     * for 90, 180 and 270; mirrored orientations are left as they are. If the path cannot be found
     * or EXIF cannot be read, the bitmap is returned unrotated.
     */
    fun handleImageRotation(bitmap: Bitmap, url: Uri): Bitmap {
        var bitmap = bitmap
        try {
            val ei = ExifInterface(
                FileUtilsNew.getPath(requireContext(), url)!!
            )
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    val matrix = Matrix()
                    matrix.postRotate(90f)
                    bitmap = Bitmap.createBitmap(
                        bitmap, 0, 0,
                        bitmap.width, bitmap.height, matrix, true
                    )
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    val matrix = Matrix()
                    matrix.postRotate(180f)
                    bitmap = Bitmap.createBitmap(
                        bitmap, 0, 0,
                        bitmap.width, bitmap.height, matrix, true
                    )
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    val matrix = Matrix()
                    matrix.postRotate(270f)
                    bitmap = Bitmap.createBitmap(
                        bitmap, 0, 0,
                        bitmap.width, bitmap.height, matrix, true
                    )
                }
            }
            return bitmap
        } catch (e: Exception) {
            CustomToast(context, "" + e, Toast.LENGTH_SHORT)
        }
        return bitmap
    }

}
