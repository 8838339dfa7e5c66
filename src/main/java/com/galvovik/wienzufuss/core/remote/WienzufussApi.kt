/*
 * Declares the backend HTTP endpoints as Retrofit suspend functions for the user account, health
 * data, ranking, challenges and vouchers. Each call suspends until the response body is converted
 * to the declared type; endpoints typed Unit ignore the body. The v1/user/sync path is declared
 * four times with different body types, so each part of the profile can be sent on its own.
 */
package com.galvovik.wienzufuss.core.remote

import com.galvovik.wienzufuss.core.model.challenges.Challenge
import com.galvovik.wienzufuss.core.model.challenges.ChallengeParticipationIntent
import com.galvovik.wienzufuss.core.model.challenges.Challenges
import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemPostRequest
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemed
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

import org.threeten.bp.LocalDate

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A non-2xx response makes any of these calls throw Retrofit's HttpException instead of returning.
 */
interface WienzufussApi {

    @GET("v1/user")
    suspend fun getUser(): User

    @POST("v1/user/verify-email")
    suspend fun verifyEmail(): Unit

    @POST("v1/feedback")
    suspend fun sendFeedback(@Body body: FeedbackBody): Unit

    /**
     * Sends the profile fields and gets the updated User back; the three sync calls below share
     * this path and return type.
     */
    @POST("v1/user/sync")
    suspend fun syncUserData(@Body postRequest: UserDataPostRequest): User

    @POST("v1/user/sync")
    suspend fun syncUserImage(@Body postRequest: UserImagePostRequest): User

    @POST("v1/user/sync")
    suspend fun syncDailyTarget(@Body postRequest: UserDailyTargetPostRequest): User

    @POST("v1/user/sync")
    suspend fun syncUserAddress(@Body postRequest: UserAddressPostRequest): User


    /**
     * Sends only the email address; the reply body is ignored.
     */
    @POST("v1/user/reset-password")
    suspend fun requestPasswordReset(@Body postRequest: UserResetPasswortPostRequest): Unit

    @POST("v1/user/transferred")
    suspend fun notifyUserTransferred(@Body userCredentials: UserCredentials): Unit

    @DELETE("v1/user")
    suspend fun deleteUser(): Unit


    // --------------------------------------------------- HEALTH

    @GET("v1/user/health")
    suspend fun getHealth(
        @Query("from") from: LocalDate?,
        @Query("until") until: LocalDate?,
        @Query("grouping") interval: Interval?
    ): List<Health>

    /**
     * Posts a HealthPost body to the same path that getHealth reads from; only the HTTP method
     * differs.
     */
    @POST("v1/user/health")
    suspend fun postHealth(@Body postRequest: HealthPost): Unit


    // ---------------------------------------------------- RANKING

    @GET("v1/rank")
    suspend fun getRankingLeaderboard(
        @Query("interval") interval: Interval?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("territory") postalcode: String?
    ): RankingLeaderboard


    /**
     * With a null interval Retrofit leaves that query parameter out; the two flags are always sent
     * as true or false.
     */
    @GET("v1/user/rank")
    suspend fun getUserRanking(
        @Query("interval") interval: Interval?,
        @Query("withTerritory") withTerritory: Boolean,
        @Query("withGlobal") withGlobal: Boolean
    ): Ranking


    // ----------------------------------------------------- CHALLENGE

    @GET("v1/challenge")
    suspend fun getChallenges(): Challenges


    /**
     * Retrofit URL-encodes the id into the {id} segment of the path.
     */
    @GET("v1/challenge/{id}")
    suspend fun getChallenge(
        @Path("id") challengeId: Int
    ): Challenge

    /**
     * Uses PUT on the participate sub-path with the intent as its body. The parameter is named
     * campaignId, but it fills the same {id} slot as in getChallenge.
     */
    @PUT("v1/challenge/{id}/participate")
    suspend fun participateInChallenge(
        @Path("id") campaignId: Int,
        @Body participationIntent: ChallengeParticipationIntent
    ): Unit


    // --------------------------------------------------------------- VOUCHERS
    @GET("v1/voucher")
    suspend fun getVouchers(): List<VoucherDetails>


    /**
     * The id is nullable, but Retrofit rejects a null path value with an IllegalArgumentException
     * before any request is sent.
     */
    @GET("v1/voucher/{id}")
    suspend fun getVoucherDetails(
        @Path("id") voucherId: Int?
    ): VoucherDetails


    /**
     * Redeems voucher {id} with the request body and returns the VoucherRedeemed reply.
     */
    @POST("v1/voucher/{id}/redeem")
    suspend fun redeemVoucher(
        @Path("id") voucherId: Int,
        @Body redeemPostRequest: VoucherRedeemPostRequest
    ): VoucherRedeemed
}
