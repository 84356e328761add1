/*
 * Local EJB contract that authenticates a login and password for a system, returning an AutResult.
 */
package br.com.galmelin.profile.ws.autenticacao;

import br.com.galmelin.profile.ws.autenticacao.vo.AutResult;

import javax.ejb.Local;

@Local
public interface ProfileBusinessBeanLocal {
	
	public AutResult autenticar(String login, String senha, String sistema);

}
