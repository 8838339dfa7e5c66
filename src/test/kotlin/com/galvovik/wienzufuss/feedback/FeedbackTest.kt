/*
 * Sends feedback from its settings destination. The send button stays disabled until a rating and
 * a note are set, and tapping it must record one entry on the replacement server with 4 stars and
 * the note. The tap must then show the thank-you screen.
 */
package com.galvovik.wienzufuss.feedback

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.coupons.CouponsUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Feedback (from settings or after every fifth redemption) and the thank-you screen. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @get:Rule
    val app = AppRule()

    private val ui = CouponsUi(app)

    @Test
    fun starsAndANoteReachTheServerAndShowTheThankYouScreen() {
        ui.start()
        // Navigating the nested controller straight to the feedback destination skips the settings
        // screen itself.
        ui.nav().navigate(R.id.nav_settings_feedback)
        app.settle()
        val send = ui.view<View>(R.id.btnSend)
        assertFalse(send.isEnabled)

        ui.view<RatingBar>(R.id.ratingBar).rating = 4f
        ui.view<EditText>(R.id.etFeedback).setText("Mehr Gutscheine im 16. Bezirk!")
        // Settling lets the screen react to both the rating and the text before the button's state
        // is read.
        app.settle()
        assertTrue(send.isEnabled)
        ui.click(send)

        val feedback = app.server.feedback.single()
        assertEquals(4 to "Mehr Gutscheine im 16. Bezirk!", feedback.stars to feedback.note)
        assertEquals(R.id.nav_feedback_sent, ui.destination())
        assertTrue(ui.texts().contains("Danke für dein Feedback!"))
    }
}
