/*
 * Combines non-suspend account state (logged-in and anonymous flags, a default daily target,
 * clearUser) with suspend calls that sign in, register, edit the profile, send feedback and
 * delete, each returning a Result. Sign-in and profile updates return the app's User, while the
 * Firebase-level calls return FirebaseUser or Boolean.
 */
package com.galvovik.wienzufuss.core.repo

import com.facebook.AccessToken
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.core.model.user.UserAddressPostRequest
import com.galvovik.wienzufuss.core.model.user.UserDailyTargetPostRequest
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import com.galvovik.wienzufuss.core.model.user.UserImagePostRequest
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser

interface UserRepository {
    fun isLoggedIn(): Boolean

    var defaultDailyTarget: Int

    fun isAnonymous(): Boolean

    fun clearUser()

    suspend fun resetPassword(email: String?): Result<Unit>

    suspend fun verifyEmail(): Result<Unit>

    /**
     * Overloaded by currentFirebaseUser(reload); which reload value this form uses is left to the
     * implementation.
     */
    suspend fun currentFirebaseUser(): Result<FirebaseUser>

    suspend fun sendFeedback(rating: Int, message: String): Result<Unit>

    suspend fun currentFirebaseUser(reload: Boolean): Result<FirebaseUser>

    fun setAnonymous(anonymous: Boolean)

    suspend fun loginWithEmail(email: String, password: String): Result<User>

    suspend fun updateAddress(request: UserAddressPostRequest): Result<User>

    suspend fun authenticateWithGoogle(credential: AuthCredential): Result<User>

    suspend fun updateImage(request: UserImagePostRequest): Result<User>

    suspend fun authenticateWithFacebook(accessToken: AccessToken): Result<User>

    /**
     * Returns a FirebaseUser rather than a User, and the password may be null.
     */
    suspend fun registerFirebaseWithEmail(email: String, password: String?): Result<FirebaseUser>

    suspend fun updateUserData(request: UserDataPostRequest): Result<User>

    suspend fun fetchUser(): Result<User>

    /**
     * Two deletion calls exist: this one returns Result<Boolean>, while deleteAccount returns
     * Result<Unit>.
     */
    suspend fun deleteFirebaseUser(): Result<Boolean>

    suspend fun updateDailyTarget(request: UserDailyTargetPostRequest): Result<User>

    suspend fun deleteAccount(): Result<Unit>
}
