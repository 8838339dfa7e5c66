/*
 * On a tap with action 0, casts payload to an optional (Int) -> Unit callback and extra to a
 * Challenge, then calls the callback with the challenge's id.
 */
package com.galvovik.wienzufuss.ranking.challenges

import android.view.View
import com.galvovik.wienzufuss.core.model.challenges.Challenge

class ChallengeClickListener(
    private val action: Int,
    private val payload: Any?,
    private val extra: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (action == 0) {
            val listener = payload as ((Int) -> Unit)?
            val challenge = extra as Challenge

            listener?.invoke(challenge.id)
        }
    }
}
