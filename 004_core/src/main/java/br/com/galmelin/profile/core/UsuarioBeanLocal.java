/*
 * Local EJB contract for Usuario. It covers lookup by login with or without a password, by CPF, or
 * by id with relations; listing all users or those created by a given user; and insert and update.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.entity.Usuario;

import java.util.List;

import javax.ejb.Local;

@Local
public interface UsuarioBeanLocal {
	
	Usuario buscarPorLoginSenha(String login, String senha) throws ProfileServiceException;
	
	Usuario buscarUsuario(String login) throws ProfileServiceException;

	List<Usuario> findAll() throws ProfileServiceException;
	
	Usuario findUsuarioComRelacionamento(Long id) throws ProfileServiceException;
	
	Usuario insert(Usuario usuario) throws ProfileServiceException;
	
	Usuario update(Usuario usuario) throws ProfileServiceException;

	/**
	 * This overload of update also receives the previous and the new password, unlike the
	 * single-argument form.
	 */
	Usuario update(Usuario usuario, String senhaAntiga, String novaSenha) throws ProfileServiceException;
	
	Usuario findUsuarioPorCPF (String cpf) throws ProfileServiceException;
	
    List<Usuario> findAllUsuarioPorIdUsuarioCriador(Long idUsuarioCriador) throws ProfileServiceException;
    
    }
