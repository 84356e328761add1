package br.com.galmelin.profile.domain.exceptions;

/**
 * Falha de uma operacao dos managers; checked, so the EJB container hands it to the caller as
 * it is.
 */
public class ManagerException extends Exception {

	private static final long serialVersionUID = 3390470139327744658L;

	public ManagerException(final String message) {
		super(message);
	}

	public ManagerException(final Throwable cause) {
		super(cause);
	}

	public ManagerException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
