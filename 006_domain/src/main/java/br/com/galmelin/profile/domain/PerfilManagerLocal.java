/*
 * Local EJB business interface for Perfil: insert and update return a Perfil, and three queries
 * fetch a list, one by a Long id, or one by a Long id plus a String.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Perfil;

import java.util.List;

import javax.ejb.Local;

@Local
public interface PerfilManagerLocal {

	public Perfil insert(Perfil m) throws ManagerException;

	public Perfil update(Perfil m) throws ManagerException;

	public List<Perfil> findAllPerfilComSistema() throws ManagerException;

	public Perfil findPerfilComRelacionamento(Long idPerfil) throws ManagerException;

	public Perfil findPerfilPorIdSistemaENomePerfil(Long idSistema, String nomePerfil) throws ManagerException;

}
