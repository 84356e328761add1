/*
 * Local EJB contract for creating and updating Perfil entities and for loading them with related
 * data: all of them with their Sistema, one by id, or one by system id and profile name.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.entity.Perfil;

import java.util.List;

import javax.ejb.Local;

@Local
public interface PerfilBeanLocal {
	
	Perfil insert(Perfil perfil) throws ProfileServiceException;
	
	Perfil update(Perfil perfil)throws ProfileServiceException;
	
	List<Perfil> findAllPerfilComSistema() throws ProfileServiceException; 
	
	Perfil findPerfilComRelacionamento(Long id) throws ProfileServiceException;
	
	Perfil findPerfilPorIdSistemaENomePerfil(Long idSistema, String nomePerfil) throws ProfileServiceException;

}
