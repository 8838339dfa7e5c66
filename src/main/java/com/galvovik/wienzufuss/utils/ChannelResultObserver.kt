package com.galvovik.wienzufuss.utils

import androidx.lifecycle.Observer
import kotlinx.coroutines.channels.SendChannel

/**
 * Forwards each observed value to the channel.
 */
class ChannelResultObserver<T>(val channel: SendChannel<T>) : Observer<T> {

    override fun onChanged(t: T) {
        channel.trySend(t)
    }
}
