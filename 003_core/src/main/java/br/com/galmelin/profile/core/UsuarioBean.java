/*
 * Stateless EJB service for Usuario lookups, inserts and updates, each handed to the injected
 * UsuarioManagerLocal. Every method logs a start message, calls the manager and logs success
 * before returning its result, or logs the failure and rethrows it as ProfileServiceException with
 * the original cause. Passwords pass through MD5Util.cript before insert and before a password
 * change. The three-argument update checks the old password and then calls the two-argument
 * update. init must run first because it caches the entity name used in every message.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.core.util.MD5Util;
import br.com.galmelin.profile.domain.UsuarioManagerLocal;
import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Usuario;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

/**
 * Bean de comunicação com as entidades de Usuario.
 */
@Stateless(name = "profileUsuarioBean")
@Local(UsuarioBeanLocal.class)
public class UsuarioBean extends BaseBean implements UsuarioBeanLocal {

	private static final Logger LOGGER = Logger.getLogger(UsuarioBean.class);
	private static final String USUARIO = "usuario";
	/**
	 * A label, not a value, placed in messages about the creating user's id.
	 */
	private static final String ID_USUARIO_CRIADOR = "ID Usuario Criador";
	private static final String LOGIN = "Login";
	/**
	 * Only this label appears in the login messages; the password itself is never logged.
	 */
	private static final String SENHA = "Senha";
	
	/**
	 * Bundle key of the message thrown when the old password does not match.
	 */
	private static final String ERRO_SENHA_NAO_CONFERE = "msgSenhasNaoConferem";

	@EJB(mappedName = "profileUsuarioManager/local")
	private UsuarioManagerLocal usuarioManagerLocal;

	/**
	 * Filled once in init and used as the first parameter of each message.
	 */
	private String usuarioBundle;

	@PostConstruct
	public void init() {
		usuarioBundle = getBundle().getMensagem(USUARIO);
	}

	@Override
	public Usuario buscarPorLoginSenha(String login, String senha) throws ProfileServiceException {
		try {
			// Both parameters are the field labels LOGIN and SENHA, so neither the supplied login
			// nor the password reaches the log.
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor2Campos_", usuarioBundle, LOGIN, SENHA));

			// The password reaches the manager exactly as received; this method does not pass it
			// through MD5Util.cript.
			Usuario usuario = usuarioManagerLocal.buscarPorLoginSenha(login, senha);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor2CamposSemDados_", usuarioBundle, LOGIN, SENHA));
			return usuario;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor2CamposSemDados_", usuarioBundle, LOGIN, SENHA);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public Usuario buscarUsuario(String login) throws ProfileServiceException {
		try {
			// Unlike the login-and-password search, this method logs the login value itself.
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", usuarioBundle, LOGIN, login));

			Usuario usuario = usuarioManagerLocal.buscarUsuario(login);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", usuarioBundle, LOGIN, login));
			return usuario;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", usuarioBundle, LOGIN, login);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	public List<Usuario> findAll() throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgFindAllBancoDados_", usuarioBundle));

			List<Usuario> retorno = usuarioManagerLocal.findAll();

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoListarTodos_", usuarioBundle));
			return retorno;
		} catch (Exception e) {
			String erro = getBundle().getMensagemComParametro("msgErroListarTodos_", usuarioBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	public Usuario findUsuarioComRelacionamento(Long idUsuario) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", usuarioBundle, "ID", idUsuario));

			Usuario usuario = usuarioManagerLocal.findUsuarioComRelacionamento(idUsuario);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", usuarioBundle, "ID", idUsuario));
			return usuario;
		} catch (Exception e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", usuarioBundle, "ID", idUsuario);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public Usuario insert(Usuario usuario) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgSalvandoDadosEntidade_", usuarioBundle));

			// This overwrites the password on the caller's object before the insert, so that
			// object keeps the cript value even if the insert then fails. Anything cript throws is
			// caught below.
			usuario.setSenha(MD5Util.cript(usuario.getSenha()));

			// The reference is rebound to the instance the manager returns, and the caller
			// receives that instance.
			usuario = usuarioManagerLocal.insert(usuario);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoSalvarBancoDados_", usuarioBundle));
			return usuario;
		} catch (Exception e) {
			String erro = getBundle().getMensagemComParametro("msgErroSalvarDadosEntidade_", usuarioBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public Usuario update(Usuario usuario) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgAlterandoDadosNaEntidade_", usuarioBundle));

			usuario = usuarioManagerLocal.update(usuario);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoAlterarDados_", usuarioBundle));
			return usuario;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroAlterarDadosEntidade_", usuarioBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public Usuario update(Usuario usuario, String senhaAntiga, String senhaNova) throws ProfileServiceException {
		// The password changes only when both values are given; if either is null, the entity is
		// updated with its current senha. Example: senhaAntiga "a" with senhaNova null skips the
		// check and keeps the stored password.
		if (senhaAntiga != null && senhaNova != null) {
			// The stored senha is compared with cript of the old password, so it must already be
			// in cript form, as insert or an earlier change leaves it. This runs outside any try,
			// so the mismatch exception reaches the caller without being logged.
			if (!usuario.getSenha().equals(MD5Util.cript(senhaAntiga))) {
				throw new ProfileServiceException(getBundle().getMensagem(ERRO_SENHA_NAO_CONFERE));
			}
			usuario.setSenha(MD5Util.cript(senhaNova));
		}
		// The two-argument update does the logging and the ManagerException wrapping for both
		// paths.
		return update(usuario);
	}
	
	

	@Override
	public Usuario findUsuarioPorCPF(String cpf) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", usuarioBundle, "CPF", cpf));

			Usuario usuario = usuarioManagerLocal.findUsuarioPorCPF(cpf);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", usuarioBundle, "CPF", cpf));
			return usuario;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", usuarioBundle, "CPF", cpf);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}
	
	@Override
	public List<Usuario> findAllUsuarioPorIdUsuarioCriador(Long idUsuarioCriador) throws ProfileServiceException {
		try {
			// The label ID_USUARIO_CRIADOR and the id value follow the entity name in every
			// message of this method.
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", usuarioBundle, ID_USUARIO_CRIADOR, idUsuarioCriador));

			List<Usuario> retorno = usuarioManagerLocal.findAllUsuarioPorIdUsuarioCriador(idUsuarioCriador);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", usuarioBundle, ID_USUARIO_CRIADOR, idUsuarioCriador));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", usuarioBundle, ID_USUARIO_CRIADOR, idUsuarioCriador);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	/**
	 * Replaces the container-injected manager, so the bean can run without injection.
	 */
	public void setUsuarioManagerLocal(UsuarioManagerLocal usuarioManagerLocal) {
		this.usuarioManagerLocal = usuarioManagerLocal;
	}

}
