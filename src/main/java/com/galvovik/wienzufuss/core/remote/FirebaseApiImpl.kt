/*
 * Wraps Firebase Auth and Messaging tasks as suspend calls that return Result, awaiting each Task
 * and turning failures into Result.failure, some of them mapped to FirebaseApiException cases.
 * Facebook and Google sign-in share the private signIn, while e-mail sign-in and account creation
 * also fail on an unverified address. Most calls read auth.currentUser, so they act on whatever
 * session the last sign-in or logout left.
 */
package com.galvovik.wienzufuss.core.remote

import com.facebook.AccessToken
import com.galvovik.wienzufuss.core.model.AuthToken
import com.galvovik.wienzufuss.exceptions.FirebaseApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * Firebase Auth and Messaging behind [AccountRemoteSource]:
 * sign-in and accounts, the ID token, and the push topics.
 */
class FirebaseApiImpl(
    private val auth: FirebaseAuth = FirebaseAuth.getInstance(),
    private val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()
) : AccountRemoteSource {

    override fun logout() {
        auth.signOut()
    }

    // the current user's ID token
    override suspend fun refreshToken(withForceRefresh: Boolean): Result<AuthToken> = runCatching {
        // With no signed-in user this fails with UserNullException before any token request.
        val user = auth.currentUser ?: throw FirebaseApiException.UserNullException
        // true forces a fresh token from the server; false may return the cached one.
        val result = user.getIdToken(withForceRefresh).await()
        // A null token is reported as UserNullException too, so callers cannot tell it from a
        // missing user.
        AuthToken(
            token = result.token ?: throw FirebaseApiException.UserNullException,
            authenticatedOn = result.authTimestamp,
            issuedOn = result.issuedAtTimestamp,
            expiresOn = result.expirationTimestamp
        )
    }

    // deletes the current Firebase user
    override suspend fun deleteUser(): Result<Boolean> = runCatching {
        val user = auth.currentUser ?: throw FirebaseApiException.UserNullException
        // Firebase failures, such as a demand for a recent sign-in, become Result.failure; true
        // comes only after the delete task completes.
        user.delete().await()
        true
    }

    // signs in with a Facebook access token
    override suspend fun signInWithFacebook(accessToken: AccessToken): Result<FirebaseUser> =
        signIn(FacebookAuthProvider.getCredential(accessToken.token))

    // the current user; reloaded first when asked to
    override suspend fun currentUser(reload: Boolean): Result<FirebaseUser> {
        val user = auth.currentUser ?: return Result.failure(FirebaseApiException.UserNullException)
        if (reload) {
            // The return inside onFailure leaves currentUser itself; if the user is still signed
            // in after a failed reload, the error becomes UserReloadFailedButLoggedIn, otherwise
            // the original throwable is returned.
            runCatching { user.reload().await() }.onFailure {
                return Result.failure(
                    if (auth.currentUser != null) FirebaseApiException.UserReloadFailedButLoggedIn else it
                )
            }
        }
        return Result.success(user)
    }

    // signs in with e-mail and password
    override suspend fun signInWithEmail(email: String, password: String): Result<FirebaseUser> {
        val result = runCatching { auth.signInWithEmailAndPassword(email, password).await() }
        // FirebaseAuthInvalidUserException maps to UserNotFoundException; any other error is
        // wrapped in SignInFailed, whose cause is null when the throwable is not an Exception.
        result.exceptionOrNull()?.let {
            return Result.failure(
                if (it is FirebaseAuthInvalidUserException) FirebaseApiException.UserNotFoundException
                else FirebaseApiException.SignInFailed(it as? Exception)
            )
        }
        val user = result.getOrNull()?.user ?: return Result.failure(FirebaseApiException.UserNullException)
        // The sign-in has already succeeded by now, so the Firebase session stays set while the
        // Result reports EmailNotVerified.
        if (!user.isEmailVerified) return Result.failure(FirebaseApiException.EmailNotVerified)
        return Result.success(user)
    }

    // creates an e-mail account, which still has to verify its address
    override suspend fun createUserWithEmail(email: String, password: String?): Result<FirebaseUser> = runCatching {
        // A null password is sent as an empty string.
        val user = auth.createUserWithEmailAndPassword(email, password.orEmpty()).await().user
            ?: throw FirebaseApiException.UserNullException
        // The account already exists here, so an unverified new account is created yet reported as
        // EmailNotVerified.
        if (!user.isEmailVerified) throw FirebaseApiException.EmailNotVerified
        user
    }

    // signs in with a Google credential
    override suspend fun signInWithGoogle(credential: AuthCredential): Result<FirebaseUser> = signIn(credential)

    // unsubscribes a push topic
    override suspend fun unsubscribeFromTopic(topic: String): Result<Boolean> = runCatching {
        messaging.unsubscribeFromTopic(topic).await()
        true
    }

    /**
     * Never fails: signed out gives a success holding null, unlike currentUser, which returns a
     * failure then.
     */
    override fun signedInUser(): Result<FirebaseUser?> = Result.success(auth.currentUser)

    // subscribes a push topic
    override suspend fun subscribeToTopic(topic: String): Result<Boolean> = runCatching {
        messaging.subscribeToTopic(topic).await()
        true
    }

    /**
     * The shared credential sign-in for Facebook and Google; a result without a user fails with
     * UserNullException.
     */
    private suspend fun signIn(credential: AuthCredential): Result<FirebaseUser> = runCatching {
        auth.signInWithCredential(credential).await().user ?: throw FirebaseApiException.UserNullException
    }
}
