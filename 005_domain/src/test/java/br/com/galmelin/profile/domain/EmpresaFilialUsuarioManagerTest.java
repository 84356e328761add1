/*
 * JUnit tests for the EmpresaFilialUsuarioManagerLocal bean, which is looked up once from the
 * embedded container context inherited from AbstractManagerTest. The tests insert a batch of links
 * and check that both finders and findAll return rows. They also remove a collection inside a
 * Callable passed to the inherited transactionalCaller, then check the outcome with findAll
 * outside that call. Because JUnit 4 does not fix method order, the finder and findAll tests need
 * matching rows already stored when they run.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.AbstractGenericRelationshipEntity;
import br.com.galmelin.profile.entity.EmpresaFilialUsuario;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class EmpresaFilialUsuarioManagerTest extends AbstractManagerTest {

	private static EmpresaFilialUsuarioManagerLocal empresaFilialUsuarioManagerLocal;

	@BeforeClass
	public static void init() {
		try {
			// Global JNDI name built from the @Stateless bean name, then ! and the local
			// interface's fully qualified name.
			empresaFilialUsuarioManagerLocal = (EmpresaFilialUsuarioManagerLocal) ctx.lookup("java:global/embedded/profileEmpresaFilialUsuarioManager!" + EmpresaFilialUsuarioManagerLocal.class.getName());
		} catch (Exception e) {
			// A failure here stops the class, so no test runs with a null manager field.
			Assert.fail("Erro ao injetar o Manager ");
		}
	}

	@Test
	public void testInserirListaEmpresaFilialUsuario() throws ManagerException {
		// Forty-two links, with the first constructor argument from 2 to 43 and the second fixed
		// at 1, passed to the bean in one call.
		List<EmpresaFilialUsuario> lista = new ArrayList<EmpresaFilialUsuario>();
		lista.add(new EmpresaFilialUsuario(2l, 1l));
		lista.add(new EmpresaFilialUsuario(3l, 1l));
		lista.add(new EmpresaFilialUsuario(4l, 1l));
		lista.add(new EmpresaFilialUsuario(5l, 1l));
		lista.add(new EmpresaFilialUsuario(6l, 1l));
		lista.add(new EmpresaFilialUsuario(7l, 1l));
		lista.add(new EmpresaFilialUsuario(8l, 1l));
		lista.add(new EmpresaFilialUsuario(9l, 1l));
		lista.add(new EmpresaFilialUsuario(10l, 1l));
		lista.add(new EmpresaFilialUsuario(11l, 1l));
		lista.add(new EmpresaFilialUsuario(12l, 1l));
		lista.add(new EmpresaFilialUsuario(13l, 1l));
		lista.add(new EmpresaFilialUsuario(14l, 1l));
		lista.add(new EmpresaFilialUsuario(15l, 1l));
		lista.add(new EmpresaFilialUsuario(16l, 1l));
		lista.add(new EmpresaFilialUsuario(17l, 1l));
		lista.add(new EmpresaFilialUsuario(18l, 1l));
		lista.add(new EmpresaFilialUsuario(19l, 1l));
		lista.add(new EmpresaFilialUsuario(20l, 1l));
		lista.add(new EmpresaFilialUsuario(21l, 1l));
		lista.add(new EmpresaFilialUsuario(22l, 1l));
		lista.add(new EmpresaFilialUsuario(23l, 1l));
		lista.add(new EmpresaFilialUsuario(24l, 1l));
		lista.add(new EmpresaFilialUsuario(25l, 1l));
		lista.add(new EmpresaFilialUsuario(26l, 1l));
		lista.add(new EmpresaFilialUsuario(27l, 1l));
		lista.add(new EmpresaFilialUsuario(28l, 1l));
		lista.add(new EmpresaFilialUsuario(29l, 1l));
		lista.add(new EmpresaFilialUsuario(30l, 1l));
		lista.add(new EmpresaFilialUsuario(31l, 1l));
		lista.add(new EmpresaFilialUsuario(32l, 1l));
		lista.add(new EmpresaFilialUsuario(33l, 1l));
		lista.add(new EmpresaFilialUsuario(34l, 1l));
		lista.add(new EmpresaFilialUsuario(35l, 1l));
		lista.add(new EmpresaFilialUsuario(36l, 1l));
		lista.add(new EmpresaFilialUsuario(37l, 1l));
		lista.add(new EmpresaFilialUsuario(38l, 1l));
		lista.add(new EmpresaFilialUsuario(39l, 1l));
		lista.add(new EmpresaFilialUsuario(40l, 1l));
		lista.add(new EmpresaFilialUsuario(41l, 1l));
		lista.add(new EmpresaFilialUsuario(42l, 1l));
		lista.add(new EmpresaFilialUsuario(43l, 1l));
		empresaFilialUsuarioManagerLocal.inserirListaEmpresaFilialUsuario(lista);
	}

	@Test
	public void testFindAllComEmpresaFilial() throws ManagerException {
		List<EmpresaFilialUsuario> retorno = empresaFilialUsuarioManagerLocal.findAllComEmpresaFilial(new Long(1));
		junit.framework.Assert.assertFalse(retorno.isEmpty());
	}

	@Test
	public void testFindAllPorUsuario() throws ManagerException {
		// Needs at least one stored link whose idUsuario is 1.
		List<EmpresaFilialUsuario> retorno = empresaFilialUsuarioManagerLocal.findAllPorUsuario(new Long(1));
		junit.framework.Assert.assertFalse(retorno.isEmpty());
	}

	@Test
	public void testRemoveCollection() throws Exception {
		// Lookup and removal share one Callable, so the found entities reach removeCollection
		// within the same transactionalCaller call rather than in a later bean call.
		List<EmpresaFilialUsuario> listaFilialSituacaoTributaria = transactionalCaller.call(new Callable<List<EmpresaFilialUsuario>>() {
			@Override
			public List<EmpresaFilialUsuario> call() throws Exception {
				List<AbstractGenericRelationshipEntity.Id> listaIds = new ArrayList<AbstractGenericRelationshipEntity.Id>();
				// Composite Id built from 1 and 2; the list returned for it is added to below, so
				// it must be modifiable.
				listaIds.add(new AbstractGenericRelationshipEntity.Id(new Long(1), new Long(2)));
				List<EmpresaFilialUsuario> retorno = empresaFilialUsuarioManagerLocal.findAllByIdIn(listaIds);
				// A blank, never-stored EmpresaFilialUsuario is added, so removeCollection
				// receives it together with whatever the lookup found.
				EmpresaFilialUsuario empresaFilialUsuario = new EmpresaFilialUsuario();
				retorno.add(empresaFilialUsuario);
				empresaFilialUsuarioManagerLocal.removeCollection(retorno);				
				return retorno;
			}
		});
		List<EmpresaFilialUsuario> todos = empresaFilialUsuarioManagerLocal.findAll();
		// containsAll is false as soon as any returned element, judged by the entity's equals, is
		// missing from findAll, so the test passes once the removed link or the blank entity is
		// absent.
		junit.framework.Assert.assertFalse(todos.containsAll(listaFilialSituacaoTributaria));
	}

	@Test
	public void testFindAll() throws ManagerException {
		List<EmpresaFilialUsuario> todos = empresaFilialUsuarioManagerLocal.findAll();
		junit.framework.Assert.assertTrue(todos.size() >= 1);
	}

}
