/*
 * Batch insert and removal of links between a list of ids and one reference id, shared by the
 * system-link and user-link local beans.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;

import java.util.List;

public interface EmpresaFilialRelacionavel {

	void insertRelacionamento(List<Long> ids, Long idReferencia) throws ProfileServiceException;
	
	void removeRelacionamento(List<Long> ids, Long idReferencia) throws ProfileServiceException;
	
}
