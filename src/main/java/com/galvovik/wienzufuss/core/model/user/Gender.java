package com.galvovik.wienzufuss.core.model.user;

/**
 * Enum for all the supported genders
 */
public enum Gender {
    MALE,
    FEMALE,
    DIVERS,
}
