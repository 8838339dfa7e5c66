/*
 * Turns the Facebook login SDK's callback API into one suspend call. onCreate creates the
 * CallbackManager and registers a callback that completes whichever CompletableDeferred is
 * current. signIn swaps in a fresh deferred, starts login with read permissions and suspends until
 * that callback fires. onActivityResult hands the activity result to the CallbackManager, which is
 * how the callback gets its result, so signIn depends on onCreate having run and on results being
 * forwarded.
 */
package com.galvovik.wienzufuss.social.facebook

import android.content.Intent
import android.os.Bundle
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.exceptions.FacebookSignInException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.CompletableDeferred

class FacebookSignInFragment : BaseFragment() {

    /**
     * A new deferred replaces this on each signIn call; with none pending, a callback result is
     * dropped by the safe call, and complete has no effect once a result is set.
     */
    private var signInResult: CompletableDeferred<FacebookSignInResult>? = null
    private var callbackManager: CallbackManager? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without this forwarding the registered callback gets no login result, and a pending
        // signIn stays suspended.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onError(exception: FacebookException) {
                    // Error and cancel are both returned as an Error result rather than thrown, so
                    // callers must check the result type.
                    signInResult?.complete(FacebookSignInResult.Error(FacebookSignInException.Error(facebookException = exception)))
                }

                override fun onCancel() {
                    signInResult?.complete(FacebookSignInResult.Error(FacebookSignInException.Cancelled))
                }

                override fun onSuccess(loginResult: LoginResult) {
                    signInResult?.complete(FacebookSignInResult.Success(loginResult = loginResult))
                }
            }
        )
    }

    suspend fun signIn(): FacebookSignInResult {
        signInResult = CompletableDeferred()
        val callbackManager = callbackManager
        if (callbackManager != null) {
            LoginManager.getInstance().logInWithReadPermissions(
                fragment = this,
                callbackManager = callbackManager,
                permissions = listOf("email", "public_profile")
            )
            // Suspends until the success, cancel or error callback completes the deferred.
            return signInResult?.await() ?: FacebookSignInResult.Error(FacebookSignInException.DeferrableIsNull)
        } else {
            // Reached when onCreate has not yet run, since that is the only place callbackManager
            // is set.
            return FacebookSignInResult.Error(FacebookSignInException.CallbackManagerIsNull)
        }
    }
}
