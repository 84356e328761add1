package br.com.galmelin.profile.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the br.com.galmelin.profile.client package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _AutenticarUsuario_QNAME = new QName(
			"http://www.galmelin.com.br/profile", "autenticarUsuario");
	private final static QName _AutenticarUsuarioResponse_QNAME = new QName(
			"http://www.galmelin.com.br/profile",
			"autenticarUsuarioResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: br.com.galmelin.profile.client
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link AutenticarUsuarioResponse }
	 * 
	 */
	public AutenticarUsuarioResponse createAutenticarUsuarioResponse() {
		return new AutenticarUsuarioResponse();
	}

	/**
	 * Create an instance of {@link AutenticarUsuario }
	 * 
	 */
	public AutenticarUsuario createAutenticarUsuario() {
		return new AutenticarUsuario();
	}

	/**
	 * Create an instance of {@link AutResult }
	 * 
	 */
	public AutResult createAutResult() {
		return new AutResult();
	}

	/**
	 * Create an instance of {@link EmpresaVO }
	 * 
	 */
	public EmpresaVO createEmpresaVO() {
		return new EmpresaVO();
	}

	/**
	 * Create an instance of {@link UsuarioVO }
	 * 
	 */
	public UsuarioVO createUsuarioVO() {
		return new UsuarioVO();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AutenticarUsuario }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.galmelin.com.br/profile", name = "autenticarUsuario")
	public JAXBElement<AutenticarUsuario> createAutenticarUsuario(
			AutenticarUsuario value) {
		return new JAXBElement<AutenticarUsuario>(_AutenticarUsuario_QNAME,
				AutenticarUsuario.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AutenticarUsuarioResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.galmelin.com.br/profile", name = "autenticarUsuarioResponse")
	public JAXBElement<AutenticarUsuarioResponse> createAutenticarUsuarioResponse(
			AutenticarUsuarioResponse value) {
		return new JAXBElement<AutenticarUsuarioResponse>(
				_AutenticarUsuarioResponse_QNAME,
				AutenticarUsuarioResponse.class, null, value);
	}

}
