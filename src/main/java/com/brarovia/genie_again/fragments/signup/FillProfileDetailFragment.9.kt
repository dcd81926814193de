package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.databinding.FragmentFillProfileDetailBinding
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.brarovia.genie_again.adapter.FillProfileDetailAdapter
import com.brarovia.genie_again.fragments.dialogs.SelfieRejectedDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Utils
import java.io.File
import java.io.IOException
import java.util.ArrayList

// Compresses and uploads profile images, applies the scaled thumbnail result,
// and shows the dialog for an image rejected by manual verification.
class FillProfileDetailFragment : Fragment(), OnResponseEventListner, OnResponseInstaListner {

    var _binding: FragmentFillProfileDetailBinding? = null
    var arr_profile: ArrayList<UserImage>? = null
    private lateinit var activity: AppCompatActivity
    var id_tv_done1: TextView? = null
    var tempPath: File? = null
    private var prefManager: PrefManager? = null
    var adapter: FillProfileDetailAdapter? = null
    private var currentStatus = "0"
    private var currentImageUrl = ""

    /**
     * Shared by every instance of this fragment. It holds the zero-based slot the next image is
     * written into.
     */
    companion object {
        var updateImagePosition = 0
    }

    /**
     * Each bitmap fills one slot, starting at updateImagePosition. For example, starting at 2 with
     * three bitmaps fills slots 2, 3 and 4 and passes "5" to the upload.
     */
    fun compressMultipleImages(bitmaps: ArrayList<Bitmap>) {

        // A detached fragment has no context, so nothing is compressed or uploaded.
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
                // When already on the main thread this runs at once. Otherwise the block reads
                // updateImagePosition when it runs, not when it was posted.
                activity.runOnUiThread {
                    var image = UserImage()
                    // Setting the url to "upload" marks the slot as taken. The count below then
                    // stops treating it as remaining.
                    image.url = "upload"
                    image.setCross = true
                    arr_profile!!.set(updateImagePosition, image)
                    // The adapter gets the slot position only when it is created. After that, only
                    // the changed slot is refreshed.
                    if (_binding!!.idRvProfile.adapter == null) {
                        // remainingImages counts the slots whose url is still empty, so it is
                        // recounted after each slot is filled.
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
                // The stored hit id is cleared each time a new image replaces one.
                prefManager!!.savePreference("MTURK_HITID", "")
            }
        }
        // All compressed paths go up in one call. The position is sent one-based: the last filled
        // slot plus one.
        adapter!!.uploadMultiplePicToServer(path!!, (updateImagePosition + 1).toString())
    }

    /**
     * Declared so that Java callers must handle the IOException.
     */
    @Throws(IOException::class)
    fun onlyScaleImage(bitmap: Bitmap) {

        // Fills only the current slot and never advances updateImagePosition.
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
            // The position is sent one-based, as the slot index plus one.
            adapter!!.uploadPicToServer(path, (updateImagePosition + 1).toString())
        }
    }

    fun showImageRejectedByManualVerification() {
        // The status becomes "3" and the rejected image's url is kept for later use.
        currentStatus = "3"
        currentImageUrl = prefManager!!.getPreference("MANUAL_IMAGE", "")

        val dialog = SelfieRejectedDialog()
        val args = Bundle()
        args.putString("error_msg", "The image you had sent for manual verification has been rejected")
        args.putString("url",prefManager!!.getPreference("MANUAL_IMAGE", ""))
        // The dialog opens in "view" mode to show the rejected image.
        args.putString("manual_status","view")
        dialog.arguments = args
        dialog.show(activity.supportFragmentManager, "")
        prefManager!!.savePreference("MTURK_HITID", "")
        // Marks the manual check as finished but not approved, so the user must provide another
        // image.
        prefManager!!.savePreference("MANUAL_TESTING_DONE", true)
        prefManager!!.savePreference(AppConstants.APPROVED, false)
    }


}
