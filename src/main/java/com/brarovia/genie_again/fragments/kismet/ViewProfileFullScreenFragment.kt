/*
 * Shows one user's profile full screen as a series of pages: the user's photos, an about card with
 * personal details, countries and Instagram pictures, and an opinions card. You step through the
 * pages with left and right arrows, and a row of dots marks the current page. The profile comes
 * either from the parcelable "user" argument or, when a "type" argument is present, from a network
 * fetch by "id". Both paths may swap the photos for a single hazy image before onCreateData fills
 * the views. myCurrentPos is the shared cursor. The arrow handlers move it, and createDots maps it
 * to a page using dotsLength, secondCard and userInfo, so onCreateData has to run before those
 * values mean anything.
 */
package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentViewProfileFullScreenBinding
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.brarovia.genie_again.adapter.InstaImagesAdapter
import com.brarovia.genie_again.adapter.SelectedOpinionsAdapter
import com.brarovia.genie_again.adapter.SlidingImage_Adapter
import com.brarovia.genie_again.controllers.ViewNearByProfileController
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.opinions.OpinionsHistoryFragment
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * Expects its arguments Bundle to be set, because the check after the argument branch dereferences
 * arguments with !!. Expects its host activity to be an AppCompatActivity, because adapters and
 * dialogs cast it to one.
 */
class ViewProfileFullScreenFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView. The network callback in fetchProfile
     * reads it to tell whether the view still exists.
     */
    var _binding: FragmentViewProfileFullScreenBinding? = null
    private val binding get() = _binding
    /**
     * Index of the highlighted dot, from 0 to dotsLength() - 1. It is not a ViewPager index;
     * createDots translates it into a page.
     */
    var myCurrentPos = 0
    /**
     * Rebuilt from scratch on every createDots call, sized to the current dotsLength().
     */
    private var dotsImages: Array<ImageView?>? = null
    var user: UserModel? = null
    /**
     * Together with yValue, holds the coordinates of the last touch on aboutLayoutParent, written
     * by the touch listener set in onCreateData.
     */
    var xValue = 0f
    var yValue = 0f
    var flag_expanded = true
    var controller: ViewNearByProfileController? = null
    /**
     * Set when a hazy profile has no hazy_image and its first real photo is shown instead. It is
     * passed to SlidingImage_Adapter when the pager is built.
     */
    var makeImageBlur = false
    var prefManager: PrefManager? = null
    /**
     * The icon-and-text chips for the about card, filled once in onCreateData. Its size also feeds
     * the page mapping in createDots.
     */
    val userInfo = ArrayList<ViewProfileFragment.UserPersonalSettings>()
    /**
     * True when the about card holds settings chips or a country card. dotsLength and createDots
     * use it to decide whether the about card counts as a page.
     */
    var secondCard = false

    companion object {
        /**
         * Lives in the companion, so it outlasts this instance. The back button sets it to true
         * and nothing in this class sets it back to false.
         */
        var fromFullScreen = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentViewProfileFullScreenBinding.inflate(inflater, container, false)
        _binding = binding
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = ViewNearByProfileController(activity!!)
        prefManager = PrefManager.getInstance(context!!)

        // A handler that does nothing, attached to the root view. If setSafeClickListener installs
        // an ordinary click listener, the root becomes clickable and taps on empty areas stop
        // there instead of reaching views behind this full-screen layout.
        binding!!.viewProfileParentView.setSafeClickListener {

        }
        // "where" decides what the map row does. "wish" hides it. "match" hides it unless a "lat"
        // argument is present. "kismet" and "history" open the map. Any other value leaves the row
        // visible with no click handler.
        if (arguments != null) {
            if (arguments!!.containsKey("where") && arguments!!.getString("where") == "wish") {
                binding!!.aboutLayout!!.llKismetMap!!.visibility = View.GONE
            } else if (arguments?.getString("where") == "match") {
                // A missing "lat" defaults to "0", so a match without coordinates is treated the
                // same as one whose latitude string is "0".
                if (arguments?.getString("lat", "0") == "0") {
                    binding!!.aboutLayout!!.llKismetMap!!.visibility = View.GONE
                } else {
                    binding!!.aboutLayout!!.llKismetMap!!.setSafeClickListener {
                        showMapAndTimes()
                    }
                }
            } else if (arguments!!.containsKey("where") && (arguments!!.getString("where") == "kismet" || arguments!!.getString("where") == "history")) {
                binding!!.aboutLayout!!.llKismetMap!!.setSafeClickListener {
                    showMapAndTimes()
                }
            }

            // With "type" present, the profile is fetched by the "id" argument and all drawing
            // waits for the response. The check after this branch skips onCreateData for this
            // path.
            if (arguments!!.containsKey("type")) {
                val hazy: Boolean
                val isHazyKismet: Boolean
                // The presence of the "hazy" key, not its value, marks the caller's choice as
                // authoritative. Without the key, fetchProfile falls back to the server's
                // hazypicture flag.
                if (arguments!!.containsKey("hazy")) {
                    hazy = arguments!!.getBoolean("hazy")
                    isHazyKismet = true
                } else {
                    hazy = false
                    isHazyKismet = false
                }

                fetchProfile(arguments!!.getString("id").toString(), hazy, isHazyKismet)
            } else {
                // Without "type", the profile must arrive as a parcelable "user". A missing one
                // makes user null, and the !! on the next line throws.
                user = arguments!!.getParcelable("user")
                if (user!!.userID != prefManager!!.getPreference("USER_ID")) {
                    // Hazy handling only applies to other people's profiles, checked by comparing
                    // against the stored USER_ID. When hazypicture parses as "true", the photo
                    // list is replaced by a single image, so the pager and dot count see exactly
                    // one photo.
                    if (user!!.hazypicture != null && java.lang.Boolean.parseBoolean(user!!.hazypicture)) {
                        val userImage = UserImage()
                        if (user!!.hazy_image != null && user!!.hazy_image.url != null) {
                            userImage.url = user!!.hazy_image.url
                        } else {
                            makeImageBlur = true
                            // With no hazy_image, the first real photo is shown and makeImageBlur
                            // asks the adapter to blur it. This reads images[0], so it assumes at
                            // least one photo.
                            userImage.url = user!!.images[0].url
                        }
                        user!!.images = ArrayList()
                        user!!.images.add(userImage)
                    }
                }

                // This first pass runs before onCreateData has filled userInfo and secondCard, so
                // the dots may count no about card. The call after onCreateData below redraws them
                // with the final values.
                createDots(myCurrentPos)
            }
        }
        // Page changes come from createDots calling setCurrentItem, driven by the arrow buttons.
        binding!!.mViewPager.setPagingEnabled(false)
        // Covers the parcelable path only. The fetched path performs the same onCreateData and
        // createDots sequence inside its response callback.
        if (!arguments!!.containsKey("type")) {
            onCreateData()
            createDots(myCurrentPos)
        }
    }

    private fun onCreateData() {

        // The real screen size in pixels is passed to SlidingImage_Adapter, which receives the
        // pager itself as well as the images.
        val mDisplayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(mDisplayMetrics)
        val screenWidth = mDisplayMetrics.widthPixels
        val screenHeight = mDisplayMetrics.heightPixels
        binding!!.mViewPager.adapter =
                SlidingImage_Adapter(
                    makeImageBlur,
                        activity as AppCompatActivity,
                        user!!.images, user!!.userID, binding!!.mViewPager,
                        screenWidth,
                        screenHeight
                )

        val aboutUserLayoutHeight = screenWidth * 50 / 100

        // Shows "name, age", or the name alone when age is null or blank.
        if (user!!.age.isNullOrBlank()) {
            binding!!.fab1.text = user!!.display_name
        } else {
            binding!!.fab1.text = user!!.display_name + ", " + user!!.age
        }

        // The line is hidden only when all four fields are blank. Example: education "BSc",
        // institute "Tech", job_title "Engineer", no company gives educationData "BSc @Tech" and
        // jobData "Engineer". The text then reads "BSc @Tech" on one line and "Engineer" on the
        // next.
        if (user!!.education.isNullOrBlank() && user!!.institute.isNullOrBlank() && user!!.job_title.isNullOrBlank() && user!!.company_name.isNullOrBlank()) {
            binding!!.eduAndJob.visibility = View.GONE
        } else {
            binding!!.eduAndJob.visibility = View.VISIBLE
            val educationData =
                    (user!!.education ?: "") + if (user!!.institute.isNullOrBlank()) "" else " @" + user!!.institute
            val jobData =
                    user!!.job_title + if (user!!.company_name.isNullOrBlank()) "" else " @" + user!!.company_name
            if (educationData.trim().isNotBlank()) {
                binding!!.eduAndJob.text = educationData + ""
                if (jobData.trim().isNotBlank())
                    binding!!.eduAndJob.text =
                            educationData + "\n" + jobData

            } else if (jobData.trim().isNotBlank()) {
                binding!!.eduAndJob.text = jobData
            }
        }


        if (!user!!.distance_away.isNullOrBlank()) {
            binding!!.imgLoc.visibility = View.GONE
            binding!!.distanceAway.visibility = View.GONE
            binding!!.distanceAway.text = user!!.distance_away

        } else {
            binding!!.imgLoc.visibility = View.GONE
            binding!!.distanceAway.visibility = View.GONE
        }

        // Only the visibility depends on about_me. The text is assigned either way.
        if (user!!.about_me.isNullOrBlank()) {
            binding!!.aboutLayout!!.aboutUser!!.visibility = View.GONE
        }
        binding!!.aboutLayout!!.aboutUser!!.text = user!!.about_me
        binding!!.aboutLayout!!.tvAboutUsername!!.text = "About ${user!!.display_name}"


        // fill UserPersonalSettings

        if (!user!!.educationLevel.isNullOrEmpty())
            // Chips are added in this fixed order: education level, drinking, smoking, pets,
            // looking for, relationship, kids, kids status, politics, exercise, height, lives in,
            // religion, zodiac, orientation, ethnicity. That order decides which of the two flex
            // rows each chip lands in.
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.educationLevel,
                            resources.getDrawable(R.drawable.ic_edu_latest)!!
                    )
            )
        if (!user!!.drinking.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.drinking,
                            resources.getDrawable(R.drawable.ic_drinking_latest)!!
                    )
            )
        if (!user!!.smoking.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.smoking,
                            resources.getDrawable(R.drawable.ic_smoking_latest)!!
                    )
            )
        if (!user!!.pets.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.pets,
                            resources.getDrawable(R.drawable.ic_pets)!!
                    )
            )
        if (!user!!.lookingFor.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.lookingFor,
                            resources.getDrawable(R.drawable.ic_looking_for)!!
                    )
            )
        if (!user!!.relationship_status.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.relationship_status,
                            resources.getDrawable(R.drawable.ic_relationship_status_latest)!!
                    )
            )
        if (!user!!.kids.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.kids,
                            resources.getDrawable(R.drawable.ic_kids_latest)!!
                    )
            )
        if (!user!!.kids_status.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.kids_status,
                            resources.getDrawable(R.drawable.ic_kids_status_latest)!!
                    )
            )
        if (!user!!.politics.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.politics,
                            resources.getDrawable(R.drawable.ic_political_view)!!
                    )
            )
        if (!user!!.exercise.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.exercise,
                            resources.getDrawable(R.drawable.ic_exercise_latest)!!
                    )
            )
        if (user != null && user!!.height != null && !user!!.height.isBlank()) {
            // The height string is read as feet and inches, with the inches in the two decimal
            // digits. Locale.US keeps "." as the separator so the replacements below find it.
            // Example: "5.06" becomes "5.06", then "5'6", then "5'6''". "5.11" becomes "5'11''".
            // "6" becomes "6.00", then "6'0", then "6'0''".
            val ht = "%.2f".format(Locale.US, user!!.height.toDouble())
            val ht1 = ht.replace(".0", "'")
            val feetInch = ht1.replace(".", "'") + "''"
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            feetInch,
                            resources.getDrawable(R.drawable.ic_height_latest)!!
                    )
            )
        }
        if (!user!!.lives_in.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.lives_in,
                            resources.getDrawable(R.drawable.ic_lives_in)!!
                    )
            )
        if (!user!!.religion.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.religion,
                            resources.getDrawable(R.drawable.ic_religion_latest)!!
                    )
            )
        if (!user!!.zodiacSign.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.zodiacSign,
                            resources.getDrawable(R.drawable.ic_star_sign_latest)!!
                    )
            )
        // Works on the value's string form. An empty string or "[]" adds no chip. A bracketed form
        // such as "[A, B]" is shown as "A, B".
        if (user != null && user!!.sexualOrientation != null && user!!.sexualOrientation.toString() != "" && user!!.sexualOrientation.toString() != "[]") {
            val sOrien = user!!.sexualOrientation.toString().replace("[", "").replace("]", "")
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            sOrien,
                            resources.getDrawable(R.drawable.ic_sexual_orientation_latest)!!
                    )
            )
        }
        if (!user!!.ethnicity.isNullOrEmpty())
            userInfo!!.add(
                    ViewProfileFragment.UserPersonalSettings(
                            user!!.ethnicity,
                            resources.getDrawable(R.drawable.ic_ethnicity_latest)!!
                    )
            )


        // Must run before the country card is built. It sets secondCard from userInfo alone, so
        // running it afterwards would reset secondCard to false for a user with countries but no
        // chips.
        setItemInFlexBoxLayoutInCard(
                userInfo,
                binding!!.aboutLayout!!.flexboard1,
                binding!!.aboutLayout!!.flexboard2
        )

        // add country card
        if (!user!!.country_grew_up_in.isNullOrEmpty() && user!!.country_grew_up_in.size > 0) {
            // The country card is inflated without a parent and then added to flexboard1 after the
            // chips placed there.
            val childLayout = LayoutInflater.from(context)
                    .inflate(
                            R.layout.view_profile_fullscreen_country_card_flex,
                            null
                    ) as RelativeLayout
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val countries = getCountryList()

            val flexItem = childLayout.findViewById<LinearLayout>(R.id.flex_item)
            params.setMargins(0, 0, 50, 25)

            for (i in user!!.country_grew_up_in) {
                for (j in countries) {
                    // A library country matches when its phone code equals the stored code without
                    // "+", and its English name contains the stored name, ignoring case. Each
                    // match adds a flag, so one entry can add more than one flag if several
                    // library countries fit.
                    if (i.country_code.replace("+", "") == j.phoneCode && j.englishName.contains(
                                    i.country_name,
                                    true
                            )
                    ) {
                        val image = ImageView(context)
                        val params = LinearLayout.LayoutParams(56, 36)
                        params.setMargins(10, 6, 0, 6)
                        image.layoutParams = params
                        image.setImageResource(j.flagID)
                        flexItem.addView(image)
                    }
                }
            }
            // A country card alone is enough to make the about card count as a page, even when
            // userInfo is empty.
            secondCard = true
            binding!!.aboutLayout!!.llFlex.visibility = View.VISIBLE
            binding!!.aboutLayout!!.flexboard1.addView(childLayout, params)
        }


        // Returning false means the touch is only observed. Children of the about layout still
        // receive it.
        binding!!.aboutLayoutParent.setOnTouchListener(View.OnTouchListener { v, event ->
            xValue = event.x
            yValue = event.y
            return@OnTouchListener false
        })

        // Steps back and wraps from 0 to the last dot position. It uses the same
        // range as imgRight below.
        binding!!.aboutLayout!!.imgLeft2.setSafeClickListener {
            myCurrentPos = if (myCurrentPos == 0) dotsLength() - 1 else --myCurrentPos
            createDots(myCurrentPos)
        }
        binding!!.imgLeft.setSafeClickListener {
            myCurrentPos = if (myCurrentPos == 0) dotsLength() - 1 else --myCurrentPos
            createDots(myCurrentPos)
        }
        // Steps forward through every dot position, then wraps to 0. With 3 images, an about
        // card and opinions that is 0 to 4.
        binding!!.imgRight.setSafeClickListener {

            myCurrentPos =
                    if (myCurrentPos < dotsLength() - 1) ++myCurrentPos else 0
            createDots(myCurrentPos)
        }

        // For Instagram pictures
        if (user!!.instaImages != null && user!!.instaImages.size > 0) {
            // The Instagram grid counts toward the about card through instaImages.size in
            // dotsLength and createDots.
            binding!!.aboutLayout.rlInsta!!.visibility = View.VISIBLE
            // Local to this onCreateData run. Each fresh run starts with it false again.
            var instaExpired = false

            binding!!.aboutLayout.instaTitle.text =
                user!!.display_name + "'s instagram\n(Click here to view)"

            // Reports expiry to the server and clears the list at most once per view, however
            // often the adapter reports an expired link.
            val expiredListener = object : InstaImagesExpired {
                override fun linkExpired(value: Boolean, userId: String) {
                    if (value && !instaExpired) {
                        updateInstaImagesExpired(context!!, user!!.userID)
                        user!!.instaImages.clear()
                        instaExpired = true
                    }
                }

            }

            binding!!.aboutLayout.instaTitle.setSafeClickListener {

                // The picture viewer starts at position 0 and gets every Instagram URL wrapped in
                // a UserImage.
                val ft = activity!!.supportFragmentManager.beginTransaction()
                val dialogFrag =
                        ShowFullImagesDialog().apply {
                            val bundle = Bundle()
                            val images = ArrayList<UserImage>()
                            for (url in user!!.instaImages) {
                                val userImage = UserImage()
                                userImage.url = url
                                images.add(userImage)
                            }
                            bundle.putInt("pos", 0)
                            bundle.putParcelableArrayList("images", images)
                            arguments = bundle
                        }
                // The viewer is added to the activity's id_frame_auth container as an ordinary
                // fragment, not shown as a dialog, so the host layout must contain that id.
                ft.add(R.id.id_frame_auth, dialogFrag).commit()
            }
            binding!!.aboutLayout.instaRecyclerViewAboutCard.layoutManager =
                    GridLayoutManager(activity, 3)
            // INVISIBLE keeps the grid's space in the layout while hiding it. Tapping instaTitle
            // is the visible way to the pictures.
            binding!!.aboutLayout.instaRecyclerViewAboutCard.visibility = View.INVISIBLE
            binding!!.aboutLayout.instaRecyclerViewAboutCard.adapter = InstaImagesAdapter(
                user!!.instaImages, (activity as AppCompatActivity),
                "view", user!!.userID, expiredListener
            )
        } else {
            binding!!.aboutLayout.rlInsta!!.visibility = View.GONE
        }


        binding!!.imgBack.setSafeClickListener {
            // The flag is set before the fragment removes itself, so it is already true once this
            // fragment is gone.
            fromFullScreen = true
            activity!!.supportFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    private fun fetchProfile(userId: String, hazy: Boolean, isHazyKismet: Boolean) {
        // Sends the stored x-auth token as a Bearer header. The "key" header is added only when a
        // non-blank _ID is stored.
        val token = prefManager!!.getPreference("x-auth", "")
        val request = AndroidNetworking.get("https://prod.dating.example/v1//users/" + userId)
        val _id = prefManager!!.getPreference("_ID", "")
        if (_id.isNotBlank())
            request.addHeaders("key", _id)
        request.addHeaders("Authorization", "Bearer $token")
            .build().getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    // The response can arrive after the view is destroyed or the fragment is
                    // detached. Touching the binding then would crash, so the result is dropped.
                    if (_binding == null || activity == null) return
                    val type = object : TypeToken<UserModel?>() {}.type

                    user = Gson().fromJson<UserModel>(response.toString(), type)

                    val hazyPaid = if (user!!.hazypicture != null
                    ) java.lang.Boolean.parseBoolean(user!!.hazypicture
                    ) else false
                    // Example: the caller passed hazy=false while the server says "true".
                    // isHazyKismet is true, so the caller wins and the real photos stay. Without a
                    // "hazy" argument, the server's "true" would make the profile hazy.
                    val hazy = if (isHazyKismet) hazy else hazyPaid
                    if (user!!.userID != prefManager!!.getPreference("USER_ID")) {
                        if (hazy) {
                            val userImage = UserImage()
                            if (user!!.hazy_image != null && user!!.hazy_image.url != null) {
                                userImage.url = user!!.hazy_image.url
                            } else {
                                makeImageBlur = true
                                userImage.url = user!!.images[0].url
                            }
                            user!!.images = ArrayList()
                            user!!.images.add(userImage)
                        }
                    }

                    // The first call runs before onCreateData has set the pager adapter and
                    // secondCard. The second call redraws the dots and picks the page with the
                    // final values.
                    createDots(myCurrentPos)
                    onCreateData()
                    createDots(myCurrentPos)

                }

                // Failures are ignored. The layout stays empty and no dots are drawn.
                override fun onError(anError: ANError) {}
            })
    }


    private fun createDots(current_postion: Int) {
        // Clears the old dots first, because every arrow press calls this again and would
        // otherwise add another full set.
        binding!!.layoutDots.removeAllViews()
        val size = dotsLength()
        // The dot at current_postion uses the selected drawable. Every other dot uses the plain
        // one.
        dotsImages = arrayOfNulls(size)

        for (i in 0 until size) {
            dotsImages!![i] = ImageView(context)
            if (i == current_postion) {
                dotsImages!![i]!!.setImageDrawable(
                        ContextCompat.getDrawable(
                                activity!!,
                                R.drawable.white_selected_final
                        )
                )
            } else {
                dotsImages!![i]!!.setImageDrawable(
                        ContextCompat.getDrawable(activity!!, R.drawable.white_dot_final)
                )
            }
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            layoutParams.setMargins(4, 0, 4, 0)
            binding!!.layoutDots.addView(dotsImages!![i], layoutParams)
        }

        // Show the about card, the opinions card or an image page for the current position
        binding!!.layoutOpinionsCard.visibility = View.GONE
        // Position 1 is the about card whenever one exists. Opinions take the next slot after one
        // more photo. Example with 3 photos, an about card and opinions: 0 is photo 0, 1 is about,
        // 2 is photo 1, 3 is opinions, and 4 is photo 2. With one photo, every position above 0
        // that is not the about card shows opinions.
        when {
            (current_postion == 1 && !(user!!.about_me.isNullOrBlank() && user!!.instaImages.size <= 0 && userInfo.size <= 0 && !secondCard)) -> {
                binding!!.layoutOpinionsCard.visibility = View.GONE
                binding!!.aboutLayout.root.visibility = View.VISIBLE
                binding!!.aboutLayout!!.imgLeft2.visibility = View.VISIBLE
                binding!!.imgLeft.visibility = View.GONE
                binding!!.eduAndJob.visibility = View.GONE
                binding!!.fab1.visibility = View.GONE
                binding!!.imgLoc.visibility = View.GONE
                binding!!.distanceAway.visibility = View.GONE

            }
            (current_postion > 0 && user!!.opinions.size > 0 && ((user!!.images.size >= 2 && current_postion == 3 && (!user!!.about_me.isNullOrBlank() || user!!.instaImages.size > 0 || userInfo.size > 0 || secondCard))
                    || (user!!.images.size >= 2 && current_postion == 2 && user!!.about_me.isNullOrBlank() && user!!.instaImages.size <= 0 && userInfo.size <= 0 && !secondCard)
                    || user!!.images.size < 2)) -> {
                binding!!.aboutLayout.root.visibility = View.GONE
                binding!!.aboutLayout!!.imgLeft2.visibility = View.VISIBLE
                binding!!.imgLeft.visibility = View.GONE
                binding!!.eduAndJob.visibility = View.GONE
                binding!!.fab1.visibility = View.GONE
                binding!!.layoutOpinionsCard.visibility = View.VISIBLE
                binding!!.imgLoc.visibility = View.GONE
                binding!!.distanceAway.visibility = View.GONE
                setOpinions(user!!, prefManager!!)
            }

            else -> {
                // Converts a dot position into a pager index by subtracting the card slots already
                // passed. Example with 3 photos, about and opinions: position 2 becomes page 1 and
                // position 4 becomes page 2. With neither card, the position is used unchanged.
                if ((!(user!!.about_me.isNullOrBlank() && user!!.instaImages.size <= 0 && userInfo.size <= 0 && !secondCard) || user!!.opinions.size > 0) && current_postion > 1
                ) {
                    if (user!!.opinions.size > 0 && current_postion > 3 && !(user!!.about_me.isNullOrBlank() && user!!.instaImages.size <= 0 && userInfo.size <= 0 && !secondCard)) {
                        // Beyond position 3 both cards sit before this photo, so two slots are
                        // skipped.
                        binding!!.mViewPager.setCurrentItem(current_postion - 2, true)
                    } else {
                        binding!!.mViewPager.setCurrentItem(current_postion - 1, true)
                    }
                } else {
                    binding!!.mViewPager.setCurrentItem(current_postion, true)
                }
                binding!!.mViewPager.visibility = View.VISIBLE
                binding!!.layoutOpinionsCard.visibility = View.GONE
                binding!!.fab1.visibility = View.VISIBLE
                binding!!.eduAndJob.visibility = View.VISIBLE
                binding!!.imgLoc.visibility = View.GONE
                binding!!.distanceAway.visibility = View.GONE
                binding!!.aboutLayout.root.visibility = View.GONE
                binding!!.imgLeft.visibility = View.VISIBLE
                binding!!.aboutLayout!!.imgLeft2.visibility = View.GONE
            }
        }
    }

    fun setOpinions(user: UserModel, prefManager: PrefManager) {
        // createDots hides imgLeft just before calling this method. Because this method runs last,
        // the arrow ends up visible on the opinions card.
        binding!!.imgLeft.visibility = View.VISIBLE
        binding!!.layoutCantSeeOpinions.root.visibility = View.GONE
        // Other users' opinions stay locked until the "others_opinions_viewable" preference is
        // true. The count shown is the stored "my_opinions_filled" value out of 10.
        if (!prefManager.getPreference("others_opinions_viewable", false)) {
            binding!!.layoutCantSeeOpinions.root.visibility = View.VISIBLE
            binding!!.layoutCantSeeOpinions.tvLockedOpinionsTitle.text =
                    "To see ${user.display_name}'s opinion,\nfill atleast 5 of yours."
            val mUsedFilledOpinions = prefManager.getPreference("my_opinions_filled", "0")
            binding!!.layoutCantSeeOpinions.tvFilledOpinions.text = "$mUsedFilledOpinions/10"
            binding!!.layoutCantSeeOpinions.tvFillOpinionsNow.setSafeClickListener {
                // When the opinions dialog closes, this method runs again and re-reads the
                // preference, so the card unlocks without reopening the profile.
                val frag =
                        FragmentOpinions(object : FragmentDismissListener {
                            override fun onRemoved() {
                                setOpinions(user, prefManager)
                            }
                        })
                val bundle = Bundle()
                bundle.putBoolean("show_all_done", false)
                frag.arguments = bundle
                frag.show(activity!!.supportFragmentManager, "")
            }
            return
        }
        binding!!.layoutOpinionsCardInclude.tvUserOpinions.visibility = View.VISIBLE
        binding!!.layoutOpinionsCardInclude.seeAllOpinions.visibility = View.VISIBLE
        binding!!.layoutOpinionsCardInclude.tvUserOpinions.text =
                "${user.display_name}'s Opinions"
        val userOpinions = user.opinions
        val selectedOpinionsAdapter =
                SelectedOpinionsAdapter(userOpinions, activity as Activity, 8, true, false)
        // Uses one grid column per opinion, capped at 4. Example: 2 opinions give 2 columns and 7
        // give 4. createDots calls this only when opinions is non-empty, so the count is at least
        // 1 there.
        val batchSize = if (userOpinions.size < 4) user.opinions.size else 4


        binding!!.layoutOpinionsCardInclude.recyclerviewOpinions
                .layoutManager = GridLayoutManager(context, batchSize)
        binding!!.layoutOpinionsCardInclude.recyclerviewOpinions.adapter =
                selectedOpinionsAdapter


        binding!!.layoutOpinionsCardInclude.seeAllOpinions.setSafeClickListener {
            // The full history dialog is found by user_id and titled with user_name.
            val opinionsHistoryFragment = OpinionsHistoryFragment()
            val bundle = Bundle()
            bundle.putString("user_id", user.userID)
            bundle.putString("user_name", user.display_name)
            opinionsHistoryFragment.arguments = bundle
            opinionsHistoryFragment.show(activity!!.supportFragmentManager, "")
        }
    }

    // One dot per image, plus one for the about card and one for the opinions card when shown
    private fun dotsLength(): Int {
        // opinions is null-checked here, but instaImages and images are read directly. Example: 3
        // photos, a non-blank about_me and 2 opinions give 3 + 1 + 1 = 5 dots.
        val plus = if (user!!.opinions != null && user!!.opinions.size > 0) 1 else 0
        val length = if (!user!!.about_me.isNullOrBlank() || user!!.instaImages.size > 0 || secondCard) 1 else 0
        return user!!.images.size + length + plus
    }

    fun setItemInFlexBoxLayoutInCard(
        list: ArrayList<ViewProfileFragment.UserPersonalSettings>,
        flex1: FlexboxLayout,
        flex2: FlexboxLayout
    ) {
        // Sets secondCard and the row's visibility before adding anything, so an empty list hides
        // the row. onCreateData may re-show the row for a country card.
        if (list.size == 0) {
            secondCard = false
            binding!!.aboutLayout.llFlex.visibility = View.GONE
        } else {
            secondCard = true
            binding!!.aboutLayout.llFlex.visibility = View.VISIBLE
        }
        for (i in 0..list.size - 1) {
            val contact = list[i]
            val childLayout = LayoutInflater.from(activity!!)
                .inflate(
                    R.layout.view_profile_fullscreen_card_flex,
                    null
                ) as RelativeLayout
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 50, 20)

            val textView = childLayout.findViewById<TextView>(R.id.flex_item)
            val imageView = childLayout.findViewById<ImageView>(R.id.wish_symbol_image)
            imageView.setImageDrawable(contact.itemSymbol)
            textView.text = contact.itemName

            // Chips alternate between the two rows by index. With 5 chips, flex1 gets 0, 2 and 4,
            // and flex2 gets 1 and 3.
            if (i % 2 == 0) {
                flex1.addView(childLayout, params)
            } else {
                flex2.addView(childLayout, params)
            }
        }
    }

    // Get Country List
    fun getCountryList(): List<CCPCountry> {
        // The English list is needed because the country card matches stored names against
        // englishName.
        val ccpCountries = CCPCountry.getLibraryMasterCountryList(
                context,
                CountryCodePicker.Language.ENGLISH
        )
        return ccpCountries
    }

    fun showMapAndTimes() {
        var firstSeen = ""
        var lastSeen = ""
        // Match profiles take their coordinates and times from the arguments as strings, not from
        // the user model.
        if (arguments?.getString("where") == "match") {
            if (arguments?.getString("lat", "0") != "0") {
                val latMatch = arguments?.getString("lat", "0")
                val longMatch = arguments?.getString("lng", "0")
                // Missing first_seen or last_seen arguments are passed on as "0".
                firstSeen = arguments!!.getString("first_seen", "0")!!
                lastSeen = arguments!!.getString("last_seen", "0")!!
                val map = FragmentMap()
                val bundle = Bundle()
                bundle.putDouble("lat", latMatch!!.toDouble())
                bundle.putDouble("long", longMatch!!.toDouble())
                bundle.putString("first_seen", firstSeen)
                bundle.putString("last_seen", lastSeen)
                map.arguments = bundle
                (context!! as AppCompatActivity).supportFragmentManager?.let { map.show(it, "") }
            } else {
                // Reached only when the latitude argument is "0" or missing. The times are then
                // still the empty strings set above.
                val noMap = FragmentNoMap()
                val bundle = Bundle()
                bundle.putString("first_seen", firstSeen)
                bundle.putString("last_seen", lastSeen)
                noMap.arguments = bundle
                (context!! as AppCompatActivity).supportFragmentManager?.let {
                    noMap.show(it, "")
                }
            }
        } else {
            // Times read like "9:05 pm", followed by " @ " and the day, the short month name and a
            // two-digit year joined by an apostrophe. The am/pm marker is lowercased only when the
            // default locale prints "AM" or "PM".
            if (user!!.createdAt != null) {
                val dateFormat = SimpleDateFormat("dd MMM,yy")
                val timeFormat = SimpleDateFormat("h:mm a")
                dateFormat.timeZone = TimeZone.getDefault()
                firstSeen =
                        timeFormat.format(user!!.createdAt)
                                .replace("AM", "am").replace("PM", "pm") + " @ " + dateFormat.format(
                                user!!.createdAt
                        ).replace(",", "'")
                lastSeen =
                        timeFormat.format(user!!.updatedAt)
                                .replace("AM", "am").replace("PM", "pm") + " @ " + dateFormat.format(
                                user!!.updatedAt
                        ).replace(",", "'")
            }
            // The coordinates array is read as longitude then latitude, the GeoJSON order, so
            // index 1 becomes "lat". Any missing or empty array falls back to the dialog without a
            // map.
            if (user!!.location != null && user!!.location.coordinates != null && user!!.location.coordinates.size != 0) {
                val map = FragmentMap()
                val bundle = Bundle()
                bundle.putDouble("lat", user!!.location.coordinates[1].toDouble())
                bundle.putDouble("long", user!!.location.coordinates[0].toDouble())
                bundle.putString("first_seen", firstSeen)
                bundle.putString("last_seen", lastSeen)
                map.arguments = bundle
                (context!! as AppCompatActivity).supportFragmentManager?.let { map.show(it, "") }
            } else {
                val noMap = FragmentNoMap()
                val bundle = Bundle()
                bundle.putString("first_seen", firstSeen)
                bundle.putString("last_seen", lastSeen)
                noMap.arguments = bundle
                (context!! as AppCompatActivity).supportFragmentManager?.let {
                    noMap.show(
                            it,
                            ""
                    )
                }
            }
        }
    }

    fun updateInstaImagesExpired(context: Context, userId: String) {
        // Uses the Context passed in, not the fragment's own, to read the same x-auth token used
        // for the profile fetch.
        val token = "Bearer " + PrefManager.getInstance(context).getPreference("x-auth", "")
        val body = JSONObject()
        body.put("userID", userId)
        val server =
                Server(
                        "https://prod.dating.example/v1/insta/imageExpired",
                        object : OnResponseEventListner {
                            override fun onResponse(response: JSONObject) {}

                            override fun onResponse(jsonArray: JSONArray) {}

                            override fun onError(error: String) {}
                        },
                        context
                )
        // Sends the user ID to the Instagram expiry endpoint. All three response callbacks do
        // nothing, so the list was already cleared locally whatever the result.
        server.callAPI(token, body)
    }
}
