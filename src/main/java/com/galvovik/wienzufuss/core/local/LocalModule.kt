/*
 * Registers DatabaseImpl as the single LocalStorage, built from the injected Context and Gson.
 */
package com.galvovik.wienzufuss.core.local

import org.koin.dsl.module

internal val localModule = module {
    single<LocalStorage> { DatabaseImpl(get(), get()) }
}
