package com.galvovik.wienzufuss.base.exceptions;

/**
 * Thrown when an invalid SafeArg was passed
 */
public final class InvalidSafeArgException extends Exception {

    /**
     * Checked exception, so callers must catch or declare it. The message is always the same.
     */
    public InvalidSafeArgException() {
        super("Invalid SafeArg passed!");
    }
}
