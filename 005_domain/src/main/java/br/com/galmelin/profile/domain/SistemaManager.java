/*
 * Reads Sistema entities as a local stateless EJB. Each finder builds a fresh Criteria query into
 * the shared querySistema and rootSistema fields, using the builder that init sets after
 * injection. Every finder asks for distinct results because its fetch joins follow collections,
 * which would otherwise repeat a Sistema once per related row. Errors of any kind surface as
 * ManagerException, and the single-id finder returns null when no row matches.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.EmpresaFilialSistema;
import br.com.galmelin.profile.entity.EmpresaFilialSistema_;
import br.com.galmelin.profile.entity.Sistema;
import br.com.galmelin.profile.entity.Sistema_;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Fetch;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Root;

@Stateless(name = "profileSistemaManager")
@Local({ SistemaManagerLocal.class })
public class SistemaManager extends AbstractEntityManager<Sistema, Long> implements SistemaManagerLocal {

    private CriteriaQuery<Sistema> querySistema;
    private Root<Sistema> rootSistema;

    public SistemaManager() {
        super(Sistema.class);
    }

    @PostConstruct
    public void init() {
        // Every finder calls builder, so this must run first; the container does so after
        // injecting entityManager.
        builder = entityManager.getCriteriaBuilder();
    }

    @Override
    public Sistema findSistemaComEmpresaFilial(Long idSistema) throws ManagerException {
        try {
            querySistema = builder.createQuery(Sistema.class);
            rootSistema = querySistema.from(Sistema.class);
            // Without distinct, a sistema with three empresaFilialSistema rows would come back
            // three times.
            querySistema.distinct(true);

            Fetch<Sistema, EmpresaFilialSistema> fetchEmpresaFilial =
                    rootSistema.fetch(Sistema_.empresaFilialSistema, JoinType.LEFT);
            // This second-level fetch also loads the empresaFilial of each link; LEFT keeps a
            // sistema that has no links.
            fetchEmpresaFilial.fetch(EmpresaFilialSistema_.empresaFilial, JoinType.LEFT);

            querySistema.where(builder.equal(rootSistema.get(Sistema_.id), idSistema));

            TypedQuery<Sistema> tpQuery = entityManager.createQuery(querySistema);
            List<Sistema> retorno = tpQuery.getResultList();
            return retorno.isEmpty() ? null : retorno.get(0);
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    @Override
    public List<Sistema> findAllComRoleAvailable() throws ManagerException {
        try {
            querySistema = builder.createQuery(Sistema.class);
            rootSistema = querySistema.from(Sistema.class);
            querySistema.distinct(true);

            // A LEFT fetch keeps sistemas that have no available roles and returns them with an
            // empty collection.
            rootSistema.fetch(Sistema_.rolesAvailable, JoinType.LEFT);

            TypedQuery<Sistema> tpQuery = entityManager.createQuery(querySistema);
            return tpQuery.getResultList();
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    @Override
    public List<Sistema> findAllSistemaComPerfis() throws ManagerException {
        try {
            querySistema = builder.createQuery(Sistema.class);
            rootSistema = querySistema.from(Sistema.class);
            querySistema.distinct(true);

            // Same pattern for perfis: every sistema is returned, whether or not it has perfis.
            rootSistema.fetch(Sistema_.perfis, JoinType.LEFT);

            TypedQuery<Sistema> tpQuery = entityManager.createQuery(querySistema);
            return tpQuery.getResultList();
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }
}
