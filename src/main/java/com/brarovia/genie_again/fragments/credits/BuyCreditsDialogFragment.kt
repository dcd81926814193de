/*
 * Shows a dialog that lists coin packs from Google Play Billing, lets the user pick and buy one,
 * then reports each completed purchase to a backend and refreshes the stored wallet balance.
 * onViewCreated reads the coins and likes arguments, shows a loader and connects the billing
 * client. Once connected, loadAllSKUs fills the adapter's list and then fetchPurchases replays
 * purchases that are still owned. The buy button launches the flow for the pack stored by
 * onSkuSelected, and results arrive in onPurchasesUpdated. Every purchase path appends a record to
 * the PURCHASED_ITEM preference before calling the server, and a server reply with status "100"
 * saves the new balance and removes an equal record.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.databinding.FragmentBuyCreditsDialogBinding
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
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
import com.brarovia.genie_again.models.PurchasedItem
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Purchases here are driven by the Play Billing PurchasesUpdatedListener. The
 * BillingProcessor.IBillingHandler callbacks below only raise toasts or do nothing.
 */
class BuyCreditsDialogFragment : DialogFragment, BillingProcessor.IBillingHandler,
    PurchasesUpdatedListener,
    BuyCreditsAdapter.SkuSelectedListener {

    private var _binding: FragmentBuyCreditsDialogBinding? = null
    /**
     * Non-null view of _binding. It is valid only after onCreateView has inflated the layout.
     */
    private val binding: FragmentBuyCreditsDialogBinding get() = _binding!!
    var myActivity: Activity? = null
    /**
     * Set by the adapter through onSkuSelected and null until the user picks a pack. The buy
     * button refuses to start while it is null, and onPurchasesUpdated reads its title to work out
     * the coin count.
     */
    private var selectedProductDetails: ProductDetails? = null


    constructor()
    /**
     * When set, this listener gets onFragmentRemoved(true) after updatePurchasedItemToServer
     * receives a JSON object reply.
     */
    constructor(listener: FragmentRemovedListener) { this.listener = listener }

    private lateinit var prefManager: PrefManager
    private lateinit var billingClient: BillingClient

    var mList: ArrayList<BuyCreditsModel>? = null
    val decimalFormat: DecimalFormat
    /**
     * Product ids queried as one-time products. fetchPurchases treats an id's integer value minus
     * one as an index into coinsList, so "08" becomes 8 and then index 7.
     */
    private val skuList = listOf("07","08","09","10","11","12")
    /**
     * Pack titles, in the order the product query returned them. The list is cleared and refilled
     * on each successful query.
     */
    private val coinsList = ArrayList<String>()
    /**
     * Replaced by a fresh instance for each product, so every list entry is a distinct object.
     */
    private var buyCreditsModel = BuyCreditsModel()

    /**
     * Both values come from the fragment arguments and are used only for the header texts.
     */
    var coinsReq = "0"
    var likesReq = "0"

    /**
     * The coin count sent to the server, taken as the first word of the selected pack's title. For
     * "100 Coins" it is "100". The server methods call toInt on it, so it must be a whole number.
     */
    var purchasedCoins: String = "0"
    var listener: FragmentRemovedListener? = null

    /**
     * Adapter callback fired when a pack is tapped. Passing null clears the selection.
     */
    override fun onSkuSelected(sku: ProductDetails?) {
        selectedProductDetails = sku
    }

    init {
        // Keeps at most two decimals and drops trailing zeros. 12.5 formats as "12.5" and 10.0 as
        // "10".
        decimalFormat = DecimalFormat("#.##")
    }

    override fun onPurchaseHistoryRestored() {
    }

    /**
     * Shows the product id after the "Payment Success" prefix.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        CustomToast(context, "Payment Success" + productId, Toast.LENGTH_LONG)
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        CustomToast(context, "Payment error" + error, Toast.LENGTH_LONG)
    }

    override fun onBillingInitialized() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentBuyCreditsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The loader shown here is dismissed only once the product list has loaded. arguments must be
     * present, and coins_req must parse as a Double.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager.getInstance(context)

        myActivity = activity
        ProgressDialogUtils.showLoaderBeforeBuyingCoins = true
        ProgressDialogUtils.showDialog(myActivity!!)

        coinsReq = arguments!!.getString("coins_req", "0")
        likesReq = arguments!!.getString("likes_req", "0")
        binding.buyCreditTextview.setText("Buy Coins & disclose $likesReq likes")
        binding.minCoinsTv.setText("Purchase a min of ${decimalFormat.format(coinsReq.toDouble())} coins")
        // The empty handler consumes taps on the dialog's root layout.
        binding.parent.setOnClickListener {
            //Prevent interaction with bg
        }

        // wallet_balance is stored as a string, updated from the server's "credits" field, and
        // parsed here as a Double.
        binding.walletBlncTv.setText(
            decimalFormat.format(
                prefManager.getPreference(
                    "wallet_balance", "0"
                ).toDouble()
            ) + " Coins"
        )

        // Billing setup is asynchronous. loadAllSKUs later dereferences mList, which is assigned
        // further down in this method.
        setupBillingClient()
        val layoutManager = LinearLayoutManager(myActivity!!, LinearLayoutManager.HORIZONTAL, false)
        layoutManager.reverseLayout = false
        layoutManager.stackFromEnd = false
        binding.creditsRecyclerview.layoutManager = layoutManager
        // This replaces the horizontal linear manager set just above, so the packs appear in a
        // two-column grid.
        binding.creditsRecyclerview.layoutManager = GridLayoutManager(context, 2)


        // The close button removes this fragment through the activity's fragment manager, so the
        // host must be a MainActivity.
        binding.dismiss.setSafeClickListener {

            (myActivity as MainActivity).supportFragmentManager.beginTransaction().remove(this)
                .commit()
        }


        mList = ArrayList<BuyCreditsModel>()
        // The adapter shares this same list instance, which loadAllSKUs clears, refills and then
        // announces with notifyDataSetChanged.
        binding.creditsRecyclerview.adapter = BuyCreditsAdapter(mList!!, context!!,this)

        binding.buyCreditTextview.setSafeClickListener {
            if (selectedProductDetails == null) {
                CustomToast(context, "Select Credits...", Toast.LENGTH_SHORT).show()
                return@setSafeClickListener

            } else {

                // The flow is launched for exactly one product, the selected pack. Its outcome is
                // delivered to onPurchasesUpdated.
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(selectedProductDetails!!)
                        .build()
                )
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                billingClient.launchBillingFlow(myActivity!!, billingFlowParams)
            }
        }
    }

    /**
     * The connection is ended only if the client is ready. billingClient is always initialized,
     * because onViewCreated runs setupBillingClient.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Get the screen width
        val displayMetrics = activity!!.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        // Set the width of the dialog to 97% of the screen width
        val width = (screenWidth * 0.97).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.window?.setLayout(width, height)
    }

    /**
     * Registers this fragment as the purchases listener and enables pending purchases for one-time
     * products. Pending purchases reach onPurchasesUpdated in a non-PURCHASED state.
     */
    private fun setupBillingClient() {
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()
        billingClient = BillingClient.newBuilder(myActivity!!)
            .setListener(this)
            .enablePendingPurchases(pendingPurchasesParams)
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Products load only on a successful setup. A disconnect is ignored and no
                // reconnect is attempted.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // Load all SKUs with details
                    loadAllSKUs()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Consuming the token lets the same one-time pack be bought again. The consume result is
     * ignored.
     */
    fun consumePurchase(purchase: Purchase) {

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.consumeAsync(consumeParams) { _, _ -> }
    }

    private fun loadAllSKUs() {
        if (billingClient.isReady) {
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    skuList.map { sku ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    }
                )
                .build()

            billingClient.queryProductDetailsAsync(params) { billingResult, productDetailList ->
                val details = productDetailList.productDetailsList
                // On an error or an empty product list nothing changes, and the loader from
                // onViewCreated stays on screen.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && details.isNotEmpty()) {


                    mList!!.clear()
                    coinsList.clear()
                    details.mapIndexed { index, productDetail ->

                        buyCreditsModel = BuyCreditsModel()
                        // Strips that suffix from the store title, so the pack name starts with
                        // its coin count.
                        buyCreditsModel.name = productDetail.title.replace("(Genie Connections)","")
                        coinsList.add(buyCreditsModel.name)
                        buyCreditsModel.amount = productDetail.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                        buyCreditsModel.productId = productDetail.productId
                        buyCreditsModel.productDetails = productDetail
                        // The id is a 1-based position in the order of the query result.
                        buyCreditsModel.id = (index + 1).toLong()
                        buyCreditsModel.description =
                            if (productDetail.description.isNullOrBlank()) "" else productDetail.description
                        mList!!.add(buyCreditsModel)
                    }

                    // The refresh is posted to the UI thread. The loader closes only when the
                    // binding's RecyclerView is non-null.
                    myActivity!!.runOnUiThread(Runnable {
                        binding.creditsRecyclerview?.let {
                            it.adapter!!.notifyDataSetChanged()
                            ProgressDialogUtils.dismissDialog(myActivity)
                        }
                    })
                    // Runs after coinsList has been filled, because fetchPurchases maps product
                    // ids to coinsList entries.
                    fetchPurchases()
                }
            }
        } else {
            println("Billing Client not ready")
        }
    }


    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: MutableList<Purchase>?
    ) {
        // Any other result, including a null purchase list, goes to the error branch, which shows
        // an alert.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {

            ProgressDialogUtils.showLoaderAfterBuyingCoins = true
            ProgressDialogUtils.showDialog(myActivity)
            for (purchase in purchases) {
                // A pending or unspecified purchase closes the loader and is skipped without being
                // consumed or recorded.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    ProgressDialogUtils.dismissDialog(myActivity)
                    continue
                }
                // The coin count comes from the pack selected in this dialog, not from the
                // purchase's own product id. "100 Coins (Genie Connections)" gives "100".
                purchasedCoins = selectedProductDetails!!.title.split(" ")[0]
                consumePurchase(purchase)
                // The record is saved locally before the server call. If that call gets no success
                // reply, the record stays in PURCHASED_ITEM.
                var alreadyPurchasedItem =
                    prefManager.getPreference<String>("PURCHASED_ITEM")
                var arrayListItem = Gson().fromJson<ArrayList<PurchasedItem>>(
                    alreadyPurchasedItem,
                    object : TypeToken<ArrayList<PurchasedItem>>() {}.type
                )
                // A missing or empty preference makes Gson return null, so the code starts a new
                // list instead.
                if (arrayListItem == null) {
                    arrayListItem = java.util.ArrayList<PurchasedItem>()
                }

                val dataModel = PurchasedItem()
                dataModel.receipt = purchase.originalJson
                dataModel.transactionId = "1234"

                dataModel.purchasedCoins = purchasedCoins
                arrayListItem.add(dataModel)

                val json = Gson().toJson(arrayListItem)
                prefManager.savePreference("PURCHASED_ITEM", json)


                // The consume call above and this server call both run asynchronously, and neither
                // waits for the other.
                updatePurchasedItemToServer(purchase.originalJson, "1234")

                try {
                    // An analytics failure is swallowed so it cannot interrupt the loop.
                    FirebaseAnalytics.getInstance(myActivity!!).logEvent("purchase_credits", null)
                } catch (e: Exception) {

                }
            }

        } else {
            binding.creditsRecyclerview.adapter!!.notifyDataSetChanged()
            var failureMsg = "Error in processing payment. Please try again";

            try{
                if (myActivity != null){
                    // The alert needs the host's fragment manager, so the host must be a
                    // MainActivity. The toast branch runs only if myActivity has become null by
                    // the time the Runnable executes.
                    myActivity!!.runOnUiThread(Runnable {
                        if(myActivity!=null) {
                            var manager = (myActivity as MainActivity).supportFragmentManager
                            MainActivity.showAlert(manager, failureMsg)
                        }else{
                            CustomToast(context!!,failureMsg,Toast.LENGTH_SHORT).show()
                        }
                    })

                }
            }catch (ex:Exception){

            }
        }
    }

    /**
     * Acknowledges a token asynchronously. The callback reads the response code and debug message
     * but acts on neither.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
        }
    }

    /**
     * Posts the user id, the integer coin count, the raw purchase JSON and the transaction id,
     * authorised by the stored x-auth token. On status "100" the returned credits become the new
     * wallet_balance.
     */
    fun updatePurchasedItemToServer(jsonResonse: String, transactionID: String) {

        val jsonBody = JSONObject()
        jsonBody.put("userID", prefManager.getPreference("USER_ID", ""))
        jsonBody.put("purchasedCoins", purchasedCoins.toInt())
        jsonBody.put("receipt", jsonResonse)
        jsonBody.put("transactionId", transactionID)
        val generateChat = Server("https://api.app.example/v1/credits/purchase",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    if (jsonObject.getString("statusCode").equals("100")) {
                        prefManager.savePreference(
                            "wallet_balance",
                            jsonObject.getString("credits")
                        )

                        val alreadyPurchasedItem =
                            prefManager.getPreference<String>("PURCHASED_ITEM")
                        var arrayListItem = Gson().fromJson<ArrayList<PurchasedItem>>(
                            alreadyPurchasedItem,
                            object : TypeToken<ArrayList<PurchasedItem>>() {}.type
                        )
                        if (arrayListItem == null) {
                            arrayListItem = java.util.ArrayList<PurchasedItem>()
                        }

                        val dataModel = PurchasedItem()
                        dataModel.receipt = jsonResonse
                        dataModel.transactionId = "1234"

                        dataModel.purchasedCoins = purchasedCoins


                        // Removal depends on PurchasedItem's equality. The new object carries the
                        // same receipt, transaction id and coin count as the record appended in
                        // onPurchasesUpdated.
                        if (arrayListItem.contains(dataModel)) {
                            arrayListItem.remove(dataModel)
                        }
                        val json = Gson().toJson(arrayListItem)
                        prefManager.savePreference("PURCHASED_ITEM", json)

                    }
                    // This runs for any JSON object reply, whatever its statusCode. It closes the
                    // loader, shows the success toast, removes the dialog and reports true to the
                    // listener.
                    ProgressDialogUtils.dismissDialog(myActivity)
                    if(myActivity!=null) {
                        myActivity!!.runOnUiThread(Runnable {
                            CustomToast(
                                myActivity as MainActivity,
                                "Purchased Successfully",
                                Toast.LENGTH_LONG
                            ).show()
                            (myActivity as MainActivity).supportFragmentManager.beginTransaction()
                                .remove(this@BuyCreditsDialogFragment).commit()
                            listener?.onFragmentRemoved(true)
                        })
                    }
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                // Errors are ignored, so the loader stays up and the local record is kept.
                override fun onError(errorString: String) {
                }
            }, context
        )
        generateChat.callAPI(
            "Bearer " + prefManager.getPreference(
                "x-auth",
                ""
            ), jsonBody
        )
    }

    /**
     * Queries one-time purchases the store still reports as owned. Each PURCHASED one is recorded
     * locally, posted to the server and then consumed, so a consumed purchase is not returned by a
     * later query.
     */
    private fun fetchPurchases() {

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult, purchasesList ->
            for (purchase in purchasesList) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }

                var alreadyPurchasedItem =
                    prefManager.getPreference<String>("PURCHASED_ITEM")
                var arrayListItem = Gson().fromJson<ArrayList<PurchasedItem>>(
                    alreadyPurchasedItem,
                    object : TypeToken<ArrayList<PurchasedItem>>() {}.type
                )
                if (arrayListItem == null) {
                    arrayListItem = java.util.ArrayList<PurchasedItem>()
                }

                val dataModel = PurchasedItem()
                dataModel.receipt = purchase.originalJson
                dataModel.transactionId = "1234"

                // If the product id's integer value is within coinsList's size, the coin count is
                // the first word of that pack's name. For example, with six packs, id "05" uses
                // coinsList[4]. Otherwise it falls back to the coin count from the last purchase
                // in this dialog.
                if(coinsList.size >= JSONObject(purchase.originalJson).getString("productId").toInt()){
                    dataModel.purchasedCoins = coinsList.get(JSONObject(purchase.originalJson).getString("productId").toInt()-1).split(" ")[0]
                }else{
                    dataModel.purchasedCoins = purchasedCoins
                }

                arrayListItem.add(dataModel)

                val json = Gson().toJson(arrayListItem)
                prefManager.savePreference("PURCHASED_ITEM", json)

                updatePurchasedHistoryToServer(dataModel.purchasedCoins,purchase.originalJson, "1234")

                // Consume the purchase
                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // Consumption is started right after the server call is sent, without waiting for
                // its reply.
                billingClient.consumeAsync(consumeParams) { _, _ -> }
            }
        }
    }

    @Throws(JSONException::class)
    fun updatePurchasedHistoryToServer(coins:String,jsonResonse: String, transactionID: String) {

        val jsonBody = JSONObject()
        jsonBody.put("userID", prefManager.getPreference("USER_ID", ""))
        jsonBody.put("purchasedCoins", coins.toInt())
        jsonBody.put("receipt", jsonResonse)
        jsonBody.put("transactionId", transactionID)
        val generateChat = Server("https://api.app.example/v1/credits/purchase",
            object : OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    if (jsonObject.getString("statusCode").equals("100")) {
                        prefManager.savePreference(
                            "wallet_balance",
                            jsonObject.getString("credits")
                        )

                        val alreadyPurchasedItem =
                            prefManager.getPreference<String>("PURCHASED_ITEM")
                        var arrayListItem = Gson().fromJson<ArrayList<PurchasedItem>>(
                            alreadyPurchasedItem,
                            object : TypeToken<ArrayList<PurchasedItem>>() {}.type
                        )
                        if (arrayListItem == null) {
                            arrayListItem = java.util.ArrayList<PurchasedItem>()
                        }

                        val dataModel = PurchasedItem()
                        dataModel.receipt = jsonResonse
                        dataModel.transactionId = "1234"

                        // The record to remove is built with the purchasedCoins field, not the
                        // coins parameter. It therefore equals the record appended in
                        // fetchPurchases only when those two values agree.
                        dataModel.purchasedCoins = purchasedCoins


                        if (arrayListItem.contains(dataModel)) {
                            arrayListItem.remove(dataModel)
                        }
                        val json = Gson().toJson(arrayListItem)
                        prefManager.savePreference("PURCHASED_ITEM", json)

                    }
                }

                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onError(errorString: String) {
                }
            }, context
        )
        generateChat.callAPI(
            "Bearer " + prefManager.getPreference(
                "x-auth",
                ""
            ), jsonBody
        )
    }

    private fun setToolbar(myActivity: MainActivity) {
    }
}
