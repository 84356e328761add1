package br.com.galmelin.profile.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for usuarioVO complex type: the authenticated user as the web service returns it,
 * every element a string with minOccurs="0".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "usuarioVO", propOrder = { "cpf", "email", "login", "nome", "telefone" })
public class UsuarioVO {

	protected String cpf;
	protected String email;
	protected String login;
	protected String nome;
	protected String telefone;

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String value) {
		this.cpf = value;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String value) {
		this.email = value;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String value) {
		this.login = value;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String value) {
		this.nome = value;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String value) {
		this.telefone = value;
	}

}
