/*
 * Lets the user buy a coin pack through Google Play Billing, then records the purchase with the
 * backend and buys a QJump of the given quantity. Control runs as a chain. onViewCreated shows a
 * loader and fetches settings. The settings reply fills coinList and skuList and calls
 * setupBillingClient. A successful connection runs loadAllSKUs, which refills mList for the grid
 * adapter and then calls fetchPurchases. A finished purchase arrives in onPurchasesUpdated, which
 * consumes it, appends it to the PURCHASED_ITEM preference JSON and posts it. The server reply
 * stores wallet_balance and calls purchaseQJumpApi, while fetchPurchases replays already owned
 * purchases without buying a QJump.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentInSufficientQjumpCoinsDialogBinding

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.BuyCreditsQJumpAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.BuyCreditsModel
import com.brarovia.genie_again.models.CoinModel
import com.brarovia.genie_again.models.PurchasedItem
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Dialog built with the coin amount and the QJump quantity, where quantity is sent as "value" by
 * purchaseQJumpApi. It receives Play purchase results through PurchasesUpdatedListener and row
 * taps through the adapter's SkuSelectedListener, and it also implements the BillingProcessor
 * handler callbacks.
 */
class InSufficientQJumpCoinsDialogFragment(var coins :Int , var quantity : Int) : DialogFragment(),
    BillingProcessor.IBillingHandler , PurchasesUpdatedListener, BuyCreditsQJumpAdapter.SkuSelectedListener{
    /**
     * Rows shown in the grid. The same instance is handed to the adapter in onViewCreated, so
     * loadAllSKUs clears and refills it in place and then notifies the adapter.
     */
    var mList: ArrayList<BuyCreditsModel>? = null
    /**
     * Coin packs from the settings reply; only packs that are active and match a Play product
     * become rows.
     */
    var coinList: ArrayList<CoinModel>? = null
    private var _binding: FragmentInSufficientQjumpCoinsDialogBinding? = null
    private val binding get() = _binding!!
    private lateinit var prefManager: PrefManager
    /**
     * Coin count as text, taken from the first word of the selected product title and parsed with
     * toInt when posted to the server.
     */
    var purchasedCoins = "0"
    /**
     * Assigned only in setupBillingClient, which runs only after the settings reply arrives.
     */
    private lateinit var billingClient: BillingClient
    private var coin = 0
     /**
      * Captured in onViewCreated so that billing and network callbacks can reach the activity and
      * post work with runOnUiThread.
      */
     var myActivity: Activity? = null

    override fun onStart() {
        super.onStart()
        // Transparent window background so that only the layout's own background is visible around
        // the dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = DisplayMetrics()
        var width = 0
        width = activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics).let {
            displayMetrics.widthPixels
        }
        dialog!!.window!!.setGravity(Gravity.CENTER)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInSufficientQjumpCoinsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Replaced with a new instance for each row built in loadAllSKUs.
     */
    private var buyCreditsModel = BuyCreditsModel()
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context!!)!!
        // Flag set before showDialog. The loader stays up until loadAllSKUs finishes or the
        // settings call fails.
        ProgressDialogUtils.showLoaderBeforeBuyingCoins = true
        // Must be set before sendFBEvent, which dereferences myActivity with !!.
        myActivity = activity
        sendFBEvent("buy_coins_open_android")
        ProgressDialogUtils.showDialog(myActivity!!)
        // Starts the chain that ends in loading products; the grid stays empty until it completes.
        getMySettingsFromServer()
        val layoutManager = LinearLayoutManager(myActivity, LinearLayoutManager.HORIZONTAL, false)
        coin = coins
        layoutManager.reverseLayout = false
        layoutManager.stackFromEnd = false
        binding.creditsRecyclerview.layoutManager = layoutManager
        binding.creditsRecyclerview.layoutManager = GridLayoutManager(context, 2)
        binding.creditsRecyclerview.hasFixedSize()
        // Created before the adapter so the adapter holds these exact list instances.
        mList = ArrayList()
        coinList = ArrayList()


        binding.ivClose.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        binding.txtBuyCoins.setSafeClickListener {
            // A product must first be tapped, which arrives through onSkuSelected; otherwise a
            // toast is shown and no flow starts.
            if (selectedProductDetails == null) {
                CustomToast(context, "Select Credits...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener
            }
            sendFBEvent("purchase_initiated_android")
            // Set up billing flow parameters
            val productDetailsParams =
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                        selectedProductDetails!!
                    ).build()
                )

            // Build the billing flow parameters
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams)
                    .build()

            // Launch the billing flow
            billingClient.launchBillingFlow(myActivity!!, billingFlowParams)
        }

        // Passes this fragment as the selection listener, so taps on rows set
        // selectedProductDetails.
        binding.creditsRecyclerview.adapter =
            BuyCreditsQJumpAdapter(
                mList!!, context!!, this@InSufficientQJumpCoinsDialogFragment
            )
    }
    /**
     * Last tapped product. It is used both to launch the flow and, in onPurchasesUpdated, to
     * derive the coin count, so the recorded count follows the current selection.
     */
    private var selectedProductDetails: ProductDetails? = null

    override fun onSkuSelected(sku: ProductDetails?) {
        selectedProductDetails = sku
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        CustomToast(context, "Payment Success$productId", Toast.LENGTH_LONG)
    }


    override fun onBillingError(errorCode: Int, error: Throwable?) {
        CustomToast(context, "Payment error$error", Toast.LENGTH_LONG)
    }

    override fun onBillingInitialized() {
    }

    override fun onPurchaseHistoryRestored() {
    }

    /**
     * Posts the user id and source with the stored bearer token. The JSON reply drives billing
     * setup.
     */
    fun getMySettingsFromServer() {
        val pref = PrefManager.getInstance(context)
        val jsonObject = JSONObject()
        jsonObject.put("id", pref!!.getPreference("USER_ID", ""))
        val auth = "Bearer " + pref.getPreference("x-auth", "")
        jsonObject.put("source", "kismet")
        val server = Server(
            "https://prod.app.example/v1/users/getSettings",
            object : OnResponseEventListner {
                override fun onResponse(response: JSONObject) {
                    // Take the coin packs offered by the server, then query them from Play billing
                    val coinsArray = response.optJSONArray("coins")
                    // When the reply has no coins array, skuList keeps its previous contents,
                    // which is empty on first load, and billing is still set up.
                    if (coinsArray != null) {
                        val typeToken: Type = object : TypeToken<ArrayList<CoinModel>>() {}.type
                        val models: ArrayList<CoinModel>? =
                            Gson().fromJson(coinsArray.toString(), typeToken)
                        if (models != null) {
                            coinList?.clear()
                            coinList?.addAll(models)
                            skuList.clear()
                            for (model in models) {
                                // Packs without a product_id are kept in coinList but never
                                // queried from Play.
                                model.product_id?.let { skuList.add(it) }
                            }
                        }
                    }
                    // Runs in both branches, so every successful settings reply leads to a billing
                    // connection.
                    setupBillingClient()
                }

                override fun onError(error: String) {
                    // On failure only the loader is dismissed; billing is never connected and the
                    // grid stays empty.
                    ProgressDialogUtils.dismissDialog(myActivity)
                }

                override fun onResponse(response: JSONArray) {}
            },
            activity
        )
        server.callAPI(auth, jsonObject)
    }
    fun setupBillingClient() {
        val pendingPurchasesParams =
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        // setListener(this) routes every purchase result from launchBillingFlow to
        // onPurchasesUpdated, and pending one-time purchases are allowed.
        billingClient = BillingClient.newBuilder(myActivity!!).setListener(this)
            .enablePendingPurchases(pendingPurchasesParams)
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Products load only on an OK setup; any other code leaves the loader to be
                // dismissed elsewhere.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }
    /**
     * Play product ids taken from the settings reply, queried in loadAllSKUs and matched in
     * onPurchasesUpdated.
     */
    internal val skuList = java.util.ArrayList<String>()
    /**
     * Row names appended in load order and not cleared in this class. fetchPurchases indexes it by
     * a numeric product id.
     */
    private val coinsList = java.util.ArrayList<String>()

    @SuppressLint("NotifyDataSetChanged")
    private fun loadAllSKUs() {
        // When the client is not ready, nothing is queried and the loader stays up.
        if (billingClient.isReady) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(skuList.map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                })
                .build()

            billingClient.queryProductDetailsAsync(params, object : ProductDetailsResponseListener {
                override fun onProductDetailsResponse(
                    billingResult: BillingResult,
                    productDetailsResult: QueryProductDetailsResult
                ) {
                    val productDetailsList: List<ProductDetails> =
                        productDetailsResult.productDetailsList
                    // An error code or an empty result dismisses the loader and shows Play's debug
                    // message instead of rows.
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                        myActivity?.runOnUiThread {
                            ProgressDialogUtils.dismissDialog(myActivity)
                            CustomToast(context!!, billingResult.debugMessage, Toast.LENGTH_SHORT).show()
                        }
                        return
                    }

                    mList!!.clear()
                    // Row ids count up from 1 in the order rows are added, e.g. three matched
                    // packs get ids 1, 2 and 3.
                    var products = 1

                    // Nested match: each Play product is checked against every pack. Inactive
                    // packs are skipped even when Play returns them, and two active packs sharing
                    // a product_id give two rows.
                    for (skuDetails in productDetailsList) {
                        for (coins in coinList!!) {
                            val productId = skuDetails.productId
                            if (coins.product_id == productId) {
                                if (coins.getActive()==true) {
                            buyCreditsModel = BuyCreditsModel()

                            val title = skuDetails.title
                            // Removes a fixed literal from the Play title before it is shown and
                            // stored in coinsList.
                            buyCreditsModel.name = title.replace("(Example App)", "")
                            coinsList.add(buyCreditsModel.name)
                            // Falls back to an empty price when the product has no one-time offer.
                            buyCreditsModel.amount = skuDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                            buyCreditsModel.productId = skuDetails.productId
                            buyCreditsModel.productDetails = skuDetails
                            buyCreditsModel.id = products.toLong()
                            buyCreditsModel.description =
                                if (skuDetails.description.isNullOrBlank()) "" else skuDetails.description


                            products += 1
                            mList!!.add(buyCreditsModel)
                                }
                            }
                        }
                    }
                    // Posted to the UI thread because the product callback is not guaranteed to
                    // run on it.
                    myActivity!!.runOnUiThread {
                        ProgressDialogUtils.dismissDialog(myActivity)
                        if (binding.creditsRecyclerview != null) {
                            binding.creditsRecyclerview.adapter!!.notifyDataSetChanged()
                        }
                    }
                    // Runs after the rows are built, so coinsList already holds names when owned
                    // purchases are replayed.
                    fetchPurchases()

                }
            })
        } else {
            println("Billing Client not ready")
        }
    }

    /**
     * Handles the result of launchBillingFlow. On OK it records and posts each matching purchase;
     * otherwise it clears the selection and reports failure.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: List<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            ProgressDialogUtils.showLoaderAfterBuyingCoins = true
            ProgressDialogUtils.showDialog(myActivity)
            for (purchase in purchases) {
                for (product in skuList) {
                    // Only the first product of each purchase is compared against the queried
                    // product ids.
                    if (purchase.products[0] == product) {
                        // The coin count is the first word of the selected product's title, e.g.
                        // "500 Coins" gives "500".
                        purchasedCoins = selectedProductDetails!!.title.split(" ")[0]
                        // Consumption starts before the purchase is recorded, and its asynchronous
                        // result is not checked.
                        consumePurchase(purchase)
                        // Read, append and write back: the stored JSON list gains one entry per
                        // matched purchase, starting from an empty list when nothing is stored
                        // yet.
                        val purchasedItems = prefManager.getPreference<Any>("PURCHASED_ITEM") as String?
                        val typeToken = object : TypeToken<ArrayList<PurchasedItem?>?>() {}.type
                        var itemList = Gson().fromJson<ArrayList<PurchasedItem?>>(purchasedItems, typeToken)

                        if (itemList == null) {
                            itemList = ArrayList()
                        }

                        val item = PurchasedItem()
                        item.receipt = purchase.originalJson
                        item.transactionId = "1234"
                        item.purchasedCoins = purchasedCoins
                        itemList.add(item)

                        val json = Gson().toJson(itemList)
                        prefManager.savePreference("PURCHASED_ITEM", json)

                        val jsonResponse = purchase.originalJson
                        val transactionID = "1234"
                        // The server reply to this call dismisses the loader and starts the QJump
                        // purchase.
                        updatePurchasedItemToServer(jsonResponse, transactionID)
                        try {
                            sendFBEvent("purchase_credits_android")
                            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(myActivity!!)
                            mFirebaseAnalytics.logEvent("purchase_credits", null)
                        } catch (e: Exception) {
                        }

                    }
                }
            }
        } else {
            // On failure or cancellation every row is deselected so the grid shows no choice.
            for (obj in mList!!) {
                obj.isSelected = false
            }
            binding.creditsRecyclerview.adapter!!.notifyDataSetChanged()

            val msg = "Error in processing payment. Please try again"
            sendFBEvent("purchase_failed_android")
            try {
                if (myActivity != null) {
                    (myActivity ?: return).runOnUiThread {
                        if (myActivity != null) {
                            // The alert goes through MainActivity's fragment manager, so this path
                            // requires the host activity to be a MainActivity.
                            MainActivity.showAlert(
                                (myActivity as MainActivity?)!!.supportFragmentManager,
                                msg
                            )
                        } else {
                            CustomToast(context!!, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Logs the close event and ends the billing connection if it is ready.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendFBEvent("purchase_closed_android")
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Consuming the token lets the same one-time product be bought again. The response listener
     * ignores the result.
     */
    fun consumePurchase(purchase: Purchase) {
        // Consume the purchase using the billing client
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams, ConsumeResponseListener { _, _ -> })

    }

    /**
     * Logs the same event name to both Facebook App Events and Firebase Analytics. It requires
     * myActivity to be non-null.
     */
    fun sendFBEvent(eventName: String) {
        val logger = AppEventsLogger.newLogger(myActivity!!)
        logger.logEvent(eventName)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(myActivity!!)
        mFirebaseAnalytics.logEvent(eventName, null)
    }


    /**
     * Posts the receipt and coin count. The reply decides the stored balance and leads on to the
     * QJump purchase.
     */
    fun updatePurchasedItemToServer(jsonResonse: String, transactionID: String) {
        val params = JSONObject()
        params.put("userID", prefManager.getPreference("USER_ID", ""))
        // toInt on the title word, e.g. "500" becomes 500; purchasedCoins must hold digits here.
        params.put("purchasedCoins", purchasedCoins.toInt())
        params.put("receipt", jsonResonse)
        params.put("transactionId", transactionID)
        val server =
            Server("https://prod.app.example/v1/credits/purchase", object : OnResponseEventListner {
                override fun onError(error: String) {}
                override fun onResponse(response: JSONObject) {
                    // Only when statusCode is the string "100" are the wallet balance saved and
                    // the local record dropped.
                    if (response.getString("statusCode") == "100") {
                        prefManager.savePreference(
                            "wallet_balance", response.getString("credits")
                        )
                        val purchasedItems =
                            prefManager.getPreference<Any>("PURCHASED_ITEM") as String?
                        val typeToken: Type =
                            object : TypeToken<ArrayList<PurchasedItem?>?>() {}.type
                        var itemList: ArrayList<PurchasedItem>? =
                            Gson().fromJson(purchasedItems, typeToken)
                        if (itemList == null) {
                            itemList = ArrayList()
                        }
                        val item = PurchasedItem()
                        item.receipt = jsonResonse
                        item.transactionId = "1234"
                        item.purchasedCoins = purchasedCoins
                        // Removes a stored entry equal to the rebuilt item. Whether one matches
                        // depends on PurchasedItem's equality over the fields set here.
                        if (itemList.contains(item)) itemList.remove(item)
                        val json = Gson().toJson(itemList)
                        prefManager.savePreference("PURCHASED_ITEM", json)
                    }
                    // Runs whatever the status code is, so any JSON reply leads to
                    // purchaseQJumpApi.
                    ProgressDialogUtils.dismissDialog(myActivity)
                    myActivity?.runOnUiThread {
                        ProgressDialogUtils.dismissDialog(myActivity)
                        purchaseQJumpApi()
                    }
                }

                override fun onResponse(response: JSONArray) {}
            }, context)
        server.callAPI("Bearer " + prefManager.getPreference("x-auth", ""), params)
    }
    /**
     * Asks Play for owned one-time purchases, then records, posts and consumes each one. Unlike
     * onPurchasesUpdated, it never buys a QJump.
     */
    private fun fetchPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            PurchasesResponseListener { billingResult, purchaseHistoryRecordList ->
                for (purchase in purchaseHistoryRecordList) {
                    val purchasedItems = prefManager.getPreference<Any>("PURCHASED_ITEM") as String?
                    val typeToken: Type = object : TypeToken<ArrayList<PurchasedItem?>?>() {}.type
                    var itemList: ArrayList<PurchasedItem>? =
                        Gson().fromJson(purchasedItems, typeToken)
                    if (itemList == null) {
                        itemList = ArrayList()
                    }
                    val item = PurchasedItem()
                    item.receipt = purchase.originalJson
                    item.transactionId = "1234"
                    val jsonObject1 = JSONObject(purchase.originalJson)
                    val productId = jsonObject1.getString("productId")
                    // The product id is read as a 1-based index into coinsList. For example, id
                    // "2" with names ["100 Coins", "500 Coins"] gives "500". When the index is
                    // beyond the list, the current purchasedCoins is used instead.
                    if (coinsList.size > productId.toInt() - 1) {
                        item.purchasedCoins = coinsList[productId.toInt() - 1].split(" ")[0]
                    } else {
                        item.purchasedCoins = purchasedCoins
                    }

                    itemList.add(item)
                    val json = Gson().toJson(itemList)
                    prefManager.savePreference("PURCHASED_ITEM", json)

                    val jsonResonse = purchase.originalJson
                    val transactionID = "1234"
                    // Posts to the same endpoint as updatePurchasedItemToServer, but with the coin
                    // count derived above.
                    updatePurchasedHistoryToServer(item.purchasedCoins, jsonResonse, transactionID)

                    val params = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    billingClient.consumeAsync(params, ConsumeResponseListener { _, _ -> })
                    // Consume the purchase
                }
            })
    }

    /**
     * Same request as updatePurchasedItemToServer, but with an explicit coin count. It neither
     * dismisses the loader nor calls purchaseQJumpApi.
     */
    @Throws(JSONException::class)
    fun updatePurchasedHistoryToServer(coins: String, jsonResonse: String,
                                       transactionID: String) {
        val params = JSONObject()
        params.put("userID", prefManager.getPreference("USER_ID", ""))
        params.put("purchasedCoins", coins.toInt())
        params.put("receipt", jsonResonse)
        params.put("transactionId", transactionID)
        val server =
            Server("https://prod.app.example/v1/credits/purchase", object : OnResponseEventListner {
                override fun onError(error: String) {}
                override fun onResponse(response: JSONObject) {
                    if (response.getString("statusCode") == "100") {
                        prefManager.savePreference(
                            "wallet_balance", response.getString("credits")
                        )
                        val purchasedItems =
                            prefManager.getPreference<Any>("PURCHASED_ITEM") as String?
                        val typeToken: Type =
                            object : TypeToken<ArrayList<PurchasedItem?>?>() {}.type
                        var itemList: ArrayList<PurchasedItem>? =
                            Gson().fromJson(purchasedItems, typeToken)
                        if (itemList == null) {
                            itemList = ArrayList()
                        }
                        val item = PurchasedItem()
                        item.receipt = jsonResonse
                        item.transactionId = "1234"
                        // The rebuilt item used for the equality removal takes purchasedCoins from
                        // the field, not from the coins argument.
                        item.purchasedCoins = purchasedCoins
                        if (itemList.contains(item)) itemList.remove(item)
                        val json = Gson().toJson(itemList)
                        prefManager.savePreference("PURCHASED_ITEM", json)
                    }
                }

                override fun onResponse(response: JSONArray) {}
            }, context)
        server.callAPI("Bearer " + prefManager.getPreference("x-auth", ""), params)
    }

    /**
     * Buys the QJump with quantity after the coin purchase is posted. It then removes this dialog
     * and shows a fresh main tab.
     */
    private fun purchaseQJumpApi(){
        val params = JSONObject()
        params.put("value", quantity)

        val server = Server("https://prod.app.example/v1/qjump/purchase",object : OnResponseEventListner {
            override fun onResponse(response: JSONObject) {
                // A status_code of "5" shows one success message and any other value shows
                // another; both paths continue to the navigation below.
                if (response.getString("status_code") == "5") {
                    CustomToast(myActivity as MainActivity, "Purchased Successfully", Toast.LENGTH_LONG).show()
                }
                else{
                    Toast.makeText(myActivity as MainActivity,resources.getString(R.string.purchased_successfully_activate_the_qjump),Toast.LENGTH_SHORT).show()
                }

                (myActivity as MainActivity).getSupportFragmentManager()
                    .beginTransaction().remove(this@InSufficientQJumpCoinsDialogFragment)
                    .commit()
                // The "fresh" argument is set to true on the new MainTabFragment, which replaces
                // the content of id_frame_auth.
                val tabFragment = MainTabFragment()
                val args = Bundle()
                args.putBoolean("fresh", true)
                tabFragment.setArguments(args)
                (myActivity as MainActivity?)!!.getSupportFragmentManager()
                    .beginTransaction().setCustomAnimations( android.R.anim.fade_in,
                        android.R.anim.fade_out)
                    .replace(R.id.id_frame_auth, tabFragment)
                    .commitAllowingStateLoss()
            }

            override fun onError(error: String) {}
            override fun onResponse(response: JSONArray) {}
        }, context)

        server.callAPI("Bearer " + prefManager.getPreference("x-auth", ""), params)
    }
}
