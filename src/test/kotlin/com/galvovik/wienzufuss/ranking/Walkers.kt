package com.galvovik.wienzufuss.ranking

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.galvovik.wienzufuss.AppRule
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.health.HealthPostItem
import com.galvovik.wienzufuss.core.repo.HealthRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.main.MainActivity
import com.galvovik.wienzufuss.utils.toMillis
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.threeten.bp.LocalDate

/**
 * Signs [username] in (district [territory]) and uploads its [steps] per day through the app's HealthRepository;
 * unless [stay], logs out again as the app does. Returns the user's id on the server.
 */
internal fun AppRule.walker(username: String, steps: Map<LocalDate, Int>, territory: String = "1070", stay: Boolean = false): String {
    val email = signIn(username, territory)
    runBlocking {
        get<HealthRepository>().postHealth(HealthPost(steps.map { (day, n) -> HealthPostItem(n, n * 0.7, day) })).getOrThrow()
    }
    if (!stay) get<UserRepository>().clearUser()
    return server.users.values.single { it.email == email }.id
}

/** Starts the app; a signed-in user is greeted for 2 s and then lands on the ranking tab. */
internal fun AppRule.openApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle(Duration.ofSeconds(3))
    settle()
    return activity
}

/**
 * Starts the app as a guest whose Google account has granted the Fit scopes and recorded [stepsToday]: the guest
 * choice of the login screen marks the guest, and Fit's authorisation goes on to the main screen.
 */
internal fun AppRule.openAsGuest(stepsToday: Int): MainActivity {
    GoogleSignIn.deviceAccount = GoogleSignInAccount(
        null, "guest@example.org",
        setOf(Scope("email"), Scope("$FIT_SCOPE.activity.read"), Scope("$FIT_SCOPE.location.read")),
    )
    val midday = LocalDate.now().toMillis() + Duration.ofHours(12).toMillis()
    Fitness.recorded += DataPoint(DataType.TYPE_STEP_COUNT_DELTA, midday, midday + 60_000, stepsToday.toFloat())
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    get<UserRepository>().setNotificationsEnabled(true)
    Navigation.findNavController(activity, R.id.navHost).navigate(R.id.main)
    settle()
    return activity
}

/** Undoes [openAsGuest]'s Google account and Fit data (they outlive a test). */
internal fun resetGoogleFit() {
    GoogleSignIn.deviceAccount = null
    Fitness.recorded.clear()
}

private const val FIT_SCOPE = "https://www.googleapis.com/auth/fitness"

internal fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
}

internal fun MainActivity.text(id: Int): String = findViewById<TextView>(id).text.toString()
