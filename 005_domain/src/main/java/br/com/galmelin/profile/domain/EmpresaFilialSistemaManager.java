/*
 * Stateless local EJB that stores and reads EmpresaFilialSistema link rows through JPA. The
 * constructor hands the entity class to AbstractEntityManager, and init then sets the inherited
 * builder from the inherited entityManager, which both finders need to build Criteria queries.
 * Each finder refills the shared query and root fields, filters one id column by equality and
 * returns every matching row, or an empty list. Any exception is rethrown as ManagerException.
 * Bulk insert is handed entirely to the superclass batchInsert.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractGenericRelationshipEntity;
import br.com.galmelin.profile.entity.EmpresaFilialSistema;
import br.com.galmelin.profile.entity.EmpresaFilialSistema_;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

@Stateless(name = "profileEmpresaFilialSistemaManager")
@Local(EmpresaFilialSistemaManagerLocal.class)
public class EmpresaFilialSistemaManager extends AbstractEntityManager<EmpresaFilialSistema, AbstractGenericRelationshipEntity.Id> implements EmpresaFilialSistemaManagerLocal {

	public EmpresaFilialSistemaManager() {
		super(EmpresaFilialSistema.class);
	}

	/**
	 * Working state for the current finder call; each finder overwrites both fields before using
	 * them, so nothing from an earlier query carries over.
	 */
	private CriteriaQuery<EmpresaFilialSistema> query;
	private Root<EmpresaFilialSistema> root;

	@PostConstruct
	public void init() {
		// The finders below call builder, which this method assigns from entityManager once the
		// container has finished setting up the bean.
		builder = entityManager.getCriteriaBuilder();
	}

	@Override
	public void inserirListaEmpresaFilialSistema(List<EmpresaFilialSistema> empresaFilialSistema) throws ManagerException {
		super.batchInsert(empresaFilialSistema);
	}

	@Override
	public List<EmpresaFilialSistema> findAllComEmpresaFilial(Long idEmpresaFilial) throws ManagerException {
		try {
			query = builder.createQuery(EmpresaFilialSistema.class);
			root = query.from(EmpresaFilialSistema.class);
			// Equality on idEmpresaFilial only: passing 1 returns every link whose idEmpresaFilial
			// is 1, however many there are.
			query.where(builder.equal(root.get(EmpresaFilialSistema_.idEmpresaFilial), idEmpresaFilial));
			TypedQuery<EmpresaFilialSistema> tpQuery = entityManager.createQuery(query);
			return tpQuery.getResultList();
		} catch (Exception e) {
			throw new ManagerException(e);
		}
	}

	@Override
	public List<EmpresaFilialSistema> findAllPorSistema(Long idSistema) throws ManagerException {
		try {
			query = builder.createQuery(EmpresaFilialSistema.class);
			root = query.from(EmpresaFilialSistema.class);
			// Same shape as the finder above, but the filter is on idSistema instead.
			query.where(builder.equal(root.get(EmpresaFilialSistema_.idSistema), idSistema));
			TypedQuery<EmpresaFilialSistema> tpQuery = entityManager.createQuery(query);
			return tpQuery.getResultList();
		} catch (Exception e) {
			throw new ManagerException(e);
		}
	}

}
