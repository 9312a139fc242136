/*
 * Hosts the plan-purchase screen. It binds PayViewModel to the billing layout and passes each
 * click, radio change and selected-plan update to an indexed listener object that receives this
 * activity. It turns the policy placeholder in a footer text into a colored link. While alive, it
 * listens on the default EventBus and closes once a PurchaseSuccessEvent arrives.
 */
package downloader.tk.billing

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.binding.BaseContentBinding
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.billing.PayCallback
import pay.PayCheckedListener
import app.billing.PayClickListener
import app.billing.PayViewModel
import pay.PurchaseSuccessEvent

class PayActivity : BaseActivity(1) {
    companion object {
        const val defaultIndex = 0
    }

    lateinit var viewModel: PayViewModel
    lateinit var binding: BaseContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing)
        // The ViewModel comes from the activity's ViewModelStore, so the same PayViewModel
        // survives configuration changes.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[PayViewModel::class.java]
        // The lifecycle owner lets LiveData expressions in the layout refresh by themselves.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.selectedPlan.observe(this, Observer(PayCallback(this, 0)))
        binding.toolbar.setNavigationOnClickListener(
            PayClickListener(this, 0)
        )

        binding.imageView.setOnClickListener(
            PayClickListener(this, 1)
        )
        binding.primaryButton.setOnClickListener(
            PayClickListener(this, 2)
        )
        binding.radioFirst.setOnCheckedChangeListener(
            PayCheckedListener(this, 0)
        )
        binding.radioThird.setOnCheckedChangeListener(
            PayCheckedListener(this, 1)
        )
        binding.radioSecond.setOnCheckedChangeListener(
            PayCheckedListener(this, 2)
        )
        binding.actionButton.setOnClickListener(
            PayClickListener(this, 3)
        )
        val policyText = getString(R.string.policy)
        val simplifyText = binding.titleText
        val text = getString(R.string.billing_tips_new)
        // start is taken from the raw template before the replacement. For example, "Read ####
        // now" gives start 5, and a seven-letter policy text makes both spans cover 5 to 12.
        val start = text.indexOf("#")
        val policyStr = text.replace("####", policyText)
        val spanText = SpannableStringBuilder(policyStr)
        // If the template has no #, start is -1 and setSpan throws, so the catch leaves the text
        // shown without link styling.
        try {
            spanText.setSpan(
                URLSpan("https://policy.example/private.html"),
                start,
                start + policyText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spanText.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.ads_white)),
                start,
                start + policyText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        simplifyText.text = spanText
        // Without LinkMovementMethod the URLSpan would be drawn but would not react to taps.
        simplifyText.movementMethod = LinkMovementMethod.getInstance()
        // Registration happens once the views are wired, and onDestroy removes it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode runs finish() on the UI thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseSucc(event: PurchaseSuccessEvent) {
        finish()
    }

}
