/*
 * Stateless EJB that answers EmpresaFilial lookups with JPA Criteria queries, on top of the
 * generic methods it inherits. The criteria builder is taken once from the injected EntityManager,
 * and every query method here reuses it. Each method builds a new query into the shared query and
 * root fields, adds equality or null predicates for the given keys, runs the query and wraps any
 * failure in ManagerException. The two set-based searches turn each given company into an AND
 * group and join the groups with OR, so one query covers the whole set.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.EmpresaFilial;
import br.com.galmelin.profile.entity.EmpresaFilialSistema;
import br.com.galmelin.profile.entity.EmpresaFilialSistema_;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario_;
import br.com.galmelin.profile.entity.EmpresaFilial_;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.SetJoin;

import org.apache.commons.lang.StringUtils;

@Stateless(name = "profileEmpresaFilialManager")
@Local(EmpresaFilialManagerLocal.class)
public class EmpresaFilialManager extends AbstractEntityManager<EmpresaFilial, Long> implements
		EmpresaFilialManagerLocal {

	/**
	 * Reassigned at the start of each query method, so it only holds the query that the current
	 * call is building.
	 */
	private CriteriaQuery<EmpresaFilial> queryEmpresaFilial;

	private Root<EmpresaFilial> rootEmpresaFilial;

	public EmpresaFilialManager() {
		super(EmpresaFilial.class);
	}

	/**
	 * Runs after the container injects entityManager, which the constructor cannot use yet; every
	 * method below needs builder to be set.
	 */
	@PostConstruct
	public void init() {
		this.builder = entityManager.getCriteriaBuilder();
	}

	@Override
	public List<EmpresaFilial> obtemEmpresasPorLoginNomeSistema(Long idUsuario, Long idSistema) throws ManagerException {
		try {
			queryEmpresaFilial = builder.createQuery(EmpresaFilial.class);
			Root<EmpresaFilial> root = queryEmpresaFilial.from(EmpresaFilial.class);
			// Fetching two collections repeats a company once for each matching user and system
			// row, and distinct keeps one copy per company.
			queryEmpresaFilial.distinct(true);
			// The fetch joins are cast to SetJoin so the where clause can filter on the joined
			// rows, while the same joins also load the collections.
			SetJoin<EmpresaFilial, EmpresaFilialUsuario> joinUsuario = (SetJoin) root.fetch(EmpresaFilial_.empresaFilialUsuarios);

			SetJoin<EmpresaFilial, EmpresaFilialSistema> joinSistema = (SetJoin) root
					.fetch(EmpresaFilial_.empresaFilialSistema);

			joinUsuario.alias("JEFU_");
			joinSistema.alias("JEFS_");
			List<Predicate> predicados = new ArrayList<Predicate>();
			predicados.add(builder.equal(joinUsuario.get(EmpresaFilialUsuario_.usuario), idUsuario));
			predicados.add(builder.equal(joinSistema.get(EmpresaFilialSistema_.sistema), idSistema));

			queryEmpresaFilial.where(predicados.toArray(new Predicate[predicados.size()]));
			TypedQuery<EmpresaFilial> tpQuery = entityManager.createQuery(queryEmpresaFilial);

			return tpQuery.getResultList();

		} catch (Exception e) {
			throw new ManagerException(e);
		}
	}

	@Override
	public EmpresaFilial findEmpresaByCNPJCodFilial(String cnpj, String codFilial) throws ManagerException {

		// Blank covers null, empty and whitespace-only values, and both checks run before any
		// query is built.
		if (StringUtils.isBlank(cnpj))
			throw new ManagerException("CNPJ invalido");

		if (StringUtils.isBlank(codFilial))
			throw new ManagerException("Codigo de Filial invalido");

		try {

			queryEmpresaFilial = builder.createQuery(EmpresaFilial.class);
			rootEmpresaFilial = queryEmpresaFilial.from(EmpresaFilial.class);

			List<Predicate> listaPredicate = new ArrayList<Predicate>();
			listaPredicate.add(builder.equal(rootEmpresaFilial.get(EmpresaFilial_.cnpj), cnpj));
			listaPredicate.add(builder.equal(rootEmpresaFilial.get(EmpresaFilial_.codigoFilial), codFilial));

			queryEmpresaFilial.where(listaPredicate.toArray(new Predicate[listaPredicate.size()]));

			TypedQuery<EmpresaFilial> tpQuery = entityManager.createQuery(queryEmpresaFilial);

			List<EmpresaFilial> retorno = tpQuery.getResultList();

			// Only the first match is returned; no match gives null instead of an exception.
			return retorno.isEmpty() ? null : retorno.get(0);

		} catch (Exception e) {
			throw new ManagerException(e);
		}
	}

	@Override
	public List<EmpresaFilial> findEmpresasPorCnpjInscricaoEstadual(Set<EmpresaFilial> empresas)
			throws ManagerException {
		try {
			queryEmpresaFilial = builder.createQuery(EmpresaFilial.class);
			rootEmpresaFilial = queryEmpresaFilial.from(EmpresaFilial.class);

			List<Predicate> predicados = new ArrayList<Predicate>();
			List<Predicate> predicadosAnd = new ArrayList<Predicate>();

			for (EmpresaFilial empresa : empresas) {

				// A registration that is null, empty or only spaces matches rows whose column is
				// null; otherwise the untrimmed value is compared. Example: {cnpj X, IE 123} and
				// {cnpj Y, IE blank} give (IE = 123 AND cnpj = X) OR (IE IS NULL AND cnpj = Y).
				boolean contribuinteICMS = StringUtils.trimToNull(empresa.getInscricaoEstadual()) != null;

				if (contribuinteICMS) {

					predicadosAnd.add(builder.equal(rootEmpresaFilial.get(EmpresaFilial_.inscricaoEstadual),
							empresa.getInscricaoEstadual()));

				} else {
					predicadosAnd.add(builder.isNull(rootEmpresaFilial.get(EmpresaFilial_.inscricaoEstadual)));
				}

				predicadosAnd.add(builder.equal(rootEmpresaFilial.get(EmpresaFilial_.cnpj), empresa.getCnpj()));

				predicados.add(builder.and(predicadosAnd.toArray(new Predicate[predicadosAnd.size()])));

				// The list is reused for each company; toArray has already copied its predicates
				// into the AND group, so clearing it leaves that group unchanged.
				predicadosAnd.clear();

			}

			// An empty set gives an OR of zero predicates, which JPA treats as false, so the
			// result is an empty list.
			queryEmpresaFilial.where(builder.or(predicados.toArray(new Predicate[predicados.size()])));

			TypedQuery<EmpresaFilial> tpQuery = entityManager.createQuery(queryEmpresaFilial);

			return tpQuery.getResultList();

		} catch (Exception e) {
			throw new ManagerException(e);
		}
	}

	@Override
	public List<EmpresaFilial> findEmpresasPorCnpjCodigoFilial(Set<EmpresaFilial> empresas) throws ManagerException {
		try {
			queryEmpresaFilial = builder.createQuery(EmpresaFilial.class);
			rootEmpresaFilial = queryEmpresaFilial.from(EmpresaFilial.class);

			List<Predicate> predicados = new ArrayList<Predicate>();
			List<Predicate> predicadosAnd = new ArrayList<Predicate>();

			for (EmpresaFilial empresa : empresas) {

				predicadosAnd.add(builder.equal(rootEmpresaFilial.get(EmpresaFilial_.cnpj), empresa.getCnpj()));
				predicadosAnd.add(builder.equal(rootEmpresaFilial.get(EmpresaFilial_.codigoFilial),
						empresa.getCodigoFilial()));

				predicados.add(builder.and(predicadosAnd.toArray(new Predicate[predicadosAnd.size()])));

				predicadosAnd.clear();

			}

			// Matches companies equal to any of the given CNPJ and branch code pairs; as above, an
			// empty set yields no rows.
			queryEmpresaFilial.where(builder.or(predicados.toArray(new Predicate[predicados.size()])));

			TypedQuery<EmpresaFilial> tpQuery = entityManager.createQuery(queryEmpresaFilial);

			return tpQuery.getResultList();

		} catch (Exception e) {
			throw new ManagerException(e);
		}

	}

}
