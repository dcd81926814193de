/*
 * Runs the grid of profile-photo slots shown during sign-up. Each slot is a UserImage in the items
 * list, whose url marks its state: "" is empty, "upload" is reserved for an upload in progress,
 * and any other value is a stored image. Tapping an empty slot reserves the first free slot,
 * stores its index in FillProfileDetailFragment's static state and opens an action sheet. Each
 * choice in the sheet goes through PermissionManager to the camera, the gallery or an import
 * picker. Server replies come back to this adapter's onImageUploadedSucess or onImageUploadError,
 * which write the returned images into items starting at the stored index, or clear that slot, and
 * then rebind the rows.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.RowGridUploadProfileBinding

import android.Manifest
import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet
import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.Interface.ActionSheetCallBack
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.activities.InstaImagePickerActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.ImageDeletionConfirmation
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.interfaces.OnImageUploadResponseEventListner
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.brarovia.genie_again.interfaces.ProgressUploadListener
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PermissionManager
import com.brarovia.genie_again.utils.PickPictureUtils
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.StringUtils
import com.brarovia.genie_again.utils.Utils
import com.evtatix.facebookimagepicker.facebook.FacebookAlbumPickerActivity

import io.netopen.hotbitmapgg.library.view.RingProgressBar

import java.io.File
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps references to views owned by the hosting fragment (the done button, the manual-check
 * layouts, the rejected-image view and the ring progress) so upload callbacks can change them
 * directly. items is kept by reference, so slot replacements made here are seen by the caller that
 * passed the list.
 */
@SuppressLint("NotifyDataSetChanged")
class FillProfileDetailAdapter(
    ringProgress_edit: RingProgressBar,
    items: ArrayList<UserImage>,
    context: AppCompatActivity,
    updateImagePosition: Int,
    var tempPath: File?,
    manualCheckLay: LinearLayout,
    imageStatusText: TextView,
    image_status_text_profile_lay: LinearLayout,
    rejectedImageviewProfile: ImageView,
    id_tv_done1: TextView,
    frag: FillProfileDetailFragment,
) : RecyclerView.Adapter<FillProfileDetailAdapter.ViewHolder>(), OnImageUploadResponseEventListner {

    var items: ArrayList<UserImage>? = items
    var context: AppCompatActivity? = context
    var ringProgress_edit: RingProgressBar? = ringProgress_edit
    /**
     * Holds every holder that has been bound, without duplicates. It grows past its initial
     * capacity of 6 if more holders are created.
     */
    var arrayItems = ArrayList<ViewHolder>(6)
    /**
     * Both request codes go to startActivityForResult on the activity, so the picked images arrive
     * in that activity's onActivityResult, not here.
     */
    val FACEBOOK_IMAGE_ACTIVITY_REQUEST_CODE: Int = 456
    val INSTA_IMAGE_ACTIVITY_REQUEST_CODE: Int = 457

    private var actionSheet: ActionSheet? = null
    /**
     * Tag of the latest upload. onImageUploadedSucess reads it to choose between the tag-"1" path
     * and the ordinary path.
     */
    var mTag: String = ""
    /**
     * Number of stored images, recounted on each tap of a delete icon.
     */
    private var imageItems: Int = 0


    /**
     * Set in onBindViewHolder. The action sheet and the handleItem methods are reached only from
     * click listeners set during binding, so it is assigned before they read it.
     */
    lateinit var prefManager: PrefManager
    var mManualCheckLay: LinearLayout? = null
    var id_tv_done: TextView? = null
    var mRejectedImageviewProfile: ImageView? = null
    var fragment: FillProfileDetailFragment? = null
    var mImage_status_text_profile_lay: LinearLayout? = null
    /**
     * Set to true when the action sheet opens. Set back to false once a choice is made or a
     * permission result arrives.
     */
    var sheetVisible: Boolean = false

    init {
        this.mManualCheckLay = manualCheckLay
        this.id_tv_done = id_tv_done1
        this.mImage_status_text_profile_lay = image_status_text_profile_lay
        this.mRejectedImageviewProfile = rejectedImageviewProfile
        this.fragment = frag
    }

    /**
     * imageUrl copies the item's url at the last bind. It is "" until the first bind.
     */
    class ViewHolder(view: RowGridUploadProfileBinding, var imageUrl: String) : RecyclerView.ViewHolder(view.root) {
        val ivProfile: ImageView = view.profilePic
        val ivDeleteImage: ImageView = view.ivDeleteImage
        val ivProgressBar: ProgressBar = view.idIvImgUploadProgress
    }

    /**
     * Holder of the first empty slot, captured on each tap of an image or delete icon and also
     * passed to the fragment with setMHolder.
     */
    var mholder: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowGridUploadProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, "")
    }

    /**
     * Apart from drawing the slot, binding has side effects. It refreshes prefManager, records the
     * holder, hides the manual-check layouts when the item has tag "1" and AI_status "2", and
     * saves each url that is not "upload" under the key "PIC" + position (for example "PIC2" for
     * slot 2). Empty slots therefore save "".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        prefManager = PrefManager.getInstance(context)
        // Each holder is kept once. getEmptyViewHolder looks it up by its current adapter position.
        if (!arrayItems.contains(holder)) arrayItems.add(holder)

        // The click handlers below use this captured item instead of position, because the slot's
        // position may have changed by the time they run.
        val image = items!![position]
        if (items!![position].tag != null && items!![position].AI_status != null) {
            if (items!![position].tag == "1" && items!![position].AI_status == "2") {
                mManualCheckLay!!.visibility = View.GONE
                mImage_status_text_profile_lay!!.visibility = View.GONE
            }
        }

        holder.imageUrl = items!![position].url

        if (items!![position].url != "upload") prefManager.savePreference("PIC" + position, items!![position].url)

        val circularProgressDrawable = CircularProgressDrawable(context!!)
        circularProgressDrawable.start()

        // Only "" hides the delete icon, so a slot reserved with "upload" still shows it.
        if (items!![position].url == "") {
            holder.ivDeleteImage.visibility = View.GONE
        } else {
            holder.ivDeleteImage.visibility = View.VISIBLE
        }

        // Activity.runOnUiThread runs the block at once when called on the main thread, which is
        // where binding happens.
        context!!.runOnUiThread {
            // A reserved slot shows the local file in tempPath. In the chained options, the later
            // error(R.drawable.img_add_placeholder) replaces the spinner drawable, so a failed
            // load shows the add image. The bar is hidden again as soon as into() returns, so
            // while Glide loads only the placeholder spinner stays on screen.
            if (items!![position].url == "upload") {

                holder.ivProgressBar.visibility = View.VISIBLE
                Glide.with(context!!)
                    .load(tempPath)
                    .transform(GlimpseTransformation())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions()
                            .placeholder(circularProgressDrawable)
                            .error(circularProgressDrawable)
                            .error(R.drawable.img_add_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .error(R.drawable.img_add_placeholder)
                    .placeholder(circularProgressDrawable)
                    .into(holder.ivProfile)
                holder.ivProgressBar.visibility = View.INVISIBLE
            } else {
                holder.ivProgressBar.visibility = View.INVISIBLE
                val thumbnailUrl = items!![position].thumbnail
                if (!thumbnailUrl.isNullOrEmpty()) {
                    // Posting to ivProfile delays the request to a later turn of the main loop.
                    holder.ivProfile.post {
                        context!!.runOnUiThread {
                            var progressBar: CircularProgressDrawable = CircularProgressDrawable(context!!)
                            progressBar.setColorSchemeColors(R.color.dull_primary, R.color.colorPrimary, R.color.dull_primary3)
                            progressBar.centerRadius = 30f
                            progressBar.strokeWidth = 5f
                            progressBar.start()

                            Glide.with(context!!)
                                .load(Utils().getOriginalURL(items!![position].thumbnail, context!!))
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.img_add_placeholder)
                                .transform(GlimpseTransformation())
                                .into(holder.ivProfile)
                            // Delete is enabled again once the thumbnail load has been queued.
                            holder.ivDeleteImage.visibility = View.VISIBLE
                            holder.ivDeleteImage.isEnabled = true
                        }
                    }
                } else {
                    // A slot that has a url but no thumbnail also ends up here. It shows the add
                    // image while its delete icon stays visible from the check above.
                    holder.ivProgressBar.visibility = View.INVISIBLE
                    Glide.with(context!!)
                        .load(R.drawable.img_add_placeholder)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.img_add_placeholder)
                        .transform(GlimpseTransformation())
                        .into(holder.ivProfile)
                }
            }
        }

        holder.ivProfile.setSafeClickListener {
            fragment?.hideKeyboard()

            // The empty holder is captured before any url changes below, so it reflects the grid
            // as it was at the moment of the tap.
            mholder = getEmptyViewHolder()
            FillProfileDetailFragment.setMHolder(getEmptyViewHolder())
            // indexOf finds the slot through equals on UserImage, using the item captured at bind
            // time.
            var updateImagePosition = items!!.indexOf(image)
            var isEmpty: Boolean = false
            // Only empty or reserved slots react to a tap. Tapping a stored image does nothing.
            isEmpty = items!![updateImagePosition].url.isEmpty() || items!![updateImagePosition].url == "upload"
            if (isEmpty) {
                // The tapped slot is cleared first, so the scan below always finds a free slot and
                // always breaks. The reservation goes to the first free slot, which can be earlier
                // than the tapped one. For example, with urls [a, "", ""] and a tap on slot 2,
                // slot 1 becomes "upload" and the sheet opens for index 1.
                items!![updateImagePosition].url = ""
                var index = 0;
                for (item in items!!) {
                    if (item.url.isEmpty() || item.url == "upload") {
                        FillProfileDetailFragment.setUpdateImagePosition(index)
                        items!![index].url = "upload"
                        break
                    }
                    index++
                }
                callActionSheet(index, holder)
            }
        }

        holder.ivDeleteImage.setSafeClickListener {
            imageItems = 0
            for (itms in items!!) {
                // Blank urls and "upload" (in any letter case) are not counted as stored images.
                if (!itms.url.isNullOrBlank() && !itms.url.equals("upload", ignoreCase = true)) {
                    imageItems++
                }
            }
            // Deletion is blocked only when exactly one image is stored. A count of zero, or more
            // than one, opens the confirmation dialog.
            if (imageItems == 1) {
                val bundle = Bundle()
                bundle.putString("message", "Genie requires you to have atleast 1 image. You can delete the last image by uploading another image and then deleting.")
                val basicAlertDialog = BasicAlertDialog(null)
                basicAlertDialog.arguments = bundle
                basicAlertDialog.show(context!!.supportFragmentManager, "")
            } else {
                mholder = getEmptyViewHolder()
                FillProfileDetailFragment.setMHolder(getEmptyViewHolder())
                // The listener gets the image's tag, this adapter, the item and the position it
                // was bound at.
                val ImageDeletionConfirmation = ImageDeletionConfirmation(
                    ImageDeletionListener(image.tag, this, image, position)
                )
                ImageDeletionConfirmation.show(context!!.supportFragmentManager, "")
                // Runs as soon as the dialog is shown, not after the user answers it.
                fragment!!.calculateProgress()
            }
        }


    }

    /**
     * The sheet's entries depend on the two preference flags, so the same actionNumber can lead to
     * different actions. With both flags on, the entries are [fb, insta, photo, library], numbered
     * 0 to 3. With one flag on, they are [import, photo, library]. With neither, they are [photo,
     * library]. The handleItem methods turn the number back into an action using the same flags.
     */
    private fun callActionSheet(updateImagePosition: Int, holder: ViewHolder) {
        sheetVisible = true
        FillProfileDetailFragment.setInt_position(updateImagePosition)
        val fbEnable = prefManager.getPreference("is_fb_upload_enabled", false)
        val instaEnable = prefManager.getPreference("is_insta_upload_enabled", false)
        val data = lazy {
            ArrayList<String>()
        }
        if (fbEnable) {
            data.value.add("Import from Facebook")
        }

        if (instaEnable) {
            data.value.add("Import from Instagram")
        }

        data.value.add("Take a Photo")
        data.value.add("Choose from Library")

        // The sheet is built once and then reused, so its colours and cancel title are set only on
        // the first call.
        if (null == actionSheet) {
            actionSheet = ActionSheet(context!!, data.value)
            actionSheet!!.setTitle("You can choose multiple images at one time upto a max of ${FillProfileDetailFragment.getRemainingImages()} image(s)")
                .setCancelTitle("Cancel")
                .setColorData(Color.parseColor("#FC5B2A"))
                .setColorTitleCancel(Color.parseColor("#df1e1e"))

        }


        // The title is set again on every call because the number of remaining images changes
        // between calls.
        actionSheet!!.setTitle("You can choose multiple images at one time upto a max of ${FillProfileDetailFragment.getRemainingImages()} image(s)")
        // This object is both the sheet callback and a permission listener. Passing it as
        // mInterface makes a granted library permission come back to onPermissionGranted below.
        actionSheet!!.create(object : ActionSheetCallBack, OnPermissionEventListner {
                override fun data(data: String, actionNumber: Int) {
                    sheetVisible = false
                    when (actionNumber) {
                        0 -> handleItemOne()
                        1 -> handleItemTwo(this)
                        2 -> handleItemThree(this)
                        // Index 3 exists only when both import flags are on, and it then means
                        // "Choose from Library".
                        3 -> {
                            PermissionManager(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
                                this,
                                context,
                                1002
                            ).requestPermission()
                        }
                        else -> return
                    }
                }

                override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                    sheetVisible = false
                    // The code selects a follow-up request. From API 33 on it asks for
                    // READ_MEDIA_IMAGES again; below API 33 it asks for WRITE_EXTERNAL_STORAGE.
                    // The follow-up listener then continues the flow: MediaPermissionListener for
                    // 1001, StoragePermissionListener for 1002.
                    if(permissioncode != null && permissioncode == 1001){
                        PermissionManager(
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES,
                            MediaPermissionListener(this@FillProfileDetailAdapter),
                            context, 1001
                        ).requestPermission()
                    }else if(permissioncode != null && permissioncode == 1002){
                        PermissionManager(
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES,
                            StoragePermissionListener(this@FillProfileDetailAdapter),
                            context, 1002
                        ).requestPermission()
                    }
                }


                override fun onPermissionDenied(permissionStatus: String) {
                    sheetVisible = false
                    MainActivity.showAlert(context!!.supportFragmentManager, "Unable to process because you denied permission...")
                }
            })
    }

    /**
     * Entry 0 opens the fb album picker when that flag is on, otherwise the insta picker when that
     * flag is on, otherwise it is "Take a Photo". Only the fb picker is told the maximum number of
     * images.
     */
    private fun handleItemOne() {
        val fbEnable = prefManager.getPreference("is_fb_upload_enabled", false)
        val instaEnable = prefManager.getPreference("is_insta_upload_enabled", false)
        if (fbEnable) {
            PermissionManager(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES,
                object : OnPermissionEventListner {
                    override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                        val intent = Intent(context!!, FacebookAlbumPickerActivity::class.java)
                        intent.putExtra("max_images", FillProfileDetailFragment.getRemainingImages())
                        intent.putExtra("MULTIPLE_SELECTION", true)
                        context!!.startActivityForResult(intent, FACEBOOK_IMAGE_ACTIVITY_REQUEST_CODE)
                    }
                    override fun onPermissionDenied(permissionStatus: String) {
                        CustomToast(context!!, "Permission Denied...", Toast.LENGTH_LONG).show()
                    }
                },
                context, 1002
            ).requestPermission()
        } else if (instaEnable) {
            PermissionManager(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES,
                object : OnPermissionEventListner {
                    override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                        val intent = Intent(context!!, InstaImagePickerActivity::class.java)
                        intent.putExtra("MULTIPLE_SELECTION", true)
                        context!!.startActivityForResult(intent, INSTA_IMAGE_ACTIVITY_REQUEST_CODE)
                    }

                    override fun onPermissionDenied(permissionStatus: String) {
                        CustomToast(context!!, "Permission Denied...", Toast.LENGTH_LONG).show()
                    }
                },
                context, 1002
            ).requestPermission()
        } else {
            askCameraAndWritePermission()
        }
    }

    /**
     * Entry 1 is insta when both flags are on, the camera when exactly one flag is on, and the
     * library when neither is on. The library path goes through mInterface and so reaches the 1002
     * branch of the sheet callback.
     */
    private fun handleItemTwo(mInterface: OnPermissionEventListner) {
        val fbEnable = prefManager.getPreference("is_fb_upload_enabled", false)
        val instaEnable = prefManager.getPreference("is_insta_upload_enabled", false)
        if (fbEnable && instaEnable) {
            PermissionManager(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.WRITE_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES,
                object : OnPermissionEventListner {
                    override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                        val intent = Intent(context!!, InstaImagePickerActivity::class.java)
                        intent.putExtra("MULTIPLE_SELECTION", true)
                        context!!.startActivityForResult(intent, INSTA_IMAGE_ACTIVITY_REQUEST_CODE)
                    }

                    override fun onPermissionDenied(permissionStatus: String) {
                        CustomToast(context!!, "Permission Denied...", Toast.LENGTH_LONG).show()
                    }
                },
                context, 1002
            ).requestPermission()
        } else if ((fbEnable && !instaEnable) || (!fbEnable && instaEnable)) {
            askCameraAndWritePermission()
        } else {
            PermissionManager(
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES,
                mInterface,
                context,
                1002
            ).requestPermission()
        }
    }

    /**
     * Entry 2 is the camera when both flags are on and the library when exactly one is on. With
     * neither flag on there is no entry 2, so no branch is needed.
     */
    private fun handleItemThree(mInterface: OnPermissionEventListner) {
        val fbEnable = prefManager.getPreference("is_fb_upload_enabled", false)
        val instaEnable = prefManager.getPreference("is_insta_upload_enabled", false)
        if (fbEnable && instaEnable) {
            askCameraAndWritePermission()
        } else if ((fbEnable && !instaEnable) || (!fbEnable && instaEnable)) {
            PermissionManager(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
                mInterface,
                context,
                1002
            ).requestPermission()
        }
    }


    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * The done button is greyed out and disabled until the adapter's own onImageUploadedSucess or
     * onImageUploadError enables it again.
     */
    fun uploadPicToServer(imageFile: File, tag: String) {
        id_tv_done!!.isEnabled = false
        id_tv_done!!.setTextColor(context!!.resources.getColor(R.color.color_fixed_txt))
        mTag = tag
        ProgressDialogUtils.showDialog(context)
        class UploadPicTask(private val imageFile: File, private val tag: String) : AsyncTask<Any, Long, Any>(),
            OnImageUploadResponseEventListner {
            override fun onImageUploadedSucess(jsonObject: JSONObject) {
                // Rejection code 1 shows the server's message and leaves items unchanged.
                if (jsonObject.has("rejectionCode") && jsonObject.getInt("rejectionCode") == 1) {
                    val message = jsonObject.getString("rejectionMessage")
                    MainActivity.showAlert(context!!.supportFragmentManager, message)
                    return
                }

                if (jsonObject.has("images")) {
                    val imageArray = jsonObject.getJSONArray("images")
                    // The last url in the response fills the first reserved slot. For example,
                    // with urls [a, "upload", ""] and images [..., "x"], slot 1 becomes x and is
                    // rebound. If no slot is reserved, pos stays 0 and slot 0 is rebound
                    // unchanged.
                    val url = imageArray.getString(imageArray.length() - 1)
                    if (StringUtils.isBlank(url)) {
                        return
                    } else {
                        var pos = 0
                        run breaking@{
                            items!!.forEachIndexed { index, item ->
                                val itemCount = index
                                if (items!![itemCount].url == "upload") {
                                    val image = UserImage()
                                    image.url = url
                                    image.setCross = true
                                    items!![itemCount] = image
                                    pos = index
                                    return@breaking
                                }
                            }
                        }
                        notifyItemChanged(pos)
                        fragment!!.calculateProgress()
                    }
                }
            }

            override fun onImageUploadError(errorString: String) {
                ProgressDialogUtils.showDialog(context)
                CustomToast(context, "something went wrong", Toast.LENGTH_SHORT).show()

            }

            override fun onPreExecute() {
                super.onPreExecute()
                ProgressDialogUtils.showDialog(context)

            }

            // Runs off the main thread. It passes the adapter itself, not this task, as Server's
            // first argument, together with the stored user id and the "Bearer "-prefixed token.
            override fun doInBackground(vararg params: Any?): Any {
                val instance = PrefManager.getInstance(context)
                val userID: String? = instance.getPreference("_ID")
                val token = "Bearer " + instance.getPreference("x-auth")
                Server(this@FillProfileDetailAdapter, PicProgressListener(this@FillProfileDetailAdapter), context).uploadImageByID(
                    imageFile,
                    userID,
                    tag,
                    token
                )
                return ""
            }
        }
        UploadPicTask(imageFile, tag).execute()
    }

    /**
     * The upload starts directly through Server, with a progress listener that drives
     * ringProgress_edit, and the adapter is passed as Server's first argument.
     */
    fun uploadMultiplePicToServer(imageFile: ArrayList<File>, tag: String) {
        id_tv_done!!.isEnabled = false
        id_tv_done!!.setTextColor(context!!.resources.getColor(R.color.color_fixed_txt))

        mTag = tag
        ProgressDialogUtils.showDialog((context))

        class UploadMultiplePicTask(private val imageFile: ArrayList<File>, private val tag: String) : AsyncTask<Any, Long, Any>(),
            OnImageUploadResponseEventListner {
            override fun onImageUploadedSucess(jsonObject: JSONObject) {
                if (jsonObject.has("rejectionCode") && jsonObject.getInt("rejectionCode") == 1) {
                    val message = jsonObject.getString("rejectionMessage")
                    MainActivity.showAlert(context!!.supportFragmentManager, message)
                    return
                }

                if (jsonObject.has("images")) {
                    val imageArray = jsonObject.getJSONArray("images")
                    val url = imageArray.getString(imageArray.length() - 1)
                    if (StringUtils.isBlank(url)) {
                        return
                    } else {
                        var pos = 0
                        run breaking@{
                            items!!.forEachIndexed { index, item ->
                                if (items!![index].url == "upload") {
                                    val image = UserImage()
                                    image.url = url
                                    image.setCross = true
                                    items!![index] = image
                                    pos = index
                                    return@breaking
                                }
                            }
                        }

                        notifyItemChanged(pos)
                        fragment!!.calculateProgress()
                    }
                }
            }

            override fun onImageUploadError(errorString: String) {
                ProgressDialogUtils.showDialog((context))
                CustomToast(context, "something went wrong", Toast.LENGTH_SHORT).show()
            }

            override fun onPreExecute() {
                super.onPreExecute()
                ProgressDialogUtils.showDialog((context))
            }

            override fun doInBackground(vararg params: Any?): Any {
                val instance = PrefManager.getInstance(context)
                val userId: String? = instance.getPreference("_ID")
                val token = "Bearer " + instance.getPreference("x-auth")
                Server(this@FillProfileDetailAdapter, MultiProgressListener(this@FillProfileDetailAdapter), context).uploadMultipleImages(imageFile, userId, tag, token)
                return ""
            }
        }

        val instance = PrefManager.getInstance(context)

        val uid: String? = instance.getPreference("_ID")
        val token = "Bearer " + instance.getPreference("x-auth")

        Server(this, object : ProgressUploadListener {
            override fun onProgressUploadListener(bytesRead: Long?, totalBytes: Long?) {
                // Integer percentage. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                val uploaded = (bytesRead!! * 100 / totalBytes!!);
                ringProgress_edit!!.setMax(100)
                ringProgress_edit!!.setProgress(uploaded.toInt())
                ringProgress_edit!!.setVisibility(View.VISIBLE)

                // When the byte counts match, the ring is hidden, "Verifying..." is shown, and
                // DelayedRefresh runs on the main looper 200 ms later.
                if (bytesRead == totalBytes) {
                    ringProgress_edit!!.setVisibility(View.GONE)
                    CustomToast(context,"Verifying...", Toast.LENGTH_LONG).show()
                    context!!.runOnUiThread {
                        ProgressDialogUtils.showDialog(context!!)
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(DelayedRefresh(this@FillProfileDetailAdapter), 200)
                    }
                }
            }
        }, context).uploadMultipleImages(imageFile, uid, tag, token)
        UploadMultiplePicTask(imageFile, tag)
    }

    /**
     * Returns the holder currently bound to the first slot whose url is empty. Returns null when
     * no slot is empty or that slot has no bound holder.
     */
    fun getEmptyViewHolder(): ViewHolder? {
        items!!.forEachIndexed { index, hWishListItem ->
            if (items!![index].url == "") {
                // Compares against adapterPosition, so a recycled holder matches the row it is
                // bound to now. A holder with no position (-1) never matches an index.
                return arrayItems.firstOrNull { it.adapterPosition == index }
            }
        }
        return null
    }

    /**
     * The casts to MainActivity require the adapter to be built with that activity, otherwise they
     * throw ClassCastException. The user's images are saved before the response is checked, and in
     * the rejected branch the nested user object is saved again.
     */
    override fun onImageUploadedSucess(jsonObject: JSONObject) {
        id_tv_done!!.isEnabled = true
        id_tv_done!!.setTextColor(context!!.resources.getColor(R.color.edit_text_color))
        (context as MainActivity).saveUserImagesInSharedPref(jsonObject)

        if (jsonObject.has("rejectionCode") && jsonObject.getInt("rejectionCode") == 1) {
            // For tag "1", the rejection dialog gets the stored MANUAL_IMAGE value as both its url
            // and its image.
            if (mTag == "1") {
                mManualCheckLay!!.visibility = View.GONE
                mImage_status_text_profile_lay!!.visibility = View.GONE

                var args = Bundle()
                val dialog = SelfieRejectedDialog()
                args.putString("error_msg", "Profile image does not meet genie guidelines. Please try again.")
                args.putString("url", prefManager.getPreference("MANUAL_IMAGE", ""))
                args.putString("image", prefManager.getPreference("MANUAL_IMAGE", ""))
                args.putString("manual_status", "yes")
                dialog.arguments = args
                dialog.show((context as MainActivity).supportFragmentManager, "")
            }

            var users = jsonObject.getJSONObject("user")
            (context as MainActivity).saveUserImagesInSharedPref(jsonObject.getJSONObject("user"))

            Glide
                .with(context as FragmentActivity)
                .load(
                    Utils().getOriginalURL(
                        prefManager.getPreference("MANUAL_IMAGE", ""),
                        context!!
                    )
                )
                .into(mRejectedImageviewProfile!!);
            // In the rejected branch, only the last returned image is written, into the slot index
            // stored by callActionSheet.
            if (users.has("images")) {
                val imageArray = users.getJSONArray("images")
                val imageItem = imageArray.getJSONObject(imageArray.length() - 1)
                val url = imageItem.getString("url")
                val aiStatus = imageItem.getString("AI_status")
                val mTurkStatus = imageItem.getString("mTurk_status")
                // This local value shadows the field, so mTag keeps the tag of the upload.
                val mTag = imageItem.getString("tag")

                if (!StringUtils.isBlank(url)) {
                    val image = UserImage()
                    image.url = url
                    image.setCross = true
                    image.AI_status = aiStatus
                    image.mTurk_status = mTurkStatus
                    image.tag = mTag

                    items!![FillProfileDetailFragment.getInt_position()!!] = image
                    this.notifyItemChanged(FillProfileDetailFragment.getInt_position()!!)
                    fragment!!.calculateProgress()
                }
            }
        } else {
            var objectUser = jsonObject.getJSONObject("user")

            if (objectUser.has("images")) {
                val imageArray: JSONArray = objectUser.getJSONArray("images")
                var url: String = ""
                var manualUrl: String = ""
                // Tag "1" takes the first returned image and any other tag takes the last. Either
                // way, only that image's thumbnail is preloaded.
                if (mTag == "1") {
                    mManualCheckLay!!.visibility = View.GONE
                    mImage_status_text_profile_lay!!.visibility = View.GONE
                    url = imageArray.getJSONObject(0).getString("url")
                    manualUrl = imageArray.getJSONObject(0).getString("thumbnail")
                } else {
                    mManualCheckLay!!.visibility = View.GONE
                    mImage_status_text_profile_lay!!.visibility = View.GONE
                    url = imageArray.getJSONObject(imageArray.length() - 1).getString("url")
                    manualUrl = imageArray.getJSONObject(imageArray.length() - 1).getString("thumbnail")
                }
                // Warm the cache with the new thumbnail before the rows rebind
                preloader(manualUrl, context!!)
                // Copies returned images into items from the stored slot up to the last index of
                // the response. For example, with stored slot 2 and four returned images, slots 2
                // and 3 are replaced by images 2 and 3, and slots 0 and 1 are left as they are.
                for (i in FillProfileDetailFragment.getInt_position()!!..imageArray.length() - 1) {
                    var imageObject = imageArray.getJSONObject(i)
                    var aiStatus = imageObject.getString("AI_status")
                    var mTurkStatus = imageObject.getString("mTurk_status")
                    var mTag = imageObject.getString("tag")
                    var thumbnail = imageObject.getString("thumbnail")

                    val url = imageObject.getString("url")
                    // An entry with a blank url is skipped and its slot keeps its current item.
                    if (StringUtils.isBlank(url)) {
                        continue
                    }

                    val image = UserImage()
                    image.url = url
                    image.thumbnail = thumbnail
                    image.setCross = true
                    image.AI_status = aiStatus
                    image.mTurk_status = mTurkStatus
                    image.tag = mTag
                    items!![i] = image
                    this.notifyItemChanged(i)
                    fragment!!.calculateProgress()
                }
            }
        }

        // The progress dialog is dismissed 10 s after any response, whatever the outcome. An
        // exception from the dismissal is caught and ignored.
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                try {
                    ProgressDialogUtils.dismissDialog(context)
                } catch (e: Exception) {
                }
            }
        }, 10000)
    }

    override fun onImageUploadError(errorString: String) {
        id_tv_done!!.isEnabled = true
        // The stored slot is replaced by a new default UserImage and rebound, which releases its
        // reservation.
        items!![FillProfileDetailFragment.getInt_position()!!] = UserImage()
        this.notifyItemChanged(FillProfileDetailFragment.getInt_position()!!)
        fragment!!.calculateProgress()
        id_tv_done!!.setTextColor(context!!.resources.getColor(R.color.edit_text_color))
        CustomToast(context, "something went wrong", Toast.LENGTH_SHORT).show()
        ProgressDialogUtils.dismissDialog(context)
    }

    /**
     * Stable ids are turned on whatever value is passed in.
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(true)
    }

    /**
     * A blank tag gives id 0. A tag that is not a decimal long makes parseLong throw
     * NumberFormatException.
     */
    override fun getItemId(position: Int): Long {
        return if (items!![position].tag.isNullOrBlank()) {
            0
        } else {
            java.lang.Long.parseLong(items!![position].tag)
        }
    }

    override fun getItemViewType(position: Int) = 0


    /**
     * Asks for the camera and media or storage permission together under code 1001, with its own
     * listener. Once both are granted, the camera opens through PickPictureUtils.
     */
    @SuppressLint("WrongConstant")
    fun askCameraAndWritePermission() {
        PermissionManager(
            arrayListOf(
                Manifest.permission.CAMERA,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            object : OnPermissionEventListner {
                override fun onPermissionDenied(permissionStatus: String) {
                    MainActivity.showAlert(context!!.supportFragmentManager, "Unable to process because you denied permission...")
                }

                override fun onPermissionGranted(permissionStatus: String, permissioncode: Int?) {
                    PickPictureUtils(context).openCameraNew()
                }
            },
            context,
            1001
        ).requestPermissions()
    }


    /**
     * preload() loads the image into Glide's caches without a target view, using the same
     * transformation as the grid. PreloadListener receives the result.
     */
    fun preloader(imageUrl: String, context: Context) {
        val options: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide
            .with(context)
            .load(Utils().getOriginalURL(imageUrl, context))
            .transform(GlimpseTransformation()).apply(options)
            .listener(PreloadListener(context)).preload()
    }
}
