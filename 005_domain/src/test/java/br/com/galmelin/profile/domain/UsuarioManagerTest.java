/*
 * Integration tests for the user manager, which is looked up once from the embedded container's
 * naming context and then used for login lookups, searches by login, id, CPF and creator, listing,
 * insert and update. The tests rely on rows already in the database: a user with login admin and
 * id 1 whose getEmpresaFilialUsuario collection is not empty, a user with CPF 00000000191, and
 * users whose creator has id 2. Failure cases expect a null or empty result, or a
 * ManagerException.
 */
package br.com.galmelin.profile.domain;

import br.com.galmelin.profile.domain.exceptions.ManagerException;
import br.com.galmelin.profile.entity.Usuario;
import br.com.galmelin.profile.enums.StatusEnum;

import java.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import junit.framework.Assert;

import org.junit.BeforeClass;
import org.junit.Test;

public class UsuarioManagerTest extends AbstractManagerTest {

	private static UsuarioManagerLocal usuarioManagerLocal;
	
	/**
	 * Runs once before all tests, and every test shares the manager kept in the static field;
	 * Assert.fail turns a lookup error into a setup failure for the whole class.
	 */
	@BeforeClass
	public static void init(){
			
			try{
				// The global JNDI name joins module, bean name and, after "!", the local
				// interface; the cast needs the bound bean to implement UsuarioManagerLocal.
				usuarioManagerLocal = (UsuarioManagerLocal) ctx.lookup("java:global/embedded/profileUsuarioManager!br.com.galmelin.profile.domain.UsuarioManagerLocal");
			}catch (Exception e){
				Assert.fail("Erro ao injetar o Manager ");
			}
		
	}
	
	@Test
	public void testBuscarPorLoginSenha() throws ManagerException {
		
		// The password goes in already encoded, in the same 24-character Base64 form that cript
		// produces, not as plain text.
		Usuario usuario = usuarioManagerLocal.buscarPorLoginSenha("admin", "ISMvKXpXpadDiUoOSoAfww==");
		
		Assert.assertNotNull(usuario);
		Assert.assertEquals("admin", usuario.getLogin());
	}
	
	@Test
	public void testBuscarPorLoginSenhaInexistente() throws ManagerException {
		
		// A known password with an unknown login must give null rather than throw.
		Usuario usuario = usuarioManagerLocal.buscarPorLoginSenha("AAAA", "ISMvKXpXpadDiUoOSoAfww==");
		
		Assert.assertNull(usuario);
		
	}
	
	@Test
	public void testBuscarUsuario() throws ManagerException {
		
		Usuario usuario = usuarioManagerLocal.buscarUsuario("admin");
		
		Assert.assertNotNull(usuario);
		
	}
	
	@Test
	public void testFindUsuarioComRelacionamento() throws ManagerException {
		
		Usuario usuario = usuarioManagerLocal.findUsuarioComRelacionamento(new Long(1));
		
		
		
		Assert.assertFalse(usuario.getEmpresaFilialUsuario().isEmpty());
		
	}
	
	@Test
	public void testFindUsuarioComRelacionamentoSemResultado() throws ManagerException {
		
		// A null id is expected to return null, not raise an exception.
		Usuario usuario = usuarioManagerLocal.findUsuarioComRelacionamento(null);
	
		
		Assert.assertNull(usuario);
		
	}
	
	@Test
	public void testInsert() throws ManagerException {
		
		Usuario usuario = criaUsuario();
		
		Usuario retorno = usuarioManagerLocal.insert(usuario);
		
		Assert.assertEquals(usuario, retorno);
		
	}
	
	/**
	 * The CPF is changed to 00000000191, which testFindUsuarioPorCPF expects to exist already, so
	 * insert must reject the duplicate with ManagerException and the assertion below is never
	 * reached.
	 */
	@Test(expected=ManagerException.class)
	public void testInsertCPFIgual() throws ManagerException {
		
		Usuario usuario = criaUsuario();
		usuario.setCpf("00000000191");
		
		Usuario retorno = usuarioManagerLocal.insert(usuario);
		
		Assert.assertEquals(usuario, retorno);
		
	}
	
	@Test
	public void testUpdate() throws ManagerException {
		
		Usuario usuario = usuarioManagerLocal.findUsuarioComRelacionamento(new Long(1));
		
		usuario.setNome("ADMIN_TESTE");
		Usuario retorno = usuarioManagerLocal.update(usuario);
		
		Assert.assertEquals(usuario, retorno);
		
	}
	
	@Test(expected=ManagerException.class)
	public void testUpdateFalha() throws ManagerException {
		
		Usuario usuario = usuarioManagerLocal.findUsuarioComRelacionamento(new Long(1));
		
		// Clearing the id of a loaded user must make update fail with ManagerException.
		usuario.setId(null);
		Usuario retorno = usuarioManagerLocal.update(usuario);
		
		Assert.assertEquals(usuario, retorno);
		
	}
	
	@Test
	public void testFindAll() throws ManagerException {
		
		List<Usuario> lista = usuarioManagerLocal.findAll();
		
		Assert.assertTrue(lista.size() >=1);
	}
	
	@Test
	public void testFindUsuarioPorCPF() throws ManagerException {
		
		Usuario usuario = usuarioManagerLocal.findUsuarioPorCPF("00000000191");
		
		Assert.assertNotNull(usuario);
		
	}
	
	@Test
	public void testFindUsuarioPorCPFInexistente() throws ManagerException {
		
		Usuario usuario = usuarioManagerLocal.findUsuarioPorCPF("00000000000");
		
		Assert.assertNull(usuario);
		
	}
	
	@Test
	public void testFindAllUsuarioPorIdUsuarioCriador() throws ManagerException {
		
		List<Usuario> usuario = usuarioManagerLocal.findAllUsuarioPorIdUsuarioCriador(new Long(2));
		
		Assert.assertTrue(!usuario.isEmpty());
		
	}
	
	@Test
	public void testFindAllUsuarioPorIdUsuarioCriadorInexistente() throws ManagerException {
		
		// Id 0 is expected to match no creator, giving an empty list rather than null.
		List<Usuario> usuario = usuarioManagerLocal.findAllUsuarioPorIdUsuarioCriador(new Long(0));
		
		Assert.assertTrue(usuario.isEmpty());
		
	}
	
	/**
	 * Builds an unsaved active user whose creator is a stub holding only id 1, enough to point at
	 * an existing row.
	 */
	private Usuario criaUsuario(){
		Usuario usuario = new Usuario();
		usuario.setStatus(StatusEnum.ATIVO);
		usuario.setLogin("teste");
		usuario.setSenha(cript("teste"));
		usuario.setNome("USUARIO DE TESTE");
		usuario.setCpf("11527243044");

		Usuario usuarioCriador = new Usuario();
		usuarioCriador.setId(new Long(1));
		
		usuario.setUsuarioCriador(usuarioCriador);
		
		return usuario;
		
	}
	
	/**
	 * Runs MD5 over the default-charset bytes and Base64-encodes the 16-byte digest into 24
	 * characters ending in "=="; it returns null only if MD5 is unavailable.
	 */
	private String cript(String v){

		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(v.getBytes());
			return Base64.getEncoder().encodeToString(digest);
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
	
}
