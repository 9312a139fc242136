package bindings

import com.android.billingclient.api.ProductDetails

/**
 * The pay screen's product query result, as PurchaseSetupListener hands it over: the response code
 * and the product details (null when the connection failed or dropped).
 */
interface PurchaseCallback : (Int, List<ProductDetails>?) -> Unit
