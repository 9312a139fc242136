package app.billing

import downloader.tk.billing.PayActivity
import kotlinx.coroutines.CoroutineScope

/** The restore button: the entitlement sync, then PayCallback(1) shows what it found. */
class PayActivityCoroutine(private val activity: PayActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CheckAndAcknowledgeCoroutine(BillingManager.instance(), PayCallback(activity, 1)).run()
    }
}
