package com.galvovik.wienzufuss.utils;

import androidx.preference.Preference;

public final class ChannelPreferenceChangeListener implements Preference.d_2 {

    public final kotlinx.coroutines.channels.l_2 channel;

    public ChannelPreferenceChangeListener(kotlinx.coroutines.channels.l_2 ch) {
        this.channel = ch;
    }
}
