/*
 * Acts as a one-argument callback for the pay screen, where type decides what the argument means.
 * With type 0 the argument is a plan index, and the matching radio button is checked. With any
 * other type it is a Boolean restore result; when true, a toast is shown and both VIP flags are
 * copied from the tt2_setting preferences into the view model.
 */
package app.billing

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import downloader.tk.billing.PayActivity
import utils.showToast

class PayCallback(private val activity: PayActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                // A null or any index other than 0 or 1 matches neither branch and leaves the
                // radio group unchanged.
                when (it as Int?) {
                    0 -> {
                        activity.binding.radioGroup.check(R.id.month)
                    }

                    1 -> {
                        activity.binding.radioGroup.check(R.id.year)
                    }
                }
            }

            else -> {
                // Non-null cast, so a null or non-Boolean argument throws here.
                val success = it as Boolean
                if (success) {
                    showToast(R.string.purchase_restored)
                    activity.viewModel.yearlyVipFlag.value =
                        TTApp.context.getSharedPreferences("tt2_setting", 0)
                            .getBoolean("tk_vip_year", false)
                    activity.viewModel.monthlyVipFlag.value =
                        TTApp.context.getSharedPreferences("tt2_setting", 0).getBoolean(
                            "tk_vip_month",
                            false
                        )

                }
            }
        }
    }
}
