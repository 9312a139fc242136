/*
 * Takes the product details returned by billing and spreads them into PayViewModel. For each of
 * the three known product ids it caches the formatted price in the tt2_setting preferences,
 * updates the price LiveData and label, and stores the ProductDetails. It then queries owned
 * purchases and re-applies the current plan, so selectedPurchase points at the freshly stored
 * details. Last, it raises purchaseCompleted. LiveData is written with setValue, so load has to
 * run on the main thread.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.ProductDetails
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp

class `PurchasePriceLoader`(
    private val viewModel: `PayViewModel`,
    private val purchases: List<ProductDetails>,
) {

    suspend fun load() {
        purchases.let {
            for (p in it) {
                Log.i(
                    "t2_downloader",
                    "-- pay , type: ${p.productId}, price: ${p.oneTimePurchaseOfferDetails?.formattedPrice}, amount: ${p.oneTimePurchaseOfferDetails?.priceAmountMicros}, country_code: ${p.oneTimePurchaseOfferDetails?.priceCurrencyCode}"
                )
                // Lifetime is a one-time product, so its price comes from the one-time offer
                // rather than a subscription offer.
                if (p.productId == "tk_life_time") {
                    val oneTimePrice = p.oneTimePurchaseOfferDetails?.formattedPrice
                    // Only a non-null price is cached, so a missing price keeps the previously
                    // saved one for the next start.
                    if (oneTimePrice != null) TTApp.context.getSharedPreferences("tt2_setting", 0)
                        .edit().putString("vip_lifetime_price", oneTimePrice).apply()
                    viewModel.lifetimePrice.value = oneTimePrice.toString()
                    viewModel.lifetimePriceLabel.value =
                        "$oneTimePrice / ${viewModel.app.getString(R.string.lifetime)}"
                    viewModel.lifetimePurchase = p
                } else if (p.productId == "tk_vip_month") {
                    // get(0) on an empty offer or phase list throws; the catch keeps the loop
                    // going, and the product is still stored below.
                    try {
                        val monthlyPrice =
                            p.subscriptionOfferDetails?.get(0)?.let { it.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice }
                        if (monthlyPrice != null) TTApp.context.getSharedPreferences("tt2_setting", 0)
                            .edit().putString("vip_monthly_price", monthlyPrice).apply()
                        viewModel.monthlyPrice.value = monthlyPrice.toString()
                        viewModel.monthlyPriceLabel.value =
                            "$monthlyPrice / ${viewModel.app.getString(R.string.month)}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Stored even when reading the price failed, so selectPlan(0) can still select
                    // it.
                    viewModel.monthlyPurchase = p
                } else if (p.productId == "tk_vip_year") {
                    try {
                        val yearlyPrice =
                            p.subscriptionOfferDetails?.get(0)?.let { it.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice }
                        if (yearlyPrice != null) TTApp.context.getSharedPreferences("tt2_setting", 0)
                            .edit().putString("vip_yearly_price", yearlyPrice).apply()
                        viewModel.yearlyPrice.value = yearlyPrice.toString()
                        viewModel.yearlyPriceLabel.value =
                            "$yearlyPrice / ${viewModel.app.getString(R.string.year)}"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Any product id other than the three known ones is only logged.
                    viewModel.yearlyPurchase = p
                }
            }
        }
        // Runs after the products are stored, so the lifetime availability flag reflects owned
        // purchases.
        viewModel.queryPurchases()

        // selectedPlan starts at 1 and is only ever given non-null values here, so the !! holds;
        // an already-held plan makes selectPlan return early, leaving selectedPurchase null.
        viewModel.selectPlan(viewModel.selectedPlan.value!!)

        // Set last, once prices, ownership and selection are all in place.
        viewModel.purchaseCompleted.value = true
    }

}
