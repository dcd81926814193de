/*
 * Shows a grid of coin packs that the user can buy through Google Play Billing, and records each
 * purchase with the backend. When the view is created, it fetches the user's settings from the
 * server and collects the coin packs and their product ids. It then connects a BillingClient,
 * queries the product details, keeps only the packs the server marks active, and refreshes the
 * adapter. Tapping the buy button launches the billing flow for the product the adapter reported
 * through onSkuSelected, and onPurchasesUpdated consumes the purchase, stores a receipt in the
 * PURCHASED_ITEM preference and posts it to the server, which returns the new wallet balance.
 * After the products load, fetchPurchases replays owned in-app purchases through the same
 * store-and-post path. The host is cast to MainActivity throughout, and its toolbar is hidden on
 * start.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentBuyCreditsBinding

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.BuyCreditsAdapter
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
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

import java.text.DecimalFormat

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives purchase results from the BillingClient through PurchasesUpdatedListener and the chosen
 * pack from the adapter through SkuSelectedListener; the BillingProcessor callbacks only build
 * toasts.
 */
class BuyCreditsFragment() : Fragment(), BillingProcessor.IBillingHandler,
    PurchasesUpdatedListener, BuyCreditsAdapter.SkuSelectedListener {
    /**
     * Assigned in onViewCreated and dereferenced with !! in most methods, so those methods need
     * onViewCreated to have run first.
     */
    var myActivity: Activity? = null
    /**
     * Null until the adapter reports a choice. The buy button refuses to start a flow while it is
     * null, and onPurchasesUpdated reads its title to get the coin count.
     */
    private var selectedProductDetails: ProductDetails? = null
    private lateinit var prefManager: PrefManager
    private var _binding: FragmentBuyCreditsBinding? = null
    /**
     * Shows at most two fraction digits and drops trailing zeros: 12.0 formats as "12", and 3.456
     * formats as "3.46".
     */
    val decimalFormat = DecimalFormat("#.##")
    /**
     * Backing list handed to BuyCreditsAdapter. loadAllSKUs clears and refills it and then
     * notifies the adapter, so the list must stay the same instance.
     */
    var mList: ArrayList<BuyCreditsModel>? = null
    /**
     * Coin packs parsed from the settings response. loadAllSKUs matches them against the product
     * details by product_id.
     */
    var coinList: ArrayList<CoinModel>? = null
    /**
     * Product ids from the settings response. It is used both as the query list for product
     * details and as the filter for incoming purchases in onPurchasesUpdated.
     */
    internal val skuList = ArrayList<String>()
    /**
     * Display names of the active packs, in the order loadAllSKUs adds them. fetchPurchases reads
     * the coin count from it by a 1-based numeric product id.
     */
    private val coinsList = ArrayList<String>()
    /**
     * Assigned only in setupBillingClient, which runs after the settings response arrives.
     */
    private lateinit var billingClient: BillingClient
    private var buyCreditsModel = BuyCreditsModel()
    /**
     * Coin count as text, taken from the first word of the selected product's title; for "100
     * Coins" it is "100". The server calls convert it with toInt, so it must be numeric.
     */
    var purchasedCoins = "0"
    /**
     * Told true whenever the fragment removes itself, either on dismiss or after a successful
     * purchase post.
     */
    var listener: FragmentRemovedListener? = null
    /**
     * The primary no-argument constructor is what the framework uses when it recreates the
     * fragment, and in that case listener stays null.
     */
    constructor(listener: FragmentRemovedListener):this(){
        this.listener = listener
    }

    /**
     * Adapter callback; a null value clears the selection, so the buy button then asks for a
     * choice again.
     */
    override fun onSkuSelected(sku: ProductDetails?) {
        selectedProductDetails = sku
    }

    /**
     * Purchases launched by the buy button arrive through onPurchasesUpdated, because the
     * BillingClient is built with this fragment as its listener.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        CustomToast(context, "Payment Success$productId", 1)
    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        CustomToast(context, "Payment error$error", 1)
    }

    override fun onBillingInitialized() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is read with !! across the fragment, including from billing and server
        // callbacks.
        _binding = FragmentBuyCreditsBinding.inflate(inflater, container, false)
        val root: View = _binding!!.root
        return root
    }

    /**
     * The order matters here. prefManager must be set before anything reads preferences, and
     * myActivity must be set before sendFBEvent, which dereferences it. The loader is shown before
     * the settings request starts the chain settings, then setupBillingClient, then loadAllSKUs,
     * then fetchPurchases, and the loader is dismissed when the products load or the request
     * fails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)
        ProgressDialogUtils.showLoaderBeforeBuyingCoins = true

        myActivity = activity
        sendFBEvent("buy_coins_open_android")
        ProgressDialogUtils.showDialog(myActivity!!)
        getMySettingsFromServer()
        setToolbar(myActivity as MainActivity)
        // Giving these containers click listeners makes them consume taps, so touches do not fall
        // through to the views beneath the fragment.
        _binding!!.linearLayout.setOnClickListener { }
        _binding!!.parent.setOnClickListener { }
        _binding!!.walletBlncTv.text =
            decimalFormat.format(prefManager.getPreference("wallet_balance","0").toDouble()) + " Coins"
        val manager = LinearLayoutManager(myActivity!!, LinearLayoutManager.HORIZONTAL, false)
        manager.reverseLayout = false
        manager.stackFromEnd = false
        _binding!!.creditsRecyclerview.layoutManager = manager
        // This replaces the horizontal LinearLayoutManager set just above, so only the two-column
        // grid takes effect.
        _binding!!.creditsRecyclerview.layoutManager = GridLayoutManager(context,2)

        mList = ArrayList()
        coinList = ArrayList()

        // Only a screenStatus of "inSufficientCoins" gives the insufficient-balance title. Missing
        // arguments, a missing key, an empty value or any other value all fall back to the default
        // title.
        arguments?.apply {
            if (getString("screenStatus", "") != "") {
                if (getString("screenStatus", "") == "inSufficientCoins") {
                    _binding!!.tvTitle.text =
                        "Insufficient balance \n Please buy some coins to send crush requests"
                }else
                {
                    _binding!!.tvTitle.text =
                        "Choose to pay for just the specific premium service that you would use"
                }
            }else
            {
                _binding!!.tvTitle.text =
                    "Choose to pay for just the specific premium service that you would use"
            }
        }?:run { _binding!!.tvTitle.text = "Choose to pay for just the specific premium service that you would use" }


        _binding!!.dismiss.setSafeClickListener {
            (myActivity as MainActivity).getSupportFragmentManager()
                .beginTransaction().remove(this).commit();
            listener?.onFragmentRemoved(true)

        }
        // The adapter starts over the still-empty mList and shows packs only after loadAllSKUs
        // fills the list and notifies it.
        _binding!!.creditsRecyclerview.adapter =
            BuyCreditsAdapter(mList!!, context!!, this)
        // Builds billing params for the single selected product. The result arrives asynchronously
        // in onPurchasesUpdated.
        _binding!!.buyCreditTextview.setSafeClickListener {
            if (selectedProductDetails == null) {
                CustomToast(context, "Select Credits...", 0).show()
                return@setSafeClickListener
            }
            sendFBEvent("purchase_initiated_android")
            val list = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(selectedProductDetails!!)
                    .build()
            )

            //set the product details
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(list)
                .build()

//launch the billing dialog
            billingClient.launchBillingFlow(myActivity!!, params)

        }

    }

    /**
     * Posts the stored user id with a bearer token from preferences. Any JSON-object response,
     * whatever its status, moves on to setupBillingClient, but only a status of "100" adds packs
     * and product ids. On an error, only the loader is dismissed and billing is never set up.
     */
    fun getMySettingsFromServer() {
        val pref = PrefManager.getInstance(context)
        val mapObject = JSONObject()
        mapObject.put("id", pref.getPreference("USER_ID", ""))
        val token = "Bearer " + pref.getPreference("x-auth", "")
        mapObject.put("source", "kismet")
        val server = Server(
            "https://api.dating-app.example/v1/users/getSettings",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    if (jsonObject.getString("statusCode") == "100") {
                        // fill the coin packs offered by the server and query their billing products
                        val coins = jsonObject.getJSONObject("data").optJSONArray("coins")
                        // optJSONArray yields null when "coins" is absent; nothing is added, but
                        // setupBillingClient still runs with whatever skuList already holds.
                        if (coins != null) {
                            val type =
                                object : TypeToken<ArrayList<CoinModel>>() {}.type
                            val coinModels: ArrayList<CoinModel>? =
                                Gson().fromJson<ArrayList<CoinModel>>(coins.toString(), type)
                            coinModels?.forEach { coinModel ->
                                coinList!!.add(coinModel)
                                // Packs without a product_id are kept in coinList but are never
                                // queried, so they cannot match any product details.
                                coinModel.product_id?.let { skuList.add(it) }
                            }
                        }
                    }
                    setupBillingClient()
                }

                override fun onResponse(jsonArray: JSONArray) {}
                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(myActivity)
                }
            }, activity
        )
        server.callAPI(token, mapObject)
    }

    /**
     * Logs the close event and ends the billing connection only when the client reports ready.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendFBEvent("purchase_closed_android")
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Restores the toolbar only when the arguments carry "toolbar" set to true. onStart hides the
     * toolbar on every start.
     */
    override fun onStop() {
        super.onStop()
        if (arguments != null && arguments!!.getBoolean("toolbar", false)) {
            (myActivity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility =
                View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        (myActivity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
    }

    private fun setToolbar(mainActivity: MainActivity) {
        val toolbar = mainActivity.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.visibility = View.GONE
    }

    /**
     * Registers this fragment as the purchase listener and enables pending purchases for one-time
     * products. When the client is ready, it loads the product details. A disconnect is ignored
     * and no reconnect is attempted.
     */
    internal fun setupBillingClient() {
        val pendingPurchasesParams =
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        billingClient = BillingClient.newBuilder(myActivity!!)
            .setListener(this)
            .enablePendingPurchases(pendingPurchasesParams)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) loadAllSKUs() //load all product details
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Consuming the purchase token lets the same in-app product be bought again. The consume
     * result is not checked.
     */
    fun consumePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.consumeAsync(consumeParams, object : ConsumeResponseListener {
            override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {}
        })
    }

    /**
     * Expression-bodied if/else that queries INAPP details for every id in skuList. The callback
     * can run off the main thread, which is why the UI work below goes through runOnUiThread.
     */
    private fun loadAllSKUs() = if (billingClient.isReady) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                skuList.map { product ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                }
            )
            .build()
        billingClient.queryProductDetailsAsync(
            params
        ) { billingResult,
            productDetailsQueryResult ->
            val result = productDetailsQueryResult.productDetailsList
            // Process the result
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && result.isNotEmpty()) {
                // Rebuilds the list in match order and numbers the ids from 1. For example, if the
                // details come back for A, B and C and B is inactive, then A gets id 1 and C gets
                // id 2.
                mList!!.clear()
                var id = 1
                for (productDetails in result) {
                    // Every coin entry with a matching active product_id adds its own model, so
                    // two entries for one product id produce two tiles.
                    for (coinModel in coinList!!) {
                        if (coinModel.product_id == productDetails.productId) {
                            if (coinModel.active == true) {
                                buyCreditsModel = BuyCreditsModel()
                                // The name is the Play title with the literal "(Dating App)"
                                // removed. Its first word later supplies the coin count.
                                buyCreditsModel.name = productDetails.title.replace("(Dating App)","")
                                coinsList.add(buyCreditsModel.name)
                                // Falls back to an empty price when the product has no one-time
                                // offer.
                                buyCreditsModel.amount = productDetails.oneTimePurchaseOfferDetails?.formattedPrice  ?: ""
                                buyCreditsModel.productId = productDetails.productId
                                buyCreditsModel.productDetails = productDetails
                                buyCreditsModel.id = id.toLong()
                                buyCreditsModel.description =
                                    productDetails.description.takeIf { !it.isNullOrBlank() } ?: ""
                                id++
                                mList!!.add(buyCreditsModel)
                            }
                        }
                    }
                }
                // The adapter refresh and the loader dismissal run on the main thread.
                myActivity!!.runOnUiThread {
                    if (_binding!!.creditsRecyclerview != null) {
                        _binding!!.creditsRecyclerview.adapter!!
                            .notifyDataSetChanged()
                        ProgressDialogUtils.dismissDialog(myActivity)
                    }
                }

                // Runs only after coinsList has been rebuilt, because fetchPurchases maps product
                // ids to coin counts through it.
                fetchPurchases()
            } else {
                // Reached on a billing error or on an OK result with no details. The loader is
                // dismissed and the billing debug message is shown as a toast.
                if (myActivity != null)
                    myActivity!!.runOnUiThread {
                        ProgressDialogUtils.dismissDialog(myActivity)
                        CustomToast(
                            context!!,
                            billingResult.debugMessage,
                            0
                        ).show()
                    }
            }
        }

    } else {
        println("Billing Client not ready")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // A response code of 0 is BillingResponseCode.OK. Any other code, including a user cancel,
        // or a null purchase list takes the failure path.
        if (billingResult.responseCode != 0 || purchases == null) {
            // Clears every tile's selection so the grid no longer shows a chosen pack after the
            // failure.
            for (buyCreditsModel in mList!!) {
                buyCreditsModel.isSelected = false
            }
            _binding!!.creditsRecyclerview.adapter!!.notifyDataSetChanged()
            val error = "Error in processing payment. Please try again"
            sendFBEvent("purchase_failed_android")
            try {
                    if (myActivity != null) myActivity!!.runOnUiThread {
                        if (myActivity != null) {
                            MainActivity.showAlert(
                                (myActivity as MainActivity).supportFragmentManager,
                                error
                            )
                        } else {
                            CustomToast(context!!, error, 0).show()
                        }
                    }
            } catch (ex: Exception) {
            }
        } else {
            // The loader set up here stays visible until the server response in
            // updatePurchasedItemToServer dismisses it.
            ProgressDialogUtils.showLoaderAfterBuyingCoins = true
            ProgressDialogUtils.showDialog(myActivity)
            for (purchase in purchases) {
                for (productId in skuList) {
                    // Only the first product of each purchase is compared. A purchase whose
                    // product is not in skuList is left unconsumed and unrecorded here.
                    if (purchase.products[0] == productId) {
                        // The coin count comes from the selected pack's title, not from the
                        // purchase itself; for a title of "100 Coins", the count is "100".
                        purchasedCoins =
                            selectedProductDetails!!.title.split(" ")[0]
                        // The consume is issued before the server post and is not awaited.
                        consumePurchase(purchase)
                        // PURCHASED_ITEM holds a JSON array of PurchasedItem. If the preference is
                        // missing, Gson returns null, and a new list is started.
                        val value = prefManager.getPreference("PURCHASED_ITEM") as String?
                        val type =
                            object : TypeToken<ArrayList<PurchasedItem>>() {}.type
                        var purchasedItemList: ArrayList<PurchasedItem>? =
                            Gson().fromJson<ArrayList<PurchasedItem>>(value, type)
                        if (purchasedItemList == null) purchasedItemList =
                            ArrayList()
                        val purchasedItem = PurchasedItem()
                        purchasedItem.receipt = purchase.originalJson
                        // The same fixed transaction id is written into every record and request
                        // in this class.
                        purchasedItem.transactionId = "1234"
                        purchasedItem.purchasedCoins = purchasedCoins
                        purchasedItemList.add(purchasedItem)
                        val jsonStr = Gson().toJson(purchasedItemList)
                        // The receipt is saved before the server call. updatePurchasedItemToServer
                        // removes it again on a successful status.
                        prefManager.savePreference("PURCHASED_ITEM", jsonStr)
                        val jsonResponse = purchase.originalJson
                        updatePurchasedItemToServer(jsonResponse, "1234")
                        // Analytics failures are caught and ignored so that they cannot interrupt
                        // the purchase handling.
                        try {
                            sendFBEvent("purchase_credits_android")
                            val mFirebaseAnalytics =
                                FirebaseAnalytics.getInstance(myActivity!!)

                            //firebase
                            mFirebaseAnalytics.logEvent("purchase_credits", null)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the same event name to both Facebook App Events and Firebase Analytics. It needs
     * myActivity to be non-null.
     */
    fun sendFBEvent(eventName:String) {
        val logger = AppEventsLogger.newLogger(myActivity!!)

        logger.logEvent(eventName);

        val mFirebaseAnalytics =
            FirebaseAnalytics.getInstance(myActivity!!)

        //firebase
        mFirebaseAnalytics.logEvent(eventName, null)
    }
    /**
     * Acknowledges a purchase by its token. The response code and message are read into locals and
     * not used further.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
        }
    }

    //backend mtd.
    fun updatePurchasedItemToServer(
        jsonResonse: String,
        transactionID: String
    ) {
        // Sends the user id, the coin count as an int, the raw receipt JSON and the transaction
        // id. toInt throws NumberFormatException if purchasedCoins is not numeric.
        val mapObject = JSONObject()
        mapObject.put("userID", prefManager.getPreference("USER_ID", ""))
        mapObject.put("purchasedCoins", purchasedCoins.toInt())
        mapObject.put("receipt", jsonResonse)
        mapObject.put("transactionId", transactionID)
        val server = Server("https://api.dating-app.example/v1/credits/purchase",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    // On status "100", the server's "credits" value becomes the new
                    // wallet_balance. The matching local receipt is then removed, and whether
                    // contains finds it depends on how PurchasedItem defines equality.
                    if (jsonObject.getString("statusCode") == "100") {
                        prefManager.savePreference(
                            "wallet_balance",
                            jsonObject.getString("credits")
                        )
                        val value = prefManager.getPreference("PURCHASED_ITEM") as String?
                        val type =
                            object :
                                TypeToken<ArrayList<PurchasedItem?>?>() {}.type
                        var purchasedItemList: ArrayList<PurchasedItem?>? =
                            Gson().fromJson<ArrayList<PurchasedItem?>>(value, type)
                        if (purchasedItemList == null) purchasedItemList =
                            ArrayList<PurchasedItem?>()
                        val purchasedItem = PurchasedItem()
                        purchasedItem.receipt = jsonResonse
                        purchasedItem.transactionId = "1234"
                        purchasedItem.purchasedCoins = purchasedCoins
                        if (purchasedItemList!!.contains(purchasedItem)) {
                            purchasedItemList.remove(purchasedItem)
                        }
                        val jsonStr = Gson().toJson(purchasedItemList)
                        prefManager.savePreference(
                            "PURCHASED_ITEM",
                            jsonStr
                        )
                    }
                    // Runs for every JSON-object response, whatever its status. It dismisses the
                    // loader, shows the success toast, removes the fragment and notifies the
                    // listener.
                    ProgressDialogUtils.dismissDialog(myActivity)
                    if (myActivity != null) {
                        myActivity!!.runOnUiThread {
                            CustomToast(myActivity as MainActivity, "Purchased Successfully", 1)
                                .show()
                            (myActivity as MainActivity).getSupportFragmentManager()
                                .beginTransaction().remove(this@BuyCreditsFragment).commit();
                            listener?.onFragmentRemoved(true)
                        }

                    }
                }

                override fun onResponse(jsonArray: JSONArray) {}
                override fun onError(errorString: String) {}
            }, context
        )
        server.callAPI(
            "Bearer " + prefManager.getPreference("x-auth", ""),
            mapObject
        )
    }

    /**
     * Queries owned INAPP purchases and replays each one: it stores a receipt, posts it through
     * updatePurchasedHistoryToServer and consumes it. The billingResult of the query is not
     * inspected.
     */
    private fun fetchPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult, purchaseHistoryRecordList ->
            purchaseHistoryRecordList.forEach { purchase ->
                val value = prefManager.getPreference("PURCHASED_ITEM") as String?
                val type =
                    object : TypeToken<ArrayList<PurchasedItem>>() {}.type
                var purchasedItemList: ArrayList<PurchasedItem>? =
                    Gson().fromJson<ArrayList<PurchasedItem>>(value, type)
                if (purchasedItemList == null) purchasedItemList =
                    ArrayList()
                val purchasedItem = PurchasedItem()
                purchasedItem.receipt = purchase.originalJson
                purchasedItem.transactionId = "1234"
                // The product id is read from the receipt JSON and parsed as an integer, so a
                // non-numeric id throws here.
                val finalJsonResonse_ = JSONObject(purchase.originalJson)
                val product = finalJsonResonse_.getString("productId")
                val intProdut = product.toInt()
                // The id is used as a 1-based index into coinsList. For product id "2" with
                // coinsList ["50 Coins", "100 Coins"], the count is "100"; when the id is beyond
                // the list, the current purchasedCoins value is used instead.
                if (coinsList.size > intProdut - 1) {
                    purchasedItem.purchasedCoins =
                        coinsList[intProdut - 1].split(" ")[0]
                }else {
                    purchasedItem.purchasedCoins = purchasedCoins
                }
                purchasedItemList.add(purchasedItem)
                val jsonStr = Gson().toJson(purchasedItemList)
                prefManager.savePreference("PURCHASED_ITEM", jsonStr)
                updatePurchasedHistoryToServer(
                    purchasedItem.purchasedCoins,
                    purchase.originalJson,
                    "1234"
                )
                // Consuming the purchase keeps it from being returned by the next purchase query
                // and so from being replayed again.
                val consumeParams =
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.consumeAsync(consumeParams, object : ConsumeResponseListener {
                    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {}
                })
            }
        }
    }


    /**
     * Posts the same body as updatePurchasedItemToServer, but with the coin count passed in as an
     * argument. On a "100" status, it updates wallet_balance and the stored receipts only; it does
     * not touch the loader, the fragment or the listener.
     */
    @Throws(JSONException::class)
    fun updatePurchasedHistoryToServer(
        coins: String,
        jsonResonse: String,
        transactionID: String
    ) {
        val mapObject = JSONObject()
        mapObject.put("userID", prefManager.getPreference("USER_ID", ""))
        // toInt throws NumberFormatException on a non-numeric count, before any request is sent.
        mapObject.put("purchasedCoins", coins.toInt())
        mapObject.put("receipt", jsonResonse)
        mapObject.put("transactionId", transactionID)
        val server = Server("https://api.dating-app.example/v1/credits/purchase",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    if (jsonObject.getString("statusCode") == "100") {
                        prefManager.savePreference(
                            "wallet_balance",
                            jsonObject.getString("credits")
                        )
                        val value = prefManager.getPreference("PURCHASED_ITEM") as String?
                        val type =
                            object :
                                TypeToken<ArrayList<PurchasedItem?>?>() {}.type
                        var purchasedItemList: ArrayList<PurchasedItem?>? =
                            Gson().fromJson<ArrayList<PurchasedItem?>>(value, type)
                        if (purchasedItemList == null) purchasedItemList =
                            ArrayList<PurchasedItem?>()
                        val purchasedItem = PurchasedItem()
                        purchasedItem.receipt = jsonResonse
                        purchasedItem.transactionId = "1234"
                        purchasedItem.purchasedCoins = purchasedCoins
                        if (purchasedItemList!!.contains(purchasedItem)) {
                            purchasedItemList.remove(purchasedItem)
                        }
                        val jsonStr = Gson().toJson(purchasedItemList)
                        prefManager.savePreference(
                            "PURCHASED_ITEM",
                            jsonStr
                        )
                    }
                }

                override fun onResponse(jsonArray: JSONArray) {}
                override fun onError(errorString: String) {}
            }, context
        )
        server.callAPI(
            "Bearer " + prefManager.getPreference("x-auth", ""),
            mapObject
        )
    }


}
