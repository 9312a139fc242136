/*
 * Wraps one purchase so a coroutine can pass it to BillingManager.acknowledgePurchase; run drops
 * the returned grant flag.
 */
package app.billing

import com.android.billingclient.api.Purchase

class AcknowledgeCoroutine(
    private val billing: BillingManager,
    private val purchase: Purchase
) {


    suspend fun run() {
        billing.acknowledgePurchase(purchase)
    }
}
