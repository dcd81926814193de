/*
 * Lets the user pick photos from their Instagram account and returns the chosen media URLs to the
 * caller under INSTA_IMAGE_RESULT_KEY. onCreate starts an OAuth sign-in through InstagramApp, and
 * on success it asks Server for the media feed. The feed reaches onInstaResponse, which builds a
 * new grid adapter from the image items. Taps go through imageSelectionListener: in single mode
 * the first tap returns at once, while in multiple mode picks build up in instaImages up to
 * FillProfileDetailFragment.remainingImages. Multiple picks are returned by the menu's done item.
 */
package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarovia.genie_again.adapter.InstaImagesAdapter
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.interfaces.OnImageSelected
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.InstagramApp
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server

import org.json.JSONArray
import org.json.JSONObject

class InstaImagePickerActivity :
    AppCompatActivity(), OnResponseInstaListner {

    var arr_json_Insta: JSONArray? = null
    var arr_InstaImages: ArrayList<String>? = null
    /**
     * Collects media URLs from the feed; onInstaResponse appends to it and builds the adapter on
     * it.
     */
    var arr_InstaImages_temp: ArrayList<String>? = null
    var prefManager: PrefManager? = null
    private var instaObj: InstagramApp? = null
    /**
     * Set only from the "MULTIPLE_SELECTION" extra; while false, the first tap ends the screen.
     */
    var multipleImageSelectionAllowed = false
    /**
     * URLs picked so far; this is the list placed in the result intent.
     */
    var instaImages = arrayListOf<String>()

    val instaPickerRecyclerView: RecyclerView by lazy {
        findViewById(R.id.instaPickerRecyclerView)
    }

    val imageSelectionListener = object : OnImageSelected{
        override fun onImageSelected(url: String): Boolean {
            // Single-selection mode: the tapped URL is returned as a one-item list and the
            // activity finishes.
            if(!multipleImageSelectionAllowed){
                instaImages.add(url)
                val resultIntent = Intent()
                resultIntent.putExtra(INSTA_IMAGE_RESULT_KEY, instaImages)
                setResult(RESULT_OK,resultIntent)
                finish()
                return  true
            }
            // Same cap as the device gallery picker: with remainingImages at 2, two picks succeed
            // and the third is refused with a toast and false.
            if (FillProfileDetailFragment.remainingImages>instaImages.size){
                instaImages.add(url)
                return true
            }else{
                CustomToast(
                    applicationContext,
                    "You have already selected the maximum number of images allowed",
                    Toast.LENGTH_LONG
                ).show();
                return false
            }
        }

        override fun onImageUnselected(url: String) {
            instaImages.remove(url)
        }

    }

    /**
     * Each entry of the "data" array whose media_type is exactly "IMAGE" adds its media_url, and
     * any other media_type is skipped. The JSONObject getters throw JSONException on a missing
     * key, so one entry without media_type or media_url stops the loop.
     */
    override fun onInstaResponse(jsonObject: JSONObject) {
        val size = jsonObject.getJSONArray("data").length()
        for (i in 0 until size) {
            val obj = jsonObject.getJSONArray("data").getJSONObject(i)
            if (obj.getString("media_type") == "IMAGE") {
                arr_InstaImages_temp!!.add(obj.getString("media_url"))
            }
        }
        // Replaces the empty adapter set in onCreate; the same listener keeps the selection state
        // in instaImages.
        instaPickerRecyclerView.adapter = InstaImagesAdapter(
            arr_InstaImages_temp!!,
            this,
            "upload",
            null,null, imageSelectionListener
        )
    }

    override fun onInstaError(errorString: String) {

    }
    lateinit var menu:Menu


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insta_image_picker)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = "Instagram Images"
        // The extra can only switch multiple selection on; if it is absent or false, the default
        // of false stays.
        if (intent.hasExtra("MULTIPLE_SELECTION") && intent.getBooleanExtra(
                "MULTIPLE_SELECTION",
                false
            )
        ) {
            multipleImageSelectionAllowed =
                intent.getBooleanExtra("MULTIPLE_SELECTION", false);
        }
        // prefManager and both lists are created before authorize runs, because the success
        // callback and onInstaResponse dereference them with !!.
        prefManager = PrefManager.getInstance(this@InstaImagePickerActivity)
        arr_InstaImages = ArrayList()
        arr_InstaImages_temp = ArrayList()
        if (multipleImageSelectionAllowed)
            CustomToast(
                applicationContext,
                "You can choose multiple images at one time upto a max of "+FillProfileDetailFragment.remainingImages+"\nTip: Avoid too many selfies to get more matches",
                Toast.LENGTH_LONG
            ).show();
        instaObj = InstagramApp(
            this,
            getString(R.string.app_id),
            getString(R.string.app_secret),
            getString(R.string.redirect_url)
        )
        instaObj!!.setListener(object : InstagramApp.OAuthAuthenticationListener {

            // Stores the sign-in time in preferences, then, if a token exists, requests the user's
            // media with fields such as id, media_type and media_url. This activity implements
            // OnResponseInstaListner and is passed to Server.
            override fun onSuccess() {
                prefManager!!.savePreference(
                    "insta_user_time_stamp",
                    System.currentTimeMillis()
                )
                if (instaObj!!.getAccessToken() != null) {
                    val get_feed =
                        "https://graph.instagram.com/me/media?fields=id,media_type,media_url,thumbnail_url,timestamp,username,permalink,caption&access_token=" + instaObj!!.getAccessToken()
                    val server = Server(
                        "https://api.backend.example/v1//users/",
                        this@InstaImagePickerActivity,
                        this@InstaImagePickerActivity,
                        ""
                    )
                    server.getInstaPosts(get_feed)
                }
            }

            override fun onFail(error: String) {
                CustomToast(this@InstaImagePickerActivity, error, Toast.LENGTH_SHORT).show()
            }
        })
        // Starts the sign-in; the grid setup below runs without waiting for it.
        instaObj!!.authorize("show")
        val mLayoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        instaPickerRecyclerView.layoutManager = mLayoutManager
        instaPickerRecyclerView.adapter = InstaImagesAdapter(
            arr_InstaImages!!,
            this,
            "upload",
            null,null, imageSelectionListener
        )
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        // The done item from the inflated menu returns whatever instaImages holds, which may be an
        // empty list.
        if(id == com.evtatix.facebookimagepicker.R.id.menu_facebook_images_selected){
            val resultIntent = Intent()
            resultIntent.putExtra(INSTA_IMAGE_RESULT_KEY, instaImages)
            setResult(RESULT_OK,resultIntent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.evtatix.facebookimagepicker.R.menu.menu_facebook_image_picker, menu)
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Marks the result as cancelled, so a back press returns no images even in multiple mode.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
        finish()
    }
}
