/*
 * Runs the given product-details query on the manager's BillingClient through the billing-ktx
 * suspend extension. QueryAndMergeDetailsCoroutine uses it for the in-app half.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class QueryInAppDetailsCoroutine(
    private val billing: BillingManager,
    private val params: QueryProductDetailsParams
) {

    suspend fun run(): ProductDetailsResult {
        val billingClient = billing.billingClient
        return billingClient.queryProductDetails(params)
    }


}
