/*
 * Lets the user spend wallet coins to reveal some or all of their received likes. onViewCreated
 * reads the per-like price, like count and mode from the arguments, and the cap, threshold,
 * discount and balance from preferences. It then fills a number picker whose entries pair a like
 * count with its coin cost, sometimes ending in an "All" entry. Picker and select-all changes
 * update the used and remaining coin labels. Submit posts the choice to the purchase endpoint and
 * opens the disclosed-likes grid on success; a not-enough-credits reply can offer a top-up that
 * retries through buyLikes, and the back button reloads received likes instead.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentSwipesFromCreditLatestBinding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.AlertRandomProfileDisclose
import com.brarovia.genie_again.fragments.dialogs.WishLikesGuidelinesDialog
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.matches.GridReceivedLikesFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.CircularReveal
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.GenieNumberPicker
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server

import java.text.DecimalFormat

import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment must be given arguments before onViewCreated, which reads them through arguments!!
 * and throws if they are absent.
 */
class SwipesFromCreditFragment() : Fragment() {
    private var _binding: FragmentSwipesFromCreditLatestBinding? = null
    private val binding get() = _binding!!
    /**
     * True when the like count is under the max_scroll_received_likes cap. Select-all then charges
     * count × price instead of the flat capped coin amount.
     */
    var calculateSelectAllCharge = false
    private lateinit var prefManager: PrefManager
    /**
     * Set by animateTextViews and cleared when the revert animation starts, so a fast run of
     * picker changes starts the highlight only once.
     */
    var isAnimated = false
    /**
     * Wallet balance read once in onViewCreated. Every affordability check and remaining-coins
     * label subtracts from this stored value.
     */
    var total_remaining_credits_value = 0.0f
    /**
     * One decimal place and at least one integer digit, so 0.5 shows as "0.5" and 12 as "12.0".
     */
    val decimalFormat = DecimalFormat("#0.0")
    /**
     * Created only when the showcase preference is on, so onStop clears it through a null-safe
     * call.
     */
    private var mHandler: Handler? = null
    /**
     * Either "wish" or "kismet" here. It picks the request type, the screen title and whether
     * select-all writes the coins-used label.
     */
    var setting_name: String = "wish"
    /**
     * Main-looper handler for the delayed revert of the highlight. Pending posts are cleared
     * before each new one, so only the latest picker change schedules a revert.
     */
    val mAnimationHandler : Handler = Handler(Looper.getMainLooper())
    var myTabFragment: CreditTabFragment? = null
    /**
     * Keeps the parent tab fragment so cancel can remove it as a whole. A fragment the system
     * recreates uses the no-argument constructor, so this is null and cancel removes only this
     * fragment.
     */
    constructor(tabFragment: CreditTabFragment) : this() {
        this.myTabFragment = tabFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSwipesFromCreditLatestBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager  = PrefManager.getInstance(context)
        // An empty listener still makes layoutMain clickable, so taps on it are consumed instead
        // of reaching views behind it.
        binding.layoutMain.setOnClickListener {

        }
        // With the showcase preference on, the reveal runs 100 ms after the view is created. It
        // receives the main, content and inner layouts.
        if(prefManager.getPreference("CREDITS_SHOWCASE",false)){
            mHandler = Handler(Looper.getMainLooper())
            mHandler!!.postDelayed(object : Runnable {
                override fun run() {
                    // The delayed task can fire after the fragment has detached, when context is
                    // null, so the reveal is skipped in that case.
                    if (context != null) {
                        CircularReveal().animate(
                            context!!,
                            false,
                            binding.layoutMain,
                            binding.layoutContent,
                            binding.innerLayout.root,
                            3000
                        )
                    }
                }
            }, 100)
        }
        // The price arrives as a string and is parsed to Double, defaulting to "0.1"; a
        // non-numeric value throws here.
        val pricePerLike  = arguments!!.getString("credits_req","0.1").toDouble()
        val mustUserId = arguments!!.getString("must_user_id","")
        setting_name = arguments!!.getString("setting_name","wish")
        val count = arguments!!.getInt("count",10)
        // These three settings are stored as strings and must parse as whole numbers. A missing
        // one becomes 0.
        val maxScrollReceivedLikesCoins = prefManager.getPreference("max_scroll_received_likes_coins","0").toInt()
        val max_scroll_received_likes = prefManager.getPreference("max_scroll_received_likes","0").toInt()
        val without_discount_RL = prefManager.getPreference("without_discount_RL","0").toInt()
        var discount = 0.0
        var isDiscount = false
        var isMax = false
        calculateSelectAllCharge = (count < max_scroll_received_likes)
        // Below the cap the full charge is count × price, e.g. 5 likes at 2.0 cost 10.0. At or
        // above the cap it is the flat max_scroll_received_likes_coins amount.
        var charge = if(calculateSelectAllCharge) (count*pricePerLike) else (maxScrollReceivedLikesCoins.toDouble())
        // Number of entries shown in the picker
        var valuesCount: Int
        // The picker starts with min(count, cap) entries. The band checks below may change this.
        if(count < max_scroll_received_likes){
            valuesCount = count
        }else{
            valuesCount = max_scroll_received_likes
        }
        // Three bands. Below without_discount_RL the picker lists only single counts and hides the
        // buy-all price. From that threshold up to the cap it lists every count plus an optional
        // discounted "All". Above the cap it lists cap entries plus a flat-price "All". A count
        // equal to the cap and not below the threshold matches no band, so valuesCount stays at
        // the cap and the labels keep their layout text.
        if(count < without_discount_RL){
            binding.tvGetAllLikes.setText(Html.fromHtml("<font color = \"#00004C\">Spend only small amounts </font>"))
            binding.tvBuyAll.setVisibility(View.INVISIBLE)
            valuesCount = count
        } else if (count >= without_discount_RL && count < max_scroll_received_likes) {
            binding.tvGetAllLikes.setText(Html.fromHtml("<font color = \"#00004C\">Get All </font><font color = \"#00004C\"> your likes </font><font color = \"#FC5B2A\">(" + count + ")</font><font color = \"#00004C\"> for just </font>"))
            binding.tvBuyAll.setText(decimalFormat.format(charge) + " Coins")
            discount = prefManager.getPreference("received_likes_all_discount","0").toDouble()
            if (discount > 0.0) {
                binding.imgAnimation.setVisibility(View.VISIBLE)
                binding.rlDiscount.setVisibility(View.VISIBLE)
                binding.tvDiscount.setText(discount.toString() + "% Discount")
                Glide.with(activity!!).load(R.drawable.image_confetti)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgAnimation)
                isDiscount = true
                // One extra slot holds the discounted "All" entry. With count 15, price 1.0 and a
                // 10% discount, the total is 15.0, the discount is 1.5 and "All" costs 13.5.
                valuesCount = count + 1
                val total = (count*pricePerLike)
                val discount = ((discount / 100) * total)
                binding.tvBuyAll.setText(decimalFormat.format(total - discount) + " Coins")
            } else {
                valuesCount = count
            }
        } else if (count > max_scroll_received_likes) {
            var countStr = "" + count
            // Counts above 99 are shown as "99+" in the headline only.
            if(count > 99){
               countStr = "99+"
            }
            binding.tvGetAllLikes.setText(Html.fromHtml("<font color = \"#00004C\">Get All </font><font color = \"#00004C\"> your likes </font><font color = \"#FC5B2A\">(" + countStr + ")</font><font color = \"#00004C\"> for just </font>"))
            // The flat charge is written unformatted, so a value of 50 appears as "50.0 Coins".
            binding.tvBuyAll.setText("${charge} Coins")
            // Cap entries plus one: with a cap of 20 the indices run 0..20, and index 20 is the
            // flat-price "All".
            valuesCount = max_scroll_received_likes + 1
            isMax = true
        }

        binding.timePicker.setMinValue(0)
        if(setting_name == "wish"){
            binding.screenTitle.setText("Get Likes")
        }else{
            binding.screenTitle.setText("Buy RealLife likes (to be disclosed)")
        }
        // llNote is hidden in both branches. Only show_text = true also opens the disclosure
        // dialog.
        val showText = arguments!!.getBoolean("show_text", false)
        if(showText ){
            binding.llNote.setVisibility(View.GONE)
            val disclose = AlertRandomProfileDisclose()
            disclose.show(activity!!.supportFragmentManager,"")
        }else{
            binding.llNote.setVisibility(View.GONE)
        }


        binding.llGuidelines.setSafeClickListener {
            val disclose = WishLikesGuidelinesDialog()
            disclose.show(activity!!.supportFragmentManager,"")
        }

        // The select-all listener below captures this array, which this method fills in full
        // before any user interaction can fire the listener.
        val values = Array(valuesCount) {""}
        // Checking jumps to the last entry and shows the full charge. Unchecking returns to the
        // first entry and sets the coins-used label to "0".
        binding.selectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                // Same priority as initialCharge below: the discounted total first, then count ×
                // price under the cap, otherwise the flat capped amount.
                val charge = if(isDiscount) (count*pricePerLike) - ((discount / 100) * (count*pricePerLike)) else if(calculateSelectAllCharge) (count*pricePerLike) else (maxScrollReceivedLikesCoins.toDouble())
                if(setting_name == "kismet"){
                    binding.creditsUsed.setText(decimalFormat.format(charge))
                }
                binding.timePicker.setValue(values.size-1)
                binding.value1.setText(values[values.size-1])
                binding.value2.setText(decimalFormat.format(charge))
            }else{
                binding.timePicker.setValue(0)
                binding.creditsUsed.setText("0")
                binding.value1.setText(values[0])

            }
        }
        // Each entry is "<likes><spaces><coins>"; the last one may be an "All" entry
        for( i in 0..valuesCount-1){
            // With count 30, a cap of 20 and a flat 50 coins, index 20 becomes "All" followed by
            // 50, while index 4 is "5" followed by 5 × price.
            if((isDiscount || isMax) && i == (valuesCount-1)){
                if(isDiscount){
                    val total = (count*pricePerLike)
                    val discount = ((discount / 100) * total)
                    values[i]  = "All                    "+decimalFormat.format(total - discount)
                } else {
                    values[i] = "All                    "+maxScrollReceivedLikesCoins
                }
            }else{
                // The 20-space separator is what the submit handler and picker listener split on,
                // so all three places must use the same string.
                values[i]  = ""+(i+1)+"                    "+(decimalFormat.format(pricePerLike* (i+1)))
            }

        }
        // The picker's range 0..size-1 matches the array indices, so newVal can index values
        // directly.
        binding.timePicker.setMaxValue( values.size-1)
        binding.timePicker.setDisplayedValues(values)
        total_remaining_credits_value = prefManager.getPreference("wallet_balance","0").toFloat()
        // Requires the host to be MainActivity; the cast throws for any other activity.
        setToolbar(activity as MainActivity)
        binding.totalAvailableCredits.setText((decimalFormat.format(total_remaining_credits_value)).toString())
        // Without a discount or cap, the last entry holds values.size likes, so its cost is
        // values.size × price, e.g. 5 entries at 0.1 give 0.5.
        val initialCharge = if(isDiscount) (count*pricePerLike) - ((discount / 100) * (count*pricePerLike)) else if(isMax) maxScrollReceivedLikesCoins.toDouble() else values.size*pricePerLike
        binding.creditsUsed.setText((decimalFormat.format(initialCharge)).toString())
        binding.remainingCredits.setText((decimalFormat.format(total_remaining_credits_value-initialCharge)).toString())

        // Removes the parent tab fragment when one was given, otherwise just this fragment.
        binding.cancel.setSafeClickListener(){

            // All three actions are disabled first, so a second tap cannot start another removal
            // or request while this one runs.
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false
            if(myTabFragment!=null){
                activity!!.supportFragmentManager.beginTransaction().remove(myTabFragment!!).commit()
            }else{
                activity!!.supportFragmentManager.beginTransaction().remove(this).commit()
            }

        }
        // Leaves this screen by loading received likes from the server. fetchReceivedLikesUsers
        // re-enables the buttons if that load fails.
        binding.backButton2.setSafeClickListener(){
            binding.submit.isEnabled = false
            binding.cancel.isEnabled = false
            binding.backButton2.isEnabled = false
            fetchReceivedLikesUsers()
        }
        // Sends the selected amount to the purchase endpoint. The progress dialog and disabled
        // buttons stay until a response or error arrives.
        binding.submit.setSafeClickListener(){
            binding.submit.isEnabled = false
            binding.backButton2.isEnabled = false
            binding.cancel.isEnabled = false
            ProgressDialogUtils.showDialog(activity!!)
            val jsonObject  = JSONObject()
            jsonObject.put("id",prefManager.getPreference("USER_ID","0"))
            jsonObject.put("type", "wish_disclose")
            if(setting_name == "kismet"){
                jsonObject.put("type", "kismet_disclose")
            }
            // Takes the text before the separator. "5" plus spaces and "0.5" gives "5", and any
            // "All" entry gives "All".
            var valueSelected  = values.get(binding.timePicker.getValue()).split("                    ").get(0).trim()
            valueSelected  = if(valueSelected.contains("All")) "All" else valueSelected
            jsonObject.put("value", valueSelected)
            // A checked select-all box overrides the picker choice with "All".
            if(binding.selectAll.isChecked){
                jsonObject.put("value", "All")
            }
            // id_to_show is added only when a must_user_id argument was given. It must then parse
            // as an Int.
            if(!mustUserId.isNullOrBlank()){
                jsonObject.put("id_to_show", mustUserId.toInt())
            }

            val token = "Bearer " +prefManager.getPreference<String>("x-auth").toString()
            Server(
                "https://api.app.example/v1/users/purchaseLikesV1",
                object : OnResponseEventListner {
                    // On a failed request the buttons come back, so the user can try again.
                    override fun onError(errorString: String) {
                        binding.submit.isEnabled = true
                        binding.cancel.isEnabled = true
                        binding.backButton2.isEnabled = true
                        ProgressDialogUtils.dismissDialog(activity)
                        CustomToast(context, "Error While Fetching Data", Toast.LENGTH_SHORT).show()
                    }

                    // This endpoint's reply is handled only as a JSON object. The array callback
                    // does nothing.
                    override fun onResponse(jsonArray: JSONArray) {
                    }

                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(activity)

                        // Status code 5 is the not-enough-credits reply. Remaining coins show 0,
                        // the buttons come back, and the rl_purchase_popup setting picks the
                        // top-up path.
                        if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5){
                            binding.remainingCredits.setText("0")
                            binding.submit.isEnabled = true
                            binding.cancel.isEnabled = true
                            binding.backButton2.isEnabled = true
                            // The value "2" (saved from the received-likes response) opens the
                            // in-place coin purchase dialog. Any other value, including the
                            // default "1", defers to the activity's not-enough-credits handling.
                            if(prefManager.getPreference("rl_purchase_popup", "1") == "2"){
                                val buyCreditsDialogFragment = BuyCreditsDialogFragment(object :
                                    FragmentRemovedListener {
                                    // When the purchase dialog is removed, the balance label is
                                    // refreshed from the stored wallet balance and buyLikes
                                    // repeats the request with the same value.
                                    override fun onFragmentRemoved(isRemoved: Boolean?) {
                                        binding.totalAvailableCredits.setText(decimalFormat.format(prefManager.getPreference("wallet_balance","0").toFloat()).toString())
                                        buyLikes(valueSelected, mustUserId!!)
                                    }
                                })
                                val args = Bundle()
                                // The dialog gets the coin shortfall reported by the server and
                                // the requested likes value.
                                args.putString("coins_req", jsonObject.getString("credits_needed"))
                                args.putString("likes_req", valueSelected)
                                buyCreditsDialogFragment.arguments = args
                                buyCreditsDialogFragment.show(activity!!.supportFragmentManager, "")
                            } else {
                                (activity as MainActivity).showNotEnoughCredits()
                            }
                        }else{
                            // Any other reply counts as success and swaps in the disclosed-likes
                            // grid, titled with the purchase count.
                            val fragment = GridDisclosedLikesFragment()
                            val bundle = Bundle()
                            bundle.putString("swipes_from", setting_name)
                            bundle.putString("title", "Recently Disclosed Likes")
                            bundle.putString("likes_count", jsonObject.getString("purchase_count"))
                            // The user list goes to the next fragment through this shared static
                            // field, not the bundle. The grid must read it after this assignment.
                            AppConstants.USER_LIST2_STRING_TO_PASS = jsonObject.getString("user")
                            fragment.setArguments(bundle)
                            // commitAllowingStateLoss lets the swap happen even if the response
                            // arrives after the activity saved its state.
                            activity!!.supportFragmentManager.beginTransaction()
                                .replace(R.id.id_frame_auth, fragment).commitAllowingStateLoss()
                        }

                    }

                },
                context
            ).callAPI(token, jsonObject)
        }
        // Submit is enabled only when at least one like is affordable. Otherwise the remaining
        // label shows 0.
        if(pricePerLike > total_remaining_credits_value) {
            binding.remainingCredits.setText("0")
        } else {
            binding.submit.isEnabled = true
        }

        // Each scroll shows the entry text and its coin part, recomputes the charge and, when
        // affordable, briefly highlights the coin labels.
        binding.timePicker.setOnValueChangedListener(GenieNumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            binding.value1.setText(values[newVal])
            binding.value2.setText(values[newVal].split("                    ").get(1))
            binding.value1.setTypeface(null, Typeface.BOLD);
            // Index max_scroll_received_likes is the "All" slot added above the cap, so it costs
            // the flat amount. The trailing discounted "All" slot costs the discounted total. Any
            // other index costs (index + 1) × price, e.g. index 4 at 0.1
            // costs 0.5. The "* 10 / 10" does not change the value.
            val charge = if(newVal == max_scroll_received_likes) (maxScrollReceivedLikesCoins.toDouble())  else if(isDiscount && newVal == values.size-1) (count*pricePerLike) - ((discount / 100) * (count*pricePerLike)) else (newVal + 1)*pricePerLike*10/10
            binding.creditsUsed.setText((decimalFormat.format(charge).toString()))

            // An unaffordable charge shows 0 remaining and skips the highlight.
            if(charge > total_remaining_credits_value) {
                binding.remainingCredits.setText("0")
            } else {
                binding.submit.isEnabled = true
                binding.remainingCredits.setText((decimalFormat.format(total_remaining_credits_value-charge).toString()))
                // The highlight starts once, and each later change only pushes the revert back, so
                // it ends 1.5 s after the last change.
                if(!isAnimated){
                    animateTextViews()
                }
                mAnimationHandler.removeCallbacksAndMessages(null)
                mAnimationHandler.postDelayed({
                    removeAnimationFromTextViews()
                },1500)
            }

        })
        // The initial labels mirror the last entry, which the picker is also set to. The coin part
        // after the separator goes to value2, and an "All" entry is shown bold.
        binding.value1.setText(values[values.size-1])
        if(values[values.size-1].contains("All")){
            binding.value1.setTypeface(null, Typeface.BOLD);
        }else{
            binding.value1.setTypeface(null, Typeface.NORMAL);
        }
        binding.value2.setText(values[values.size-1].split("                    ").get(1))
        binding.timePicker.setValue(values.size-1)

    }

    /**
     * Repeats the submit request with an already parsed value. It is reached from the top-up
     * dialog's removal callback, and the same callback here calls it again, so each top-up and
     * dismissal retries until the server stops replying with code 5.
     */
    fun buyLikes(valueSelected:String, mustUserId: String) {

        binding.submit.isEnabled = false
        binding.backButton2.isEnabled = false
        binding.cancel.isEnabled = false
        ProgressDialogUtils.showDialog(activity!!)
        val jsonObject  = JSONObject()
        jsonObject.put("id",prefManager.getPreference("USER_ID","0"))
        jsonObject.put("type", "wish_disclose")
        if(setting_name == "kismet"){
            jsonObject.put("type", "kismet_disclose")
        }
        // A value containing "All" is sent as plain "All". A checked select-all box still
        // overrides it below.
        var valueSelected  = if (valueSelected.contains("All")) "All" else valueSelected
        jsonObject.put("value", valueSelected)
        if(binding.selectAll.isChecked){
            jsonObject.put("value", "All")
        }
        if(!mustUserId.isNullOrBlank()){
            jsonObject.put("id_to_show", mustUserId.toInt())
        }

        val token = "Bearer " +prefManager.getPreference<String>("x-auth").toString()
        Server(
            "https://api.app.example/v1/users/purchaseLikesV1",
            object : OnResponseEventListner {
                override fun onError(errorString: String) {
                    binding.submit.isEnabled = true
                    binding.cancel.isEnabled = true
                    binding.backButton2.isEnabled = true
                    ProgressDialogUtils.dismissDialog(activity)
                    CustomToast(context, "Error While Fetching Data", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)

                    // Same reply handling as the submit handler, except this top-up callback does
                    // not refresh the balance label before retrying.
                    if (jsonObject.has("status_code") && jsonObject.getInt("status_code") == 5) {
                        binding.remainingCredits.setText("0")
                        binding.submit.isEnabled = true
                        binding.cancel.isEnabled = true
                        binding.backButton2.isEnabled = true
                        if (prefManager.getPreference("rl_purchase_popup", "1") == "2") {
                            val buyCreditsDialogFragment = BuyCreditsDialogFragment(object :
                                FragmentRemovedListener {
                                override fun onFragmentRemoved(isRemoved: Boolean?) {
                                    buyLikes(valueSelected, mustUserId)
                                }
                            })
                            val args = Bundle()
                            args.putString("coins_req", jsonObject.getString("credits_needed"))
                            args.putString("likes_req", valueSelected)
                            buyCreditsDialogFragment.arguments = args
                            buyCreditsDialogFragment.show(activity!!.supportFragmentManager, "")
                        } else {
                            (activity as MainActivity).showNotEnoughCredits()
                        }
                    } else {
                        val fragment = GridDisclosedLikesFragment()
                        val bundle = Bundle()
                        bundle.putString("swipes_from", setting_name)
                        bundle.putString("title", "Recently Disclosed Likes")
                        bundle.putString("likes_count", jsonObject.getString("purchase_count"))
                        AppConstants.USER_LIST2_STRING_TO_PASS = jsonObject.getString("user")
                        fragment.setArguments(bundle)
                        activity!!.supportFragmentManager.beginTransaction()
                            .replace(R.id.id_frame_auth, fragment).commitAllowingStateLoss()
                    }

                }

            },
            context
        ).callAPI(token, jsonObject)
    }
    /**
     * Loads the first page of received likes for the stored user, then opens their grid.
     */
    private fun fetchReceivedLikesUsers() {
        val preferences = PrefManager.getInstance(context)
        val userId = preferences.getPreference("USER_ID", "")
        // With no stored user id, no request is sent.
        if (userId == "") return
        val token = "Bearer " + preferences.getPreference<String>("x-auth").toString()
        val jsonObject  = JSONObject()
        jsonObject.put("type","wish_disclose")
        jsonObject.put("id",userId)
        jsonObject.put("page",1)
        Server(
            "https://api.app.example/v1/users/getReceivedLikesV1",
            object : OnResponseEventListner {
                override fun onError(errorString: String) {
                    binding.submit.isEnabled = true
                    binding.cancel.isEnabled = true
                    binding.backButton2.isEnabled = true
                    CustomToast(context, "Error While Fetching Data", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onResponse(jsonObject: JSONObject) {
                    // getString returns the code as text even when the server sends a number, so
                    // 100 matches "100" either way.
                    if (jsonObject.getString("status_code") == "100") {
                        if (jsonObject.has("rl_purchase_popup")) {
                            // This saved setting later decides whether the purchase flow opens the
                            // top-up dialog on code 5.
                            preferences.savePreference("rl_purchase_popup", jsonObject.getString("rl_purchase_popup"))
                        }
                        // Stores the received-likes count under this key before navigating.
                        preferences.savePreference("wishRightSwipeFrom", jsonObject.getString("likes_count"))
                        goToReceivedLikesFragment(jsonObject.getString("user"),jsonObject.getString("likes_count"))
                    } else {
                        binding.submit.isEnabled = true
                        binding.cancel.isEnabled = true
                        binding.backButton2.isEnabled = true
                        CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show()
                    }
                }

            },
            context
        ).callAPI(token, jsonObject)
    }

    /**
     * Opens the received-likes grid. The user list goes through a shared static field and the
     * count through the bundle.
     */
    fun goToReceivedLikesFragment(user: String, likesCount: String) {
        val fragment = GridReceivedLikesFragment()
        val bundle = Bundle()
        bundle.putString("swipes_from", "wish")
        AppConstants.USER_LIST_STRING_TO_PASS = user
        bundle.putString("likes_count", likesCount)

        // A "from" argument is passed on only when this fragment was given one.
        if (arguments!!.containsKey("from"))
            bundle.putString("from", arguments!!.getString("from", ""))

        // This uses a plain commit rather than the state-loss-tolerant form used after purchases.
        fragment.setArguments(bundle)
        (context as MainActivity).supportFragmentManager.beginTransaction().replace(R.id.id_frame_auth, fragment)
            .commit()
    }

    /**
     * Fades the coins-used and remaining labels in from transparent over 500 ms each, together. As
     * each fade starts, it gives the label the rounded app-colour background, white text and 1.2
     * vertical scale.
     */
    fun animateTextViews() {
        isAnimated = true
        // Each animator's start listener applies the highlight styling at the moment the fade
        // begins.
        var animator = ObjectAnimator.ofFloat(binding.creditsUsed, View.ALPHA, 0f, 1f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.creditsUsed.setBackground(resources.getDrawable(R.drawable.rounded_app_color))
                binding.creditsUsed.setTextColor(resources.getColor(R.color.white))
                binding.creditsUsed.setScaleY(1.2f)
            }
        })

        animator.setDuration(500)
        animator.start()

        animator = ObjectAnimator.ofFloat(binding.remainingCredits, View.ALPHA, 0f, 1f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                binding.remainingCredits.setBackground(resources.getDrawable(R.drawable.rounded_app_color))
                binding.remainingCredits.setTextColor(resources.getColor(R.color.white))
                binding.remainingCredits.setScaleY(1.2f)
            }
        })

        animator.setDuration(500)
        animator.start()
    }
    /**
     * Reverses the highlight with the same 500 ms fade, restoring a transparent background,
     * app-colour text and normal scale. Any exception is caught and ignored, including the one
     * binding throws once _binding is null.
     */
    fun removeAnimationFromTextViews() {
        try{
            var animator = ObjectAnimator.ofFloat(binding.creditsUsed, View.ALPHA, 0f, 1f)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.creditsUsed.setBackground(ColorDrawable(Color.TRANSPARENT))
                    binding.creditsUsed.setTextColor(resources.getColor(R.color.appcolor))
                    binding.creditsUsed.setScaleY(1.0f)
                }
            })

            animator.setDuration(500)
            animator.start()

            animator = ObjectAnimator.ofFloat(binding.remainingCredits, View.ALPHA, 0f, 1f)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.remainingCredits.setBackground(ColorDrawable(Color.TRANSPARENT))
                    binding.remainingCredits.setTextColor(resources.getColor(R.color.appcolor))
                    binding.remainingCredits.setScaleY(1.0f)
                    // The flag clears only when the second fade starts, so a new change can
                    // highlight again from then on.
                    isAnimated = false
                }
            })

            animator.setDuration(500)
            animator.start()
        }catch(e:Exception){}

    }
    /**
     * Drops the pending reveal and highlight revert so neither runs on a stopped fragment.
     */
    override fun onStop() {
        super.onStop()
        mHandler?.removeCallbacksAndMessages(null)
        mAnimationHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Restores the toolbar title's visibility. The activity must still be a MainActivity here, or
     * the cast throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        val mainActivity = activity as MainActivity
        val toolbar: Toolbar = mainActivity.findViewById(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.toolbarTitle).visibility = View.VISIBLE
    }

    /**
     * Hides the activity toolbar and most of its child views while this screen is shown, and stops
     * any running chat-menu animation.
     */
    private fun setToolbar(mainActivity: MainActivity) {
        val toolbar: Toolbar = mainActivity.findViewById(R.id.toolbar)
        toolbar.visibility = View.GONE;
        mainActivity.findViewById<View>(R.id.app_bar)
        val headerTextView: TextView = toolbar.findViewById<TextView>(R.id.toolbarTitle)
        headerTextView.visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
        // getAnimation returns null when no animation is set, hence the null-safe cancel.
        val rotation: Animation? = toolbar.findViewById<ImageView>(R.id.chat_menu).getAnimation()
        rotation?.cancel()
    }
}
