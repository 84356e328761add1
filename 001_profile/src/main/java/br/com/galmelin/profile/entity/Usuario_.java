/*
 * Static metamodel of Usuario. It gives criteria queries a typed attribute handle for each mapped
 * field and collection.
 */
package br.com.galmelin.profile.entity;

import br.com.galmelin.profile.enums.StatusEnum;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Filled by the persistence provider at startup. Each field name must match a Usuario field.
 */
@StaticMetamodel(Usuario.class)
public class Usuario_ {

	public static volatile SingularAttribute<Usuario, Long> id;

	public static volatile SingularAttribute<Usuario, String> login;

	public static volatile SingularAttribute<Usuario, String> senha;

	public static volatile SingularAttribute<Usuario, String> nome;

	public static volatile SingularAttribute<Usuario, String> cpf;

	public static volatile SingularAttribute<Usuario, String> email;

	public static volatile SingularAttribute<Usuario, String> telefone;

	public static volatile SingularAttribute<Usuario, StatusEnum> status;

	/**
	 * usuarioCriador and idUsuarioCriador map the same column, so a query can filter on the
	 * creator's id without joining the creator.
	 */
	public static volatile SingularAttribute<Usuario, Usuario> usuarioCriador;

	public static volatile SingularAttribute<Usuario, Long> idUsuarioCriador;

	/**
	 * These set attributes name collections, which queries join rather than compare directly.
	 */
	public static volatile SetAttribute<Usuario, Perfil> perfis;

	public static volatile SetAttribute<Usuario, EmpresaFilialUsuario> empresaFilialUsuario;

}
