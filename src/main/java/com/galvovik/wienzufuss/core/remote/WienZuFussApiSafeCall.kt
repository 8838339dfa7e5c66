/*
 * Turns one suspending API call into a Result that does not throw, except when the coroutine is
 * cancelled. The class implements the suspend (CoroutineScope) -> Result<T> function type, so it
 * can be passed directly as the block of withContext. Network failures become
 * NoConnectionException. Any other failure goes back to the wrapper's parseError, and the server's
 * errorCode picks a specific WienZuFussApiException subtype. Unknown is used when the code is not
 * listed or the error body cannot be read.
 */
package com.galvovik.wienzufuss.core.remote

import com.galvovik.wienzufuss.exceptions.WienZuFussApiErrorCodes
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

// Runs the action and maps any failure to a WienZuFussApiException wrapped in a failed Result.
internal class WienZuFussApiSafeCall<T>(
    private val wrapper: WienZuFussApiWrapper,
    private val action: suspend () -> T
) : suspend (CoroutineScope) -> Result<T> {

    /**
     * The action runs in whatever context the caller supplies, which is Dispatchers.IO when
     * reached through safeRunAndHandleError.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<T> {
        return try {
            Result.success(action())
        } catch (exception: Throwable) {
            // Cancellation is rethrown first so that coroutine cancellation still propagates.
            // Without this branch it would fall into else, fail the HttpException cast and come
            // back as an Unknown failure.
            when (exception) {
                is CancellationException -> throw exception
                is IOException -> {
                    // Covers socket errors and OkHttp timeouts, which are IOException subclasses
                    // and happen before any HTTP response exists.
                    Result.failure(WienZuFussApiException.NoConnectionException(exception))
                }
                else -> {
                    // parseError casts to HttpException, so a non-HTTP failure such as a JSON
                    // conversion error throws here and ends as Unknown through the inner catch.
                    val wienZuFussApiException = try {
                        val parsed = wrapper.parseError(exception)
                        // The branch whose code equals parsed.errorCode wins, and the original
                        // exception is kept inside the new type. For example, an error body whose
                        // errorCode equals VOUCHER_ALREADY_REDEEMED.code yields
                        // VoucherAlreadyRedeemed(exception).
                        when (parsed.errorCode) {
                            WienZuFussApiErrorCodes.DUPLICATE_ENTRY_ERROR.code -> WienZuFussApiException.DuplicateKey(
                                exception
                            )
                            WienZuFussApiErrorCodes.DOCUMENT_NOT_FOUND.code -> WienZuFussApiException.UserNotFound(
                                exception
                            )
                            WienZuFussApiErrorCodes.USER_NOT_EXISTS.code -> WienZuFussApiException.UserDoesNotExist(
                                exception
                            )
                            WienZuFussApiErrorCodes.VOUCHER_ALREADY_REDEEMED.code -> WienZuFussApiException.VoucherAlreadyRedeemed(
                                exception
                            )
                            WienZuFussApiErrorCodes.VOUCHER_CODES_OUT_OF_STOCK.code -> WienZuFussApiException.VoucherCodesOutOfStock(
                                exception
                            )
                            WienZuFussApiErrorCodes.VOUCHER_INVALID_CODE.code -> WienZuFussApiException.VoucherInvalidCode(
                                exception
                            )
                            WienZuFussApiErrorCodes.VOUCHER_OUT_OF_STOCK.code -> WienZuFussApiException.VoucherOutOfStock(
                                exception
                            )
                            WienZuFussApiErrorCodes.VOUCHER_REQUIRED_STEPS.code -> WienZuFussApiException.VoucherRequiredSteps(
                                exception
                            )
                            WienZuFussApiErrorCodes.MISSING_ID_TOKEN.code -> WienZuFussApiException.MissingToken(
                                exception
                            )
                            // For this code only the first entry of parsed.errors decides. An
                            // empty list gives null and so Unknown, and so does any first entry
                            // other than the username-unique code.
                            WienZuFussApiErrorCodes.VALIDATION_ERROR_2.code -> {
                                when (parsed.errors.firstOrNull()) {
                                    WienZuFussApiErrorCodes.USERNAME_ISUNIQUE_VALIDATION_ERROR.code -> WienZuFussApiException.WienZuFussValidationException.UsernameMustBeUnique(
                                        exception
                                    )
                                    else -> WienZuFussApiException.Unknown(exception)
                                }
                            }
                            WienZuFussApiErrorCodes.EMAIL_NOT_FOUND.code -> WienZuFussApiException.ResetPasswordMailNotFound(
                                exception
                            )
                            WienZuFussApiErrorCodes.MAIL_RESET_PASSWORD_ERROR.code -> WienZuFussApiException.ResetPasswordMailNotSend(
                                exception
                            )
                            WienZuFussApiErrorCodes.TRANSFERRED_EMAIL_NOT_FOUND.code -> WienZuFussApiException.TransferredEmailNotFound(
                                exception
                            )
                            WienZuFussApiErrorCodes.VERIFY_MAIL_ALREADY_VERIFIED.code -> WienZuFussApiException.VerifyMailAlreadyVerified(
                                exception
                            )
                            WienZuFussApiErrorCodes.VERIFY_MAIL_ERROR.code -> WienZuFussApiException.VerifyMailError(
                                exception
                            )
                            else -> WienZuFussApiException.Unknown(exception)
                        }
                    } catch (_exception: Exception) {
                        // Any failure while parsing, including a null body or one that does not
                        // match the JSON shape, still wraps the original exception and not the
                        // parsing error.
                        WienZuFussApiException.Unknown(exception)
                    }
                    // Every path except cancellation ends as a failed Result, either here or in
                    // the IOException branch.
                    Result.failure(wienZuFussApiException)
                }
            }
        }
    }
}
