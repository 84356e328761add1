/*
 * Control runs in order: build the handler from the arguments, create the context, log in, list
 * the principals, log out. A refused login prints its message and returns before logout.
 */
package br.com.galmelin.profile.exemplo;

import br.com.galmelin.profile.EmpresaFilialProfilePrincipal;
import br.com.galmelin.profile.ProfilePrincipal;

import java.security.Principal;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

/**
 * Exemplo: faz o papel do servidor de aplicacao. Autentica o login e a senha dos argumentos pela
 * entrada "Profile" do arquivo JAAS (java.security.auth.login.config), mostra os principals do
 * Subject e faz logout.
 */
public final class ExemploLogin {

	private ExemploLogin() {
	}

	public static void main(final String[] args) throws LoginException {
		// The handler reads args only when the login module calls it. With fewer than two
		// arguments, it throws ArrayIndexOutOfBoundsException at that point.
		final CallbackHandler handler = callbacks -> {
			for (final Callback callback : callbacks) {
				if (callback instanceof NameCallback) {
					((NameCallback) callback).setName(args[0]);
				} else if (callback instanceof PasswordCallback) {
					((PasswordCallback) callback).setPassword(args[1].toCharArray());
				} else {
					// Any callback other than name or password makes login fail, because the
					// handler cannot answer it.
					throw new UnsupportedCallbackException(callback);
				}
			}
		};
		final LoginContext contexto = new LoginContext("Profile", handler);
		try {
			contexto.login();
		} catch (LoginException e) {
			System.out.println("Login recusado: " + e.getMessage());
			return;
		}
		// ProfilePrincipal entries print the user and the user's branches. Every other principal,
		// such as a role group, prints through its toString.
		for (final Principal principal : contexto.getSubject().getPrincipals()) {
			if (principal instanceof ProfilePrincipal) {
				final ProfilePrincipal usuario = (ProfilePrincipal) principal;
				System.out.println("Usuario: " + usuario.getName() + " (" + usuario.getUsuarioProfile().getNome() + ")");
				for (final EmpresaFilialProfilePrincipal empresa : usuario.getEmpresaFilialProfilePrincipal()) {
					System.out.println("Empresa: " + empresa.getCnpj() + " " + empresa.getCodigoFilial() + " "
							+ empresa.getRazaoSocial() + " " + empresa.getUF());
				}
			} else {
				System.out.println("Grupo: " + principal);
			}
		}
		contexto.logout();
		// Copies the principals into a list so their contents print, showing what logout left in
		// the Subject.
		System.out.println("Depois do logout: " + new java.util.ArrayList<Principal>(contexto.getSubject().getPrincipals()));
	}

}
