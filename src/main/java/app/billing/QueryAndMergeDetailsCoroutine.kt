/*
 * Loads product details for in-app products and subscriptions in parallel and hands onResult one
 * merged list, with in-app entries first. Both queries run as async children of the caller's scope
 * on Dispatchers.IO. Both are awaited before the list is built, so the order stays fixed whichever
 * query finishes first.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class QueryAndMergeDetailsCoroutine(
    private val onResult: (Int, ArrayList<Any>) -> Unit,
    private val billing: BillingManager,
    private val inAppParams: QueryProductDetailsParams,
    private val subsParams: QueryProductDetailsParams
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val inAppDeferred = scope.async(Dispatchers.IO) { QueryInAppDetailsCoroutine(billing, inAppParams).run()  }
        val subsDeferred = scope.async(Dispatchers.IO) { QuerySubsDetailsCoroutine(billing, subsParams).run()  }

        val list = ArrayList<Any>()
        val inAppResult = inAppDeferred.await()
        val subsResult = subsDeferred.await()
        Log.i("t2_downloader", "-- pay querySubsProductDetailsAsync ${inAppResult.billingResult.responseCode}, debug: ${inAppResult.billingResult.debugMessage}, list: ${inAppResult.productDetailsList?.size}")
        // A failed query or a null list adds nothing, so the list may hold only one kind or be
        // empty.
        if (inAppResult.billingResult.responseCode == 0) {
            inAppResult.productDetailsList?.let {
                list.addAll(it)
            }
        }
        Log.i("t2_downloader", "-- pay querySubsProductDetailsAsync ${subsResult.billingResult.responseCode}, debug: ${subsResult.billingResult.debugMessage}, list: ${subsResult.productDetailsList?.size}")
        if (subsResult.billingResult.responseCode == 0) {
            subsResult.productDetailsList?.let {
                list.addAll(it)
            }
        }
        // Only the in-app response code is passed on, so a subscription failure shows up only as
        // missing entries.
        onResult(inAppResult.billingResult.responseCode, list)
    }


}
