/*
 * Supplies a fragment's argument bundle on demand, failing fast instead of returning null.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

class ChallengesDetailFragmentArgumentsLookup(
        private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        // Throws when arguments were never set.
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
