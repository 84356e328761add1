/*
 * Links a list of EmpresaFilial ids to one Sistema id, removes such links and reads them back,
 * running as a stateless session bean over an injected EmpresaFilialSistemaManagerLocal. Every
 * public method follows the same path: it logs a start message, delegates to the manager, and logs
 * success only if the manager returns. A ManagerException is logged with a bundle message and
 * rethrown inside ProfileServiceException. The entity label used in all messages is resolved once
 * in init and read from a field by every method. Other exceptions, such as a NullPointerException
 * from a null id list, leave the method unwrapped.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.domain.EmpresaFilialSistemaManagerLocal;
import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractGenericRelationshipEntity;
import br.com.galmelin.profile.entity.EmpresaFilialSistema;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

@Stateless(name = "profileEmpresaFilialSistemaBean")
@Local(EmpresaFilialSistemaBeanLocal.class)
public class EmpresaFilialSistemaBean extends BaseBean implements EmpresaFilialSistemaBeanLocal {
	
	/**
	 * Injected by the container through this mapped name; the setter at the end of the class can
	 * replace it.
	 */
	@EJB(mappedName = "profileEmpresaFilialSistemaManager/local")
	private EmpresaFilialSistemaManagerLocal empresaFilialSistemaManagerLocal;
	
	private static final Logger LOGGER = Logger.getLogger(EmpresaFilialSistemaBean.class);
	/**
	 * Entity label passed as the first parameter of every log and error message; it stays null
	 * until init has run.
	 */
	private String empresaFilialSistemaBundle;
	
	private static final String EMPRESA_FILIAL_SISTEMA = "empresaFilialSistema";
	/**
	 * Field names written into the search messages, each followed by the id value being searched.
	 */
	private static final String ID_EMPRESA_FILIAL = "IDEmpresaFilial"; 
	private static final String ID_SISTEMA = "IDSistema";
	
	/**
	 * Runs once per pooled instance, after injection and before any business method, so the label
	 * is ready before any method logs.
	 */
	@PostConstruct
	public void init() {
		empresaFilialSistemaBundle = getBundle().getMensagem(EMPRESA_FILIAL_SISTEMA);
	}
	
	@Override
	public void insertRelacionamento(List<Long> listaIdEmpresaFilial, Long idSistema) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgSalvandoDadosEntidade_", empresaFilialSistemaBundle));
			List<EmpresaFilialSistema> lista = new ArrayList<EmpresaFilialSistema>();
			// Builds one entity per id, all sharing idSistema; ids [10, 11] with system 5 give
			// (10, 5) and (11, 5). Duplicate ids are kept, and an empty list reaches the manager
			// as an empty list.
			for(Long idEmpresaFilial : listaIdEmpresaFilial) {
				lista.add(new EmpresaFilialSistema(idEmpresaFilial, idSistema));
			}
			// The whole list is sent in a single manager call rather than one insert per entity.
			empresaFilialSistemaManagerLocal.inserirListaEmpresaFilialSistema(lista);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoSalvarBancoDados_", empresaFilialSistemaBundle));
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroSalvarDadosEntidade_", empresaFilialSistemaBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		} 
	}

	@Override
	public void removeRelacionamento(List<Long> listaIdEmpresaFilial, Long idSistema) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgRemovendoListaDados_", empresaFilialSistemaBundle));
			List<AbstractGenericRelationshipEntity.Id> listaIds = new ArrayList<AbstractGenericRelationshipEntity.Id>();
			for (Long id : listaIdEmpresaFilial) {
				// Keys use the same (filial id, idSistema) order as the entities built in
				// insertRelacionamento, so they address the rows that method creates.
				listaIds.add(new AbstractGenericRelationshipEntity.Id(id, idSistema));
			}
			// Removal is applied to the entities the manager returns for these keys, not to the
			// keys themselves.
			List<EmpresaFilialSistema> lista = empresaFilialSistemaManagerLocal.findAllByIdIn(listaIds);
			empresaFilialSistemaManagerLocal.removeCollection(lista);
			LOGGER.info(getBundle().getMensagemComParametro("msgDadosRemovidosComSucessoEntidade_", empresaFilialSistemaBundle));
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroRemoverListaDados", empresaFilialSistemaBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		} 
	}

	@Override
	public List<EmpresaFilialSistema> findAll() throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgFindAllBancoDados_", empresaFilialSistemaBundle));
			List<EmpresaFilialSistema> retorno = empresaFilialSistemaManagerLocal.findAll();
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoListarTodos_", empresaFilialSistemaBundle));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroListarTodos_", empresaFilialSistemaBundle);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		} 
	}

	@Override
	public List<EmpresaFilialSistema> findAllComEmpresaFilial(Long idEmpresaFilial) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", empresaFilialSistemaBundle, ID_EMPRESA_FILIAL, idEmpresaFilial));
			List<EmpresaFilialSistema> retorno = empresaFilialSistemaManagerLocal.findAllComEmpresaFilial(idEmpresaFilial);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", empresaFilialSistemaBundle, ID_EMPRESA_FILIAL, idEmpresaFilial));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", empresaFilialSistemaBundle, ID_EMPRESA_FILIAL, idEmpresaFilial);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	@Override
	public List<EmpresaFilialSistema> findAllPorSistema(Long idSistema) throws ProfileServiceException {
		try {
			LOGGER.info(getBundle().getMensagemComParametro("msgBuscandoPor_", empresaFilialSistemaBundle, ID_SISTEMA, idSistema));
			List<EmpresaFilialSistema> retorno = empresaFilialSistemaManagerLocal.findAllPorSistema(idSistema);
			LOGGER.info(getBundle().getMensagemComParametro("msgSucessoBuscarPor_", empresaFilialSistemaBundle, ID_SISTEMA, idSistema));
			return retorno;
		} catch (ManagerException e) {
			String erro = getBundle().getMensagemComParametro("msgErroBuscarPor_", empresaFilialSistemaBundle, ID_SISTEMA, idSistema);
			LOGGER.error(erro, e);
			throw new ProfileServiceException(erro, e);
		}
	}

	public void setEmpresaFilialSistemaManagerLocal(EmpresaFilialSistemaManagerLocal empresaFilialSistemaManagerLocal) {
		this.empresaFilialSistemaManagerLocal = empresaFilialSistemaManagerLocal;
	}
}
