package br.com.galmelin.profile;

import java.io.Serializable;
import java.security.Principal;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A named principal that holds other principals, such as the group "Roles" whose members are the
 * role names of the authenticated user.
 */
public class ProfileGroup implements Principal, Serializable {

	private static final long serialVersionUID = 2364451914125707423L;

	private final String name;

	private final Set<Principal> members = new LinkedHashSet<Principal>();

	public ProfileGroup(String name) {

		this.name = name;

	}

	public boolean addMember(Principal user) {

		return members.add(user);

	}

	public String getName() {

		return this.name;

	}

	public String toString() {

		return members.isEmpty() ? name : name + members;

	}

}
