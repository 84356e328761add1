/*
 * Reads one ParametroSistema by Long id and writes back changes; neither insert nor removal is
 * declared.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.ParametroSistema;

public interface ParametroSistemaManagerLocal {

	public ParametroSistema findById(Long id) throws ManagerException;

	public ParametroSistema update(ParametroSistema parametroSistema) throws ManagerException;

}
