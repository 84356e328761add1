/*
 * Declares the operations on EmpresaFilial entities: saving new or changed ones and fetching one
 * or many by strings, ids or a set of sample entities, each failure surfacing as the checked
 * ManagerException.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.EmpresaFilial;

import java.util.List;
import java.util.Set;

public interface EmpresaFilialManagerLocal {

	public EmpresaFilial insert(EmpresaFilial m) throws ManagerException;

	public EmpresaFilial update(EmpresaFilial obj) throws ManagerException;

	public EmpresaFilial findEmpresaByCNPJCodFilial(String cnpj, String codFilial) throws ManagerException;

	public List<EmpresaFilial> obtemEmpresasPorLoginNomeSistema(Long idUsuario, Long idSistema)
			throws ManagerException;

	public List<EmpresaFilial> findAllAscOrderBy(String... fields) throws ManagerException;

	/**
	 * The input is a Set, so equal sample entities count once, while the result comes back as a
	 * List.
	 */
	public List<EmpresaFilial> findEmpresasPorCnpjInscricaoEstadual(Set<EmpresaFilial> listaEmpresas)
			throws ManagerException;

	public List<EmpresaFilial> findEmpresasPorCnpjCodigoFilial(Set<EmpresaFilial> listaEmpresas)
			throws ManagerException;
	
}
