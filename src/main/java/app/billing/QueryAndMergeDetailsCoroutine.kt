package app.billing

import android.util.Log
import com.android.billingclient.api.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class QueryAndMergeDetailsCoroutine(
    private val onResult: (Int, ArrayList<Any>) -> Unit,
    private val billing: BillingManager,
    private val inAppParams: z_2,
    private val subsParams: z_2
) {

    suspend fun run(scope: CoroutineScope) {
        val inAppDeferred = scope.async(Dispatchers.IO) { QueryInAppDetailsCoroutine(billing, inAppParams).run()  }
        val subsDeferred = scope.async(Dispatchers.IO) { QuerySubsDetailsCoroutine(billing, subsParams).run()  }

        val list = ArrayList<Any>()
        val inAppResult = inAppDeferred.await()
        val subsResult = subsDeferred.await()
        Log.i("t2_downloader", "-- pay querySubsProductDetailsAsync ${inAppResult.a.a}, debug: ${inAppResult.a.b}, list: ${inAppResult.b?.size}")
        if (inAppResult.a.a == 0) {
            inAppResult.b?.let {
                list.addAll(it)
            }
        }
        Log.i("t2_downloader", "-- pay querySubsProductDetailsAsync ${subsResult.a.a}, debug: ${subsResult.a.b}, list: ${subsResult.b?.size}")
        if (subsResult.a.a == 0) {
            subsResult.b?.let {
                list.addAll(it)
            }
        }
        onResult(inAppResult.a.a, list)
    }


}
