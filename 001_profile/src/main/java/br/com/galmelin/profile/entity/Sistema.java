/*
 * Maps a client system, keyed by a sequence and unique by codigo. Role offers, profiles and
 * company links all point to it as their parent. The three sets are read-only from this side,
 * because each one is mapped by a sistema field of the child entity. Changing them here writes
 * nothing, and they load only when touched while the persistence context is open.
 */
package br.com.galmelin.profile.entity;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Sistema cliente do profile, identificado pelo seu codigo.
 */
@Entity
@Table(name = "PROFILE_SISTEMA", uniqueConstraints = { @UniqueConstraint(columnNames = { "CODIGO" }) })
public class Sistema extends AbstractEntityBasic<Long> {

	private static final long serialVersionUID = -3542318829013874662L;

	// With allocationSize 1, each new row takes the next value of SEQ_PRO_SISTEMA straight from
	// the database, rather than from a block of values held in memory.
	@Id
	@SequenceGenerator(name = "GEN_PRO_SISTEMA", sequenceName = "SEQ_PRO_SISTEMA", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "GEN_PRO_SISTEMA")
	@Column(name = "ID")
	private Long id;

	/**
	 * Codigo do sistema, informado pelos sistemas clientes na autenticacao
	 */
	@NotNull(message = "O Código deve ser preenchido")
	@Size(max = 30, message = "O Código deve ter no máximo 30 caracteres")
	@Column(name = "CODIGO", nullable = false, length = 30)
	private String codigo;

	/**
	 * Descricao do sistema
	 */
	@Size(max = 60, message = "A Descrição deve ter no máximo 60 caracteres")
	@Column(name = "DESCRICAO", length = 60)
	private String descricao;

	// Inverse sides, loaded lazily; the owning entities write the links.
	@OneToMany(mappedBy = "sistema", fetch = FetchType.LAZY)
	private Set<RoleAvailable> rolesAvailable;

	@OneToMany(mappedBy = "sistema", fetch = FetchType.LAZY)
	private Set<Perfil> perfis;

	@OneToMany(mappedBy = "sistema", fetch = FetchType.LAZY)
	private Set<EmpresaFilialSistema> empresaFilialSistema;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(final Long id) {
		this.id = id;
	}

	// This code is what authentication compares, case-sensitively, against the system code a
	// client sends. Saving a second row with the same code fails on the CODIGO unique constraint.
	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

	public Set<RoleAvailable> getRolesAvailable() {
		return rolesAvailable;
	}

	public Set<Perfil> getPerfis() {
		return perfis;
	}

}
