package com.galvovik.wienzufuss.authenticate.verifyemail

import androidx.activity.q_2
import ld.a_2

val verifyEmailModule: a_2 = q_2.L(false, VerifyEmailModuleBlock, 3)
