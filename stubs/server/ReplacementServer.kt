// Replacement of the Wien zu Fuss REST backend (which cannot be had here): a small in-memory server for
// tests and the start command. It serves every endpoint of core/remote/WienzufussApi on a loopback port,
// keeps users, health, challenge participations, redemptions, feedback and sent mails in memory, and is
// seeded with challenges, vouchers and legacy accounts from /server/seed.json (stubs/server/seed.json).
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The server. Start it with [start], point the app at [baseUrl], [stop] it at the end.
 * Callers authenticate with `Authorization: Bearer <token>`, the token being the unpadded URL-safe Base64
 * of the UTF-8 JSON `{"uid":"…","email":"…"}` (as made by the Firebase Auth stand-in).
 */
class ReplacementServer private constructor(port: Int, val seed: Seed) {

    private val lock = Any()
    private val gson = Gson()
    private val executor: ExecutorService =
        Executors.newFixedThreadPool(4) { Thread(it, "replacement-server").apply { isDaemon = true } }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    private val userStore = LinkedHashMap<String, UserRecord>()
    private val healthStore = HashMap<String, TreeMap<LocalDate, DayHealth>>()
    private val participationStore = HashMap<Int, MutableSet<String>>()
    private val redemptionStore = ArrayList<Redemption>()
    private val feedbackStore = ArrayList<Feedback>()
    private val mailStore = ArrayList<SentMail>()
    private val transferStore = ArrayList<String>()

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    // Read-only snapshots of the state, for tests.
    val users: Map<String, UserRecord> get() = synchronized(lock) { userStore.toMap() }
    /** Per user id: the stored day records. */
    val health: Map<String, Map<LocalDate, DayHealth>>
        get() = synchronized(lock) { healthStore.mapValues { it.value.toMap() } }
    /** Per challenge id: the ids of the participating users. */
    val participations: Map<Int, Set<String>>
        get() = synchronized(lock) { participationStore.mapValues { it.value.toSet() } }
    val redemptions: List<Redemption> get() = synchronized(lock) { redemptionStore.toList() }
    val feedback: List<Feedback> get() = synchronized(lock) { feedbackStore.toList() }
    val sentMails: List<SentMail> get() = synchronized(lock) { mailStore.toList() }
    /** E-mails of the legacy accounts reported as transferred. */
    val transfers: List<String> get() = synchronized(lock) { transferStore.toList() }

    private class Caller(val uid: String, val email: String?)

    private class Request(
        val signedIn: Caller?,
        val id: Int,
        val query: Map<String, String>,
        val body: JsonObject,
    ) {
        val caller: Caller get() = checkNotNull(signedIn) { "an open route asked for the caller" }
    }

    /**
     * [open] routes are used while signed out (reset password, legacy login, a guest's vouchers) and need no
     * token; one that is sent still names the caller.
     */
    private class Route(val method: String, path: String, val open: Boolean = false, val handle: (Request) -> Any) {
        val pattern = Regex(path.replace("{id}", "(\\d+)"))
    }

    private class ApiError(val status: Int, val code: Int, message: String, val errors: List<Int> = emptyList()) :
        Exception(message)

    private val routes = listOf(
        Route("GET", "v1/user") { getUser(it.caller) },
        Route("DELETE", "v1/user") { deleteUser(it.caller) },
        Route("POST", "v1/user/sync") { sync(it.caller, it.body) },
        Route("POST", "v1/user/verify-email") { verifyEmail(it.caller) },
        Route("POST", "v1/user/reset-password", open = true) { resetPassword(it.body) },
        Route("POST", "v1/user/transferred", open = true) { transferred(it.body) },
        Route("POST", "v1/feedback") { sendFeedback(it.caller, it.body) },
        Route("GET", "v1/user/health") { getHealth(it.caller, it.query) },
        Route("POST", "v1/user/health") { postHealth(it.caller, it.body) },
        Route("GET", "v1/user/rank") { getUserRanking(it.caller, it.query) },
        Route("GET", "v1/rank") { getLeaderboard(it.query) },
        Route("GET", "v1/challenge") { getChallenges(it.caller) },
        Route("GET", "v1/challenge/{id}") { challengeJson(challenge(it.id), it.caller.uid) },
        Route("PUT", "v1/challenge/{id}/participate") { participate(it.caller, it.id, it.body) },
        Route("GET", "v1/voucher", open = true) { request ->
            seed.vouchers.map { voucherJson(it, request.signedIn?.uid) }
        },
        Route("GET", "v1/voucher/{id}", open = true) { voucherJson(voucher(it.id), it.signedIn?.uid) },
        Route("POST", "v1/voucher/{id}/redeem") { redeem(it.caller, it.id, it.body) },
    )

    init {
        http.createContext("/", ::handle)
        http.executor = executor
        http.start()
    }

    fun stop() {
        http.stop(0)
        executor.shutdown()
    }

    // ------------------------------------------------------------------ HTTP

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            val request = read(exchange)
            200 to synchronized(lock) { request().takeUnless { it == Unit } ?: JsonObject() }
        } catch (e: ApiError) {
            e.status to ErrorJson(e.status, REASONS[e.status] ?: "Error", e.errors, e.code, e.message ?: "")
        } catch (e: Exception) {
            500 to ErrorJson(500, REASONS.getValue(500), emptyList(), ERROR, e.toString())
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Reads the request (outside the lock) and returns its handler, bound to it. */
    private fun read(exchange: HttpExchange): () -> Any {
        val path = exchange.requestURI.path.trim('/')
        val (route, match) = routes.firstNotNullOfOrNull { route ->
            route.pattern.matchEntire(path)?.takeIf { route.method == exchange.requestMethod }?.let { route to it }
        } ?: throw ApiError(404, ERROR, "no route for ${exchange.requestMethod} /$path")
        val authorization = exchange.requestHeaders.getFirst("Authorization")
        val caller = if (route.open && authorization == null) null else caller(authorization)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split('=', limit = 2) + "").map { part -> URLDecoder.decode(part, Charsets.UTF_8) }
            name to value
        }
        val text = exchange.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }
        val body = if (text.isBlank()) JsonObject() else {
            runCatching { JsonParser().parse(text) }.getOrNull() as? JsonObject ?: throw invalid("body")
        }
        val request = Request(caller, match.groupValues.getOrNull(1)?.toInt() ?: 0, query, body)
        return { route.handle(request) }
    }

    private fun caller(authorization: String?): Caller {
        val token = authorization?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        val claims = runCatching {
            JsonParser().parse(String(Base64.getUrlDecoder().decode(token), Charsets.UTF_8)).asJsonObject
        }.getOrNull()
        fun claim(name: String) = claims?.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        val uid = claim("uid")
        if (uid.isNullOrEmpty()) throw ApiError(401, MISSING_ID_TOKEN, "missing or invalid ID token")
        return Caller(uid, claim("email")?.takeIf { it.isNotEmpty() })
    }

    // ------------------------------------------------------------------ users

    private fun requireUser(caller: Caller) =
        userStore[caller.uid] ?: throw ApiError(404, USER_NOT_EXISTS, "user ${caller.uid} does not exist")

    private fun getUser(caller: Caller) = userJson(requireUser(caller))

    private fun userJson(user: UserRecord): JsonObject {
        val days = healthStore[user.id].orEmpty()
        val total = days.values.total()
        return gson.toJsonTree(user).asJsonObject.apply {
            addProperty("steps", total.steps)
            addProperty("points", usablePoints(user.id)) // the usable steps the app weighs a voucher's requiredSteps against
            addProperty("distance", total.distance)
            days.entries.lastOrNull()?.let { (date, day) ->
                add("latestHealth", gson.toJsonTree(healthJson(date..date, day)))
            }
        }
    }

    /** The steps walked, less those that the user's redemptions spent. */
    private fun usablePoints(userId: String) = healthStore[userId].orEmpty().values.sumOf { it.steps } -
        redemptionStore.filter { it.userId == userId }.sumOf { voucher(it.voucherId).requiredSteps }

    /** Creates the user on the first call, then applies whichever fields the body carries. */
    private fun sync(caller: Caller, body: JsonObject): JsonObject {
        val now = now().format(DATE_TIME)
        val old = userStore[caller.uid] ?: UserRecord(
            id = caller.uid, createdAt = now, updatedAt = now, territory = null, email = caller.email.orEmpty(),
            username = "", yearOfBirth = null, gender = null, picture = null, newsletter = false,
            dailyTarget = 10000, address = null,
        )
        val username = body.string("username")
        if (!username.isNullOrEmpty() && userStore.values.any { it.id != caller.uid && it.username == username }) {
            throw ApiError(400, VALIDATION, "username $username is taken", listOf(USERNAME_ISUNIQUE))
        }
        val gender = body.string("gender")?.also { if (it !in GENDERS) throw invalid("gender") }
        val user = old.copy(
            updatedAt = now,
            territory = body.string("territory") ?: old.territory,
            email = body.string("email") ?: old.email,
            username = username ?: old.username,
            yearOfBirth = body.int("yearOfBirth") ?: old.yearOfBirth,
            gender = gender ?: old.gender,
            newsletter = body.boolean("newsletter") ?: old.newsletter,
            dailyTarget = body.int("dailyTarget") ?: old.dailyTarget,
            picture = body.string("picture") ?: old.picture,
            address = body.obj("address")?.let(::address) ?: old.address,
        )
        userStore[caller.uid] = user
        return userJson(user)
    }

    private fun address(json: JsonObject) = Address(
        forename = need("forename", json.string("forename")),
        surname = need("surname", json.string("surname")),
        address = need("address", json.string("address")),
        postalCode = need("postalCode", json.int("postalCode")),
        city = need("city", json.string("city")),
        additionalAddressInformation = json.string("additionalAddressInformation").orEmpty(),
    )

    private fun deleteUser(caller: Caller) {
        val uid = requireUser(caller).id
        userStore.remove(uid)
        healthStore.remove(uid)
        participationStore.values.forEach { it.remove(uid) }
        redemptionStore.removeAll { it.userId == uid }
        feedbackStore.removeAll { it.userId == uid }
    }

    private fun verifyEmail(caller: Caller) {
        mailStore += SentMail(MailKind.VERIFY_EMAIL, caller.email ?: requireUser(caller).email)
    }

    private fun resetPassword(body: JsonObject) {
        val email = need("email", body.string("email"))
        if (userStore.values.none { it.email.equals(email, ignoreCase = true) }) {
            throw ApiError(404, EMAIL_NOT_FOUND, "no user with e-mail $email")
        }
        mailStore += SentMail(MailKind.RESET_PASSWORD, email)
    }

    private fun transferred(body: JsonObject) {
        val email = need("email", body.string("email"))
        val password = need("password", body.string("password"))
        seed.legacyAccounts.find { it.email.equals(email, ignoreCase = true) && it.password == password }
            ?: throw ApiError(404, TRANSFERRED_EMAIL_NOT_FOUND, "no legacy account $email")
        transferStore += email
    }

    private fun sendFeedback(caller: Caller, body: JsonObject) {
        feedbackStore += Feedback(caller.uid, need("stars", body.int("stars")), body.string("note").orEmpty())
    }

    // ------------------------------------------------------------------ health and ranks

    private fun postHealth(caller: Caller, body: JsonObject) {
        val uid = requireUser(caller).id
        val items = body.get("health")?.takeIf { it.isJsonArray }?.asJsonArray ?: throw invalid("health")
        val days = items.map { item ->
            val day = item as? JsonObject ?: throw invalid("health")
            val health = DayHealth(need("steps", day.int("steps")), need("distance", day.double("distance")))
            need("date", day.date("date")) to health
        }
        healthStore.getOrPut(uid) { TreeMap() }.putAll(days)
    }

    private fun getHealth(caller: Caller, query: Map<String, String>): List<HealthJson> {
        val uid = requireUser(caller).id
        val range = need("from", query.date("from"))..need("until", query.date("until"))
        val grouping = query.interval("grouping") ?: Interval.DAY
        return healthStore[uid].orEmpty().filterKeys { it in range }.entries
            .groupBy({ grouping.periodOf(it.key) }, { it.value })
            .map { (period, days) -> healthJson(period, days.total()) }
    }

    private fun healthJson(period: ClosedRange<LocalDate>, health: DayHealth) =
        HealthJson(
            period.start.toString(), health.steps, health.distance, period.start.toString(), period.endInclusive.toString(),
        )

    private class Standing(val user: UserRecord, val total: DayHealth, val position: Int)

    private fun total(uid: String, period: ClosedRange<LocalDate>) =
        healthStore[uid].orEmpty().filterKeys { it in period }.values.total()

    /** [users] by their steps in [period], most first; position = 1 + number of users with more steps. */
    private fun standings(users: Collection<UserRecord>, period: ClosedRange<LocalDate>): List<Standing> {
        val totals = users.map { it to total(it.id, period) }.sortedByDescending { it.second.steps }
        return totals.map { (user, total) -> Standing(user, total, 1 + totals.count { it.second.steps > total.steps }) }
    }

    private fun getUserRanking(caller: Caller, query: Map<String, String>): RankingJson {
        val me = requireUser(caller)
        val period = need("interval", query.interval("interval")).periodOf(today())
        fun rank(group: Collection<UserRecord>): RankJson {
            val standings = standings(group, period)
            val mine = standings.first { it.user.id == me.id }
            val leader = standings.first()
            return RankJson(
                mine.position,
                leader.total.steps - mine.total.steps,
                (leader.total.distance - mine.total.distance).coerceAtLeast(0.0),
            )
        }
        val mine = total(me.id, period)
        return RankingJson(
            steps = mine.steps,
            distance = mine.distance,
            territory = rank(userStore.values.filter { it.territory == me.territory }),
            global = rank(userStore.values),
        )
    }

    private fun getLeaderboard(query: Map<String, String>): LeaderboardJson {
        val interval = need("interval", query.interval("interval"))
        val limit = (query.int("limit") ?: 10).coerceAtLeast(0)
        val offset = (query.int("offset") ?: 0).coerceAtLeast(0)
        val territory = query["territory"]?.takeIf { it.isNotEmpty() }
        val users = userStore.values.filter { territory == null || it.territory == territory }
        val standings = standings(users, interval.periodOf(today()))
        val page = standings.drop(offset).take(limit).map {
            LeaderboardUserJson(
                it.user.id, it.total.distance, it.user.picture.orEmpty(), it.position, it.total.steps, it.user.username,
            )
        }
        return LeaderboardJson(interval.name, limit, page, offset, standings.size)
    }

    // ------------------------------------------------------------------ challenges

    private fun challenge(id: Int) =
        seed.challenges.find { it.id == id } ?: throw ApiError(404, DOCUMENT_NOT_FOUND, "no challenge $id")

    private fun challengeJson(challenge: ChallengeSeed, uid: String): ChallengeJson {
        val from = challenge.from(today())
        val to = challenge.to(today())
        val members = participationStore[challenge.id].orEmpty().mapNotNull { userStore[it] }
        val ranking = standings(members, from..to).map {
            UserRankJson(
                it.user.id, it.user.username, it.user.picture, it.position, it.total.steps, it.total.distance, it.user.id,
            )
        }
        val created = from.atStartOfDay().format(DATE_TIME)
        return ChallengeJson(
            id = challenge.id, createdAt = created, updatedAt = created,
            totalSteps = ranking.sumOf { it.steps }, totalDistance = ranking.sumOf { it.distance },
            stepGoal = challenge.stepGoal, distanceGoal = challenge.distanceGoal, challengeIsLocked = to < today(),
            hasJoined = ranking.any { it.userId == uid },
            title = challenge.title, description = challenge.description, from = from.toString(), to = to.toString(),
            imageUrl = challenge.imageUrl, userRank = ranking.find { it.userId == uid }, ranking = ranking,
        )
    }

    private fun getChallenges(caller: Caller): ChallengesJson {
        val (closed, open) = seed.challenges.partition { it.to(today()) < today() }
        val (joined, available) = open.map { challengeJson(it, caller.uid) }.partition { it.hasJoined }
        return ChallengesJson(joined, available, closed.map { challengeJson(it, caller.uid) })
    }

    private fun participate(caller: Caller, id: Int, body: JsonObject) {
        val challenge = challenge(id)
        val uid = requireUser(caller).id
        val members = participationStore.getOrPut(challenge.id) { LinkedHashSet() }
        if (need("participate", body.boolean("participate"))) members += uid else members -= uid
    }

    // ------------------------------------------------------------------ vouchers

    private fun voucher(id: Int) =
        seed.vouchers.find { it.id == id } ?: throw ApiError(404, DOCUMENT_NOT_FOUND, "no voucher $id")

    private fun voucherJson(voucher: VoucherSeed, uid: String?): VoucherJson {
        val mine = redemptionStore.find { it.voucherId == voucher.id && it.userId == uid }
        val from = today().plusDays(voucher.publishedFromDay).atStartOfDay().format(DATE_TIME)
        val until = today().plusDays(voucher.publishedUntilDay).atTime(23, 59, 59).format(DATE_TIME)
        return VoucherJson(
            id = voucher.id, createdAt = from, name = voucher.name, title = voucher.title,
            iban = voucher.iban, bankAccount = voucher.bankAccount, type = voucher.type,
            description = voucher.description, contingent = voucher.contingent, hasCodes = voucher.hasCodes,
            redeemed = redemptionStore.count { it.voucherId == voucher.id }, requiredSteps = voucher.requiredSteps,
            code = voucher.code, published = PublishedJson(from, until),
            headerImageUrl = voucher.headerImageUrl, listImageUrl = voucher.listImageUrl,
            pickupStations = voucher.pickupStations,
            pickupStation = voucher.pickupStations?.find { it.id == mine?.pickupStationId },
            redeemedVoucher = mine?.let { redeemedJson(it, voucher) },
        )
    }

    private fun redeemedJson(redemption: Redemption, voucher: VoucherSeed) =
        RedeemedJson(
            redemption.id, redemption.code ?: voucher.code, redemption.createdAt.format(DATE_TIME), voucher.redeemText,
        )

    private fun redeem(caller: Caller, id: Int, body: JsonObject): RedeemedJson {
        val voucher = voucher(id)
        val user = requireUser(caller)
        val code = body.string("code")
        val redemption = Redemption(
            id = redemptionStore.maxOfOrNull { it.id }?.plus(1) ?: 1, voucherId = id, userId = user.id,
            code = code, email = body.string("email"), pickupStationId = body.int("pickupStationId"),
            address = body.obj("address")?.let(::address), createdAt = now(),
        )
        val points = usablePoints(user.id)
        when {
            redemptionStore.any { it.voucherId == id && it.userId == user.id } ->
                throw ApiError(409, VOUCHER_ALREADY_REDEEMED, "voucher $id already redeemed")
            points < voucher.requiredSteps ->
                throw ApiError(400, VOUCHER_REQUIRED_STEPS, "$points of ${voucher.requiredSteps} steps")
            !voucher.isDonation && redemptionStore.count { it.voucherId == id } >= voucher.contingent ->
                throw ApiError(409, VOUCHER_OUT_OF_STOCK, "voucher $id is out of stock")
            voucher.hasCodes && code !in voucher.codes.orEmpty() ->
                throw ApiError(400, VOUCHER_INVALID_CODE, "invalid code for voucher $id")
        }
        redemptionStore += redemption
        return redeemedJson(redemption, voucher)
    }

    // ------------------------------------------------------------------ JSON and query fields

    /** A 10800 validation error naming the field's validation code (10001 for fields without one). */
    private fun invalid(field: String) =
        ApiError(400, VALIDATION, "invalid or missing $field", listOf(FIELD_ERRORS[field] ?: VALIDATION_ERROR))

    private fun <T> need(field: String, value: T?): T = value ?: throw invalid(field)

    private fun JsonObject.primitive(name: String): JsonPrimitive? {
        val element: JsonElement = get(name)?.takeUnless { it.isJsonNull } ?: return null
        return element as? JsonPrimitive ?: throw invalid(name)
    }

    private fun <T> JsonObject.field(name: String, isType: (JsonPrimitive) -> Boolean, value: (JsonPrimitive) -> T): T? =
        primitive(name)?.let { if (isType(it)) value(it) else throw invalid(name) }

    private fun JsonObject.string(name: String) = field(name, { it.isString }, { it.asString })
    private fun JsonObject.int(name: String) = field(name, { it.isNumber }, { it.asInt })
    private fun JsonObject.double(name: String) = field(name, { it.isNumber }, { it.asDouble })
    private fun JsonObject.boolean(name: String) = field(name, { it.isBoolean }, { it.asBoolean })
    private fun JsonObject.date(name: String) = string(name)?.let { parseDate(name, it) }
    private fun JsonObject.obj(name: String) =
        get(name)?.takeUnless { it.isJsonNull }?.let { it as? JsonObject ?: throw invalid(name) }

    private fun Map<String, String>.date(name: String) = get(name)?.let { parseDate(name, it) }
    private fun Map<String, String>.int(name: String) = get(name)?.let { it.toIntOrNull() ?: throw invalid(name) }
    private fun Map<String, String>.interval(name: String) = get(name)?.let { value ->
        Interval.entries.find { it.name.equals(value, ignoreCase = true) } ?: throw invalid(name)
    }

    private fun parseDate(name: String, text: String) =
        runCatching { LocalDate.parse(text) }.getOrElse { throw invalid(name) }

    private fun today(): LocalDate = LocalDate.now()

    private fun now(): LocalDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)

    companion object {
        /** Starts a server on 127.0.0.1 ([port] 0 = any free port), seeded from /server/seed.json. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): ReplacementServer {
            val json = ReplacementServer::class.java.getResourceAsStream("/server/seed.json")
                ?.use { String(it.readBytes(), Charsets.UTF_8) } ?: error("/server/seed.json is not on the classpath")
            return ReplacementServer(port, Gson().fromJson(json, Seed::class.java))
        }

        // Error codes, from exceptions/WienZuFussApiErrorCodes.java.
        private const val ERROR = 10000
        private const val VALIDATION_ERROR = 10001
        private const val DOCUMENT_NOT_FOUND = 10102
        private const val MISSING_ID_TOKEN = 10201
        private const val USER_NOT_EXISTS = 10204
        private const val VOUCHER_ALREADY_REDEEMED = 10301
        private const val VOUCHER_OUT_OF_STOCK = 10302
        private const val VOUCHER_INVALID_CODE = 10303
        private const val VOUCHER_REQUIRED_STEPS = 10304
        private const val TRANSFERRED_EMAIL_NOT_FOUND = 10309
        private const val EMAIL_NOT_FOUND = 10315
        private const val VALIDATION = 10800
        private const val USERNAME_ISUNIQUE = 10828

        /** Field validation codes, sent as `errors` of a 10800 answer. */
        private val FIELD_ERRORS = mapOf(
            "territory" to 10801, "email" to 10802, "username" to 10803, "picture" to 10804,
            "yearOfBirth" to 10805, "gender" to 10808, "newsletter" to 10809, "dailyTarget" to 10811,
            "forename" to 10812, "surname" to 10813, "additionalAddressInformation" to 10814, "address" to 10815,
            "postalCode" to 10817, "city" to 10818, "date" to 10819, "steps" to 10821, "distance" to 10824,
            "from" to 10825, "until" to 10826, "password" to 10840,
        )

        private val GENDERS = setOf("MALE", "FEMALE", "DIVERS")

        private val REASONS = mapOf(
            400 to "Bad Request", 401 to "Unauthorized", 404 to "Not Found", 409 to "Conflict",
            500 to "Internal Server Error",
        )
    }
}
