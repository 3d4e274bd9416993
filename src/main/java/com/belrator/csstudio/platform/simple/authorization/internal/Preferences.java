package com.belrator.csstudio.platform.simple.authorization.internal;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * Provides access to the preferences of the authorization system.
 */
abstract public class Preferences {

	public static final String PLUGIN_ID = "com.belrator.csstudio.platform.simple.authorization";

	/**
	 * Returns a collection of role names for the specified username. If no
	 * roles are configured for the specified username, an empty collection is
	 * returned. Otherwise, if the specified username is not "*", the roles
	 * configured for "*" are appended to the roles of the specified username.
	 * This method never returns <code>null</code>; the collection being empty
	 * means that no roles could be found.
	 * 
	 * @param username
	 *            the username for which the roles should be retrieved.
	 * @return all roles assigned to the specified username.
	 */
	public static Collection<String> getRolesForUser(String username) {
		IPreferencesService preferences = Platform.getPreferencesService();
		// The default of null marks an absent key, which yields no roles at all, not even those of
		// "*". A present key is parsed instead.
		String concatenatedRoles = preferences.getString(PLUGIN_ID, "users."
				+ username + ".roles", null, null);
		if (concatenatedRoles == null) {
			return Collections.emptyList();
		}
		LinkedList<String> roles = new LinkedList<String>();
		// Entries are trimmed and blank ones dropped, e.g. " a, ,b " gives [a, b]. Duplicates are
		// kept.
		for (String role : concatenatedRoles.split(",")) {
			role = role.trim();
			if (role.length() == 0) {
				continue;
			}
			roles.add(role);
		}
		// This stops the recursion, since "*" looks up only its own roles. A key that is present
		// but empty still receives the "*" roles.
		if (!username.equals("*")) {
			// The "*" roles come after the user's own, so the list may repeat a role.
			roles.addAll(Preferences.getRolesForUser("*"));
		}
		return roles;
	}

	/**
	 * Returns a collection of action names for the specified role name. If no
	 * actions are configured for the specified role name, an empty collection
	 * is returned. This method never returns <code>null</code>.
	 * 
	 * @param roleName
	 *            the name of the role for which the actions should be
	 *            retrieved.
	 * @return all actions assigned to the specified role name.
	 */
	public static Collection<String> getActionsForRole(String roleName) {
		IPreferencesService preferences = Platform.getPreferencesService();
		String concatenatedActions = preferences.getString(PLUGIN_ID, "roles."
				+ roleName + ".actions", null, null);
		if (concatenatedActions == null) {
			return Collections.emptyList();
		}
		LinkedList<String> actions = new LinkedList<String>();
		// Parsed like roles, but no wildcard entry is appended here.
		for (String action : concatenatedActions.split(",")) {
			action = action.trim();
			if (action.length() == 0) {
				continue;
			}
			actions.add(action);
		}
		return actions;
	}

}
