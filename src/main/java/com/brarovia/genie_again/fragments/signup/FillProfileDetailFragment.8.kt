package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.databinding.FragmentFillProfileDetailBinding
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.FillProfileDetailAdapter
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class FillProfileDetailFragment : Fragment(), OnResponseEventListner, OnResponseInstaListner {
    var tempPath: File? = null
    var arr_profile: ArrayList<UserImage>? = null
    var id_tv_done1: TextView? = null
    private lateinit var activity: AppCompatActivity
    var prefManager: PrefManager? = null
    var _binding: FragmentFillProfileDetailBinding? = null
    var checkingPicStatus = false
    var mDialogg: SelfieRejectedDialog? = null
    var adapter: FillProfileDetailAdapter? = null

    // Asks the server for the result of the manual profile picture check and updates the screen from it.
    private fun manualTesting() {
        // Prevents overlapping status checks. The flag is cleared at the end of a handled response
        // and in onError.
        if (checkingPicStatus) {
            return
        }
        checkingPicStatus = true
        ProgressDialogUtils.showDialog(activity)
        val jsonObject = JSONObject()
        // The request pairs the stored HIT id with the user id. An empty string is sent when
        // either preference is unset.
        jsonObject.put("myhitid", prefManager!!.getPreference("MTURK_HITID", ""))
        jsonObject.put("userID", prefManager!!.getPreference("USER_ID", ""))
        jsonObject.put("screen_type", 3)
 
        val onResponseEventListner: OnResponseEventListner = object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
                // The fragment is detached, so the dialog, binding and toasts that follow are not
                // touched.
                if (context == null) {
                    return
                }
                ProgressDialogUtils.dismissDialog(activity)
                // This is recorded before the status is read, so it holds for approved, rejected,
                // pending and replies without "data".
                prefManager!!.savePreference("MANUAL_TESTING_DONE", true)
                // Approval needs both a "data" object and a status of "Approved", in any letter
                // case. Every other reply goes to the else branch.
                if (jsonObject.has("data") && jsonObject.getJSONObject("data").getString("status")
                        .equals("Approved", ignoreCase = true)
                ) {
                    _binding!!.imageStatusTextProfileLay.visibility = View.GONE
                    _binding!!.manualCheckLay.visibility = View.GONE
                    // On approval the user object is read from the top level of the reply, not
                    // from inside "data".
                    val userObject: JSONObject = jsonObject.getJSONObject("user")
                    // The cast requires the host activity to be a MainActivity.
                    val run = activity as MainActivity?
                    run!!.saveUserDataInSharedPref(userObject, false)
                    setUserDataReceivedFromServer()
                    val id = userObject.getString("_id")
                    prefManager!!.savePreference("_ID", id)
                    // Clearing the HIT id means later checks send an empty id instead of this
                    // finished one.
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
                    // A reply without "data" changes only the progress dialog and the
                    // manual-testing flag.
                    if (jsonObject.has("data")) {
                        val string = jsonObject.getJSONObject("data").getString("status")
                        CustomToast(context!!, string, 0).show()
                        // Here the user object sits inside "data", unlike the approved reply.
                        if (jsonObject.getJSONObject("data").has("user")) {
                            val jsonObject7: JSONObject =
                                jsonObject.getJSONObject("data").getJSONObject("user")
                            val id2 = jsonObject7.getString("_id")
                            prefManager!!.savePreference("_ID", id2)
                            prefManager!!.savePreference(AppConstants.APPROVED, false)
                        }
                        // Any status other than "pending", in any letter case, is treated as a
                        // rejection.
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
                            // The stored HIT id and approval flags are reset only when tempUser is
                            // false.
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
                            // The pending dialog is shown only when tempUser is true.
                            if (tempUser == true) {
                                selfieRejectedDialog.show(activity.supportFragmentManager, "")
                            }
                        }
                    }
                }
                checkingPicStatus = false
            }
 
            override fun onResponse(jsonArray: JSONArray) {
                CustomToast(context, "jsonArray", 0).show()
            }
 
            override fun onError(errorString: String) {
                checkingPicStatus = false
                CustomToast(context, "error", 0).show()
            }
        }
        // The reply reaches the listener above, which also dismisses the progress dialog.
        Server("https://prod.app-backend.example/v1/image/mturkListAssignments", onResponseEventListner, context!!)
            .call(jsonObject)
    }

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
                    // The "upload" url marks the slot as in progress. A marked slot is not counted
                    // as empty below.
                    userImage.setUrl("upload")
                    userImage.setSetCross(true)
                    // updateImagePosition must be a valid index into arr_profile. It sits in the
                    // companion object, so every instance shares it.
                    arr_profile!![updateImagePosition] = userImage
                    if (_binding!!.idRvProfile.adapter == null) {
                        // This counts slots with an empty url. For example, with six slots where
                        // two hold images and the placeholder replaced an empty one, three remain.
                        remainingImages = 0
                        for (userImage1: UserImage? in arr_profile!!) {
                            if (userImage1!!.getUrl().equals("")) {
                                remainingImages++
                            }
                        }
                        // The adapter is created on the first picked image and reused afterwards.
                        adapter = FillProfileDetailAdapter(
                            _binding!!.ringProgressEdit, arr_profile!!, activity,
                            updateImagePosition, tempPath, _binding!!.manualCheckLay, _binding!!.imageStatusText,
                            _binding!!.imageStatusTextProfileLay, _binding!!.rejectedImageviewProfile,
                            id_tv_done1!!, this@FillProfileDetailFragment
                        )
                        _binding!!.idRvProfile.adapter = adapter
                        // This leaves only the Runnable, not compressImage, so the Glide load and
                        // upload below still run.
                        return@Runnable
                    } else {
                        remainingImages = 0
                        for (userImage1: UserImage? in arr_profile!!) {
                            if (userImage1!!.getUrl().equals("")) {
                                remainingImages++
                            }
                        }
                        // Only the replaced slot is redrawn.
                        adapter!!.notifyItemChanged(updateImagePosition)
                    }
                })
                Glide.with(context!!)
                    .load(Utils().getOriginalURL(prefManager!!.getPreference("MANUAL_IMAGE", ""), context!!))
                    .into(_binding!!.rejectedImageviewProfile)
                // The stored HIT id is cleared before the new upload, so a later status check
                // sends an empty id.
                prefManager!!.savePreference("MTURK_HITID", "")
                // The server position is 1-based: slot 0 is sent as "1".
                adapter!!.uploadPicToServer(compressedImagePath, "" + (updateImagePosition + 1))
            }
        }
    }

    companion object {
        var updateImagePosition = 0
    }
}
