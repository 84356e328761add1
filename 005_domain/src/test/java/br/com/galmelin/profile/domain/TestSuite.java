/*
 * Groups the manager test classes into one JUnit suite, with hooks that run once around them all.
 */
package br.com.galmelin.profile.domain;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;

/**
 * Classe de gerenciamento dos testes unitários.
 */
@RunWith(Suite.class)
@SuiteClasses({ EmpresaFilialManagerTest.class, PerfilManagerTest.class, SistemaManagerTest.class,
        ParametroSistemaManagerTest.class, SistemaManagerTest.class, UsuarioManagerTest.class,
        EmpresaFilialSistemaManagerTest.class, EmpresaFilialUsuarioManagerTest.class })
public class TestSuite {

    @BeforeClass
    public static void init() {
        // Raised before any listed class starts.
        AbstractManagerTest.suiteTeste = true;
    }

    @AfterClass
    public static void destroy() {
        // Closes the shared embedded container once, after the last listed class has run.
        AbstractManagerTest.ejbContainer.close();
    }

}
