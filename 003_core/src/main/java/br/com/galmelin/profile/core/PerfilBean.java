/*
 * Creates, updates and looks up Perfil entities as a stateless session bean, delegating each call
 * to an injected PerfilManagerLocal. Every method logs a start and a success message built from
 * the label read in init, and turns ManagerException into ProfileServiceException. insert, update
 * and findAllPerfilComSistema log a bundle error message before rethrowing. The two single-profile
 * lookups wrap only the cause, so their failures are not logged here and carry no bundle text.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.domain.PerfilManagerLocal;
import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Perfil;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

@Stateless(name = "profilePerfilBean")
@Local(PerfilBeanLocal.class)
public class PerfilBean extends BaseBean implements PerfilBeanLocal {
	private static final long serialVersionUID = 1380308979777115620L;
	
	@EJB(mappedName = "profilePerfilManager/local")
	private PerfilManagerLocal perfilManagerLocal;
	
	private static final Logger LOGGER = Logger.getLogger(PerfilBean.class);
	private String perfilBundle;
	
	private static final String PERFIL = "perfil";
	/**
	 * Field names written into the two-field search messages; the matching values are the
	 * arguments of findPerfilPorIdSistemaENomePerfil.
	 */
	private static final String ID_SISTEMA = "ID_SISTEMA";
	private static final String NOME_PERFIL = "NOME_PERFIL";
	
	@PostConstruct
	public void init() {
		// Resolved once per pooled instance; every message in this bean takes perfilBundle as its
		// first parameter.
		perfilBundle = getBundle().getMensagem(PERFIL);
	}
	
	@Override
	public Perfil insert(Perfil perfil) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgSalvandoDadosEntidade_", perfilBundle));
			// Returns the manager's result rather than the argument, which may be a different
			// instance.
			Perfil retorno = perfilManagerLocal.insert(perfil);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoSalvarBancoDados_", perfilBundle));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroSalvarDadosEntidade_", perfilBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public Perfil update(Perfil perfil) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgAlterandoDadosNaEntidade_", perfilBundle));
			Perfil retorno = perfilManagerLocal.update(perfil);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoAlterarDados_", perfilBundle));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroAlterarDadosEntidade_", perfilBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}
	
	@Override
	public List<Perfil> findAllPerfilComSistema() throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgFindAllBancoDados_", perfilBundle));
			List<Perfil> retorno = perfilManagerLocal.findAllPerfilComSistema();
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoListarTodos_", perfilBundle));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroListarTodos_", perfilBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public Perfil findPerfilComRelacionamento(Long idPerfil) throws ProfileServiceException {
		try {
			// The message uses the literal "ID" as the field name, with idPerfil as its value.
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", perfilBundle, "ID", idPerfil));
			Perfil perfil = perfilManagerLocal.findPerfilComRelacionamento(idPerfil);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", perfilBundle, "ID", idPerfil));
			return perfil;
			
		} catch(ManagerException e) {
			throw new ProfileServiceException(e);
		}
	}

	@Override
	public Perfil findPerfilPorIdSistemaENomePerfil(Long idSistema, String nomePerfil) throws ProfileServiceException {
		try {
			// Four parameters follow the label, as field name and value pairs: idSistema 3 and
			// nomePerfil "ADMIN" give ID_SISTEMA, 3, NOME_PERFIL, ADMIN.
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor2Campos_", perfilBundle, ID_SISTEMA, idSistema, NOME_PERFIL, nomePerfil));
			Perfil perfil = perfilManagerLocal.findPerfilPorIdSistemaENomePerfil(idSistema, nomePerfil);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor2Campos_", perfilBundle, ID_SISTEMA, idSistema, NOME_PERFIL, nomePerfil));
			return perfil;
			
		} catch (ManagerException e) {
			throw new ProfileServiceException(e);
		}
	}
	
	/**
	 * Lets code outside the container set the manager in place of the injected one.
	 */
	public void setPerfilManagerLocal(PerfilManagerLocal perfilManagerLocal) {
		this.perfilManagerLocal = perfilManagerLocal;
	}
}
