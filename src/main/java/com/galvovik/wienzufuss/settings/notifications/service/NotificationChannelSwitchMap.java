/*
 * Builds a lookup once, when the class loads, from each NotificationChannel ordinal to a case
 * number from 1 to 6: GENERAL 1, DAILY 2, RANKING 3, NEWS 4, CHALLENGES 5, HIDDEN 6.
 */
package com.galvovik.wienzufuss.settings.notifications.service;

import com.galvovik.wienzufuss.core.model.notification.NotificationChannel;

public final class NotificationChannelSwitchMap {
    // maps each channel ordinal to its case index in switch statements
    public static final int[] CASE_BY_ORDINAL;

    static {
        // Sizing the array from values() gives every ordinal a slot; a slot left unset stays 0,
        // which matches no case.
        int[] switchMap = new int[NotificationChannel.values().length];
        // Each entry has its own try, so a constant that is absent at run time (NoSuchFieldError)
        // skips only its own slot.
        try {
            switchMap[NotificationChannel.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[NotificationChannel.DAILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[NotificationChannel.RANKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[NotificationChannel.NEWS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[NotificationChannel.CHALLENGES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[NotificationChannel.HIDDEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        CASE_BY_ORDINAL = switchMap;
    }
}
