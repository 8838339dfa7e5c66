/*
 * Registers one shared TrackingManager built from the Android context and an injected
 * LocalStorage.
 */
package com.galvovik.wienzufuss.tracker

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val trackerModule = module {
    single { TrackingManager(androidContext(), get()) }
}
