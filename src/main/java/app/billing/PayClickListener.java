/*
 * Handles the taps on the purchase screen, with one listener per button kind chosen by the action
 * code. Actions 0 and 1 finish the PayActivity. Action 2 launches PayActivityCoroutine in the
 * activity's lifecycle scope. Every other code starts a Play Billing purchase for the product
 * selected in the activity's PayViewModel, or asks the view model to connect billing when nothing
 * is selected yet.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import downloader.tk.billing.PayActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PayClickListener implements View.OnClickListener {
    // 0 and 1 close the screen, 2 runs the activity coroutine, anything else starts the purchase
    public final int action;
    /**
     * This activity is both the one finished by actions 0 and 1 and the host that
     * launchBillingFlow needs; its viewModel must be assigned before the purchase branch runs.
     */
    public final PayActivity activity;

    public PayClickListener(PayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int defaultIndex = PayActivity.defaultIndex;
                Activity closingActivity = this.activity;
                Intrinsics.checkNotNullParameter(closingActivity, "this$0");
                closingActivity.finish();
                return;
            }
            case 1: {
                int defaultIndex = PayActivity.defaultIndex;
                Activity closingActivity = this.activity;
                Intrinsics.checkNotNullParameter(closingActivity, "this$0");
                closingActivity.finish();
                return;
            }
            case 2: {
                int defaultIndex = PayActivity.defaultIndex;
                PayActivity payActivity = this.activity;
                Intrinsics.checkNotNullParameter(payActivity, "this$0");
                // The lifecycle scope ties the coroutine to the activity, so it is cancelled when
                // the activity is destroyed instead of outliving the screen.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(payActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PayActivityCoroutine(payActivity));
                return;
            }
            default: {
                PayActivity payActivity = this.activity;
                int defaultIndex = PayActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(payActivity, "this$0");
                PayViewModel payViewModel = payActivity.viewModel;
                // viewModel is a late-assigned property, so a click before it is set throws here
                // rather than failing later on a null.
                if (payViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Log.i("t2_downloader", "-- pay start billing");
                ProductDetails selectedDetails = payViewModel.getSelectedPurchase();
                // A null selection means no product details are available, so the else branch
                // reconnects billing and this click launches no purchase.
                if (selectedDetails != null) {
                    List offers = selectedDetails.getSubscriptionOfferDetails();
                    ProductDetails currentDetails;
                    List currentOffers;
                    ProductDetails.SubscriptionOfferDetails firstOffer;
                    String offerToken;
                    // The offer token comes from the first subscription offer. A null or empty list leaves
                    // it null, which selects the no-offer branch below.
                    if ((offers != null ? offers.size() : 0) > 0 && (currentDetails = payViewModel.getSelectedPurchase()) != null
                            && (currentOffers = currentDetails.getSubscriptionOfferDetails()) != null
                            && (firstOffer = (ProductDetails.SubscriptionOfferDetails) currentOffers.get(0)) != null) {
                        // For example, a subscription with two offers yields the token of offer 0,
                        // while an in-app product whose offer list is null yields null and skips
                        // setOfferToken.
                        offerToken = firstOffer.getOfferToken();
                    } else {
                        offerToken = null;
                    }
                    String offerMessage = "-- pay start , offetToken: " + offerToken;
                    Intrinsics.checkNotNullParameter(offerMessage, "str");
                    Log.i("t2_downloader", offerMessage);
                    BillingManager billingManager = BillingManager.instance();
                    ProductDetails productDetails = payViewModel.getSelectedPurchase();
                    // The selection is read again here; checkNotNull throws if it became null
                    // after the check above.
                    Intrinsics.checkNotNull(productDetails);
                    BillingFlowParams.ProductDetailsParams productParams;
                    // Subscription products need an offer token to launch; a product without
                    // offers is built from its details alone.
                    if (offerToken != null) {
                        productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails).setOfferToken(offerToken).build();
                    } else {
                        productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails).build();
                    }
                    // The flow carries exactly one product, and the singleton list is copied into
                    // a mutable ArrayList before it reaches the builder.
                    List productParamsList = Collections.singletonList(productParams);
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(new ArrayList<>(productParamsList)).build();
                    // The purchase outcome arrives later on BillingManager's purchases-updated
                    // listener, not in result.
                    com.android.billingclient.api.BillingResult result =
                            billingManager.getBillingClient().launchBillingFlow(payActivity, flowParams);
                    // The log reports the response code whether the launch succeeded or failed.
                    Intrinsics.checkNotNullExpressionValue(result, "launchBillingFlow(...)");
                    String payMessage = "-- pay, pay " + result.getResponseCode();
                    Intrinsics.checkNotNullParameter(payMessage, "str");
                    Log.i("t2_downloader", payMessage);
                } else {
                    // Reconnecting lets product details load, so a later click can find a
                    // selection and start the flow.
                    payViewModel.connectBilling();
                }
                return;
            }
        }
    }
}
