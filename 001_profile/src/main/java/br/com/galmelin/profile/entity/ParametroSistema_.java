/*
 * Static JPA metamodel for ParametroSistema; properties is a MapAttribute, which lets Criteria
 * queries join on each entry's key and value.
 */
package br.com.galmelin.profile.entity;

import javax.persistence.metamodel.MapAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ParametroSistema.class)
public class ParametroSistema_ {

	public static volatile SingularAttribute<ParametroSistema, Long> id;

	public static volatile MapAttribute<ParametroSistema, String, String> properties;

}
