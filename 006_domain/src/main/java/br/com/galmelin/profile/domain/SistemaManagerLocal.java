/*
 * Local EJB business interface for Sistema offering update plus four reads: three list queries,
 * one ordered by the given field names, and a single lookup by Long id.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Sistema;

import java.util.List;

import javax.ejb.Local;

@Local
public interface SistemaManagerLocal {

	public List<Sistema> findAllComRoleAvailable() throws ManagerException;

	public Sistema update(Sistema obj) throws ManagerException;

	public List<Sistema> findAllAscOrderBy(String... fields) throws ManagerException;

	public Sistema findSistemaComEmpresaFilial(Long idSistema) throws ManagerException;

	public List<Sistema> findAllSistemaComPerfis() throws ManagerException;

}
