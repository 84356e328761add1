/*
 * Stateless service that keeps local company/branch records in step with a remote company provider
 * and answers listing queries through EmpresaFilialManagerLocal. Synchronization reads the
 * provider endpoint from system parameter record 1 and fetches the company list from it. It then
 * finds which CNPJ and branch-code pairs already exist and inserts the unknown ones and updates
 * the known ones, one by one. Steps are logged with bundle messages labelled by the entity name
 * cached in init. Manager or provider failures are logged and rethrown as ProfileServiceException
 * carrying the resolved message.
 */
package br.com.galmelin.profile.core;

import br.com.galmelin.empresamodule.exception.EmpresaModuleException;
import br.com.galmelin.empresamodule.impl.EmpresaCommunicatorServiceImpl;
import br.com.galmelin.empresamodule.response.vo.EmpresaSimplificadaResponseVO;
import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.domain.EmpresaFilialManagerLocal;
import br.com.galmelin.profile.domain.ParametroSistemaManagerLocal;
import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.EmpresaFilial;
import br.com.galmelin.profile.entity.ParametroSistema;
import br.com.galmelin.profile.enums.ParametroSistemaEnum;
import br.com.galmelin.profile.enums.UFEnum;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

@Stateless(name = "profileEmpresaFilialBean")
@Local(EmpresaFilialBeanLocal.class)
public class EmpresaFilialBean
    extends BaseBean
    implements EmpresaFilialBeanLocal
{

    @EJB(mappedName = "profileEmpresaFilialManager/local")
    private EmpresaFilialManagerLocal empresaManagerLocal;

    @EJB(mappedName = "profileParametroSistemaManager/local")
    private ParametroSistemaManagerLocal parametroSistemaManagerLocal;

    /**
     * Entity label resolved once per bean instance in init and reused as the first format argument
     * of the log messages here; null if the empresaFilial key is absent.
     */
    private String empresaFilialBundle;

    @PostConstruct
    public void init()
    {
        empresaFilialBundle = getBundle().getMensagem( EMPRESA_FILIAL );
    }

    /**
     * @see br.com.galmelin.profile.core.EmpresaFilialBeanLocal#sincronizarEmpresaFilial()
     */
    public void sincronizarEmpresaFilial()
        throws ProfileServiceException
    {
        try
        {
            EmpresaCommunicatorServiceImpl impl = new EmpresaCommunicatorServiceImpl();
            // Reads the parameter record with id 1; a missing record and a missing
            // TARGET_END_POINT_PROVEDOR_EMPRESA property both end the sync with
            // ENDPOINT_NAO_CADASTRADO before any remote call.
            ParametroSistema param = parametroSistemaManagerLocal.findById( 1L );
            if ( param == null )
                throw new ProfileServiceException( BeanReturnCode.ENDPOINT_NAO_CADASTRADO.toString() );
            String endpoint =
                param.getProperties().get( ParametroSistemaEnum.TARGET_END_POINT_PROVEDOR_EMPRESA.name() );
            if ( endpoint == null )
                throw new ProfileServiceException( BeanReturnCode.ENDPOINT_NAO_CADASTRADO.toString() );

            // An EmpresaModuleException from this call leads to the ERRO_OBTER_EMPRESAS_MASTERDATA
            // failure below, before anything is written locally.
            List<EmpresaSimplificadaResponseVO> listaRespostaVO =
                impl.listarTodasEmpresas( endpoint );
            // Key-only entities holding just CNPJ and branch code, gathered so existing rows are
            // fetched with one manager query rather than one per response item.
            Set<EmpresaFilial> setEmpresaFilial = new HashSet<EmpresaFilial>();

            EmpresaFilial empresaFilial = null;
            for ( EmpresaSimplificadaResponseVO empresaSimplificadaResponseVO : listaRespostaVO )
            {
                empresaFilial = new EmpresaFilial();
                empresaFilial.setCnpj( empresaSimplificadaResponseVO.getCnpj() );
                empresaFilial.setCodigoFilial( empresaSimplificadaResponseVO.getCodigoFilial() );
                setEmpresaFilial.add( empresaFilial );
            }

            List<EmpresaFilial> listaEmpresasEncontradas =
                empresaManagerLocal.findEmpresasPorCnpjCodigoFilial( setEmpresaFilial );

            // Maps each stored entity to itself so a probe built from a response item can retrieve
            // the stored instance; this matches only if EmpresaFilial equality rests on CNPJ and
            // branch code, the only fields the probe sets.
            Map<EmpresaFilial, EmpresaFilial> mapa = new HashMap<EmpresaFilial, EmpresaFilial>();
            for ( EmpresaFilial empresa : listaEmpresasEncontradas )
                mapa.put( empresa, empresa );

            for ( EmpresaSimplificadaResponseVO voAtual : listaRespostaVO )
            {
                empresaFilial = new EmpresaFilial();
                empresaFilial.setCnpj( voAtual.getCnpj() );
                empresaFilial.setCodigoFilial( voAtual.getCodigoFilial() );
                // The probe is replaced by the stored entity, or by null when the pair is not yet
                // stored.
                empresaFilial = mapa.get( empresaFilial );

                // New pair: builds a full entity from the response, inserts it, and skips the
                // update path via continue.
                if ( empresaFilial == null )
                {
                    LOGGER.info( getBundle().getMensagemComParametro( INICIO_INCLUSAO, empresaFilialBundle, COD_FILIAL,
                        voAtual.getCodigoFilial(), CNPJ, voAtual.getCnpj() ) );
                    empresaFilial = new EmpresaFilial();
                    empresaFilial.setCnpj( voAtual.getCnpj() );
                    empresaFilial.setCodigoEmpresa( voAtual.getCodigoEmpresa() );
                    empresaFilial.setCodigoFilial( voAtual.getCodigoFilial() );
                    empresaFilial.setDescricao( voAtual.getDescricaoFilial() );
                    empresaFilial.setInscricaoEstadual( voAtual.getInscricaoEstadual() );
                    empresaFilial.setNomeFantasia( voAtual.getNomeFantasia() );
                    empresaFilial.setRazaoSocial( voAtual.getRazaoSocial() );
                    // The UF is upper-cased before the enum lookup, so "sp" resolves as "SP"; a
                    // value with no matching constant throws IllegalArgumentException and a null
                    // UF throws NullPointerException, neither caught by this method.
                    empresaFilial.setUf( UFEnum.valueOf( voAtual.getUf().toUpperCase() ) );
                    empresaManagerLocal.insert( empresaFilial );
                    LOGGER.info( getBundle().getMensagemComParametro( FIM_INCLUSAO, empresaFilialBundle, COD_FILIAL,
                        voAtual.getCodigoFilial(), CNPJ, voAtual.getCnpj() ) );
                    continue;
                }
                // Existing pair: refreshes descriptive fields and the company code on the stored
                // entity, leaving CNPJ, branch code and UF unchanged.
                LOGGER.info( getBundle().getMensagemComParametro( INICIO_ATUALIZACAO, empresaFilialBundle, COD_FILIAL,
                    empresaFilial.getCodigoFilial(), CNPJ, empresaFilial.getCnpj() ) );
                empresaFilial.setInscricaoEstadual( voAtual.getInscricaoEstadual() );
                empresaFilial.setNomeFantasia( voAtual.getNomeFantasia() );
                empresaFilial.setDescricao( voAtual.getDescricaoFilial() );
                empresaFilial.setRazaoSocial( voAtual.getRazaoSocial() );
                empresaFilial.setCodigoEmpresa( voAtual.getCodigoEmpresa() );
                empresaManagerLocal.update( empresaFilial );
                LOGGER.info( getBundle().getMensagemComParametro( FIM_ATUALIZACAO, empresaFilialBundle, COD_FILIAL,
                    empresaFilial.getCodigoFilial(), CNPJ, empresaFilial.getCnpj() ) );

            }

        }
        catch ( ManagerException e )
        {
            // A ManagerException from the query, an insert or an update stops the remaining items.
            final String erro = getBundle().getMensagem( ERRO_SINCRONIZACAO );
            LOGGER.error( erro, e );
            throw new ProfileServiceException( erro, e );
        }
        catch ( EmpresaModuleException e )
        {
            final String erro = getBundle().getMensagem( ERRO_OBTER_EMPRESAS_MASTERDATA );
            LOGGER.error( erro, e );
            throw new ProfileServiceException( erro, e );
        }
    }

    /**
     * @see br.com.galmelin.profile.core.EmpresaFilialBeanLocal#findAllAscOrderBy(java.lang.String[])
     */
    public List<EmpresaFilial> findAllAscOrderBy(
        String... name )
        throws ProfileServiceException
    {
        try
        {
            // The sort fields in name reach the manager unchanged, so their validity is decided
            // there.
            LOGGER.info( getBundle().getMensagemComParametro( LISTANDO_TODOS_DADOS_, empresaFilialBundle ) );
            List<EmpresaFilial> retorno = empresaManagerLocal.findAllAscOrderBy( name );
            LOGGER.info( getBundle().getMensagemComParametro( SUCESSO_LISTAR_TODOS_DADOS_, empresaFilialBundle ) );
            return retorno;
        }
        catch ( ManagerException e )
        {
            final String erro = getBundle().getMensagemComParametro( ERRO_LISTAR_TODOS_, empresaFilialBundle );
            LOGGER.error( erro, e );
            throw new ProfileServiceException( erro, e );
        }

    }

    /**
     * @see br.com.galmelin.profile.core.EmpresaFilialBeanLocal#findAllByUsuarioSistema(java.lang.Long,
     *      java.lang.Long)
     */
    public List<EmpresaFilial> findAllByUsuarioSistema(
        final Long idUsuario,
        final Long idSistema )
        throws ProfileServiceException
    {
        try
        {
            LOGGER.info( getBundle().getMensagem( BUSCANDO_EMPRESAS_POR_LOGIN_SISTEMA ) );
            // Unlike the listing above, only the start is logged; no success message follows.
            return empresaManagerLocal.obtemEmpresasPorLoginNomeSistema( idUsuario, idSistema );
        }
        catch ( ManagerException e )
        {
            final String erro = getBundle().getMensagem( ERRO_OBTER_EMPRESAS_POR_LOGIN_SISTEMA );
            LOGGER.error( erro, e );
            throw new ProfileServiceException( erro, e );
        }
    }

    /**
     * @param empresaManagerLocal the empresaManagerLocal to set
     */
    public void setEmpresaFilialManagerLocal(
        EmpresaFilialManagerLocal empresaManagerLocal )
    {
        // Replaces the injected manager, so the bean can run against another implementation
        // outside the container.
        this.empresaManagerLocal = empresaManagerLocal;
    }

    /**
     * The logger category is named after the entity class, so these entries appear under
     * EmpresaFilial's category, not this bean's.
     */
    private static final Logger LOGGER = Logger.getLogger( EmpresaFilial.class );
    private static final String EMPRESA_FILIAL = "empresaFilial";
    /**
     * Each synchronization message receives the entity label, the COD_FILIAL label, the branch
     * code, the CNPJ label and the CNPJ, in that order.
     */
    private static final String INICIO_ATUALIZACAO = "msgInicioAtualizacaoEmpresaFilial_";
    private static final String FIM_ATUALIZACAO = "msgFimAtualizacaoEmpresaFilial_";
    private static final String INICIO_INCLUSAO = "msgInicioInclusaoEmpresaFilial_";
    private static final String FIM_INCLUSAO = "msgFimInclusaoEmpresaFilial_";
    private static final String ERRO_SINCRONIZACAO = "msgErroSincronizacao";
    private static final String ERRO_OBTER_EMPRESAS_MASTERDATA = "msgErroObterEmpresas";
    private static final String BUSCANDO_EMPRESAS_POR_LOGIN_SISTEMA = "msgBuscandoEmpresasPorLoginSistema";
    private static final String ERRO_OBTER_EMPRESAS_POR_LOGIN_SISTEMA = "msgErroObterEmpresasPorLoginSistema";
}
