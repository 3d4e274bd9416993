// Stand-in for the authorization host's API, which is not to be had here: only what this plug-in calls.
package org.csstudio.auth.security;

public interface IAuthorizationProvider {

	RightSet getRights(User user);

	RightSet getRights(String actionId);

}
