package pay

import android.widget.CompoundButton
import downloader.tk.billing.PayActivity

/**
 * A plan radio of the VIP screen: checking it selects its plan (kind 0 lifetime, 1 monthly,
 * 2 yearly); PayViewModel.selectPlan refuses owned plans.
 */
class PayCheckedListener(private val activity: PayActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        activity.viewModel.selectPlan(
            when (kind) {
                0 -> 2
                1 -> 0
                else -> 1
            }
        )
    }
}
