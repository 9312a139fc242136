package app.billing;

import android.util.Log;

import bindings.PurchaseCallback;

import callbacks.Callback;

import com.android.billingclient.api.x_2;
import com.android.billingclient.api.y_2;
import com.android.billingclient.api.z_2;

import coroutines.Coroutines;

import functions.Function1;
import functions.Function2;

import intrinsics.Checks;

import lists.ProductLists;

import products.ProductListBuilder;

/**
 * Setup listener for two flows. The constructor used fixes mode, and mode fixes the runtime type
 * callback must have, since each branch casts it without a check.
 */
public final class PurchaseSetupListener implements com.android.billingclient.api.e_2 {
    // 0: billing status check with a Function1 callback, 1: product query with a Function2 callback
    public final int mode;
    public final BillingManager billing;
    public final Callback callback;

    public PurchaseSetupListener(BillingManager billing, PurchaseCallback callback) {
        this.mode = 1;
        this.billing = billing;
        this.callback = callback;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        switch (this.mode) {
            case 0: {
                // In mode 0 the callback may be null. On disconnect it is told false, which means
                // billing is unavailable.
                Function1 statusCallback = (Function1) this.callback;
                if (statusCallback != null) {
                    statusCallback.invoke(Boolean.FALSE);
                }
                return;
            }
            default: {
                // Mode 1 reports code 101 with no details on disconnect. Unlike mode 0, a null
                // callback is not tolerated here.
                Log.i("t2_downloader", "-- pay onBillingServiceDisconnected");
                ((Function2) this.callback).invoke(101, null);
                return;
            }
        }
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.k_2 billingResult) {
        BillingManager billingManager = this.billing;
        switch (this.mode) {
            case 0: {
                Checks.checkNotNullParameter(billingResult, "result");
                String statusMessage = "--billing check billing status : " + billingResult.a;
                Checks.checkNotNullParameter(statusMessage, "str");
                Log.i("t2_downloader", statusMessage);
                // Only response code 0 continues. For any other code the status callback is never
                // invoked.
                if (billingResult.a == 0) {
                    Coroutines.launch(billingManager.scope, null, 0, new BillingStatusCoroutine(billingManager, (Function1) this.callback, null), 3);
                }
                return;
            }
            default: {
                Checks.checkNotNullParameter(billingResult, "billingResult");
                String message = "-- pay onBillingSetupFinished " + billingResult.a;
                Checks.checkNotNullParameter(message, "str");
                Log.i("t2_downloader", message);
                int responseCode = billingResult.a;
                // On success, one query is built for the two subs products and one for the inapp
                // product, and both are run in the manager's scope. Any other code goes straight
                // to the callback with null details.
                if (responseCode == 0) {
                    ProductListBuilder subsBuilder = new ProductListBuilder();
                    x_2 monthBuilder = new x_2(null);
                    monthBuilder.t = "tk_vip_month";
                    monthBuilder.u = "subs";
                    y_2 monthProduct = monthBuilder.a();
                    x_2 yearBuilder = new x_2(null);
                    yearBuilder.t = "tk_vip_year";
                    yearBuilder.u = "subs";
                    subsBuilder.setProductList(ProductLists.of(monthProduct, yearBuilder.a()));
                    z_2 subsProductQuery = new z_2(subsBuilder);

                    // The lifetime product is kept in its own query because its type is inapp, not
                    // subs.
                    ProductListBuilder inAppBuilder = new ProductListBuilder();
                    x_2 lifetimeBuilder = new x_2(null);
                    lifetimeBuilder.t = "tk_life_time";
                    lifetimeBuilder.u = "inapp";
                    inAppBuilder.setProductList(ProductLists.of(lifetimeBuilder.a()));
                    z_2 inAppProductQuery = new z_2(inAppBuilder);
                    Coroutines.launch(billingManager.scope, null, 0, new QueryAndMergeDetailsCoroutine((Function2) this.callback, billingManager, subsProductQuery, inAppProductQuery, null), 3);
                } else {
                    ((Function2) this.callback).invoke(Integer.valueOf(responseCode), null);
                }
                return;
            }
        }
    }

    /**
     * Mode 0 constructor. A null callback is allowed, as the disconnect branch shows.
     */
    public PurchaseSetupListener(Function1 callback, BillingManager billing) {
        this.mode = 0;
        this.callback = callback;
        this.billing = billing;
    }
}
