package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.entity.Sistema;

import java.util.List;

import javax.ejb.Local;

@Local
public interface SistemaBeanLocal {

	/**
	 * Recupera todos os sistemas cadastrados com seus relacionamentos.
	 * @return
	 * @throws ProfileServiceException 
	 */
	List<Sistema> findAllComRelacionamento() throws ProfileServiceException;

	/**
	 * Atualiza dados do sistema.
	 * 
	 * @param sistema
	 * @return
	 * @throws ProfileServiceException
	 */
	Sistema update(Sistema sistema) throws ProfileServiceException;
	
	/**
	 * campos are field names; the results are sorted ascending by them.
	 */
	List<Sistema> findAllAscOrderBy(String... campos) throws ProfileServiceException;
	
	/**
	 * Loads a single system by id.
	 */
	public Sistema findSistemaComEmpresaFilial(Long id) throws ProfileServiceException;
	
	/**
	 * Unlike findAllComRelacionamento, this returns every system together with its profiles.
	 */
	public List<Sistema> findAllSistemaComPerfis() throws ProfileServiceException;
	
}
