package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.entity.ParametroSistema;

import javax.ejb.Local;

/**
 * Local EJB view, so the parameter passed to update is shared with the caller and not copied.
 */
@Local
public interface ParametroSistemaBeanLocal {

	/**
	 * Encontra o parametro pelo id informado.
	 * @param id
	 * @return
	 * @throws ProfileServiceException 
	 */
	ParametroSistema findById(Long id) throws ProfileServiceException; 
	
	/**
	 * Atualiza o parametro.
	 * @param parametro
	 * @return
	 * @throws ProfileServiceException 
	 */
	ParametroSistema update(ParametroSistema parametro) throws ProfileServiceException;
	
}
