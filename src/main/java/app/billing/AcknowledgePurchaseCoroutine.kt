/*
 * Sends prepared acknowledgement params through the manager's BillingClient with the billing-ktx
 * suspend extension and returns Play's BillingResult. BillingManager.acknowledgePurchase runs it
 * on Dispatchers.IO and grants only on code 0.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase

class AcknowledgePurchaseCoroutine(
    private val billing: BillingManager,
    private val params: AcknowledgePurchaseParams
) {


    suspend fun run(): BillingResult {
        val billingClient = this@AcknowledgePurchaseCoroutine.billing.billingClient
        return billingClient.acknowledgePurchase(params)
    }
}
