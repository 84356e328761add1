/*
 * Checks, in order, the credentials, the account status, whether the user has a profile for the
 * given system code, and whether any company is linked to both the user and that system. It
 * returns an AutResult whose code names the first check that failed. On success the result carries
 * the user's data, the companies as EmpresaVO and the role descriptions of the matched profile.
 * Any exception is logged and turned into the general error code instead of being thrown.
 */
package br.com.galmelin.profile.ws.autenticacao;

import br.com.galmelin.profile.client.EmpresaVO;
import br.com.galmelin.profile.client.UsuarioVO;
import br.com.galmelin.profile.core.BeanReturnCode;
import br.com.galmelin.profile.core.EmpresaFilialBeanLocal;
import br.com.galmelin.profile.core.UsuarioBeanLocal;
import br.com.galmelin.profile.entity.EmpresaFilial;
import br.com.galmelin.profile.entity.Perfil;
import br.com.galmelin.profile.entity.Role;
import br.com.galmelin.profile.entity.Usuario;
import br.com.galmelin.profile.enums.StatusEnum;
import br.com.galmelin.profile.ws.autenticacao.vo.AutResult;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

/**
 * Autentica um usuario num sistema. The password arrives already hashed (MD5 in Base64, as the
 * client sends it) and is matched as stored. All reads run in one transaction, so the lazy
 * profiles and roles load here.
 */
@Stateless(name = "profileBusinessBean")
@Local(ProfileBusinessBeanLocal.class)
public class ProfileBusinessBean implements ProfileBusinessBeanLocal {

	private static final Logger LOGGER = Logger.getLogger(ProfileBusinessBean.class);

	@EJB
	private UsuarioBeanLocal usuarioBean;

	@EJB
	private EmpresaFilialBeanLocal empresaFilialBean;

	@Override
	public AutResult autenticar(final String login, final String senha, final String sistema) {
		try {
			Usuario usuario = usuarioBean.buscarPorLoginSenha(login, senha);
			if (usuario == null) {
				return new AutResult(BeanReturnCode.FALHA_AUTENTICACAO);
			}
			if (usuario.getStatus() != StatusEnum.ATIVO) {
				return new AutResult(BeanReturnCode.FALHA_AUTENTICACAO_DESATIVADO);
			}
			// Reloads the user with relations so the profiles, their systems and their roles can
			// be read below.
			usuario = usuarioBean.findUsuarioComRelacionamento(usuario.getId());
			if (usuario.getPerfis().isEmpty()) {
				return new AutResult(BeanReturnCode.FALHA_AUTENTICACAO_SEM_PERFIL);
			}
			Perfil perfil = null;
			// The loop has no break, so with several matching profiles, the last one the set
			// yields is used.
			for (final Perfil item : usuario.getPerfis()) {
				// The comparison is case-sensitive, and a null system argument matches no profile.
				if (item.getSistema().getCodigo().equals(sistema)) {
					perfil = item;
				}
			}
			if (perfil == null) {
				final AutResult resultado = new AutResult(BeanReturnCode.FALHA_AUTENTICACAO_PERFIL_SISTEMA);
				// Appends the requested code to the standard message so the caller sees which
				// system had no profile.
				resultado.setMensagem(resultado.getMensagem() + sistema);
				return resultado;
			}
			final List<EmpresaFilial> empresas = empresaFilialBean.findAllByUsuarioSistema(usuario.getId(),
					perfil.getSistema().getId());
			if (empresas.isEmpty()) {
				return new AutResult(BeanReturnCode.NAO_HA_EMPRESAS_VINCULADAS_USUARIO_SISTEMA);
			}

			final AutResult resultado = new AutResult(BeanReturnCode.SUCESSO_AUTENTICACAO);
			final UsuarioVO usuarioVO = new UsuarioVO();
			usuarioVO.setCpf(usuario.getCpf());
			usuarioVO.setEmail(usuario.getEmail());
			usuarioVO.setLogin(usuario.getLogin());
			usuarioVO.setNome(usuario.getNome());
			usuarioVO.setTelefone(usuario.getTelefone());
			resultado.setUsuario(usuarioVO);
			for (final EmpresaFilial empresa : empresas) {
				final EmpresaVO empresaVO = new EmpresaVO();
				empresaVO.setCnpj(empresa.getCnpj());
				empresaVO.setCodigoEmpresa(empresa.getCodigoEmpresa());
				empresaVO.setCodigoFilial(empresa.getCodigoFilial());
				empresaVO.setDescricaoFilial(empresa.getDescricao());
				empresaVO.setIe(empresa.getInscricaoEstadual());
				empresaVO.setNomeFantasia(empresa.getNomeFantasia());
				empresaVO.setRazaoSocial(empresa.getRazaoSocial());
				// Reads the state's sigla. A company without a state would throw here, and the
				// call would end with the general error.
				empresaVO.setUf(empresa.getUf().getSigla());
				resultado.getEmpresasVO().add(empresaVO);
			}
			for (final Role role : perfil.getRoles()) {
				// Copies each role's description into the result's rules list.
				resultado.getRules().add(role.getDescricao());
			}
			return resultado;
		} catch (final Exception e) {
			LOGGER.error(BeanReturnCode.ERRO_GERAL.message(), e);
			return new AutResult(BeanReturnCode.ERRO_GERAL);
		}
	}

}
