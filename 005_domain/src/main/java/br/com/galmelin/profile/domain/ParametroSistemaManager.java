/*
 * Stateless local EJB that loads one ParametroSistema by id, together with its properties
 * collection, in a single query. init sets the inherited builder from entityManager. findById
 * overrides the superclass lookup and stores its query, root and typed query in instance fields,
 * which it rebuilds on every call. It returns the first row found or null, and wraps any exception
 * in ManagerException.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.ParametroSistema;
import br.com.galmelin.profile.entity.ParametroSistema_;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Root;

@Stateless(name = "profileParametroSistemaManager")
@Local(ParametroSistemaManagerLocal.class)
public class ParametroSistemaManager extends AbstractEntityManager<ParametroSistema, Long> implements ParametroSistemaManagerLocal {

	public ParametroSistemaManager() {
		super(ParametroSistema.class);
	}

	private TypedQuery<ParametroSistema> tpQuery;
	private CriteriaQuery<ParametroSistema> queryPS;
	private Root<ParametroSistema> rootPS;

	@PostConstruct
	public void init() {
		builder = entityManager.getCriteriaBuilder();
	}

	@Override
	public ParametroSistema findById(Long id) throws ManagerException {
		try {
			queryPS = builder.createQuery(ParametroSistema.class);
			rootPS = queryPS.from(ParametroSistema.class);
			// Left fetch join: a ParametroSistema with no properties is found with an empty map.
			rootPS.fetch(ParametroSistema_.properties, JoinType.LEFT);
			queryPS.where(builder.equal(rootPS.get(ParametroSistema_.id), id));
	
			tpQuery = entityManager.createQuery(queryPS);
			// A fetch join over a collection can return the same ParametroSistema once per
			// property row, and getResultList avoids the exception getSingleResult throws on no
			// rows; taking element 0 or null handles both.
			List<ParametroSistema> retorno = tpQuery.getResultList();
			return (retorno.isEmpty() ? null : retorno.get(0));
		} catch (Exception e) {
			throw new ManagerException(e);
		}
		
	}

}
