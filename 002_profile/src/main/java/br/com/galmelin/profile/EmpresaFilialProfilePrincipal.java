/*
 * Serializable holder for one company branch of the authenticated user: its registry numbers,
 * company and branch codes, names, state and active flag. Setters fill it and getters read it
 * back, with no checks.
 */
package br.com.galmelin.profile;

import java.io.Serializable;

/**
 * Uma empresa filial do usuario autenticado no sistema, guardada no ProfilePrincipal.
 */
public class EmpresaFilialProfilePrincipal implements Serializable {

	private static final long serialVersionUID = 8046263386911431522L;

	private String cnpj;
	private String codigoEmpresa;
	private String codigoFilial;
	private String descricaoFilial;
	private String ie;
	private String nomeFantasia;
	private String razaoSocial;
	private String uf;
	/**
	 * ativo is a Boolean object, so it is null until set. Unboxing a null value into a boolean
	 * throws NullPointerException.
	 */
	private Boolean ativo;

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getCodigoEmpresa() {
		return codigoEmpresa;
	}

	public void setCodigoEmpresa(String codigoEmpresa) {
		this.codigoEmpresa = codigoEmpresa;
	}

	public String getCodigoFilial() {
		return codigoFilial;
	}

	public void setCodigoFilial(String codigoFilial) {
		this.codigoFilial = codigoFilial;
	}

	public String getDescricaoFilial() {
		return descricaoFilial;
	}

	public void setDescricaoFilial(String descricaoFilial) {
		this.descricaoFilial = descricaoFilial;
	}

	public String getIe() {
		return ie;
	}

	public void setIe(String ie) {
		this.ie = ie;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	/**
	 * The accessors are named getUF and setUF, so bean introspection sees a property called UF
	 * rather than uf.
	 */
	public String getUF() {
		return uf;
	}

	public void setUF(String uf) {
		this.uf = uf;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

}
