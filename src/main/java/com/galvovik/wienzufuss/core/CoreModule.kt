package com.galvovik.wienzufuss.core

import com.galvovik.wienzufuss.core.local.localModule
import com.galvovik.wienzufuss.core.remote.remoteModule
import com.galvovik.wienzufuss.core.repo.repoModule
import com.google.gson.GsonBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

public val coreModule: List<Module> = listOf(
    module {
        single {
            GsonBuilder()
                .create()
        }
    },
    localModule,
    remoteModule,
    repoModule,
)
