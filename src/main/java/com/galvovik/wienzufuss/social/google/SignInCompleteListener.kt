/*
 * Handles the finished silent Google sign-in task. A returned account completes the fragment's
 * pending sign-in as a success. A null result or a thrown exception starts the interactive sign-in
 * intent through the client.
 */
package com.galvovik.wienzufuss.social.google

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SignInCompleteListener(
    private val fragment: GoogleSignInFragment,
    private val googleSignInClient: GoogleSignInClient
) : OnCompleteListener<GoogleSignInAccount> {

    override fun onComplete(task: Task<GoogleSignInAccount>) {
        // Without a usable account the sign-in is started through the client instead.
        try {
            // Reading task.result throws when the task failed, and the catch below handles that;
            // if pendingSignIn is null, the account is still kept but nothing is completed.
            val account = task.result?.also {
                fragment.pendingSignIn
                    ?.complete(GoogleSignInHolder.SignInResult.Success(it))
            }
            if (account == null)
                fragment.launchSignInIntent(googleSignInClient)
        } catch (e: Exception) {
            // Any exception, including a failed or cancelled task, ends in the same fallback as a
            // null account.
            fragment.launchSignInIntent(googleSignInClient)
        }
    }
}
