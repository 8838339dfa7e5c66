package com.galvovik.wienzufuss.core.remote;

import b8.b_2;
import b8.e_2;

import com.galvovik.wienzufuss.core.model.AuthToken;

import e3.a_2;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface AccountRemoteSource {

    void logout();

    Object refreshToken(final boolean withForceRefresh, final Continuation<? super Result<AuthToken>> $completion);

    Object isAuthenticated(final Continuation<? super Result<Boolean>> $completion);

    Object login(final a_2 credential, final Continuation<? super Result<? extends e_2>> $completion);

    Object updateNewsletterSubscription(final boolean subscribe, final Continuation<? super Result<? extends e_2>> $completion);

    Object changePassword(final String oldPassword, final String newPassword, final Continuation<? super Result<? extends e_2>> $completion);

    Object resetPassword(final String code, final String newPassword, final Continuation<? super Result<? extends e_2>> $completion);


    Object register(final b_2 credential, final Continuation<? super Result<? extends e_2>> $completion);

    Object validateCode(final String code, final Continuation<? super Result<Boolean>> $completion);

    Object observeUser();

    Object isEmailRegistered(final String email, final Continuation<? super Result<Boolean>> $completion);
}
