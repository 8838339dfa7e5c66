package com.galvovik.wienzufuss

import com.galvovik.wienzufuss.social.google.GoogleSignInHolder
import com.galvovik.wienzufuss.utils.toMillis
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import org.threeten.bp.LocalDate

/** The device's Google account, with the Fit read scopes granted, and the steps Google Fit recorded per day. */
object FitDevice {

    /**
     * Each call replaces the device account, while data points accumulate until reset.
     */
    fun record(email: String, steps: Map<LocalDate, Int>) {
        val scopes = setOf("email", "$FIT.activity.read", "$FIT.location.read").map(::Scope).toSet()
        GoogleSignIn.deviceAccount = GoogleSignInAccount("google-id-token", email, scopes)
        steps.forEach { (day, count) ->
            val noon = day.toMillis() + 12 * HOUR
            Fitness.recorded += DataPoint(DataType.TYPE_STEP_COUNT_DELTA, noon, noon + HOUR, count.toFloat())
            Fitness.recorded += DataPoint(DataType.TYPE_DISTANCE_DELTA, noon, noon + HOUR, count * 0.7f)
        }
    }

    /** The stand-ins' state and the app's cached Google account outlive a test (AppRule resets them). */
    fun reset() {
        GoogleSignIn.deviceAccount = null
        GoogleSignInHolder.lastAccount = null
        Fitness.recorded.clear()
        Fitness.subscriptions.clear()
    }

    private const val FIT = "https://www.googleapis.com/auth/fitness"
    /**
     * Milliseconds in one hour.
     */
    private const val HOUR = 3_600_000L
}
