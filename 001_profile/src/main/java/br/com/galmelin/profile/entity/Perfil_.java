package br.com.galmelin.profile.entity;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Filled by the persistence provider at startup. Each field name must match a Perfil field.
 */
@StaticMetamodel(Perfil.class)
public class Perfil_ {

	public static volatile SingularAttribute<Perfil, Long> id;

	public static volatile SingularAttribute<Perfil, String> nome;

	public static volatile SingularAttribute<Perfil, Sistema> sistema;

	public static volatile SingularAttribute<Perfil, Long> idSistema;

	public static volatile SetAttribute<Perfil, Role> roles;

}
