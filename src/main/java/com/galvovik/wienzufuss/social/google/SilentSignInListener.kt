/*
 * Turns the completion of a silent Google sign-in task into a GoogleSignInHolder.SignInResult and
 * completes the deferred that requestAccessSilent awaits. It also keeps
 * GoogleSignInHolder.lastAccount in step: set on success, cleared on every failure.
 */
package com.galvovik.wienzufuss.social.google

import com.galvovik.wienzufuss.base.exceptions.GoogleSignInException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CompletableDeferred

class SilentSignInListener(
    private val completableDeferred: CompletableDeferred<GoogleSignInHolder.SignInResult>,
) : OnCompleteListener<GoogleSignInAccount> {

    override fun onComplete(task: Task<GoogleSignInAccount>) {
        // Failure has three paths: a failed task, a successful task without an account, and an
        // exception thrown while reading the task; each wraps the cause in SilentLoginFailed.
        val result: GoogleSignInHolder.SignInResult = try {
            if (task.isSuccessful) {
                val signInAccount: GoogleSignInAccount? = task.result
                if (signInAccount != null) {
                    GoogleSignInHolder.lastAccount = signInAccount
                    GoogleSignInHolder.SignInResult.Success(signInAccount)
                } else {
                    GoogleSignInHolder.lastAccount = null
                    GoogleSignInHolder.SignInResult.Error(
                        GoogleSignInException.SilentLoginFailed(
                            exception = task.exception
                        )
                    )
                }
            } else {
                GoogleSignInHolder.lastAccount = null
                GoogleSignInHolder.SignInResult.Error(
                    GoogleSignInException.SilentLoginFailed(
                        exception = task.exception
                    )
                )
            }
        } catch (exception: Exception) {
            GoogleSignInHolder.lastAccount = null
            GoogleSignInHolder.SignInResult.Error(GoogleSignInException.SilentLoginFailed(exception = exception))
        }
        // Completing after the try resumes the awaiting caller whichever path was taken.
        completableDeferred.complete(result)
    }
}
