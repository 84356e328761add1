/*
 * Maps a row of table PROFILE_ROLE as a JPA entity that belongs to one Perfil, adding its own key
 * and profile link to what it inherits from AbstractRole. The ID_PERFIL column is mapped twice:
 * the perfil association writes it, and idPerfil only reads it back.
 */
package br.com.galmelin.profile.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entity implementation class for Entity: Role
 *
 */

@Entity
@Table(name = "PROFILE_ROLE")
public class Role extends AbstractRole {
    private static final long serialVersionUID = 1L;

    /**
     * Key values come from sequence SEQ_PRO_ROLE one at a time, since allocationSize is 1.
     */
    @Id
    @SequenceGenerator(name = "GEN_PRO_ROLE", sequenceName = "SEQ_PRO_ROLE", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "GEN_PRO_ROLE")
    @Column(name = "ID")
    private Long id;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = { @JoinColumn(name = "ID_PERFIL") })
    private Perfil perfil;

    /**
     * Read-only copy of the foreign key held by perfil; calling setPerfil does not change this
     * field in memory.
     */
    @Column(name = "ID_PERFIL", insertable = false, updatable = false, nullable = false)
    private Long idPerfil;

    public Role() {
        super();
    }

    /**
     * Copies only the description; id and perfil stay null, so the copy has no key yet.
     */
    public Role(final AbstractRole role) {
	super();
	super.setDescricao(role.getDescricao());
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(final Long id) {
        this.id = id;
    }

    public Perfil getPerfil() {
        return this.perfil;
    }

    public void setPerfil(final Perfil perfil) {
        this.perfil = perfil;
    }

    @Override
    public String toString() {

	// Prints idPerfil rather than perfil, so building the text never reads the lazy association.
	final StringBuilder sb = new StringBuilder();
	sb.append("Role [id=").append(this.id).append(", idPerfil=").append(this.idPerfil).append(", descricao=")
		.append(this.descricao).append("]");
	return sb.toString();
    }

}
