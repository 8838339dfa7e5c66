// Plain stand-in for Google Sign-In (com.google.android.gms:play-services-auth is not served here): the Google
// account of the device, with the scopes it has granted this app, is held in memory; a test or the start command
// hands it in as [GoogleSignIn.deviceAccount]. A silent sign-in succeeds only when every requested scope is
// granted; otherwise the app starts [GoogleSignInClient.signInIntent], and the answer to it (the intent handed back
// with RESULT_OK) grants the requested scopes to the device account.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {

    internal const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    internal const val EXTRA_SCOPES = "scopes"
    internal const val EXTRA_SERVER_CLIENT_ID = "serverClientId"

    /** The Google account on the device; null when there is none. */
    @JvmStatic
    var deviceAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(options)

    /** Reads the answer to [GoogleSignInClient.signInIntent]: the requested scopes are granted. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = deviceAccount
        val scopes = data?.getStringArrayListExtra(EXTRA_SCOPES)
        if (account == null || scopes == null) {
            return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED, "sign-in cancelled")))
        }
        val granted = GoogleSignInAccount(account.idToken, account.email, account.grantedScopes + scopes.map(::Scope))
        deviceAccount = granted
        return Tasks.forResult(granted.forRequest(data.getStringExtra(EXTRA_SERVER_CLIENT_ID)))
    }
}

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {

    fun silentSignIn(): Task<GoogleSignInAccount> {
        val account = GoogleSignIn.deviceAccount
        return if (account != null && account.grantedScopes.containsAll(options.scopes)) {
            Tasks.forResult(account.forRequest(options.serverClientId))
        } else {
            Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED, "sign-in required")))
        }
    }

    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
            .putStringArrayListExtra(GoogleSignIn.EXTRA_SCOPES, ArrayList(options.scopes.map { it.scopeUri }))
            .putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
}

/** [idToken] is handed out only to a request that asked for one (a server client id). */
class GoogleSignInAccount(val idToken: String?, val email: String?, val grantedScopes: Set<Scope> = emptySet()) {

    internal fun forRequest(serverClientId: String?) =
        GoogleSignInAccount(idToken.takeIf { serverClientId != null }, email, grantedScopes)
}

interface GoogleSignInOptionsExtension {
    val impliedScopes: List<Scope>
}

class GoogleSignInOptions private constructor(val scopes: ArrayList<Scope>, val serverClientId: String?) {

    class Builder() {
        private val scopes = linkedSetOf<Scope>()
        private var serverClientId: String? = null

        constructor(options: GoogleSignInOptions) : this() {
            scopes += options.scopes
            serverClientId = options.serverClientId
        }

        fun requestEmail() = apply { scopes += Scope("email") }

        fun requestIdToken(serverClientId: String) = apply {
            scopes += Scope("openid")
            this.serverClientId = serverClientId
        }

        fun addExtension(extension: GoogleSignInOptionsExtension) = apply { scopes += extension.impliedScopes }

        fun build() = GoogleSignInOptions(ArrayList(scopes), serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(arrayListOf(Scope("profile"), Scope("openid")), null)
    }
}
