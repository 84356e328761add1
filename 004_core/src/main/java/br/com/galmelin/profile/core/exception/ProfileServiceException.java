package br.com.galmelin.profile.core.exception;

/**
 * Falha de uma operacao dos beans do core; checked, so the EJB container hands it to the caller
 * as it is.
 */
public class ProfileServiceException extends Exception {

	private static final long serialVersionUID = -1918233062511207456L;

	public ProfileServiceException(final String message) {
		super(message);
	}

	public ProfileServiceException(final Throwable cause) {
		super(cause);
	}

	public ProfileServiceException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
