/*
 * Maps a user account: login, stored password, contact data, a status enum, the user who created
 * it, its profiles through the join table PROFILE_USUARIO_PERFIL, and its company links. Login and
 * CPF are each unique by table constraint. Equality and hashing follow the login alone, so sets of
 * users behave by login. The creator reference and the creator id share one column, and only the
 * reference writes it.
 */
package br.com.galmelin.profile.entity;

import br.com.galmelin.profile.enums.StatusEnum;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Usuario dos sistemas; login e CPF sao unicos. A senha e guardada como o MD5 em Base64.
 */
@Entity
@Table(name = "PROFILE_USUARIO", uniqueConstraints = { @UniqueConstraint(columnNames = { "LOGIN" }),
		@UniqueConstraint(columnNames = { "CPF" }) })
public class Usuario extends AbstractEntityBasic<Long> {

	private static final long serialVersionUID = -6409260411628337314L;

	@Id
	@SequenceGenerator(name = "GEN_PRO_USUARIO", sequenceName = "SEQ_PRO_USUARIO", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "GEN_PRO_USUARIO")
	@Column(name = "ID")
	private Long id;

	@NotNull(message = "O Login deve ser preenchido")
	@Size(max = 30, message = "O Login deve ter no máximo 30 caracteres")
	@Column(name = "LOGIN", nullable = false, length = 30)
	private String login;

	// The setter stores whatever it receives, so turning a password into the stored form happens
	// outside this class. The 60-character limit applies to that stored value.
	@NotNull(message = "A Senha deve ser preenchida")
	@Size(max = 60, message = "A Senha deve ter no máximo 60 caracteres")
	@Column(name = "SENHA", nullable = false, length = 60)
	private String senha;

	@NotNull(message = "O Nome deve ser preenchido")
	@Size(max = 60, message = "O Nome deve ter no máximo 60 caracteres")
	@Column(name = "NOME", nullable = false, length = 60)
	private String nome;

	// Optional. It holds at most 11 characters, which is a CPF written as digits only.
	@Size(max = 11, message = "O CPF deve ter no máximo 11 caracteres")
	@Column(name = "CPF", length = 11)
	private String cpf;

	@Size(max = 60, message = "O E-mail deve ter no máximo 60 caracteres")
	@Column(name = "EMAIL", length = 60)
	private String email;

	@Size(max = 20, message = "O Telefone deve ter no máximo 20 caracteres")
	@Column(name = "TELEFONE", length = 20)
	private String telefone;

	// Stored as the enum constant's name in a 7-character column, so a constant with a longer name
	// would not fit.
	@NotNull(message = "O Status deve ser preenchido")
	@Column(name = "STATUS", nullable = false, length = 7)
	@Enumerated(EnumType.STRING)
	private StatusEnum status;

	// Lazy self-reference to the creating user. Leaving it null leaves ID_USUARIO_CRIADOR empty,
	// since that join column accepts nulls.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_USUARIO_CRIADOR")
	private Usuario usuarioCriador;

	// Read-only copy of ID_USUARIO_CRIADOR; the column is written through usuarioCriador.
	@Column(name = "ID_USUARIO_CRIADOR", insertable = false, updatable = false)
	private Long idUsuarioCriador;

	/**
	 * Perfis do usuario, no maximo um por sistema.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "PROFILE_USUARIO_PERFIL", joinColumns = @JoinColumn(name = "ID_USUARIO"),
			inverseJoinColumns = @JoinColumn(name = "ID_PERFIL"))
	private Set<Perfil> perfis;

	// Inverse side owned by EmpresaFilialUsuario.
	@OneToMany(mappedBy = "usuario", fetch = FetchType.LAZY)
	private Set<EmpresaFilialUsuario> empresaFilialUsuario;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(final Long id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(final String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(final String senha) {
		this.senha = senha;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(final String nome) {
		this.nome = nome;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(final String cpf) {
		this.cpf = cpf;
	}

	public String getEmail() {
		return email;
	}

	public String getTelefone() {
		return telefone;
	}

	public StatusEnum getStatus() {
		return status;
	}

	public void setStatus(final StatusEnum status) {
		this.status = status;
	}

	public void setUsuarioCriador(final Usuario usuarioCriador) {
		this.usuarioCriador = usuarioCriador;
	}

	// Returns the lazily mapped set as it is. Reading it outside an open persistence context can
	// fail, so callers load it inside a transaction.
	public Set<Perfil> getPerfis() {
		return perfis;
	}

	public Set<EmpresaFilialUsuario> getEmpresaFilialUsuario() {
		return empresaFilialUsuario;
	}

	// Uses only login, which is unique, so a merged copy equals the instance it came from.
	@Override
	public int hashCode() {
		// Every user without a login hashes to 0. Changing the login of a user already held in a
		// hash set leaves it in the wrong bucket.
		return login == null ? 0 : login.hashCode();
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires the exact same class, so an instance of any subclass never equals a plain
		// Usuario, even with the same login.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		final Usuario other = (Usuario) obj;
		// Two users with null logins are equal. Otherwise the logins must match exactly, case
		// included.
		return login == null ? other.login == null : login.equals(other.login);
	}

}
