/*
 * Shows the user's picture and username in the personal header, loading the picture through the
 * fragment's image loader.
 */
package com.galvovik.wienzufuss.ranking.detail

import coil.request.ImageRequest
import com.galvovik.wienzufuss.R

internal class UserLogoUpdater(
    private val fragment: RankingDetailFragment,
) : suspend (UserArg.UserData?) -> Unit {
    override suspend fun invoke(user: UserArg.UserData?) {
        val imageView = fragment.binding.ivPersonalUserLogo;

        // The ic_user drawable is shown while loading and when loading fails.
        val request = ImageRequest.Builder(imageView.context)
            .data(user?.picture)
            .target(imageView)
            .allowHardware(false)
            .placeholder(R.drawable.ic_user)
            .error(R.drawable.ic_user)
            .build()
        // Enqueueing does not wait for the image, so the username is set before the picture
        // appears.
        fragment.imageLoader.enqueue(request)

        fragment.binding.tvPersonalUsername.text = user?.username;
    }
}
