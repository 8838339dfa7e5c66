package com.galvovik.wienzufuss.social.facebook;

import com.galvovik.wienzufuss.authenticate.AuthenticationFragment;

import kotlin.coroutines.Continuation;

// Java bridge of the Kotlin signInWithFacebook extension
public final class FacebookSignInKt {
    public static final Object signInWithFacebook(AuthenticationFragment $this$signInWithFacebook, Continuation<? super FacebookSignInResult> $completion) {
        return FacebookSignInFragmentKt.signInWithFacebook($this$signInWithFacebook, $completion);
    }
}
