/*
 * Shows the subscription plans, sells a chosen plan through Google Play Billing, and reports each
 * purchase to the backend. Control starts in onViewCreated, which loads the offer list from
 * preferences and asks the backend for settings. The settings reply goes to
 * SettingsResponseListener along with this fragment. setupBillingClient connects to Play, and a
 * successful connection queries details for LIST_OF_PRODUCTS, which fill in prices and the plan
 * adapter. A tap on Continue calls buy. onPurchasesUpdated acknowledges the purchase, stores its
 * receipt in preferences and posts it to the server, which clears the stored receipts and opens
 * MainTabFragment on success.
 */
package com.brarovia.genie_again.fragments.credits

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentSubscriptionBinding

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.SubscriptionOffersAdapter
import com.brarovia.genie_again.adapter.SubscriptionPlansAdapter
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnSubscriptionItemSelectionListener
import com.brarovia.genie_again.models.PurchasedItem
import com.brarovia.genie_again.models.SubscriptionModel
import com.brarovia.genie_again.models.SubscriptionPlanItems
import com.brarovia.genie_again.models.SubscriptionStatus
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the billing client's purchase listener and also as the receiver of product detail query
 * results, so both callbacks arrive here.
 */
class FragmentSubscription : Fragment(), PurchasesUpdatedListener, ProductDetailsResponseListener{


    /**
     * Non-null only from onCreateView onward, and binding throws if it is read while this is null.
     */
    private var _binding: FragmentSubscriptionBinding? = null
    private val binding get() = _binding!!
    /**
     * Created in setupBillingClient and set back to null in onDestroyView, so each billingClient!!
     * call needs a live view.
     */
    var billingClient: BillingClient?=null
    var myActivity: Activity?=null
    var prefManager: PrefManager?=null
    /**
     * Set to true when the stored subscription matches one of the plans. It is passed to the plan
     * adapter and decides whether the already-owned alert is shown.
     */
    var ignoreDefaultSelection = false
    var list = ArrayList<SubscriptionModel>()

    /**
     * Plan models that the product-details callback updates with prices and purchased or selected
     * flags. The selection listener indexes this list by position.
     */
    var listProductsFromServer = ArrayList<SubscriptionModel>()
    /**
     * Product ids used in two places: each is queried as a SUBS product, and incoming purchases
     * are matched against them.
     */
    val LIST_OF_PRODUCTS: ArrayList<String> = ArrayList()
    /**
     * Set only by the plan selection listener. Continue needs it to be non-null, and purchase
     * records take their product id from it first.
     */
    var selectedProduct: ProductDetails?=null

    /**
     * buy takes the replacement path only when the caller's purchase list has exactly this many
     * entries (10).
     */
    var MAX_CURRENT_PURCHASES_ALLOWED = 10
    val listProductDetails = arrayListOf<ProductDetails>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The header check requires arguments to exist; a fragment opened without arguments throws
     * here and also in onViewCreated.
     */
    override fun onPause() {
        super.onPause()
        if(arguments!!.containsKey("show_header")){
            (myActivity as MainActivity?)!!.exitFullScreen()
        }
    }

    /**
     * Caches the activity and preferences that the later callbacks rely on, then wires the header,
     * both lists and the Continue button, and starts the settings request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myActivity =  activity
        prefManager = PrefManager.getInstance(requireContext())
        // The "show_header" key only needs to be present; its value is never read.
        if(arguments!!.containsKey("show_header")){
            binding.rlHeader.visibility = View.VISIBLE
            binding.imgBack.setSafeClickListener {
                val bundle = Bundle()
                if (arguments != null) {
                    // The back button navigates only when FRAG is "CRUSH" or "GENIE", replacing
                    // the content frame with MainTabFragment. For any other FRAG value the tap
                    // does nothing.
                    if (arguments?.getString("FRAG", "") == "CRUSH" || arguments?.getString(
                            "FRAG",
                            ""
                        ) == "GENIE"
                    ) {
                        activity!!.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                android.R.anim.fade_in, android.R.anim.fade_out
                            )
                            .replace(
                                R.id.id_frame_auth,
                                MainTabFragment()
                            )
                            .commit()
                    }
                }
            }
        }
        else{
            binding.rlHeader.visibility = View.GONE
        }
        binding.rvSubscriptionPackage.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding.rvSubscriptionOffers.layoutManager = LinearLayoutManager(activity)
        // The offer rows come from JSON stored under SUBS_PLAN_NORMAL and are deserialized with
        // Gson into a list of SubscriptionPlanItems.
        val listToLoad: ArrayList<SubscriptionPlanItems> = Gson().fromJson(prefManager!!.getPreference("SUBS_PLAN_NORMAL",""), object :
            TypeToken<ArrayList<SubscriptionPlanItems?>?>() {}.type)
        binding.rvSubscriptionOffers.adapter = SubscriptionOffersAdapter(listToLoad)
        getMySettingsFromServer()
        binding.tvContinueSubs.setSafeClickListener {
            // selectedProduct stays null until the user selects a plan that is not already
            // purchased. Until then, Continue only shows a toast. buy gets a null purchase list,
            // which chooses the plain purchase flow.
            if(selectedProduct!=null){
                buy(selectedProduct!!,null,activity!!,"subs_genie")
            }
            else{
                CustomToast(context,"Please select any subscription item...",1).show()
            }
        }
    }

    /**
     * Sends the user id and a fixed source to the settings endpoint with the stored x-auth value
     * as a Bearer token. It shows a progress dialog first, and the reply is handled by
     * SettingsResponseListener with this fragment.
     */
    fun getMySettingsFromServer(){
        // This flag is set on the shared ProgressDialogUtils before showing, so the dialog knows
        // it is the pre-purchase loader.
        ProgressDialogUtils.showLoaderBeforeBuyingCoins = true
        ProgressDialogUtils.showDialog(activity!!)
        val prefManager = PrefManager.getInstance(context)

        var json = JSONObject()
        json.put("id",prefManager!!.getPreference("USER_ID",""))
        val token = "Bearer " + prefManager.getPreference("x-auth", "").toString()

        json.put("source","kismet")

        val server = Server("https://api.dating.example/v1/users/getSettings",
            SettingsResponseListener(prefManager, this),activity)
        server.callAPI(token,json)
    }

    /**
     * Builds a client that reports purchases to this fragment and allows pending one-time
     * purchases. It then connects, and only an OK setup result goes on to query product details.
     */
    fun setupBillingClient() {
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts().build()
        billingClient = BillingClient.newBuilder(activity!!)
            .setListener(this)
            .enablePendingPurchases(pendingPurchasesParams).build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails()
                }
            }

            // A dropped connection is ignored here: no reconnect is attempted and no state
            // changes.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Ends the Play connection together with the view. Billing work after this point finds
     * billingClient null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        billingClient?.endConnection()
        billingClient=null
    }

    /**
     * Turns every id in LIST_OF_PRODUCTS into a SUBS product entry and sends one async query. The
     * answer arrives in onProductDetailsResponse because this fragment is the listener.
     */
    fun queryProductDetails() {
        val params = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()

        for(productId in LIST_OF_PRODUCTS){
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            productList.add(product)
        }

        params.setProductList(productList).let { productDetailsParams ->
            billingClient!!.queryProductDetailsAsync(productDetailsParams.build(), this)
        }
    }


    /**
     * Handles the purchase result. On OK, each purchase whose first product is in LIST_OF_PRODUCTS
     * is acknowledged, appended to the stored receipt list and sent to the server. A user cancel
     * does nothing. Any other code logs a failure event and shows an alert.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            ProgressDialogUtils.showLoaderAfterBuyingCoins = true
            ProgressDialogUtils.showDialog(myActivity)
            for (purchase in purchases) {
                for(productId in LIST_OF_PRODUCTS){
                    // Only the first product of a purchase is compared, so a purchase is handled
                    // once for each matching id in LIST_OF_PRODUCTS.
                    if(purchase.products[0] == productId){
                        nonConsumePurchase(purchase)
                        // Receipts build up as a JSON array under PURCHASED_SUBS_ITEM. A missing
                        // or unparseable-to-null value starts a new empty list.
                        val preference = prefManager!!.getPreference<String>("PURCHASED_SUBS_ITEM")
                        var listOfPurchasedItem: ArrayList<PurchasedItem>? = Gson().fromJson(
                            preference,object :TypeToken<ArrayList<PurchasedItem?>?>() {}.type
                        )
                        if(listOfPurchasedItem==null){
                            listOfPurchasedItem = ArrayList()
                        }
                        val purchasedItem = PurchasedItem()
                        purchasedItem.receipt = purchase.originalJson
                        purchasedItem.transactionId = purchase.orderId
                        // The product id comes from the selected plan when it has one. Otherwise
                        // it falls back to the purchase's first product, and the same rule is used
                        // in updatePurchasedItemToServer.
                        purchasedItem.product_id = selectedProduct?.productId

                        if(selectedProduct==null || (selectedProduct!=null&&selectedProduct!!.productId==null)){
                            purchasedItem.product_id = purchase.products[0]
                        }
                        // The record is saved and posted only when a product id could be found.
                        if(purchasedItem.product_id!=null){
                            listOfPurchasedItem.add(purchasedItem)
                            val jsonString = Gson().toJson(listOfPurchasedItem)
                            prefManager!!.savePreference("PURCHASED_SUBS_ITEM",jsonString)
                            // The billing connection is ended right after the receipt is saved,
                            // before analytics and the server call.
                            billingClient?.endConnection()
                            // Analytics errors are swallowed so they cannot stop the server update
                            // that follows.
                            try {
                                sendFBEvent("purchase_credits_android")
                                val fA =
                                    FirebaseAnalytics.getInstance(myActivity!!)
                                fA.logEvent("purchase_credits", null)
                            } catch (e: java.lang.Exception) {

                            }
                            updatePurchasedItemToServer(purchase.originalJson,purchase.orderId!!,purchase.products[0])
                        }

                    }
                }

            }

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else {
            // ITEM_ALREADY_OWNED and every other failure code are handled on the UI thread.
            var errorMessage = "Error in processing payment. Please try again"
            sendFBEvent("subs_purchase_failed_android")
            try {
                if(myActivity!=null){
                    myActivity!!.runOnUiThread(Runnable {
                        run {
                            if(myActivity!=null){
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                                    // An already-owned result shows the explanation only when a
                                    // stored subscription matched a plan. Otherwise the user sees
                                    // nothing.
                                    if(ignoreDefaultSelection){
                                        MainActivity.showBasicAlert(
                                            "Alert",
                                            "Subscription already purchased. If you have logged in with a different Genie id, purchase some other subscription or change your playstore account",
                                            "Okay",
                                            "",
                                            (myActivity as MainActivity).supportFragmentManager,
                                            null
                                        )
                                    }
                                }
                                else{
                                    // Covers every failure code except cancel and already-owned,
                                    // for example a network or service error.
                                    MainActivity.showAlert(
                                        (myActivity as MainActivity).supportFragmentManager,
                                        errorMessage
                                    )
                                }

                            }
                            else{
                                CustomToast(context!!,
                                    errorMessage,
                                    0
                                ).show()
                            }

                        }
                    })
                }
            } catch (e: Exception) {

            }

        }
    }


    /**
     * Subscriptions are acknowledged rather than consumed. Purchases already acknowledged are
     * skipped, and the acknowledge result is ignored.
     */
    fun nonConsumePurchase(purchase: Purchase){
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
            billingClient!!.acknowledgePurchase(
                acknowledgePurchaseParams.build()
            ) {  }
        }
    }
    /**
     * Logs the same event name to both the Facebook app events logger and Firebase Analytics, and
     * needs myActivity to be set.
     */
    fun sendFBEvent(eventName: String) {
        val logger =
            AppEventsLogger.newLogger(myActivity!!)
        logger.logEvent(eventName)
        val mFirebaseAnalytics =
            FirebaseAnalytics.getInstance(myActivity!!)
        mFirebaseAnalytics.logEvent(eventName, null)
    }

    /**
     * Posts the user id, product id, raw purchase JSON and order id to the subscription endpoint,
     * using the stored x-auth Bearer token.
     */
    fun updatePurchasedItemToServer(jsonResponse:String,transactionID:String,productId: String){
        ProgressDialogUtils.showDialog(activity!!)
        val json = JSONObject()
        json.put("userID",prefManager!!.getPreference("USER_ID",""))
        json.put("product_id",selectedProduct?.productId)
        // Replaces the selected plan's id with the purchase's own first product id when no usable
        // selection exists, for example after the fragment was recreated.
        if(selectedProduct==null || (selectedProduct!=null&&selectedProduct!!.productId==null)){
            json.put("product_id",productId)
        }


        json.put("receipt",jsonResponse)
        json.put("transactionId",transactionID)
        val server = Server("https://api.dating.example/v1/subscription/purchaseAndroid",object : OnResponseEventListner{
            override fun onResponse(jsonObject: JSONObject) {
                // The receipt list is reset to an empty JSON array only after the server accepts
                // the purchase. On error, the stored receipts stay in preferences.
                prefManager!!.deletePreference("PURCHASED_SUBS_ITEM")
                prefManager!!.savePreference("PURCHASED_SUBS_ITEM","[]")
                val bundle = Bundle()
                ProgressDialogUtils.dismissDialog(activity!!)
                if (arguments != null) {
                    // With FRAG set to "QJUMP", an extra toast reminds the user to activate the
                    // feature after buying.
                    if (arguments?.getString("FRAG", "") == "QJUMP") {
                        Toast.makeText(context,resources.getString(R.string.purchased_successfully_activate_the_qjump), Toast.LENGTH_SHORT).show()
                    }
                }
                // On success the content frame is replaced with MainTabFragment, whatever value
                // FRAG had.
                activity!!.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    )
                    .replace(
                        R.id.id_frame_auth,
                        MainTabFragment()
                    )
                    .commit()
                ProgressDialogUtils.dismissDialog(myActivity)
                if(myActivity!=null){
                    myActivity!!.runOnUiThread(Runnable {
                        run {
                            CustomToast((myActivity as MainActivity?)!!,"Subscribed Successfully",1).show()
                        }
                    })
                }
            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            // On error only the dialog is dismissed, so the user stays on this screen and the
            // receipt remains stored.
            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(myActivity)
            }

        },context)
        server.callAPI("Bearer " + prefManager!!.getPreference("x-auth", "")
            .toString(),json)

    }

    /**
     * Only an OK response is processed. Details are stored, and a non-empty result triggers a
     * UI-thread pass that fills prices, marks the stored subscription and installs the plan
     * adapter.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        val responseCode = billingResult.responseCode
        var debugMessage = billingResult.debugMessage
        val productDetailsList = productDetailsResult.productDetailsList
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val productDetailsMap: Map<String, ProductDetails> =
                    emptyMap()
                // Entries are appended in response order. The plan listener reads them by the
                // position of listProductsFromServer, so the two lists are expected to share
                // order.
                listProductDetails.addAll(productDetailsList)
                if (productDetailsList.isNotEmpty()) {
                    activity!!.runOnUiThread(Runnable {
                        run {
                            // Each returned product is matched to its server model by building a
                            // model that carries only the product id. The lookup relies on
                            // SubscriptionModel.equals.
                            for(productD in productDetailsList){
                                var skuD =  SubscriptionModel()
                                skuD.product_id = productD.productId
                                val indexM= listProductsFromServer.indexOf(skuD)
                                skuD = listProductsFromServer[indexM]
                                // The displayed price is the formatted price of the first pricing
                                // phase of the first offer. If that phase is a free trial, the
                                // trial price is shown.
                                skuD.cost = productD.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice

                            }
                            // SUBSCRIBED_ITEM holds a SubscriptionStatus as JSON. The literal
                            // string "null" is treated as no subscription.
                            val subscribedProdId = prefManager!!.getPreference("SUBSCRIBED_ITEM","")
                            val subscribedItem: SubscriptionStatus? =
                                Gson().fromJson(
                                    if(subscribedProdId=="null") null else subscribedProdId,
                                    object : TypeToken<SubscriptionStatus?>() {}.type
                                )
                            if(subscribedItem!=null){

                                for (planModel in listProductsFromServer) {
                                    // The stored product id is lowercased before comparing, so a
                                    // stored "Genie_Monthly" matches the plan id "genie_monthly"
                                    // but not "Genie_Monthly".
                                    if(planModel.product_id==subscribedItem.product_id.lowercase(Locale.getDefault())){
                                        ignoreDefaultSelection = true
                                        planModel.isSelected = true
                                        planModel.isPurchased = true
                                    }
                                }
                            }
                            if(binding.rvSubscriptionPackage != null){
                                binding.rvSubscriptionPackage.adapter = SubscriptionPlansAdapter(listProductsFromServer,
                                    activity!! as AppCompatActivity,
                                    object:OnSubscriptionItemSelectionListener{
                                        // Looks up the plan's position by product id. That
                                        // position then picks the matching entry in
                                        // listProductDetails.
                                        override fun onSubscriptionItemSelectionListener(itemId: String?, isSelected: Boolean?) {
                                            // The adapter reports the plan by product id (and refreshes itself).
                                            val selectedPosition = listProductsFromServer.indexOfFirst { it.product_id == itemId }
                                            val selStatus = listProductsFromServer[selectedPosition].isPurchased
                                            // Clearing first means that deselecting a plan, or
                                            // selecting an already-purchased one, leaves nothing
                                            // to buy. For example, with plans [monthly
                                            // (purchased), yearly], selecting yearly sets details
                                            // index 1, while selecting monthly leaves null.
                                            selectedProduct = null
                                            if(!selStatus && isSelected == true){
                                                selectedProduct = listProductDetails[selectedPosition]
                                            }
                                        }
                                    },
                                    ignoreDefaultSelection)
                            }
                            // The loader shown before the settings request is dismissed only here,
                            // once the plan list is ready.
                            ProgressDialogUtils.dismissDialog(activity)
                        }
                    })
                    productDetailsList.associateBy { it.productId }
                }
            }
        }
    }

    /**
     * Consumes the purchase so a one-time product can be bought again; the result goes to
     * ConsumePurchaseListener.
     */
    fun consumePurchase(purchase: Purchase){
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient!!.consumeAsync(
            consumeParams, ConsumePurchaseListener()
        )
    }


    /**
     * Builds a replacement purchase that swaps the subscription identified by oldToken for the new
     * offer, with the CHARGE_FULL_PRICE replacement mode.
     */
    private fun upDowngradeBillingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String,
        oldToken: String
    ) = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        )
        .setSubscriptionUpdateParams(
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldToken)
                .setSubscriptionReplacementMode(
                    BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
                        .CHARGE_FULL_PRICE
                ).build()

        ).build()

    /**
     * Returns the builder rather than built params, so the caller must call build before
     * launching.
     */
    private fun billingFlowParamsBuilder(
        productDetails: ProductDetails,
        offerToken: String
    ) = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        )

    /**
     * The filter predicate always returns true, so every offer is kept. Each offer's token, tags
     * and pricing phases are logged along the way.
     */
    private fun retrieveEligibleOffers(offerDetails: List<ProductDetails.SubscriptionOfferDetails>, tag: String): List<ProductDetails.SubscriptionOfferDetails> {
        val eligibleOffers = offerDetails.filter { offerDetail ->
            val offerToken = offerDetail.offerToken
            val offerTags = offerDetail.offerTags
            val pricingPhaseList = offerDetail.pricingPhases.pricingPhaseList
            Log.e("Offer", "token=${offerToken}, tags=${offerTags}, price=${pricingPhaseList}")
            true
        }
        return eligibleOffers
    }

    /**
     * Returns the token of the offer that contains the single cheapest pricing phase among all
     * phases. For example, offer A with phases [0, 4990000] micros and offer B with [3990000]
     * gives A, because its 0 phase is lowest. An empty list gives null.
     */
    private fun leastPricedOfferToken(offerDetails: List<ProductDetails.SubscriptionOfferDetails>): String? {
        var offerToken: String? = null
        var leastPricedOffer: ProductDetails.SubscriptionOfferDetails? = null
        var leastPrice = Long.MAX_VALUE
        offerDetails.forEach { offerDetail ->
            offerDetail.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                if (pricingPhase.priceAmountMicros < leastPrice) {
                    leastPrice = pricingPhase.priceAmountMicros
                    leastPricedOffer = offerDetail
                }
            }
        }
        leastPricedOffer?.let { offerToken = it.offerToken }
        return offerToken
    }

    /**
     * Picks an offer token and launches the billing flow. A null purchase list starts a plain
     * purchase, and a list of exactly MAX_CURRENT_PURCHASES_ALLOWED entries starts a replacement
     * of its first purchase. Any other non-empty list launches nothing.
     */
    fun buy(
        productDetails: ProductDetails,
        currentPurchases: List<Purchase>?,
        activity: Activity,
        tag: String
    ) {
        // A product with no subscription offers, or with an empty offer list, leaves offer null.
        // Then no flow is launched on either path.
        val offer = productDetails.subscriptionOfferDetails?.let {
            retrieveEligibleOffers(
                offerDetails = it,
                tag = tag.lowercase(Locale.ROOT)
            )
        }?.let {
            leastPricedOfferToken(
                offerDetails = it
            )
        }
        // Build the params, and kick off subscribing or swapping subscription
        if (!currentPurchases.isNullOrEmpty() && currentPurchases.size == MAX_CURRENT_PURCHASES_ALLOWED) {
            val billingFlowParams = offer?.let {
                upDowngradeBillingFlowParamsBuilder(
                    productDetails = productDetails,
                    offerToken = it,
                    oldToken = currentPurchases.first().purchaseToken
                )
            }
            // The replacement params are built inside the builder function, so they go straight to
            // launchBillingFlow.
            if (billingFlowParams != null) {
                billingClient!!.launchBillingFlow(activity, billingFlowParams)
                return
            }
        } else if (currentPurchases == null) {
            val billingFlowParams = offer?.let {
                billingFlowParamsBuilder(
                    productDetails = productDetails,
                    offerToken = it
                )
            }
            if (billingFlowParams != null) {
                // The plain path still holds a builder, so build() is called here.
                billingClient!!.launchBillingFlow(activity, billingFlowParams.build())
                return
            }
        } else if (currentPurchases.isNotEmpty()) {
            // For a non-empty list of any other size, this branch only reads the size and no
            // purchase flow starts.
            currentPurchases.size
        }
    }
}
