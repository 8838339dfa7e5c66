/*
 * Hosts the Google sign-in flow in a fragment so it can start the sign-in activity and await its
 * result. signIn starts a silent attempt whose completion goes to SignInCompleteListener with this
 * fragment and the client, then suspends on pendingSignIn. launchSignInIntent starts the
 * interactive screen, and onSignInResult completes the deferred from what that screen returns.
 */
package com.galvovik.wienzufuss.social.google

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.exceptions.GoogleSignInException
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.CompletableDeferred

class GoogleSignInFragment : BaseFragment() {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Holds the one sign-in in progress; each signIn call replaces it.
     */
    internal var pendingSignIn: CompletableDeferred<GoogleSignInHolder.SignInResult>? = null

    /**
     * Registered in a field initializer, which runs before the fragment is created, as the
     * Activity Result API requires.
     */
    val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSignInResult(result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling makes an awaiting signIn throw CancellationException instead of staying
        // suspended after the view is gone.
        pendingSignIn?.cancel()
        pendingSignIn = null
    }

    suspend fun signIn(options: GoogleSignInOptions): GoogleSignInHolder.SignInResult {
        pendingSignIn = CompletableDeferred()
        val client = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(requireActivity(), options)
        client.silentSignIn()
            .addOnCompleteListener(SignInCompleteListener(this, client))
        // If the deferred was already cleared, the caller gets a DeferrableIsNull error instead.
        return pendingSignIn?.await() ?: GoogleSignInHolder.SignInResult
            .Error(GoogleSignInException.DeferrableIsNull)

    }


    private fun onSignInResult(result: ActivityResult) {
        val task = com.google.android.gms.auth.api.signin.GoogleSignIn
            .getSignedInAccountFromIntent(result.data)
        // Success needs a successful task and a non-null account; any other outcome clears the
        // cached account and reports SilentLoginFailed with the task's exception.
        pendingSignIn?.complete(if (task.isSuccessful && task.result != null) {
            val account = task.result
            GoogleSignInHolder.lastAccount = account
            GoogleSignInHolder.SignInResult.Success(account)
        } else {
            GoogleSignInHolder.lastAccount = null
            GoogleSignInHolder.SignInResult.Error(
                GoogleSignInException.SilentLoginFailed(
                    exception = task.exception
                )
            )
        })
    }

    fun launchSignInIntent(request: GoogleSignInClient) {
        val intent = request.signInIntent
        signInLauncher.launch(intent)
    }
}
