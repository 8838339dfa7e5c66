/*
 * Koin module that registers one singleton per repository interface, each created on first request
 * with its constructor arguments resolved by get().
 */
package com.galvovik.wienzufuss.core.repo

import org.koin.dsl.module

val repoModule = module {
    single<UserRepository> { UserRepoImpl(get(), get(), get()) }
    single<CouponRepository> { CouponRepoImpl(get(), get()) }
    single<HealthRepository> { HealthRepoImpl(get(), get()) }
    single<RankingRepository> { RankingRepoImpl(get()) }

    single<NotificationRepository> { NotificationRepoImpl(get(), get()) }

    single<RepositoryMarker> { ContextHolder(get()) }
    single<ChallengeRepository> { ChallengesRepoImpl(get()) }
}
