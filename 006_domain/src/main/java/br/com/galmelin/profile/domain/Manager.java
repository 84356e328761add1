/*
 * Generic contract for data managers, typed by an entity bound to AbstractEntityBasic and a
 * Serializable id. It covers find by id, insert, update, bulk removal, and several query styles:
 * ordered listings, matching on column-to-value maps, IN lists over one column, and a
 * Long-returning query taking a field, a value and an entity name. Every method throws
 * ManagerException.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractEntityBasic;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface Manager<E extends AbstractEntityBasic, ID extends Serializable> {

	public E find(ID id) throws ManagerException;

	public E insert(E m) throws ManagerException;

	public E update(E m) throws ManagerException;

	public List<E> findAll() throws ManagerException;

	public List<E> findAllByIdIn(List<ID> ids) throws ManagerException;

	public void removeCollection(Collection<E> colecaoEntidade) throws ManagerException;

	/**
	 * The parameter is varargs, so it may be called with zero field names or with several.
	 */
	public List<E> findAllAscOrderBy(String... fields) throws ManagerException;

	public List<E> findAllOrderBy(String nomeAtributoEntidade, String nomeCampo) throws ManagerException;

	/**
	 * Keys of the map name the columns to match; the overloads taking a String match the fields of
	 * that attribute of the entity.
	 */
	public List<E> findByColumnsResultList(Map<String, Object> mapColumnsValues) throws ManagerException;

	public E findByColumnsSingleResult(Map<String, Object> mapColumnsValues) throws ManagerException;

	/**
	 * The values are Strings only, unlike the Object values that the map-based queries accept.
	 */
	public List<E> findAllByColumnsIn(String column, List<String> values) throws ManagerException;

	public List<E> findByColumnsResultList(Map<String, Object> mapColumnsValues, String entidade)
			throws ManagerException;

	public E findByColumnsSingleResult(Map<String, Object> mapColumnsValues, String entidade) throws ManagerException;

	public Long validaCampoPorValor(String campo, String valor, String entidade) throws ManagerException;

}
