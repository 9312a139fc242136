package bindings

import androidx.lifecycle.viewModelScope
import app.billing.PayViewModel
import app.billing.PurchasePriceLoader
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ends the pay screen's loading; on OK the queried products fill the prices and plans. Any other
 * code keeps the cached prices. kind is the case the pay screen passes (2).
 */
class SetupCallback(private val viewModel: PayViewModel, private val kind: Int) : PurchaseCallback {

    override fun invoke(code: Int, details: List<ProductDetails>?) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.loading.value = false
            if (code == BillingClient.BillingResponseCode.OK && details != null) {
                PurchasePriceLoader(viewModel, details).load()
            }
        }
    }
}
