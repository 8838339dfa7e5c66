// Replacement of the Wien zu Fuss REST backend (which cannot be had here): a small in-memory server for
// tests and the start command. This file: the records the server keeps, its seed, and the JSON it answers
// (field names as in the app's Gson models, core/model/**; dates as strings, Gson leaves out nulls).
package stubs.server

import com.google.gson.annotations.SerializedName
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

// ------------------------------------------------------------------ records kept in memory

/** A user as stored; the User on the wire adds `steps`, `distance` and `latestHealth`. */
data class UserRecord(
    @SerializedName("_id") val id: String,
    val createdAt: String,
    val updatedAt: String,
    val territory: String?,
    val email: String,
    val username: String,
    val yearOfBirth: Int?,
    val gender: String?,
    val picture: String?,
    val newsletter: Boolean,
    val dailyTarget: Int,
    val address: Address?,
)

data class Address(
    val forename: String,
    val surname: String,
    val address: String,
    val postalCode: Int,
    val city: String,
    val additionalAddressInformation: String,
)

/** Steps and distance of one day (or, summed, of a period). */
data class DayHealth(val steps: Int, val distance: Double)

/** One redemption, with what the app sent. */
data class Redemption(
    val id: Int,
    val voucherId: Int,
    val userId: String,
    val code: String?,
    val email: String?,
    val pickupStationId: Int?,
    val address: Address?,
    val createdAt: LocalDateTime,
)

data class Feedback(val userId: String, val stars: Int, val note: String)

enum class MailKind { RESET_PASSWORD, VERIFY_EMAIL }

/** A mail the real backend would have sent. */
data class SentMail(val kind: MailKind, val email: String)

// ------------------------------------------------------------------ seed (stubs/server/seed.json)

data class Seed(
    val challenges: List<ChallengeSeed>,
    val vouchers: List<VoucherSeed>,
    val legacyAccounts: List<LegacyAccount>,
)

/** A challenge; `fromDay`/`toDay` are day offsets from today. */
data class ChallengeSeed(
    val id: Int,
    val title: String,
    val description: String,
    val imageUrl: String,
    val fromDay: Long,
    val toDay: Long,
    val stepGoal: Int?,
    val distanceGoal: Double?,
) {
    fun from(today: LocalDate): LocalDate = today.plusDays(fromDay)
    fun to(today: LocalDate): LocalDate = today.plusDays(toDay)
}

/** A voucher; `type` is "gastronomy" | "donation" | "event"; `codes` are the valid PIN/QR codes, if any. */
data class VoucherSeed(
    val id: Int,
    val type: String,
    val name: String,
    val title: String,
    val description: String,
    val iban: String?,
    val bankAccount: String?,
    val code: String,
    val codes: List<String>?,
    val contingent: Int,
    val requiredSteps: Int,
    val redeemText: String?,
    val publishedFromDay: Long,
    val publishedUntilDay: Long,
    val headerImageUrl: String,
    val listImageUrl: String,
    val pickupStations: List<PickupStation>?,
) {
    val hasCodes: Boolean get() = !codes.isNullOrEmpty()
    val isDonation: Boolean get() = type == "donation"
}

data class PickupStation(val id: Int, val name: String, val address: StationAddress, val addressStringOverride: String)

data class StationAddress(val zip: String, val city: String, val street: String)

data class LegacyAccount(val email: String, val password: String)

// ------------------------------------------------------------------ periods

internal enum class Interval {
    DAY, WEEK, MONTH, YEAR;

    /** The day, week (Monday to Sunday), month or year that contains [date]. */
    fun periodOf(date: LocalDate): ClosedRange<LocalDate> = when (this) {
        DAY -> date..date
        WEEK -> date.with(DayOfWeek.MONDAY).let { it..it.plusDays(6) }
        MONTH -> date.withDayOfMonth(1)..date.with(TemporalAdjusters.lastDayOfMonth())
        YEAR -> date.withDayOfYear(1)..date.with(TemporalAdjusters.lastDayOfYear())
    }
}

internal val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

internal fun Iterable<DayHealth>.total() = DayHealth(sumOf { it.steps }, sumOf { it.distance })

// ------------------------------------------------------------------ JSON answers

internal class HealthJson(
    @SerializedName("_id") val id: String, val steps: Int, val distance: Double, val from: String,
    val until: String,
)

internal class RankJson(val rank: Int, val stepsToLead: Int, val distanceToLead: Double)

internal class RankingJson(val steps: Int, val distance: Double, val territory: RankJson, val global: RankJson)

internal class LeaderboardUserJson(
    @SerializedName("_id") val id: String, val distance: Double, val picture: String, val position: Int,
    val steps: Int, val username: String,
)

internal class LeaderboardJson(
    val interval: String, val limit: Int, val list: List<LeaderboardUserJson>, val offset: Int, val total: Int,
)

internal class UserRankJson(
    @SerializedName("_id") val id: String, val username: String?, val picture: String?, val position: Int,
    val steps: Int, val distance: Double, val userId: String,
)

internal class ChallengeJson(
    val id: Int, val createdAt: String, val updatedAt: String, val totalSteps: Int, val totalDistance: Double,
    val stepGoal: Int?, val distanceGoal: Double?, val challengeIsLocked: Boolean, val hasJoined: Boolean,
    val title: String, val description: String, val from: String, val to: String, val imageUrl: String,
    val userRank: UserRankJson?, val ranking: List<UserRankJson>,
)

internal class ChallengesJson(
    val joined: List<ChallengeJson>, val available: List<ChallengeJson>, val closed: List<ChallengeJson>,
)

internal class PublishedJson(val from: String, val until: String)

internal class RedeemedJson(val id: Int, val code: String, val createdAt: String, val redeemText: String?)

internal class VoucherJson(
    val id: Int, val createdAt: String, val name: String, val title: String, val iban: String?,
    val bankAccount: String?, val type: String, val description: String, val contingent: Int, val hasCodes: Boolean,
    val redeemed: Int, val requiredSteps: Int, val code: String, val published: PublishedJson,
    val headerImageUrl: String, val listImageUrl: String, val pickupStations: List<PickupStation>?,
    val pickupStation: PickupStation?, val redeemedVoucher: RedeemedJson?,
)

internal class ErrorJson(
    val statusCode: Int, val error: String, val errors: List<Int>, val errorCode: Int, val message: String,
)
