/*
 * Static JPA metamodel for EmpresaFilial; the persistence provider assigns each attribute at
 * startup, and each is null before that. Criteria queries use the singular attributes, such as
 * cnpj and codigoFilial, for type-checked filters, and the two set attributes to join into a
 * branch's system and user links.
 */
package br.com.galmelin.profile.entity;

import javax.persistence.metamodel.SetAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EmpresaFilial.class)
public class EmpresaFilial_ {

	public static volatile SingularAttribute<EmpresaFilial, Long> id;

	public static volatile SingularAttribute<EmpresaFilial, String> cnpj;

	public static volatile SingularAttribute<EmpresaFilial, String> razaoSocial;

	public static volatile SingularAttribute<EmpresaFilial, String> nomeFantasia;

	public static volatile SingularAttribute<EmpresaFilial, String> codigoFilial;

	public static volatile SingularAttribute<EmpresaFilial, String> codigoEmpresa;

	public static volatile SingularAttribute<EmpresaFilial, String> inscricaoEstadual;
	
	public static volatile SingularAttribute<EmpresaFilial, String> descricao;
	
	public static volatile SetAttribute<EmpresaFilial, EmpresaFilialSistema> empresaFilialSistema;
	
	public static volatile SetAttribute<EmpresaFilial, EmpresaFilialUsuario> empresaFilialUsuarios;

}
