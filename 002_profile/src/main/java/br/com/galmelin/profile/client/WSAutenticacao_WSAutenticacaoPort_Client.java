/*
 * Runs as a command-line sample that calls autenticarUsuario once with empty strings and prints
 * the result.
 */
package br.com.galmelin.profile.client;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;

public final class WSAutenticacao_WSAutenticacaoPort_Client {

	private static final QName SERVICE_NAME = new QName(
			"http://www.galmelin.com.br/profile", "WSAutenticacaoService");

	private WSAutenticacao_WSAutenticacaoPort_Client() {
	}

	public static void main(String args[]) throws java.lang.Exception {
		URL wsdlURL = WSAutenticacaoService.WSDL_LOCATION;
		// args[0] is used as a file path if that file exists, otherwise as a URL. A malformed URL
		// prints its stack trace and the default location is kept.
		if (args.length > 0) {
			File wsdlFile = new File(args[0]);
			try {
				if (wsdlFile.exists()) {
					wsdlURL = wsdlFile.toURI().toURL();
				} else {
					wsdlURL = new URL(args[0]);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

		WSAutenticacaoService ss = new WSAutenticacaoService(wsdlURL,
				SERVICE_NAME);
		WSAutenticacao port = ss.getWSAutenticacaoPort();

		{
			System.out.println("Invoking autenticarUsuario...");
			java.lang.String _autenticarUsuario_login = "";
			java.lang.String _autenticarUsuario_senha = "";
			java.lang.String _autenticarUsuario_codSistema = "";
			AutResult _autenticarUsuario__return = port.autenticarUsuario(
					_autenticarUsuario_login, _autenticarUsuario_senha,
					_autenticarUsuario_codSistema);
			System.out.println("autenticarUsuario.result="
					+ _autenticarUsuario__return);

		}

		// Exits with status 0 once the call has returned.
		System.exit(0);
	}

}
