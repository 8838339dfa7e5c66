/*
 * Checks the coupon list and detail screens against the replacement server's vouchers. It covers
 * which vouchers are listed, what the details show when a voucher cannot be redeemed yet,
 * refreshing, sharing, the donation voucher's copy buttons, the guest path and the pickup station
 * list. Other users' redemptions go straight through CouponRepository after CouponsUi.signIn, so
 * contingents are already used up before the screen under test loads data. Voucher 2 is the event
 * voucher with pickup stations, and voucher 3 the donation.
 */
package com.galvovik.wienzufuss.coupons

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemPostRequest
import com.galvovik.wienzufuss.core.repo.CouponRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The coupon list and a coupon's details. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {

    @get:Rule
    val app = AppRule()

    private val ui = CouponsUi(app)

    /**
     * Signs in a user with 100,000 steps and redeems the event voucher at pickup station 1 through
     * the repository, using one unit of its contingent.
     */
    private fun redeemEventVoucherAs(name: String) = runBlocking {
        ui.signIn(name, 100_000)
        app.get<CouponRepository>().redeemVoucher(2, VoucherRedeemPostRequest(pickupStationId = 1)).getOrThrow()
    }

    private fun text(id: Int) = ui.view<TextView>(id).text.toString()

    @Test
    fun listShowsTheServersValidVouchersAndOpensOne() {
        // two others take the event voucher's whole contingent of 2
        redeemEventVoucherAs("anna")
        // ui.start then clears this session and signs in the default user; the two redemptions
        // stay on the server.
        redeemEventVoucherAs("bert")
        ui.start()

        val adapter = ui.view<RecyclerView>(R.id.couponRecyclerView).adapter as CouponListAdapter
        // Only CouponWrapper entries are coupons. The header and any other rows are filtered out,
        // leaving ids 1 and 3 once voucher 2 is exhausted.
        assertEquals(listOf(1, 3), adapter.currentList.filterIsInstance<CouponWrapper>().map { it.coupon.id })
        assertTrue(ui.texts().containsAll(listOf("Eine Melange gratis", "Café Sperl")))

        ui.openCoupon(1)
        assertEquals(R.id.nav_coupon_details, ui.destination())
        assertTrue(ui.texts().containsAll(listOf("Eine Melange gratis", "Café Sperl", "50.000")))
    }

    @Test
    fun detailsShowWhyAVoucherCannotBeRedeemedRefreshAndShareALink() {
        // Only 20,000 steps against the event voucher's 100,000, so the details show 80,000
        // missing and a disabled confirm button.
        ui.start(steps = 20_000)
        ui.openCoupon(2)

        assertTrue(ui.texts().contains("Hol deine Karten an einer Abholstation ab."))
        assertEquals("20.000", text(R.id.tvInfoSectionUsableStepsValue))
        // No one has redeemed yet, so the contingent of 2 is still whole.
        assertEquals("2", text(R.id.tvInfoSectionRemainingCouponsValue))
        assertFalse(ui.view<View>(R.id.button_confirm).isEnabled)
        assertEquals("Dir fehlen noch 80000 Schritte.", text(R.id.couponNotRedeemableText))

        // someone else redeems meanwhile; a swipe reloads the voucher
        redeemEventVoucherAs("anna")
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it runs the reload that a swipe would trigger, without simulating the drag.
        val refresh = ui.view<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        app.settle()
        // One redemption since the first load leaves 2 - 1 = 1.
        assertEquals("1", text(R.id.tvInfoSectionRemainingCouponsValue))

        ui.click(ui.activity.findViewById<View>(R.id.btnShare))
        // The share tap starts a chooser whose EXTRA_INTENT holds the shared Intent; its text must
        // name the event and end with the voucher's id query.
        val chooser = shadowOf(ui.activity).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Wiener Stadtfest") && text.endsWith("?id=2"))
    }

    @Test
    fun donationIsGivenAfterItsConfirmThenItsBankDataIsOfferedToCopy() {
        // the donation's contingent is 1
        ui.start("bert", steps = 30_000)
        ui.openCoupon(3)
        ui.click(R.id.button_confirm)
        // The donation is only given through the dialog's positive button; the server then lists
        // voucher 3 as the only redemption.
        ui.answerDialog()
        assertEquals(R.id.nav_coupon_redeemed, ui.destination())
        assertEquals(listOf(3), app.server.redemptions.map { it.voucherId })

        // Starting again signs in the default user and builds a new MainActivity, which
        // ui.activity now refers to.
        ui.start()
        ui.openCoupon(3)
        val clipboard = ui.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ui.click(R.id.ivCopyIban)
        // Each copy button puts its text on the system clipboard, and the first clip item holds
        // it.
        assertEquals("AT61 1904 3002 3457 3201", clipboard.primaryClip!!.getItemAt(0).text.toString())
        ui.click(R.id.ivCopyReciever)
        assertEquals("Wiener Tafel Spendenkonto", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aGuestIsAskedToLogInInsteadOfRedeeming() {
        ui.startAsGuest()
        ui.openCoupon(1)

        // For a guest the confirm tap does not navigate: the details stay and show the
        // unauthenticated layout instead.
        ui.click(R.id.button_confirm)
        assertEquals(R.id.nav_coupon_details, ui.destination())
        assertEquals(View.VISIBLE, ui.view<View>(R.id.layoutUnauthenticated).visibility)
        ui.click(ui.view<View>(R.id.layoutUnauthenticated).findViewById(R.id.btnLogin))
        // Login lives in the outer graph on navHost, not the nested container graph that
        // destination() reads.
        assertEquals(R.id.choose_login, Navigation.findNavController(ui.activity, R.id.navHost).currentDestination?.id)
    }

    @Test
    fun pickupStationsListAllStationsOfTheVoucher() {
        ui.start()
        ui.openCoupon(2)
        // btnAdditionalAddresses opens the full list of the event voucher's stations.
        ui.click(R.id.btnAdditionalAddresses)

        assertEquals(R.id.nav_coupon_pickup_stations, ui.destination())
        assertTrue(ui.texts().containsAll(listOf(
            "Rathaus", "Friedrich-Schmidt-Platz 1, 1010 Wien", "Praterstern", "Praterstern 1, 1020 Wien",
        )))
    }
}
