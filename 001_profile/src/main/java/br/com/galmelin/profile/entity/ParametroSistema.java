/*
 * Stores application parameters as a map of string keys to string values in the collection table
 * PROFILE_PROPRIEDADES_SISTEMA, owned by a row of PROFILE_PARAMETRO_SISTEMA. The map loads lazily
 * on first access, and because the key is the map key, each key appears at most once per owner.
 */
package br.com.galmelin.profile.entity;

import java.util.Map;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MapKeyColumn;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Classe responsavel por armazenar propriedades
 * da aplicacao. 
 *
 */
@Entity
@Table(name = "PROFILE_PARAMETRO_SISTEMA")
public class ParametroSistema extends AbstractEntityBasic<Long> {

	private static final long serialVersionUID = 2214899540831150715L;

	@Id
	@SequenceGenerator(name = "GEN_PRO_PARAMETRO_SISTEMA",
						sequenceName = "SEQ_PRO_PARAMETRO_SISTEMA",
						allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "GEN_PRO_PARAMETRO_SISTEMA")
	@Column(name = "ID")
	private Long id;

	/**
	 * Propriedades do sistema (chave e valor)
	 */
	@ElementCollection(fetch = FetchType.LAZY)
    @CollectionTable(name = "PROFILE_PROPRIEDADES_SISTEMA")
    @MapKeyColumn(name = "CHAVE", nullable = false)
    @Column(name = "VALOR", nullable = false)
	private Map<String, String> properties;

	
	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(final Long id) {
		this.id = id;
	}

	/**
	 * Returns the field itself, so putting or removing entries on a managed instance changes what
	 * is written at the next flush; VALOR is declared not null.
	 */
	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(final Map<String, String> properties) {
		this.properties = properties;
	}
	
}
