/*
 * Shows another user's profile full-screen as a photo carousel with position dots, where one extra
 * slot after the last photo shows an "about" page instead of a picture. Below the carousel are the
 * insta image grid and icon chips for the user's personal details. The user comes either as a
 * parcelable "user" argument or, when a "type" argument is present, from a network fetch by "id".
 * Both paths fill `user`, then call createDots, preloader and onCreateData in that order. Touch
 * listeners store the tap's x in shared fields before the click listeners read it to choose the
 * direction.
 */
package com.brarovia.genie_again.fragments

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentPreviewProfileBinding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.InstaImagesAdapter
import com.brarovia.genie_again.controllers.ViewNearByProfileController
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.fragments.others.ShowImageFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken


import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts the profile screen and keeps the carousel position and last tap coordinates shared between
 * its listeners.
 */
class PreviewProfileFragment : Fragment() {
    /**
     * Every screen method reads this with !!, so it must be set before createDots or onCreateData
     * runs.
     */
    var user: UserModel? = null
    private var _binding: FragmentPreviewProfileBinding? = null
    var controller: ViewNearByProfileController? = null
    /**
     * Rebuilt from scratch on every createDots call, one ImageView per carousel slot.
     */
    private var dotsImages: Array<ImageView?>? = null
    /**
     * Carousel slot in the range 0..images.size, where images.size is the about page; with 3
     * images, slots 0–2 are photos and 3 is the about page.
     */
    var myCurrentPos = 0
    var prefManager: PrefManager? = null
    /**
     * Written by the touch listeners on imgHero and aboutLayoutParent, then read by their click
     * listeners to tell a left-half tap from a right-half tap.
     */
    var xValue = 0f
    var yValue = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentPreviewProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).getSupportActionBar()?.hide();
        if(requireActivity() is ChatActivity)
            (requireActivity() as ChatActivity).fullScreen();
        else (requireActivity() as MainActivity).fullScreen();




        controller = ViewNearByProfileController(requireActivity())
        prefManager = PrefManager.getInstance(requireContext())
        if (requireArguments() != null) {

            // A "type" key selects the fetch path, and the optional "hazy" flag forces the blurred
            // image whatever the server returns.
            if(requireArguments().containsKey("type")){
                fetchProfile("${requireArguments().getString("id")}",requireArguments().containsKey("hazy") && requireArguments().getBoolean("hazy"));
            }
            else {
                // Without "type", the caller must pass a parcelable "user", or the !! below
                // throws.
                user = requireArguments().getParcelable<UserModel?>("user")
                requireArguments().getBoolean("fetchLocation", false)
                // When hazypicture reads as true, the photo list is replaced by the single hazy
                // image, so the carousel has one photo slot plus the about slot.
                if (user!!.hazypicture != null && user!!.hazypicture!!.toBoolean()) {
                    user!!.images = ArrayList()
                    val image = UserImage()
                    image.url = user!!.hazy_image!!.url
                    user!!.images.add(image)
                }
                // Slot count is images.size + 1 to make room for the about page after the photos.
                createDots(myCurrentPos, user!!.images.size + 1)
                preloader(user!!.images)
            }
        }

        // Toggles the action row between shown and gone on each tap.
        binding.showActions.setSafeClickListener {
            if (binding.llActions.visibility == View.GONE) {
                binding.llActions.visibility = View.VISIBLE
            } else binding.llActions.visibility = View.GONE
        }

        // On the fetch path, onCreateData runs from the network response instead, because `user`
        // is still null at this point.
        if (!requireArguments().containsKey("type")){
            onCreateData()
        }
   }


    /**
     * Binds every profile view and listener from `user`, and it may run only after `user` is set.
     */
    private fun onCreateData() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val widthPixels = displayMetrics.widthPixels
        // Half the screen width in pixels, the boundary between a backward and a forward tap; on a
        // 1080 px screen it is 540.
        val width = widthPixels * 50 / 100

        // Title is "name, age", or the name alone when age is null or blank.
        if (user!!.age.isNullOrBlank()) binding.fab1.text = user!!.display_name else binding.fab1.text = user!!.display_name + ", " + user!!.age
        if(user!=null) {
            if (user!!.instaImages != null) {
                if (user!!.instaImages.size != 0) {
                    binding.contentScrolling.instaUserNameTextView.text = user!!.display_name + "' Instagram (Click here to view)"
                    // Opens ShowFullImagesDialog at position 0, wrapping each insta URL string in
                    // a UserImage so the dialog gets a parcelable list.
                    binding.contentScrolling.instaUserNameTextView.setSafeClickListener{
                        val showFullImagesDialog = ShowFullImagesDialog()
                        val bundle = Bundle()
                        val images = ArrayList<UserImage>()
                        for (i in user!!.instaImages) {
                            val userImage = UserImage()
                            userImage.url = i
                            images.add(userImage)
                        }
                        bundle.putInt("pos", 0)
                        bundle.putParcelableArrayList("images", images)
                        showFullImagesDialog.setArguments(bundle)
                        requireActivity().supportFragmentManager.beginTransaction()
                            .add(R.id.id_frame_auth, showFullImagesDialog).commit()
                    }
                    binding.contentScrolling.instaUserNameTextView.visibility = View.VISIBLE
                    binding.contentScrolling.instaRecyclerView.visibility = View.VISIBLE
                } else {
                    binding.contentScrolling.instaUserNameTextView.visibility = View.GONE
                    binding.contentScrolling.instaRecyclerView.visibility = View.GONE
                }

                // A horizontal GridLayoutManager with span 2 lays the insta images out in two rows
                // that scroll sideways.
                binding.contentScrolling.instaRecyclerView.setLayoutManager(GridLayoutManager(requireActivity(), 2, GridLayoutManager.HORIZONTAL, false))
                binding.contentScrolling.instaRecyclerView.setAdapter(
                    InstaImagesAdapter(
                        user!!.instaImages,
                        requireActivity() as AppCompatActivity,
                        "view",
                        null,
                        null))
            }
        }
        binding.contentScrolling.lastSeen.visibility = View.GONE
        binding.contentScrolling.firstSeen.visibility = View.GONE


        binding.contentScrolling.aboutHeading.text = "About " + user!!.display_name
        binding.aboutLayout.aboutUser.text = "About " + user!!.display_name + "\n" + user!!.about_me
        binding.contentScrolling.aboutUser.text = user!!.about_me
        // Chips are added in a fixed order, and only for fields that are non-null and non-empty.
        val characteristics = ArrayList<UserPersonalSettings>()
        if (user!!.educationLevel != null && user!!.educationLevel.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.educationLevel,resources.getDrawable(R.drawable.mortarboard)))
        }
        if (user!!.drinking != null && user!!.drinking.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.drinking,resources.getDrawable(R.drawable.cachaca)))
        }
        if (user!!.smoking != null && user!!.smoking.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.smoking,resources.getDrawable(R.drawable.cigarrete)))
        }
        if (user!!.pets != null && user!!.pets.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.pets,resources.getDrawable(R.drawable.pawprint)))
        }
        if (user!!.lookingFor != null && user!!.lookingFor.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.lookingFor,resources.getDrawable(R.drawable.magnifying_glass)))
        }
        if (user!!.kids != null && user!!.kids.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.kids,resources.getDrawable(R.drawable.feeding_bottle)))
        }
        if (user!!.politics != null && user!!.politics.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.politics,resources.getDrawable(R.drawable.elections)))
        }
        if (user!!.exercise != null && user!!.exercise.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.exercise,resources.getDrawable(R.drawable.barbell)))
        }
        if (user!!.religion != null && user!!.religion.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.religion,resources.getDrawable(R.drawable.namaste)))
        }
        if (user!!.zodiacSign != null && user!!.zodiacSign.isNotEmpty()) {
            characteristics.add(UserPersonalSettings(user!!.zodiacSign,resources.getDrawable(R.drawable.pallas)))
        }
        if(user != null)
            // Uses the string form of sexualOrientation and strips square brackets, so a value
            // printing as "[A, B]" shows "A, B"; a value printing as "[]" adds no chip.
            if(user!!.sexualOrientation != null && !(user!!.sexualOrientation.equals("")) &&
                !(user!!.sexualOrientation.toString().equals("[]"))
        ){
            val orientation = user!!.sexualOrientation.toString()
            val orie = orientation.replace("[","").replace("]","")

            characteristics.add(UserPersonalSettings(orie,resources.getDrawable(R.drawable.iconfinder)))
        }

        setItemInFlexBoxLayout(characteristics,binding.contentScrolling.flex)

        // Returns false so the touch still reaches the click listener; it only records where the
        // finger landed.
        binding.imgHero.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                xValue = motionEvent.x
                yValue = motionEvent.y
                return false
            }
        })
        binding.aboutLayoutParent.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                xValue = motionEvent.x
                yValue = motionEvent.y
                return false
            }
        })
        // A left-half tap steps back and wraps from slot 0 to the about slot; a right-half tap
        // steps forward and wraps from the about slot to 0.
        binding.imgHero.setSafeClickListener {
            // The full-image button visibility is chosen from the old slot before it changes, so
            // it ends up hidden exactly when the new slot is the about page; with 3 images, going
            // left from 0 lands on 3 and hides it.
            if (xValue <= width) {
                if (myCurrentPos == 0){
                    binding.fullImageImgview.visibility = View.GONE
                }else{
                    binding.fullImageImgview.visibility = View.VISIBLE
                }
                if (myCurrentPos == 0) {
                    myCurrentPos = user!!.images.size
                } else myCurrentPos--
                createDots(myCurrentPos, user!!.images.size + 1)
            }
            if (xValue >= width) {
                // With 3 images, a forward tap from slot 2 reaches the about slot 3, so the button
                // is hidden first.
                if (myCurrentPos == user!!.images.size -1) {
                    binding.fullImageImgview.visibility = View.GONE
                } else {
                    binding.fullImageImgview.visibility = View.VISIBLE
                }
                if (myCurrentPos < user!!.images.size) {
                    myCurrentPos++
                } else myCurrentPos = 0
                createDots(myCurrentPos, user!!.images.size + 1)
            }
        }
        // Opens the current photo in ShowImageFragment on the back stack; on the about slot there
        // is no photo, so nothing happens.
        binding.fullImageImgview.setSafeClickListener {
            val showImageFragment: ShowImageFragment = ShowImageFragment()
            val bundle = Bundle()
            if (myCurrentPos == user!!.images.size) {
            } else {
                bundle.putString("image", user!!.images[myCurrentPos].url)
                showImageFragment.setArguments(bundle)
                requireActivity().supportFragmentManager.beginTransaction().addToBackStack(null)
                    .replace(R.id.mainLayoutHome, showImageFragment).commit()
            }
        }
        // Repeats the imgHero tap logic, so taps on the about page also move through the carousel.
        binding.aboutLayoutParent.setSafeClickListener{
            if (xValue <= width) {
                if (myCurrentPos == 0){
                    binding.fullImageImgview.visibility = View.GONE
                }else{
                    binding.fullImageImgview.visibility = View.VISIBLE
                }
                if (myCurrentPos == 0) {
                    myCurrentPos = user!!.images.size
                } else myCurrentPos--
                createDots(myCurrentPos, user!!.images.size + 1)
            }
            if (xValue >= width) {
                if (myCurrentPos == user!!.images.size -1) {
                    binding.fullImageImgview.visibility = View.GONE
                } else {
                    binding.fullImageImgview.visibility = View.VISIBLE
                }
                if (myCurrentPos < user!!.images.size) {
                    myCurrentPos++
                } else myCurrentPos = 0
                createDots(myCurrentPos, user!!.images.size + 1)
            }

        }

        // Shows the down icon only while the bar is fully expanded (offset 0), and this replaces
        // whatever icon the fab click set once the bar moves.
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (verticalOffset == 0) {
                    binding.fab.setImageResource(R.drawable.ic_image_down)
                } else {
                    binding.fab.setImageResource(R.drawable.ic_image_up)
                }
            }
        })
        binding.hide.setSafeClickListener {
            binding.tabcontent.visibility = View.GONE
            binding.hide.visibility = View.GONE
        }
        binding.cross.setSafeClickListener {
            // Removes whatever fragment sits in id_frame_auth; the !! throws if that container is
            // empty.
            requireActivity().supportFragmentManager.beginTransaction().remove((requireActivity().supportFragmentManager.findFragmentById(
                                    R.id.id_frame_auth
                                )!!))
                                .commit()
            (requireActivity() as AppCompatActivity).getSupportActionBar()?.show();
        }
        binding.backImageView.setSafeClickListener {
            if(requireActivity() is ChatActivity)
                (requireActivity() as ChatActivity).exitFullScreen();
            else (requireActivity() as MainActivity).exitFullScreen()
            // Coming from "history" rebuilds MainTabFragment with WHERE=REAL_LIFE in place of this
            // screen; otherwise the previous back-stack entry is restored.
            if(requireArguments().getString("where") == "history"){
                val mainTabFragment = MainTabFragment()
                val bundle = Bundle()
                bundle.putString("WHERE", "REAL_LIFE")
                mainTabFragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, mainTabFragment).commit()
            } else {
            requireActivity().supportFragmentManager.popBackStack()
            }
            (requireActivity() as AppCompatActivity).getSupportActionBar()?.show();
        }
        // flag_expanded tracks the state this button last requested, starting at true, and each
        // press flips it and the bar.
        binding.fab.setSafeClickListener {
            if (this.flag_expanded == true) {
                //fab clicked, setExpansion and make flag false
                binding.appBar.setExpanded(false)
                binding.fab.setImageResource(R.drawable.img_down_arrow)
                flag_expanded = false
            } else {
                binding.appBar.setExpanded(true)
                binding.fab.setImageResource(R.drawable.img_up_arrow)
                flag_expanded = true
            }
        }


    }
    /**
     * Loads one user by id with the stored "x-auth" token as a Bearer header, then builds the
     * screen from the result.
     */
    private fun fetchProfile(id : String,  flag : Boolean){
        val header = prefManager!!.getPreference("x-auth", "")
        val request = AndroidNetworking.get("https://prod.app.example/v1//users/" +id)
        val profie_id = prefManager!!.getPreference("_ID","");
        // The "key" header is sent only when a non-blank "_ID" preference is stored.
        if(!profie_id.isNullOrBlank()){
            request.addHeaders("key",profie_id);
        }
        request.addHeaders("Authorization", "Bearer $header")
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    // The reply can arrive after the view is gone, and then binding would throw,
                    // so it is dropped.
                    if (!isAdded || _binding == null) return
                    val gson = Gson()
                    val model: UserModel = gson.fromJson<UserModel>(
                        response.toString(),
                        object : TypeToken<UserModel?>() {}.type
                    )
                    user = model

                    // Either the caller's hazy flag or the server's hazypicture value swaps the
                    // photos for the single hazy image.
                    if (flag || (user!!.hazypicture!=null && user!!.hazypicture.toBoolean())) {
                        user!!.images = ArrayList()
                        val image = UserImage()
                        image.url = user!!.hazy_image!!.url
                        user!!.images.add(image)
                    }
                    // Same order as the argument path: dots and first image, cache warm-up, then
                    // the rest of the views.
                    createDots(myCurrentPos, user!!.images.size + 1)
                    preloader(user!!.images)
                    onCreateData()
                }

                override fun onError(anError: ANError) {
                    // Only 401 and 403 are handled, by showing the server's "message" and forcing
                    // a logout. Other errors show a short notice and leave the screen without
                    // profile data. The error body must be JSON with a "message" field, or
                    // JSONObject throws.
                    if (!isAdded) return
                    if (anError != null && anError.getErrorCode() == 403 || (anError != null && anError.getErrorCode() == 401)) {
                        val errrorResponse: String = JSONObject(anError!!.getErrorBody()).getString("message")
                        CustomToast(context, errrorResponse, Toast.LENGTH_SHORT).show()
                        // Hosted in the chat activity, the session is cleared through Server's
                        // logout, as the chat screen's own requests do.
                        if (context is MainActivity) (context as MainActivity).handleForceLogout()
                        else Server("", object : OnResponseEventListner {
                            // The callbacks do nothing, so only the logout side of Server is used
                            // here.
                            override fun onResponse(jsonArray: JSONArray) {}
                            override fun onResponse(jsonObject: JSONObject) {}
                            override fun onError(errorString: String) {}
                        }, context).handleForceLogout()
                    } else {
                        CustomToast(context, "Could not load profile", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }
    /**
     * Rebuilds every dot, highlights the one at current_postion, and shows either that photo or
     * the about page.
     */
    private fun createDots(current_postion: Int, arrayLength: Int) {
        binding.layoutDots.removeAllViews()
        dotsImages = arrayOfNulls(arrayLength)
        for (i in 0 until arrayLength) {
            dotsImages!![i] = ImageView(context)
            if (i == current_postion) {
                dotsImages!![i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.white_selected_final
                    )
                )
            } else {
                dotsImages!![i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.white_dot_final
                    )
                )
            }
            val params =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1)
            params.setMargins(4, 0, 4, 0)
            binding.layoutDots.addView(dotsImages!![i], params)
        }

        // The slot one past the last photo is the about page, so the hero image is made invisible
        // and the about layout shown.
        if (user!!.images.size == current_postion) {
            binding.imgHero.visibility = View.INVISIBLE
            binding.aboutLayout.root.visibility = View.VISIBLE
        } else {
            val url = if (user!!.images.size > 0) user!!.images[current_postion].url else "abcd"
            // thumbnail(0.5f) shows a half-size version while the full image loads.
            Glide.with(requireActivity())
                .load(Utils().getOriginalURL(url!!, requireContext()))
                .thumbnail(0.5f)
                .into(binding.imgHero)
            binding.imgHero.visibility = View.VISIBLE
            binding.aboutLayout.root.visibility = View.GONE
        }
    }

    /**
     * Preloads each photo at 500x500 with DiskCacheStrategy.ALL so Glide's caches already hold
     * them when the carousel reaches them.
     */
    fun preloader(images: ArrayList<UserImage>){

        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        for(img in images){
            Glide.with(requireContext())
                .load(Utils().getOriginalURL(img.url, requireContext()))
                .apply(options).preload(500,500);
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the network callback's _binding check detect a destroyed view.
        _binding = null
    }

    /**
     * Inflates one chip per item with its icon and text, spaced 50 px right and below, and appends
     * it to the flexbox.
     */
    fun setItemInFlexBoxLayout(list: ArrayList<UserPersonalSettings>, flexboxLayout_in_profile: FlexboxLayout ) {
        for (i in list) {
            val rlParent = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_for_view_profile_flex, null, false) as RelativeLayout
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            params.setMargins(0, 0, 50, 50)
            val textView: TextView = rlParent.findViewById(R.id.flex_item)
            val img : ImageView = rlParent.findViewById(R.id.symbol_image);
            img.setImageDrawable(i.itemSymbol)
            textView.setText(i.itemName)
            flexboxLayout_in_profile.addView(rlParent, params)
        }
    }


    /**
     * Same as setItemInFlexBoxLayout but inflates the layout_for_wish_flex chip layout.
     */
    fun setItemInFlexBoxLayoutInCard(list: ArrayList<UserPersonalSettings>, flexboxLayout_in_profile: FlexboxLayout ) {
        for (i in list) {
            val rlParent = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_for_wish_flex, null, false) as RelativeLayout
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            params.setMargins(0, 0, 50, 50)
            val textView: TextView = rlParent.findViewById(R.id.flex_item)
            val img : ImageView = rlParent.findViewById(R.id.symbol_image);
            img.setImageDrawable(i.itemSymbol)
            textView.text = i.itemName
            flexboxLayout_in_profile.addView(rlParent, params)
        }
    }
    /**
     * Text and icon for one chip in the flexbox.
     */
    class UserPersonalSettings(var itemName: String,var itemSymbol: Drawable)
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    var flag_expanded : Boolean = true
}
