/*
 * Base class for manager tests that starts one embeddable EJB container for the test classes run
 * in the same JVM, loads a fixed DBUnit dataset into the test schema and looks up beans from the
 * container's JNDI context. setUp copies the compiled classes and a test persistence.xml into a
 * module folder, starts the container on it, reloads the data, then looks up the transactional
 * Caller bean. The static containerCarregado flag skips all of this for later classes, and
 * suiteTeste keeps tearDown from closing the container between them.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.util.Caller;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.apache.commons.io.FileUtils;
import org.dbunit.database.DatabaseConfig;
import org.dbunit.database.DatabaseDataSourceConnection;
import org.dbunit.database.IDatabaseConnection;
import org.dbunit.dataset.IDataSet;
import org.dbunit.dataset.xml.FlatXmlDataSetBuilder;
import org.dbunit.ext.oracle.Oracle10DataTypeFactory;
import org.dbunit.operation.DatabaseOperation;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.MethodRule;
import org.junit.rules.TestWatchman;
import org.junit.runners.model.FrameworkMethod;

public abstract class AbstractManagerTest {


	/**
	 * Prints the test class and method name before each test, so console output can be matched to
	 * tests.
	 */
	@Rule
	public MethodRule watchman = new TestWatchman() {
		public void starting(FrameworkMethod method) {
			System.out.println(new StringBuilder(" ======== Executando teste: ").append(method.getMethod().getDeclaringClass().getName()).append(" - ").append(method.getName()).append(" ======== "));
		}
	};
	
	private static final String NOME_MODULO = "embedded";
	
	private static final String TARGET_DIR = "target/" + NOME_MODULO;

	protected static EJBContainer ejbContainer;
	protected static Context ctx;
	protected static EntityManagerFactory entityManagerFactory;
	protected static EntityManager entityManager;
	
	
	protected static IDatabaseConnection connection;
	protected static IDataSet dataset;
	
	/**
	 * When set to true, tearDown leaves the container open for the next test class.
	 */
	protected static boolean suiteTeste;

	private static boolean containerCarregado;
	
	protected static Caller transactionalCaller;

	@BeforeClass
	public static void setUp() throws IOException, SQLException {
		if (!containerCarregado) {
			File target = prepararModuloDiretorio();
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put(EJBContainer.MODULES, target);
			
			ejbContainer = EJBContainer.createEJBContainer(properties);
			
			AbstractManagerTest.ctx = ejbContainer.getContext();
			efetuarCargaPadraoBanco();
			try {
				transactionalCaller = (Caller) AbstractManagerTest.ctx
						.lookup("java:global/"+NOME_MODULO+"/profileTransactionBean!br.com.galmelin.profile.domain.util.Caller");
				// Set only after the lookup succeeds; if it fails, the exception is just printed
				// and the next test class repeats the whole setup, starting another container.
				containerCarregado = true;
			} catch (NamingException ne) {
				System.out.println(ne);
			}

		}
	}

	private static void efetuarCargaPadraoBanco() throws SQLException {

		try {


			connection = new DatabaseDataSourceConnection(new InitialContext(),
					"jdbc/profile", "JAVA_TESTE");


			FlatXmlDataSetBuilder builder = new FlatXmlDataSetBuilder();
			// With column sensing, the columns of each table come from all of its rows instead of
			// only the first, so rows may omit columns.
			builder.setColumnSensing(true);
			IDataSet dataSet = builder.build(new File("src/test/resources/dbunitProfile.xml"));
			DatabaseConfig config = connection.getConfig();
			config.setProperty("http://www.dbunit.org/features/skipOracleRecycleBinTables", true);
			config.setProperty("http://www.dbunit.org/properties/datatypeFactory", new Oracle10DataTypeFactory());
			
			// Empties the dataset's tables, then inserts its rows, so each run starts from the
			// same data. An error stops the setup of the test class.
			DatabaseOperation.DELETE_ALL.execute(connection, dataSet);
			DatabaseOperation.INSERT.execute(connection, dataSet);

		} catch (Exception e) {
			throw new SQLException(e);
		} finally {
			if (connection != null)
				connection.close();
		}

	}
	
	/**
	 * Copies the build output and puts the test persistence.xml in place as
	 * META-INF/persistence.xml, so the container reads the test persistence unit settings.
	 */
	private static File prepararModuloDiretorio() throws IOException{
	    File diretorio = new File(TARGET_DIR);
	    FileUtils.copyDirectory(new File("target/classes"), diretorio);
	    FileUtils.copyFile(new File("src/test/resources/persistenceTest.xml"), new File(TARGET_DIR+"/META-INF/persistence.xml"));
	    return diretorio;
	}

	/**
	 * Builds the JNDI name from the module and the simple class name, so a type Foo gives
	 * java:global/embedded/Foo; the cast is unchecked.
	 */
	protected <T> T lookupBy(Class<T> type) throws NamingException {
		return (T) ctx.lookup("java:global/"+NOME_MODULO+"/" + type.getSimpleName());
	}
	
	@After
	public void aposTeste(){
		System.out.println(" =========================================== ");
	}

	@AfterClass
	public static void tearDown() throws NamingException {
		// Resetting the flag makes the next test class start a new container.
		if (!suiteTeste) {
			ejbContainer.close();
			containerCarregado = false;
		}
	}
}
