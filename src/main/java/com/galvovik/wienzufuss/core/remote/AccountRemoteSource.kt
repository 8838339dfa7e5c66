/*
 * Declares the account calls for sign-in by e-mail, Google or Facebook, the ID token, user reload
 * and deletion, and push topics; every suspend call returns a Result, and FirebaseApiImpl
 * implements it over Firebase Auth and Messaging.
 */
package com.galvovik.wienzufuss.core.remote

import com.facebook.AccessToken
import com.galvovik.wienzufuss.core.model.AuthToken
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser

interface AccountRemoteSource {

    fun logout()

    suspend fun refreshToken(withForceRefresh: Boolean): Result<AuthToken>

    suspend fun deleteUser(): Result<Boolean>

    suspend fun signInWithFacebook(accessToken: AccessToken): Result<FirebaseUser>

    suspend fun currentUser(reload: Boolean): Result<FirebaseUser>

    suspend fun signInWithEmail(email: String, password: String): Result<FirebaseUser>

    suspend fun createUserWithEmail(email: String, password: String?): Result<FirebaseUser>


    suspend fun signInWithGoogle(credential: AuthCredential): Result<FirebaseUser>

    suspend fun unsubscribeFromTopic(topic: String): Result<Boolean>

    /**
     * Not suspend: it reads the session without waiting, and FirebaseApiImpl returns a success
     * holding null when signed out.
     */
    fun signedInUser(): Result<FirebaseUser?>

    suspend fun subscribeToTopic(topic: String): Result<Boolean>
}
