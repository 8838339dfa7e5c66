/*
 * Markwon plugin that puts its own link resolver into the configuration while it is built,
 * replacing the default handling of link taps in rendered text.
 */
package com.galvovik.wienzufuss.coupons

import android.view.View
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.MarkwonConfiguration

class CouponLinkPlugin : AbstractMarkwonPlugin() {

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver(CouponLinkResolver())
    }

    // Ignores clicked links.
    private class CouponLinkResolver : LinkResolver {

        /**
         * The body is empty, so a tap on a link leads nowhere.
         */
        override fun resolve(view: View, link: String) {

        }
    }
}
