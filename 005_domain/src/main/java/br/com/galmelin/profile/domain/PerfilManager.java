/*
 * Reads Perfil entities through JPA Criteria queries, running as a local stateless EJB whose
 * entityManager and builder come from the inherited base class. The container calls init after
 * injection, and every finder needs the builder it sets. Each finder rebuilds the shared query and
 * root fields from scratch and adds fetch joins so related entities arrive already loaded. Any
 * exception is wrapped in ManagerException, and the single-result finders return null when no row
 * matches.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Perfil;
import br.com.galmelin.profile.entity.Perfil_;
import br.com.galmelin.profile.entity.Sistema_;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

@Stateless(name = "profilePerfilManager")
@Local({ PerfilManagerLocal.class })
public class PerfilManager extends AbstractEntityManager<Perfil, Long> implements PerfilManagerLocal {

    // Overwritten at the start of every finder, so no query state carries from one call to the
    // next.
    private CriteriaQuery<Perfil> queryPerfil;
    private Root<Perfil> rootPerfil;

    public PerfilManager() {
        super(Perfil.class);
    }

    @PostConstruct
    public void init() {
        // Must run before any finder, since each one calls builder.createQuery.
        builder = entityManager.getCriteriaBuilder();
    }

    @Override
    public List<Perfil> findAllPerfilComSistema() throws ManagerException {
        try {
            queryPerfil = builder.createQuery(Perfil.class);
            rootPerfil = queryPerfil.from(Perfil.class);
            // An INNER fetch keeps only perfis that have a sistema and loads that sistema in the
            // same query.
            rootPerfil.fetch(Perfil_.sistema, JoinType.INNER);

            List<Order> ordenacao = new ArrayList<>();
            // Sorts by system id, then by name within each system: rows (2,"B"), (1,"Z") and
            // (1,"A") come back as (1,"A"), (1,"Z"), (2,"B").
            ordenacao.add(builder.asc(rootPerfil.get(Perfil_.idSistema)));
            ordenacao.add(builder.asc(rootPerfil.get(Perfil_.nome)));
            queryPerfil.orderBy(ordenacao);

            TypedQuery<Perfil> tpQuery = entityManager.createQuery(queryPerfil);
            return tpQuery.getResultList();
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    @Override
    public Perfil findPerfilComRelacionamento(Long idPerfil) throws ManagerException {
        try {
            queryPerfil = builder.createQuery(Perfil.class);
            rootPerfil = queryPerfil.from(Perfil.class);

            // Loads the sistema with its available roles and the perfil's own roles in one query;
            // LEFT joins keep the perfil even when either role set is empty.
            rootPerfil.fetch(Perfil_.sistema, JoinType.INNER).fetch(Sistema_.rolesAvailable, JoinType.LEFT);
            rootPerfil.fetch(Perfil_.roles, JoinType.LEFT);

            queryPerfil.where(builder.equal(rootPerfil.get(Perfil_.id), idPerfil));

            TypedQuery<Perfil> tpQuery = entityManager.createQuery(queryPerfil);
            List<Perfil> retorno = tpQuery.getResultList();
            // Collection fetches can repeat the perfil row, but only the first element is
            // returned, so the repeats do not change the result.
            return retorno.isEmpty() ? null : retorno.get(0);
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    @Override
    public Perfil findPerfilPorIdSistemaENomePerfil(Long idSistema, String nomePerfil) throws ManagerException {
        try {
            queryPerfil = builder.createQuery(Perfil.class);
            rootPerfil = queryPerfil.from(Perfil.class);

            List<Predicate> predicados = new ArrayList<Predicate>();
            predicados.add(builder.equal(rootPerfil.get(Perfil_.nome), nomePerfil));
            predicados.add(builder.equal(rootPerfil.get(Perfil_.sistema), idSistema));

            // Several predicates given to where are ANDed, so both the name and the system must
            // match.
            queryPerfil.where(predicados.toArray(new Predicate[predicados.size()]));

            TypedQuery<Perfil> tpQuery = entityManager.createQuery(queryPerfil);
            List<Perfil> retorno = tpQuery.getResultList();
            return retorno.isEmpty() ? null : retorno.get(0);
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

}
