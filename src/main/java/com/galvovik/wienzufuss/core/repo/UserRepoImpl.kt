/*
 * Combines Firebase account calls, the app's backend API and locally stored session fields (guest
 * flag, auth token, user id, last sync time, consent) behind one repository. Each sign-in path
 * first signs in through Firebase, then clears the guest flag and loads the user profile from the
 * backend. Profile updates, feedback and mail requests go straight to the backend. Errors are
 * handed back as Result failures. deleteAccount and clearUser reset the same local session fields,
 * and clearUser also signs out of Firebase.
 */
package com.galvovik.wienzufuss.core.repo

import com.facebook.AccessToken
import com.galvovik.wienzufuss.core.local.LocalStorage
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.core.model.user.UserAddressPostRequest
import com.galvovik.wienzufuss.core.model.user.UserDailyTargetPostRequest
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import com.galvovik.wienzufuss.core.model.user.UserImagePostRequest
import com.galvovik.wienzufuss.core.remote.AccountRemoteSource
import com.galvovik.wienzufuss.core.remote.WienZuFussApiWrapper
import com.galvovik.wienzufuss.exceptions.FirebaseApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser

class UserRepoImpl(
    private val firebaseApi: AccountRemoteSource,
    private val wienZuFussApi: WienZuFussApiWrapper,
    private val database: LocalStorage,
) : UserRepository {

    // is the user a guest
    override fun isAnonymous(): Boolean {
        return database.isAnonymous()
    }

    // the guest's daily step target
    override var defaultDailyTarget: Int
        get() = database.getDefaultDailyTarget()
        set(dailyTarget) = database.setDefaultDailyTarget(dailyTarget)

    // marks the user a guest or not
    override fun setAnonymous(anonymous: Boolean) {
        database.setAnonymous(anonymous)
    }

    override fun isLoggedIn(): Boolean {
        // Both conditions must hold: a stored token without a signed-in Firebase user counts as
        // logged out, and so does the reverse.
        return database.getAuthToken() != null && firebaseApi.signedInUser().getOrNull() != null
    }

    // deletes the fresh Firebase user of a registration that is given up
    override suspend fun deleteFirebaseUser(): Result<Boolean> {
        return firebaseApi.deleteUser()
    }

    // the current Firebase user
    override suspend fun currentFirebaseUser(): Result<FirebaseUser> {
        // Same as currentFirebaseUser(reload = false).
        return firebaseApi.currentUser(reload = false)
    }

    override suspend fun fetchUser(): Result<User> {
        return wienZuFussApi.getUser()
    }

    // e-mail login
    override suspend fun loginWithEmail(email: String, password: String): Result<User> {
        firebaseApi
            .signInWithEmail(email, password)
            .onFailure { error ->
                if (error !is FirebaseApiException.UserNotFoundException) {
                    // Any other Firebase error, such as a wrong password, ends the login with that
                    // error.
                    return Result.failure(error)
                }

                // Unknown to Firebase: transfer the user via the backend, then try again
                wienZuFussApi
                    .postTransferredUser(email, password)
                    .getOrElse {
                        return Result.failure(it)
                    }

                // Runs the whole login again, so a successful retry also clears the guest flag and
                // fetches the profile.
                return loginWithEmail(email, password)
            }
        setAnonymous(false)
        return fetchUser()
    }

    // the current Firebase user, reloaded when asked to
    override suspend fun currentFirebaseUser(reload: Boolean): Result<FirebaseUser> {
        return firebaseApi.currentUser(reload)
    }

    // e-mail sign-up
    override suspend fun registerFirebaseWithEmail(
        email: String,
        password: String?
    ): Result<FirebaseUser> {
        // A null password is passed on unchanged to Firebase.
        val result = firebaseApi.createUserWithEmail(email, password)
        // Runs before the result is checked, so the guest flag is cleared whether or not the
        // account was created.
        setAnonymous(false)
        return result
    }

    override suspend fun authenticateWithGoogle(credential: AuthCredential): Result<User> {
        // The signed-in Firebase value is not used; only failure matters here, and the profile
        // comes from the backend afterwards.
        firebaseApi
            .signInWithGoogle(credential)
            .getOrElse {
                return Result.failure(it)
            }
        setAnonymous(false)
        return fetchUser()
    }

    override suspend fun authenticateWithFacebook(accessToken: AccessToken): Result<User> {
        firebaseApi
            .signInWithFacebook(accessToken)
            .getOrElse {
                return Result.failure(it)
            }
        setAnonymous(false)
        return fetchUser()
    }

    override suspend fun updateDailyTarget(request: UserDailyTargetPostRequest): Result<User> {
        return wienZuFussApi.postUserDailyTarget(request)
    }

    override suspend fun updateImage(request: UserImagePostRequest): Result<User> {
        return wienZuFussApi.postUserImage(request)
    }

    override suspend fun updateAddress(request: UserAddressPostRequest): Result<User> {
        return wienZuFussApi.postUserAddress(request)
    }

    override suspend fun updateUserData(request: UserDataPostRequest): Result<User> {
        return wienZuFussApi.postUserData(request)
    }

    // asks the server to send the verification mail
    override suspend fun verifyEmail(): Result<Unit> {
        return wienZuFussApi.verifyEmail()
    }

    override suspend fun sendFeedback(rating: Int, message: String): Result<Unit> {
        return wienZuFussApi.postFeedback(rating, message)
    }

    // asks the server to send the password reset mail
    override suspend fun resetPassword(email: String?): Result<Unit> {
        // A null email is sent as an empty string.
        return wienZuFussApi.postResetPasswort(email.orEmpty())
    }

    // deletes the user on the server
    override suspend fun deleteAccount(): Result<Unit> {
        // The local session is wiped only if the server deletion succeeds; on failure, local state
        // stays as it was.
        return wienZuFussApi.deleteUser()
            .onSuccess {
                database.setAuthToken(null)
                database.setUserId(null)
                // A sync time of 0 resets the stored sync point.
                database.setLastSyncTime(0)
                setAnonymous(false)
            }
    }

    /**
     * Unlike deleteAccount, this runs without a server call, and it also resets consent and signs
     * out of Firebase.
     */
    override fun clearUser() {
        database.setConsentAnswered(false)
        // Signs out of Firebase first, so isLoggedIn returns false even before the token is
        // cleared.
        firebaseApi.logout()
        database.setAuthToken(null)
        database.setUserId(null)
        database.setLastSyncTime(0)
        setAnonymous(false)
    }
}
