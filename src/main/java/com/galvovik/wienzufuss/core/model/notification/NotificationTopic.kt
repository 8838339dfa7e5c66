/*
 * Ties each notification topic to a string id and a NotificationChannel, and looks topics up by
 * either one.
 */
package com.galvovik.wienzufuss.core.model.notification

enum class NotificationTopic(val id: String, val channel: NotificationChannel) {
    WELCOME("welcome", NotificationChannel.GENERAL),
    DAILY_TARGET("dailyTarget", NotificationChannel.DAILY),
    RANKING("ranking", NotificationChannel.RANKING),
    SYNC("sync", NotificationChannel.GENERAL),
    COMMUNITY("community", NotificationChannel.NEWS),
    SECOND_DAY_TARGET("secondDayTarget", NotificationChannel.DAILY),
    /**
     * Its id "challengeClosed" differs from the constant name, so getById needs that exact string.
     */
    CHALLENGES("challengeClosed", NotificationChannel.CHALLENGES);

    companion object {
        /**
         * Returns null for a null or unmatched id.
         */
        fun getById(id: String?): NotificationTopic? {
            return values().find { it.id == id }
        }

        /**
         * Keeps declaration order, so DAILY gives DAILY_TARGET then SECOND_DAY_TARGET, and an
         * unused channel gives an empty list.
         */
        fun getByChannel(channel: NotificationChannel): List<NotificationTopic> {
            return values().filter { it.channel == channel }
        }
    }
}
