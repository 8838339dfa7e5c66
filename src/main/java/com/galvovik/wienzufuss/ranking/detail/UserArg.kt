/*
 * A parcelable user argument that holds either a username, an optional picture and a required
 * territory, or nothing.
 */
package com.galvovik.wienzufuss.ranking.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UserArg : Parcelable {
    @Parcelize
    data class UserData(
        val username: String,
        val picture: String?,
        val territory: String
    ) : UserArg()

    @Parcelize
    object EmptyUserArg : UserArg()
}
