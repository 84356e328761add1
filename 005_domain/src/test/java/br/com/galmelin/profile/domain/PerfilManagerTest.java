/*
 * Checks PerfilManagerLocal against seeded data in the embedded container: perfil 1 has roles, id
 * 0 does not exist, and system 1 has a perfil named PROFILE USUARIO. The bean is looked up once
 * per class. Tests then call finders, insert or update, and the failure tests pass only when the
 * manager wraps the error in ManagerException.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Perfil;
import br.com.galmelin.profile.entity.Sistema;

import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class PerfilManagerTest extends AbstractManagerTest {

    private static PerfilManagerLocal perfilManagerLocal;

    @BeforeClass
    public static void init() {
        try {
            perfilManagerLocal = (PerfilManagerLocal) ctx
                    .lookup("java:global/embedded/profilePerfilManager!br.com.galmelin.profile.domain.PerfilManagerLocal");
        } catch (Exception e) {
            Assert.fail("Erro ao injetar o Manager ");
        }
    }

    @Test
    public void testFindAllPerfilComSistema() throws ManagerException {
        List<Perfil> retorno = perfilManagerLocal.findAllPerfilComSistema();
        junit.framework.Assert.assertTrue(!retorno.isEmpty());

        Perfil perfil = retorno.get(0);
        // Only the first element is checked; the INNER fetch in the finder means every returned
        // perfil has a sistema.
        junit.framework.Assert.assertNotNull(perfil.getSistema());
    }

    @Test
    public void testFindPerfilComRelacionamento() throws ManagerException {
        Perfil perfil = perfilManagerLocal.findPerfilComRelacionamento(new Long(1));
        // Needs perfil 1 in the seed data with at least one role.
        junit.framework.Assert.assertTrue(!perfil.getRoles().isEmpty());
    }

    @Test
    public void testFindPerfilComRelacionamentoSemResultado() throws ManagerException {
        Perfil perfil = perfilManagerLocal.findPerfilComRelacionamento(new Long(0));
        junit.framework.Assert.assertNull(perfil);
    }

    @Test
    public void testInsert() throws ManagerException {
        Perfil perfil = criaPerfil();

        perfil = perfilManagerLocal.insert(perfil);
        junit.framework.Assert.assertEquals("PERFIL ADMIN TESTE", perfil.getNome());
    }

    @Test(expected = ManagerException.class)
    public void testInsertErroConstraint() throws ManagerException {
        Perfil perfil = criaPerfil();
        // Expects a conflict: this name with sistema 3 must collide with a stored perfil, so
        // insert throws ManagerException.
        perfil.setNome("CTE ADMINISTRADOR");
        perfil.getSistema().setId(3L);
        perfilManagerLocal.insert(perfil);
    }

    @Test
    public void testUpdate() throws ManagerException {
        Perfil perfil = perfilManagerLocal.findPerfilComRelacionamento(new Long(1));
        perfil.setNome("PROFILE ADM");
        perfil = perfilManagerLocal.update(perfil);
        junit.framework.Assert.assertEquals("PROFILE ADM", perfil.getNome());
    }

    @Test(expected = ManagerException.class)
    public void testUpdateFalha() throws ManagerException {
        Perfil perfil = perfilManagerLocal.findPerfilComRelacionamento(new Long(2));
        // Reuses the name that the finder test looks up under sistema 1; the update is expected to
        // fail with ManagerException.
        perfil.setNome("PROFILE USUARIO");
        perfilManagerLocal.update(perfil);
    }

    @Test
    public void testFindPerfilPorIdSistemaENomePerfil() throws ManagerException {
        Perfil perfil = perfilManagerLocal.findPerfilPorIdSistemaENomePerfil(new Long(1), "PROFILE USUARIO");
        junit.framework.Assert.assertNotNull(perfil);
    }

    @Test
    public void testFindPerfilPorIdSistemaENomePerfilInexistente() throws ManagerException {
        // Sistema 0 does not exist, so no perfil matches and the finder returns null.
        Perfil perfil = perfilManagerLocal.findPerfilPorIdSistemaENomePerfil(new Long(0), "AAAAAAA");
        junit.framework.Assert.assertNull(perfil);
    }

    ///////////////////////////////////////
    ////// Métodos Privados            ////
    ///////////////////////////////////////

    private Perfil criaPerfil() {
        // Builds an unsaved perfil whose sistema carries only id 1, which is enough to reference
        // an existing row.
        Perfil perfil = new Perfil();
        perfil.setNome("PERFIL ADMIN TESTE");
        Sistema sistema = new Sistema();
        sistema.setId(new Long(1));
        perfil.setSistema(sistema);
        return perfil;
    }

}
