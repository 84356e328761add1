package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractEntityBasic;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.OptimisticLockException;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.EntityType;
import javax.persistence.metamodel.SingularAttribute;
import javax.validation.ConstraintViolationException;

import org.apache.log4j.Logger;

/**
 * Classe abstrata com métodos genéricos para as operaçoes com EntityManager.
 * 
 */
public abstract class AbstractEntityManager<E extends AbstractEntityBasic, ID extends Serializable> implements
        Manager<E, ID> {

    /**
     * Filled in by the container for the "persistence-profile" unit after construction, so the
     * constructor cannot use it.
     */
    @PersistenceContext(unitName = "persistence-profile")
    protected EntityManager entityManager;

    /**
     * Criteria para consultas dinâmicas.
     */
    CriteriaBuilder builder;

    private Logger logger = Logger.getLogger(AbstractEntityManager.class);

    /**
     * Para abstração de métodos é preciso criar generics que serão trocados
     * para consultas.
     */
    private Class<E> persistentClass;

    private static final String ENTIDADE_ = "Entidade:";

    private static final String ENTIDADE_NAO_ENCONTRADA = "Entidade não encontrada: ";

    /**
     * Every criteria query here is built on this class. getDomainClass falls back to the generic
     * superclass only when null is passed.
     */
    public AbstractEntityManager(Class<E> klass) {
        this.persistentClass = klass;
    }

    /**
     * Encontra entidade por determinada chave
     */
    public E find(ID id) throws ManagerException {
        // Any failure from find is rethrown as ManagerException. With a null id the message
        // carries only the prefix, without the class name.
        try {
            return entityManager.find(this.persistentClass, id);
        } catch (Exception e) {
            throw new ManagerException(ENTIDADE_
                    + (id == null ? "" : this.persistentClass.getSimpleName()), e);
        }
    }

    /**
     * Insere uma determinada entidade.
     * 
     * @throws ManagerException
     *             -- caso a entidade não possa ser persistida
     */
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public E insert(E entity) throws ManagerException {
        try {
            // The flush sends the INSERT now, so constraint errors are raised inside this try and
            // wrapped, rather than at commit.
            entityManager.persist(entity);
            entityManager.flush();
            return entity;
        } catch (Exception e) {
            throw new ManagerException(ENTIDADE_ + (entity == null ? "" : entity.getClass().getSimpleName()), e);
        }
    }

    /**
     * Items that are null or have no id are skipped. Each item is removed and flushed on its own;
     * the first item that cannot be removed stops the loop with ManagerException.
     */
    public void removeCollection(Collection<E> entityBasic) throws ManagerException {
        for (E entityRemovida : entityBasic) {
            if (entityRemovida != null && entityRemovida.getId() != null) {
                try {
                    entityManager.remove(entityRemovida);
                    entityManager.flush();

                } catch (Exception e) {
                    throw new ManagerException(ENTIDADE_ + entityRemovida.getClass().getSimpleName(), e);
                }
            }
        }
    }

    /**
     * Atualiza uma determinada entidade
     * 
     * @throws ManagerException
     *             -- caso a entidade seja nula, não possua id ou não possa ser
     *             atualizada
     */
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public E update(E entityBasic) throws ManagerException {
        try {
            // This check runs inside the try, so a null entity or a null id reaches the caller as
            // ManagerException, not IllegalArgumentException.
            validarEntidadeNaoNula(entityBasic);
            // merge returns the managed instance and the argument stays detached. Callers must use
            // the returned object.
            entityBasic = entityManager.merge(entityBasic);
            entityManager.flush();
            return entityBasic;
        } catch (OptimisticLockException e) {
            throw new ManagerException(ENTIDADE_
                    + (entityBasic == null ? "" : entityBasic.getClass().getSimpleName()), e);
        } catch (Exception e) {
            throw new ManagerException(ENTIDADE_
                    + (entityBasic == null ? "" : entityBasic.getClass().getSimpleName()), e);
        }
    }

    /**
     * Método para buscar todos os objetos de uma determinada classe
     * 
     * @return Retorna uma lista com todos os objetos da classe que foi passada
     * @throws ManagerException
     */
    public List<E> findAll() throws ManagerException {

        try {
            // This overwrites the shared builder field that subclasses also use.
            builder = entityManager.getCriteriaBuilder();
            CriteriaQuery<E> criteriaQuery = builder.createQuery(this.persistentClass);
            criteriaQuery.from(this.persistentClass);
            TypedQuery<E> typedQuery = entityManager.createQuery(criteriaQuery);

            return typedQuery.getResultList();

        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }
    
    /**
     * Método para buscar os objetos de uma determinada classe cujo id está na
     * lista informada
     * 
     * @return Retorna uma lista com os objetos encontrados
     * @throws ManagerException
     *             -- caso a lista de ids seja nula ou vazia
     */
    public List<E> findAllByIdIn(List<ID> listIds) throws ManagerException {

    	// A null or empty list is rejected before any query is built.
    	if (listIds==null ||listIds.isEmpty())
    		throw new ManagerException("Não foi possível efetuar consulta");
    	
        try {
        	
        	CriteriaBuilder cb = entityManager.getCriteriaBuilder();
            CriteriaQuery<E> criteriaQuery = cb.createQuery(this.persistentClass);
            Root<E> classe = criteriaQuery.from(this.persistentClass);
            // getAttribute also finds an "id" declared in a mapped superclass.
            EntityType<E> type = entityManager.getMetamodel().entity( persistentClass );
            TypedQuery<E> typedQuery = entityManager.createQuery(criteriaQuery.where( classe.get( (SingularAttribute) type.getAttribute("id" ) ).in(listIds) ));
            return typedQuery.getResultList();

        } catch (Exception e) {
            throw new ManagerException("Erro ao efetuar consulta na base",e);
        }
    }

    /**
     * Método para buscar todos os objetos de uma determinada classe com
     * determinada(s) ordenação(ões)
     * 
     * @param name
     *            - Os campos pelos quais ordenar em ordem ascendente
     * @return Retorna uma lista com todos os objetos ordenados
     */
    public List<E> findAllAscOrderBy(String... name) throws ManagerException {

        try {

            builder = entityManager.getCriteriaBuilder();
            CriteriaQuery<E> criteriaQuery = builder.createQuery(this.persistentClass);
            Root<E> classe = criteriaQuery.from(this.persistentClass);

            // A null or empty name list leaves the results unordered. Names are applied in the
            // order given, so ("nome", "codigo") sorts by nome, then by codigo within equal nome.
            if (name != null) {
                if (name.length == 1) {
                    criteriaQuery.orderBy(builder.asc(classe.get(name[0])));
                } else if (name.length > 1) {
                    List<Order> ordenacao = new ArrayList<Order>();
                    for (final String campo : name) {
                        ordenacao.add(builder.asc(classe.get(campo)));
                    }
                    criteriaQuery.orderBy(ordenacao);
                }
            }

            TypedQuery<E> typedQuery = entityManager.createQuery(criteriaQuery.select(classe));
            return typedQuery.getResultList();

        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    /**
     * Método para buscar todos os objetos de uma determinada classe com
     * determinado(s) parâmetro(s)
     * 
     * @param nomeAtributoEntidade
     *            - O nome do atributo a ser ordenado
     * @param nomeCampo
     *            - O campo a ser ordenado
     *            <p>
     *            Exemplo:
     * @return Caso determinada classe A possua o atributo B, e B possua o campo
     *         C: findAllOrderBy(B, C);
     */
    public List<E> findAllOrderBy(String nomeAtributoEntidade, String nomeCampo) throws ManagerException {

        try {
            CriteriaBuilder cb = entityManager.getCriteriaBuilder();
            CriteriaQuery<E> criteriaQuery = cb.createQuery(this.persistentClass);
            Root<E> classe = criteriaQuery.from(this.persistentClass);

            // nomeAtributoEntidade must be an attribute of E and nomeCampo an attribute of that
            // one. An unknown name makes get throw, and it surfaces as ManagerException.
            criteriaQuery.orderBy(cb.asc(classe.get(nomeAtributoEntidade).get(nomeCampo)));
            TypedQuery<E> typedQuery = entityManager.createQuery(criteriaQuery);

            return typedQuery.getResultList();

        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    /**
     * Método para buscar todos os objetos de uma determinada classe com
     * determinado(s) parâmetro(s)
     * 
     * @param colunas
     *            - Nomes dos campos e os valores a comparar
     * @param entidade
     *            - Nome do atributo da entidade que possui os campos, ou null
     *            para os campos da própria classe
     * @return Lista dos objetos que atendem a todos os filtros
     */
    public List<E> findByColumnsResultList(final Map<String, Object> colunas, String entidade) throws ManagerException {

        try {

            builder = entityManager.getCriteriaBuilder();

            CriteriaQuery<E> criteriaQuery = builder.createQuery(this.persistentClass);// cria
                                                                                       // a
                                                                                       // consulta
                                                                                       // dinamica
                                                                                       // na
                                                                                       // entidade

            Root<E> root = criteriaQuery.from(this.persistentClass);

            List<Predicate> predicates = new ArrayList<Predicate>();

            // All entries are combined with AND. An empty map adds no restriction, so every row is
            // returned. A null map fails here and is wrapped.
            for (final String chave : colunas.keySet()) {
                // entidade applies to every key in the map. A single call cannot mix E's own
                // fields with fields of the nested attribute.
                if (entidade == null){ // igual "e.coluna=?"
                    predicates.add(builder.equal(root.get(chave), colunas.get(chave)));
                }else{ // igual "e.entidade.id=?"
                    predicates.add(builder.equal(root.get(entidade).get(chave), colunas.get(chave)));
                }
            }

            criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()]));
            TypedQuery<E> typedQuery = entityManager.createQuery(criteriaQuery);

            return typedQuery.getResultList();

        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    /**
     * Não passam um nome de uma coluna da entidade como atributo // igual
     * "e.coluna=?"
     * 
     * @param query
     *            - Passa as colunas da entidade com os seus valores
     * @return
     * @throws ManagerException
     */
    public List<E> findByColumnsResultList(final Map<String, Object> query) throws ManagerException {

        return findByColumnsResultList(query, null);
    }

    public List<E> findAllByColumnsIn(final String campo, List<String> valores) throws ManagerException {

        try {
            builder = entityManager.getCriteriaBuilder();
            CriteriaQuery<E> criteriaQuery = builder.createQuery(this.persistentClass);
            Root<E> root = criteriaQuery.from(this.persistentClass);

            criteriaQuery.where(root.get(campo).in(valores));
            TypedQuery<E> typedQuery = entityManager.createQuery(criteriaQuery);

            return typedQuery.getResultList();

        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    /**
     * Counts the rows of E whose campo (or entidade.campo) equals valor. A positive result means
     * at least one row holds that value.
     */
    public Long validaCampoPorValor(String campo, String valor, String entidade) throws ManagerException {
        try {
            builder = entityManager.getCriteriaBuilder();
            CriteriaQuery<Long> query = builder.createQuery(Long.class);
            Root<E> root = query.from(this.persistentClass);

            if (entidade == null) {
                query.select(builder.count(root.get(campo)));
                query.where(builder.equal(root.get(campo), valor));
            } else {
                query.select(builder.count(root.get(entidade).get(campo)));
                query.where(builder.equal(root.get(entidade).get(campo), valor));
            }

            TypedQuery<Long> tpQuery = entityManager.createQuery(query);
            List<Long> retorno = tpQuery.getResultList();
            return retorno.isEmpty() ? null : retorno.get(0);

        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }
    /**
     * Busca um único item.
     * 
     * @param query
     *            - Nomes dos campos e os valores a comparar
     * @param entidade
     *            - Nome do atributo da entidade que possui os campos, ou null
     *            para os campos da própria classe
     * @return - O único elemento encontrado
     * @throws ManagerException
     */
    public E findByColumnsSingleResult(final Map<String, Object> query, String entidade) throws ManagerException {

        List<E> result = findByColumnsResultList(query, entidade);

        // Zero results, or more than one distinct result, raise ManagerException before get(0)
        // runs.
        validaSingleResult(result);
        return result.get(0);
    }

    /**
     * Busca um único item. (Utiliza as colunas chaves)
     * 
     * @param query
     * @return
     * @throws ManagerException
     */
    public E findByColumnsSingleResult(final Map<String, Object> query) throws ManagerException {
        List<E> result = findByColumnsResultList(query);

        validaSingleResult(result);
        return result.get(0);
    }

    /**
     * Flushes and clears every 30 persists to keep the persistence context small. clear detaches
     * the instances already persisted, so the objects in listEntity are not managed on return.
     */
    public void batchInsert(List<E> listEntity) throws ManagerException {

        final int size = listEntity.size();
        int i = 1;
        E entity = null;
        try {

            for (i = 1; i <= size; i++) {
                entity = listEntity.get(i - 1);
                entityManager.persist(entity);
                if ((i % 30) == 0) {
                    entityManager.flush();
                    entityManager.clear();
                }
            }

            // After the loop, i is size + 1. The final flush runs only for a remainder. With 65
            // items it flushes at 30 and 60, then here for the last 5. With 60 items it skips this
            // step, and with 0 items nothing runs.
            if (size != 0 && ((i - 1) % 30) != 0) {
                entityManager.flush();
                entityManager.clear();
            }

        } catch (ConstraintViolationException cve) {
            throw new ManagerException("Registro existente na base" ,cve);
        } catch (final Exception e) {
            // entity holds the last item attempted, so the message names the class of the item
            // that failed.
            throw new ManagerException(ENTIDADE_ + (entity == null ? "" : entity.getClass().getSimpleName()), e);
        }
    }

    private void validarEntidadeNaoNula(E entityBasic) {
        // update calls this only inside its try, so callers see this as ManagerException.
        if ((entityBasic == null || entityBasic.getId() == null)) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * An empty list fails. Duplicates are removed through a HashSet, so the result depends on E's
     * equals and hashCode: [a, a] passes, [a, b] fails.
     */
    protected void validaSingleResult(List<E> result) throws ManagerException {
        if (result.isEmpty()) {
            throw new ManagerException("Não houve resultados para a consulta");
        } else if (result.size() > 1) {
            // Somente erro se houver mais de um elemento distinto
            final Set<E> uniqueResult = new HashSet<E>(result);
            if (uniqueResult.size() > 1) {
                throw new ManagerException("Resultado retornou mais de um elemento");
            }
        }
    }

    /**
     * O método abaixo resgata o tipo da class passado com parametro generic
     * 
     * @return class da entidade
     */
    protected Class getDomainClass() {
        // Reads the first type argument of the direct superclass. For EmpresaFilialManager extends
        // AbstractEntityManager<EmpresaFilial, Long>, that is EmpresaFilial. If the superclass is
        // not parameterized, the cast throws ClassCastException.
        if (persistentClass == null) {
            final ParameterizedType thisType = (ParameterizedType) getClass().getGenericSuperclass();
            this.persistentClass = (Class) thisType.getActualTypeArguments()[0];
        }
        return this.persistentClass;
    }

 
}
