package app.billing

import billingext.queryProductDetailsAsync
import com.android.billingclient.api.s_2
import com.android.billingclient.api.z_2

class QuerySubsDetailsCoroutine(
    private val billing: BillingManager,
    private val params: z_2
) {

    suspend fun run(): s_2 {
        val billingClient = billing.billingClient
        return queryProductDetailsAsync(billingClient, params)
    }


}
