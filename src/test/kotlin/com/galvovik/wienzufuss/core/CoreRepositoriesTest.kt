/*
 * Exercises UserRepository, HealthRepository, RankingRepository and CouponRepository through the
 * Koin graph of coreModule, plus an AppBuildInfo that carries the replacement server's address.
 * Each test first calls signUp, which leaves a Firebase user signed in but unverified and, unless
 * told otherwise, posts a profile to the server. The tests then check that data round-trips: user
 * fields, the daily target, and uploaded steps in both health records and ranking. They also check
 * that server and connection failures come back as the typed WienZuFussApiException cases.
 */
package com.galvovik.wienzufuss.core

import android.app.Application
import com.galvovik.wienzufuss.core.model.AppBuildInfo
import com.galvovik.wienzufuss.core.model.coupons.VoucherRedeemPostRequest
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.health.HealthPostItem
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.core.model.user.UserDailyTargetPostRequest
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import com.galvovik.wienzufuss.core.repo.CouponRepository
import com.galvovik.wienzufuss.core.repo.HealthRepository
import com.galvovik.wienzufuss.core.repo.RankingRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.exceptions.FirebaseApiException
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException
import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.threetenabp.AndroidThreeTen
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import stubs.server.ReplacementServer

/** The repositories as coreModule wires them, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRepositoriesTest {

    /**
     * Started when JUnit creates the test instance, which happens once per test method, and
     * stopped in tearDown, so each test gets its own server.
     */
    private val server = ReplacementServer.start()
    /**
     * A getter rather than a stored value, because Koin only starts in setUp; it resolves from the
     * global Koin context on each access.
     */
    private val userRepo: UserRepository get() = get(UserRepository::class.java)

    @Before
    fun setUp() {
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
        // Signing out first keeps a Firebase session from an earlier test from carrying over into
        // this one.
        FirebaseAuth.getInstance().signOut()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // AppBuildInfo is declared next to coreModule; its last argument is the replacement
            // server's address.
            modules(coreModule + module {
                single { AppBuildInfo(false, "test", "test", 1, "test", server.baseUrl) }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin's context is global, and startKoin fails if one is already running, so it must be
        // stopped before the next test's setUp.
        stopKoin()
        server.stop()
    }

    /**
     * Returns the new address. With username null no profile is posted, so the server does not
     * know the account, which serverErrorsMapToTypedExceptions relies on.
     */
    private fun signUp(username: String? = "walker") = runBlocking {
        val email = "${UUID.randomUUID()}@example.org"
        // a fresh e-mail account is signed in but not verified yet
        val signUp = userRepo.registerFirebaseWithEmail(email, "secret1").exceptionOrNull()
        // Sign-up is expected to fail with EmailNotVerified; if it does not, the message prints
        // the actual result.
        assertTrue("$signUp", signUp is FirebaseApiException.EmailNotVerified)
        username?.let { userRepo.updateUserData(UserDataPostRequest("1070", email, it)).getOrThrow() }
        email
    }

    @Test
    fun signedInUsersDataIsFetchedAndSynced() = runBlocking {
        val email = signUp()

        val user = userRepo.fetchUser().getOrThrow()
        assertEquals("walker", user.username)
        assertEquals(email, user.email)

        userRepo.updateDailyTarget(UserDailyTargetPostRequest(12000)).getOrThrow()
        assertEquals(12000, userRepo.fetchUser().getOrThrow().dailyTarget)
        // Checks the server side too: single() fails unless exactly one user exists on this test's
        // server.
        assertEquals(12000, server.users.values.single().dailyTarget)
    }

    @Test
    fun uploadedStepsComeBackInHealthAndRank() = runBlocking {
        signUp()
        val today = LocalDate.now()
        val health = get<HealthRepository>(HealthRepository::class.java)
        health.postHealth(HealthPost(listOf(HealthPostItem(4321, 3.2, today)))).getOrThrow()

        // A seven-day window (today minus 6 through today) grouped per day; the record whose from
        // equals today must hold the posted 4321 steps.
        val records = health.getHealthRecords(today.minusDays(6), today, Interval.DAY).getOrThrow()
        assertEquals(4321, records.single { it.from == today }.steps)

        val ranking = get<RankingRepository>(RankingRepository::class.java).getRanking(Interval.DAY).getOrThrow()
        assertEquals(4321, ranking.steps)
        // Rank 1 follows from this being the only user on the server started for this test.
        assertEquals(1, ranking.global.rank)
    }

    @Test
    fun serverErrorsMapToTypedExceptions() = runBlocking {
        signUp(username = null)
        // The account was signed up without a profile, so fetching the user maps to
        // UserDoesNotExist; the message includes the cause.
        val unknown = userRepo.fetchUser().exceptionOrNull()
        assertTrue("$unknown ${unknown?.cause}", unknown is WienZuFussApiException.UserDoesNotExist)

        val coupons = get<CouponRepository>(CouponRepository::class.java)
        // Posting a profile now makes the user known, so the voucher call reaches the step check;
        // with no steps uploaded, redeeming voucher 1 is refused as VoucherRequiredSteps.
        userRepo.updateUserData(UserDataPostRequest("1010", FirebaseAuth.getInstance().currentUser!!.email!!, "sloth")).getOrThrow()
        val refused = coupons.redeemVoucher(1, VoucherRedeemPostRequest(code = "4711")).exceptionOrNull()
        assertTrue("$refused", refused is WienZuFussApiException.VoucherRequiredSteps)

        FirebaseAuth.getInstance().signOut()
        // Both the Firebase sign-out and clearUser happen before the call, so the repository has
        // no token to send and reports MissingToken.
        userRepo.clearUser()
        val noToken = userRepo.fetchUser().exceptionOrNull()
        assertTrue("$noToken ${(noToken?.cause ?: noToken)}", noToken is WienZuFussApiException.MissingToken)

        // With the server stopped the request cannot connect, which must surface as
        // NoConnectionException.
        server.stop()
        assertTrue(userRepo.fetchUser().exceptionOrNull() is WienZuFussApiException.NoConnectionException)
    }
}
