package br.com.galmelin.profile.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for autenticarUsuarioResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="autenticarUsuarioResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://www.galmelin.com.br/profile}autResult" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "autenticarUsuarioResponse", propOrder = { "_return" })
public class AutenticarUsuarioResponse {

	@XmlElement(name = "return")
	protected AutResult _return;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return possible object is {@link AutResult }
	 * 
	 */
	public AutResult getReturn() {
		return _return;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *            allowed object is {@link AutResult }
	 * 
	 */
	public void setReturn(AutResult value) {
		this._return = value;
	}

}
