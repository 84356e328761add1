package br.com.galmelin.profile.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for autResult complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="autResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codigo" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="empresasVO" type="{http://www.galmelin.com.br/profile}empresaVO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="mensagem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="rules" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="usuario" type="{http://www.galmelin.com.br/profile}usuarioVO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "autResult", propOrder = { "codigo", "empresasVO", "mensagem",
		"rules", "usuario" })
public class AutResult {

	protected Integer codigo;
	@XmlElement(nillable = true)
	protected List<EmpresaVO> empresasVO;
	protected String mensagem;
	@XmlElement(nillable = true)
	protected List<String> rules;
	protected UsuarioVO usuario;

	/**
	 * Gets the value of the codigo property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getCodigo() {
		return codigo;
	}

	/**
	 * Sets the value of the codigo property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setCodigo(Integer value) {
		this.codigo = value;
	}

	/**
	 * Gets the value of the empresasVO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the empresasVO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEmpresasVO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link EmpresaVO }
	 * 
	 * 
	 */
	public List<EmpresaVO> getEmpresasVO() {
		if (empresasVO == null) {
			empresasVO = new ArrayList<EmpresaVO>();
		}
		return this.empresasVO;
	}

	/**
	 * Gets the value of the mensagem property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMensagem() {
		return mensagem;
	}

	/**
	 * Sets the value of the mensagem property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMensagem(String value) {
		this.mensagem = value;
	}

	/**
	 * Gets the value of the rules property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the rules property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRules().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getRules() {
		if (rules == null) {
			rules = new ArrayList<String>();
		}
		return this.rules;
	}

	/**
	 * Gets the value of the usuario property.
	 * 
	 * @return possible object is {@link UsuarioVO }
	 * 
	 */
	public UsuarioVO getUsuario() {
		return usuario;
	}

	/**
	 * Sets the value of the usuario property.
	 * 
	 * @param value
	 *            allowed object is {@link UsuarioVO }
	 * 
	 */
	public void setUsuario(UsuarioVO value) {
		this.usuario = value;
	}

	@Override
	public String toString() {
		return "AutResult [codigo=" + codigo + ", mensagem=" + mensagem + ", rules=" + rules + "]";
	}

}
