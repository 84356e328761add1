/*
 * Creates JAX-WS proxies for the authentication port, either from a given WSDL URL or from the
 * built-in file location.
 */
package br.com.galmelin.profile.client;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "WSAutenticacaoService", wsdlLocation = "file:src/main/resources/WSAutenticacao.wsdl", targetNamespace = "http://www.galmelin.com.br/profile")
public class WSAutenticacaoService extends Service {

	/**
	 * This relative file URL is resolved against the process working directory. It stays null if
	 * construction fails.
	 */
	public final static URL WSDL_LOCATION;

	public final static QName SERVICE = new QName(
			"http://www.galmelin.com.br/profile", "WSAutenticacaoService");
	public final static QName WSAutenticacaoPort = new QName(
			"http://www.galmelin.com.br/profile", "WSAutenticacaoPort");
	static {
		URL url = null;
		try {
			url = new URL("file:src/main/resources/WSAutenticacao.wsdl");
		} catch (MalformedURLException e) {
			System.err
					.println("Can not initialize the default wsdl from file:src/main/resources/WSAutenticacao.wsdl");
		}
		WSDL_LOCATION = url;
	}

	/**
	 * Uses the fixed SERVICE name with a caller-supplied WSDL. The two-argument form lets the
	 * caller choose both values.
	 */
	public WSAutenticacaoService(URL wsdlLocation) {
		super(wsdlLocation, SERVICE);
	}

	public WSAutenticacaoService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Uses WSDL_LOCATION, which is null if its static setup failed.
	 */
	public WSAutenticacaoService() {
		super(WSDL_LOCATION, SERVICE);
	}

	/**
	 * 
	 * @return returns WSAutenticacao
	 */
	@WebEndpoint(name = "WSAutenticacaoPort")
	public WSAutenticacao getWSAutenticacaoPort() {
		// Returns a proxy bound to the WSAutenticacaoPort QName, whose calls go to the address
		// given in the WSDL.
		return super.getPort(WSAutenticacaoPort, WSAutenticacao.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default values.
	 * @return returns WSAutenticacao
	 */
	@WebEndpoint(name = "WSAutenticacaoPort")
	public WSAutenticacao getWSAutenticacaoPort(WebServiceFeature... features) {
		// Features that are not passed keep their default values on the proxy.
		return super.getPort(WSAutenticacaoPort, WSAutenticacao.class, features);
	}

}
