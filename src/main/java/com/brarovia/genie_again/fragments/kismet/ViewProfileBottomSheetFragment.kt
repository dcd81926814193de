/*
 * Shows another user's profile in a transparent dialog that is 95% of the screen wide. The dialog
 * pages through the user's images, an optional about card and an optional opinions card, and a row
 * of dots marks the current page. onViewCreated reads the arguments to decide whether the map row
 * is clickable and whether the image list is reduced to one hazy image. onCreateData then fills
 * the header, the compatibility block, the Instagram grid, the setting chips and the country
 * flags, and wires the tap handlers. Each tap moves myCurrentPos, which createDots turns into
 * dots, a visible card and a ViewPager index, bounded by dotsLength. Network results come back
 * through Server into this listener, or through the AndroidNetworking callbacks in fetchProfile.
 */
package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentViewprofileBottomsheet2Binding

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.SplashActivity
import com.brarovia.genie_again.adapter.InstaImagesAdapter
import com.brarovia.genie_again.adapter.SelectedOpinionsAdapter
import com.brarovia.genie_again.adapter.SlidingImage_Adapter
import com.brarovia.genie_again.controllers.ViewNearByProfileController
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The DialogFragment lifecycle orders the work: onCreateView inflates, onViewCreated fills and
 * wires the view, onStart sizes the window and onDestroyView drops the binding. As an
 * OnResponseEventListner it receives the replies to the Server calls made in getLocationAndTiming
 * and revealProfile, and as an OnMapReadyCallback it receives onMapReady.
 */
class ViewProfileBottomSheetFragment : DialogFragment(), OnResponseEventListner,
    OnMapReadyCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var _binding: FragmentViewprofileBottomsheet2Binding? = null
    /**
     * Non-null accessor for _binding. It throws if it is read before onCreateView or after
     * onDestroyView, for example from a network callback that arrives once the dialog has closed.
     */
    private val binding get() = _binding!!
    /**
     * The profile on screen. It comes from the "user" argument or is replaced in fetchProfile.
     * onCreateData, createDots and dotsLength all dereference it with !!, so it must be set before
     * any of them runs.
     */
    var user: UserModel? = null
    /**
     * Coordinates of the last touch, written by the touch listeners. The click handlers compare
     * xValue with half the screen width to choose direction, so they rely on a touch listener
     * having run first in the same gesture.
     */
    var xValue = 0f
    var yValue = 0f
    /**
     * Index of the current page, from 0 to dotsLength() - 1. It wraps at both ends and is passed
     * to createDots after every change.
     */
    var myCurrentPos = 0
    /**
     * Rebuilt on every createDots call with one ImageView per page.
     */
    private var dotsImages: Array<ImageView?>? = null
    /**
     * Assigned in onViewCreated. getLocationAndTiming, onCreateData and fetchProfile read it with
     * !!, so they need onViewCreated to have run first.
     */
    var prefManager: PrefManager? = null
    var flag_expanded = true
    var controller: ViewNearByProfileController? = null
    /**
     * Becomes true once the country card is added to a flex board. dotsLength and createDots then
     * treat the about card as present even when about_me, Instagram images and chips are all
     * empty.
     */
    var secondCard = false
    /**
     * Passed to SlidingImage_Adapter. It is set from the "hazy" argument, or forced to true when a
     * hazy profile has no hazy_image URL and its first regular image is shown instead.
     */
    var makeImageBlur = false

    // user settings
    val userInfo = ArrayList<UserPersonalSettings>()

    /**
     * Adds one marker titled "Marker" at latitude 0, longitude 0 when the map is ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.addMarker(MarkerOptions().position(LatLng(0.0, 0.0)).title("Marker"))
    }

    /**
     * Receives Server replies for this fragment. getJSONArray throws JSONException when the reply
     * has no "location" key.
     */
    override fun onResponse(jsonObject: JSONObject) {
        val locationArray = jsonObject.getJSONArray("location")
        // A non-empty array must hold at least two entries, because getString(1) throws
        // JSONException on a one-element array.
        if (locationArray.length() > 0) {
            val first: String = locationArray.getString(0)
            val second: String = locationArray.getString(1)
        }
        // The pattern "ddMMMMyy" formats a date as day, full month name and two-digit year, in the
        // default locale and time zone.
        val dateFormat = SimpleDateFormat("ddMMMMyy")
        SimpleDateFormat("h:mm a")
        dateFormat.setTimeZone(TimeZone.getDefault())
    }

    /**
     * Server errors reported to this listener produce no message or state change.
     */
    override fun onError(errorString: String) {

    }

    /**
     * Array replies are accepted and ignored.
     */
    override fun onResponse(jsonArray: JSONArray) {

    }

    /**
     * Sends the current user's id and friend_id with the stored bearer token, and the reply
     * arrives in onResponse(JSONObject). It is called from onViewCreated only when "fetchLocation"
     * is true, after prefManager has been assigned.
     */
    fun getLocationAndTiming(friend_id: String) {
        val token = "Bearer " + prefManager!!.getPreference<String>("x-auth").toString()
        // The cast to String? passes a null preference through as null, but throws
        // ClassCastException if the value was stored as another type.
        val userId = prefManager!!.getPreference("USER_ID") as String?
        val params = JSONObject()
        params.put("userId", userId)
        params.put("friendId", friend_id)
        // The URL, this listener and the context go to Server. callAPI takes the token and the
        // JSON body.
        Server(
            "https://api.backend.example/v1/users/viewhistorylocation",
            this,
            context
        ).callAPI(token, params)
    }

    /**
     * Clears the binding after the view is destroyed so the fragment holds no stale views. Any
     * later use of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the dialog attaches the root itself.
        _binding = FragmentViewprofileBottomsheet2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets only the layout's own shapes show. The outer
        // parentView then works as a tap-to-close area.
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )


        // activity!! and context!! throw if the fragment is not attached at this point.
        controller = ViewNearByProfileController(activity!!)
        prefManager = PrefManager.getInstance(context!!)
        // The "where" argument controls the map row. "wish" hides it. "match" hides it when "lat"
        // is missing or "0", and otherwise opens showMapAndTimes on click. "kismet" opens it
        // through setSafeClickListener. Any other value leaves the row visible with no listener.
        if (arguments != null) {
            if (requireArguments().containsKey("where") && requireArguments().getString("where") == "wish") {
                binding.aboutLayout.llKismetMap.visibility = View.GONE
            } else if (arguments?.getString("where") == "match"){
                // getString with a default returns "0" both when "lat" is absent and when it maps
                // to null.
                if (arguments?.getString("lat","0")=="0"){
                    binding.aboutLayout.llKismetMap.visibility = View.GONE
                }else {
                    binding.aboutLayout.llKismetMap.setOnClickListener {
                        showMapAndTimes()
                    }
                }
            }else if (requireArguments().containsKey("where") && requireArguments().getString("where") == "kismet") {
                binding.aboutLayout.llKismetMap.setSafeClickListener {
                    showMapAndTimes()
                }
            }
            // With a "type" argument the user is used exactly as passed, blur comes only from
            // "hazy" (false when absent), and the block at 198 is skipped, so this branch fills
            // and draws the page itself.
            if (requireArguments().containsKey("type")) {
                makeImageBlur =
                    if (requireArguments().containsKey("hazy")) requireArguments().getBoolean(
                        "hazy",
                        false
                    ) else false
                user = requireArguments().getParcelable("user")
                onCreateData()
                createDots(myCurrentPos)
            } else {
                // Without "type", the optional location fetch and the hazy-image reduction run
                // first, and onCreateData runs later at 198.
                user = requireArguments().getParcelable("user")

                if (requireArguments().getBoolean("fetchLocation", false)) {
                    getLocationAndTiming(user!!.userID)
                }

                // toBoolean is true only for the text "true", in any letter case. Any other
                // hazypicture value keeps the full image list.
                if (user!!.hazypicture != null && user!!.hazypicture!!.toBoolean()) {
                    val image = UserImage()
                    // A hazy_image URL is preferred and shown as it is. Without one, the first
                    // regular image is used and makeImageBlur makes the adapter blur it. images[0]
                    // throws on an empty list.
                    if (user!!.hazy_image != null && user!!.hazy_image.url != null) image.url =
                        user!!.hazy_image.url else {
                        makeImageBlur = true
                        image.url = user!!.images[0].url
                    }
                    // The list is replaced with a single image, so the pager has one image page
                    // and dotsLength counts one image.
                    user!!.images = java.util.ArrayList()
                    user!!.images.add(image)
                }
                // This runs before onCreateData, so dotsLength does not yet see userInfo chips or
                // secondCard. The call at 200 redraws the dots with the full count.
                createDots(myCurrentPos)
            }
        }
        // This is the data step for the branch without "type". requireArguments throws here if the
        // dialog was created without arguments.
        if (!requireArguments().containsKey("type")) {
            onCreateData()
            createDots(myCurrentPos)
        }
        // A tap on the surrounding area closes the dialog.
        binding.parentView.setOnClickListener {
            // The view is disabled before dismiss, so a quick second tap does not call dismiss
            // again.
            binding.parentView.isEnabled = false
            dismiss()
        }
    }


    /**
     * Maps a score in half steps from "0" to "3" onto three icons. Each whole unit makes one icon
     * accurate, and a trailing half makes the next icon partial. For example, "1.5" gives
     * accurate, partial, not accurate, and "2.5" gives accurate, accurate, partial. Any string
     * outside these seven, such as "3.0" or "", leaves the icons unchanged.
     */
    fun setAccuracy(accuracy: String) {
        when (accuracy) {
            "0" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }
            "0.5" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_partially_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }
            "1" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }
            "1.5" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_partially_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }
            "2" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_not_accurate))
            }
            "2.5" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_partially_accurate))
            }
            "3" -> {
                binding.imgAccurateOne.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateTwo.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
                binding.imgAccurateThree.setImageDrawable(requireContext().getDrawable(R.drawable.img_accurate))
            }
        }

    }

    /**
     * Resizes the dialog window each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        // Set the width and height of the dialog
        val displayMetrics = activity!!.resources.displayMetrics
        // Width is 95% of the screen in pixels, so a 1080 px screen gives 1026. Height wraps the
        // content.
        val screenWidth = displayMetrics.widthPixels

        // Set the custom dimensions here
        val dialogWidth =
            (screenWidth * 0.95).toInt()
        val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT

        // Set the width and height of the dialog
        dialog?.window?.setLayout(dialogWidth, dialogHeight)
    }

    /**
     * Fills every part of the profile from user and wires navigation. It does nothing when the
     * fragment has no activity or context. It appends to userInfo and to the flex boards, and
     * createDots reads the results through dotsLength.
     */
    private fun onCreateData() {
        if (activity != null && context != null) {
            val displaymetrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay
                .getMetrics(displaymetrics)
            val mHeight = displaymetrics.heightPixels
            val mWidth = displaymetrics.widthPixels
            // mDiv is half the screen width and splits taps into back and forward. On a 1080 px
            // screen it is 540.
            val mDiv = mWidth * 50 / 100
            // Shows the display name alone when age is blank, or as "name, 27" when age is "27".
            binding.fab1.text =
                if (user!!.age.isNullOrBlank()) user!!.display_name else user!!.display_name + ", " + user!!.age
            // The education and job line is hidden only when all four fields are blank.
            if (user!!.education.isNullOrBlank() && user!!.institute.isNullOrBlank() && user!!.job_title.isNullOrBlank() && user!!.company_name.isNullOrBlank()) {
                binding.eduAndJob.visibility = View.GONE
            } else {
                binding.eduAndJob.visibility = View.VISIBLE
                // Each part takes the form "value @place". For example, education "BSc" at
                // institute "Uni" gives "BSc @Uni", and a non-blank job adds a second line under
                // it.
                val edu = (user!!.education ?: "") + (if (user!!.institute.isNullOrBlank()) "" else " @${user!!.institute}")
                val job = user!!.job_title + (if (user!!.company_name.isNullOrBlank()) "" else " @${user!!.company_name}")
                // Education comes first. The job is shown alone only when the education part is
                // blank.
                if (edu.trim().isNotBlank()) {
                    binding.eduAndJob.text = edu
                    if (job.trim().isNotBlank()) {
                        binding.eduAndJob.text = "$edu\n$job"
                    }
                } else if (job.trim().isNotBlank()) {
                    binding.eduAndJob.text = job
                }
            }

            binding.aboutLayout.aboutUser.text = user!!.about_me
            binding.aboutLayout.tvAboutUsername.text = "About ${user!!.display_name}"
            // check pairing-percentage
            val matchPercentageStatus = prefManager!!.getPreference("show_same_league_percentage_on_match", "0")
            // The compatibility block is configured only when the caller passed "matchPercentage".
            // Otherwise the layout's own visibility stays in place.
            if (requireArguments().containsKey("matchPercentage")) {
                if (user!!.matchPercentage != null) {
                    // A negative stored percentage marks a new user. The progress block is hidden
                    // and the new-user view is shown. toFloat throws NumberFormatException on
                    // non-numeric text.
                    if (user!!.matchPercentage?.toFloat()!! < 0) {
                        binding.rlProgress?.visibility = View.GONE
                        binding.rlNewUser?.visibility = View.VISIBLE

                    } else {
                        binding.progressBarCircular?.progress = user!!.matchPercentage?.toFloat()!!.toInt()

                    }
                }
                // When the new-user view is visible, none of the preference branches run, so the
                // badge is not overwritten.
                if (binding.rlNewUser?.visibility == View.VISIBLE) {

                } else if (matchPercentageStatus == "0") {
                    // Posts the changes to the UI thread. Both views are hidden first and then
                    // shown again after the text and progress are set.
                    activity!!.runOnUiThread {
                        kotlin.run {
                            binding.rlProgress.visibility = View.GONE
                            binding.llAccuracy.visibility = View.GONE
                            // check if we have match percentage on this screen
                            val matchPercentage: String? = requireArguments().getString("matchPercentage")
                            val accuracy = requireArguments().getString("accuracy", "0")

                            // With a null argument the label would read "null%", and
                            // matchPercentage!! throws on the next line.
                            binding.compatibilityScoreValueViewProfile.text = matchPercentage + "%"
                            binding.progressBarCircular.progress = matchPercentage!!.toFloat().toInt()
                            binding.rlProgress.visibility = View.VISIBLE
                            binding.llAccuracy.visibility = View.VISIBLE
                            setAccuracy(accuracy)
                            binding.blurImageview.visibility = View.GONE
                            binding.progressBarCircular.visibility = View.VISIBLE
                            binding.compatibilityScoreValueViewProfile.visibility = View.VISIBLE
                            binding.compatibilityScore.visibility = View.VISIBLE
                        }
                    }
                } else if (matchPercentageStatus == "1") {
                    // Status "1" hides both the progress block and the accuracy row.
                    binding.rlProgress.visibility = View.GONE
                    binding.llAccuracy.visibility = View.GONE
                } else if (matchPercentageStatus == "2") {
                    // Status "2" keeps the block but replaces the number, ring and caption with
                    // the blurred image.
                    activity!!.runOnUiThread {
                        kotlin.run {
                            binding.rlProgress.visibility = View.VISIBLE
                            binding.llAccuracy.visibility = View.GONE

                            binding.progressBarCircular.visibility = View.GONE
                            binding.compatibilityScoreValueViewProfile.visibility = View.GONE
                            binding.compatibilityScore.visibility = View.GONE
                            binding.blurImageview.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // The Instagram section appears only when the user has at least one Instagram image,
            // and shows them in a three-column grid.
            if (user!!.instaImages != null && user!!.instaImages.size > 0) {
                binding.aboutLayout.rlInsta.visibility = View.VISIBLE
                binding.aboutLayout.instaTitle.text =
                    "${user!!.display_name}'s instagram\n(Click here to view)"

                // Lets InstaImagesAdapter and the title click close this dialog.
                val dismissListener = object :DismissBottomSheet{
                    override fun dismissSheet() {
                        dismiss()
                    }
                }
                // Closes this sheet, then opens ShowFullImagesDialog in id_frame_auth at position
                // 0, with every Instagram URL wrapped in a UserImage, because that dialog takes a
                // parcelable "images" list.
                binding.aboutLayout.instaTitle.setSafeClickListener {
                    if (dismissListener != null) {
                        dismissListener.dismissSheet()
                    }
                    val f = ShowFullImagesDialog()
                    val bundle = Bundle()
                    val imgs: ArrayList<UserImage> = ArrayList<UserImage>()
                    for (img in user!!.instaImages) {
                        val image = UserImage()
                        image.url = img
                        imgs.add(image)
                    }
                    // "pos" is the index the full-screen viewer opens on.
                    bundle.putInt("pos", 0)
                    bundle.putParcelableArrayList("images", imgs)
                    f.arguments = bundle
                    activity!!.supportFragmentManager.beginTransaction().add(R.id.id_frame_auth, f)
                        .commit()
                }
                // Three columns, so 7 images fill rows of 3, 3 and 1.
                binding.aboutLayout.instaRecyclerViewAboutCard.layoutManager =
                    GridLayoutManager(activity!!, 3)

                // Local flag captured by the callback. It is reset on each onCreateData call, so
                // the server is told about expired links at most once per adapter.
                var expiredUpdated = false
                // The grid starts invisible. Its later visibility is left to the adapter.
                binding.aboutLayout.instaRecyclerViewAboutCard.visibility = View.INVISIBLE
                binding.aboutLayout.instaRecyclerViewAboutCard.adapter =
                    InstaImagesAdapter(
                        user!!.instaImages,
                        activity as AppCompatActivity, "view", dismissListener, user!!.userID,
                        object :InstaImagesExpired{
                            // Only a true value triggers the report. Later true values are ignored
                            // because expiredUpdated is already set.
                            override fun linkExpired(value: Boolean, userId: String) {   // report expired images only once
                                if(value && !expiredUpdated) {
                                    expiredUpdated = true
                                    updateInstaImagesExpired(
                                        requireActivity(), user!!.userID
                                    )

                                }
                            }

                        }, true
                    )
            } else {
                binding.aboutLayout.rlInsta.visibility = View.GONE
            }



            if (user!!.distance_away != null && !user!!.distance_away.isNullOrBlank()) {
                binding.distanceAway.text = user!!.distance_away
                binding.distanceAway.visibility = View.GONE

                binding.imgLoc.visibility = View.GONE
            }else{
                binding.distanceAway.visibility = View.GONE
                binding.imgLoc.visibility = View.GONE
            }


            // Swiping is off, so the pager moves only through setCurrentItem in createDots and
            // stays in step with myCurrentPos.
            binding.mViewPager.setPagingEnabled(false)
            // Everything from here to the end of onCreateData, including the chips, the country
            // card and every tap handler, runs only when the user has a userID.
            if (user!!.userID != null) {
                // Images are sized to 60% of the screen in each direction. A 1080 x 2340 screen
                // gives 648 x 1404.
                val adapter = SlidingImage_Adapter(
                    makeImageBlur, activity!! as AppCompatActivity,
                    user!!.images, user!!.userID!!, binding.mViewPager,
                    (mWidth * 0.6).toInt(), (mHeight * 0.6).toInt()
                )
                binding.mViewPager.adapter = adapter

                // ************** user settings shows here ************************************* //
                // ************** user settings shows here ************************************* //

                // ************** user settings shows here ************************************* //
                // ************** user settings shows here ************************************* //


                // education level
                if (user!!.educationLevel != null && user!!.educationLevel.isNotEmpty()) {
                    // Each non-empty field appends one chip in the order of these blocks.
                    // setItemInFlexBoxLayoutInCard sends even indexes to the first board and odd
                    // indexes to the second, so reordering or adding blocks moves chips between
                    // boards.
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.educationLevel,
                            resources.getDrawable(R.drawable.ic_edu_latest)
                        )
                    )
                }
                // drinking
                if (user!!.drinking != null && user!!.drinking.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.drinking,
                            resources.getDrawable(R.drawable.ic_drinking_latest)
                        )
                    )
                }
                // smoking
                if (user!!.smoking != null && user!!.smoking.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.smoking,
                            resources.getDrawable(R.drawable.ic_smoking_latest)
                        )
                    )
                }
                // pets
                if (user!!.pets != null && user!!.pets.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.pets,
                            resources.getDrawable(R.drawable.ic_pets)
                        )
                    )
                }
                // looking for
                if (user!!.lookingFor != null && user!!.lookingFor.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.lookingFor,
                            resources.getDrawable(R.drawable.ic_looking_for)
                        )
                    )
                }
                // relationship status
                if (user!!.relationship_status != null && user!!.relationship_status.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.relationship_status,
                            resources.getDrawable(R.drawable.ic_relationship_status_latest)
                        )
                    )
                }

                // kids
                if (user!!.kids != null && user!!.kids.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.kids,
                            resources.getDrawable(R.drawable.ic_kids_latest)
                        )
                    )
                }

                // kids status
                if (user!!.kids_status != null && user!!.kids_status.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.kids_status,
                            resources.getDrawable(R.drawable.ic_kids_status_latest)
                        )
                    )
                }

                // politics
                if (user!!.politics != null && user!!.politics.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.politics,
                            resources.getDrawable(R.drawable.ic_political_view)
                        )
                    )
                }

                // exercise
                if (user!!.exercise != null && user!!.exercise.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.exercise,
                            resources.getDrawable(R.drawable.ic_exercise_latest)
                        )
                    )
                }

                // height
                if (user != null && user!!.height != null && !user!!.height.isNullOrBlank()) {
                    val height =
                        String.format(Locale.US, "%.2f", user!!.height.toDouble())
                            .replace(".0", "'").replace(".", "'") + "''"
                    userInfo.add(
                        UserPersonalSettings(
                            height,
                            resources.getDrawable(R.drawable.ic_height_latest)
                        )
                    )
                }

                // lives in
                if (user!!.lives_in != null && user!!.lives_in.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.lives_in,
                            resources.getDrawable(R.drawable.ic_lives_in)
                        )
                    )
                }
                // religion
                if (user!!.religion != null && user!!.religion.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.religion,
                            resources.getDrawable(R.drawable.ic_religion_latest)
                        )
                    )
                }
                // zodiacSign
                if (user!!.zodiacSign != null && user!!.zodiacSign.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.zodiacSign,
                            resources.getDrawable(R.drawable.ic_star_sign_latest)
                        )
                    )
                }
                // sexual orientation
                if (user != null && user!!.sexualOrientation != null && user!!.sexualOrientation.toString() != "") {
                    // The string form of a list such as [a, b] loses its brackets and shows as "a,
                    // b". An empty list prints "[]" and adds no chip.
                    if (user!!.sexualOrientation.toString() != "[]") {
                        userInfo.add(
                            UserPersonalSettings(
                                user!!.sexualOrientation.toString().replace("[", "")
                                    .replace("]", ""),
                                resources.getDrawable(R.drawable.ic_sexual_orientation_latest)
                            )
                        )
                    }
                }
                // ethnicity
                if (user!!.ethnicity != null && user!!.ethnicity.isNotEmpty()) {
                    userInfo.add(
                        UserPersonalSettings(
                            user!!.ethnicity,
                            resources.getDrawable(R.drawable.ic_ethnicity_latest)
                        )
                    )
                }

                // inflating user personal settings here
                setItemInFlexBoxLayoutInCard(
                    userInfo, binding.aboutLayout.flexboard1, binding.aboutLayout.flexboard2
                )

                // country grew up in
                if (user!!.country_grew_up_in != null && !user!!.country_grew_up_in.isEmpty()) {
                    // The country card holds one flag per grown-up-in country that is found in the
                    // country list.
                    if (user!!.country_grew_up_in.size > 0) {
                        // Inflated with no parent, so lp below supplies its layout params when it
                        // is added to a board.
                        val layout =
                            LayoutInflater.from(context).inflate(
                                R.layout.view_profile_fullscreen_country_card_flex,
                                null, false
                            ) as RelativeLayout
                        val lp =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                        // The library's English country list provides the phone codes, names and
                        // flag resources used for matching.
                        val countries = getCountryList()
                        val flexBox = layout.findViewById<LinearLayout>(R.id.flex_item)


                        // 10 px of right and bottom spacing between cards on a board.
                        lp.setMargins(0, 0, 10, 10)

                        // A country matches when its code without "+" equals the library phone
                        // code and its name appears within the library's English name, ignoring
                        // case. For example, "+1" becomes "1", and the name then selects among the
                        // countries that share that code. A name contained in several English
                        // names adds one flag for each.
                        user!!.country_grew_up_in.forEach { grew_up_country ->
                            countries.forEach { myCountry ->
                                if (grew_up_country.country_code.replace(
                                        "+", ""
                                    ) == myCountry.phoneCode
                                ) {
                                    if (myCountry.englishName.contains(
                                            grew_up_country.country_name, ignoreCase = true
                                        ) == true
                                    ) {
                                        // Each flag is a fixed 56 x 36 px image with 10 px left
                                        // and 6 px vertical margins.
                                        val imageView = ImageView(context)
                                        val countryLayoutParams =
                                            LinearLayout.LayoutParams(
                                                56, 36
                                            )
                                        countryLayoutParams.setMargins(10, 6, 0, 6)
                                        imageView.layoutParams = countryLayoutParams
                                        imageView.setImageResource(myCountry.flagID)
                                        flexBox.addView(imageView)
                                    }
                                }
                            }
                        }
                        // adding the country card to a flex board
                        if (binding.aboutLayout.flexboard1.childCount > 0) {
                            // The card goes to the second board when the first already holds
                            // chips, and to the first board otherwise. Either way it sets
                            // secondCard, which makes the about card count as a page.
                            secondCard = true
                            binding.aboutLayout.llFlex.visibility = View.VISIBLE
                            binding.aboutLayout.flexboard2.addView(layout, lp)
                        } else {
                            secondCard = true
                            binding.aboutLayout.llFlex.visibility = View.VISIBLE
                            binding.aboutLayout.flexboard1.addView(layout, lp)
                        }
                    }
                }
                // ************** user settings shows here ************************************* //
                // ************** user settings shows here ************************************* //
                // ************** user settings shows here ************************************* //
                // ************** user settings shows here ************************************* //
                // ************** user settings shows here ************************************* //
                // ************** user settings shows here ************************************* //

                binding.imgHero.setOnTouchListener(object : View.OnTouchListener {
                    // Only records where the finger is and returns false, so the click listener
                    // still runs and reads these values.
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        xValue = event.x
                        yValue = event.y
                        return false
                    }
                })
                //*****************             Next Image on Click          ****************//
                binding.imgHero.setOnClickListener {
                    // Taps on the left half (xValue up to mDiv, half the screen width) step back
                    // and wrap from 0 to the last position. Taps on the right half step forward
                    // and wrap past mLength, the last dot, to 0. With 3 images, an about card and
                    // some opinions, mLength is 4, so positions run 0..4.
                    if (xValue <= mDiv) {
                        // Going back from position 0 wraps to the last page. With 5 pages, 0
                        // becomes 4.
                        if (myCurrentPos == 0) {
                            myCurrentPos = dotsLength() - 1
                        } else {
                            myCurrentPos--
                        }
                        createDots(myCurrentPos)
                    }
                    // A tap exactly on mDiv passes both checks, so it steps back and then forward.
                    // From 0 with 3 pages it goes to 2 and then wraps to 0, leaving the page
                    // unchanged.
                    if (xValue >= mDiv) {
                        val mLength = dotsLength() - 1
                        if (myCurrentPos < mLength) {
                            myCurrentPos++
                        } else {
                            myCurrentPos = 0
                        }
                        createDots(myCurrentPos)
                    }
                }

                //*****************             Next Image on Toch          ****************//
                binding.aboutLayout.root.setOnTouchListener(object : View.OnTouchListener {
                    // On the about card, navigation runs directly on ACTION_DOWN, using this
                    // event's coordinates, which are also stored for the click handler below.
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            ////////-------------  LLayout Click--------------/////////////////
                            xValue = event.x
                            yValue = event.y
                            // Same wrap rules as the hero image: positions at or below mDiv go
                            // back, positions at or above it go forward.
                            if (xValue <= mDiv) {
                                if (myCurrentPos == 0) {
                                    myCurrentPos = dotsLength() - 1
                                } else {
                                    myCurrentPos--
                                }
                                createDots(myCurrentPos)
                            }
                            if (xValue >= mDiv) {
                                val mLength = dotsLength() - 1
                                if (myCurrentPos < mLength) {
                                    myCurrentPos++
                                } else {
                                    myCurrentPos = 0
                                }
                                createDots(myCurrentPos)
                            }
                        }
                        return false
                    }
                })

                //*****************             Next Image on Click          ****************//
                binding.aboutLayout.root.setOnClickListener {
                    // Uses the coordinates stored by the about card's touch listener for this tap.
                    if (xValue <= mDiv) {
                        if (myCurrentPos == 0) {
                            myCurrentPos = dotsLength() - 1
                        } else {
                            myCurrentPos--
                        }
                        createDots(myCurrentPos)
                    }
                    if (xValue >= mDiv) {
                        val mLength = dotsLength() - 1
                        if (myCurrentPos < mLength) {
                            myCurrentPos++
                        } else {
                            myCurrentPos = 0
                        }
                        createDots(myCurrentPos)
                    }
                }

                //*****************             Next Image on Click          ****************//
                binding.layoutOpinionsCard.setOnClickListener {
                    // The opinions card has no touch listener of its own, so xValue here is
                    // whatever the last recorded touch on the hero image or the about card left
                    // behind.
                    if (xValue <= mDiv) {
                        if (myCurrentPos == 0) {
                            myCurrentPos = dotsLength() - 1
                        } else {
                            myCurrentPos--
                        }
                        createDots(myCurrentPos)
                    }
                    if (xValue >= mDiv) {
                        val mLength = dotsLength() - 1
                        if (myCurrentPos < mLength) {
                            myCurrentPos++
                        } else {
                            myCurrentPos = 0
                        }
                        createDots(myCurrentPos)
                    }
                }
                // The close icon dismisses the dialog through the debounced click helper.
                binding.crossImg.setSafeClickListener {
                    dismiss()
                }

            }
        }

    }

    /**
     * Loads a profile by id and rebuilds the content from it. When isAnonymous is true, it applies
     * the same single-image rule used for hazy profiles in onViewCreated. Failures with 401 or 403
     * end in handleForceLogout.
     */
    private fun fetchProfile(id: String, isAnonymous: Boolean) {
        val token = prefManager!!.getPreference("x-auth", "")
        ProgressDialogUtils.showDialog(activity!!)

        // GET request for the user, with the id as the last path segment.
        val api = AndroidNetworking.get("https://api.backend.example/v1/" + "/users/$id")
        // The "key" header is added only when a non-blank _ID is stored.
        val _id = prefManager!!.getPreference("_ID", "")
        if (_id.isNotBlank()) api.addHeaders("key", _id)
        // The stored x-auth token goes into the Authorization header. An unset token sends "Bearer
        // " with nothing after it.
        val c = api.addHeaders("Authorization", "Bearer $token")
            .build()

        // Success parses the whole response into a UserModel, replacing user.
        c.getAsJSONObject(object : JSONObjectRequestListener {
            override fun onResponse(response: JSONObject) {
                val gsonType: Type =
                    object : TypeToken<UserModel?>() {}.type
                // The TypeToken gives Gson the full target type for parsing.
                user = Gson().fromJson(response.toString(), gsonType)
                // An anonymous profile shows one image: the hazy URL if present, otherwise the
                // first regular image with blur forced on. images[0] throws on an empty list.
                if (isAnonymous) {
                    val image = UserImage()
                    if (user!!.hazy_image != null && user!!.hazy_image.url != null) image.url =
                        user!!.hazy_image.url else {
                        makeImageBlur = true
                        image.url = user!!.images[0].url
                    }
                    // Here the list is cleared in place, not replaced, so any other holder of the
                    // same list sees the change too.
                    user!!.images.clear()
                    user!!.images.add(image)
                }
                // The data is rebuilt before the dots, so dotsLength sees the new chips and
                // secondCard.
                onCreateData()
                createDots(myCurrentPos)
                // The hero shows a transparent drawable, and the images are preloaded into Glide's
                // cache 3000 ms later on the main looper.
                activity!!.runOnUiThread {
                    binding.imgHero.setImageDrawable(activity!!.getDrawable(com.hbb20.R.drawable.flag_transparent))
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(object : Runnable {
                        override fun run() {
                            preloader(user!!.images)
                        }
                    }, 3000)
                }
            }

            // Dismisses the progress dialog, and only for 401 and 403 shows the server message and
            // logs out.
            override fun onError(error: ANError?) {
                ProgressDialogUtils.dismissDialog(activity!!)
                if (error != null && error.errorCode == 403 ||
                    error != null && error.errorCode == 401
                ) {
                    // The error body must be JSON with a "message" field, or the JSONObject
                    // constructor or getString throws JSONException.
                    val returnedResponse = error.errorBody
                    val jsonObject = JSONObject(returnedResponse)
                    CustomToast(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
                    handleForceLogout()
                }
            }

        })
    }

    /**
     * Synchronized on this fragment, so two calls run one after the other. The second then finds
     * LOGGED_IN cleared by the first and returns early.
     */
    @Synchronized
    fun handleForceLogout() {
        // The advertising service is stopped before the login check, so it stops even when the
        // user is already logged out.
        if (MainActivity.isMyServiceRunning(context!!)) {
            MainActivity().stopAdvertisingService(context!!)
        }
        val prefManager1 = PrefManager.getInstance(context)
        // Returns without changes when the user is not logged in.
        if (!prefManager1.getPreference("LOGGED_IN", false)) return
        // These five values are read before the wipe so they survive it: device token,
        // FB_ACCESS_TOKEN (with a fixed fallback), the two intro flags and the last showcase time
        // (0 when unset).
        val deviceToken = prefManager1.getPreference("DEVICE_TOKEN", "")
        val ACCESS_TOKEN_SAVED = prefManager1.getPreference("FB_ACCESS_TOKEN", "abcde")
        val WISH_INTRO_COMPLETED = prefManager1.getPreference("WISH_INTRO_COMPLETED", false)
        val KISMET_INTRO_COMPLETED = prefManager1.getPreference("KISMET_INTRO_COMPLETED", false)
        val KISMET_SHOWCASE_TIME = prefManager1.getPreference("KISMET_LAST_SHOWCASE_TIME", 0L)

        // Every other preference, including LOGGED_IN and the auth token, is erased here.
        prefManager1.deleteAllPreference()
        prefManager1.savePreference("KISMET_LAST_SHOWCASE_TIME", KISMET_SHOWCASE_TIME)
        prefManager1.savePreference("FB_ACCESS_TOKEN", ACCESS_TOKEN_SAVED)
        prefManager1.savePreference("DEVICE_TOKEN", deviceToken)
        prefManager1.savePreference("WISH_INTRO_COMPLETED", WISH_INTRO_COMPLETED)
        prefManager1.savePreference("KISMET_INTRO_COMPLETED", KISMET_INTRO_COMPLETED)

        // Opens SplashActivity as the only activity in the task.
        val intent = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing activities, so Back cannot return
        // to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context!!.startActivity(intent)
    }


    /**
     * Redraws one dot per page with the current one highlighted, then shows the card for
     * current_postion. Position 1 is the about card when about content exists. The opinions card
     * takes the positions described below. Every other position shows an image page.
     */
    private fun createDots(current_postion: Int) {
        // A detached fragment draws nothing.
        if (context == null) return
        // Old dots are removed first, so the row always holds exactly dotsLength() dots.
        binding.layoutDots.removeAllViews()
        val dotsLength = dotsLength()
        // The count depends on userInfo and secondCard, which onCreateData fills, so calls made
        // before onCreateData draw fewer dots.
        dotsImages = arrayOfNulls(dotsLength)
        for (i in 0 until dotsLength) {
            if (context == null) return
            dotsImages!![i] = ImageView(context)
            // The selected drawable marks the current page. Every other dot gets the plain
            // drawable.
            if (i == current_postion) {
                dotsImages!![i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        (activity)!!,
                        R.drawable.white_selected_final
                    )
                )
            } else {
                dotsImages!![i]?.setImageDrawable(
                    ContextCompat.getDrawable(
                        (activity)!!,
                        R.drawable.white_dot_final
                    )
                )
            }
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            params.setMargins(2, 0, 2, 0)
            binding.layoutDots.addView(dotsImages!![i], params)
        }
        // The opinions card is hidden first, so only the opinions branch shows it.
        binding.layoutOpinionsCard.visibility = View.GONE
        // The about condition here, about_me or Instagram images or chips or the country card,
        // must match dotsLength exactly, or positions and dot counts drift apart.
        when {
            // The about card replaces the whole image view: header, hero, progress and new-user
            // views are all hidden.
            current_postion == 1 && !(user!!.about_me.isNullOrBlank() && user!!.instaImages.size <= 0 && userInfo.size <= 0 && !secondCard) -> {
                binding.aboutLayout.root.visibility = View.VISIBLE
                binding.rlProgress.visibility = View.GONE
                binding.rlNewUser.visibility = View.GONE
                binding.imgHero.visibility = View.GONE
                binding.fab1.visibility = View.GONE
                binding.eduAndJob.visibility = View.GONE
                binding.imgLoc.visibility = View.GONE
                binding.distanceAway.visibility = View.GONE

                binding.layoutOpinionsCard.visibility = View.GONE
            }

            // The opinions card is shown at position 3 when there are two or more images and the
            // about card exists, or at position 2 when it does not. With fewer than two images it
            // is shown at any position after 0 that the about branch above did not take.
            current_postion > 0 && user!!.opinions.size > 0 && ((user!!.images.size >= 2 && current_postion == 3 && !(user!!.about_me.isNullOrBlank() && user!!.instaImages.size <= 0 && userInfo.size <= 0 && !secondCard))
                    || (user!!.images.size >= 2 && current_postion == 2 && user!!.about_me.isNullOrBlank() && user!!.instaImages.size <= 0 && userInfo.size <= 0 && !secondCard) || user!!.images.size < 2) -> {
                // setOpinions below re-shows the new-user badge for a negative match percentage.
                binding.aboutLayout.root.visibility = View.GONE
                binding.eduAndJob.visibility = View.GONE
                binding.fab1.visibility = View.GONE
                binding.layoutOpinionsCard.visibility = View.VISIBLE
                binding.imgLoc.visibility = View.GONE
                binding.distanceAway.visibility = View.GONE
                setOpinions(user!!, prefManager!!)
            }
            else -> {
                // check if about exist
                var isExists =
                    if (user!!.about_me.isNullOrBlank() && user!!.instaImages.size <= 0 && userInfo.size <= 0 && !secondCard) {
                        // With no about content, opinions alone still make isExists true.
                        user!!.opinions.size > 0
                    } else true

                // isExists is true when the about card or the opinions card occupies a page.
                // Positions after 1 are then shifted back by one, or by two past 3 when opinions
                // and the about card exist, to get the ViewPager index. For example, position 2 shows image 1, and
                // position 4 with opinions shows image 2.
                if (isExists && current_postion > 1) {

                    // Applies only when both the about card and opinions exist and the position is
                    // past 3. The two extra pages are subtracted.
                    if (isExists && user!!.opinions.size > 0 && current_postion > 3 && !(user!!.about_me.isNullOrBlank() && user!!.instaImages.size <= 0 && userInfo.size <= 0 && !secondCard)) {
                        binding.mViewPager.setCurrentItem(current_postion - 2, true)
                    } else {
                        binding.mViewPager.setCurrentItem(current_postion - 1, true)
                    }
                } else {
                    // Positions 0 and 1 map straight to pager items, as do all positions when
                    // neither extra card exists.
                    binding.mViewPager.setCurrentItem(current_postion, true)
                }
                // Restores the header and hero that the about and opinions branches hid.
                binding.mViewPager.visibility = View.VISIBLE
                binding.fab1.visibility = View.VISIBLE
                binding.eduAndJob.visibility = View.VISIBLE
                binding.imgLoc.visibility = View.GONE
                binding.distanceAway.visibility = View.GONE
                binding.imgHero.visibility = View.VISIBLE
                binding.aboutLayout.root.visibility = View.GONE
                // A negative match percentage shows the new-user badge again on image pages,
                // because the about branch hides it.
                if(user!!.matchPercentage!=null && user!!.matchPercentage?.toFloat()!! <0) {
                    binding.rlProgress?.visibility = View.GONE
                    binding.rlNewUser?.visibility = View.VISIBLE

                }
            }
        }
    }

   /**
    * Opens a map dialog when the "lat" argument is present and not "0". Otherwise it opens the
    * no-map dialog with empty first and last seen values.
    */
   fun showMapAndTimes(){
        // The default "0" covers both a missing key and a null value, so either one leads to the
        // no-map dialog.
        val lati = arguments?.getString("lat","0")
       if (lati !="0") {
           val lngi = arguments?.getString("lng","0")
           val first_seen = arguments!!.getString("first_seen","0")
           val last_seen = arguments!!.getString("last_seen","0")
           val f = FragmentMap()
           val bundle = Bundle()
           bundle.putDouble("lat", lati!!.toDouble())
           bundle.putDouble("long", lngi!!.toDouble())
           bundle.putString("first_seen", first_seen)
           bundle.putString("last_seen", last_seen)
           f.arguments = bundle
           f.show((context as AppCompatActivity).supportFragmentManager, "")
       }else{
           // Both times are passed as empty strings, whatever the arguments hold.
           val f = FragmentNoMap()
           val bundle = Bundle()
           bundle.putString("first_seen", "")
           bundle.putString("last_seen", "")
           f.arguments = bundle
           f.show((context as AppCompatActivity).supportFragmentManager, "")
       }
    }

    /**
     * Called from createDots when the opinions card is shown.
     */
    fun setOpinions(user: UserModel, prefManager: PrefManager) {
        // A negative match percentage shows the new-user badge, and toFloat throws on non-numeric
        // text.
        if (user.matchPercentage != null && user.matchPercentage?.toFloat()!! < 0) {
            binding.rlNewUser?.visibility = View.VISIBLE
        }
            // The preference defaults to false, and the adapter is created only when it is true.
            val isOpinionViewable = prefManager.getPreference("others_opinions_viewable", false)
            if (isOpinionViewable) {
                // OPINIONS_VIEWABLE is passed to SelectedOpinionsAdapter along with the two
                // boolean flags.
                val OPINIONS_VIEWABLE = 8
                val selectedOpinionsAdapter = SelectedOpinionsAdapter(
                     user.opinions, activity!!, OPINIONS_VIEWABLE, true,false
                )

                if(user.opinions.size < 4 ){
                    user.opinions.size
                }

            }
    }

    /**
     * Returns the library's master list of countries with English names, which the country-card
     * matching scans once for each grown-up-in entry.
     */
    fun getCountryList(): List<CCPCountry> {
        return CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.ENGLISH)
    }

    /**
     * One chip's label and icon. onCreateData builds these and setItemInFlexBoxLayoutInCard
     * renders them.
     */
    class UserPersonalSettings(itemName: String, itemSymbol: Drawable) {
        var itemName: String
        var itemSymbol: Drawable

        init {
            this.itemName = itemName
            this.itemSymbol = itemSymbol
        }
    }

    /**
     * Warms Glide's caches for each image by requesting it at 500 x 500 without displaying it.
     */
    fun preloader(images: java.util.ArrayList<UserImage>) {
        // ALL caches both the original data and the resized result on disk.
        val requestOptions =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        for (image in images) {
            // Each URL first goes through Utils().getOriginalURL. context!! throws if the fragment
            // has been detached by the time this runs.
            Glide.with(
                context!!
            )
                .load(
                    Utils().getOriginalURL(
                        image.url,
                        context!!
                    )
                )
                .apply(requestOptions).preload(500, 500)
        }
    }

    /**
     * Sends a request for receiverID and reports the reply to this fragment's onResponse handlers.
     * JSONException can come from building the body.
     */
    @Throws(JSONException::class)
    fun revealProfile(receiverID: String, prefManager: PrefManager, url: String) {
        // The id field is an array holding just one id.
        val jsonIdArray = JSONArray()
        jsonIdArray.put(receiverID)
        val params = JSONObject()
        params.put("platform", "android")
        params.put("id", jsonIdArray)
        // The stored _ID, or "" when unset, is appended directly after url, so url must carry its
        // own trailing separator. For example, url "reveal/" with _ID "abc" gives a path ending in
        // "reveal/abc".
        val userId: String = prefManager.getPreference("_ID", "")
        // The reply arrives on this fragment through the OnResponseEventListner methods.
        Server(
            "https://api.backend.example/v1/$url$userId",
            this,
            context
        )
            .callRevealProfile(params)
    }

    /**
     * Renders one chip per entry, alternating between the two boards. An empty list adds nothing.
     */
    fun setItemInFlexBoxLayoutInCard(
        list: ArrayList<UserPersonalSettings>, flex1: FlexboxLayout, flex2: FlexboxLayout
    ) {
        // lastIndex is -1 for an empty list, which skips the loop.
        val lastIndex: Int = list.size - 1
        if (lastIndex >= 0) {
            for (index in 0 until lastIndex + 1) {
                // Entries are used in list order, so the chip order follows the order of the
                // blocks in onCreateData.
                val mProfileDetail: UserPersonalSettings = list.get(index)
                val layout: RelativeLayout =
                    LayoutInflater.from(activity)
                        .inflate(
                            R.layout.view_profile_fullscreen_card_flex,
                            null, false
                        ) as RelativeLayout
                val lp =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // 10 px of right and bottom spacing between chips.
                lp.setMargins(0, 0, 10, 10)
                // The chip layout must contain a TextView flex_item and an ImageView
                // wish_symbol_image, or findViewById returns null and the assignment fails.
                val flexBoard: TextView = layout.findViewById(R.id.flex_item)
                val symImage: ImageView =
                    layout.findViewById(R.id.wish_symbol_image)
                symImage.setImageDrawable(mProfileDetail.itemSymbol)
                flexBoard.text = mProfileDetail.itemName

                // Even indexes go to flex1 and odd ones to flex2. Five chips put 3 on flex1 and 2
                // on flex2.
                val flexLayoutCount: Int = index % 2
                if (flexLayoutCount == 0) {
                    flex1.addView(layout, lp)
                } else {
                    flex2.addView(layout, lp)

                }
                if (index == lastIndex) {
                    break
                }
            }
        }
    }

    /**
     * Dot count is images, plus one for the about card if about_me, Instagram images, personal
     * settings or the country card exist, plus one if there are opinions. For example, 3 images with about text
     * and opinions give 5 dots, and 3 images alone give 3.
     */
    private fun dotsLength(): Int {
        // Counts image pages first.
        var length = user!!.images.size
        // This about condition must stay identical to the one createDots uses to pick the about
        // card.
        if (!user!!.about_me.isNullOrBlank() || user!!.instaImages.size > 0 || userInfo.size > 0 || secondCard) {
            length = user!!.images.size + 1
        }
        // Opinions are null-checked here but dereferenced directly in createDots.
        if (user!!.opinions != null && user!!.opinions.size > 0) {
            length++
        }
        return length
    }

    /**
     * Tells the server that this user's Instagram links have expired, using its own listener so
     * the reply never reaches this fragment's handlers.
     */
    fun updateInstaImagesExpired(context: Context, userId: String) {
        val token = "Bearer " + PrefManager.getInstance(context)
            .getPreference("x-auth", "")
        // The body carries only the user's id under "userID".
        val params = JSONObject()
        params.put("userID", userId)

        // Every reply and error from this call is ignored.
        Server(
            "https://api.backend.example/v1/insta/imageExpired",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onError(errorString: String) {
                }
            }, context
        ).callAPI(token, params)
    }

    /**
     * Lets InstaImagesAdapter and the Instagram title click close this dialog without holding the
     * fragment type.
     */
    interface DismissBottomSheet{
        fun dismissSheet()
    }
}
