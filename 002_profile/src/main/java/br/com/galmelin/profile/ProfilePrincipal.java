/*
 * Holds the login name along with the user profile and company/branch profiles copied from the
 * authentication reply. It is Serializable, so it can travel with the subject.
 */
package br.com.galmelin.profile;

import java.io.Serializable;
import java.security.Principal;
import java.util.List;

public class ProfilePrincipal implements Principal, Serializable {

	private static final long serialVersionUID = -4800790226945003679L;

	private UsuarioProfilePrincipal usuarioProfile;

	private List<EmpresaFilialProfilePrincipal> empresaFilialProfilePrincipal;

	private String name;

	public ProfilePrincipal(String name) {

		this.name = name;

	}

	/**
	 * Delegates to Object.equals, so two principals with the same name are still unequal. This
	 * affects the set lookups in commit and logout.
	 */
	public boolean equals(Object obj) {

		return super.equals(obj);

	}

	public UsuarioProfilePrincipal getUsuarioProfile() {
		return usuarioProfile;
	}

	public void setUsuarioProfile(UsuarioProfilePrincipal usuarioProfile) {
		this.usuarioProfile = usuarioProfile;
	}

	public List<EmpresaFilialProfilePrincipal> getEmpresaFilialProfilePrincipal() {
		return empresaFilialProfilePrincipal;
	}

	public void setEmpresaFilialProfilePrincipal(
			List<EmpresaFilialProfilePrincipal> empresaFilialProfilePrincipal) {
		this.empresaFilialProfilePrincipal = empresaFilialProfilePrincipal;
	}

	public String getName() {

		return this.name;

	}

	public void setName(String name) {

		this.name = name;

	}

}
