package challenge.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.galvovik.wienzufuss.core.model.challenges.Challenge
import com.mikepenz.aboutlibraries.ui.item.LibraryItem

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
        } else {
            val item = payload as LibraryItem
            val context = extra as Context

            val libURL = item.library.libraryWebsite

            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(libURL)))
            } catch (e: Exception) {
            }
        }
    }
}
