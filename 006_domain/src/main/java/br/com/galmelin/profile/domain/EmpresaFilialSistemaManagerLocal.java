/*
 * Local EJB business interface over EmpresaFilialSistema records: a bulk insert from a List, a
 * bulk removal taking any Collection, and reads that return lists that are unfiltered, keyed by a
 * single Long id, or matched against a list of composite ids.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractGenericRelationshipEntity;
import br.com.galmelin.profile.entity.EmpresaFilialSistema;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

@Local
public interface EmpresaFilialSistemaManagerLocal {

	public void inserirListaEmpresaFilialSistema(List<EmpresaFilialSistema> listaEmpresaFilialSistema)
			throws ManagerException;

	public List<EmpresaFilialSistema> findAll() throws ManagerException;

	public List<EmpresaFilialSistema> findAllComEmpresaFilial(Long idEmpresaFilial) throws ManagerException;

	public List<EmpresaFilialSistema> findAllPorSistema(Long idSistema) throws ManagerException;

	/**
	 * The ids are the composite key type nested in AbstractGenericRelationshipEntity, not plain
	 * Long values.
	 */
	public List<EmpresaFilialSistema> findAllByIdIn(List<AbstractGenericRelationshipEntity.Id> listaId)
			throws ManagerException;

	public void removeCollection(Collection<EmpresaFilialSistema> entities) throws ManagerException;

}
