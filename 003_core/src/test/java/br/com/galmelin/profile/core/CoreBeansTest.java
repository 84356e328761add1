/*
 * Integration tests that start one embedded EJB container for the whole class and inject the core
 * beans into each test instance. They run against the rows the container loads, and their
 * assertions assume the seeded ids 1 and 2 and those rows' codes. Nothing rolls back between
 * tests, so several tests undo their own links at the end. Bean failures arrive as
 * ProfileServiceException, and the tests compare its message word for word.
 */
package br.com.galmelin.profile.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.galmelin.profile.core.exception.ProfileServiceException;
import br.com.galmelin.profile.entity.EmpresaFilial;
import br.com.galmelin.profile.entity.ParametroSistema;
import br.com.galmelin.profile.entity.Perfil;
import br.com.galmelin.profile.entity.Role;
import br.com.galmelin.profile.entity.Sistema;
import br.com.galmelin.profile.entity.Usuario;
import br.com.galmelin.profile.enums.ParametroSistemaEnum;
import br.com.galmelin.profile.enums.StatusEnum;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The core beans as the container joins them with the domain managers, on the rows of core.sql.
 */
public class CoreBeansTest {

	private static EJBContainer container;

	@EJB
	private UsuarioBeanLocal usuarioBean;
	@EJB
	private PerfilBeanLocal perfilBean;
	@EJB
	private SistemaBeanLocal sistemaBean;
	@EJB
	private EmpresaFilialBeanLocal empresaFilialBean;
	@EJB
	private EmpresaFilialSistemaBeanLocal empresaFilialSistemaBean;
	@EJB
	private EmpresaFilialUsuarioBeanLocal empresaFilialUsuarioBean;
	@EJB
	private ParametroSistemaBeanLocal parametroSistemaBean;
	@EJB
	private CoreBundleBean bundle;

	@BeforeClass
	public static void iniciar() {
		container = EJBContainer.createEJBContainer();
	}

	@AfterClass
	public static void encerrar() {
		container.close();
	}

	@Before
	public void injetar() throws Exception {
		// Binding this instance under "inject" makes the container fill the @EJB fields. It must
		// run before each test because JUnit creates a new instance for every test.
		container.getContext().bind("inject", this);
	}

	@Test
	public void usuarioGuardaSenhaEmMD5ETrocaSoComASenhaAnterior() throws Exception {
		Usuario usuario = new Usuario();
		usuario.setLogin("maria");
		usuario.setSenha("admin");
		usuario.setNome("MARIA");
		usuario.setCpf("11527243044");
		usuario.setStatus(StatusEnum.ATIVO);
		Usuario criador = new Usuario();
		criador.setId(1L);
		usuario.setUsuarioCriador(criador);
		// The stored user that insert returns is expected to hold the encoded password, not the
		// plain text that was set. Lookups by password then take that encoded value.
		usuario = usuarioBean.insert(usuario);
		assertEquals("ISMvKXpXpadDiUoOSoAfww==", usuario.getSenha());
		assertEquals(usuario, usuarioBean.buscarPorLoginSenha("maria", "ISMvKXpXpadDiUoOSoAfww=="));
		assertEquals(usuario, usuarioBean.findUsuarioPorCPF("11527243044"));
		assertTrue(usuarioBean.findAllUsuarioPorIdUsuarioCriador(1L).contains(usuario));
		// The count of 2 assumes the data holds one seeded user, the creator with id 1, and that
		// no other test adds users.
		assertEquals(2, usuarioBean.findAll().size());

		try {
			// update takes the previous and the new plain passwords. A wrong previous password
			// must raise this exact message.
			usuarioBean.update(usuario, "errada", "nova");
			fail("senha anterior errada aceita");
		} catch (ProfileServiceException e) {
			assertEquals("Senha anterior não confere.", e.getMessage());
		}
		usuarioBean.update(usuario, "admin", "nova");
		assertNull(usuarioBean.buscarPorLoginSenha("maria", "ISMvKXpXpadDiUoOSoAfww=="));
		assertEquals("MARIA", usuarioBean.findUsuarioComRelacionamento(usuarioBean.buscarUsuario("maria").getId()).getNome());
	}

	@Test
	public void perfilGuardaAsRolesENomeEUnicoNoSistema() throws Exception {
		// Index 1 in the list sorted by codigo must be the PROFILE system, so this line depends on
		// the seeded codes.
		Sistema sistema = sistemaBean.findAllAscOrderBy("codigo").get(1);
		assertEquals("PROFILE", sistema.getCodigo());
		perfilBean.insert(perfil(sistema, "OPERADOR"));

		// The lookup uses system id 1, so this assumes the PROFILE system has id 1, the same
		// system perfil() takes its role from.
		Perfil perfil = perfilBean.findPerfilPorIdSistemaENomePerfil(1L, "OPERADOR");
		Role role = perfilBean.findPerfilComRelacionamento(perfil.getId()).getRoles().iterator().next();
		assertEquals("Admin", role.getDescricao());
		assertEquals("OPERADOR", perfilBean.findAllPerfilComSistema().get(0).getNome());
		// Sums profiles over all systems. The total is 1 only if the one inserted here is the only
		// profile.
		assertEquals(1, sistemaBean.findAllSistemaComPerfis().stream().mapToInt(s -> s.getPerfis().size()).sum());
		try {
			// The same name in the same system breaks the NOME and ID_SISTEMA unique constraint,
			// and the bean reports it with a generic save message.
			perfilBean.insert(perfil(sistema, "OPERADOR"));
			fail("nome de perfil repetido no sistema aceito");
		} catch (ProfileServiceException e) {
			assertEquals("Erro ao salvar dados da entidade Perfil.", e.getMessage());
		}
	}

	private Perfil perfil(final Sistema sistema, final String nome) throws ProfileServiceException {
		Perfil perfil = new Perfil();
		perfil.setNome(nome);
		perfil.setSistema(sistema);
		// Loads the systems with their relations so the role offers can be read here. The first
		// offer of system 1 becomes the profile's only role.
		Sistema comRoles = sistemaBean.findAllComRelacionamento().stream().filter(s -> s.getId().equals(1L))
				.findFirst().get();
		Role role = new Role(comRoles.getRolesAvailable().iterator().next());
		role.setPerfil(perfil);
		perfil.setRoles(new HashSet<Role>(Collections.singleton(role)));
		return perfil;
	}

	@Test
	public void sistemaNaoRepeteCodigo() throws Exception {
		// Gives system 2 the code already used by system 1, so the update fails on the CODIGO
		// unique constraint.
		Sistema sistema = sistemaBean.findSistemaComEmpresaFilial(2L);
		sistema.setCodigo("PROFILE");
		try {
			sistemaBean.update(sistema);
			fail("codigo de sistema repetido aceito");
		} catch (ProfileServiceException e) {
			assertEquals("Erro ao alterar dados da entidade Sistema.", e.getMessage());
		}
		sistema.setCodigo("MD");
		assertEquals("MD", sistemaBean.update(sistema).getCodigo());
	}

	@Test
	public void sincronizaEmpresasDoProvedorDoParametro() throws Exception {
		File lista = File.createTempFile("empresas", ".txt");
		lista.deleteOnExit();
		// As the assertions read the fields, the seventh is the legal name and the eighth the
		// state. The first line changes an existing cnpj, and the second adds a new one whose
		// lowercase state must come back uppercase.
		Files.write(lista.toPath(), Arrays.asList(
				"00421604000101;EMP1;FIL1;Matriz;;;EMPRESA UM ALTERADA;SP",
				"66134508000190;EMP7;FIL7;Nova;0123456789123;NOVA;EMPRESA NOVA;rj"), StandardCharsets.UTF_8);
		endpoint(ParametroSistemaEnum.TARGET_END_POINT_PROVEDOR_EMPRESA.name(), lista.toURI().toString());

		empresaFilialBean.sincronizarEmpresaFilial();

		List<EmpresaFilial> empresas = empresaFilialBean.findAllAscOrderBy("cnpj");
		// The first cnpj is already present, so 3 rows means one update plus one insert. The new
		// cnpj sorts second.
		assertEquals(3, empresas.size());
		assertEquals("EMPRESA UM ALTERADA", empresas.get(0).getRazaoSocial());
		assertEquals("EMPRESA NOVA", empresas.get(1).getRazaoSocial());
		assertEquals("RJ", empresas.get(1).getUf().getSigla());
	}

	@Test
	public void sincronizacaoSemEndpointERecusada() throws Exception {
		// Leaves the endpoint key out of the parameter's properties, so the sync must refuse with
		// the ENDPOINT_NAO_CADASTRADO text.
		endpoint("OUTRA_PROPRIEDADE", "x");
		try {
			empresaFilialBean.sincronizarEmpresaFilial();
			fail("sincronizacao sem endpoint aceita");
		} catch (ProfileServiceException e) {
			assertEquals(BeanReturnCode.ENDPOINT_NAO_CADASTRADO.toString(), e.getMessage());
		}
	}

	private void endpoint(final String chave, final String valor) throws ProfileServiceException {
		ParametroSistema parametro = parametroSistemaBean.findById(1L);
		// The map replaces every property of parameter 1, and tests that run afterwards see
		// whatever was set last.
		parametro.setProperties(Collections.singletonMap(chave, valor));
		parametroSistemaBean.update(parametro);
		assertEquals(valor, parametroSistemaBean.findById(1L).getProperties().get(chave));
	}

	@Test
	public void vinculaEDesvinculaEmpresas() throws Exception {
		// Links companies 1 and 2 to system 1 and to user 1, then removes one link from each. That
		// leaves company 2 with the system and company 1 with the user, so no company is shared.
		empresaFilialSistemaBean.insertRelacionamento(Arrays.asList(1L, 2L), 1L);
		empresaFilialUsuarioBean.insertRelacionamento(Arrays.asList(1L, 2L), 1L);
		empresaFilialSistemaBean.removeRelacionamento(Arrays.asList(1L), 1L);
		empresaFilialUsuarioBean.removeRelacionamento(Arrays.asList(2L), 1L);

		assertEquals(1, empresaFilialSistemaBean.findAll().size());
		assertEquals(1, empresaFilialSistemaBean.findAllPorSistema(1L).size());
		assertTrue(empresaFilialSistemaBean.findAllComEmpresaFilial(1L).isEmpty());
		assertEquals(1, empresaFilialUsuarioBean.findAll().size());
		assertEquals(1, empresaFilialUsuarioBean.findAllPorUsuario(1L).size());
		assertTrue(empresaFilialUsuarioBean.findAllComEmpresaFilial(2L).isEmpty());
		assertTrue(empresaFilialBean.findAllByUsuarioSistema(1L, 1L).isEmpty());

		empresaFilialUsuarioBean.insertRelacionamento(Arrays.asList(2L), 1L);
		assertEquals("91822790000146", empresaFilialBean.findAllByUsuarioSistema(1L, 1L).get(0).getCnpj());
		// Removes the remaining links so the other tests find the link tables as seeded.
		empresaFilialSistemaBean.removeRelacionamento(Arrays.asList(2L), 1L);
		empresaFilialUsuarioBean.removeRelacionamento(Arrays.asList(1L, 2L), 1L);
	}

	@Test
	public void mensagensDoBundle() {
		// The message for the prefix key takes three parameters: an entity name read from its own
		// key, a field and a value.
		assertEquals("Buscando Usuário por CPF = 1.", bundle.getMensagemComParametro("msgBuscandoPor_",
				bundle.getMensagem("usuario"), "CPF", "1"));
		assertNull(bundle.getMensagem("chaveInexistente"));
	}

}
