/*
 * Stateless EJB service that reads and updates Sistema entities by handing each call to the
 * injected SistemaManagerLocal. Every method has the same shape: log a start message, call the
 * manager, then log success and return its result unchanged. On ManagerException it logs the error
 * with its cause and rethrows it wrapped in ProfileServiceException. All messages come from the
 * inherited bundle, with the entity name cached by init as their first parameter, so init must run
 * before any method.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.domain.SistemaManagerLocal;
import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Sistema;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

/**
 * Bean de comunicação com as entidades de sistema.
 */
@Stateless(name = "profileSistemaBean")
@Local(SistemaBeanLocal.class)
public class SistemaBean extends BaseBean implements SistemaBeanLocal {

	/**
	 * Bundle key whose translation names the entity inside every log and error message of this
	 * bean.
	 */
	private static final String SISTEMA = "sistema";

	private static final Logger LOGGER = Logger.getLogger(SistemaBean.class);

	/**
	 * The container fills this through the given JNDI name; the setter at the end replaces it when
	 * the bean is built outside the container.
	 */
	@EJB(mappedName = "profileSistemaManager/local")
	private SistemaManagerLocal sistemaManagerLocal;

	/**
	 * Set once in init and reused by every method, so it stays null if a method runs before init.
	 */
	private String sistemaBundle;

	@PostConstruct
	public void init() {
		sistemaBundle = getBundle().getMensagem(SISTEMA);
	}

	public List<Sistema> findAllComRelacionamento() throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgFindAllBancoDados_", sistemaBundle));

			// The list comes from the manager's findAllComRoleAvailable, and this bean adds no
			// filtering or ordering of its own.
			List<Sistema> retorno = sistemaManagerLocal.findAllComRoleAvailable();

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoListarTodos_", sistemaBundle));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroListarTodos_", sistemaBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	public Sistema update(Sistema sistema) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgAlterandoDadosNaEntidade_", sistemaBundle));

			Sistema retorno = sistemaManagerLocal.update(sistema);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoAlterarDados_", sistemaBundle));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroAlterarDadosEntidade_", sistemaBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	public List<Sistema> findAllAscOrderBy(final String... name) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgFindAllBancoDados_", sistemaBundle));

			// The varargs array goes to the manager as is. A call with no arguments passes an
			// empty array, and the manager decides the ordering in that case.
			List<Sistema> retorno = sistemaManagerLocal.findAllAscOrderBy(name);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoListarTodos_", sistemaBundle));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroListarTodos_", sistemaBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	public Sistema findSistemaComEmpresaFilial(Long idSistema) throws ProfileServiceException {
		try {
			// The label "ID" and the id value follow the entity name as message parameters, in the
			// same order in all three messages of this method.
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", sistemaBundle, "ID", idSistema));

			Sistema sistema = sistemaManagerLocal.findSistemaComEmpresaFilial(idSistema);

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", sistemaBundle, "ID", idSistema));
			return sistema;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", sistemaBundle, "ID", idSistema);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public List<Sistema> findAllSistemaComPerfis() throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgFindAllBancoDados_", sistemaBundle));

			List<Sistema> retorno = sistemaManagerLocal.findAllSistemaComPerfis();

			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoListarTodos_", sistemaBundle));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroListarTodos_", sistemaBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}



	/**
	 * Sets the manager directly, replacing the reference injected by the container.
	 */
	public void setSistemaManagerLocal(SistemaManagerLocal sistemaManagerLocal) {
		this.sistemaManagerLocal = sistemaManagerLocal;
	}

}
