package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.databinding.FragmentFillProfileDetailBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.SplashActivity
import com.brarovia.genie_again.adapter.FillProfileDetailAdapter
import com.brarovia.genie_again.fragments.dialogs.ProfileCompletionGuidelinesDialog
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.FileUtilsNew
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Comparator
import org.json.JSONArray

class FillProfileDetailFragment : Fragment(), OnResponseEventListner,
    OnResponseInstaListner {
    companion object {
        /**
         * These live in the companion object, so every instance of this fragment shares them.
         */
        var updateImagePosition: Int = 0
        var int_position: Int? = null
        var tempImageArray: ArrayList<UserImage> = ArrayList()
        var mHolder: FillProfileDetailAdapter.ViewHolder? = null
        var remainingImages = 0
    }

    lateinit var activity: AppCompatActivity

    private var adapter: FillProfileDetailAdapter? = null
    private var prefManager: PrefManager? = null
    var toast: CustomToast? = null
    private var profileCompletenessScore = 0
    private var _binding: FragmentFillProfileDetailBinding? = null

    @SuppressLint("SetTextI18n")
    fun calculateProgress() {
        profileCompletenessScore = 0
        val type = object : TypeToken<ArrayList<UserImage?>?>() {}.type
        val userImages = Gson().fromJson<ArrayList<UserImage>>(
            prefManager!!.getPreference("USER_IMAGES_ARRAY") as String?,
            type
        );
        var imageScore = 0;
        // Each image slot with a real URL adds 4. Empty URLs and "upload" placeholders add
        // nothing.
        for (element in adapter!!.items!!) {
            if (element.url != "" && !element.url.equals(
                    "upload",
                    ignoreCase = true
                )
            ) imageScore += 4
        }
        // Any image at all earns 4 more. For example, 3 images give 3*4 + 4 = 16.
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
        // A filled institute gives 5 on its own. Otherwise the education score (5 or 0) is used,
        // so the pair never adds more than 5.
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
        // Works the same way as education: a filled company name gives 4, otherwise the job title
        // decides between 4 and 0.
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
        // Both an empty string and an empty list "[]" count as unset.
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_orientation",
                ""
            ) as String).equals("") || (prefManager!!.getPreference(
                "selected_orientation",
                ""
            ) as String).equals("[]")
        ) 0 else 4;
        // The default is "[]", so a missing key scores the same as an empty list.
        profileCompletenessScore += if ((prefManager!!.getPreference(
                "selected_country",
                "[]"
            ) as String).equals("[]")
        ) 0 else 3;
        // "Doesn't matter" (any case) scores 5, and any other non-empty value scores 3.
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
        // Clamps the total so the progress bars never get more than 100.
        if (profileCompletenessScore > 100) {
            profileCompletenessScore = 100;
        }
        // Reads the old percentage back out of the label. It expects the text to already be
        // "Profile:N%". With no ':' the index lookup throws, and a non-number after it makes toInt
        // throw.
        _binding!!.profileCompletenessPb?.setProgress(profileCompletenessScore)

        val shouldAnimate =
            (_binding!!.percentageTextview?.text.toString().split(":").get(1)
                .toString().replace("%", "").toInt() != profileCompletenessScore)

        // This must stay after the comparison above, or the old value is lost and the popup never
        // shows.
        _binding!!.percentageTextview?.text = "Profile:$profileCompletenessScore%"

        // The popup only shows when the score has changed. It fades to alpha 0 over 3000 ms, but
        // its visibility stays VISIBLE.
        if (shouldAnimate) {
            _binding!!.layoutProfilePercentage.root.visibility = View.VISIBLE
            _binding!!.layoutProfilePercentage.root.alpha = 1f
            _binding!!.layoutProfilePercentage.text.text =
                "$profileCompletenessScore%";
            _binding!!.layoutProfilePercentage.profileCompletenessPbToast?.setProgress(
                profileCompletenessScore
            )
            _binding!!.layoutProfilePercentage.root.animate().alpha(0f).setDuration(3000);
        }
    }

    /**
     * Only the 90, 180 and 270 degree EXIF rotations are applied. Mirrored, transposed, undefined
     * and normal orientations come back unrotated. Any failure, such as a URI with no file path or
     * unreadable EXIF, returns the input bitmap as it was.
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
                    // The bitmap is rotated around its full area with filtering on. For 90 and 270
                    // degrees, the width and height swap.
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
     * Loading is asynchronous. compressImage runs later on Glide's callback, not before this
     * returns.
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
     * means it goes through getOriginalURL. Each bitmap is compressed on its own as it arrives, so
     * completion order need not match the order of paths.
     */
    fun getBitMapArrayFromUrl(paths: ArrayList<String>, isURI: Boolean) {
        var bitMapArray = ArrayList<Bitmap>();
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
                            compressImage(resource);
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
                            compressImage(resource);
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        }
    }

    /**
     * Sorts by tag as an integer, so "10" comes after "2". A tag that is not a number makes toInt
     * throw NumberFormatException.
     */
    inner class CustomComparator : Comparator<UserImage> {
        override fun compare(o1: UserImage, o2: UserImage): Int {
            return (o1.tag.toInt()).compareTo(o2.tag.toInt())
        }
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    fun showGuidelines() {
        // The dialog is shown with an empty tag, so it cannot be found again by tag.
        ProfileCompletionGuidelinesDialog().show(getActivity()!!.supportFragmentManager, "")
    }

    fun handleForceLogout() {
        // The advertising service is stopped first, while context and the stored state are still
        // in place.
        if (MainActivity.isMyServiceRunning(
                context!!
            )
        ) {
            MainActivity().stopAdvertisingService(context!!)
        }
        val pref = PrefManager.getInstance(context)
        // Every value that must survive logout is read before deleteAllPreference wipes the store.
        val prevAuth = pref.getPreference("x-auth") as String?;
        val prevDeviceToken = pref.getPreference("DEVICE_TOKEN", "");

        // "abcde" is returned when no Facebook token was stored, and that value is written back
        // below.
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

        // Only these keys are restored after the wipe. Every other preference starts empty on the
        // next launch.
        pref.savePreference("KISMET_LAST_SHOWCASE_TIME", kisMitLastShowcaseTime);
        pref.savePreference("FB_ACCESS_TOKEN", pre_fb_access_token!!)
        pref.savePreference("DEVICE_TOKEN", prevDeviceToken)
        pref.savePreference("WISH_INTRO_COMPLETED", isWishIntroscreenCompleted)
        pref.savePreference("KISMET_INTRO_COMPLETED", isKisMitIntroscreenCompleted)

        val splashIntent = Intent(
            context,
            SplashActivity::class.java
        )
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so SplashActivity becomes
        // the only activity and Back cannot return to the signed-in screens.
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context!!.startActivity(splashIntent)
    }
}
