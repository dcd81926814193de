package com.brarovia.genie_again.fragments.signup

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentFillProfileDetailBinding
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.FillProfileDetailAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

import org.json.JSONArray
import org.json.JSONObject

class FillProfileDetailFragment : Fragment(), OnResponseEventListner, OnResponseInstaListner {
    private var _binding: FragmentFillProfileDetailBinding? = null
    var prefManager: PrefManager? = null
    private lateinit var activity: AppCompatActivity
    private var fetchingMoreData = false
    private var arr_profile: ArrayList<UserImage>? = null
    private var adapter: FillProfileDetailAdapter? = null

    private var str_name_initials: String? = null
    private var str_display_name: String? = null
    private var str_first_name: String? = null

    companion object {
        var tempImageArray = ArrayList<UserImage>()
        private var remainingImages = 0
    }

    inner class CustomComparator : Comparator<UserImage> {
        override fun compare(o1: UserImage, o2: UserImage): Int {
            // Compares tags as integers, so "10" sorts after "9". A tag that is not a number
            // throws NumberFormatException.
            return o1.tag.toInt().compareTo(o2.tag.toInt())
        }
    }

    /**
     * Sends the stored user ID and saves the raw "opinions" string from the reply. Array replies
     * and errors are ignored.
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
        server.callAPI("Bearer " + prefManager!!.getPreference("x-auth").toString(), jsonObject)
    }

    /**
     * Falls back to the URI's own path when the query returns no cursor.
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
     * Throws if the query returns no cursor or lacks the DATA column.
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

    fun hideKeyboard() {
        val inv: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inv.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    /**
     * Walks the view tree recursively. Every view except an EditText hides the keyboard on touch,
     * and returning false lets the touch continue to its normal handling.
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

    fun setUserDataReceivedFromServer() {
        // Skips the whole refresh while more data is being fetched.
        if (fetchingMoreData) {
            return
        }

        // Does nothing when the fragment is not attached to an activity.
        if (getActivity() != null) {
            ProgressDialogUtils.Companion.showDialog(getActivity()!!)

            // commitAllowingStateLoss lets the replace go through even after state is saved. Any
            // other failure is ignored.
            try {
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
                (prefManager!!.getPreference("name") as String).split(" ")[0]
            str_name_initials =
                getFirstletterofname(prefManager!!.getPreference("name") as String)
            val age = prefManager!!.getPreference("age", "") as String
            // The age gets a ", " prefix only when it is present, giving "Sam, 25" or just "Sam".
            val ageDisplay = if (age != "") ", $age" else age

            _binding!!.apply {
                userNameAndAge.text = "${prefManager!!.getPreference("display_name")}${ageDisplay}"
                gender.text = prefManager!!.getPreference("gender") as String
            }

            val minImgMsg = prefManager!!.getPreference("MIN_IMAGE_MSG", "") as String?
            if (minImgMsg == null || minImgMsg.isBlank()) {
                _binding!!.tvMinImages.visibility = View.GONE
            } else {
                _binding!!.tvMinImages.text = prefManager!!.getPreference("MIN_IMAGE_MSG", "") as String
                _binding!!.tvMinImages.visibility = View.VISIBLE
            }

                // The slots are rebuilt from preferences only when the shared companion list is
                // empty. Otherwise that list wins below.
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
                            prefManager!!.getPreference("USER_IMAGES_ARRAY") as String,
                            typeArrayList
                        )

                    // Builds exactly nine slots (positions 0..8). Stored images fill the first
                    // slots in stored order, and the rest become empty placeholders tagged i+1.
                    // For example, three stored images give placeholders tagged "4" through "9".
                    for (i in 0..8) {
                        if (gsonImagesArray != null) {
                            if (gsonImagesArray.size > i) {
                                // Stored images are flagged with the cross and placeholders are
                                // not, which tells the two kinds apart.
                                gsonImagesArray[i].setSetCross(true)
                                arr_profile!!.add(gsonImagesArray[i])
                                // Preloads each stored thumbnail. A null thumbnail throws here.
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
                    // Reorders the nine slots by numeric tag, so a stored image sits at the slot
                    // its own tag names rather than where it was read.
                    Collections.sort(
                        arr_profile,
                        CustomComparator()
                    )
                }


                // This assigns the shared list itself, not a copy, so later changes through
                // arr_profile also show up in tempImageArray. It lives in the companion, so it
                // outlives this fragment instance.
                if (tempImageArray.size > 0) {
                    arr_profile = tempImageArray
                }

                // Counts empty slots, meaning those with an empty url. Four stored images out of
                // nine give 5.
                remainingImages = 0
                for (arrImages in arr_profile!!) {
                    if (arrImages.url == "") {
                        remainingImages++
                    }
                }

                // Refreshes the nine fixed positions that match the slots built above.
                for (i in 0..8) {
                    adapter!!.notifyItemChanged(i)
                }

                if (prefManager!!.getPreference("about_me", "") as String != "") {
                    _binding!!.idEdtAboutMe.setText(prefManager!!.getPreference("about_me") as String)
                    // Spaces are stripped before counting, so "hi there" counts as 7 characters
                    // and leaves 493 of the 500.
                    var aboutme =
                        _binding!!.idEdtAboutMe.text.toString().replace(" ", "")
                    val remainingaboutme =
                        500 - aboutme.toCharArray().size //remaining char//
                    _binding!!.remainingChars.text = remainingaboutme.toString() //Set remaining char//
                }

                if (prefManager!!.getPreference("job_title", "") as String != "") {
                    if (prefManager!!.getPreference("job_title") as String != "" && prefManager!!.getPreference(
                            "job_title"
                        ).toString().contains("@")
                    ) {
                        // A job title of the form "job@company" is split at "@". Only the first
                        // two parts are used.
                        _binding!!.etJob.setText(
                            (prefManager!!.getPreference("job_title") as String).split("@")[0]
                        )
                        _binding!!.etCompany.setText(
                            (prefManager!!.getPreference("job_title") as String).split("@")[1]
                        )
                    } else {
                        _binding!!.etJob.setText(prefManager!!.getPreference("job_title") as String)
                    }
                }

                _binding!!.etCompany.setText(
                    prefManager!!.getPreference(
                        "company_name",
                        ""
                    ) as String
                )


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
                        // For education, only the text before the first "@" is shown.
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
                _binding!!.etInstitution.setText(prefManager!!.getPreference("institute", "") as String)

                calculateProgress()

                // The progress dialog is dismissed after a fixed 4000 ms, whether or not loading
                // has finished. Errors are swallowed because the fragment may have detached by
                // then.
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
     * Matches the stored gender case-insensitively. Any other value yields an empty string.
     */
    fun getGender(): String {
        if ((prefManager!!.getPreference("gender") as String).equals("male", true)) {
            return "Male"
        } else if ((prefManager!!.getPreference("gender") as String).equals(
                "female",
                true
            )
        ) {
            return "Female"
        } else if ((prefManager!!.getPreference("gender") as String).equals(
                "other",
                true
            )
        ) {
            return "Other"
        } else {
            return ""
        }
    }
}
