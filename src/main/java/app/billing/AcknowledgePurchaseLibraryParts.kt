package app.billing

import android.text.TextUtils
import com.android.billingclient.api.b_2
import com.android.billingclient.api.e0_2
import com.android.billingclient.api.i0_2
import com.android.billingclient.api.k0_2
import com.android.billingclient.api.k_2
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.CompletableDeferred

/**
 * billing-ktx 7.1.1's acknowledgePurchase as R8 inlined it into AcknowledgePurchaseCoroutine, under
 * the library's internal names. AcknowledgePurchaseCoroutine now makes the public call; this copy
 * stays out of the build and nothing calls it.
 */
class AcknowledgePurchaseLibraryParts(
    private val billing: BillingManager,
    private val params: com.android.billingclient.api.a_2
) {


    suspend fun run(): k_2 {
        val billingClient = this@AcknowledgePurchaseLibraryParts.billing.billingClient
        val token = params.t
            ?: throw IllegalArgumentException("Purchase token must be set")
        val builder = b_2()
        builder.a = token

        return CompletableDeferred<k_2>().let { deferred ->
            val callback = l9.c_2(deferred, 15)
            if (!billingClient.b()) {
                val dr = k0_2.l
                billingClient.k(i0_2.a(2, 3, dr))
                callback.u(dr)
            } else if (TextUtils.isEmpty(builder.a)) {
                zzb.zzk("BillingClient", "Please provide a valid purchase token.")
                val dr = k0_2.i
                billingClient.k(i0_2.a(26, 3, dr))
                callback.u(dr)
            } else if (!billingClient.l) {
                val dr = k0_2.b
                billingClient.k(i0_2.a(27, 3, dr))
                callback.u(dr)
            } else if (billingClient.j(
                    e0_2(billingClient, builder, callback, 4),
                    30000L,
                    androidx.appcompat.widget.j_2(billingClient, callback, 16),
                    billingClient.f()
                ) == null) {
                val dr = billingClient.h()
                billingClient.k(i0_2.a(25, 3, dr))
                callback.u(dr)
            }
            deferred.await()
        }
    }
}
