/*
 * Declares Usuario operations: insert and update, a full listing, single lookups by login alone,
 * by login with a password, by a CPF string or by a Long id, and a listing keyed by a Long id.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Usuario;

import java.util.List;

public interface UsuarioManagerLocal {

	public Usuario buscarPorLoginSenha(String login, String senha) throws ManagerException;

	public Usuario buscarUsuario(String login) throws ManagerException;

	public List<Usuario> findAll() throws ManagerException;

	public Usuario findUsuarioComRelacionamento(Long idUsuario) throws ManagerException;

	public Usuario insert(Usuario m) throws ManagerException;

	public Usuario update(Usuario usuario) throws ManagerException;

	public Usuario findUsuarioPorCPF(String cpf) throws ManagerException;

	public List<Usuario> findAllUsuarioPorIdUsuarioCriador(Long idUsuarioCriador) throws ManagerException;

}
