/*
 * Interface declaring the same authenticar call: login, password and system in, AutResult out.
 */
package br.com.galmelin.profile.ws.autenticacao;

import br.com.galmelin.profile.ws.autenticacao.vo.AutResult;

public interface WSAutenticacaoServiceRemote {

	public AutResult autenticar(String login, String senha, String sistema);

}
