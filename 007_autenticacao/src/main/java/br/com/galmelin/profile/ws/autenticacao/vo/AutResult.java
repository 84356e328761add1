package br.com.galmelin.profile.ws.autenticacao.vo;

import br.com.galmelin.profile.core.BeanReturnCode;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Resultado da autenticacao. It is the client's AutResult, so the web service marshals it as the
 * autResult that the client in 002_profile reads; XmlTransient keeps it out of the XML schema.
 */
@XmlTransient
public class AutResult extends br.com.galmelin.profile.client.AutResult {

	/**
	 * Codigo and mensagem of the given return code.
	 */
	public AutResult(final BeanReturnCode retorno) {
		setCodigo(retorno.code());
		setMensagem(retorno.message());
	}

}
