/*
 * Holds login tracking as columns embedded in an owning entity's table: the day of the last login,
 * the attempt count, and an optional password expiry date with a flag saying whether to expire the
 * password. It has no id of its own.
 */
package br.com.galmelin.profile.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

@Embeddable
public class LoginInfo {

	/**
	 * Data do Ultimo Login
	 */
	@Column(name = "ULTIMO_LOGIN")
	@NotNull
	@Temporal(TemporalType.DATE)
	private Date ultimoLogin;

	/**
	 * Quantidade de tentativas
	 */
	@Column(name = "QUANTIDADE_TENTATIVAS")
	@NotNull
	private Integer quantidadeTentativas;

	/**
	 * Data expiracao senha
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "DATA_EXPIRACAO_SENHA", nullable = true)
	private Date dataExpiracaoSenha;
	
	/**
	 * Indica se a senha deve ser expirada
	 */
	@Column(name = "EXPIRAR_SENHA")
	private Boolean expirarSenha;

	public Integer getQuantidadeTentativas() {
		return quantidadeTentativas;
	}

	public void setQuantidadeTentativas(final Integer quantidadeTentativas) {
		this.quantidadeTentativas = quantidadeTentativas;
	}

	public Date getUltimoLogin() {
		return ultimoLogin;
	}

	/**
	 * With TemporalType.DATE only the day is stored, so a value set here at 14:30 reads back as
	 * midnight of that day after a reload.
	 */
	public void setUltimoLogin(final Date ultimoLogin) {
		this.ultimoLogin = ultimoLogin;
	}

	public Date getDataExpiracaoSenha() {
		return dataExpiracaoSenha;
	}

	public void setDataExpiracaoSenha(Date dataExpiracaoSenha) {
		this.dataExpiracaoSenha = dataExpiracaoSenha;
	}
	
	/**
	 * Boolean rather than boolean, so an unset column reads back as null, a third state besides
	 * true and false that callers must handle.
	 */
	public Boolean getExpirarSenha() {
		return expirarSenha;
	}
	
	public void setExpirarSenha(Boolean expirarSenha) {
		this.expirarSenha = expirarSenha;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LoginInfo [ultimoLogin=").append(ultimoLogin).append(", quantidadeTentativas=").append(quantidadeTentativas)
				.append(", dataExpiracaoSenha=").append(dataExpiracaoSenha).append(", expirarSenha=")
				.append(expirarSenha).append("]");
		return sb.toString();
	}
	
}
