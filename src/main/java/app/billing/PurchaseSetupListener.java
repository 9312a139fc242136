/*
 * Receives Play Billing connection events for two flows, chosen by which constructor built the
 * listener. Mode 0 checks billing status with an optional Function1: after an OK setup it launches
 * CheckAndAcknowledgeCoroutine in the manager's scope, and on disconnect it reports false. Mode 1
 * loads product details through a callback used as a Function2: after an OK setup it builds a
 * subscription query for the month and year products and an in-app query for the lifetime product,
 * then runs both through QueryAndMergeDetailsCoroutine. On failure or disconnect it reports a code
 * with null details.
 */
package app.billing;

import android.util.Log;

import bindings.PurchaseCallback;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Arrays;

public final class PurchaseSetupListener implements BillingClientStateListener {
    // 0: billing status check with a Function1 callback, 1: product query with a Function2 callback
    public final int mode;
    public final BillingManager billing;
    /**
     * The type depends on mode and each branch casts it, so a callback of the wrong kind fails
     * with a ClassCastException when the event arrives.
     */
    public final Object callback;

    /**
     * Builds the mode 1 product-query listener.
     */
    public PurchaseSetupListener(BillingManager billing, PurchaseCallback callback) {
        this.mode = 1;
        this.billing = billing;
        this.callback = callback;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        switch (this.mode) {
            case 0: {
                Function1 statusCallback = (Function1) this.callback;
                if (statusCallback != null) {
                    // The status callback is optional, so a null one is skipped.
                    statusCallback.invoke(Boolean.FALSE);
                }
                return;
            }
            default: {
                Log.i("t2_downloader", "-- pay onBillingServiceDisconnected");
                ((Function2) this.callback).invoke(101, null);
                return;
            }
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        BillingManager billingManager = this.billing;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(billingResult, "result");
                String statusMessage = "--billing check billing status : " + billingResult.getResponseCode();
                Intrinsics.checkNotNullParameter(statusMessage, "str");
                Log.i("t2_downloader", statusMessage);
                // Response code 0 is the library's OK code; for any other code, mode 0 logs and
                // invokes no callback.
                if (billingResult.getResponseCode() == 0) {
                    BuildersKt.launch(billingManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckAndAcknowledgeCoroutine(billingManager, (Function1) this.callback));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                String message = "-- pay onBillingSetupFinished " + billingResult.getResponseCode();
                Intrinsics.checkNotNullParameter(message, "str");
                Log.i("t2_downloader", message);
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0) {
                    QueryProductDetailsParams.Product monthProduct = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("tk_vip_month").setProductType("subs").build();
                    QueryProductDetailsParams.Product yearProduct = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("tk_vip_year").setProductType("subs").build();
                    // The subscription products and the in-app product go into two queries split
                    // by product type, and both queries reach one coroutine together with the
                    // callback.
                    QueryProductDetailsParams subsProductQuery = QueryProductDetailsParams.newBuilder()
                            .setProductList(Arrays.asList(monthProduct, yearProduct)).build();

                    QueryProductDetailsParams.Product lifetimeProduct = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("tk_life_time").setProductType("inapp").build();
                    QueryProductDetailsParams inAppProductQuery = QueryProductDetailsParams.newBuilder()
                            .setProductList(Arrays.asList(lifetimeProduct)).build();
                    BuildersKt.launch(billingManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryAndMergeDetailsCoroutine((Function2) this.callback, billingManager, subsProductQuery, inAppProductQuery));
                } else {
                    ((Function2) this.callback).invoke(Integer.valueOf(responseCode), null);
                }
                return;
            }
        }
    }

    /**
     * Builds the mode 0 status-check listener; the callback may be null.
     */
    public PurchaseSetupListener(Function1 callback, BillingManager billing) {
        this.mode = 0;
        this.callback = callback;
        this.billing = billing;
    }
}
