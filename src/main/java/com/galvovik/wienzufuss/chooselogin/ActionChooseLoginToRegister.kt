/*
 * Describes the navigation to the register screen and the AuthenticationMode it carries. The mode
 * goes into the arguments Bundle under the key "mode", and the action id names the navigation
 * action to follow.
 */
package com.galvovik.wienzufuss.chooselogin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.authenticate.AuthenticationMode
import java.io.Serializable

data class ActionChooseLoginToRegister(
    val mode: AuthenticationMode,
) : NavDirections {
        override fun getArguments(): Bundle =
                Bundle().apply {
                    // Checks Parcelable before Serializable, so a type that implements both is
                    // stored with putParcelable.
                    if (Parcelable::class.java.isAssignableFrom(AuthenticationMode::class.java)) {
                        putParcelable("mode", mode as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(AuthenticationMode::class.java)) {
                        putSerializable("mode", mode as Serializable)
                    } else {
                        // Thrown from getArguments, so the failure appears when navigation reads
                        // the arguments rather than when the action is built.
                        throw UnsupportedOperationException(
                            AuthenticationMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

        override fun getActionId(): Int = R.id.action_choose_login_to_register
    }
