/*
 * Serializable holder for the authenticated user's login, name, e-mail, phone and CPF. Setters
 * fill it with no checks, and every field starts as null.
 */
package br.com.galmelin.profile;

import java.io.Serializable;

/**
 * Dados do usuario autenticado, guardados no ProfilePrincipal.
 */
public class UsuarioProfilePrincipal implements Serializable {

	private static final long serialVersionUID = -2915209731826013373L;

	private String login;
	private String nome;
	private String email;
	private String telefone;
	/**
	 * CPF is kept as a string, which preserves leading zeros.
	 */
	private String cpf;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

}
