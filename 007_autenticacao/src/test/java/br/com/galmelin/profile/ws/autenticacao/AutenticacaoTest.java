/*
 * Starts the service once for the class, on a fresh database file under target/autenticacao with
 * one company written to a listing file and a free port, then exercises it over SOAP and through
 * JAAS. Each test instance binds itself as "inject" so its @EJB fields reach the same container's
 * beans. The tests share that database: users added in one remain for the others. The company link
 * removed in falhasDaAutenticacao is put back in finally so the remaining tests still see it.
 */
package br.com.galmelin.profile.ws.autenticacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.galmelin.profile.MD5Util;
import br.com.galmelin.profile.ProfileGroup;
import br.com.galmelin.profile.ProfileLoginModule;
import br.com.galmelin.profile.ProfilePrincipal;
import br.com.galmelin.profile.client.AutResult;
import br.com.galmelin.profile.client.WSAutenticacao;
import br.com.galmelin.profile.client.WSAutenticacaoService;
import br.com.galmelin.profile.core.EmpresaFilialUsuarioBeanLocal;
import br.com.galmelin.profile.core.UsuarioBeanLocal;
import br.com.galmelin.profile.entity.Usuario;
import br.com.galmelin.profile.enums.StatusEnum;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The service as the start runs it, on a new database whose companies come from a listing the
 * test writes, called over HTTP through the client classes and the login module of 002_profile.
 */
public class AutenticacaoTest {

	private static EJBContainer container;
	private static String endereco;

	@EJB
	private UsuarioBeanLocal usuarioBean;
	@EJB
	private EmpresaFilialUsuarioBeanLocal empresaFilialUsuarioBean;

	@BeforeClass
	public static void iniciar() throws Exception {
		File pasta = new File("target/autenticacao");
		pasta.mkdirs();
		// Deleting the old database file makes semear find no system, so seeding and company
		// linking run again; otherwise users inserted by an earlier run would remain.
		new File(pasta, "profile.mv.db").delete();
		File empresas = new File(pasta, "empresas.txt");
		// Eight fields with the fifth empty, which the provider client turns into null; the test
		// later expects SP back for this lowercase sp.
		Files.write(empresas.toPath(), Arrays.asList("66134508000190;EMP7;FIL7;Loja 7;;LOJA;LOJA SETE LTDA;sp"));
		Properties configuracao = new Properties();
		configuracao.setProperty("profile.banco", new File(pasta, "profile").getPath());
		// Port 0 asks the operating system for a free port, and the socket is closed before the
		// container binds it.
		try (ServerSocket socket = new ServerSocket(0)) {
			configuracao.setProperty("profile.porta", String.valueOf(socket.getLocalPort()));
		}
		configuracao.setProperty("profile.provedorEmpresa", empresas.toURI().toString());
		container = Servidor.iniciar(configuracao);
		endereco = Servidor.endereco(configuracao);
	}

	@AfterClass
	public static void encerrar() {
		container.close();
	}

	@Before
	public void injetar() throws Exception {
		// JUnit creates a new instance for each test, so the binding is repeated before each one.
		container.getContext().bind("inject", this);
	}

	private AutResult autenticar(final String login, final String senha, final String sistema) throws Exception {
		WSAutenticacao porta = new WSAutenticacaoService(new URL(endereco), WSAutenticacaoService.SERVICE)
				.getWSAutenticacaoPort();
		// The password is sent through MD5Util.cript, not as plain text.
		return porta.autenticarUsuario(login, MD5Util.cript(senha), sistema);
	}

	@Test
	public void autenticaOAdministradorComEmpresasERoles() throws Exception {
		AutResult resultado = autenticar("admin", "admin", "PROFILE");
		assertEquals(Integer.valueOf(100), resultado.getCodigo());
		assertEquals("Administrador", resultado.getUsuario().getNome());
		// get(0) is the single company of the listing.
		assertEquals("LOJA SETE LTDA", resultado.getEmpresasVO().get(0).getRazaoSocial());
		assertEquals("SP", resultado.getEmpresasVO().get(0).getUf());
		assertEquals(Arrays.asList("Admin"), resultado.getRules());
	}

	@Test
	public void falhasDaAutenticacao() throws Exception {
		assertEquals(Integer.valueOf(101), autenticar("admin", "errada", "PROFILE").getCodigo());
		assertEquals("Perfil não cadastrado para o Sistema -> OUTRO", autenticar("admin", "admin", "OUTRO").getMensagem());
		// Users created here are only inserted, with no company or system links, and they persist
		// for later tests in the class.
		usuario("inativo", StatusEnum.INATIVO);
		assertEquals(Integer.valueOf(102), autenticar("inativo", "admin", "PROFILE").getCodigo());
		usuario("semperfil", StatusEnum.ATIVO);
		assertEquals(Integer.valueOf(103), autenticar("semperfil", "admin", "PROFILE").getCodigo());

		Long admin = usuarioBean.buscarUsuario("admin").getId();
		// Id 1 is taken to be the only company's id. With admin unlinked from it the call returns
		// 503, and the finally block relinks it even when the assertion fails.
		empresaFilialUsuarioBean.removeRelacionamento(Arrays.asList(1L), admin);
		try {
			assertEquals(Integer.valueOf(503), autenticar("admin", "admin", "PROFILE").getCodigo());
		} finally {
			empresaFilialUsuarioBean.insertRelacionamento(Arrays.asList(1L), admin);
		}
	}

	private void usuario(final String login, final StatusEnum status) throws Exception {
		Usuario usuario = new Usuario();
		usuario.setLogin(login);
		usuario.setSenha("admin");
		usuario.setNome(login);
		usuario.setStatus(status);
		usuarioBean.insert(usuario);
	}

	@Test
	public void loginModulePoeOUsuarioEAsRolesNoSubject() throws Exception {
		Subject subject = new Subject();
		// The explicit Configuration returns the same REQUIRED ProfileLoginModule entry for any
		// name, so the name Profile is not looked up in a JAAS file.
		LoginContext contexto = new LoginContext("Profile", subject, handler("admin", "admin"), configuracao());
		contexto.login();
		ProfilePrincipal principal = subject.getPrincipals(ProfilePrincipal.class).iterator().next();
		assertEquals("admin", principal.getUsuarioProfile().getLogin());
		assertEquals("66134508000190", principal.getEmpresaFilialProfilePrincipal().get(0).getCnpj());
		assertEquals("Roles[Admin]", subject.getPrincipals(ProfileGroup.class).iterator().next().toString());
		contexto.logout();
		assertTrue(subject.getPrincipals().isEmpty());

		try {
			new LoginContext("Profile", new Subject(), handler("admin", "errada"), configuracao()).login();
			fail("senha errada aceita");
		} catch (LoginException e) {
			// A module whose login returns false instead of throwing leaves every module ignored,
			// which LoginContext reports with this message; that is how a wrong password shows up
			// here.
			assertEquals("Login Failure: all modules ignored", e.getMessage());
		}
	}

	private static CallbackHandler handler(final String login, final String senha) {
		// Assumes the module passes the name callback first and the password callback second; any
		// other order fails with a ClassCastException.
		return callbacks -> {
			((NameCallback) callbacks[0]).setName(login);
			((PasswordCallback) callbacks[1]).setPassword(senha.toCharArray());
		};
	}

	private static Configuration configuracao() {
		final Map<String, String> opcoes = new HashMap<String, String>();
		opcoes.put("endpoint", endereco);
		opcoes.put("codSistema", "PROFILE");
		return new Configuration() {
			@Override
			public AppConfigurationEntry[] getAppConfigurationEntry(final String nome) {
				return new AppConfigurationEntry[] { new AppConfigurationEntry(ProfileLoginModule.class.getName(),
						AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, opcoes) };
			}
		};
	}

}
