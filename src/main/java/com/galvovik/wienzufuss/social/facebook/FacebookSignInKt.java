package com.galvovik.wienzufuss.social.facebook;

import com.galvovik.wienzufuss.authenticate.AuthenticationFragment;

import kotlinx.coroutines.internal.k_2;
import kotlinx.coroutines.j0_2;

public final class FacebookSignInKt {
    public static final Object signInWithFacebook(AuthenticationFragment $this$signInWithFacebook, _onViewCreated$1$invokeSuspend$$inlined$map$3$2$1 $completion) {
        kotlinx.coroutines.scheduling.b_2 scheduler = j0_2.a;
        return b4.b_2.Q(k_2.a, new FacebookSignInFragmentKt$signInWithFacebook$2($this$signInWithFacebook, null), $completion);
    }
}
