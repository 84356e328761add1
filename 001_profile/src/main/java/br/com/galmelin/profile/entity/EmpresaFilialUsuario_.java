/*
 * Static JPA metamodel for EmpresaFilialUsuario; the provider assigns each attribute at startup,
 * and Criteria queries use them, for example idUsuario to find a given user's branch links.
 */
package br.com.galmelin.profile.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EmpresaFilialUsuario.class)
public class EmpresaFilialUsuario_ {

    public static volatile SingularAttribute<EmpresaFilialUsuario, AbstractGenericRelationshipEntity.Id> id;

    public static volatile SingularAttribute<EmpresaFilialUsuario, EmpresaFilial> empresaFilial;

    public static volatile SingularAttribute<EmpresaFilialUsuario, Long> idEmpresaFilial;

    public static volatile SingularAttribute<EmpresaFilialUsuario, Usuario> usuario;

    public static volatile SingularAttribute<EmpresaFilialUsuario, Long> idUsuario;
}
