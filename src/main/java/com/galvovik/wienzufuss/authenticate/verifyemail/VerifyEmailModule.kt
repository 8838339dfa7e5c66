/*
 * Koin module for this screen, filled by VerifyEmailModuleBlock, not created eagerly.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import org.koin.core.module.Module
import org.koin.dsl.module

val verifyEmailModule: Module = module(false, VerifyEmailModuleBlock)
