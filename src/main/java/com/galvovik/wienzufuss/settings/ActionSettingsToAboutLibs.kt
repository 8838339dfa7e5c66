/*
 * Navigation action from settings to the about-libraries screen that carries a LibsBuilder.
 * getArguments packs that builder into a Bundle under the key "data", choosing Parcelable or
 * Serializable by what the LibsBuilder class implements, while equals and hashCode depend only on
 * data.
 */
package com.galvovik.wienzufuss.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import com.mikepenz.aboutlibraries.LibsBuilder
import java.io.Serializable

class ActionSettingsToAboutLibs(

    val data: LibsBuilder

) : NavDirections {

    override fun getActionId() = R.id.action_settings_to_about_libs

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, so a LibsBuilder that implements both is stored as
            // Parcelable, and each cast runs only after its class check has passed.
            if (Parcelable::class.java.isAssignableFrom(LibsBuilder::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LibsBuilder::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(LibsBuilder::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSettingsToAboutLibs) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "ActionSettingsToAboutLibs(data=$data)"
    }
}
