/*
 * Throwable carrying an API error's status code, error text, list of integer error codes, single
 * error code and message; only errorCode, errors and message are exposed through getters.
 */
package com.galvovik.wienzufuss.exceptions;

import java.util.List;

public final class GenericWienZuFussApiException extends Throwable {

	private int statusCode;

	private String error;

	private List<Integer> errors;

	private int errorCode;

	private String message;

	public final int getErrorCode() {
		return this.errorCode;
	}

	public final List<Integer> getErrors() {
		return this.errors;
	}

	/**
	 * Returns this class's own message field, not any message passed to Throwable, so it is null
	 * unless that field is set.
	 */
	@Override
	public final String getMessage() {
		return this.message;
	}

}
