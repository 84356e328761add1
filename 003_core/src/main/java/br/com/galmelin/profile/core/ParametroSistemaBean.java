/*
 * Reads and updates ParametroSistema entities through an injected ParametroSistemaManagerLocal,
 * logging each step with messages built from a label resolved once in init. As a singleton the
 * container keeps one instance, so that label field is shared by every caller; under default
 * container-managed concurrency its business methods run under a write lock, one call at a time. A
 * ManagerException is logged and rethrown inside ProfileServiceException.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.domain.ParametroSistemaManagerLocal;
import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.ParametroSistema;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Singleton;

import org.apache.log4j.Logger;

@Singleton(name = "profileParametroSistemaBean")
@Local(ParametroSistemaBeanLocal.class)
public class ParametroSistemaBean extends BaseBean implements ParametroSistemaBeanLocal {
	private static final Logger LOGGER = Logger.getLogger(ParametroSistemaBean.class);
	
	@EJB(mappedName = "profileParametroSistemaManager/local")
	private ParametroSistemaManagerLocal parametroSistemaManagerLocal;
	
	/**
	 * Entity label used in every message; set once in init for the single instance.
	 */
	private String parametroSistemaBundle;
	private static final String PARAMETRO_SISTEMA = "parametroSistema";
	
	@PostConstruct
	public void init() {
		parametroSistemaBundle = getBundle().getMensagem(PARAMETRO_SISTEMA);
	}
	
	@Override
	public ParametroSistema findById(Long id) throws ProfileServiceException {
		try {
			// The literal "ID" is the field name in the message, followed by the searched id.
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", parametroSistemaBundle, "ID", id));
			ParametroSistema parametroSistema = parametroSistemaManagerLocal.findById(id);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", parametroSistemaBundle, "ID", id));
			return parametroSistema;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", parametroSistemaBundle, "ID", id);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public ParametroSistema update(ParametroSistema parametroSistema) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgAlterandoDadosNaEntidade_", parametroSistemaBundle));
			// The argument is replaced by what the manager's update returns, which may be a
			// different instance from the one passed in, so callers should keep the returned
			// object.
			parametroSistema = parametroSistemaManagerLocal.update(parametroSistema);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoAlterarDados_", parametroSistemaBundle));
			return parametroSistema;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroAlterarDadosEntidade_", parametroSistemaBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	public void setParametroSistemaManagerLocal(ParametroSistemaManagerLocal parametroSistemaManagerLocal) {
		this.parametroSistemaManagerLocal = parametroSistemaManagerLocal;
	}
}
