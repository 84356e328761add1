/*
 * Maps each profile level to a short English role string returned by getRole(), for example
 * ADMINISTRADOR to Admin.
 */
package br.com.galmelin.profile.core;

public enum PerfisProfileEnum {
	
	ADMINISTRADOR("Admin"),
	
	GERENCIAL("Manager"),
	
	USUARIO("User"),
	
	SISTEMA("Sys");
	
	private String role;
	
	private PerfisProfileEnum(String role) {
		this.role = role;
	}
	
	public String getRole() {
		return this.role;
	}

}
