package com.galvovik.wienzufuss.ranking

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.FitDevice
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.health.HealthPostItem
import com.galvovik.wienzufuss.core.repo.HealthRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.threeten.bp.LocalDate

/**
 * Signs [username] in (district [territory]) and uploads its [steps] per day through the app's HealthRepository;
 * unless [stay], logs out again as the app does. Returns the user's id on the server.
 */
internal fun AppRule.walker(username: String, steps: Map<LocalDate, Int>, territory: String = "1070", stay: Boolean = false): String {
    // District 1070 is the default, and it shows as "Neubau" in the ranking tests.
    val email = signIn(username, territory)
    runBlocking {
        // Distance is sent as steps × 0.7, so 6000 steps become 4200.0 and show as 4,2 km.
        // getOrThrow() fails the test if the upload fails.
        get<HealthRepository>().postHealth(HealthPost(steps.map { (day, n) -> HealthPostItem(n, n * 0.7, day) })).getOrThrow()
    }
    // Clearing the user lets the next walker sign in on the same device.
    if (!stay) get<UserRepository>().clearUser()
    // single() relies on each walker's e-mail matching exactly one server user.
    return server.users.values.single { it.email == email }.id
}

/** Starts the app; a signed-in user is greeted for 2 s and then lands on the ranking tab. */
internal fun AppRule.openApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Three seconds covers the greeting. The second settle runs the work started by reaching the
    // main screen.
    settle(Duration.ofSeconds(3))
    settle()
    return activity
}

/**
 * Starts the app as a guest whose Google account has granted the Fit scopes and recorded [stepsToday]: the guest
 * choice of the login screen marks the guest, and Fit's authorisation goes on to the main screen.
 */
internal fun AppRule.openAsGuest(stepsToday: Int): MainActivity {
    // The Fit steps are recorded before the activity starts, so the main screen finds them on its
    // first load.
    FitDevice.record("guest@example.org", mapOf(LocalDate.now() to stepsToday))
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    // The guest flag is set and the main screen is opened directly, skipping onboarding and the
    // login choice.
    get<UserRepository>().setAnonymous(true)
    Navigation.findNavController(activity, R.id.navHost).navigate(R.id.main)
    settle()
    return activity
}

internal fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
}

internal fun MainActivity.text(id: Int): String = findViewById<TextView>(id).text.toString()
