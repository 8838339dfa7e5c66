/*
 * Checked exception whose private constructor makes INSTANCE the only instance, so every throw
 * reuses one shared object.
 */
package com.galvovik.wienzufuss.exceptions;

public final class LeaderBoardPagingException extends Exception {

	public static final LeaderBoardPagingException INSTANCE = new LeaderBoardPagingException();

	private LeaderBoardPagingException() {
	}

}
