/*
 * Maps a role that a Sistema offers to its profiles. It is stored in PROFILE_ROLE_AVAILABLE under
 * a key taken from a sequence, inherits its description column from AbstractRole, and links to its
 * system through ID_SISTEMA.
 */
package br.com.galmelin.profile.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Role que um sistema oferece aos seus perfis.
 */
@Entity
@Table(name = "PROFILE_ROLE_AVAILABLE")
public class RoleAvailable extends AbstractRole {

	private static final long serialVersionUID = 6164920437355028013L;

	@Id
	@SequenceGenerator(name = "GEN_PRO_ROLE_AVAILABLE", sequenceName = "SEQ_PRO_ROLE_AVAILABLE", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "GEN_PRO_ROLE_AVAILABLE")
	@Column(name = "ID")
	private Long id;

	/**
	 * Owning side of the link to Sistema. Sistema.rolesAvailable is mapped by this field, so only
	 * setting it here writes ID_SISTEMA.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SISTEMA")
	private Sistema sistema;

	// Read-only copy of ID_SISTEMA; the column is written through sistema.
	@Column(name = "ID_SISTEMA", insertable = false, updatable = false, nullable = false)
	private Long idSistema;

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(final Long id) {
		this.id = id;
	}

}
