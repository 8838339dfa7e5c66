/*
 * Forwards each new preference value, which must be a Boolean, to a channel without suspending;
 * returning true lets the preference store the change.
 */
package com.galvovik.wienzufuss.utils

import androidx.preference.Preference
import kotlinx.coroutines.channels.SendChannel

class ChannelPreferenceChangeListener(val channel: SendChannel<Boolean>) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        channel.trySend(newValue as Boolean)
        return true
    }
}
