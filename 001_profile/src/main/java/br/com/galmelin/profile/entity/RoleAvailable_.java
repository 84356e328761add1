/*
 * JPA static metamodel for RoleAvailable; the provider fills these typed attribute references so
 * criteria queries can name its four attributes without string literals.
 */
package br.com.galmelin.profile.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(RoleAvailable.class)
public class RoleAvailable_ {
    public static volatile SingularAttribute<RoleAvailable, Long> id;
    public static volatile SingularAttribute<RoleAvailable, String> descricao;
    public static volatile SingularAttribute<RoleAvailable, Sistema> sistema;
    public static volatile SingularAttribute<RoleAvailable, Long> idSistema;

}
