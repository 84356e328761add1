/*
 * Local EJB contract for reading EmpresaFilial entities, synchronizing them, and listing those
 * linked to a given user and system; every operation signals failure with the checked
 * ProfileServiceException.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.entity.EmpresaFilial;

import java.util.List;

import javax.ejb.Local;

@Local
public interface EmpresaFilialBeanLocal {
	
	public List<EmpresaFilial> findAllAscOrderBy(String... campos) throws ProfileServiceException;
	
	public void sincronizarEmpresaFilial() throws ProfileServiceException;
	
	public List<EmpresaFilial> findAllByUsuarioSistema(Long usuarioId,
			Long sistemaId) throws ProfileServiceException;

}
