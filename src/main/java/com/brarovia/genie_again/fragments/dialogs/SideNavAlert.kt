/*
 * Builds the side navigation drawer panel. It fills in the user's photo, name, job line, wallet
 * balance, app version and update state from PrefManager preferences. Each menu row closes the
 * drawer through MainActivity and swaps or layers a destination fragment into R.id.id_frame_auth.
 * A one-time event alert, driven by MainActivity.showAlertOnNav, is shown by updateBalance,
 * auto-hidden after ten seconds and acknowledged to the server. The promotions sub-menu
 * (promotions, promocode, viewtermsandcon plus the imgExpand arrow) is toggled as one group, and
 * most navigation clicks collapse it and scroll the drawer back to the top.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.AlertNavBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.BuyCreditsFragment
import com.brarovia.genie_again.fragments.credits.HazyCreditFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.others.WebViewFragment
import com.brarovia.genie_again.fragments.settings.GeneralSettingsFragment
import com.brarovia.genie_again.fragments.settings.NotificationFragment
import com.brarovia.genie_again.fragments.settings.SettingsFragment
import com.brarovia.genie_again.fragments.settings.WishSettingsFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.fragments.videoExplainer.VideoExplainerTabFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.promotion.fragments.AddPromoCodeFragment
import com.brarovia.genie_again.promotion.fragments.FragmentPromotions
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every binding access goes through the binding getter, so methods that touch views must run while
 * the view exists, between onCreateView and onDestroyView.
 */
class SideNavAlert : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var _binding: AlertNavBinding? = null
    /**
     * Assigned in onViewCreated and again in updateBalance. updateAlertShown and checkForUpdate
     * read it without assigning it, so calling them before either of those throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefManager: PrefManager
    /**
     * Shows at most two decimals and drops trailing zeros, so a stored balance of "12.50" displays
     * as 12.5, "10.0" as 10 and "3.456" as 3.46.
     */
    val decimalFormat = DecimalFormat("#.##")

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    /**
     * Tells the server the event alert has been seen by posting the message ID "event_alert" with
     * the stored "x-auth" token as a Bearer header. With no stored USER_ID (empty string) it
     * returns without a request.
     */
    fun updateAlertShown(){
        if (prefManager.getPreference("USER_ID","")== "")
            return
        val jsonObject = JSONObject()
        val jsonScoreArray = JSONArray(arrayOf("event_alert"))
        jsonObject.put("messageIDs",jsonScoreArray)
        // All three callbacks are empty, so success and failure are both ignored and nothing is
        // retried.
        Server("https://prod.dating-app.example/v1//swipe/acknowledgeInfoMessage",object :
            OnResponseEventListner {

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onResponse(jsonObject: JSONObject) {

            }

            override fun onError(errorString: String) {

            }

        },context).callAPI("Bearer "+prefManager.getPreference("x-auth"),jsonObject)
    }
    /**
     * Refreshes the balance, the one-time alert, the coin-expiry line and the update button from
     * preferences. It reassigns prefManager first, so it can run before onViewCreated has done so,
     * but not before onCreateView.
     */
    fun updateBalance(){
        if (binding.walletBlnc!=null){
            prefManager = PrefManager.getInstance(context)
            val currentBalance = prefManager.getPreference("wallet_balance","0")
            binding.walletBlnc.setText("( Current wallet balance : "+decimalFormat.format(
                currentBalance.toDouble())+" )")
            // The alert is shown at most once per raised flag. Showing it also expands the
            // promotions group with the up arrow. Then the flag is cleared in preferences
            // ("EVENT_ALERT_SHOW") and on MainActivity, and the server is told it was shown.
            if ((activity as MainActivity).showAlertOnNav) {
                binding.rlAlert.visibility=View.VISIBLE
                binding.promotions.visibility=View.VISIBLE
                binding.promocode.visibility=View.VISIBLE
                binding.viewtermsandcon.visibility=View.VISIBLE
                binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_up_arrow))
                binding.alertBody.text=prefManager.getPreference(
                    "EVENT_ALERT_BODY",
                    ""
                ).toString()
                binding.alertHeader.text=prefManager.getPreference(
                    "EVENT_ALERT_HEADER",
                    ""
                ).toString()
                // Hides the alert after 10000 ms on the main thread. If the view has been
                // destroyed by then, the binding getter throws on the null _binding, and the catch
                // swallows it, so a late callback does nothing.
                Handler(Looper.getMainLooper()).postDelayed(object :
                    Runnable {
                    override fun run() {
                        try {
                            if (binding.rlAlert!=null)
                                binding.rlAlert.visibility=View.GONE
                        }catch (e:Exception){
                        }
                    }
                }, 10000)
                prefManager.savePreference("EVENT_ALERT_SHOW",false)
                (activity as MainActivity).showAlertOnNav=false
                updateAlertShown()
            }
            else
                binding.rlAlert.visibility=View.GONE
            // The expiry text is shown only when "SHOW_EXPIRY" is true, and its text comes
            // straight from "COINS_EXPIRY".
            if (prefManager.getPreference("SHOW_EXPIRY",false)){
                binding.coinsExpiry.visibility=View.VISIBLE
                binding.coinsExpiry.text=prefManager.getPreference("COINS_EXPIRY","")
            }
            else{
                binding.coinsExpiry.visibility=View.GONE
            }
        }
        // Runs whether or not the balance block ran, so the update state is refreshed on every
        // call.
        checkForUpdate()
    }
    /**
     * Shows exactly one of the two views. The update button appears when "update_req" is true, and
     * the up-to-date label appears otherwise.
     */
    fun checkForUpdate(){
        if (prefManager.getPreference("update_req",false)){
            binding.btnUpdate.visibility=View.VISIBLE
            binding.txtUpToDate.visibility=View.GONE
        }else{
            binding.btnUpdate.visibility=View.GONE
            binding.txtUpToDate.visibility=View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // to the container itself.
        _binding = AlertNavBinding.inflate(inflater, container, false)
        val root: View = _binding!!.root
        return root
    }
    /**
     * Tries the app URI scheme first, and only if no activity handles it falls back to the web
     * watch URL. If that second intent also finds no handler, its ActivityNotFoundException is not
     * caught.
     */
    fun openYoutubeLink(youtubeID: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://watch?v=$youtubeID"))
        val webIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.youtube.com/watch?v=$youtubeID")
        )
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(webIntent)
        }
    }

    fun fillCompatibilityAccuracy(){
            // Fixed inputs give animateTo = 500 / 1000 × 180 = 90, so the pointer rotates from
            // -90° to 0°. It pivots at its horizontal centre and bottom edge, like a needle on a
            // half-circle gauge.
            val animateTo = (500 / 1000f * 180).toInt()
            val animation: Animation = RotateAnimation(
                -90f,
                (animateTo - 90).toFloat(),
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                1.0f
            )
            // for how long the animation will make the move
            animation.setDuration(2000);
            // set the interpolator which used to change the speed of
            //animation
            animation.setInterpolator(LinearInterpolator());
            // to keep the image to last state
            animation.setFillAfter(true)
            // set the animation to ImageView
            binding.mMeterPointer.startAnimation(animation)
            // Sets the smc view to 45 percent with its own animation, independent of the pointer
            // rotation above.
            binding.smc.setPercentWithAnimation(45)
    }

    /**
     * Wires every drawer control and fills the profile header. It ends by closing the drawer, so
     * the panel starts closed each time its view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before any listener or header code below, which all read preferences through
        // this field.
        prefManager = PrefManager.getInstance(context)
        val packageInfo =
            requireActivity().packageManager.getPackageInfo(requireActivity().packageName, PackageManager.GET_ACTIVITIES)
        // getPackageInfo throws NameNotFoundException for an unknown package; here it asks for its
        // own package name.
        binding.appVersion.text="App Version: "+packageInfo.versionName
        // Opens the store listing for the app's package id. If no activity can handle the view
        // intent, the exception is swallowed and the click does nothing.
        binding.btnUpdate.setSafeClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=admin.com.genie_dating_app"),
                    ),
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
        // The accuracy panel is an included overlay that is shown and hidden by visibility alone,
        // with no fragment transaction.
        binding.llChemScoreAccuracy.setSafeClickListener {
            binding.wishAccuracyView.root.visibility=View.VISIBLE
        }
        binding.wishAccuracyView.closeWishAccuracy.setOnClickListener {
            binding.wishAccuracyView.root.visibility=View.GONE
        }
        // Plays the alert's animated GIF from a raw resource. DiskCacheStrategy.ALL caches both
        // the source and the decoded data.
        Glide.with(requireActivity()).asGif()
            .load(R.raw.animation_side_nav_alert)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.animImg)
        // The empty listener makes the alert clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        binding.rlAlert.setSafeClickListener {  }
        // "USER_IMAGES_ARRAY" holds a JSON list of UserImage. Gson returns null for a null string,
        // and both null and an empty list leave the default photo in place.
        val type: Type = object : TypeToken<ArrayList<UserImage>>() {}.type
        val images = Gson().fromJson<ArrayList<UserImage?>>(
            prefManager.getPreference("USER_IMAGES_ARRAY") as String?, type
        )
        // Only the first image's thumbnail is used, passed through Utils().getOriginalURL before
        // Glide loads it.
        if (images!=null && images.size>0){
            Glide.with(requireActivity())
                .load(Utils().getOriginalURL(images.get(0)!!.thumbnail,context!!))
                .into(binding.userImageview);
        }
        binding.closeAnim.setSafeClickListener {
            binding.rlAlert.visibility=View.GONE
        }
        // The photo, the name line and the job line all open the same profile screen through
        // showViewProfileFragment.
        binding.userImageview.setSafeClickListener {
            showViewProfileFragment()
        }
        binding.userNameAndAge.setSafeClickListener {
            showViewProfileFragment()
        }
        binding.jobCompanyTextview.setSafeClickListener {
            showViewProfileFragment()
        }
        // The video explainer is shown as a dialog on the activity's fragment manager, and the
        // drawer is closed behind it.
        binding.videoTutorial2.setSafeClickListener {
            val mVideoExplainerTabFragment = VideoExplainerTabFragment()
            mVideoExplainerTabFragment?.show(this.requireActivity().supportFragmentManager, "")
            (requireActivity() as MainActivity).setDrawerClosed()
        }
        // A non-empty age gets a leading comma, so a display name plus age "27" reads as "<name>,
        // 27". An empty age adds nothing.
        var age: String? = prefManager.getPreference("age", "")
        if (!age.equals("")) {
            age = ", $age"
       }

        binding.userNameAndAge.setText(
            "" + prefManager
                .getPreference("display_name", "") + age
        )
        // Same formatting as updateBalance, so the balance shows correctly before updateBalance is
        // first called.
        val currentBalance = prefManager.getPreference("wallet_balance","0")
        binding.walletBlnc.setText("( Current wallet balance : "+decimalFormat.format(
            currentBalance.toDouble())+" )")
        // Builds the job line as education + "@institute", then a newline, then job title +
        // "@company". For example, "BSc", "Uni", "Dev" and "Acme" give "BSc@Uni\nDev@Acme".
        var jobDescriptionTemp = prefManager.getPreference("education", "")
        var instituteTemp = prefManager.getPreference("institute", "")
        if (!instituteTemp.equals("")) {
            instituteTemp = "@$instituteTemp"
        }
        var jobDescription = ""
        var jobTitle = prefManager.getPreference("job_title", "")
        var company_name= prefManager.getPreference("company_name", "")
        if (!company_name.equals("")) {
            company_name = "@$company_name"
        }
        jobDescriptionTemp += instituteTemp
        // The first line is dropped when it is blank, or when it trims to a lone "@" (for example
        // empty education with a whitespace-only institute). Without this, the job line would
        // start with a stray "@" or an empty line.
        if (!jobDescriptionTemp.trim().toString().isEmpty()
            && !(jobDescriptionTemp.trim().toString() == "@")){
            jobDescriptionTemp += "\n"
        } else {
            jobDescriptionTemp = ""
        }
        jobDescription = jobDescriptionTemp + jobTitle + company_name
        binding.jobCompanyTextview.setText(jobDescription)
        // Opens the credits screen through MainActivity.checkCreditFragment with the "GENIE" key,
        // passing the HazyCreditFragment and an empty bundle.
        binding.llGeneiePremium.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            val mHazyCreditFragment = HazyCreditFragment()
            val data = Bundle()
            data.putString("setting_name", "showme")
            data.putString("gender", "Male")
            mHazyCreditFragment.setArguments(data)
            data.putBoolean("auto_renew", false)
            mHazyCreditFragment.setArguments(data)
            val fragmentBundle = Bundle()
            (activity as MainActivity).checkCreditFragment(
                "GENIE",
                fragmentBundle,
                mHazyCreditFragment,
                false,
                "",
                false
            )
        }
        // Most navigation rows below repeat a pattern: close the drawer, collapse the promotions
        // group and reset its arrow if it is open, scroll the drawer to the top, then change the
        // fragment in R.id.id_frame_auth.
        binding.buyCredits.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding.promotions.visibility==View.VISIBLE){
                binding.promotions.visibility=View.GONE
                binding.promocode.visibility=View.GONE
                binding.viewtermsandcon.visibility=View.GONE
                binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            }
            binding.masterScrollview.setScrollY(0)
            // The removal callback resumes WishFragment's shaker, which is paused below after this
            // screen is added. The pause and the resume pair up across this screen's lifetime.
            val buyCreditsFragment = BuyCreditsFragment(object : FragmentRemovedListener {
                override fun onFragmentRemoved(removed: Boolean?) {
                    if (WishFragment.mShaker != null) {
                        WishFragment.mShaker!!.resume()
                    }
                }
            })
            val data = Bundle()
            // The toolbar flag is the inverse of WishFragment's full-screen state, and "sideNav"
            // tells the credits screen where it was opened from.
            data.putBoolean("toolbar", !WishFragment.isFullScreen()!!)
            data.putString("screenStatus", "sideNav")
            buyCreditsFragment.setArguments(data)
            // add rather than replace keeps the current screen underneath, so it is still there
            // when the credits screen is removed.
            activity!!.supportFragmentManager.beginTransaction()
                .add(R.id.id_frame_auth, buyCreditsFragment).commit()
            if (WishFragment.mShaker != null) {
                WishFragment.mShaker!!.pause()
            }
        }
        binding.editProfile.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding.promotions.visibility==View.VISIBLE){
                binding.promotions.visibility=View.GONE
                binding.promocode.visibility=View.GONE
                binding.viewtermsandcon.visibility=View.GONE
                binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            }
            binding.masterScrollview.setScrollY(0)
            val fillProfileDetailFragment = FillProfileDetailFragment()
            val data = Bundle()
            // Asks the profile editor to load the user's data from the server and to show its
            // menu.
            data.putBoolean(AppConstants.GET_MY_DATA_FROM_SERVER, true)
            data.putString("menu_show", "1")
            fillProfileDetailFragment.setArguments(data)
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fillProfileDetailFragment).commit()
        }
        binding.settings.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding.promotions.visibility==View.VISIBLE){
                binding.promotions.visibility=View.GONE
                binding.promocode.visibility=View.GONE
                binding.viewtermsandcon.visibility=View.GONE
                binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            }
            binding.masterScrollview.setScrollY(0)
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, GeneralSettingsFragment()).commit()
        }
        // Returns to the main tabs with "fresh" set to false. The promotions group is not
        // collapsed on this path.
        binding.navHome.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            binding.masterScrollview.setScrollY(0)
            val fragment = MainTabFragment()
            val mData = Bundle()
            mData.putBoolean("fresh", false)
            fragment.setArguments(mData)
            (activity as MainActivity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_frame_auth, fragment).commit()
        }
        binding.kismetSettings.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding.promotions.visibility==View.VISIBLE){
                binding.promotions.visibility=View.GONE
                binding.promocode.visibility=View.GONE
                binding.viewtermsandcon.visibility=View.GONE
               binding. imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            }
            binding.masterScrollview.setScrollY(0)
           activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, SettingsFragment()).commit()
        }
        binding.viewProfile.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding.promotions.visibility==View.VISIBLE){
                binding.promotions.visibility=View.GONE
                binding.promocode.visibility=View.GONE
                binding.viewtermsandcon.visibility=View.GONE
                binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            }
            binding.masterScrollview.setScrollY(0)
            // Opens WishFragment with "view_my_profile" set to true.
            val wishFragment = WishFragment()
            val data = Bundle()
            wishFragment.setArguments(data)
            data.putBoolean("view_my_profile", true)
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, wishFragment).commit()
        }
        // Both promotions rows always collapse the group and clear MainActivity.showAlertOnNav, so
        // a pending alert is not shown on the next updateBalance call.
        binding.promotions.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            binding.promotions.visibility=View.GONE
            binding.promocode.visibility=View.GONE
            binding.viewtermsandcon.visibility=View.GONE
            binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            binding.masterScrollview.setScrollY(0)
            val fragmentPromotion = FragmentPromotions()
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragmentPromotion).commit()
            (activity as MainActivity).showAlertOnNav=false
        }
        // Same as the promotions row, but first calls MainActivity.disableAllActions.
        binding.promotions2.setSafeClickListener {
            (activity as MainActivity).disableAllActions()
            (activity as MainActivity).setDrawerClosed()
            binding.promotions.visibility=View.GONE
            binding.promocode.visibility=View.GONE
            binding.viewtermsandcon.visibility=View.GONE
            binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            binding.masterScrollview.setScrollY(0)
            val fragmentPromotion = FragmentPromotions()
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, fragmentPromotion).commit()
            (activity as MainActivity).showAlertOnNav=false
        }
        binding.promocode.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            binding.promotions.visibility=View.GONE
            binding.promocode.visibility=View.GONE
            binding.viewtermsandcon.visibility=View.GONE
            binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            binding.masterScrollview.setScrollY(0)
            val addPromoCodeFragment = AddPromoCodeFragment()
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, addPromoCodeFragment).commit()
        }
        // Toggles the promotions group. Expanding it also scrolls to the bottom and focuses
        // lastView so the revealed rows come into view.
        binding.promotionsAndOffers.setSafeClickListener {
            if (binding.promotions.visibility==View.VISIBLE){
                binding.promotions.visibility=View.GONE
                binding.promocode.visibility=View.GONE
                binding.viewtermsandcon.visibility=View.GONE
                binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            }else{
                binding.promotions.visibility=View.VISIBLE
                binding.promocode.visibility=View.VISIBLE
                binding.viewtermsandcon.visibility=View.VISIBLE
                binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_up_arrow))
                binding.masterScrollview.scrollTo(0, binding.masterScrollview.getBottom());
                binding.lastView.requestFocus()
            }


        }
        // Shows the terms page in WebViewFragment with "fromSetting" set. The transaction goes on
        // the back stack, so Back returns to the previous screen. The activity toolbar is hidden
        // while the page is shown.
        binding.viewtermsandcon.setSafeClickListener {
            val webViewFragment = WebViewFragment()
            val argus = Bundle()
            argus.putString("url", "https://www.dating-app.example/terms-and-conditions.php")
            argus.putBoolean("fromSetting", true)
            webViewFragment.setArguments(argus)
            activity!!.supportFragmentManager.beginTransaction()
                .addToBackStack("")
                .replace(R.id.id_frame_auth, webViewFragment).commit()
            (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)!!
                .setVisibility(View.GONE)
            (activity as MainActivity).setDrawerClosed()
            binding.promotions.visibility=View.GONE
            binding.promocode.visibility=View.GONE
            binding.viewtermsandcon.visibility=View.GONE
            binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            binding.masterScrollview.setScrollY(0)
        }
        // Hides MainActivity's single-view-mode view before navigating. The notifications screen
        // goes on the back stack (null name), so Back returns to the previous screen.
        binding.notifications.setSafeClickListener {
            (activity as MainActivity)._binding!!.appBarMain.singleViewMode.visibility=View.GONE
            (activity as MainActivity).setDrawerClosed()
            if (binding.promotions.visibility==View.VISIBLE){
                binding.promotions.visibility=View.GONE
                binding.promocode.visibility=View.GONE
                binding.viewtermsandcon.visibility=View.GONE
                binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            }
            binding.masterScrollview.setScrollY(0)
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, NotificationFragment())
                .addToBackStack(null).commit()

        }
        binding.wishSettings.setSafeClickListener {
            (activity as MainActivity).setDrawerClosed()
            if (binding.promotions.visibility==View.VISIBLE){
                binding.promotions.visibility=View.GONE
                binding.promocode.visibility=View.GONE
                binding.viewtermsandcon.visibility=View.GONE
                binding.imgExpand.setImageDrawable(resources.getDrawable(R.drawable.img_down_arrow))
            }
            binding.masterScrollview.setScrollY(0)
            activity!!.supportFragmentManager.beginTransaction()
                .replace(R.id.id_frame_auth, WishSettingsFragment()).commit()
        }
        (activity as MainActivity).setDrawerClosed()
    }
    /**
     * Opens the user's own profile, passing the stored "_ID" with "where" and "type" set to "wish"
     * and location fetching off. The WishFragment shaker is paused while the profile is open and
     * resumed through the removal callback.
     */
    fun showViewProfileFragment() {
        if (WishFragment.mShaker != null) {
            WishFragment.mShaker?.pause()
        }
        val mViewProfileFragment = ViewProfileFragment(object : FragmentRemovedListener {
            override fun onFragmentRemoved(removed: Boolean?) {
                if (WishFragment.mShaker != null) {
                    WishFragment.mShaker?.resume()
                }
            }
        })
        val data = Bundle()
        data.putString("where", "wish")
        data.putBoolean("comp_score", false)
        data.putString("type", "wish")
        data.putString("id", prefManager.getPreference("_ID", ""))
        data.putBoolean("fetchLocation", false)
        mViewProfileFragment.setArguments(data)
        (context as MainActivity).getSupportFragmentManager().beginTransaction()
            .addToBackStack("")
            .add(R.id.id_frame_auth, mViewProfileFragment).commit()
        (activity as MainActivity).setDrawerClosed()
    }
}
