package com.galvovik.wienzufuss

import com.galvovik.wienzufuss.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app in Robolectric against the replacement server, as a new
 * user or, with -Duser=<name>, as a signed-in user; writes target/start.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule
    val app = AppRule()

    @Test
    fun start() {
        // A blank -Duser counts as no user, so the app starts as a new user.
        System.getProperty("user")?.takeIf { it.isNotBlank() }?.let { app.signIn(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Three seconds of looper time in 150 ms slices; real waiting is still about half a
        // second.
        app.settle(Duration.ofSeconds(3))

        // The path is relative to the test run's working directory.
        AppRule.screenshot(activity, File("target/start.png"))
        println("Screen reached (target/start.png):")
        AppRule.texts(activity).forEach { println("  $it") }
    }
}
