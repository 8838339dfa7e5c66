/*
 * Handles app bar events for the challenge detail screen. On a Share event it reads the challenge
 * from the view model's current state and builds a text from a localized title followed by a link
 * that carries the challenge id. It then hands that text to the system share chooser. Every other
 * event is ignored.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import android.content.Intent
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.main.MainAppBar

internal class ChallengesDetailFragmentAppBarEventHandler(
    private val fragment: ChallengesDetailFragment
) : suspend (MainAppBar.MainAppBarEvent) -> Unit {
    override suspend fun invoke(event: MainAppBar.MainAppBarEvent) {
        when (event) {
            is MainAppBar.MainAppBarEvent.Share -> {
                val currentState = fragment.viewModel.currentState
                // Without a loaded challenge there is nothing to share, so the event is dropped
                // silently.
                val challenge = currentState.challenge ?: return
                // The leading newline puts the link on its own line below the title; the challenge
                // id is the only query parameter.
                val shareLink = buildString {
                    append("\n")
                    append("https://")
                    append(fragment.getString(R.string.share_base_url))
                    append(fragment.getString(R.string.share_final_path))
                    append("?id=")
                    append(challenge.id)
                }
                val shareTitle = fragment.getString(R.string.share_challenge_title, challenge.title)
                val shareTitleWithLink = shareTitle + shareLink
                val context = fragment.requireContext()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareTitleWithLink)
                context.startActivity(Intent.createChooser(intent, null))
            }

            else -> {
                // Nothing to do
            }
        }
    }
}
