package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.holders.AppContext;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.k0_2;
import com.android.billingclient.api.w_2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;

import coroutines.Coroutines;

import downloader.tk.billing.PayActivity;

import intrinsics.Checks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lifecycle.BindingAdapters;

import org.json.JSONObject;

import params.ProductParamsBuilder;

import updates.UpdateParams;

/**
 * Play Billing 7.1.1's launchBillingFlow (BillingClientImpl) as R8 inlined it into PayClickListener's
 * purchase branch, under the library's internal names. PayClickListener now makes the public
 * launchBillingFlow call; this copy stays out of the build and nothing calls it.
 */
final class PayClickListenerLibraryParts {
    final PayActivity activity;

    PayClickListenerLibraryParts(PayActivity activity) {
        this.activity = activity;
    }

    void launchBillingFlow() {
                PayActivity payActivity = this.activity;
                int defaultIndex = PayActivity.defaultIndex;
                Checks.checkNotNullParameter(payActivity, "this$0");
                PayViewModel payViewModel = payActivity.viewModel;
                // viewModel must be assigned before any purchase click, otherwise an
                // uninitialized-property error is thrown.
                if (payViewModel == null) {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                Log.i("t2_downloader", "-- pay start billing");
                com.android.billingclient.api.r_2 selectedDetails = payViewModel.selectedPurchase;
                // With no product selected, this click only reconnects billing and no purchase
                // flow starts.
                if (selectedDetails != null) {
                    List offers = selectedDetails.h;
                    com.android.billingclient.api.r_2 currentDetails;
                    List currentOffers;
                    com.android.billingclient.api.q firstOffer;
                    String offerToken;
                    // The offer token comes from the first entry of h. A null or empty list leaves
                    // it null, which selects the no-offer branch below.
                    if ((offers != null ? offers.size() : 0) > 0 && (currentDetails = payViewModel.selectedPurchase) != null
                            && (currentOffers = currentDetails.h) != null
                            && (firstOffer = (com.android.billingclient.api.q) currentOffers.get(0)) != null) {
                        offerToken = firstOffer.a;
                    } else {
                        offerToken = null;
                    }
                    String offerMessage = "-- pay start , offetToken: " + offerToken;
                    Checks.checkNotNullParameter(offerMessage, "str");
                    Log.i("t2_downloader", offerMessage);
                    BillingManager billingManager = AppContext.getBillingManager();
                    com.android.billingclient.api.r_2 productDetails = payViewModel.selectedPurchase;
                    // selectedPurchase is read again here; checkNotNull fails if it became null
                    // since the earlier read.
                    Checks.checkNotNull(productDetails);
                    com.android.billingclient.api.g_2 productParams;
                    if (offerToken != null) {
                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
                        paramsBuilder.productDetails = productDetails;
                        // The default token from a() is applied first, so the explicit token set
                        // below overrides it.
                        if (productDetails.a() != null) {
                            productDetails.a().getClass();
                            String defaultOfferToken = productDetails.a().d;
                            if (defaultOfferToken != null) {
                                paramsBuilder.offerToken = defaultOfferToken;
                            }
                        }
                        // A non-null but empty token throws instead of falling back to the
                        // default; only null falls back.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        paramsBuilder.offerToken = offerToken;
                        productParams = paramsBuilder.build();
                    } else {
                        // Without an offer token, only the default from a() is used, and only if
                        // it is non-null.
                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
                        paramsBuilder.productDetails = productDetails;
                        if (productDetails.a() != null) {
                            productDetails.a().getClass();
                            String defaultOfferToken = productDetails.a().d;
                            if (defaultOfferToken != null) {
                                paramsBuilder.offerToken = defaultOfferToken;
                            }
                        }
                        productParams = paramsBuilder.build();
                    }
                    List productParamsList = com.google.android.play.core.appupdate.b_2.y(productParams);
                    // Copied into a mutable list. An empty list is rejected just below.
                    ArrayList paramsList = new ArrayList<>(productParamsList);
                    boolean hasProducts = !paramsList.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    com.android.billingclient.api.g_2 firstProductParams = (com.android.billingclient.api.g_2) paramsList.get(0);
                    // Every entry must be non-null and share the first entry's product type. The
                    // one exception is play_pass_subs, which may appear alongside any type.
                    for (int index = 0; index < paramsList.size(); index++) {
                        com.android.billingclient.api.g_2 params = (com.android.billingclient.api.g_2) paramsList.get(index);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (index != 0) {
                            com.android.billingclient.api.r_2 details = params.a;
                            if (!details.d.equals(firstProductParams.a.d) && !details.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // The package check is skipped when either the first entry or the current one
                    // is play_pass_subs. optString yields "" for a missing key, so two entries
                    // without it still match.
                    String packageName = firstProductParams.a.b.optString("packageName");
                    for (com.android.billingclient.api.g_2 params : (ArrayList<com.android.billingclient.api.g_2>) paramsList) {
                        if (!firstProductParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                && !packageName.equals(params.a.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    com.android.billingclient.api.i_2 flowParams = new com.android.billingclient.api.i_2();
                    // Flag a is true when the first product carries a non-empty packageName. It
                    // later counts as an extra param, which needs client flag k.
                    flowParams.a = hasProducts && !((com.android.billingclient.api.g_2) paramsList.get(0)).a.b.optString("packageName")
                            .isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // No old purchase token and prorationMode 0, so the bundle below omits both
                    // and the flow is a plain purchase.
                    UpdateParams updateParams = new UpdateParams(0);
                    updateParams.oldPurchaseToken = null;
                    updateParams.prorationMode = 0;
                    updateParams.originalExternalTransactionId = null;
                    flowParams.d = updateParams;
                    // f, the SkuDetails list, stays empty and e holds the product details, so the
                    // launch always takes the ProductDetails branch of the bundle.
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = zzai.zzj(paramsList);
                    com.android.billingclient.api.d_2 billingClient = billingManager.billingClient;
                    com.android.billingclient.api.k_2 result;
                    // Every failure below sets result and breaks out of this block, so the single
                    // log at the end reports it.
                    launch: {
                        // When d or d.c is null, result t is reported through k only; g is not
                        // called on this path.
                        if (billingClient.d != null && (w_2) billingClient.d.c != null) {
                            // If b() is false, result l is logged and handed to g without any
                            // further checks.
                            if (!billingClient.b()) {
                                result = k0_2.l;
                                billingClient.k(i0_2.a(2, 2, result));
                                billingClient.g(result);
                            } else {
                                ArrayList skuDetailsList = new ArrayList<>();
                                skuDetailsList.addAll(flowParams.f);
                                List productDetailsParams = flowParams.e;
                                SkuDetails skuDetails = (SkuDetails) zzan.zza(skuDetailsList, null);
                                // These are the first entries of the two lists. The SkuDetails
                                // entry supplies productId and type when present; otherwise the
                                // first product details do.
                                com.android.billingclient.api.g_2 firstParams = (com.android.billingclient.api.g_2) zzan.zza(productDetailsParams,
                                        null);
                                String productType;
                                String productId;
                                if (skuDetails != null) {
                                    productId = skuDetails.g();
                                    productType = skuDetails.i();
                                } else {
                                    com.android.billingclient.api.r_2 firstDetails = firstParams.a;
                                    productId = firstDetails.c;
                                    productType = firstDetails.d;
                                }
                                // Each capability check has its own result object and its own code
                                // passed to k, and g delivers the result.
                                if (productType.equals("subs") && !billingClient.i) {
                                    zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                    result = k0_2.n;
                                    billingClient.k(i0_2.a(9, 2, result));
                                    billingClient.g(result);
                                } else {
                                    UpdateParams currentUpdate;
                                    int hasExtraParams;
                                    // hasExtraParams is 1 if any of these are set: account id,
                                    // profile id, external transaction id, proration, package flag
                                    // a, or the personalization flag.
                                    if (flowParams.b == null && flowParams.c == null
                                            && (currentUpdate = flowParams.d).originalExternalTransactionId == null
                                            && currentUpdate.prorationMode == 0 && !flowParams.a && !flowParams.g) {
                                        hasExtraParams = 0;
                                    } else {
                                        hasExtraParams = 1;
                                    }
                                    // Extra params need flag k, more than one SkuDetails needs p,
                                    // and any ProductDetails need q. Checks run in this order, so
                                    // the first one that fails decides the result.
                                    if (hasExtraParams != 0 && !billingClient.k) {
                                        zzb.zzk("BillingClient",
                                                "Current client doesn't support extra params for buy intent.");
                                        result = k0_2.h;
                                        billingClient.k(i0_2.a(18, 2, result));
                                        billingClient.g(result);
                                    } else if (skuDetailsList.size() > 1 && !billingClient.p) {
                                        zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                        result = k0_2.p;
                                        billingClient.k(i0_2.a(19, 2, result));
                                        billingClient.g(result);
                                    } else if (!productDetailsParams.isEmpty() && !billingClient.q) {
                                        zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                        result = k0_2.r;
                                        billingClient.k(i0_2.a(20, 2, result));
                                        billingClient.g(result);
                                    } else {
                                        Activity launchActivity;
                                        Future future;
                                        int failureCode;
                                        // With k set, the extended call carries the bundle.
                                        // Otherwise e0_2 gets only the id and type, and none of
                                        // the bundle keys are sent.
                                        if (billingClient.k) {
                                            boolean pendingPurchasesEnabled = billingClient.l;
                                            boolean pendingSubscriptionsEnabled = billingClient.r;
                                            com.android.billingclient.api.m_2 pendingParams = billingClient.u;
                                            boolean pendingOneTime = pendingParams.a;
                                            boolean pendingPrepaid = pendingParams.b;
                                            boolean alternativeBilling = billingClient.v;
                                            String libraryVersion = billingClient.b;
                                            // Optional string keys are added only when non-empty,
                                            // so unset values never appear as empty strings in the
                                            // bundle.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                                            int prorationMode = flowParams.d.prorationMode;
                                            if (prorationMode != 0) {
                                                bundle.putInt("prorationMode", prorationMode);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.b)) {
                                                bundle.putString("accountId", flowParams.b);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.c)) {
                                                bundle.putString("obfuscatedProfileId", flowParams.c);
                                            }
                                            if (flowParams.g) {
                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty((String) flowParams.d.oldPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken", (String) flowParams.d.oldPurchaseToken);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty((String) flowParams.d.originalExternalTransactionId)) {
                                                bundle.putString("originalExternalTransactionId", (String) flowParams.d.originalExternalTransactionId);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null);
                                            }
                                            // Each pending-purchase key needs both the client-wide
                                            // switch and the matching flag from u.
                                            if (pendingPurchasesEnabled && pendingOneTime) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (pendingSubscriptionsEnabled && pendingPrepaid) {
                                                bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                            }
                                            if (alternativeBilling) {
                                                bundle.putBoolean("enableAlternativeBilling", true);
                                            }
                                            // This is the SkuDetails path. Each list key is added
                                            // only if at least one entry has a value, but then it
                                            // holds one item per SKU, empty strings included, so
                                            // positions stay aligned across lists.
                                            if (!skuDetailsList.isEmpty()) {
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                ArrayList<String> offerIds = new ArrayList<>();
                                                launchActivity = payActivity;
                                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                                ArrayList<String> serializedDocids = new ArrayList<>();
                                                boolean hasOfferIdToken = false;
                                                boolean hasOfferId = false;
                                                int hasOfferType = 0;
                                                boolean hasSerializedDocid = false;
                                                for (SkuDetails sku : (ArrayList<SkuDetails>) skuDetailsList) {
                                                    if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                                        detailsTokens.add(sku.b.optString("skuDetailsToken"));
                                                    }
                                                    JSONObject skuJson = sku.b;
                                                    String offerIdToken = skuJson.optString("offerIdToken");
                                                    if (offerIdToken.isEmpty()) {
                                                        offerIdToken = skuJson.optString("offer_id_token");
                                                    }
                                                    String offerId = sku.b.optString("offer_id");
                                                    int offerType = sku.b.optInt("offer_type");
                                                    String serializedDocid = sku.b.optString("serializedDocid");
                                                    offerIdTokens.add(offerIdToken);
                                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                    offerIds.add(offerId);
                                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                                    offerTypes.add(Integer.valueOf(offerType));
                                                    hasOfferType |= offerType != 0 ? 1 : 0;
                                                    hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                    serializedDocids.add(serializedDocid);
                                                }
                                                if (!detailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (hasOfferIdToken) {
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                }
                                                if (hasOfferId) {
                                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                }
                                                if (hasOfferType != 0) {
                                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                }
                                                if (hasSerializedDocid) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                }
                                                // The first SKU is the primary item. The rest go to
                                                // additionalSkus, with their types at matching
                                                // indexes.
                                                if (skuDetailsList.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                    for (int index = 1; index < skuDetailsList.size(); index++) {
                                                        additionalSkus.add(((SkuDetails) skuDetailsList.get(index)).g());
                                                        additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(index)).i());
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            } else {
                                                launchActivity = payActivity;
                                                // productDetailsParams is non-empty here (checked
                                                // earlier), so size() - 1 is never negative.
                                                ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParams.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParams.size() - 1);
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                ArrayList<String> offerTokens = new ArrayList<>();
                                                ArrayList<String> serializedDocids = new ArrayList<>();
                                                for (int index = 0; index < productDetailsParams.size(); index++) {
                                                    com.android.billingclient.api.g_2 params = (com.android.billingclient.api.g_2) productDetailsParams.get(index);
                                                    com.android.billingclient.api.r_2 details = params.a;
                                                    if (!details.f.isEmpty()) {
                                                        detailsTokens.add(details.f);
                                                    }
                                                    // A token is added for every entry, null included.
                                                    // As a result, SKU_OFFER_ID_TOKEN_LIST is always
                                                    // present on this path and needs flag n below.
                                                    offerTokens.add(params.b);
                                                    if (!TextUtils.isEmpty(details.g)) {
                                                        serializedDocids.add(details.g);
                                                    }
                                                    // Index 0 is the primary product. For example, with
                                                    // three entries, entries 1 and 2 become
                                                    // additionalSkus.
                                                    if (index > 0) {
                                                        additionalSkus.add(((com.android.billingclient.api.g_2) productDetailsParams.get(index)).a.c);
                                                        additionalSkuTypes.add(((com.android.billingclient.api.g_2) productDetailsParams.get(index)).a.d);
                                                    }
                                                }
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                if (!detailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (!serializedDocids.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            }
                                            // Any offer token list requires flag n. Without it,
                                            // result q ends the launch.
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                                                result = k0_2.q;
                                                billingClient.k(i0_2.a(21, 2, result));
                                                billingClient.g(result);
                                                break launch;
                                            }
                                            int hasPackageName;
                                            // skuPackageName is taken from SkuDetails first, then
                                            // from the first product details. hasPackageName
                                            // records whether either one was set, for the version
                                            // choice below.
                                            if (skuDetails != null && !TextUtils.isEmpty(skuDetails.b.optString("packageName"))) {
                                                bundle.putString("skuPackageName", skuDetails.b.optString("packageName"));
                                                hasPackageName = 1;
                                            } else if (firstParams == null
                                                    || TextUtils.isEmpty(firstParams.a.b.optString("packageName"))) {
                                                hasPackageName = 0;
                                            } else {
                                                bundle.putString("skuPackageName", firstParams.a.b.optString("packageName"));
                                                hasPackageName = 1;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // A PROXY_PACKAGE extra on the pay activity's intent
                                            // is forwarded together with that package's
                                            // versionName, or with "package not found" when the
                                            // package is not installed.
                                            Intent activityIntent = launchActivity.getIntent();
                                            if (activityIntent == null) {
                                                zzb.zzk("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", proxyPackage);
                                                try {
                                                    bundle.putString("proxyPackageVersion",
                                                            billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // The version is picked in this order: 17 when q is
                                            // set and product details exist, else 15 when o is set
                                            // and a package name was added, else 9 when l is set,
                                            // else 6. For example, with q false, o true and a
                                            // package name, the result is 15.
                                            int apiVersion = billingClient.q && !productDetailsParams.isEmpty() ? 17
                                                    : billingClient.o && hasPackageName != 0 ? 15 : billingClient.l ? 9 : 6;
                                            // The request runs through j with 5000 ms and handler
                                            // c. A null future is treated as failure with result
                                            // l.
                                            future = billingClient.j(new f0_2(billingClient, apiVersion, productId, productType, flowParams, bundle), 5000L, null, billingClient.c);
                                            // failureCode is logged only when the response bundle
                                            // is null. A non-null bundle with an error logs 23
                                            // instead.
                                            failureCode = 78;
                                        } else {
                                            launchActivity = payActivity;
                                            future = billingClient.j(new e0_2(billingClient, productId, productType, 3), 5000L, null, billingClient.c);
                                            failureCode = 80;
                                        }
                                        try {
                                            if (future == null) {
                                                result = k0_2.l;
                                                billingClient.k(i0_2.a(25, 2, result));
                                                billingClient.g(result);
                                                break launch;
                                            }
                                            // This blocks onClick, on the main thread, for up to
                                            // 5000 ms while waiting for the service's reply.
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = zzb.zzb(response, "BillingClient");
                                            String debugMessage = zzb.zzg(response, "BillingClient");
                                            // A non-zero response code becomes the result,
                                            // together with the service's debug message.
                                            if (responseCode != 0) {
                                                zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                result = k0_2.a(responseCode, debugMessage);
                                                billingClient.k(i0_2.a(response != null ? 23 : failureCode, 2, result));
                                                billingClient.g(result);
                                                break launch;
                                            }
                                            // The BUY_INTENT is shown through ProxyBillingActivity
                                            // started from the pay activity. The purchase outcome
                                            // arrives later, not in result.
                                            Intent intent = new Intent(launchActivity, ProxyBillingActivity.class);
                                            intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            launchActivity.startActivity(intent);
                                        } catch (TimeoutException | CancellationException e) {
                                            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                            result = k0_2.m;
                                            billingClient.k(i0_2.a(4, 2, result));
                                            billingClient.g(result);
                                            break launch;
                                        } catch (Exception e) {
                                            zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                            result = k0_2.l;
                                            billingClient.k(i0_2.a(5, 2, result));
                                            billingClient.g(result);
                                            break launch;
                                        }
                                        // k is the result only once the buy intent activity has
                                        // been started.
                                        result = k0_2.k;
                                    }
                                }
                            }
                        } else {
                            result = k0_2.t;
                            billingClient.k(i0_2.a(12, 2, result));
                        }
                    }
                    // The log reports result.a whether the launch succeeded or failed.
                    Checks.checkNotNullExpressionValue(result, "launchBillingFlow(...)");
                    String payMessage = "-- pay, pay " + result.a;
                    Checks.checkNotNullParameter(payMessage, "str");
                    Log.i("t2_downloader", payMessage);
                } else {
                    // No product is selected, so billing is reconnected and nothing is bought on
                    // this click.
                    payViewModel.connectBilling();
                }
                return;
            }
}
