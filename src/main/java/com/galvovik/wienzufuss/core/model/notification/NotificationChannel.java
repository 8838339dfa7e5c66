/*
 * Six constants, each bound to a fixed lowercase string id that getId returns; that id equals
 * name() in lowercase, so DAILY gives "daily".
 */
package com.galvovik.wienzufuss.core.model.notification;

public enum NotificationChannel {
    GENERAL("general"),
    DAILY("daily"),
    RANKING("ranking"),
    NEWS("news"),
    HIDDEN("hidden"),
    CHALLENGES("challenges");

    private final String id;

    NotificationChannel(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }
}
