/*
 * Exposes one SOAP operation as a stateless bean: the login, password and system code it receives
 * go unchanged to the business bean, and that bean's AutResult is returned as is. The wrapper
 * annotations name the client's classes and namespace, so the element names match what that client
 * sends and reads.
 */
package br.com.galmelin.profile.ws.autenticacao;

import br.com.galmelin.profile.ws.autenticacao.vo.AutResult;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Web service de autenticacao, published as WSAutenticacaoService/WSAutenticacaoPort: operation
 * autenticarUsuario(login, senha, codSistema), as the client in 002_profile calls it.
 */
@Stateless(name = "profileWSAutenticacao")
@WebService(name = "WSAutenticacao", serviceName = "WSAutenticacaoService", portName = "WSAutenticacaoPort",
		targetNamespace = "http://www.galmelin.com.br/profile")
public class WSAutenticacaoService implements WSAutenticacaoServiceRemote {

	@EJB
	private ProfileBusinessBeanLocal profileBusinessBean;

	/**
	 * The Java name autenticar and the parameter sistema differ from the published names
	 * autenticarUsuario and codSistema; only the annotations decide the wire names.
	 */
	@Override
	@WebMethod(operationName = "autenticarUsuario")
	@WebResult(name = "return")
	@RequestWrapper(localName = "autenticarUsuario", targetNamespace = "http://www.galmelin.com.br/profile",
			className = "br.com.galmelin.profile.client.AutenticarUsuario")
	@ResponseWrapper(localName = "autenticarUsuarioResponse", targetNamespace = "http://www.galmelin.com.br/profile",
			className = "br.com.galmelin.profile.client.AutenticarUsuarioResponse")
	public AutResult autenticar(@WebParam(name = "login") final String login,
			@WebParam(name = "senha") final String senha, @WebParam(name = "codSistema") final String sistema) {
		return profileBusinessBean.autenticar(login, senha, sistema);
	}

}
