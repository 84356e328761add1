/*
 * Describes the remote authentication contract as a JAX-WS endpoint interface with a single
 * operation.
 */
package br.com.galmelin.profile.client;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.galmelin.com.br/profile", name = "WSAutenticacao")
@XmlSeeAlso({ ObjectFactory.class })
public interface WSAutenticacao {

	// The three arguments are wrapped in an autenticarUsuario element, and the reply is unwrapped
	// from the return element of autenticarUsuarioResponse into an AutResult.
	@WebResult(name = "return", targetNamespace = "")
	@RequestWrapper(localName = "autenticarUsuario", targetNamespace = "http://www.galmelin.com.br/profile", className = "br.com.galmelin.profile.client.AutenticarUsuario")
	@WebMethod
	@ResponseWrapper(localName = "autenticarUsuarioResponse", targetNamespace = "http://www.galmelin.com.br/profile", className = "br.com.galmelin.profile.client.AutenticarUsuarioResponse")
	public AutResult autenticarUsuario(
			@WebParam(name = "login", targetNamespace = "") java.lang.String login,
			@WebParam(name = "senha", targetNamespace = "") java.lang.String senha,
			@WebParam(name = "codSistema", targetNamespace = "") java.lang.String codSistema);
}
