package br.com.galmelin.profile.entity;

import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Perfil de um sistema, com as roles copiadas das roles disponiveis do sistema. O nome e unico
 * por sistema.
 */
@Entity
@Table(name = "PROFILE_PERFIL", uniqueConstraints = { @UniqueConstraint(columnNames = { "NOME", "ID_SISTEMA" }) })
public class Perfil extends AbstractEntityBasic<Long> {

	private static final long serialVersionUID = 7702291839431877406L;

	@Id
	@SequenceGenerator(name = "GEN_PRO_PERFIL", sequenceName = "SEQ_PRO_PERFIL", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "GEN_PRO_PERFIL")
	@Column(name = "ID")
	private Long id;

	/**
	 * Nome do perfil
	 */
	@NotNull(message = "O Nome deve ser preenchido")
	@Size(max = 60, message = "O Nome deve ter no máximo 60 caracteres")
	@Column(name = "NOME", nullable = false, length = 60)
	private String nome;

	@NotNull(message = "O Sistema deve ser preenchido")
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SISTEMA", nullable = false)
	private Sistema sistema;

	// Read-only copy of ID_SISTEMA; the column is written through sistema.
	@Column(name = "ID_SISTEMA", insertable = false, updatable = false)
	private Long idSistema;

	/**
	 * Roles do perfil; nothing else saves Role rows, so they are saved and removed with the
	 * profile. Each Role must point back to this profile.
	 */
	@OneToMany(mappedBy = "perfil", fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
	private Set<Role> roles;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(final Long id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(final String nome) {
		this.nome = nome;
	}

	public Sistema getSistema() {
		return sistema;
	}

	public void setSistema(final Sistema sistema) {
		this.sistema = sistema;
	}

	public Set<Role> getRoles() {
		return roles;
	}

	public void setRoles(final Set<Role> roles) {
		this.roles = roles;
	}

}
