package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.BaseApplication
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.DialogFragmentAllowPermissions
import com.brarovia.genie_again.fragments.dialogs.EditProfileSuccessDialog
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.fragments.dialogs.SideNavAlert
import com.brarovia.genie_again.fragments.others.FragmentPostLiveUpdate
import com.brarovia.genie_again.fragments.others.PopUpBlockerTwo
import com.brarovia.genie_again.fragments.others.PopupBlocker
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.InstagramApp
import com.brarovia.genie_again.utils.PickPictureUtils
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.evtatix.facebookimagepicker.facebook.models.FacebookPicture
import com.yalantis.ucrop.UCrop
import org.json.JSONObject

/**
 * Handles the server replies for both loading and saving the user's profile, and the results of
 * the image sources used to fill it in.
 */
class FillProfileDetailFragment : Fragment(), OnResponseEventListner, OnResponseInstaListner {

    private var previousFirstImageUrl: String ?= ""
    private var profileCompletenessScore: Int = 0
    private var getMyData: Boolean = false
    var id_tv_done1: TextView? = null
    private var listener: InstagramApp.OAuthAuthenticationListener? = null
    private var prefManager: PrefManager? = null
    private lateinit var hostActivity: AppCompatActivity

    override fun onResponse(obj: JSONObject) {
        // Status 5: the user does not have enough credits
        if (obj.has("status_code")) {
            if (obj.getInt("status_code") == 5) {
                ProgressDialogUtils.dismissDialog(context)
                (activity!! as MainActivity).showNotEnoughCredits(true)
                // The request stopped here, so the done button is enabled again and its colour
                // restored.
                id_tv_done1?.isEnabled = true
                if (activity != null)
                    id_tv_done1?.setTextColor(activity!!.resources.getColor(R.color.edit_text_color))
                return
            }
        }
        (hostActivity as MainActivity).saveUserDataInSharedPref(obj,false)
        // This flag marks a reply to fetching the user's own data rather than to a save. It is
        // cleared after use so the next reply is treated as a save.
        if (getMyData) {
            id_tv_done1?.isEnabled = true
            if (activity != null)
                ProgressDialogUtils.showDialog(activity as Context)
            setUserDataReceivedFromServer()
            getMyData = false
        } else {
            ProgressDialogUtils.dismissDialog(context)
            // A false updateImageFlag means the profile image was not accepted and goes to the
            // rejection branch below.
            if (obj.getBoolean("updateImageFlag")) {
                if (obj.has("errorCode")) {
                    // A positive errorCode returns before any navigation and before the delayed
                    // re-enable below.
                    if (obj.getInt("errorCode") > 0) {
                        showErrorViewOnDone(obj.getString("edit_profile_checks"), "$profileCompletenessScore", obj.getString("errorCode"))
                        return
                    }
                }

                // LOGGED_IN still false means sign-up is being finished now, so
                // registration_complete is logged instead of the update toast.
                if (!prefManager!!.getPreference("LOGGED_IN", false)) {
                    val map: HashMap<String, Any> = HashMap()
                    map["user_id"] = prefManager!!.getPreference("USER_ID", "")

                    FirebaseAnalytics.getInstance(hostActivity).logEvent("registration_complete", null)

                } else
                    CustomToast(context!!, "Profile updated successfully", 0).show()

                MainActivity.setSocket((context!!.applicationContext as BaseApplication).getmSocket(context!!))

                MainActivity.setFragNav(SideNavAlert())
                var fragment: Fragment
                if (activity != null)
                    activity!!.supportFragmentManager?.beginTransaction()?.replace(R.id.navFrag, MainActivity.getFragNav() as Fragment)?.commit()

                MainActivity.setGoingToWishScreen(true)
                // MainTabFragment is the default target. It is replaced below by a popup blocker
                // or by the post-live update screen when the reply asks for one.
                fragment = MainTabFragment()

                prefManager!!.savePreference("PROFILE_PERCENTAGE", profileCompletenessScore)

                if (obj.getJSONObject("user").has("popup_blocker") && obj.getJSONObject("user").getBoolean("popup_blocker")) {
                    val type = obj.getJSONObject("user").getInt("popup_blocker_type")
                    prefManager!!.savePreference("POPUP_BLOCKER_TYPE", type)
                    // The saved type is read back. A value of 1 picks PopupBlocker and any other
                    // value picks PopUpBlockerTwo.
                    if (prefManager!!.getPreference("POPUP_BLOCKER_TYPE", 0) == 1)
                        fragment = PopupBlocker()
                    else
                        fragment = PopUpBlockerTwo()
                } else if (obj.has("update_must_post_live") && obj.getBoolean("update_must_post_live"))
                    fragment = FragmentPostLiveUpdate()

                // A new user bound for the main tab gets the success dialog instead. The early
                // return leaves auth_token untouched and skips the delayed re-enable, so the
                // dialog's callbacks re-enable the button.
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
                    // auth_token is cleared before leaving the sign-up frame.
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
                // Both statuses are set to "1" when the image is rejected.
                prefManager!!.savePreference("AI_STATUS", "1")
                prefManager!!.savePreference("MTURK_STATUS", "1")

                val dialogfragment = SelfieRejectedDialog()
                val bundle = Bundle()

                if (prefManager!!.getPreference("FIRST_IMAGE_DELETED", false)) {
                    bundle.putString("error_msg", "Your profile image is invalid as per genie image guidelines")
                    bundle.putString("dummy_txt", "Please upload a valid profile image if you want to delete this image")
                    prefManager!!.savePreference("FIRST_IMAGE_DELETED", true)
                } else {
                    bundle.putString("error_msg", "Profile image does not meet genie guidelines. Please try again.")
                }

                // This is the URL of the previous first image, which is an empty string if it was
                // never set.
                bundle.putString("url", previousFirstImageUrl)
                bundle.putString("manual_status", "yes")
                dialogfragment.arguments = bundle
                dialogfragment.show(hostActivity.supportFragmentManager, "")
                // The form is refilled from the stored server data so it matches what the server
                // kept.
                setUserDataReceivedFromServer()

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
     * On failure the progress dialog is closed and the done button is usable again.
     */
    override fun onError(errorString: String) {
        ProgressDialogUtils.dismissDialog(context)
        id_tv_done1?.isEnabled = true
        id_tv_done1?.setTextColor(activity!!.resources.getColor(R.color.edit_text_color))
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, intentdata: Intent?) {
        super.onActivityResult(requestCode, resultCode, intentdata)
        var uri: Uri? = null
        var bitmap: Bitmap? = null
        // An empty path list does nothing. Otherwise a progress dialog is shown and the images are
        // loaded with the true flag.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val imagesPaths: ArrayList<String> = intentdata!!.getStringArrayListExtra("GALLERY_IMAGES")!!
            if (imagesPaths.size > 0) {
                hostActivity.runOnUiThread {
                    ProgressDialogUtils.showDialog(activity as Context)
                }
                getBitMapArrayFromUrl(imagesPaths, true)
            }
        } else if (requestCode == 456 && resultCode == Activity.RESULT_OK && intentdata != null) {
            val imageResults: Array<Parcelable>? = intentdata.getParcelableArrayExtra("facebookImageResults")
            // A null or empty result does nothing. Every entry must be a FacebookPicture, because
            // only its sourceUrl is passed on.
            if (!imageResults.isNullOrEmpty()) {
                hostActivity.runOnUiThread {
                    ProgressDialogUtils.showDialog(activity as Context)
                }
                val but: ArrayList<String> = ArrayList()
                for (res in imageResults) {
                    but.add((res as FacebookPicture).sourceUrl)
                }
                getBitMapArrayFromUrl(but, false)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10020) {
            // The output URI comes from the IMAGE_URI preference rather than the intent, and it is
            // kept in AppConstants.imageUri.
            AppConstants.imageUri = Uri.parse(PrefManager.getInstance(context!!).getPreference("IMAGE_URI", ""))
            bitmap = MediaStore.Images.Media.getBitmap(context!!.contentResolver, AppConstants.imageUri)
            compressImage(handleImageRotation(bitmap!!, AppConstants.imageUri!!))
        } else if (resultCode == Activity.RESULT_OK && requestCode == 457) {
            val imageResults: java.util.ArrayList<String> = intentdata!!.getStringArrayListExtra("instaImageResults")!!
            if (imageResults.size > 0) {
                hostActivity.runOnUiThread {
                    ProgressDialogUtils.showDialog(activity as Context)
                }
                getBitMapArrayFromUrl(imageResults, false)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // A null crop output is ignored. The cropped bitmap is compressed with no rotation
            // step.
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
                    // A landscape bitmap is rotated first, for example a 640x480 one. It is only
                    // scaled, not compressed. Any exception here is swallowed, leaving no image.
                    if (bitmap!!.height < bitmap.width)
                        bitmap = PickPictureUtils(hostActivity).rotate(bitmap)
                    onlyScaleImage(bitmap)

                } catch (e: Exception) {
                }

            } else if (requestCode == 1002) {
                if (intentdata != null) {
                    uri = intentdata.data
                }
                // The source uri is passed along with the bitmap to the rotation step before
                // compression.
                if (uri != null) {
                    bitmap = MediaStore.Images.Media.getBitmap(context!!.contentResolver, uri)
                    compressImage(handleImageRotation(bitmap!!, uri))
                }
            }
        }
    }

}
