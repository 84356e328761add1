/*
 * Stateless local EJB that stores and reads EmpresaFilialUsuario link rows through JPA. The
 * constructor hands the entity class to AbstractEntityManager, and init sets the inherited builder
 * from entityManager before any finder can run. The two finders share the query and root fields,
 * rebuilding both on every call. Each filters a single id column by equality and returns all
 * matches, or an empty list, and wraps any exception in ManagerException. Batch insert goes
 * straight to the superclass batchInsert.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractGenericRelationshipEntity;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario_;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

@Stateless(name = "profileEmpresaFilialUsuarioManager")
@Local(EmpresaFilialUsuarioManagerLocal.class)
public class EmpresaFilialUsuarioManager extends AbstractEntityManager<EmpresaFilialUsuario, AbstractGenericRelationshipEntity.Id> implements EmpresaFilialUsuarioManagerLocal {

	public EmpresaFilialUsuarioManager() {
		super(EmpresaFilialUsuario.class);
	}

	/**
	 * Rebuilt at the start of each finder call, so a previous query never leaks into the next one.
	 */
	private CriteriaQuery<EmpresaFilialUsuario> query;
	private Root<EmpresaFilialUsuario> root;

	@PostConstruct
	public void init() {
		// Both finders depend on builder, which is assigned here after the container has set up
		// entityManager.
		builder = entityManager.getCriteriaBuilder();
	}

	@Override
	public void inserirListaEmpresaFilialUsuario(List<EmpresaFilialUsuario> empresaFilialUsuario) throws ManagerException {
		super.batchInsert(empresaFilialUsuario);
	}

	@Override
	public List<EmpresaFilialUsuario> findAllComEmpresaFilial(Long idEmpresaFilial) throws ManagerException {
		try {
			query = builder.createQuery(EmpresaFilialUsuario.class);
			root = query.from(EmpresaFilialUsuario.class);
			// Matches on idEmpresaFilial alone, so an argument of 1 yields every user link of that
			// id.
			query.where(builder.equal(root.get(EmpresaFilialUsuario_.idEmpresaFilial), idEmpresaFilial));
			TypedQuery<EmpresaFilialUsuario> tpQuery = entityManager.createQuery(query);
			return tpQuery.getResultList();
		} catch (Exception e) {
			throw new ManagerException(e);
		}
	}

	@Override
	public List<EmpresaFilialUsuario> findAllPorUsuario(Long idUsuario) throws ManagerException {
		try {
			query = builder.createQuery(EmpresaFilialUsuario.class);
			root = query.from(EmpresaFilialUsuario.class);
			// Filter is on idUsuario; the rest of the query is built exactly as in
			// findAllComEmpresaFilial.
			query.where(builder.equal(root.get(EmpresaFilialUsuario_.idUsuario), idUsuario));
			TypedQuery<EmpresaFilialUsuario> tpQuery = entityManager.createQuery(query);
			return tpQuery.getResultList();
		} catch (Exception e) {
			throw new ManagerException(e);
		}
	}

}
