package com.galvovik.wienzufuss.utils;

import androidx.lifecycle.Observer;

/**
 * Forwards each observed value to the channel.
 */
public final class ChannelResultObserver implements Observer {

    public final kotlinx.coroutines.channels.l_2 channel;

    public ChannelResultObserver(kotlinx.coroutines.channels.l_2 ch) {
        this.channel = ch;
    }

    @Override
    public final void onChanged(Object t) {
        boolean ignored = this.channel.k(t) instanceof kotlinx.coroutines.channels.g_2.b_2;
    }
}
