package com.galvovik.wienzufuss.coupons

import android.view.View

class CouponLinkPlugin : cb.a_2() {

    override fun i(builder: cb.f.a_2) {
        builder.d = CouponLinkResolver()
    }

    // Ignores clicked links.
    private class CouponLinkResolver : cb.c_2 {

        override fun a(view: View, link: String) {

        }
    }
}
