/*
 * Process-wide setup that runs once on application start. It plants a crash-reporting log tree,
 * loads the time-zone data and starts the Koin container, so this work is done before components
 * created later ask for dependencies.
 */
package com.galvovik.wienzufuss

import android.app.Application
import com.galvovik.wienzufuss.core.coreModule
import com.galvovik.wienzufuss.utils.CrashlyticsTree
import com.jakewharton.threetenabp.AndroidThreeTen
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class WienZuFussApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // This runs first, so log calls made by the later setup steps already reach this tree.
        Timber.plant(CrashlyticsTree())

        AndroidThreeTen.init(this)

        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@WienZuFussApp)
            // Installs Koin's fragment factory so fragments can be built with their constructor
            // dependencies resolved by Koin.
            fragmentFactory()
            // The + builds a new list, so appModules itself is left unchanged.
            modules(appModules + coreModule)
        }
    }
}
