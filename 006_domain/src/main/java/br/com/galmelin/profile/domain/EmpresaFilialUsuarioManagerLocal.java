/*
 * Local EJB business interface for EmpresaFilialUsuario records, laid out like the
 * EmpresaFilialSistema one: a List goes in through the insert, any Collection goes out through
 * removeCollection, and queries return lists that are unfiltered, keyed by one Long id, or matched
 * against composite ids.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractGenericRelationshipEntity;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

@Local
public interface EmpresaFilialUsuarioManagerLocal {

	public void inserirListaEmpresaFilialUsuario(List<EmpresaFilialUsuario> listaEmpresaFilialUsuario)
			throws ManagerException;

	public List<EmpresaFilialUsuario> findAll() throws ManagerException;

	public List<EmpresaFilialUsuario> findAllComEmpresaFilial(Long idEmpresaFilial) throws ManagerException;

	public List<EmpresaFilialUsuario> findAllPorUsuario(Long idUsuario) throws ManagerException;

	/**
	 * Matches by the composite key type nested in AbstractGenericRelationshipEntity.
	 */
	public List<EmpresaFilialUsuario> findAllByIdIn(List<AbstractGenericRelationshipEntity.Id> listaId)
			throws ManagerException;

	public void removeCollection(Collection<EmpresaFilialUsuario> entities) throws ManagerException;

}
