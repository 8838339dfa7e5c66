/*
 * Parcelable two-value mode, New or Update, passable through Android bundles.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RegisterMode : Parcelable {
    New, Update
}
