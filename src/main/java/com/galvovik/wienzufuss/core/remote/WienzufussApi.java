package com.galvovik.wienzufuss.core.remote;

import com.galvovik.wienzufuss.core.model.challenges.Challenge;
import com.galvovik.wienzufuss.core.model.challenges.ChallengeParticipationIntent;
import com.galvovik.wienzufuss.core.model.challenges.Challenges;
import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails;
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemPostRequest;
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemed;
import com.galvovik.wienzufuss.core.model.feedback.FeedbackBody;
import com.galvovik.wienzufuss.core.model.health.Health;
import com.galvovik.wienzufuss.core.model.health.HealthPost;
import com.galvovik.wienzufuss.core.model.ranking.Ranking;
import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard;
import com.galvovik.wienzufuss.core.model.shared.Interval;
import com.galvovik.wienzufuss.core.model.user.User;
import com.galvovik.wienzufuss.core.model.user.UserAddressPostRequest;
import com.galvovik.wienzufuss.core.model.user.UserCredentials;
import com.galvovik.wienzufuss.core.model.user.UserDailyTargetPostRequest;
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest;
import com.galvovik.wienzufuss.core.model.user.UserImagePostRequest;
import com.galvovik.wienzufuss.core.model.user.UserResetPasswortPostRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.threeten.bp.LocalDate;

import pb.d_2;

import wd.f;
import wd.o_2;
import wd.p;
import wd.s_2;
import wd.t_2;

public interface WienzufussApi {

    @f("v1/user")
    Object getUser(Continuation<? super User> $completion);

    @o_2("v1/user/verify-email")
    Object verifyEmail(Continuation<? super d_2> $completion);

    @o_2("v1/feedback")
    Object sendFeedback(@wd.a_2 FeedbackBody body, Continuation<? super d_2> $completion);

    @o_2("v1/user/sync")
    Object syncUserData(@wd.a_2 UserDataPostRequest postRequest, Continuation<? super User> $completion);

    @o_2("v1/user/sync")
    Object syncUserImage(@wd.a_2 UserImagePostRequest postRequest, Continuation<? super User> $completion);

    @o_2("v1/user/sync")
    Object syncDailyTarget(@wd.a_2 UserDailyTargetPostRequest postRequest, Continuation<? super User> $completion);

    @o_2("v1/user/sync")
    Object syncUserAddress(@wd.a_2 UserAddressPostRequest postRequest, Continuation<? super User> $completion);


    @o_2("v1/user/reset-password")
    Object requestPasswordReset(@wd.a_2 UserResetPasswortPostRequest postRequest, Continuation<? super d_2> $completion);

    @o_2("v1/user/transferred")
    Object notifyUserTransferred(@wd.a_2 UserCredentials userCredentials, Continuation<? super d_2> $completion);

    @wd.b_2("v1/user")
    Object deleteUser(Continuation<? super d_2> $completion);


    // --------------------------------------------------- HEALTH

    @f("v1/user/health")
    Object getHealth(
            @t_2("from") LocalDate from,
            @t_2("until") LocalDate until,
            @t_2("grouping") Interval interval,
            Continuation<? super List<Health>> $completion
    );

    @o_2("v1/user/health")
    Object postHealth(@wd.a_2 HealthPost postRequest, Continuation<? super d_2> $completion);


    // ---------------------------------------------------- RANKING

    @f("v1/rank")
    Object getRankingLeaderboard(
            @t_2("interval") Interval interval,
            @t_2("limit") int limit,
            @t_2("offset") int offset,
            @t_2("territory") String postalcode,
            Continuation<? super RankingLeaderboard> $completion
    );


    @f("v1/user/rank")
    Object getUserRanking(
            @t_2("interval") Interval interval,
            @t_2("withTerritory") boolean withTerritory,
            @t_2("withGlobal") boolean withGlobal,
            Continuation<? super Ranking> $completion
    );


    // ----------------------------------------------------- CHALLENGE

    @f("v1/challenge")
    Object getChallenges(Continuation<? super Challenges> $completion);


    @f("v1/challenge/{id}")
    Object getChallenge(
            @s_2("id") int challengeId,
            Continuation<? super Challenge> $completion
    );

    @p("v1/challenge/{id}/participate")
    Object participateInChallenge(
            @s_2("id") int campaignId,
            @wd.a_2 ChallengeParticipationIntent participationIntent,
            Continuation<? super d_2> $completion
    );


    // --------------------------------------------------------------- VOUCHERS
    @f("v1/voucher")
    Object getVouchers(Continuation<? super List<VoucherDetails>> $completion);


    @f("v1/voucher/{id}")
    Object getVoucherDetails(
            @s_2("id") Integer voucherId,
            Continuation<? super VoucherDetails> $completion
    );


    @o_2("v1/voucher/{id}/redeem")
    Object redeemVoucher(
            @s_2("id") int voucherId,
            @wd.a_2 VoucherRedeemPostRequest redeemPostRequest,
            Continuation<? super VoucherRedeemed> $completion
    );
}
