package com.galvovik.wienzufuss.core.model.permissions;

/**
 * Code that switches on this enum must handle all three constants.
 */
public enum PermissionState {

    /**
     * A permission is granted by the user.
     */
    GRANTED,
    /**
     * A permission is denied by the user.
     */
    DENIED,
    /**
     * A permission is denied by the user and
     * the "Never ask again" checkbox is selected.
     */
    NEVER_ASK_AGAIN;
}
