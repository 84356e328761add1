/*
 * Keeps the links between EmpresaFilial ids and a single Usuario id as a stateless session bean,
 * delegating each operation to an injected EmpresaFilialUsuarioManagerLocal. Each method logs
 * before and after the manager call, using a label that init reads from the bundle and stores for
 * all methods. When the manager throws ManagerException, the method logs a bundle error message
 * with the cause and throws ProfileServiceException carrying that message. Runtime exceptions,
 * including one raised by iterating a null id list, are not caught.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.domain.EmpresaFilialUsuarioManagerLocal;
import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractGenericRelationshipEntity;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

@Stateless(name = "profileEmpresaFilialUsuarioBean")
@Local(EmpresaFilialUsuarioBeanLocal.class)
public class EmpresaFilialUsuarioBean extends BaseBean implements EmpresaFilialUsuarioBeanLocal {
	
	/**
	 * Container-injected manager; setEmpresaFilialUsuarioManagerLocal can assign a different
	 * instance.
	 */
	@EJB(mappedName = "profileEmpresaFilialUsuarioManager/local")
	private EmpresaFilialUsuarioManagerLocal empresaFilialUsuarioManagerLocal;
	
	private static final Logger LOGGER = Logger.getLogger(EmpresaFilialUsuarioBean.class);
	/**
	 * Set by init and reused as the first message parameter in every method; null before init
	 * runs.
	 */
	private String empresaFilialUsuarioBundle;
	
	private static final String EMPRESA_FILIAL_USUARIO = "empresaFilialUsuario";
	private static final String ID_EMPRESA_FILIAL = "IDEmpresaFilial"; 
	/**
	 * Labels for the id field in the find-by messages; the searched value is passed right after
	 * each one.
	 */
	private static final String ID_USUARIO = "IDUsuario";
	
	/**
	 * Called by the container after dependencies are injected and before business calls, so every
	 * later message has its label.
	 */
	@PostConstruct
	public void init() {
		empresaFilialUsuarioBundle = getBundle().getMensagem(EMPRESA_FILIAL_USUARIO);
	}
	
	@Override
	public void insertRelacionamento(List<Long> listaIdEmpresaFilial, Long idUsuario) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgSalvandoDadosEntidade_", empresaFilialUsuarioBundle));
			List<EmpresaFilialUsuario> lista = new ArrayList<EmpresaFilialUsuario>();
			// One EmpresaFilialUsuario per filial id, each paired with the same idUsuario: filial
			// ids [4, 4, 9] and user 2 produce (4, 2), (4, 2) and (9, 2), with duplicates passed
			// on as they are.
			for(Long idEmpresaFilial : listaIdEmpresaFilial) {
				lista.add(new EmpresaFilialUsuario(idEmpresaFilial, idUsuario));
			}
			// A single manager call saves the whole list; an empty input still makes this call.
			empresaFilialUsuarioManagerLocal.inserirListaEmpresaFilialUsuario(lista);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoSalvarBancoDados_", empresaFilialUsuarioBundle));
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroSalvarDadosEntidade_", empresaFilialUsuarioBundle);
			LOGGER.error(erro, e);
			// The logged error text and the thrown exception's message are the same string, with
			// the manager's exception kept as cause.
			throw new ProfileServiceException(erro, e);
		} 
	}

	@Override
	public void removeRelacionamento(List<Long> listaIdEmpresaFilial, Long idUsuario) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgRemovendoListaDados_", empresaFilialUsuarioBundle));
			List<AbstractGenericRelationshipEntity.Id> listaIds = new ArrayList<AbstractGenericRelationshipEntity.Id>();
			for (Long id : listaIdEmpresaFilial) {
				// The first Id argument is the filial id and the second the user id, matching the
				// constructor order used when inserting.
				listaIds.add(new AbstractGenericRelationshipEntity.Id(id, idUsuario));
			}
			// Rows are first loaded by their composite keys, and the loaded entities are what gets
			// removed.
			List<EmpresaFilialUsuario> lista = empresaFilialUsuarioManagerLocal.findAllByIdIn(listaIds);
			empresaFilialUsuarioManagerLocal.removeCollection(lista);
			LOGGER.info(getBundle().getMensagemComParametro("msgDadosRemovidosComSucessoEntidade_", empresaFilialUsuarioBundle));
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroRemoverListaDados", empresaFilialUsuarioBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		} 
	}

	@Override
	public List<EmpresaFilialUsuario> findAll() throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgFindAllBancoDados_", empresaFilialUsuarioBundle));
			// The list comes straight from the manager without copying or filtering.
			List<EmpresaFilialUsuario> retorno = empresaFilialUsuarioManagerLocal.findAll();
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoListarTodos_", empresaFilialUsuarioBundle));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroListarTodos_", empresaFilialUsuarioBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		} 
	}

	@Override
	public List<EmpresaFilialUsuario> findAllComEmpresaFilial(Long idEmpresaFilial) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", empresaFilialUsuarioBundle, ID_EMPRESA_FILIAL, idEmpresaFilial));
			List<EmpresaFilialUsuario> retorno = empresaFilialUsuarioManagerLocal.findAllComEmpresaFilial(idEmpresaFilial);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", empresaFilialUsuarioBundle, ID_EMPRESA_FILIAL, idEmpresaFilial));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", empresaFilialUsuarioBundle, ID_EMPRESA_FILIAL, idEmpresaFilial);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public List<EmpresaFilialUsuario> findAllPorUsuario(Long idUsuario) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", empresaFilialUsuarioBundle, ID_USUARIO, idUsuario));
			List<EmpresaFilialUsuario> retorno = empresaFilialUsuarioManagerLocal.findAllPorUsuario(idUsuario);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", empresaFilialUsuarioBundle, ID_USUARIO, idUsuario));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", empresaFilialUsuarioBundle, ID_USUARIO, idUsuario);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	public void setEmpresaFilialUsuarioManagerLocal(EmpresaFilialUsuarioManagerLocal empresaFilialUsuarioManagerLocal) {
		this.empresaFilialUsuarioManagerLocal = empresaFilialUsuarioManagerLocal;
	}
}
