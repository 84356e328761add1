/*
 * Looks up Usuario entities through JPA Criteria queries, matching on credentials, login, CPF, id
 * or creator, in a local stateless EJB. Each finder rebuilds the shared queryUsuario and
 * rootUsuario fields with builder, which init fills from the inherited entityManager after
 * injection, so init must come before every finder. Single-result finders return the first row, or
 * null when none matches. Any failure is rethrown as ManagerException.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario_;
import br.com.galmelin.profile.entity.Perfil_;
import br.com.galmelin.profile.entity.Usuario;
import br.com.galmelin.profile.entity.Usuario_;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Fetch;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

@Stateless(name = "profileUsuarioManager")
@Local({ UsuarioManagerLocal.class })
public class UsuarioManager extends AbstractEntityManager<Usuario, Long> implements UsuarioManagerLocal {

    // Shared by all finders and replaced on every call, so a query never reuses state from an
    // earlier one.
    private CriteriaQuery<Usuario> queryUsuario;
    private Root<Usuario> rootUsuario;

    public UsuarioManager() {
        super(Usuario.class);
    }

    @PostConstruct
    public void init() {
        // Every finder depends on builder being set here.
        builder = entityManager.getCriteriaBuilder();
    }

    @Override
    public Usuario buscarPorLoginSenha(String login, String senha) throws ManagerException {
        try {
            queryUsuario = builder.createQuery(Usuario.class);
            rootUsuario = queryUsuario.from(Usuario.class);

            Predicate predicadoLogin = builder.equal(rootUsuario.get(Usuario_.login), login);
            Predicate predicadoSenha = builder.equal(rootUsuario.get(Usuario_.senha), senha);

            // Both predicates must hold, so a wrong senha for an existing login yields null, just
            // as an unknown login does.
            queryUsuario.where(builder.and(predicadoLogin, predicadoSenha));

            TypedQuery<Usuario> tpQuery = entityManager.createQuery(queryUsuario);

            List<Usuario> retorno = tpQuery.getResultList();
            // If several rows match the pair, only the first in the order the database returns is
            // used.
            return retorno.isEmpty() ? null : retorno.get(0);
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    @Override
    public Usuario buscarUsuario(String login) throws ManagerException {
        try {
            queryUsuario = builder.createQuery(Usuario.class);
            rootUsuario = queryUsuario.from(Usuario.class);
            queryUsuario.where(builder.equal(rootUsuario.get(Usuario_.login), login));
            TypedQuery<Usuario> tpQuery = entityManager.createQuery(queryUsuario);

            List<Usuario> retorno = tpQuery.getResultList();
            return retorno.isEmpty() ? null : retorno.get(0);
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    @Override
    public Usuario findUsuarioComRelacionamento(Long idUsuario) throws ManagerException {
        try {
            queryUsuario = builder.createQuery(Usuario.class);
            rootUsuario = queryUsuario.from(Usuario.class);
            // distinct stops the perfis and empresaFilialUsuario collection fetches from returning
            // the same usuario once per joined row.
            queryUsuario.distinct(true);

            // Loads each perfil together with its sistema; LEFT joins keep a usuario that has no
            // perfis.
            rootUsuario.fetch(Usuario_.perfis, JoinType.LEFT).fetch(Perfil_.sistema, JoinType.LEFT);

            Fetch<Usuario, EmpresaFilialUsuario> fetchEmpresaFilial = rootUsuario
                    .fetch(Usuario_.empresaFilialUsuario, JoinType.LEFT);
            // Also loads, in the same query, the empresaFilial behind each link row.
            fetchEmpresaFilial.fetch(EmpresaFilialUsuario_.empresaFilial, JoinType.LEFT);

            queryUsuario.where(builder.equal(rootUsuario.get(Usuario_.id), idUsuario));
            TypedQuery<Usuario> tpQuery = entityManager.createQuery(queryUsuario);

            List<Usuario> retorno = tpQuery.getResultList();
            return retorno.isEmpty() ? null : retorno.get(0);
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    @Override
    public Usuario findUsuarioPorCPF(String cpf) throws ManagerException {
        try {
            queryUsuario = builder.createQuery(Usuario.class);
            rootUsuario = queryUsuario.from(Usuario.class);
            queryUsuario.distinct(true);

            // If two rows share the CPF, only the first one returned is used.
            queryUsuario.where(builder.equal(rootUsuario.get(Usuario_.cpf), cpf));
            TypedQuery<Usuario> tpQuery = entityManager.createQuery(queryUsuario);

            List<Usuario> retorno = tpQuery.getResultList();
            return retorno.isEmpty() ? null : retorno.get(0);
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }

    @Override
    public List<Usuario> findAllUsuarioPorIdUsuarioCriador(Long idUsuarioCriador) throws ManagerException {
        try {
            queryUsuario = builder.createQuery(Usuario.class);
            rootUsuario = queryUsuario.from(Usuario.class);
            queryUsuario.distinct(true);

            List<Predicate> predicados = new ArrayList<Predicate>();
            predicados.add(builder.equal(rootUsuario.get(Usuario_.idUsuarioCriador), idUsuarioCriador));
            // The predicates are ORed below, so the result holds the users created by the given id
            // plus that user itself: with 5, it returns user 5 and every user whose
            // idUsuarioCriador is 5.
            predicados.add(builder.equal(rootUsuario.get(Usuario_.id), idUsuarioCriador));

            queryUsuario.where(builder.or(predicados.toArray(new Predicate[predicados.size()])));
            TypedQuery<Usuario> tpQuery = entityManager.createQuery(queryUsuario);

            return tpQuery.getResultList();
        } catch (Exception e) {
            throw new ManagerException(e);
        }
    }
}
