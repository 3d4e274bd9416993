/*
 * Resolves a user's rights by reading the user's roles, then each role's actions, from Preferences
 * and wrapping every action as an ActionBasedRight. For an action ID it builds a set holding that
 * action's right plus the "*" right. Rights compare by action string, so equal actions count as
 * one right.
 */
package com.belrator.csstudio.platform.simple.authorization.internal;

import java.util.Collection;

import org.csstudio.auth.security.IAuthorizationProvider;
import org.csstudio.auth.security.IRight;
import org.csstudio.auth.security.RightSet;
import org.csstudio.auth.security.User;

public class SimpleAuthorizationProvider implements IAuthorizationProvider {

	/**
	 * Shared wildcard right that getRights(String) adds to every action's set.
	 */
	private static final IRight ANY_RIGHT = new ActionBasedRight("*");

	private static class ActionBasedRight implements IRight {

		private String action;

		public ActionBasedRight(String action) {
			this.action = action;
		}

		/**
		 * Consistent with equals: a null action hashes to 31, any other action uses its string
		 * hash.
		 */
		@Override
		public int hashCode() {
			if (action == null) {
				return 31;
			}
			return action.hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof ActionBasedRight)) {
				return false;
			}
			ActionBasedRight other = (ActionBasedRight) obj;
			if (action == null) {
				return other.action == null;
			}
			return action.equals(other.action);
		}

		@Override
		public String toString() {
			return "Right(" + action + ")";
		}

	}

	@Override
	public RightSet getRights(User user) {
		String username;
		if (user != null) {
			username = user.getUsername();
		} else {
			// A null user is looked up as "*", so it gets only the roles configured for "*".
			username = "*";
		}

		Collection<String> roles = Preferences.getRolesForUser(username);
		RightSet rightSet = new RightSet("User(" + username + ")");

		for (String role : roles) {
			Collection<String> actions = Preferences.getActionsForRole(role);
			for (String action : actions) {
				IRight right = new ActionBasedRight(action);
				// Roles can share actions; if two roles both grant "edit", this check keeps a
				// single right.
				if (!rightSet.hasRight(right)) {
					rightSet.addRight(right);
				}
			}
		}

		return rightSet;
	}

	@Override
	public RightSet getRights(String actionId) {
		RightSet rightSet = new RightSet("Action(" + actionId + ")");
		rightSet.addRight(new ActionBasedRight(actionId));
		rightSet.addRight(ANY_RIGHT);
		return rightSet;
	}

}
