/*
 * Drives a guest through Google Fit authorisation in Robolectric. Location and
 * activity-recognition permissions are granted and a Google account is placed on the device.
 * Choosing the anonymous card must lead to the authorize_fit screen. Connecting and answering the
 * started activity with OK must subscribe to step and distance data and then land on main.
 */
package com.galvovik.wienzufuss.auth

import android.Manifest
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Google Fit authorisation, as a guest meets it after choosing to go on without an account. */
@RunWith(RobolectricTestRunner::class)
class AuthorizeFitTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun connectGrantsFitSubscribesStepsAndDistanceAndOpensMain() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        GoogleSignIn.deviceAccount = GoogleSignInAccount(idToken = "guest@gmail.com", email = "guest@gmail.com")
        val activity = app.start()
        activity.nav.navigate(R.id.action_to_chooselogin)
        app.settle()
        app.click(activity, R.id.cardAnonymous)
        app.assertScreen(activity, R.id.authorize_fit)

        app.click(activity, R.id.btnConnect)
        // With no answer function, the request intent itself is returned as the OK result, playing
        // the user's consent in the Google dialog.
        app.answerStartedActivity(activity)

        // A set comparison, so exactly these two data types and no others may have been
        // subscribed.
        assertEquals(setOf(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_DISTANCE_DELTA), Fitness.subscriptions)
        app.assertScreen(activity, R.id.main)
    }
}
