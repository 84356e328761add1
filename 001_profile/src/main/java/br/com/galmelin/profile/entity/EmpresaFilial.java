/*
 * Maps a company branch to the PROFILE_EMPRESAFILIAL table, with Bean Validation rules on its
 * fields whose messages are shown to the user, and lazy inverse views of its links to systems and
 * to users. equals and hashCode rest on cnpj plus codigoFilial, the same pair the first unique
 * constraint enforces in the database, and not on the generated id. The selecionado flag lives
 * only in memory.
 */
package br.com.galmelin.profile.entity;

import br.com.galmelin.profile.enums.UFEnum;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

/**
 * Validation on the fields below works like this: cnpj must be exactly 14 digits, so "123" fails
 * both the pattern and the size check; inscricaoEstadual accepts null, an empty string, "ISENTO"
 * or 2 to 14 digits, so "7" is rejected; uf is stored as the enum constant's name in a 2-character
 * column. The table constraints let one CNPJ hold several branches as long as each has its own
 * COD_FILIAL and its own INSCRICAO_ESTADUAL.
 */
@Entity
@Table(name = "PROFILE_EMPRESAFILIAL", uniqueConstraints = {
			@UniqueConstraint(columnNames = { "CNPJ", "COD_FILIAL" }),
			@UniqueConstraint(columnNames = { "CNPJ", "INSCRICAO_ESTADUAL" }) 
		})
public class EmpresaFilial extends AbstractEntityBasic<Long> {

	private static final long serialVersionUID = -8072383477342486951L;

	// With allocationSize 1, each new id is fetched from SEQ_PRO_EMPRESA_FILIAL one at a time
	// rather than taken from a pre-allocated block.
	@Id
	@SequenceGenerator(name = "GEN_PRO_EMPRESA_FILIAL",
						sequenceName = "SEQ_PRO_EMPRESA_FILIAL",
						allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "GEN_PRO_EMPRESA_FILIAL")
	@Column(name = "ID")
	private Long id;

	/**
	 * CNPJ da empresa filial
	 */
	@NotNull(message = "O CNPJ deve ser preenchido")	
	@Pattern(regexp="[0-9]{14}", message="O CNPJ deve conter 14 digitos")
	@Size(max = 14, min = 14, message = "O CNPJ deve ter 14 caracteres")
	@Column(name = "CNPJ", nullable = false, length = 14)
	private String cnpj;

	/**
	 * Razao social da empresa filial
	 */
	@NotNull(message = "A Razão Social deve ser preenchida")
	@Size(max = 60, message = "A Razão Social deve ter no máximo 60 caracteres")
	@Column(name = "RAZAO_SOCIAL", nullable = false, length = 60)
	private String razaoSocial;

	/**
	 * Nome fantasia da empresa filial
	 */
	@Size(max = 60, message = "O Nome Fantasia deve ter no máximo 60 caracteres")
	@Column(name = "NOME_FANTASIA", length = 60)
	private String nomeFantasia;	

	/**
	 * Código da filial da empresa
	 */
	@NotNull(message = "O Código da Filial deve ser preenchido")
	@Size(max = 4, message = "O Código Filial deve ter no máximo 4 caracteres")
	@Column(name = "COD_FILIAL", nullable = false, length = 4)
	private String codigoFilial;
	
	/**
	 * Código da empresa
	 */
	@NotNull(message = "O Código Empresa deve ser preenchido")
	@Size(max = 4, message = "O Código da Empresa deve ter no máximo 4 caracteres")
	@Column(name = "COD_EMPRESA", nullable = false, length = 4)
	private String codigoEmpresa;
	
	/**
	 * Inscrição estadual; aceita-se também o valor ISENTO
	 */
	@Size(max = 14, message = "A Inscrição Estadual deve ter no máximo 14 caracteres")
	@Pattern(regexp="(ISENTO|\\d{2,14})?", message = "A Inscrição Estadual deve ser ISENTO, ou ter no máximo 14 dígitos, ou não deve ser prenchida")
	@Column(name = "INSCRICAO_ESTADUAL", length = 14)
	private String inscricaoEstadual;
	
	/**
	 * Nome ou descricao da empresa filial
	 */
	@NotNull(message = "A Descrição deve ser preenchida")	
	@Size(max = 30, message = "A Descrição deve ter no máximo 30 caracteres")
	@Column(name = "DESCRICAO", nullable = false, length = 30)
	private String descricao;
	
	/*
	 * UF brasileira 
	 */
	@NotNull(message = "A UF deve ser preenchida")
	@Column(name = "UF", nullable = false, length = 2)
	@Enumerated(EnumType.STRING)
	private UFEnum uf;

	// Inverse side of the link owned by EmpresaFilialSistema.empresaFilial, so adding to or
	// removing from this set does not change the link table; it is loaded only on first access.
	@OneToMany(mappedBy = "empresaFilial", fetch = FetchType.LAZY)
	private Set<EmpresaFilialSistema> empresaFilialSistema;

	// EmpresaFilialUsuario.empresaFilial owns this link, so only persisting or removing
	// EmpresaFilialUsuario rows changes it.
	@OneToMany(mappedBy = "empresaFilial", fetch = FetchType.LAZY)
	private Set<EmpresaFilialUsuario> empresaFilialUsuarios;

	/*
	 * Campo nao persistido na estrutura de dados.
	 */
	@Transient
	private boolean selecionado;
	
	@Override
	public Long getId(){
		return id;
	}

	@Override
	public void setId(final Long id) {
		this.id = id;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(final String cnpj) {
		this.cnpj = cnpj;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(final String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(final String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	public String getCodigoFilial() {
		return codigoFilial;
	}

	public void setCodigoFilial(final String codigoFilial) {
		this.codigoFilial = codigoFilial;
	}
	
	public String getCodigoEmpresa() {
		return codigoEmpresa;
	}

	public void setCodigoEmpresa(final String codigoEmpresa) {
		this.codigoEmpresa = codigoEmpresa;
	}
	
	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	public void setInscricaoEstadual(final String inscricaoEstadual) {
		this.inscricaoEstadual = inscricaoEstadual;
	}
	
	public void setSelecionado(final boolean selecionado) {
		this.selecionado = selecionado;
	}
	
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
	
	public boolean isSelecionado() {
		return selecionado;
	}

	public Set<EmpresaFilialSistema> getEmpresaFilialSistema() {
		return empresaFilialSistema;
	}

	public void setEmpresaFilialSistema(final Set<EmpresaFilialSistema> empresaFilialSistema) {
		this.empresaFilialSistema = empresaFilialSistema;
	}
	
	public Set<EmpresaFilialUsuario> getEmpresaFilialUsuarios() {
		return empresaFilialUsuarios;
	}
	
	public void setEmpresaFilialUsuarios(final Set<EmpresaFilialUsuario> empresaFilialUsuarios) {
		this.empresaFilialUsuarios = empresaFilialUsuarios;
	}
	
	public void setUf(UFEnum uf) {
		this.uf = uf;
	}
	
	public UFEnum getUf() {
		return uf;
	}
	
	// Hashes only the business key, so the hash is the same before and after persist assigns the
	// id, and an instance stays findable in a HashSet across that change.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cnpj == null) ? 0 : cnpj.hashCode());
		result = prime * result + ((codigoFilial == null) ? 0 : codigoFilial.hashCode());
		return result;
	}
	
	// Two instances with the same cnpj and codigoFilial, say both "0001", are equal even when
	// their ids or other fields differ; a null field matches only null.
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes, so an instance of any subclass of EmpresaFilial is never equal
		// to one of this class.
		if (getClass() != obj.getClass()) {
			return false;
		}
		EmpresaFilial other = (EmpresaFilial) obj;
		if (cnpj == null) {
			if (other.cnpj != null) {
				return false;
			}
		} else if (!cnpj.equals(other.cnpj)) {
			return false;
		}
		if (codigoFilial == null) {
			if (other.codigoFilial != null) {
				return false;
			}
		} else if (!codigoFilial.equals(other.codigoFilial)) {
			return false;
		}
		return true;
	}
	
	// Lists the scalar fields and uf but not the two lazy sets, so printing an instance does not
	// trigger loading them.
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("EmpresaFilial [id=").append(id).append(", cnpj=").append(cnpj).append(", razaoSocial=").append(razaoSocial)
				.append(", nomeFantasia=").append(nomeFantasia).append(", codigoFilial=").append(codigoFilial)
				.append(", codigoEmpresa=").append(codigoEmpresa).append(", inscricaoEstadual=").append(inscricaoEstadual)
				.append(", UF=").append(uf).append("]");
		return sb.toString();
	}
	
}
