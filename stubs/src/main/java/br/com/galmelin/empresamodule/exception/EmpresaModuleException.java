/*
 * Stand-in for the exception of the company provider's client (empresamodule), which no registry
 * serves.
 */
package br.com.galmelin.empresamodule.exception;

public class EmpresaModuleException extends Exception {

	private static final long serialVersionUID = 5127001436711630935L;

	public EmpresaModuleException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
