/*
 * Robolectric tests of PayActivity and its VipBinding: cached prices and owned plans on open,
 * accepted and refused plan choices, buying with and without a store, restore, and a delivered
 * purchase. Prices and ownership live in shared preferences, which the tests write before opening;
 * billing goes through the real client unless FakePlayClient.install runs first.
 */
package app.billing

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import app.binding.VipBinding
import billing.BillingState
import downloader.tk.TTApp
import downloader.tk.billing.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PrefsUtil

/** The VIP screen: plans, choice, buy, restore, and closing on a purchase. */
@RunWith(RobolectricTestRunner::class)
class PayScreenTest {
    private val prefs get() = PrefsUtil.getPrefs(TTApp.context)

    @Before
    fun reset() {
        // Clears the manager and BillingState so each test opens the screen with a new client and
        // no remembered VIP state.
        BillingManager.instance = null
        BillingState.state = -1
    }

    private fun open(): PayActivity {
        // setup drives the activity through create, start and resume before the main looper is
        // idled.
        val activity = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        idle(activity)
        return activity
    }

    private fun idle(activity: PayActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        // Pending data binding changes are flushed so the views reflect the view model before any
        // assertion.
        activity.binding.executePendingBindings()
    }

    @Test
    fun showsCachedPricesLoadingAndOwnedPlans() {
        prefs.edit().putString("vip_yearly_price", "$9.99").putBoolean("tk_vip_month", true).apply()
        val binding = open().binding as VipBinding
        // The cached "$9.99" yearly price appears with "/year" added.
        assertEquals("$9.99/year", binding.tipsText.text.toString())
        assertEquals(View.VISIBLE, binding.progressBar.visibility) // lifetime: no price cached
        assertEquals(View.GONE, binding.actionProgress.visibility)
        // Owning monthly disables radioThird, while radioSecond stays enabled.
        assertFalse(binding.radioThird.isEnabled) // monthly owned
        assertTrue(binding.radioSecond.isEnabled)
        // The white policy link and the texts show on the screen's dark background.
        assertTrue(Color.luminance((binding.root.background as ColorDrawable).color) < 0.2f)
        assertTrue(Color.luminance(binding.radioSecond.currentTextColor) > 0.5f)
    }

    @Test
    fun choosingLifetimeSelectsIt() {
        val activity = open()
        activity.binding.radioFirst.performClick()
        idle(activity)
        // radioFirst picks plan 2, and the price text is marked selected.
        assertEquals(2, activity.viewModel.selectedPlan.value)
        assertTrue((activity.binding as VipBinding).priceText.isSelected)
    }

    @Test
    fun anOwnedPlanIsRefused() {
        prefs.edit().putBoolean("tk_vip_year", true).apply()
        val activity = open()
        // The listeners are invoked directly; with yearly owned, the index-2 listener leaves
        // selectedPlan at its starting 1.
        pay.PayCheckedListener(activity, 2).onCheckedChanged(activity.binding.radioSecond, true)
        assertEquals(1, activity.viewModel.selectedPlan.value) // nothing else set it
        pay.PayCheckedListener(activity, 1).onCheckedChanged(activity.binding.radioThird, true)
        // The index-1 listener is accepted and sets 0; a second index-2 call is refused again,
        // leaving 0.
        assertEquals(0, activity.viewModel.selectedPlan.value)
        pay.PayCheckedListener(activity, 2).onCheckedChanged(activity.binding.radioSecond, true)
        assertEquals(0, activity.viewModel.selectedPlan.value)
    }

    @Test
    fun buyWithoutStoreGrantsNothing() {
        val activity = open()
        // Without the fake the client cannot reach a store, so buying sets no selectedPurchase,
        // grants nothing and keeps the screen open.
        assertFalse(BillingManager.instance().client.isReady)
        assertEquals(false, activity.viewModel.loading.value) // the client answered
        activity.binding.actionButton.performClick()
        idle(activity)
        assertEquals(null, activity.viewModel.selectedPurchase)
        assertFalse(BillingState.isVip())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun buyWithProductDetailsLaunchesTheFlow() {
        val play = FakePlayClient.install()
        play.products = listOf(FakePlayClient.lifetimeDetails())
        val activity = open()
        // Waits for purchaseCompleted to turn true before reading the loaded price.
        FakePlayClient.idleUntil { activity.viewModel.purchaseCompleted.value == true }
        idle(activity)
        assertEquals("$19.99", (activity.binding as VipBinding).priceText.text.toString())
        // The fetched price is also cached under vip_lifetime_price, the same kind of key the
        // first test reads a yearly price from.
        assertEquals("$19.99", prefs.getString("vip_lifetime_price", null))
        activity.binding.radioFirst.performClick()
        activity.binding.actionButton.performClick()
        // The fake records one launch but never reports a purchase, so VIP stays off.
        assertEquals(1, play.launched.size)
        assertFalse(BillingState.isVip())
    }

    @Test
    fun restoreGrantsFromPlayAndTellsTheUser() {
        val play = FakePlayClient.install()
        // Play holds a purchased, acknowledged yearly subscription for the restore to find.
        play.purchases["subs"] = listOf(FakePlayClient.purchase("tk_vip_year"))
        val activity = open()
        activity.binding.primaryButton.performClick()
        idle(activity)
        assertEquals("Purchase restored", ShadowToast.getTextOfLatestToast())
        assertTrue(PrefsUtil.isVipYearly())
        // Restore sets the yearly flag in the view model and leaves the monthly one false.
        assertEquals(true, activity.viewModel.yearlyVipFlag.value)
        assertEquals(false, activity.viewModel.monthlyVipFlag.value)
    }

    @Test
    fun aPurchaseGrantsAndClosesTheScreen() {
        BillingState.state = 0
        val activity = open()
        val ok = com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build()
        // The purchase arrives directly on the manager's listener while the screen is open; it is
        // already acknowledged, so the real client's missing store does not block the grant.
        BillingManager.instance().purchasesUpdatedListener
            .onPurchasesUpdated(ok, listOf(FakePlayClient.purchase("tk_life_time")))
        idle(activity)
        assertTrue(prefs.getBoolean("tk_life_time", false))
        assertTrue(BillingState.isVip())
        // The grant ends with the screen finishing.
        assertTrue(activity.isFinishing)
    }
}
