package br.com.galmelin.profile.entity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Base of the roles available to a system (RoleAvailable) and of the roles copied into a profile
 * (Role).
 */
@MappedSuperclass
public abstract class AbstractRole extends AbstractEntityBasic<Long> {

	private static final long serialVersionUID = -2837466120965392071L;

	/**
	 * Nome da role
	 */
	@NotNull(message = "A Descrição deve ser preenchida")
	@Size(max = 60, message = "A Descrição deve ter no máximo 60 caracteres")
	@Column(name = "DESCRICAO", nullable = false, length = 60)
	protected String descricao;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

}
