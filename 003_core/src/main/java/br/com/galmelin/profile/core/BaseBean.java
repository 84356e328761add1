/*
 * Base class that gives beans an injected CoreBundleBean and a shared set of message-bundle keys
 * for activity, success, error, validation and filter log messages. Subclasses reach the bundle
 * through getBundle() and pass these keys to getMensagem or getMensagemComParametro, so each
 * constant must match an entry in the loaded bundle. A key with no entry yields null and an error
 * log, not an exception.
 */
package br.com.galmelin.profile.core;

import javax.ejb.EJB;

public class BaseBean
{

    /**
     * Null until the container injects it; an instance built with new has no bundle until
     * setBundle is called.
     */
    @EJB
    private CoreBundleBean bundle;

    //Mensagens de atividade
    protected static final String SALVANDO_DADOS_ENTIDADE_ = "msgSalvandoDadosEntidade_";
    /**
     * Each value here is a bundle key, not display text; EmpresaFilialBean, for instance, passes
     * LISTANDO_TODOS_DADOS_ to getMensagemComParametro with its cached entity label as the
     * argument.
     */
    protected static final String SALVANDO_DADOS_ENTIDADE_COM_VINCULO_ = "msgSalvandoDadosEntidadeComVinculo_";
    protected static final String ALTERANDO_DADOS_ENTIDADE_ = "msgAlterandoDadosNaEntidade_";
    protected static final String ALTERANDO_DADOS_ENTIDADE_COM_VINCULO_ = "msgAlterandoDadosNaEntidadeComVinculo_";
    protected static final String REMOVENDO_LISTA_DADOS_ = "msgRemovendoListaDados_";
    protected static final String REMOVENDO_LISTA_COM_VINCULO = "msgRemovendoListaDadosComVinculo_";
    protected static final String LISTANDO_TODOS_ORDENANDO_POR_ = "msgListandoTodosOrdenandoPor_";
    protected static final String LISTANDO_TODOS_VINCULADOS_ORDENANDO_POR_ = "msgListandoTodosVinculadosOrdenandoPor_";
    protected static final String LISTANDO_TODOS_VINCULADOS_ = "msgListandoTodosVinculados_";
    protected static final String LISTANDO_TODOS_DADOS_ = "msgFindAllBancoDados_";
    protected static final String LISTANDO_TODOS_DADOS_VINCULADOS = "msgFindAllVinculadosBancoDados_";
    protected static final String LISTANDO_DADOS_ = "msgFindBancoDados_";
    protected static final String BUSCANDO_POR_ = "msgBuscandoPor_";
    protected static final String BUSCANDO_POR_2_CAMPOS_ = "msgBuscandoPor2Campos_";
    protected static final String BUSCANDO_COM_VINCULO_POR_ = "msgBuscandoPorComVinculos_";
    protected static final String BUSCANDO_POR_MAPA_ = "msgBuscandoPorMapa_";
    protected static final String RELACIONAMENTOS_ENTIDADES = "msgRelacionamentosCom_";
    protected static final String BUSCA_VINCULOS = "msgBuscandoVinculos_";
    protected static final String TODOS_VINCULADOS = "msgTodosVinculados";
    protected static final String BUSCANDO_PAIS_UF_MUNICIPIO = "msgBuscandoPaisUFMunicipio";
    protected static final String BUSCANDO_TODOS_RELACIONAMENTOS_POR = "msgBuscandoTodosRelacionamentoPor_";
    protected static final String BUSCANDO_RELACIONAMENTOS_POR = "msgBuscandoRelacionamentoPor_";

    //Mensagem de sucesso
    protected static final String SUCESSO_SALVAR_DADOS_ = "msgSucessoSalvarBancoDados_";
    /**
     * Success keys pair with the activity keys above: findAllAscOrderBy logs LISTANDO_TODOS_DADOS_
     * before the manager call and SUCESSO_LISTAR_TODOS_DADOS_ after it returns.
     */
    protected static final String SUCESSO_ALTERAR_DADOS_ = "msgSucessoAlterarDados_";
    protected static final String SUCESSO_DADOS_REMOVIDOS_ENTIDADE = "msgDadosRemovidosComSucessoEntidade_";
    protected static final String SUCESSO_LISTAR_TODOS_ORDENADO_POR_ = "msgSucessoListagemOrdenadaPor_";
    protected static final String SUCESSO_LISTAR_TODOS_VINCULADOS_ORDENADO_POR_ = "msgSucessoListagemVinculadosOrdenadaPor_";
    protected static final String SUCESSO_LISTAR_TODOS_VINCULADOS_ = "msgSucessoListagemVinculados_";
    protected static final String SUCESSO_LISTAR_TODOS_DADOS_ = "msgSucessoListarTodos_";
    protected static final String SUCESSO_BUSCAR_POR_ = "msgSucessoBuscarPor_";
    protected static final String SUCESSO_BUSCAR_POR_2_CAMPOS_ = "msgSucessoBuscarPor2Campos_";
    protected static final String SUCESSO_BUSCAR_POR_2_CAMPOS_SEM_DADOS = "msgSucessoBuscarPor2CamposSemDados_";
    protected static final String SUCESSO_BUSCAR_POR_MAPA_ = "msgSucessoBuscarPorMapa_";
    protected static final String SUCESSO_BUSCAR_PAIS_UF_MUNICIPIO = "msgSucessoBuscarPaisUFMunicipio";

    //Mensage de error.
    protected static final String ERRO_SALVAR_DADOS_ENTIDADE_ = "msgErroSalvarDadosEntidade_";
    /**
     * Error text resolved from these keys is both logged and used as the ProfileServiceException
     * message, so a key missing from the bundle leaves that exception with a null message.
     */
    protected static final String ERRO_ALTERAR_DADOS_ENTIDADE_ = "msgErroAlterarDadosEntidade_";
    protected static final String ERRO_REMOVER_LISTA_DADOS_ENTIDADE_ = "msgErroRemoverListaDados";
    protected static final String ERRO_LISTAR_TODOS_ORDENADOR_POR_ = "msgErroListarTodosOrdenadosPor_";
    protected static final String ERRO_LISTAR_TODOS_ = "msgErroListarTodos_";
    protected static final String ERRO_LISTAR_TODOS_VINCULADOS = "msgErroListarTodosVinculados_";
    protected static final String ERRO_BUSCAR_POR_ = "msgErroBuscarPor_";
    protected static final String ERRO_BUSCAR_POR_2_CAMPOS_ = "msgErroBuscarPor2Campos_";
    protected static final String ERRO_BUSCAR_POR_2_CAMPOS_SEM_DADOS = "msgErroBuscarPor2CamposSemDados_";
    protected static final String ERRO_BUSCAR_POR_MAPA_ = "msgErroBuscarPorMapa_";
    protected static final String ERRO_INESPERADO = "msgErroInesperado";
    protected static final String ERRO_VALIDAR_DOCUMENTO = "msgErroValidarDocumento";
    protected static final String ERRO_BUSCAR_PAIS_UF_MUNICIPIO = "msgErroBuscarPaisUFMunicipio";
    protected static final String ERRO_BUSCAR_TODOS_RELACIONAMENTOS_POR = "msgErroBuscarTodosRelacionamentoPor_";

    //Mensagem de validacao
    protected static final String ERRO_COLUNA_OBRIGATORIA_ = "msgErroColunaObrigatoria_";
    /**
     * Renaming any value here requires the same rename in the bundle file, since lookups go by the
     * literal string.
     */
    protected static final String ERRO_QUANTIDADE_CARACTERES_ = "msgErroQuantidadeCaracteresInvalida_";
    protected static final String ERRO_CODIGO_INVALIDO_ = "msgErroCodigoInvalido_";
    protected static final String ERRO_ATRIBUTO_CADASTRADO_ = "atributoComValorCadastrado_";
    protected static final String ERRO_LISTAR_VINCULADOS_ = "msgErroListagemVinculados_";
    protected static final String ERRO_BUSCAR_ENTIDADE_NAO_UTILIZADA = "msgErroEntidadeNaoUtilizada";

    //Mensagens de erro em parametros
    protected static final String ID = "ID";
    /**
     * Plain labels rather than keys: EmpresaFilialBean passes COD_FILIAL and CNPJ as format
     * arguments so each message names the value printed next to it.
     */
    protected static final String CPF = "CPF";
    protected static final String CNPJ = "CNPJ";
    protected static final String COD_FILIAL = "CODIGO DA FILIAL";
    protected static final String COD_EMPRESA = "CODIGO DA EMPRESA";

    //Mensagen de comandos Filtro
    protected static final String BUSCANDO_POR_FILTRO_ = "msgBuscandoPorFiltro_";
    /**
     * Filter keys follow the same activity, success and error triple as the groups above.
     */
    protected static final String SUCESSO_BUSCA_FILTRO_ = "msgSucessoBuscaFiltro_";
    protected static final String ERRO_BUSCA_FILTRO_ = "msgErroPorFiltro_";

    //Getters e Setters

    public CoreBundleBean getBundle()
    {
        // Callers chain getMensagem or getMensagemComParametro on this result without a null
        // check.
        return bundle;
    }

    public void setBundle(
        final CoreBundleBean bundle )
    {
        // Lets code that builds the bean without a container supply the bundle instance.
        this.bundle = bundle;
    }

}
