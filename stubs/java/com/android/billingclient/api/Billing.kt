// Stand-in for the phone's Google Play billing service, as the Play Billing library's client
// (com.android.billingclient:billing 8.0.0) shows it to the app: only the members the app calls, with the
// library left out of aars/pom.xml (its service protocol to the Play Store is not public, so this machine's phone
// cannot answer it). The client connects at once, lists the products of CATALOG that the app asks for (coin
// packs and subscription plans, ids as the backend stand-in's seed offers them) with their prices, and ends
// every purchase unpaid, as when the person closes Play's purchase sheet: USER_CANCELED, nothing charged, nothing
// owned. PurchasesUpdatedListener is beside it in Java (the app's overrides type its list as List and MutableList).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/** Products the Play Console would hold for this app: id to type, title and price (EUR). */
internal class Listed(val type: String, val title: String, val price: String, val micros: Long, val period: String = "")

private val CATALOG = mapOf(
    "coins_50" to Listed(BillingClient.ProductType.INAPP, "50 Coins (Dating App)", "€4.99", 4_990_000),
    "coins_120" to Listed(BillingClient.ProductType.INAPP, "120 Coins (Dating App)", "€9.99", 9_990_000),
    "coins_300" to Listed(BillingClient.ProductType.INAPP, "300 Coins (Dating App)", "€19.99", 19_990_000),
    "premium_1m" to Listed(BillingClient.ProductType.SUBS, "Genie Premium 1 Month (Dating App)", "€9.99", 9_990_000, "P1M"),
    "premium_6m" to Listed(BillingClient.ProductType.SUBS, "Genie Premium 6 Months (Dating App)", "€41.99", 41_990_000, "P6M"),
)

private val MAIN = Handler(Looper.getMainLooper())

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build() = BillingClient(listener)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        MAIN.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val found = params.products.mapNotNull { p ->
            CATALOG[p.productId]?.takeIf { it.type == p.productType }?.let { ProductDetails(p.productId, it) }
        }
        MAIN.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), QueryProductDetailsResult(found)) }
    }

    /** The person closes the purchase sheet: nothing is charged and the listener hears USER_CANCELED. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        MAIN.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "Purchase cancelled"), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    /** Nothing was ever bought, so nothing is owned. */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        MAIN.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), mutableListOf()) }
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        MAIN.post { listener.onConsumeResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        MAIN.post { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED)) }
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsResult: QueryProductDetailsResult)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

class PendingPurchasesParams private constructor() {
    class Builder internal constructor() {
        fun enableOneTimeProducts() = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val products: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = ""
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = listOf<Product>()
        fun setProductList(productList: List<Product>) = apply { list = productList }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsResult internal constructor(val productDetailsList: List<ProductDetails>)

class ProductDetails private constructor(val productId: String, val productType: String, val title: String,
                                         val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
                                         val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    val description get() = ""

    internal constructor(id: String, p: Listed) : this(id, p.type, p.title,
        if (p.period.isEmpty()) OneTimePurchaseOfferDetails(p.price) else null,
        if (p.period.isEmpty()) null else listOf(SubscriptionOfferDetails("offer-$id",
            PricingPhases(listOf(PricingPhase(p.price, p.micros, p.period))))))

    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)

    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases) {
        val offerTags get() = listOf<String>()
    }

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val formattedPrice: String, val priceAmountMicros: Long, val billingPeriod: String)
}

/** Only the library's own legacy type; nothing here makes one. */
class SkuDetails(val originalJson: String)

/** A purchase as Play reports it (its JSON); this stand-in never makes one, as nothing is ever paid. */
class Purchase(val originalJson: String, val signature: String) {
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }

    private val json = JSONObject(originalJson)
    val orderId: String? get() = json.optString("orderId").ifEmpty { null }
    val products: List<String> get() = listOf(json.optString("productId"))
    val purchaseToken: String get() = json.optString("purchaseToken")
    val purchaseState get() = if (json.optInt("purchaseState") == 4) PurchaseState.PENDING else PurchaseState.PURCHASED
    val isAcknowledged get() = json.optBoolean("acknowledged")
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type = ""
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun setOfferToken(offerToken: String) = apply { token = offerToken }
            fun build() = ProductDetailsParams(details, token)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor() {
        object ReplacementMode {
            const val CHARGE_FULL_PRICE = 5
        }

        class Builder internal constructor() {
            fun setOldPurchaseToken(purchaseToken: String) = this
            fun setSubscriptionReplacementMode(subscriptionReplacementMode: Int) = this
            fun build() = SubscriptionUpdateParams()
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = listOf<ProductDetailsParams>()
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) = apply { list = productDetailsParamsList }
        fun setSubscriptionUpdateParams(subscriptionUpdateParams: SubscriptionUpdateParams) = this
        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
