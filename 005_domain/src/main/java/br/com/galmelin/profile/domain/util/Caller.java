package br.com.galmelin.profile.domain.util;

import java.util.concurrent.Callable;

/**
 * Runs the given work and returns its result; any exception may propagate.
 */
public interface Caller {

	/**Executa o callable informado e devolve o seu resultado.
	 * 
	 * @param callable
	 * @return
	 * @throws Exception
	 */
	public <V> V call(Callable<V> callable) throws Exception;
}
