/*
 * Exercises SistemaManagerLocal against seeded sistemas: ids 1, 2 and 3 exist, 0 does not, some
 * sistemas have available roles or perfis, and MASTERDATA sorts first by codigo. The bean is
 * looked up once per class. Each test reads through a finder, then asserts on the result or on an
 * update made from it. The failure tests pass only when update raises ManagerException for a null
 * entity, a null id or a duplicate codigo.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Sistema;

import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class SistemaManagerTest extends AbstractManagerTest {

    private static SistemaManagerLocal sistemaManagerLocal;

    @BeforeClass
    public static void init() {
        try {
            sistemaManagerLocal = (SistemaManagerLocal) ctx
                    .lookup("java:global/embedded/profileSistemaManager!br.com.galmelin.profile.domain.SistemaManagerLocal");
        } catch (Exception e) {
            Assert.fail("Erro ao injetar o Manager ");
        }
    }

    @Test
    public void testFindAllComRelacionamento() throws ManagerException {
        List<Sistema> retorno = sistemaManagerLocal.findAllComRoleAvailable();
        junit.framework.Assert.assertTrue("Lista em Branco", !retorno.isEmpty());

        Sistema sistema = null;

        // Takes the first sistema that has available roles; the distinct query returns each
        // sistema once, so the scan sees no repeats.
        for (Sistema item : retorno) {
            if (!item.getRolesAvailable().isEmpty()) {
                sistema = item;
                break;
            }
        }

        junit.framework.Assert.assertTrue("Sem Relacionamentos", !sistema.getRolesAvailable().isEmpty());

    }

    @Test
    public void testUpdate() throws ManagerException {
        Sistema sistema = sistemaManagerLocal.findSistemaComEmpresaFilial(new Long(3));
        // Loads sistema 3 with its empresa links, then changes its codigo and checks the entity
        // that update returns.
        sistema.setCodigo("TESTE_0");
        sistema = sistemaManagerLocal.update(sistema);
        junit.framework.Assert.assertEquals("TESTE_0", sistema.getCodigo());
    }

    @Test(expected = ManagerException.class)
    public void testUpdateSemId() throws ManagerException {
        List<Sistema> retorno = sistemaManagerLocal.findAllComRoleAvailable();
        junit.framework.Assert.assertTrue(!retorno.isEmpty());
        Sistema sistema = retorno.get(0);
        // A sistema stripped of its id must make update throw ManagerException.
        sistema.setId(null);

        sistema = sistemaManagerLocal.update(sistema);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateNull() throws ManagerException {
        sistemaManagerLocal.update(null);
    }

    @Test(expected = ManagerException.class)
    public void testUpdateFalhaCodigoIgual() throws ManagerException {
        Sistema sistema = sistemaManagerLocal.findSistemaComEmpresaFilial(new Long(2));
        // PROFILE is expected to be another sistema's codigo, so this update must fail.
        sistema.setCodigo("PROFILE");
        sistema = sistemaManagerLocal.update(sistema);
    }

    @Test
    public void testFindAllAscOrderBy() throws ManagerException {
        // Sorting ascending by codigo must put MASTERDATA first.
        List<Sistema> retorno = sistemaManagerLocal.findAllAscOrderBy(new String[] { "codigo" });
        junit.framework.Assert.assertTrue("MASTERDATA".equals(retorno.get(0).getCodigo()));
    }

    @Test
    public void testFindAllAscOrderByDoisParametros() throws ManagerException {
        // With descricao added after codigo as a tiebreaker, the first row is still MASTERDATA.
        List<Sistema> retorno = sistemaManagerLocal.findAllAscOrderBy(new String[] { "codigo", "descricao" });
        junit.framework.Assert.assertTrue("MASTERDATA".equals(retorno.get(0).getCodigo()));
    }

    @Test
    public void testfindSistemaComEmpresaFilial() throws ManagerException {
        Sistema sistema = sistemaManagerLocal.findSistemaComEmpresaFilial(new Long(1));
        junit.framework.Assert.assertNotNull(sistema);
    }

    @Test
    public void testfindSistemaComEmpresaFilialComSistemaInexistente() throws ManagerException {
        Sistema sistema = sistemaManagerLocal.findSistemaComEmpresaFilial(new Long(0));
        junit.framework.Assert.assertNull(sistema);
    }

    @Test
    public void testFindSistemaComPerfis() throws ManagerException {
        List<Sistema> retorno = sistemaManagerLocal.findAllSistemaComPerfis();

        Sistema sistema = null;

        // There is no break, so the last sistema with perfis is kept; any match is enough for the
        // assertion.
        for (Sistema item : retorno) {
            if (!item.getPerfis().isEmpty()) {
                sistema = item;
            }
        }
        junit.framework.Assert.assertTrue(!sistema.getPerfis().isEmpty());
    }

}
