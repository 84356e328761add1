/*
 * Stand-in for a company branch as the company provider's client (empresamodule) returns it; no
 * registry serves that client.
 */
package br.com.galmelin.empresamodule.response.vo;

public class EmpresaSimplificadaResponseVO {

	private final String cnpj;
	private final String codigoEmpresa;
	private final String codigoFilial;
	private final String descricaoFilial;
	private final String inscricaoEstadual;
	private final String nomeFantasia;
	private final String razaoSocial;
	private final String uf;

	public EmpresaSimplificadaResponseVO(final String[] campos) {
		this.cnpj = campos[0];
		this.codigoEmpresa = campos[1];
		this.codigoFilial = campos[2];
		this.descricaoFilial = campos[3];
		this.inscricaoEstadual = campos[4];
		this.nomeFantasia = campos[5];
		this.razaoSocial = campos[6];
		this.uf = campos[7];
	}

	public String getCnpj() {
		return cnpj;
	}

	public String getCodigoEmpresa() {
		return codigoEmpresa;
	}

	public String getCodigoFilial() {
		return codigoFilial;
	}

	public String getDescricaoFilial() {
		return descricaoFilial;
	}

	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public String getUf() {
		return uf;
	}

}
