package br.com.galmelin.profile.ws.autenticacao;

import br.com.galmelin.profile.ws.autenticacao.vo.AutResult;

public interface WSAutenticacaoServiceRemote {

	/**
	 * Unlike the local bean, callers authenticate with login, senha and sistema.
	 */
	public AutResult autenticar(String login, String senha, String sistema);

}
