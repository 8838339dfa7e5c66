/*
 * Registers one Koin definition that supplies the app's build information, and collects it with
 * the feature modules into the list used when the container starts. WienZuFussApp adds coreModule
 * to this list and passes it to startKoin, so a definition that no listed module declares cannot
 * be resolved. The build information mixes one runtime value, the debuggable flag read from the
 * installed application, with fields fixed in source.
 */
package com.galvovik.wienzufuss

import android.content.pm.ApplicationInfo
import com.galvovik.wienzufuss.authenticate.authenticationModule
import com.galvovik.wienzufuss.authenticate.register.registerModule
import com.galvovik.wienzufuss.authenticate.resetpassword.resetPasswordModule
import com.galvovik.wienzufuss.authenticate.verifyemail.verifyEmailModule
import com.galvovik.wienzufuss.authorizefit.authorizeFitModule
import com.galvovik.wienzufuss.core.model.AppBuildInfo
import com.galvovik.wienzufuss.coupons.couponsModule
import com.galvovik.wienzufuss.coupons.coupondetails.couponDetailsModule
import com.galvovik.wienzufuss.coupons.couponredeemed.couponRedeemedModule
import com.galvovik.wienzufuss.coupons.event.address.eventAddressModule
import com.galvovik.wienzufuss.coupons.event.redeem.couponEventRedeemModule
import com.galvovik.wienzufuss.coupons.gastronomy.couponredeem.couponGastronomyRedeemModule
import com.galvovik.wienzufuss.coupons.gastronomy.pickupstations.couponPickupStationsModule
import com.galvovik.wienzufuss.coupons.gastronomy.qrscanner.couponQrScannerModule
import com.galvovik.wienzufuss.dailygoal.rankingDailyGoalModule
import com.galvovik.wienzufuss.feedback.feedbackModule
import com.galvovik.wienzufuss.feedback.retrieved.feedbackRetrievedModule
import com.galvovik.wienzufuss.main.mainModule
import com.galvovik.wienzufuss.ranking.rankingModule
import com.galvovik.wienzufuss.ranking.challenges.challengesModule
import com.galvovik.wienzufuss.ranking.challenges.detail.challengesDetailModule
import com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard.challengeLeaderboardModule
import com.galvovik.wienzufuss.ranking.detail.rankingDetailModule
import com.galvovik.wienzufuss.ranking.detail.leaderboard.leaderboardModule
import com.galvovik.wienzufuss.settings.faq.faqModule
import com.galvovik.wienzufuss.settings.notifications.settingsNotificationModule
import com.galvovik.wienzufuss.settings.profile.login.settingsProfileLoginModule
import com.galvovik.wienzufuss.settings.pushtoggles.pushTogglesModule
import com.galvovik.wienzufuss.settings.universalwebview.universalWebviewModule
import com.galvovik.wienzufuss.splash.splashModule
import com.galvovik.wienzufuss.successes.successesModule
import com.galvovik.wienzufuss.tracker.trackerModule
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Private, so its definitions reach Koin only through appModules below.
 */
private val appModule = module {
    // single creates the instance on first request and returns that same object for the life of
    // the Koin context. Because the debug check needs androidContext(), this resolves only after
    // androidContext has been set at startup.
    single {
        // debug is true when the FLAG_DEBUGGABLE bit is set in the application flags. For example,
        // masking flags that contain that bit gives a non-zero result, so debug is true; otherwise
        // the result is 0 and debug is false. The other fields are literals, so they stay the same
        // whatever the flag is.
        AppBuildInfo(
            debug = (androidContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
            buildType = "release",
            flavor = "prod",
            versionCode = 3000038,
            versionName = "3.2.2",
            baseUrl = "https://app.example/api/"
        )
    }
}

/**
 * Each feature's module has to appear here for its definitions to be injectable. The list is read
 * once, at startKoin, and is not changed afterwards.
 */
val appModules = listOf(
    trackerModule,
    appModule,
    splashModule,
    authenticationModule,
    verifyEmailModule,
    authorizeFitModule,
    registerModule,
    resetPasswordModule,
    successesModule,
    mainModule,
    couponsModule,
    rankingModule,
    couponDetailsModule,
    couponPickupStationsModule,
    couponGastronomyRedeemModule,
    couponQrScannerModule,
    couponRedeemedModule,
    couponEventRedeemModule,
    eventAddressModule,
    rankingDetailModule,
    rankingDailyGoalModule,
    pushTogglesModule,
    feedbackModule,
    feedbackRetrievedModule,
    leaderboardModule,
    settingsProfileLoginModule,
    universalWebviewModule,
    faqModule,
    settingsNotificationModule,
    challengesModule,
    challengesDetailModule,
    challengeLeaderboardModule,
)
