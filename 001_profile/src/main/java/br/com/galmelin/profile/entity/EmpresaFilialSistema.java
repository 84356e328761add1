/*
 * Links a branch to a system through PROFILE_EMPRESAFILIAL_SISTEMA. Its key is the inherited
 * two-part Id, whose halves are renamed to ID_EMPRESA_FILIAL and ID_SISTEMA. The ManyToOne
 * references and the plain Long copies read those same columns but are neither insertable nor
 * updatable, so only the embedded Id writes them.
 */
package br.com.galmelin.profile.entity;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Table(name = "PROFILE_EMPRESAFILIAL_SISTEMA")
@Entity
@AttributeOverrides({ @AttributeOverride(name = "entityId1", column = @Column(name = "ID_EMPRESA_FILIAL")),
		@AttributeOverride(name = "entityId2", column = @Column(name = "ID_SISTEMA")) })
public class EmpresaFilialSistema extends AbstractGenericRelationshipEntity {

	private static final long serialVersionUID = -1260161199995487039L;

	// Lazily loaded branch; setEmpresaFilial changes only the in-memory reference, never the
	// stored key, which comes from the Id.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_EMPRESA_FILIAL", insertable = false, updatable = false)
	private EmpresaFilial empresaFilial;

	@Column(name = "ID_EMPRESA_FILIAL", insertable = false, updatable = false, nullable = false)
	private Long idEmpresaFilial;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SISTEMA", insertable = false, updatable = false)
	private Sistema sistema;

	@Column(name = "ID_SISTEMA", insertable = false, updatable = false, nullable = false)
	private Long idSistema;

	/**
	 * Cria o relacionamento a partir dos ids da empresa filial e do sistema.
	 */
	public EmpresaFilialSistema(final Long idEmpresaFilial, final Long idSistema) {
		// Fills the read-only id copies and the embedded key with the same pair, so getId and the
		// fields agree before the row is saved; the no-argument constructor leaves the Id null
		// until setId is called.
		this.idEmpresaFilial = idEmpresaFilial;
		this.idSistema = idSistema;
		super.id = new Id(idEmpresaFilial, idSistema);
	}
	
	/**
	 * Construtor padrao.
	 */
	public EmpresaFilialSistema() {

	}

	public EmpresaFilial getEmpresaFilial() {
		return empresaFilial;
	}

	public void setEmpresaFilial(final EmpresaFilial empresaFilial) {
		this.empresaFilial = empresaFilial;
	}

	public Sistema getSistema() {
		return sistema;
	}

	public void setSistema(final Sistema sistema) {
		this.sistema = sistema;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("EmpresaFilialUsuario [idEmpresaFilial=").append(idEmpresaFilial).append(", idSistema=")
				.append(idSistema).append("]");
		return sb.toString();
	}

}
