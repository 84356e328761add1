/*
 * Boots an embedded EJB container from the given properties, with an H2 DataSource and the web
 * service on a configurable HTTP port, and then fills a new database. The data source is looked up
 * through JNDI and passed to semear. Only when seeding ran is a Servidor created, bound as
 * "inject" so the container fills its @EJB fields, and asked to link companies. vincularEmpresas
 * would hit null beans if that binding did not come first.
 */
package br.com.galmelin.profile.ws.autenticacao;

import br.com.galmelin.profile.core.EmpresaFilialBeanLocal;
import br.com.galmelin.profile.core.EmpresaFilialSistemaBeanLocal;
import br.com.galmelin.profile.core.EmpresaFilialUsuarioBeanLocal;
import br.com.galmelin.profile.core.SistemaBeanLocal;
import br.com.galmelin.profile.core.UsuarioBeanLocal;
import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.entity.EmpresaFilial;
import br.com.galmelin.profile.entity.Sistema;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * Starts the service: the embedded container with the domain, core and web service modules, on
 * the H2 file database profile.banco, publishing the web service on localhost:profile.porta. A
 * new database first gets the rows of seed.sql, then the companies of the provider
 * profile.provedorEmpresa, linked to the system PROFILE and to the user admin.
 */
public class Servidor {

	private static final Logger LOGGER = Logger.getLogger(Servidor.class);

	@EJB
	private SistemaBeanLocal sistemaBean;
	@EJB
	private UsuarioBeanLocal usuarioBean;
	@EJB
	private EmpresaFilialBeanLocal empresaFilialBean;
	@EJB
	private EmpresaFilialSistemaBeanLocal empresaFilialSistemaBean;
	@EJB
	private EmpresaFilialUsuarioBeanLocal empresaFilialUsuarioBean;

	public static void main(final String[] args) throws Exception {
		final EJBContainer container = iniciar(System.getProperties());
		Runtime.getRuntime().addShutdownHook(new Thread(container::close));
		System.out.println("WSAutenticacao publicado em " + endereco(System.getProperties()));
		// Joining the current thread waits for its own end, so main blocks until the JVM is
		// stopped, and the shutdown hook then closes the container.
		Thread.currentThread().join();
	}

	public static String endereco(final Properties configuracao) {
		return "http://localhost:" + configuracao.getProperty("profile.porta", "8080") + "/profile-ws/WSAutenticacao?wsdl";
	}

	public static EJBContainer iniciar(final Properties configuracao) throws Exception {
		final Properties propriedades = new Properties();
		propriedades.put("jdbc/profile", "new://Resource?type=DataSource");
		propriedades.put("jdbc/profile.JdbcDriver", "org.h2.Driver");
		// A relative profile.banco is made absolute against the working directory, and H2 runs in
		// its Oracle compatibility mode.
		propriedades.put("jdbc/profile.JdbcUrl",
				"jdbc:h2:file:" + new File(configuracao.getProperty("profile.banco", "data/profile")).getAbsolutePath()
						+ ";MODE=Oracle");
		propriedades.put("jdbc/profile.UserName", "sa");
		propriedades.put("jdbc/profile.Password", "");
		propriedades.put("jdbc/profile.JtaManaged", "true");
		propriedades.put("tomee.jpa.cdi", "false");
		propriedades.put("openejb.deploymentId.format", "{ejbName}/local");
		propriedades.put("openejb.embedded.remotable", "true");
		propriedades.put("httpejbd.port", configuracao.getProperty("profile.porta", "8080"));
		propriedades.put("openejb.wsAddress.format", "/WSAutenticacao");
		propriedades.put("admin.disabled", "true");
		propriedades.put("ejbd.disabled", "true");
		propriedades.put("ejbds.disabled", "true");
		final EJBContainer container = EJBContainer.createEJBContainer(propriedades);

		final Properties jndi = new Properties();
		jndi.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.OpenEJBInitialContextFactory");
		final DataSource dataSource = (DataSource) new InitialContext(jndi).lookup("jdbc/profile");
		// Seeding and linking run together: a database that already has a system skips both, so a
		// restart neither reloads seed.sql nor relinks companies.
		if (semear(dataSource, configuracao.getProperty("profile.provedorEmpresa", "file:empresas.txt"))) {
			final Servidor servidor = new Servidor();
			container.getContext().bind("inject", servidor);
			servidor.vincularEmpresas();
		}
		return container;
	}

	/**
	 * Runs seed.sql, one statement a line, on a database with no system yet; its one parameter is
	 * the provider's endpoint. Returns whether it ran.
	 */
	private static boolean semear(final DataSource dataSource, final String provedorEmpresa) throws Exception {
		try (Connection conexao = dataSource.getConnection();
				ResultSet sistemas = conexao.createStatement().executeQuery("SELECT COUNT(*) FROM PROFILE_SISTEMA");
				BufferedReader seed = new BufferedReader(new InputStreamReader(
						Servidor.class.getResourceAsStream("/seed.sql"), StandardCharsets.UTF_8))) {
			sistemas.next();
			if (sistemas.getLong(1) > 0) {
				return false;
			}
			String linha;
			while ((linha = seed.readLine()) != null) {
				// Only lines that are exactly empty or start with -- are skipped. A line of spaces
				// or an indented comment goes to prepareStatement, and each SQL statement must fit
				// on one line.
				if (linha.isEmpty() || linha.startsWith("--")) {
					continue;
				}
				try (PreparedStatement comando = conexao.prepareStatement(linha)) {
					// Only the first placeholder is filled, with the provider endpoint; lines
					// without one run as written.
					if (comando.getParameterMetaData().getParameterCount() > 0) {
						comando.setString(1, provedorEmpresa);
					}
					comando.executeUpdate();
				}
			}
			return true;
		}
	}

	/**
	 * Synchronizes the companies from the provider and links them all to PROFILE and to admin. A
	 * provider that cannot be read leaves the new database without companies.
	 */
	private void vincularEmpresas() throws ProfileServiceException {
		// If synchronization fails, the method stops with the seed rows already written; later
		// starts then see a system and skip seeding, so the linking is not retried.
		try {
			empresaFilialBean.sincronizarEmpresaFilial();
		} catch (ProfileServiceException e) {
			LOGGER.warn("Empresas nao sincronizadas: " + e.getMessage());
			return;
		}
		final List<Long> empresas = new ArrayList<Long>();
		// Every company in the table is linked, ordered by cnpj, not only the ones this
		// synchronization returned.
		for (final EmpresaFilial empresa : empresaFilialBean.findAllAscOrderBy("cnpj")) {
			empresas.add(empresa.getId());
		}
		for (final Sistema sistema : sistemaBean.findAllAscOrderBy("codigo")) {
			// Only the system whose codigo is PROFILE gets the companies; any other seeded system
			// is left unlinked.
			if ("PROFILE".equals(sistema.getCodigo())) {
				empresaFilialSistemaBean.insertRelacionamento(empresas, sistema.getId());
			}
		}
		empresaFilialUsuarioBean.insertRelacionamento(empresas, usuarioBean.buscarUsuario("admin").getId());
	}

}
