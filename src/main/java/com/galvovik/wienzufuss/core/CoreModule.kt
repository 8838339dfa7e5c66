/*
 * Bundles the local storage, remote and repository Koin modules into one list so they can be
 * loaded together.
 */
package com.galvovik.wienzufuss.core

import com.galvovik.wienzufuss.core.local.localModule
import com.galvovik.wienzufuss.core.remote.remoteModule
import com.galvovik.wienzufuss.core.repo.repoModule
import org.koin.core.module.Module

public val coreModule: List<Module> = listOf(
    localModule,
    remoteModule,
    repoModule,
)
