/*
 * Exposes each endpoint of the Retrofit service as a suspending call that returns a Result instead
 * of throwing. Every method passes its call to safeRunAndHandleError, which moves it to
 * Dispatchers.IO and runs it inside WienZuFussApiSafeCall; that class calls back into parseError
 * to read the server's error body. Calls whose response body is not needed end with Unit, so they
 * return Result<Unit>. getUser also records the user's email in LocalStorage after a successful
 * fetch.
 */
package com.galvovik.wienzufuss.core.remote

import com.galvovik.wienzufuss.core.local.LocalStorage
import com.galvovik.wienzufuss.core.model.challenges.Challenge
import com.galvovik.wienzufuss.core.model.challenges.ChallengeParticipationIntent
import com.galvovik.wienzufuss.core.model.challenges.Challenges
import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemPostRequest
import com.galvovik.wienzufuss.core.model.feedback.FeedbackBody
import com.galvovik.wienzufuss.core.model.health.Health
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.core.model.user.UserAddressPostRequest
import com.galvovik.wienzufuss.core.model.user.UserCredentials
import com.galvovik.wienzufuss.core.model.user.UserDailyTargetPostRequest
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import com.galvovik.wienzufuss.core.model.user.UserImagePostRequest
import com.galvovik.wienzufuss.core.model.user.UserResetPasswortPostRequest
import com.galvovik.wienzufuss.exceptions.GenericWienZuFussApiException
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import retrofit2.HttpException

class WienZuFussApiWrapper(
    val api: WienzufussApi,
    val firebaseApi: AccountRemoteSource,
    val database: LocalStorage,
    val gson: Gson,
) {

    // Reads the server's error body of an HTTP failure into the app's exception type
    internal fun parseError(throwable: Throwable): GenericWienZuFussApiException {
        // Precondition: the throwable must be an HttpException. Any other type throws
        // ClassCastException here, and WienZuFussApiSafeCall turns that into Unknown.
        val exception = throwable as HttpException
        // Uses the injected Gson, so errorCode and errors are filled from the JSON error body. A
        // missing body makes this throw, and an empty one yields null; the caller's catch handles
        // both.
        return gson.fromJson(
            exception.response()?.errorBody()?.charStream(),
            GenericWienZuFussApiException::class.java
        )
    }

    /**
     * The trailing Unit discards the service's return value, so the result is Result<Unit>.
     */
    suspend fun deleteUser() = safeRunAndHandleError {
        api.deleteUser()
        Unit
    }

    suspend fun getAllChallenges(): Result<Challenges> = safeRunAndHandleError {
        api.getChallenges()
    }

    suspend fun getChallenge(challengeId: Int): Result<Challenge> = safeRunAndHandleError {
        api.getChallenge(challengeId)
    }

    /**
     * Null bounds or a null interval are passed to the service unchanged.
     */
    suspend fun getHealth(
        from: LocalDate?,
        to: LocalDate?,
        interval: Interval?,
    ): Result<List<Health>> = safeRunAndHandleError {
        api.getHealth(from, to, interval)
    }

    /**
     * limit, offset and territory go to the service as given, with no range checks here.
     */
    suspend fun getLeaderboard(
        interval: Interval?,
        limit: Int,
        offset: Int,
        territory: String?,
    ): Result<RankingLeaderboard> = safeRunAndHandleError {
        api.getRankingLeaderboard(interval, limit, offset, territory)
    }

    suspend fun getRanking(
        interval: Interval?,
        withTerritory: Boolean,
        withGlobal: Boolean,
    ): Result<Ranking> = safeRunAndHandleError {
        api.getUserRanking(interval, withTerritory, withGlobal)
    }

    /**
     * onSuccess runs after withContext returns, so setUserId runs on the caller's dispatcher and
     * only when the fetch succeeded. The email is what gets stored as the user id, and a failed
     * fetch leaves the stored value unchanged.
     */
    suspend fun getUser(): Result<User> = safeRunAndHandleError {
        api.getUser()
    }.onSuccess { database.setUserId(it.email) }

    /**
     * The Result type is inferred from api.getVoucherDetails, and a null id is forwarded
     * unchanged.
     */
    suspend fun getVoucher(id: Int?) = safeRunAndHandleError {
        api.getVoucherDetails(id)
    }

    suspend fun getVouchers(): Result<List<VoucherDetails>> = safeRunAndHandleError {
        api.getVouchers()
    }

    suspend fun postFeedback(stars: Int, note: String) = safeRunAndHandleError {
        api.sendFeedback(FeedbackBody(stars, note))
        Unit
    }

    suspend fun postHealth(healthPost: HealthPost) = safeRunAndHandleError {
        api.postHealth(healthPost)
        Unit
    }

    /**
     * If the server answers with the EMAIL_NOT_FOUND or MAIL_RESET_PASSWORD_ERROR code, the
     * failure arrives as ResetPasswordMailNotFound or ResetPasswordMailNotSend.
     */
    suspend fun postResetPasswort(email: String) = safeRunAndHandleError {
        api.requestPasswordReset(UserResetPasswortPostRequest(email))
        Unit
    }

    suspend fun postTransferredUser(email: String, password: String) =
        safeRunAndHandleError {
            api.notifyUserTransferred(UserCredentials(email, password))
            Unit
        }

    /**
     * Unlike the posts that end with Unit, this returns the service response as the Result value.
     */
    suspend fun postUserAddress(userPostRequest: UserAddressPostRequest) =
        safeRunAndHandleError {
            api.syncUserAddress(userPostRequest)
        }

    suspend fun postUserDailyTarget(userPostRequest: UserDailyTargetPostRequest): Result<User> =
        safeRunAndHandleError {
            api.syncDailyTarget(userPostRequest)
        }

    suspend fun postUserData(userPostRequest: UserDataPostRequest): Result<User> =
        safeRunAndHandleError {
            api.syncUserData(userPostRequest)
        }

    suspend fun postUserImage(userPostRequest: UserImagePostRequest) =
        safeRunAndHandleError {
            api.syncUserImage(userPostRequest)
        }

    suspend fun postVoucherRedeem(id: Int, voucherRedeemPostRequest: VoucherRedeemPostRequest) =
        safeRunAndHandleError {
            api.redeemVoucher(id, voucherRedeemPostRequest)
        }

    suspend fun putChallengeParticipation(
        challengeId: Int,
        participate: ChallengeParticipationIntent,
    ): Result<Unit> = safeRunAndHandleError {
        api.participateInChallenge(challengeId, participate)
        Unit
    }

    // Runs the call off the main thread; a failure becomes the matching WienZuFussApiException
    suspend fun <T> safeRunAndHandleError(action: suspend () -> T): Result<T> =
        withContext(Dispatchers.IO, WienZuFussApiSafeCall(this, action))

    /**
     * A server code of VERIFY_MAIL_ALREADY_VERIFIED or VERIFY_MAIL_ERROR comes back as the
     * matching exception inside the failed Result.
     */
    suspend fun verifyEmail() = safeRunAndHandleError {
        api.verifyEmail()
        Unit
    }
}
