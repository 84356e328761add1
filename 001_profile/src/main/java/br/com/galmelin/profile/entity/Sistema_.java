package br.com.galmelin.profile.entity;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Filled by the persistence provider at startup. Each field name must match a Sistema field.
 */
@StaticMetamodel(Sistema.class)
public class Sistema_ {

	public static volatile SingularAttribute<Sistema, Long> id;

	public static volatile SingularAttribute<Sistema, String> codigo;

	public static volatile SingularAttribute<Sistema, String> descricao;

	public static volatile SetAttribute<Sistema, RoleAvailable> rolesAvailable;

	public static volatile SetAttribute<Sistema, Perfil> perfis;

	public static volatile SetAttribute<Sistema, EmpresaFilialSistema> empresaFilialSistema;

}
