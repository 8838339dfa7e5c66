package com.galvovik.wienzufuss

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.work.impl.WorkManagerImpl
import com.galvovik.wienzufuss.core.model.AppBuildInfo
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import leakcanary.AppWatcher
import kotlinx.coroutines.tasks.await
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import stubs.server.ReplacementServer

/**
 * The app as the manifest starts it (WienZuFussApp), with Koin's AppBuildInfo.baseUrl pointed at a
 * replacement server on this machine.
 */
class AppRule : ExternalResource() {

    lateinit var server: ReplacementServer
        private set

    /**
     * Reads the global Koin context, so it works only once the app has started Koin.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    override fun before() {
        // Android creates the manifest's content providers (WorkManager's and LeakCanary's initialisers,
        // Facebook's) when the app starts; Robolectric does not
        val app = RuntimeEnvironment.getApplication()
        // Android names the app's process after its package; WorkManager runs work only in that process
        app.applicationInfo.processName = app.packageName
        // Both the application info and Robolectric's process name are set, so either lookup sees
        // the main process.
        ShadowApplication.setProcessName(app.packageName)
        // (WorkManager and LeakCanary's watcher are kept once per JVM: a later test in the same JVM would fail on them)
        WorkManagerImpl.setDelegate(null)
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        // LeakCanary's initialisers are skipped once its watcher is installed, because it stays
        // installed for the rest of the JVM.
        providers.filterNot { it.name.startsWith("leakcanary.") && AppWatcher.isInstalled }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // Started first, because its base URL is needed for the replaced build info.
        server = ReplacementServer.start()
        val buildInfo = get<AppBuildInfo>().copy(baseUrl = server.baseUrl)
        // override = true lets this single replace the app's existing AppBuildInfo definition.
        loadKoinModules(module(override = true) { single { buildInfo } })
        // Signs out any user an earlier test left signed in.
        FirebaseAuth.getInstance().signOut()
    }

    override fun after() {
        FitDevice.reset()
        // Koin is stopped so the next test's app start can start it afresh.
        stopKoin()
        server.stop()
    }

    /** A verified e-mail account, signed in, with a complete profile on the server unless [username] is null. */
    fun signIn(username: String?, territory: String = "1070"): String = runBlocking {
        // A random address per call keeps accounts from clashing on the server across tests.
        val email = "${UUID.randomUUID()}@example.org"
        val user = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD).await().user!!
        // Marked verified directly; no verification mail is involved.
        user.isEmailVerified = true
        // With a null username no profile is posted, and only the account exists.
        username?.let { get<UserRepository>().updateUserData(UserDataPostRequest(territory, email, it)).getOrThrow() }
        email
    }

    /** Runs the main looper until the app is idle, letting background calls come back. */
    fun settle(time: Duration = Duration.ofMillis(500)) {
        // Twenty slices: the default 500 ms gives 25 ms of looper time per slice, plus a 25 ms
        // real sleep so background threads can post back.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(time.dividedBy(20))
            Thread.sleep(25)
        }
        // Runs whatever is already due without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        const val PASSWORD = "secret1"

        /** The texts of all visible text views, top to bottom. */
        fun texts(activity: Activity): List<String> {
            val out = mutableListOf<String>()
            fun walk(view: View) {
                // A hidden view skips its whole subtree.
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
                // Depth-first in child order, so the order follows the view tree, not positions on
                // screen.
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return out
        }

        fun screenshot(activity: Activity, file: File) {
            // Creates the parent directory if it is missing; an existing file is overwritten.
            file.parentFile?.mkdirs()
            val bitmap = activity.window.decorView.drawToBitmap()
            // The quality 100 has no effect for PNG, which is lossless.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Settles until [done] holds (it may throw while the screen is not there yet), for at most ten seconds. */
    fun settleUntil(done: () -> Boolean) {
        settle()
        // At most twenty-one settles of 500 ms looper time. A throwing check counts as not done.
        repeat(20) { if (runCatching(done).getOrDefault(false)) return else settle() }
    }
}
