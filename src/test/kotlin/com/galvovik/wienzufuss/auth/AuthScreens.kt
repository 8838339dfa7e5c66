package com.galvovik.wienzufuss.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.AuthenticationMode
import com.galvovik.wienzufuss.chooselogin.ActionChooseLoginToRegister
import com.galvovik.wienzufuss.main.MainActivity
import com.galvovik.wienzufuss.worker.SubscribeNotificationTopicsWorker
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The sign-in screens as a user meets them, and the stand-ins' state they need. */

fun AppRule.start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

/**
 * Throws if navHost holds no NavHostFragment, for example before the activity is set up.
 */
val MainActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

val MainActivity.destination: Int? get() = nav.currentDestination?.id

fun AppRule.click(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    settle()
}

/** Settles until [done] (the first server calls of a JVM can take a while). */
fun AppRule.settleUntil(done: () -> Boolean) = repeat(10) { if (!done()) settle() }

fun AppRule.assertScreen(activity: MainActivity, screen: Int) {
    // Calls AppRule's member settleUntil, because members win over same-named extensions. It
    // tolerates throws and retries up to about ten seconds.
    settleUntil { activity.destination == screen }
    // Asserted again so a timeout fails showing both destinations.
    assertEquals(screen, activity.destination)
}

fun Activity.type(id: Int, text: String) {
    // Sets the text directly, without focus or key events.
    findViewById<TextView>(id).text = text
}

/** Opens the authentication screen in [mode], as the choose-login cards do. */
fun AppRule.openAuthenticate(activity: MainActivity, mode: AuthenticationMode) {
    // Navigates straight there without tapping the choose-login cards.
    activity.nav.navigate(R.id.action_to_chooselogin)
    activity.nav.navigate(ActionChooseLoginToRegister(mode))
    settle()
}

/** Answers the activity the app started for a result, as it would on OK (by default with the request itself). */
fun AppRule.answerStartedActivity(activity: Activity, answer: (Intent) -> Intent = { it }) {
    // Waits until a result request appears. The next line then consumes it.
    settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
    val started = shadowOf(activity).nextStartedActivityForResult
    // By default the result carries the original request intent back.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer(started.intent))
    settle()
}

/**
 * Only a visible AlertDialog counts; a dismissed one gives null.
 */
fun latestDialogMessage(): String? =
    (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** How often SubscribeNotificationTopicsWorker has been queued (WorkManager outlives one test). */
fun subscribeWorkCount(activity: Activity): Int =
    WorkManager.getInstance(activity).getWorkInfosByTag(SubscribeNotificationTopicsWorker::class.java.name).get().size

