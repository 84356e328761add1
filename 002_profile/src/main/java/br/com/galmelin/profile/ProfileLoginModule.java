/*
 * Authenticates a JAAS login against a SOAP authentication service and, on success, puts a profile
 * principal and its role groups into the subject. initialize must run first: it reads the required
 * endpoint and codSistema options. login collects name and password through callbacks and hands
 * them to autenticar. autenticar sends the MD5/Base64 password to the service and, only on code
 * 100, fills user and roles and sets success. commit and abort read the success and commitSuccess
 * flags set by the earlier phases, and logout undoes what commit added.
 */
package br.com.galmelin.profile;

import br.com.galmelin.profile.client.AutResult;
import br.com.galmelin.profile.client.EmpresaVO;
import br.com.galmelin.profile.client.UsuarioVO;
import br.com.galmelin.profile.client.WSAutenticacao;
import br.com.galmelin.profile.client.WSAutenticacaoService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;
import javax.security.jacc.PolicyContext;
import javax.security.jacc.PolicyContextException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;

public class ProfileLoginModule implements LoginModule {

	private Logger logger = Logger.getLogger(ProfileLoginModule.class
			.getSimpleName());

	private Subject subject;
	private CallbackHandler callbackHandler;
	private Map<String, ?> sharedState;
	private Map<String, ?> options;

	/**
	 * Filled by initialize; endpoint is resolved by createURL and codSistema is sent with each
	 * authentication call.
	 */
	private String endpoint = null;
	private String codSistema = null;

	/**
	 * Leaves every flag false, so commit returns false unless autenticar later succeeds.
	 */
	public ProfileLoginModule() {

		this.sharedState = null;
		this.success = false;
		this.commitSuccess = false;

	}

	/**
	 * options must be non-null. A missing option raises ExceptionInInitializerError, which is an
	 * Error rather than a LoginException.
	 */
	public void initialize(Subject subject, CallbackHandler callbackHandler,
			Map<String, ?> sharedState, Map<String, ?> options) {

		this.subject = subject;
		this.callbackHandler = callbackHandler;
		this.sharedState = sharedState;
		this.options = options;

		endpoint = (String) this.options.get("endpoint");
		if(endpoint == null){
			throw new ExceptionInInitializerError(
					"Erro no setup do modulo de login, a opcao endpoint nao pode ser null.");
		}
		codSistema = (String) this.options.get("codSistema");
		if(codSistema == null){
			throw new ExceptionInInitializerError(
					"Erro no setup do modulo de login, a opcao codSistema nao pode ser null.");
		}
	}

	public boolean login() throws LoginException {

		NameCallback nameCallback = new NameCallback("Username");
		PasswordCallback passwordCallback = new PasswordCallback("Password",
				false);
		Callback[] callbacks = { nameCallback, passwordCallback };
		char[] password = null;

		try {

			callbackHandler.handle(callbacks);
			password = passwordCallback.getPassword();
			// getPassword returned a copy, so the local array still holds the characters after the
			// callback's own copy is cleared.
			passwordCallback.clearPassword();

		} catch (Exception e) {

			logger.log(Level.SEVERE, e.getMessage());
			// A callback failure is reported as false rather than thrown, and success stays false.
			return false;

		}

		return autenticar(nameCallback.getName(), password);

	}

	/**
	 * Acts only after a successful autenticar. The contains check relies on
	 * ProfilePrincipal.equals, which is identity, so it skips only the same instance.
	 */
	public boolean commit() throws LoginException {

		if (success) {

			if (user != null && !subject.getPrincipals().contains(user)) {

				subject.getPrincipals().add(user);

			}

			if (this.roles != null) {

				// All role groups are nested as members of one principal named "Roles", which is
				// the single group added to the subject.
				ProfileGroup group = new ProfileGroup("Roles");

				for (ProfileGroup gp : roles) {

					group.addMember(gp);

				}

				subject.getPrincipals().add(group);

			}

			commitSuccess = true;
			return true;

		}

		return false;

	}

	/**
	 * If login failed, returns false. If login succeeded but commit did not run, only the flag is
	 * reset. After a commit, logout first removes the added principals, and then every reference
	 * is cleared.
	 */
	public boolean abort() throws LoginException {

		if (!success) {

			return false;

		}
		if (success && !commitSuccess) {

			success = false;

		} else {

			success = false;
			this.logout();

		}

		subject = null;
		callbackHandler = null;
		sharedState = null;
		roles = null;
		endpoint = null;
		codSistema = null;
		return true;

	}

	/**
	 * Removes the user principal and every ProfileGroup principal, not only the ones this module
	 * added.
	 */
	public boolean logout() throws LoginException {

		subject.getPrincipals().remove(user);
		subject.getPrincipals().removeAll(subject.getPrincipals(ProfileGroup.class));
		user = null;
		return true;

	}

	/**
	 * Any failure, including a null passwd or a null codigo, ends in a catch that returns false.
	 */
	@SuppressWarnings("finally")
	public boolean autenticar(String username, char[] passwd) {

		try {

			logger.info("pre connect WSAutenticacaoService");
			WSAutenticacaoService service = connectToService();
			logger.info("post connect WSAutenticacaoService");
			WSAutenticacao port = service.getWSAutenticacaoPort();

			String strpasswd = "";
			for (char c : passwd) {

				strpasswd += Character.toString(c);

			}

			// The password is digested by MD5Util: 16 MD5 bytes Base64-encode to 24 characters, so
			// "ab" becomes a 24-character string.
			AutResult r = port.autenticarUsuario(username,
					MD5Util.cript(strpasswd), codSistema);

			logger.info("USER: " + username + " | AUTH: " + r.getCodigo()
					+ " | MSG: " + r.getMensagem());

			// Only code 100 means success; every other code takes the error branch.
			if (r.getCodigo().equals(100)) {
				UsuarioVO usuarioVO = r.getUsuario();
				List<EmpresaVO> empresaVO = r.getEmpresasVO();

				ProfilePrincipal principal = new ProfilePrincipal(username);
				UsuarioProfilePrincipal userPrincipal = new UsuarioProfilePrincipal();
				List<EmpresaFilialProfilePrincipal> listaEmpresa = new ArrayList<EmpresaFilialProfilePrincipal>();
				userPrincipal.setEmail(usuarioVO.getEmail());
				userPrincipal.setLogin(usuarioVO.getLogin());
				userPrincipal.setNome(usuarioVO.getNome());
				userPrincipal.setTelefone(usuarioVO.getTelefone());
				userPrincipal.setCpf(usuarioVO.getCpf());
				// getEmpresasVO never returns null, so an empty reply gives an empty company list.
				for (EmpresaVO emp : empresaVO) {
					EmpresaFilialProfilePrincipal empProfile = new EmpresaFilialProfilePrincipal();
					empProfile.setCnpj(emp.getCnpj());
					empProfile.setCodigoEmpresa(emp.getCodigoEmpresa());
					empProfile.setCodigoFilial(emp.getCodigoFilial());
					empProfile.setDescricaoFilial(emp.getDescricaoFilial());
					empProfile.setIe(emp.getIe());
					empProfile.setNomeFantasia(emp.getNomeFantasia());
					empProfile.setRazaoSocial(emp.getRazaoSocial());
					empProfile.setUF(emp.getUf());
					empProfile.setAtivo(emp.getAtivo());
					listaEmpresa.add(empProfile);
				}
				principal.setEmpresaFilialProfilePrincipal(listaEmpresa);
				principal.setUsuarioProfile(userPrincipal);
				this.user = principal;
				// Each rule string becomes one group; for example, two rules give a roles array of
				// length 2.
				Object[] rules = r.getRules().toArray();
				this.roles = new ProfileGroup[rules.length];
				for (int i = 0; i < rules.length; i++) {

					this.roles[i] = new ProfileGroup(rules[i].toString());

				}

				// success is set to true only here, and commit depends on it.
				success = true;
				return true;

			} else {
				// Exposes the service's message to the web layer as the "mensagemErro" attribute
				// of the current HTTP request, obtained through JACC.
				HttpServletRequest request = null;
				try {
					request = (HttpServletRequest) PolicyContext
							.getContext("javax.servlet.http.HttpServletRequest");
					request.setAttribute("mensagemErro", r.getMensagem());
				} catch (PolicyContextException e) {
					logger.log(Level.SEVERE, e.getMessage(), e);
				}

				return false;

			}

		} catch (MalformedURLException e) {

			logger.log(Level.INFO, e.getMessage(), e);
			success = false;
			return false;

		} catch (Throwable e) {

			logger.log(Level.INFO, e.getMessage(), e);
			success = false;
			return false;

		} finally {
			System.out.println("finally");
		}

	}

	/**
	 * Rethrows a malformed URL after logging it, so autenticar returns false.
	 */
	private WSAutenticacaoService connectToService()
			throws MalformedURLException {

		try {

			return new WSAutenticacaoService(createURL(), new QName(
					"http://www.galmelin.com.br/profile",
					"WSAutenticacaoService"));

		} catch (MalformedURLException e) {

			logger.warning("Falha ao criar a URL para a localizacao do wsdl: 'http://localhost:8080/profile-ws/WSAutenticacao?wsdl'");
			logger.warning(e.getMessage());
			throw e;

		}

	}

	/**
	 * An absolute endpoint ignores the base. A relative one is resolved against the directory of
	 * the WSAutenticacaoService class, and if that base is null a relative endpoint fails as
	 * malformed.
	 */
	private URL createURL() throws MalformedURLException {
		URL baseUrl = WSAutenticacaoService.class.getResource(".");

		return new URL(baseUrl, endpoint);
	}

	/**
	 * The two flags carry the outcome of login and commit into abort.
	 */
	private boolean commitSuccess = false;
	private boolean success;
	private ProfilePrincipal user;
	private ProfileGroup[] roles;
}
