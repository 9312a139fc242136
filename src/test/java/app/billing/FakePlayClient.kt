/*
 * A BillingClient subclass for tests that answers each used call synchronously through its
 * listener, with response codes and data the test sets in public fields. install swaps it into a
 * fresh BillingManager by reflection, purchase and lifetimeDetails build Play objects from JSON,
 * and idleUntil pumps the main looper until the app's handling has finished.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/** A Play Store for tests: connected, answering with what the test put in. */
class FakePlayClient : BillingClient() {
    /**
     * Response code for queryPurchasesAsync; 0 by default, which the Billing library reads as OK.
     */
    var queryCode = 0
    /**
     * Response code for acknowledgePurchase, also 0 by default, so acknowledgements succeed.
     */
    var ackCode = 0
    /**
     * Purchases per product type such as "subs"; a type not in the map answers with an empty list.
     */
    val purchases = mutableMapOf<String, List<Purchase>>()
    var products: List<ProductDetails> = emptyList()
    /**
     * Every BillingFlowParams passed to launchBillingFlow, so a test can count launches.
     */
    val launched = mutableListOf<BillingFlowParams>()

    /**
     * Builds a BillingResult carrying only a response code; each answering method below uses it.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    override fun isReady() = true
    /**
     * Setup finishes at once with code 0 on the calling thread, so no connection wait happens.
     */
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(result(0))
    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(queryCode), purchases[type] ?: emptyList())
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result(ackCode))
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(result(0), products)
    /**
     * Records the params and reports success without ever delivering a purchase, so a launch alone
     * grants nothing.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        launched += params
        return result(0)
    }

    /**
     * 2 is BillingClient.ConnectionState.CONNECTED, matching isReady.
     */
    override fun getConnectionState() = 2
    override fun isFeatureSupported(feature: String): BillingResult = TODO()
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener): BillingResult = TODO()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener): BillingResult = TODO()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener): BillingResult = TODO()
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = TODO()
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = TODO()
    /**
     * Disconnecting does nothing, so the fake stays ready.
     */
    override fun endConnection() = Unit
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = TODO()
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = TODO()
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = TODO()
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = TODO()
    override fun queryPurchaseHistoryAsync(type: String, l: PurchaseHistoryResponseListener) = TODO()
    override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = TODO()
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()

    companion object {
        /** Runs the main looper until cond holds (work hops to Dispatchers.IO and back). */
        fun idleUntil(cond: () -> Boolean) {
            // 300 rounds with a 10 ms sleep each give the work about 3 seconds plus idle time
            // before the test fails.
            repeat(300) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
                if (cond()) return
                Thread.sleep(10)
            }
            // Reaching here means cond never held within the 300 rounds.
            throw AssertionError("timed out")
        }

        /** Puts this fake behind the app's BillingManager (a fresh one). */
        fun install(): FakePlayClient {
            // Clearing the singleton first makes the next instance() build a new manager; its
            // private billingClient field is then replaced by reflection, so later instance()
            // calls reach this fake until instance is cleared again.
            BillingManager.instance = null
            val fake = FakePlayClient()
            BillingManager::class.java.getDeclaredField("billingClient").apply { isAccessible = true }
                .set(BillingManager.instance(), fake)
            return fake
        }

        /** A Play purchase: raw state 0 is purchased, 4 pending. */
        fun purchase(product: String, state: Int = 0, acknowledged: Boolean = true) = Purchase(
            """{"productId":"$product","purchaseState":$state,"acknowledged":$acknowledged,"purchaseToken":"tok-$product"}""", ""
        )

        // The JSON constructor is not public, so it is opened by reflection; priceAmountMicros
        // 19990000 divided by 1,000,000 gives 19.99, matching formattedPrice.
        fun lifetimeDetails(): ProductDetails = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(
                """{"productId":"tk_life_time","type":"inapp","title":"Lifetime","name":"Lifetime","oneTimePurchaseOfferDetails":{"priceAmountMicros":19990000,"priceCurrencyCode":"USD","formattedPrice":"$19.99"}}"""
            )
    }
}
