/*
 * Walks the voucher redemption flows through MainActivity with CouponsUi. It covers a gastronomy
 * voucher redeemed by PIN or by a scanned QR code, an event voucher sent to a pickup station or to
 * a postal address, and the feedback popup after the fifth redemption. Each test opens a coupon
 * from the list, confirms, answers the confirmation dialog, and then checks both the screen
 * reached and what the replacement server recorded in redemptions or users. List position 1 leads
 * to the gastronomy redeem screen and position 2 to the event redeem screen.
 */
package com.galvovik.wienzufuss.coupons

import android.Manifest
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.local.LocalStorage
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Redeeming a voucher: gastronomy by PIN or QR code, event by pickup station or address, and the result screen. */
@RunWith(RobolectricTestRunner::class)
class CouponRedeemTest {

    @get:Rule
    val app = AppRule()

    /**
     * CouponsUi's activity is lateinit and only set by start, so every test calls a start method
     * before touching the UI.
     */
    private val ui = CouponsUi(app)

    /**
     * Settling after setText lets the screen react to the new text before the next tap.
     */
    private fun type(id: Int, text: String) {
        ui.view<EditText>(id).setText(text)
        app.settle()
    }

    /**
     * The signed-in test user's server id; single fails if that username is missing or appears
     * twice.
     */
    private fun uid() = app.server.users.values.single { it.username == "walker" }.id

    private fun openGastronomyRedeem() {
        // Steps are uploaded so that the confirm button is enabled; CouponsUi.click refuses to tap
        // a disabled view.
        ui.start(steps = 60_000)
        ui.openCoupon(1)
        ui.click(R.id.button_confirm)
        assertEquals(R.id.nav_coupon_gastronomy_redeem, ui.destination())
    }

    @Test
    fun pinIsRequiredRedeemsWithTheServersTextAndOnlyOnce() {
        openGastronomyRedeem()

        // Submitting with an empty field must set the field error and open no confirmation dialog.
        ui.click(R.id.btnPinSubmit)
        assertEquals("Bitte gib den PIN ein.", ui.view<TextInputLayout>(R.id.pinInput).error)
        assertNull(ui.dialog())

        type(R.id.pinInputField, "4711")
        ui.click(R.id.btnPinSubmit)
        // The PIN submit only opens a confirmation dialog; the redemption is sent once its
        // positive button is tapped.
        ui.answerDialog()
        assertEquals(R.id.nav_coupon_redeemed, ui.destination())
        assertTrue(ui.texts().contains("Guten Appetit! Dein Gutschein wurde eingelöst."))
        // Filtering by this user's id and pairing voucher id with code checks for exactly one
        // redemption of voucher 1 with the typed PIN.
        assertEquals(listOf(1 to "4711"), app.server.redemptions.filter { it.userId == uid() }.map { it.voucherId to it.code })

        // back to the PIN screen and once more
        ui.activity.onBackPressed()
        app.settle()
        // No PIN is typed again. The field still holds 4711 after going back; otherwise this
        // submit would stop at the empty-field error and no dialog would appear.
        ui.click(R.id.btnPinSubmit)
        ui.answerDialog()
        val alreadyRedeemed = "Du hast diesen Gutschein bereits eingelöst."
        // The refusal arrives after the dialog closes, so the test settles until the error text
        // appears before comparing it.
        app.settleUntil { ui.view<TextView>(R.id.tvError).text.toString() == alreadyRedeemed }
        assertEquals(alreadyRedeemed, ui.view<TextView>(R.id.tvError).text.toString())
        // Still one redemption in total, so the repeat was refused without being recorded.
        assertEquals(1, app.server.redemptions.size)
    }

    @Test
    fun scannedQrCodeRedeemsWithThatCode() {
        // Camera permission is granted before the app starts, ahead of opening the scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openGastronomyRedeem()
        ui.click(R.id.btnQr)
        assertEquals(R.id.nav_coupon_qr_scanner, ui.destination())

        // no camera here: the scanned text enters through the callback the scanner holds
        val scanner = ui.view<DecoratedBarcodeView>(R.id.scannerView).barcodeView
        // BarcodeView keeps its callback in a private field named callback, so it is made
        // accessible and read by reflection; a rename of that field in the library would fail here
        // with NoSuchFieldException.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(scanner) as BarcodeCallback
        // The ZXing Result carries the text 1234 with null raw bytes and result points, and the
        // BarcodeResult gets no source data.
        callback.barcodeResult(BarcodeResult(Result("1234", null, null, BarcodeFormat.QR_CODE), null))
        app.settle()
        // A scanned code leads to the same confirmation dialog as the PIN path.
        ui.answerDialog()

        assertEquals(R.id.nav_coupon_redeemed, ui.destination())
        assertTrue(ui.texts().contains("Guten Appetit! Dein Gutschein wurde eingelöst."))
        // single also proves that only one redemption was recorded.
        assertEquals("1234", app.server.redemptions.single().code)
    }

    @Test
    fun eventVoucherGoesToThePickedStationAndTheFifthRedemptionAsksForFeedback() {
        // 100,000 steps meet the event voucher's requirement; CouponsTest shows 80,000 still
        // missing with 20,000 uploaded.
        ui.start(steps = 100_000)
        // This redemption then raises the stored count to five, which is when btnEnd opens the
        // feedback popup below.
        app.get<LocalStorage>().redeemedCouponCount = 4 // four vouchers redeemed before
        ui.openCoupon(2)
        ui.click(R.id.button_confirm)
        assertEquals(R.id.nav_coupon_event_redeem, ui.destination())

        val list = ui.view<RecyclerView>(R.id.eventRedeemAddressView)
        ui.click(list.findViewHolderForAdapterPosition(1)!!.itemView) // Praterstern
        ui.answerDialog(DialogInterface.BUTTON_POSITIVE) // "Einlösen"
        assertEquals(R.id.nav_coupon_redeemed, ui.destination())
        assertTrue(ui.texts().contains("Deine Karten liegen an der gewählten Station bereit."))
        // The second row of the list is recorded as pickup station id 2.
        assertEquals(2, app.server.redemptions.single().pickupStationId)

        // After the fifth redemption, ending the result screen opens a popup. Its neutral and
        // negative buttons are checked by label before the positive one leads to feedback.
        ui.click(R.id.btnEnd)
        val popup = ui.dialog()!!
        assertEquals("Zur Übersicht", popup.getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())
        assertEquals("App bewerten", popup.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        ui.answerDialog(DialogInterface.BUTTON_POSITIVE) // "Feedback geben"
        assertEquals(R.id.nav_settings_feedback, ui.destination())
    }

    /** The event redeem list's row after the pickup stations Rathaus and Praterstern. */
    private fun addressRow() = ui.view<RecyclerView>(R.id.eventRedeemAddressView).findViewHolderForAdapterPosition(2)!!.itemView

    @Test
    fun addressFormRefusesAnEmptyFieldSavesAFullOneAndTheVoucherGoesThere() {
        ui.start(steps = 100_000)
        ui.openCoupon(2)
        ui.click(R.id.button_confirm)
        // Tapping the icon inside the address row opens the form; tapping the row itself picks
        // that address for redemption, as done at the end.
        ui.click(addressRow().findViewById<View>(R.id.icon)) // edit the address
        assertEquals(R.id.nav_event_address, ui.destination())

        type(R.id.textfieldForenameInput, "Anna")
        type(R.id.texfieldAddressStreetInput, "Neubaugasse 1")
        type(R.id.texfieldPostCodeInput, "1070")
        type(R.id.texfieldLocationInput, "Wien")
        // The surname is still empty, so confirming must show the surname error and leave the
        // server's user without an address.
        ui.click(R.id.buttonConfirm)
        assertEquals("Bitte gib deinen Nachnamen ein.", ui.view<TextInputLayout>(R.id.textfieldSurname).error)
        assertNull(app.server.users.values.single().address)

        type(R.id.textfieldSurnameInput, "Gehtgern")
        ui.click(R.id.buttonConfirm)
        // The address is stored on the server's user record; postalCode goes through toString to
        // compare with the typed 1070.
        val saved = app.server.users.values.single().address!!
        assertEquals(listOf("Anna", "Gehtgern", "Neubaugasse 1", "1070", "Wien"),
            listOf(saved.forename, saved.surname, saved.address, saved.postalCode.toString(), saved.city))
        assertEquals(R.id.nav_coupon_event_redeem, ui.destination())
        // The row shows the name, the street, and the postal code with the city on three lines.
        assertTrue(ui.texts().contains("Anna Gehtgern\nNeubaugasse 1\n1070 Wien"))

        // opened again, the form is filled from the server's user
        ui.click(addressRow().findViewById<View>(R.id.icon))
        assertEquals("Gehtgern", ui.view<EditText>(R.id.textfieldSurnameInput).text.toString())

        // the voucher sent to that address
        ui.activity.onBackPressed()
        // Settling after going back lets the redeem list be rebuilt before its row is looked up.
        app.settle()
        ui.click(addressRow())
        ui.answerDialog(DialogInterface.BUTTON_POSITIVE) // "Einlösen"
        // The redemption must carry an address equal to the one saved on the user, rather than a
        // pickup station.
        assertEquals(saved, app.server.redemptions.single().address)
    }
}
