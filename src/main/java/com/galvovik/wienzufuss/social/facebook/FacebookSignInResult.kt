package com.galvovik.wienzufuss.social.facebook

import com.facebook.login.w_2

sealed class FacebookSignInResult {
    data class Success(val loginResult: w_2) : FacebookSignInResult()
    data class Error(val throwable: Exception) : FacebookSignInResult()
}
