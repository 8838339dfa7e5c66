/*
 * Runs a Facebook login from a fragment by attaching one tagged child FacebookSignInFragment on
 * the main thread and awaiting its signIn. Any failure other than cancellation is logged and
 * returned as an Error result.
 */
@file:JvmName("FacebookSignInFragmentKt")

package com.galvovik.wienzufuss.social.facebook

import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun Fragment.signInWithFacebook(): FacebookSignInResult = try {
    val fragmentManager = childFragmentManager
    // Fragment transactions must run on the main thread, and commitNow attaches the fragment
    // before signIn is called.
    withContext(Dispatchers.Main) {
        var fragment = fragmentManager.findFragmentByTag("com.galvovik.wienzufuss.FacebookSignInFragment")

        // Reuse the headless sign-in fragment if it is already attached
        if (fragment == null) {
            fragment = FacebookSignInFragment()
            fragmentManager
                .beginTransaction()
                .add(0, fragment, "com.galvovik.wienzufuss.FacebookSignInFragment")
                .commitNow()
        }

        (fragment as FacebookSignInFragment).signIn()
    }
} catch (e: CancellationException) {
    // Rethrown so that coroutine cancellation keeps propagating instead of being reported as an
    // Error.
    throw e
} catch (e: Exception) {
    // Log the failure
    Timber.e(e)
    FacebookSignInResult.Error(e)
}
