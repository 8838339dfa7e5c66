package com.galvovik.wienzufuss.core.repo

import com.facebook.AccessToken
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.core.model.user.UserAddressPostRequest
import com.galvovik.wienzufuss.core.model.user.UserDailyTargetPostRequest
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import com.galvovik.wienzufuss.core.model.user.UserImagePostRequest
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser

/** The names are the callers'; what each member does is written beside it in [UserRepoImpl]. */
interface UserRepository {
    fun isPremium(): Boolean

    var userId: Int

    fun isLoggedIn(): Boolean

    fun clearUser()

    suspend fun changePassword(email: String?): Result<Unit>

    suspend fun deleteAccount(): Result<Unit>

    suspend fun fetchPreferences(): Result<FirebaseUser>

    suspend fun sendFeedback(rating: Int, message: String): Result<Unit>

    suspend fun updateSettings(verifiedCiA: Boolean): Result<FirebaseUser>

    fun setNotificationsEnabled(enabled: Boolean)

    suspend fun updateCredentials(email: String, password: String): Result<User>

    suspend fun updateAddress(request: UserAddressPostRequest): Result<User>

    suspend fun authenticateWithGoogle(credential: AuthCredential): Result<User>

    suspend fun updateImage(request: UserImagePostRequest): Result<User>

    suspend fun authenticateWithFacebook(accessToken: AccessToken): Result<User>

    suspend fun updateContact(email: String, password: String?): Result<FirebaseUser>

    suspend fun updateUserData(request: UserDataPostRequest): Result<User>

    suspend fun fetchUser(): Result<User>

    suspend fun fetchSession(): Result<Boolean>

    suspend fun updateDailyTarget(request: UserDailyTargetPostRequest): Result<User>

    suspend fun logout(): Result<Unit>
}
