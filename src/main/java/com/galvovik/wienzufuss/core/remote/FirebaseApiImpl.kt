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
 * Firebase Auth and Messaging behind [AccountRemoteSource]; the member names are the interface's,
 * what each does is written beside it.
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
        val user = auth.currentUser ?: throw FirebaseApiException.UserNullException
        val result = user.getIdToken(withForceRefresh).await()
        AuthToken(
            token = result.token ?: throw FirebaseApiException.UserNullException,
            authenticatedOn = result.authTimestamp,
            issuedOn = result.issuedAtTimestamp,
            expiresOn = result.expirationTimestamp
        )
    }

    // deletes the current Firebase user
    override suspend fun isAuthenticated(): Result<Boolean> = runCatching {
        val user = auth.currentUser ?: throw FirebaseApiException.UserNullException
        user.delete().await()
        true
    }

    // signs in with a Facebook access token
    override suspend fun login(credential: AccessToken): Result<FirebaseUser> =
        signIn(FacebookAuthProvider.getCredential(credential.token))

    // the current user; reloaded first when asked to
    override suspend fun updateNewsletterSubscription(newsletter: Boolean): Result<FirebaseUser> {
        val user = auth.currentUser ?: return Result.failure(FirebaseApiException.UserNullException)
        if (newsletter) {
            runCatching { user.reload().await() }.onFailure {
                return Result.failure(
                    if (auth.currentUser != null) FirebaseApiException.UserReloadFailedButLoggedIn else it
                )
            }
        }
        return Result.success(user)
    }

    // signs in with e-mail and password
    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<FirebaseUser> {
        val result = runCatching { auth.signInWithEmailAndPassword(oldPassword, newPassword).await() }
        result.exceptionOrNull()?.let {
            return Result.failure(
                if (it is FirebaseAuthInvalidUserException) FirebaseApiException.UserNotFoundException
                else FirebaseApiException.SignInFailed(it as? Exception)
            )
        }
        val user = result.getOrNull()?.user ?: return Result.failure(FirebaseApiException.UserNullException)
        if (!user.isEmailVerified) return Result.failure(FirebaseApiException.EmailNotVerified)
        return Result.success(user)
    }

    // creates an e-mail account, which still has to verify its address
    override suspend fun resetPassword(code: String, newPassword: String?): Result<FirebaseUser> = runCatching {
        val user = auth.createUserWithEmailAndPassword(code, newPassword.orEmpty()).await().user
            ?: throw FirebaseApiException.UserNullException
        if (!user.isEmailVerified) throw FirebaseApiException.EmailNotVerified
        user
    }

    // signs in with a Google credential
    override suspend fun register(credential: AuthCredential): Result<FirebaseUser> = signIn(credential)

    // unsubscribes a push topic
    override suspend fun validateCode(code: String): Result<Boolean> = runCatching {
        messaging.unsubscribeFromTopic(code).await()
        true
    }

    override fun observeUser(): Result<FirebaseUser?> = Result.success(auth.currentUser)

    // subscribes a push topic
    override suspend fun isEmailRegistered(email: String): Result<Boolean> = runCatching {
        messaging.subscribeToTopic(email).await()
        true
    }

    private suspend fun signIn(credential: AuthCredential): Result<FirebaseUser> = runCatching {
        auth.signInWithCredential(credential).await().user ?: throw FirebaseApiException.UserNullException
    }
}
