// Plain stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served here): e-mail and
// credential accounts held in memory, with the members the app calls. Its ID tokens are what the
// replacement server (stubs/server) accepts: Base64url of {"uid":…,"email":…}.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64
import java.util.UUID

class FirebaseAuth private constructor() {

    private class Account(val user: FirebaseUser, val password: String?)

    private val accounts = mutableMapOf<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email]
            ?: return Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record for $email"))
        if (account.password != password) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid"))
        }
        return signIn(account.user)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        if (accounts.containsKey(email)) {
            return Tasks.forException(FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use"))
        }
        val user = FirebaseUser(UUID.randomUUID().toString(), email, isEmailVerified = false)
        accounts[email] = Account(user, password)
        return signIn(user)
    }

    /** A Google or Facebook identity: the provider vouches for the e-mail, so it counts as verified. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        // Any token is accepted, and each new provider and token pair makes a new account;
        // Firebase instead verifies the credential with the provider.
        val key = "${credential.provider}:${credential.token}"
        val account = accounts.getOrPut(key) {
            Account(FirebaseUser(UUID.randomUUID().toString(), credential.token.takeIf { '@' in it }, isEmailVerified = true), null)
        }
        return signIn(account.user)
    }

    fun signOut() {
        currentUser = null
    }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    internal fun delete(user: FirebaseUser) {
        accounts.values.removeAll { it.user.uid == user.uid }
        if (currentUser?.uid == user.uid) currentUser = null
    }

    internal fun exists(user: FirebaseUser) = accounts.values.any { it.user.uid == user.uid }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class AuthResult(val user: FirebaseUser?)

class FirebaseUser(val uid: String, val email: String?, var isEmailVerified: Boolean) {

    /**
     * forceRefresh is ignored, and a new unsigned token is built on every call, unlike Firebase,
     * which returns a signed JWT that it caches until it expires.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val now = System.currentTimeMillis() / 1000
        val claims = """{"uid":"$uid","email":"${email ?: ""}"}"""
        val token = Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())
        return Tasks.forResult(GetTokenResult(token, authTimestamp = now, issuedAtTimestamp = now, expirationTimestamp = now + 3600))
    }

    /**
     * Only checks that the account still exists; unlike Firebase, it loads no fresh profile, so
     * isEmailVerified is not updated here.
     */
    fun reload(): Task<Void> =
        if (FirebaseAuth.getInstance().exists(this)) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "The user record was deleted"))

    fun delete(): Task<Void> {
        FirebaseAuth.getInstance().delete(this)
        return Tasks.forResult(null)
    }
}

class GetTokenResult(val token: String?, val authTimestamp: Long, val issuedAtTimestamp: Long, val expirationTimestamp: Long)

open class AuthCredential internal constructor(internal val provider: String, internal val token: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken ?: accessToken ?: "")
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
