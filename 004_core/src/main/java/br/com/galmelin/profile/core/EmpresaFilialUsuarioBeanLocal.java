/*
 * Local EJB contract for EmpresaFilialUsuario links. It inherits batch insert and removal from
 * EmpresaFilialRelacionavel and adds lookups for all links, for links of one EmpresaFilial id, or
 * for links of one user id.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario;

import java.util.List;

import javax.ejb.Local;

@Local
public interface EmpresaFilialUsuarioBeanLocal extends EmpresaFilialRelacionavel {
	
	List<EmpresaFilialUsuario> findAll() throws ProfileServiceException;
	
	List<EmpresaFilialUsuario> findAllComEmpresaFilial(Long idEmpresaFilial) throws ProfileServiceException;
	
	List<EmpresaFilialUsuario> findAllPorUsuario(Long usuarioId) throws ProfileServiceException;
}
