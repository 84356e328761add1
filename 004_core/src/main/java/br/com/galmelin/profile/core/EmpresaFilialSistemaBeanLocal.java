/*
 * Local EJB contract for EmpresaFilialSistema links. It inherits batch insert and removal from
 * EmpresaFilialRelacionavel and adds lookups for all links, for links of one EmpresaFilial id, or
 * for links of one system id.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.entity.EmpresaFilialSistema;

import java.util.List;

import javax.ejb.Local;

@Local
public interface EmpresaFilialSistemaBeanLocal extends EmpresaFilialRelacionavel {
	
	List<EmpresaFilialSistema> findAll() throws ProfileServiceException;
	
	List<EmpresaFilialSistema> findAllComEmpresaFilial(Long idEmpresaFilial) throws ProfileServiceException;
	
	List<EmpresaFilialSistema> findAllPorSistema(Long sistemaId) throws ProfileServiceException;
}
