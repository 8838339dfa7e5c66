/*
 * Signs in with Google for given options. A cached account that already covers the scopes is
 * reused; otherwise the flow runs in a GoogleSignInFragment, and the outcome is written back to
 * GoogleSignInHolder.lastAccount.
 */
package com.galvovik.wienzufuss.social.google

import androidx.fragment.app.FragmentManager
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoogleSignIn {

    suspend fun signIn(
        fragmentManager: FragmentManager,
        options: GoogleSignInOptions
    ): GoogleSignInHolder.SignInResult = withContext(Dispatchers.Main) {

        val fragmentTag = "com.galvovik.wienzufuss.GoogleSignInFragment"
        val lastAccount = GoogleSignInHolder.lastAccount
        // The cached account is reused only if it already grants every requested scope
        val isSignedIn = lastAccount != null && lastAccount.grantedScopes.containsAll(options.scopes)
        if (isSignedIn && lastAccount != null) {
            return@withContext GoogleSignInHolder.SignInResult.Success(lastAccount)
        }
        // The fixed tag lets repeated calls share one fragment; commitNow attaches a new one at
        // once, so it has an activity when signIn runs.
        val fragment = (fragmentManager
            .findFragmentByTag(fragmentTag)
            ?: GoogleSignInFragment().apply {
                fragmentManager
                    .beginTransaction()
                    .add(this, fragmentTag)
                    .commitNow()
            }) as GoogleSignInFragment
        val result = fragment.signIn(options)
        // An error clears the cache, so the next call cannot reuse a stale account.
        GoogleSignInHolder.lastAccount = when (result) {
            is GoogleSignInHolder.SignInResult.Success -> result.account
            is GoogleSignInHolder.SignInResult.Error -> null
        }
        result
    }

}
