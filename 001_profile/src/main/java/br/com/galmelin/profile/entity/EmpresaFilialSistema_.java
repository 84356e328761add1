/*
 * Static JPA metamodel for EmpresaFilialSistema, whose attributes the persistence provider fills
 * at startup; Criteria queries use them for type-checked filters, such as on idSistema.
 */
package br.com.galmelin.profile.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EmpresaFilialSistema.class)
public class EmpresaFilialSistema_ {

	public static volatile SingularAttribute<EmpresaFilialSistema, AbstractGenericRelationshipEntity.Id> id;

	public static volatile SingularAttribute<EmpresaFilialSistema, EmpresaFilial> empresaFilial;

	public static volatile SingularAttribute<EmpresaFilialSistema, Long> idEmpresaFilial;

	public static volatile SingularAttribute<EmpresaFilialSistema, Sistema> sistema;

	public static volatile SingularAttribute<EmpresaFilialSistema, Long> idSistema;

}
