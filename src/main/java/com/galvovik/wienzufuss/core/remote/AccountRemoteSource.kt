package com.galvovik.wienzufuss.core.remote

import com.facebook.AccessToken
import com.galvovik.wienzufuss.core.model.AuthToken
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser

interface AccountRemoteSource {

    fun logout()

    suspend fun refreshToken(withForceRefresh: Boolean): Result<AuthToken>

    suspend fun isAuthenticated(): Result<Boolean>

    suspend fun login(credential: AccessToken): Result<FirebaseUser>

    suspend fun updateNewsletterSubscription(newsletter: Boolean): Result<FirebaseUser>

    suspend fun changePassword(oldPassword: String, newPassword: String): Result<FirebaseUser>

    suspend fun resetPassword(code: String, newPassword: String?): Result<FirebaseUser>


    suspend fun register(credential: AuthCredential): Result<FirebaseUser>

    suspend fun validateCode(code: String): Result<Boolean>

    fun observeUser(): Result<FirebaseUser?>

    suspend fun isEmailRegistered(email: String): Result<Boolean>
}
