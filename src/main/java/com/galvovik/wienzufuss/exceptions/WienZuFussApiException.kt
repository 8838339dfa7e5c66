/*
 * Closed set of failures from the WienZuFuss API, so a when over the sealed type can be
 * exhaustive. Every case is a data class that may wrap the throwable that caused it, and the null
 * default lets a case be raised with no source. Validation failures form a nested sealed group
 * that can be matched in one branch.
 */
package com.galvovik.wienzufuss.exceptions

/**
 * Exceptions that can be occurred by calling the WienZuFuss-Api
 */
sealed class WienZuFussApiException(private val exception: Throwable?) : Exception() {

    /**
     * Data-class equality compares the wrapped throwable, so VoucherAlreadyRedeemed() equals
     * VoucherAlreadyRedeemed() because both hold null.
     */
    data class VoucherAlreadyRedeemed(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class VoucherOutOfStock(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class VoucherCodesOutOfStock(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class VoucherInvalidCode(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class VoucherRequiredSteps(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class UserNotFound(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class VerifyMailError(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class VerifyMailAlreadyVerified(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class TransferredEmailNotFound(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class DuplicateKey(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class Unknown(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class MissingToken(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class UserDoesNotExist(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class NoConnectionException(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class ResetPasswordMailNotFound(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    data class ResetPasswordMailNotSend(private val exception: Throwable? = null) :
        WienZuFussApiException(exception)

    /**
     * A check for WienZuFussValidationException matches every validation case at once, and each
     * case is still a WienZuFussApiException.
     */
    sealed class WienZuFussValidationException(private val exception: Throwable?) :
        WienZuFussApiException(exception) {
        // This is the group's only case, so a new subclass leaves exhaustive when expressions over
        // this group incomplete until they handle it.
        data class UsernameMustBeUnique(private val exception: Throwable? = null) :
            WienZuFussValidationException(exception)
    }
}
