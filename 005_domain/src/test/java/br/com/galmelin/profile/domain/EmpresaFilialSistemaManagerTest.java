/*
 * JUnit tests that drive the EmpresaFilialSistemaManagerLocal bean through the embedded container
 * context inherited from AbstractManagerTest. init looks up the bean once for the class, and each
 * test calls it through that static field. The tests insert a batch of links and check that both
 * finders and findAll return rows. They also check that removing a link read in an earlier call
 * fails and leaves the row stored. The finder and findAll tests need matching rows to exist
 * already, because JUnit 4 does not fix the order in which test methods run.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractGenericRelationshipEntity;
import br.com.galmelin.profile.entity.EmpresaFilialSistema;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class EmpresaFilialSistemaManagerTest extends AbstractManagerTest {

	private static EmpresaFilialSistemaManagerLocal empresaFilialSistemaManagerLocal;

	@BeforeClass
	public static void init() {
		try {
			// Portable global JNDI name: the module path, the bean name set in @Stateless, then !
			// and the fully qualified local interface name.
			empresaFilialSistemaManagerLocal = (EmpresaFilialSistemaManagerLocal) ctx.lookup("java:global/embedded/profileEmpresaFilialSistemaManager!" + EmpresaFilialSistemaManagerLocal.class.getName());
		} catch (Exception e) {
			// Failing in @BeforeClass stops the whole class, so no test runs with a null manager.
			Assert.fail("Erro ao injetar o Manager ");
		}
	}

	@Test
	public void testInserirListaEmpresaFilialSistema() throws ManagerException {
		// Forty links, with the first constructor argument running from 2 to 41 and the second
		// fixed at 1, sent in a single batchInsert call.
		List<EmpresaFilialSistema> lista = new ArrayList<EmpresaFilialSistema>();
		lista.add(new EmpresaFilialSistema(2l, 1l));
		lista.add(new EmpresaFilialSistema(3l, 1l));
		lista.add(new EmpresaFilialSistema(4l, 1l));
		lista.add(new EmpresaFilialSistema(5l, 1l));
		lista.add(new EmpresaFilialSistema(6l, 1l));
		lista.add(new EmpresaFilialSistema(7l, 1l));
		lista.add(new EmpresaFilialSistema(8l, 1l));
		lista.add(new EmpresaFilialSistema(9l, 1l));
		lista.add(new EmpresaFilialSistema(10l, 1l));
		lista.add(new EmpresaFilialSistema(11l, 1l));
		lista.add(new EmpresaFilialSistema(12l, 1l));
		lista.add(new EmpresaFilialSistema(13l, 1l));
		lista.add(new EmpresaFilialSistema(14l, 1l));
		lista.add(new EmpresaFilialSistema(15l, 1l));
		lista.add(new EmpresaFilialSistema(16l, 1l));
		lista.add(new EmpresaFilialSistema(17l, 1l));
		lista.add(new EmpresaFilialSistema(18l, 1l));
		lista.add(new EmpresaFilialSistema(19l, 1l));
		lista.add(new EmpresaFilialSistema(20l, 1l));
		lista.add(new EmpresaFilialSistema(21l, 1l));
		lista.add(new EmpresaFilialSistema(22l, 1l));
		lista.add(new EmpresaFilialSistema(23l, 1l));
		lista.add(new EmpresaFilialSistema(24l, 1l));
		lista.add(new EmpresaFilialSistema(25l, 1l));
		lista.add(new EmpresaFilialSistema(26l, 1l));
		lista.add(new EmpresaFilialSistema(27l, 1l));
		lista.add(new EmpresaFilialSistema(28l, 1l));
		lista.add(new EmpresaFilialSistema(29l, 1l));
		lista.add(new EmpresaFilialSistema(30l, 1l));
		lista.add(new EmpresaFilialSistema(31l, 1l));
		lista.add(new EmpresaFilialSistema(32l, 1l));
		lista.add(new EmpresaFilialSistema(33l, 1l));
		lista.add(new EmpresaFilialSistema(34l, 1l));
		lista.add(new EmpresaFilialSistema(35l, 1l));
		lista.add(new EmpresaFilialSistema(36l, 1l));
		lista.add(new EmpresaFilialSistema(37l, 1l));
		lista.add(new EmpresaFilialSistema(38l, 1l));
		lista.add(new EmpresaFilialSistema(39l, 1l));
		lista.add(new EmpresaFilialSistema(40l, 1l));
		lista.add(new EmpresaFilialSistema(41l, 1l));
		empresaFilialSistemaManagerLocal.inserirListaEmpresaFilialSistema(lista);
	}

	@Test
	public void testFindAllComEmpresaFilial() throws ManagerException {
		// Needs at least one stored link whose idEmpresaFilial is 1; an empty list fails the test.
		List<EmpresaFilialSistema> retorno = empresaFilialSistemaManagerLocal.findAllComEmpresaFilial(new Long(1));
		junit.framework.Assert.assertFalse(retorno.isEmpty());
	}

	@Test
	public void testFindAllPorSistema() throws ManagerException {
		// Needs at least one stored link whose idSistema is 1.
		List<EmpresaFilialSistema> retorno = empresaFilialSistemaManagerLocal.findAllPorSistema(new Long(1));
		junit.framework.Assert.assertFalse(retorno.isEmpty());
	}

	@Test
	public void testRemoveCollection() throws ManagerException {
		List<AbstractGenericRelationshipEntity.Id> listaIds = new ArrayList<AbstractGenericRelationshipEntity.Id>();
		// Composite Id from 1 and 3; the link is read in one call and so reaches removeCollection
		// detached, in another call, where it cannot be removed: the failure is reported.
		listaIds.add(new AbstractGenericRelationshipEntity.Id(new Long(1), new Long(3)));
		List<EmpresaFilialSistema> retorno = empresaFilialSistemaManagerLocal.findAllByIdIn(listaIds);
		try {
			empresaFilialSistemaManagerLocal.removeCollection(retorno);
			// Reached only if removeCollection returned normally, which this test treats as a
			// failure.
			junit.framework.Assert.fail("remoção de item desanexado dada como feita");
		} catch (ManagerException e) {
			// The same id lookup must still find exactly one row, which shows the failed removal
			// left the link in place.
			junit.framework.Assert.assertEquals(1, empresaFilialSistemaManagerLocal.findAllByIdIn(listaIds).size());
		}
	}

	@Test
	public void testFindAll() throws ManagerException {
		List<EmpresaFilialSistema> todos = empresaFilialSistemaManagerLocal.findAll();
		junit.framework.Assert.assertTrue(todos.size() >= 1);
	}

}
