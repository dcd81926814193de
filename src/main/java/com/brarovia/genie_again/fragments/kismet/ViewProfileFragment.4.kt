package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentViewProfileBinding
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

class ViewProfileFragment : Fragment(),OnMapReadyCallback, OnResponseEventListner {
    lateinit var activity : AppCompatActivity
    var user: UserModel? = null
    var prefManager: PrefManager? = null
    private var dotsImages: Array<ImageView?>? = null
    var myCurrentPos = 0
    private var _binding: FragmentViewProfileBinding? = null
    /**
     * Throws if used before the view is created or after _binding is cleared.
     */
    private val binding get() = _binding!!

    private fun fetchProfile(id : String, isAnonymous:Boolean, checkPresentInList: Boolean){
        val token = prefManager!!.getPreference("x-auth","")
        ProgressDialogUtils.showDialog(activity)
        val url = "https://prod.backend.example/v1//users/$id"
        AndroidNetworking.get(url)
            .apply {
                // The key header is sent only when a non-blank _ID is stored; Authorization is
                // always sent.
                prefManager!!.getPreference("_ID","")?.let {
                    if (it.isNotBlank()){
                        addHeaders("key", it)
                    }
                }
                addHeaders("Authorization", "Bearer $token")
            }
            .build()
            .getAsJSONObject(object  :JSONObjectRequestListener{
                override fun onResponse(response: JSONObject) {
                    val jsonarray  = JSONArray();
                    val list = object : TypeToken<UserModel>(){}.type
                    val gson = Gson()
                    user = gson.fromJson(response.toString(), list)
                    // A missing hazypicture counts as not anonymous.
                    var showAnonymous = if(user!!.hazypicture != null){
                        user!!.hazypicture.toBoolean()
                    }else{
                        false
                    }
                    // When the caller marks the profile as present in a list, its isAnonymous flag
                    // overrides the server's hazypicture value.
                    if(checkPresentInList){
                        showAnonymous = isAnonymous
                    }
                    // Anonymous profiles of other users show only their hazy picture, or a blurred first image
                    if(!user!!.userID.equals(prefManager!!.getPreference("USER_ID")) && showAnonymous){
                        val image = UserImage()
                        // The hazy image is preferred. Otherwise the first real image is shown
                        // blurred, which needs at least one image, since index 0 throws on an
                        // empty list.
                        if(user!!.hazy_image != null && user!!.hazy_image.url != null)
                            image.url = user!!.hazy_image.url
                        else{
                            makeImageBlur = true
                            image.url = user!!.images[0].url
                        }
                        // The list is replaced with that single image, so the dots and pager built
                        // below see a size of one.
                        user!!.images.clear()
                        user!!.images.add(image)
                    }
                    // Images are preloaded before the dots and data are built, and full screen is
                    // applied last.
                    preloader(user!!.images)
                    createDots(myCurrentPos,user!!.images.size)
                    onCreateData()
                    if (activity is ChatActivity) (activity as ChatActivity).fullScreen()
                    hideNavigation()
                }
                // On failure only the dialog is dismissed, and user keeps its previous value.
                override fun onError(anError: ANError?) {
                    ProgressDialogUtils.dismissDialog(activity)
                }
            });
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host must be an AppCompatActivity, or this cast throws.
        this.activity = activity as AppCompatActivity
    }

    private fun createDots(current_postion: Int, arrayLength: Int) {
        // Nothing is rebuilt when the position equals the count, for example position 0 with no
        // images. With 3 images at position 1 there are three dots and the second is selected.
        if (current_postion != arrayLength) {
            val _dotsLayout = binding.layoutDots
            _dotsLayout.removeAllViews()
            // The dot array is reallocated on every call, and old dot views are removed first.
            dotsImages = arrayOfNulls(arrayLength)
            for (i in 0 until arrayLength) {
                dotsImages!![i] = ImageView(activity)
                if (i == current_postion) {
                    dotsImages!![i]!!.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.white_selected_final))
                } else {
                    dotsImages!![i]!!.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.white_dot_final))
                }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 0, 0)
                _dotsLayout.addView(dotsImages!![i], params)
            }
            binding.mViewPager?.setVisibility(View.VISIBLE)
            binding.aboutLayout.root?.setVisibility(View.GONE)
            binding.mViewPager?.setCurrentItem(current_postion, true)
        }
    }
    public class UserPersonalSettings (var itemName : String ,
                                       var itemSymbol : Drawable )
    /**
     * this is passed as the response listener, so the result comes back through the
     * OnResponseEventListner callbacks.
     */
    fun getLocationAndTiming(friend_id : String) {
        val token = "Bearer " + prefManager!!.getPreference("x-auth").toString()
        val myID : String? = prefManager!!.getPreference("USER_ID")
        val url = "https://prod.backend.example/v1/users/viewhistorylocation"
        val params = JSONObject()
        params.put("userId", myID)
        params.put("friendId", friend_id)

        val api = Server(url, this, context)
        api.callAPI(token, params)
    }

    fun  preloader(images: ArrayList<UserImage>){
        val size = images.size
        var loadedImage = 0
        images.forEach{  image ->
                WishFragment.frontImages.clear()
                WishFragment.frontImages.add(image.url)
                // Loads are posted to the main looper. context!! throws if the fragment is
                // detached by the time the post runs.
                Handler(Looper.getMainLooper()).post({
                    val imageUrl = Utils().getOriginalURL(image.url, context!!)
                    Glide.with(context!!)
                        .asBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                loadedImage++
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })

                })
        }
    }



    fun revealSettings(
        img_reveal: ImageView,
        user: UserModel
    ) {

        val prManager = PrefManager.getInstance(context)
        // REVEAL_TO holds the IDs already revealed to. When it is null, nobody has been revealed
        // to yet, so revealing is offered.
        val rEVEALTO = prManager.getPreference("REVEAL_TO") as HashSet<String>?
        val istobeReveal = rEVEALTO == null || rEVEALTO.contains(user.getUserID()).not()

        // Only female users get the reveal control, and gender defaults to male when unset.
        if (prManager.getPreference("gender", "male").equals("female", true)) {
            img_reveal.visibility = View.VISIBLE
            // The cast fails unless the stored HAZY_PIC value is a Boolean.
            val isHazyPic = prManager.getPreference("HAZY_PIC") as Boolean
            // Revealing requires either hazy on or the profile not hidden; otherwise the button is
            // disabled.
            if (isHazyPic.not() && prManager.getPreference("HIDE_MY_PROFILE") as Boolean) img_reveal.isEnabled = false


            setSafeClickListener(img_reveal) {


                if (istobeReveal) {

                    // The preferences are read again at click time, so a settings change made
                    // after setup is respected.
                    val isHazyPic = prManager.getPreference("HAZY_PIC") as Boolean
                    if (isHazyPic.not() && prManager.getPreference("HIDE_MY_PROFILE") as Boolean) {

                        val fragmentManager = activity.supportFragmentManager
                        val title = "Reveal Profile"
                        val msg =
                            "If you Want Use this Feature You Need To Hide Your Self In Settings OR turn your hazy setting ON "
                        val positiveBtn = "Okay"
                        val negativeBtn = ""
                        MainActivity.showBasicAlert(
                            title,
                            msg,
                            positiveBtn,
                            negativeBtn,
                            fragmentManager,
                            null,
                        )

                    } else {
                        val title = "Reveal Profile"
                        val msg = "Are you sure you want to reveal " + user.display_name
                        val positiveBtn = "Continue"
                        val negativeBtn = "Cancel"
                        val fragmentManager = activity.supportFragmentManager
                        MainActivity.showBasicAlert(
                            title,
                            msg,
                            positiveBtn,
                            negativeBtn,
                            fragmentManager,
                            KismetRequestAdapter.ConfirmationClickListener {
                                val params = JSONObject()
                                params.put("platform", "android")
                                val id = JSONArray()
                                id.put(user.getUserID())

                                params.put("id", id)
                                val _ID = prManager.getPreference("_ID", "")
                                val url = "https://prod.backend.example/v1/users/reveal/$_ID"
                                val server = Server(url, this, activity)
                                server.callRevealProfile(params)
                            });
                    }
                } else {
                    AlertDialog.Builder(context!!)
                        .setMessage("Are You sure you want to unreveal " + user.display_name)
                        .setTitle("Reveal Profile")
                        .setCancelable(true)
                        .setPositiveButton(
                            "Continue"
                        ) { _, _ ->

                            val params = JSONObject()
                            params.put("platform", "android")
                            val id = JSONArray()
                            id.put(user.getUserID())

                            params.put("id", id)
                            val _ID = prManager.getPreference("_ID", "") as String
                            val url = "https://prod.backend.example/v1/unreveal/$_ID"
                            val server = Server(url, this, activity)
                            server.callRevealProfile(params)
                        }
                        .show()
                }
            }
        } else {
            img_reveal.visibility = View.GONE
        }
    }


    fun revealProfile(receiverID: String, prefManager: PrefManager, url: String) {
        var userIDI = JSONArray()
        userIDI.put(receiverID)
        val jsonObject = JSONObject()
        jsonObject.put("platform", "android")
        jsonObject.put("id", userIDI)
        val revealID = prefManager.getPreference("_ID", "")
        // The url argument is the path between the base and _ID. For example, "users/reveal/" with
        // _ID "abc" gives .../v1/users/reveal/abc.
        val url = "https://prod.backend.example/v1/" + url + revealID
        val server = Server(url, this, context)
        server.callRevealProfile(jsonObject)
    }

    fun setItemInFlexBoxLayout(
        list: ArrayList<UserPersonalSettings>,
        flex1: FlexboxLayout,
        flex2: FlexboxLayout
    ) {
        // The container is hidden for an empty list. Views are appended without clearing, so each
        // call adds to what is already there.
        if (list.size == 0)
            binding.contentScrolling?.llFlexViewProfile?.visibility = View.GONE
        else
            binding.contentScrolling?.llFlexViewProfile?.visibility = View.VISIBLE
        for (i in list.indices) {
            val layout1 = LayoutInflater.from(context!!).inflate(
                R.layout.layout_for_wish_flex,
                null, false
            ) as LinearLayout
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are in pixels: 50 on the right and 25 below each chip.
            param.setMargins(0, 0, 50, 25)
            val tv_list_name = layout1.findViewById<View>(R.id.flex_item) as TextView
            val symbol = layout1.findViewById<View>(R.id.m_symbol_image) as ImageView
            symbol.setImageDrawable(list[i].itemSymbol)
            tv_list_name.text = list[i].itemName
            // Items alternate between the two boxes. Five items put indices 0, 2 and 4 in flex1
            // and indices 1 and 3 in flex2.
            if (i % 2 == 0)
                flex1.addView(layout1, param)
            else
                flex2.addView(layout1, param)
        }
    }
}
