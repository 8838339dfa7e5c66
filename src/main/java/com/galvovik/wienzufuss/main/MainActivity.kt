/*
 * Hosts the main screen. It wires the injected app bar and the deep link handler, and it schedules
 * a periodic health upload. onCreate sets the theme, fragment factory and workers before
 * super.onCreate. Both launch intents and onNewIntent intents go to DeepLinkHandler. Back presses
 * become app bar events.
 */
package com.galvovik.wienzufuss.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.ui.ActivityViewBindingProperty
import com.galvovik.wienzufuss.databinding.ActivityMainBinding
import com.galvovik.wienzufuss.tracker.TrackingManager
import com.galvovik.wienzufuss.worker.HealthUploadWorker
import com.galvovik.wienzufuss.utils.subscribe
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    private val binding by ActivityViewBindingProperty(this, ActivityMainBinding::bind)
    /**
     * The app bar layout from this activity's binding is passed as an injection parameter, so the
     * resolved MainAppBar wraps these views.
     */
    val mainAppBar: MainAppBar by inject { parametersOf(binding.layoutActivityMainAppBar) }
    private val trackingManager: TrackingManager by inject()
    private val deepLinkHandler: DeepLinkHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        // The factory is set before super.onCreate, so fragments restored from saved state are
        // created through the injected factory.
        supportFragmentManager.fragmentFactory = get()

        setupWorkers()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        deepLinkHandler.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        deepLinkHandler.handleIntent(intent)
    }

    /**
     * super is not called, so the system's default back handling does not run here. The press is
     * only emitted as an app bar event.
     */
    override fun onBackPressed() {
        mainAppBar.events.tryEmit(MainAppBar.MainAppBarEvent.BackPressed)
    }

    private fun setupWorkers() {
        // The work runs every 6 hours, and its first run is delayed by 6 hours.
        val request = PeriodicWorkRequestBuilder<HealthUploadWorker>(6, TimeUnit.HOURS)
            .setInitialDelay(6, TimeUnit.HOURS)
            .setInputData(workDataOf("HealthUploadWorker" to "HealthUploadWorker-Periodic"))
            .addTag("HealthUploadWorker-Periodic")
            .build()
        // With KEEP, work already scheduled under this unique name keeps its schedule. Calling
        // this on every onCreate therefore does not restart the timer.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("HealthUploadWorker-Periodic", ExistingPeriodicWorkPolicy.KEEP, request)
        val observable = WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData("HealthUploadWorker-Periodic")
        observable.subscribe()
    }
}
