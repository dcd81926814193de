/*
 * Lets the user pick a QJump package and pay for it with wallet coins, then returns to the main
 * tab screen. Packages come from a JSON list cached in preferences under "coins_qjump". Gson
 * parses that list into CreditQJumpItem objects, which fill a horizontal list whose adapter writes
 * the chosen product id and quantity back into fields. Submit posts that quantity to the purchase
 * endpoint: a status_code of 5 opens the insufficient-coins dialog for the chosen package, and any
 * other reply shows a toast and swaps in a fresh MainTabFragment. The activity toolbar is hidden
 * while this screen is resumed and shown again on stop.
 */
package com.brarovia.genie_again.fragments.qJump

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentQJumpCreditBinding
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.QJumpCoinsAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.credits.CreditTabFragment
import com.brarovia.genie_again.fragments.dialogs.InSufficientQJumpCoinsDialogFragment
import com.brarovia.genie_again.interfaces.OnQJumpCoinItemSelectionListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.CreditQJumpItem
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONObject

/**
 * Must be hosted by MainActivity, since several lifecycle methods cast activity to it without a
 * check; the empty primary constructor lets the framework re-create the fragment, while the
 * secondary one only stores the tab fragment.
 */
class QJumpCreditFragment() : Fragment(), OnResponseEventListner {
    private lateinit var prefManager: PrefManager
    var myTabFragment: CreditTabFragment? = null

    constructor(tabFragment: CreditTabFragment) : this() {
        this.myTabFragment = tabFragment
    }

    var myActivity: Activity? = null
    private var mHandler: Handler? = null
    private var tvWalletBalance: TextView?=null
    private var binding: FragmentQJumpCreditBinding?=null
    private var billingClient: BillingClient? = null
    private var selectedSku: SkuDetails? = null
    private var rvCoinQjump: RecyclerView? = null
    var creditItemsArray: ArrayList<CreditQJumpItem>? = null
    /**
     * Overwritten from the arguments in onViewCreated; the value "showme" is the only one that
     * changes behaviour, in onResponse.
     */
    var setting_name: String = "hazy"

    private var skuList =
        ArrayList<String>()
    private val coinsList =
        ArrayList<String>()
    /**
     * Stays -1 until the adapter reports a selection, and purchaseQJumpApi sends whatever value is
     * here.
     */
    private var quantity: Int = -1
    /**
     * Empty until a selection is reported, so no package matches when the insufficient-coins
     * dialog is looked up.
     */
    private var selectedProductId = ""
    /**
     * The leading "#0" forces at least one integer digit and ".00" forces two decimals, so a
     * stored balance of "3.5" shows as "3.50" and ".7" as "0.70".
     */
    val decimalFormat = DecimalFormat("#0.00")

    /**
     * For status_code 5 the method returns early, before any user data is saved; otherwise it
     * stores the "user" object, may stop advertising, toasts and replaces the frame with a
     * MainTabFragment tagged WHERE=KISMET.
     */
    override fun onResponse(jsonObject: JSONObject) {
        if (jsonObject.has("status_code")) {

            if (jsonObject.getInt("status_code") == 5) {
                ProgressDialogUtils.dismissDialog(activity)
                (activity as MainActivity).showNotEnoughCredits()
                // Both buttons are re-enabled so the user can try again after the
                // not-enough-credits prompt.
                binding!!.submit.isEnabled = true
                binding!!.cancel.isEnabled = true
                return
            }
        }

        (context as MainActivity).saveUserDataInSharedPref(jsonObject.getJSONObject("user"), true)

        // The advertising service is stopped only when CHECK_KISMET_CONN is stored as false; the
        // default true leaves it running.
        if (!prefManager.getPreference("CHECK_KISMET_CONN", true)!!) {
            MainActivity().stopAdvertisingService(context!!)
        }

        ProgressDialogUtils.dismissDialog(activity)
        CustomToast(context, "Purchased successfully...", Toast.LENGTH_LONG).show()

        // This local value shadows the myTabFragment field, which stays unchanged.
        val myTabFragment = MainTabFragment()

        if (setting_name == "showme")
            prefManager.savePreference("SETTINGS_CHANGED", true)

        val args = Bundle()
        args.putBoolean("fresh", false)
        args.putString("WHERE", "KISMET")
        myTabFragment.arguments = args
        (activity as MainActivity).supportFragmentManager
            .beginTransaction()
            .replace(R.id.id_frame_auth, myTabFragment).commit()
    }

    override fun onResponse(jsonArray: JSONArray) {

    }

    /**
     * Only re-enables the two buttons; no error text is shown.
     */
    override fun onError(errorString: String) {


        binding!!.submit.isEnabled = true
        binding!!.cancel.isEnabled = true
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentQJumpCreditBinding.inflate(inflater, container, false)
        val view = binding!!.root
        // Looked up by id on the binding root rather than through binding properties, which is why
        // later code reaches them through safe calls.
        rvCoinQjump=view.findViewById(R.id.rv_qjump_coins)
        tvWalletBalance=view.findViewById(R.id.tv_wallet_coin)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        prefManager = PrefManager.getInstance(context)

        myActivity = activity
        // requireArguments throws IllegalStateException when no arguments bundle was set; a
        // missing key falls back to "hazy".
        setting_name = requireArguments().getString("setting_name", "hazy")
        setToolbar(activity as MainActivity)

        rvCoinQjump?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }


        // When the cached string is exactly the default "[]", parsing is skipped, creditItemsArray
        // stays null and the list gets no adapter.
        if (prefManager.getPreference(
                "coins_qjump",
                "[]"
            ) != "[]"
        ) {
            val type = object : TypeToken<ArrayList<CreditQJumpItem>>() {}.type
            creditItemsArray = Gson().fromJson(
                prefManager.getPreference(
                    "coins_qjump",
                    "[]"
                ),
                type
            )
            // Guards against Gson returning null so the later non-null assertions do not throw.
            if (creditItemsArray == null) {
                creditItemsArray = ArrayList()
            }

            if (creditItemsArray!!.size > 0) {
                rvCoinQjump?.let {
                    it.adapter = QJumpCoinsAdapter(
                        creditItemsArray!!,
                        activity!! as AppCompatActivity,
                        object : OnQJumpCoinItemSelectionListener {
                            override fun onCreditItemSelectionListener(
                                productId: String?,
                                selected: Boolean?,
                                quantity: Int
                            ) {
                                // Each selection overwrites both fields, so the submit button
                                // always acts on the latest pick; a null productId from the
                                // adapter would throw here.
                                this@QJumpCreditFragment.quantity = quantity
                                this@QJumpCreditFragment.selectedProductId = productId!!
                            }
                        },
                        false,
                    )
                }
            }
        }


        binding!!.submit.setSafeClickListener {
            purchaseQJumpApi()
        }
        binding!!.cancel.setSafeClickListener {

            // Disabled so a repeated tap cannot start another transaction while this one is
            // pending.
            binding!!.cancel.isEnabled = false

            val homeFrag = MainTabFragment()
            val args = Bundle()
            args.putBoolean("fresh", false)
            homeFrag.arguments = args

            // commitAllowingStateLoss lets the replace run even after state has been saved, at the
            // cost that the change may be lost if the activity is restored.
            activity!!.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.anim.fade_in,  // enter
                    android.R.anim.fade_out
                )
                .replace(R.id.id_frame_auth, homeFrag)
                .commitAllowingStateLoss()

        }
        tvWalletBalance?.let {
            it.text = decimalFormat.format(prefManager.getPreference("wallet_balance", "0").toDouble()).toString()

        }

    }


    /**
     * Sends {"value": quantity} with a bearer token. The reply goes to the anonymous listener
     * below, not to the fragment's own onResponse, and that listener's onError does nothing, so
     * the buttons are left as they are on failure.
     */
    private fun purchaseQJumpApi() {
        val jsonObject = JSONObject()
        jsonObject.put("value", quantity)
        val server = Server("https://api.backend.example/v1/qjump/purchase", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {

                // Compared as text, and org.json's getString turns a numeric 5 into "5", so both
                // forms match.
                if (jsonObject.getString("status_code").equals("5")) {
                    // Offer the coin top-up for the selected QJump package
                    creditItemsArray!!.forEach {
                        // Every item with a matching product_id opens a dialog, so duplicate ids
                        // would stack several dialogs.
                        if (it.product_id == selectedProductId) {
                            val insufficientCoins = InSufficientQJumpCoinsDialogFragment(it.coins, it.quantity)
                            // Not cancelable, so the user must leave through the dialog's own
                            // controls.
                            insufficientCoins.isCancelable = false
                            insufficientCoins.show(activity!!.supportFragmentManager, "")
                        }
                    }
                } else {
                    Toast.makeText(context,
                        resources.getString(R.string.purchased_successfully_activate_the_qjump), Toast.LENGTH_SHORT)
                        .show()

                    val homeFrag = MainTabFragment()
                    val args = Bundle()
                    // A successful purchase opens the main tab with fresh=true, while cancel
                    // passes false.
                    args.putBoolean("fresh", true)
                    homeFrag.arguments = args

                    (myActivity!! as MainActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            android.R.anim.fade_in,  // enter
                            android.R.anim.fade_out
                        )
                        .replace(R.id.id_frame_auth, homeFrag)
                        .commitAllowingStateLoss()
                }

            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {

            }
        }, context)
        // The token is read from "x-auth"; when none is stored the header becomes just "Bearer ".
        server.callAPI("Bearer " + prefManager.getPreference("x-auth", ""), jsonObject)

    }

    /**
     * Undoes the toolbar hiding done in setToolbar and onResume; removeCallbacksAndMessages(null)
     * clears every pending post and is skipped while mHandler is null.
     */
    override fun onStop() {
        super.onStop()
        mHandler?.removeCallbacksAndMessages(null)
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        val mAppBarLayout = (activity as MainActivity).findViewById<AppBarLayout>(R.id.app_bar)
    }

    /**
     * Hides the toolbar again on every return and refreshes the balance, since the stored value
     * may have changed while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            toolbar.visibility = View.GONE
        }
        val mAppBarLayout = (activity as MainActivity).findViewById<AppBarLayout>(R.id.app_bar)

        tvWalletBalance?.let {
            it.text = decimalFormat.format(prefManager.getPreference("wallet_balance", "0").toDouble()).toString()

        }
    }

    /**
     * Hides the activity toolbar and most of its children; the toolbar and each looked-up child
     * must exist, because findViewById results are used without null checks here.
     */
    private fun setToolbar(activity: MainActivity) {

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.GONE
        val mAppBarLayout = activity.findViewById<AppBarLayout>(R.id.app_bar)

        val toolbarTitle = toolbar.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.back_button2).visibility = View.GONE
        // This overrides the GONE set above, so imageHeader ends up visible.
        toolbar.findViewById<ImageView>(R.id.imageHeader).visibility = View.VISIBLE
        toolbar.findViewById<ImageView>(R.id.open_drawer).visibility = View.GONE


        toolbar.findViewById<TextView>(R.id.id_tv_done1).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.msg_lay).visibility = View.GONE
        toolbar.findViewById<RelativeLayout>(R.id.rl_rcvd_likes_appbar).visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.chat_menu).visibility = View.GONE
        // Any animation still running on chat_menu is cancelled because the view has just been
        // hidden.
        val anim: Animation? = toolbar.findViewById<ImageView>(R.id.chat_menu).animation
        anim?.cancel()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
