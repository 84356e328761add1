/*
 * Runs ParametroSistemaManagerLocal against the embedded container and expects seeded data in
 * which parameter 1 has properties and id 0 does not exist. The bean is looked up once per class
 * through the ctx inherited from AbstractManagerTest. Each test then reads by id, and the update
 * tests change and save what they read.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.ParametroSistema;
import br.com.galmelin.profile.enums.ParametroSistemaEnum;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class ParametroSistemaManagerTest extends AbstractManagerTest {
    private static ParametroSistemaManagerLocal parametroSistemaManagerLocal;

    @BeforeClass
    public static void init() {
        try {
            // The global JNDI name joins the bean name and the local interface after '!'; a failed
            // lookup fails the whole class at once.
            parametroSistemaManagerLocal = (ParametroSistemaManagerLocal) ctx
                    .lookup("java:global/embedded/profileParametroSistemaManager!br.com.galmelin.profile.domain.ParametroSistemaManagerLocal");
        } catch (Exception e) {
            Assert.fail("Erro ao injetar o Manager ");
        }
    }

    @Test
    public void testFind() throws ManagerException {
        ParametroSistema ps = parametroSistemaManagerLocal.findById(new Long(1));
        Assert.assertTrue(!ps.getProperties().isEmpty());
    }

    @Test
    public void testFindIdInexistente() throws ManagerException {
        ParametroSistema ps = parametroSistemaManagerLocal.findById(new Long(0));
        Assert.assertNull(ps);
    }

    @Test
    public void testFindIdNull() throws ManagerException {
        // A null id must yield null rather than an exception.
        ParametroSistema ps = parametroSistemaManagerLocal.findById(null);
        Assert.assertNull(ps);
    }

    @Test
    public void testUpdate() throws ManagerException {
        ParametroSistema ps = parametroSistemaManagerLocal.findById(new Long(1));

        Map<String, String> mapa = new HashMap<>();
        String endPoint = "http://192.168.3.111:8080/masterdata-ws-0.0.1-SNAPSHOT/WSEmpresaService/WSEmpresa";
        mapa.put(ParametroSistemaEnum.TARGET_END_POINT_PROVEDOR_EMPRESA.name(), endPoint);

        // Replaces the whole properties map with one that holds only the target endpoint entry.
        ps.setProperties(mapa);

        ps = parametroSistemaManagerLocal.update(ps);
        Assert.assertEquals(endPoint,
                ps.getProperties().get(ParametroSistemaEnum.TARGET_END_POINT_PROVEDOR_EMPRESA.name()));

    }

    @Test(expected = ManagerException.class)
    public void testUpdateSemId() throws ManagerException {
        ParametroSistema ps = parametroSistemaManagerLocal.findById(new Long(1));
        // The test passes only if update throws ManagerException for an entity with no id.
        ps.setId(null);
        parametroSistemaManagerLocal.update(ps);
    }

}
