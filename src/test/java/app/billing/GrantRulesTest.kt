/*
 * Robolectric tests of which Play purchases BillingManager turns into VIP, read back through
 * PrefsUtil and BillingState, with PurchaseSuccessEvent posts on EventBus collected to count
 * grants. Purchases arrive either pushed to purchasesUpdatedListener or pulled by the resume-time
 * sync; tests that skip FakePlayClient.install run against a real client that cannot reach a
 * store.
 */
package app.billing

import android.os.Looper
import billing.BillingState
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import downloader.tk.TTApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pay.PurchaseSuccessEvent
import prefs.PrefsUtil

/** Which purchases grant VIP: on Play's purchase updates and in the sync MainActivity runs on resume. */
@RunWith(RobolectricTestRunner::class)
class GrantRulesTest {
    private val prefs get() = PrefsUtil.getPrefs(TTApp.context)
    private val events = mutableListOf<PurchaseSuccessEvent>()

    @Subscribe
    fun onEvent(event: PurchaseSuccessEvent) {
        events += event
    }

    @Before
    fun setUp() {
        BillingManager.instance = null
        // Reset in every test so no VIP state or manager carries over from an earlier test.
        BillingState.state = -1
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistered so this instance stops collecting events once its test ends.
        EventBus.getDefault().unregister(this)
        BillingManager.purchaseListener = null
    }

    private fun deliver(vararg purchases: Purchase) {
        var handled = false
        // The call to purchaseListener marks the end of handling, and the test waits for it.
        BillingManager.purchaseListener = PurchasesUpdatedListener { _, _ -> handled = true }
        val ok = BillingResult.newBuilder().setResponseCode(0).build()
        // The update goes straight to the manager's listener with code 0, as Play would deliver it
        // after a purchase flow.
        BillingManager.instance().purchasesUpdatedListener.onPurchasesUpdated(ok, purchases.toList())
        FakePlayClient.idleUntil { handled }
    }

    /** As MainActivity.onResume does. */
    private fun sync() {
        val manager = BillingManager.instance()
        // PurchaseSetupListener is the setup listener the sync uses; the fake answers at once, so
        // one idle of the main looper completes the sync.
        manager.client.startConnection(PurchaseSetupListener(null, manager))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPendingPurchaseGrantsNothing() {
        deliver(FakePlayClient.purchase("tk_vip_year", state = 4))
        assertFalse(BillingState.isVip())
        assertTrue(events.isEmpty())
    }

    @Test
    fun anUnacknowledgedPurchaseIsGrantedOnceAcknowledged() {
        FakePlayClient.install()
        // install gives an acknowledge that succeeds (ackCode 0), so the grant follows the
        // acknowledgement and posts one event.
        deliver(FakePlayClient.purchase("tk_vip_month", acknowledged = false))
        assertTrue(PrefsUtil.isVipMonthly())
        assertEquals(1, events.size)
    }

    @Test
    fun aFailedAcknowledgeGrantsNothing() {
        // The real client: no Play Store here, so acknowledging fails.
        deliver(FakePlayClient.purchase("tk_vip_month", acknowledged = false))
        assertFalse(BillingState.isVip())
        assertTrue(events.isEmpty())
    }

    @Test
    fun theSyncRevokesWhatPlayNoLongerHas() {
        // Both are owned before the sync; Play then reports monthly purchased and yearly pending,
        // with no in-app purchases.
        prefs.edit().putBoolean("tk_vip_year", true).putBoolean("tk_life_time", true).apply()
        assertTrue(BillingState.isVip())
        val play = FakePlayClient.install()
        play.purchases["subs"] = listOf(
            FakePlayClient.purchase("tk_vip_month"),
            FakePlayClient.purchase("tk_vip_year", state = 4)
        )
        sync()
        // Yearly is revoked because it is only pending, lifetime because no in-app purchase
        // exists, and monthly is granted without an event.
        assertFalse(PrefsUtil.isVipYearly())
        assertFalse(prefs.getBoolean("tk_life_time", true))
        assertTrue(PrefsUtil.isVipMonthly())
        assertTrue(BillingState.isVip())
        assertTrue(events.isEmpty())
    }

    @Test
    fun aFailedQueryChangesNothing() {
        prefs.edit().putBoolean("tk_vip_year", true).apply()
        // A non-zero query code leaves the stored plans untouched instead of revoking them.
        FakePlayClient.install().queryCode = 6
        sync()
        assertTrue(PrefsUtil.isVipYearly())
    }

    @Test
    fun withoutAStoreTheSyncKeepsUnpaid() {
        sync()
        assertFalse(BillingManager.instance().client.isReady)
        assertFalse(BillingState.isVip())
    }
}
