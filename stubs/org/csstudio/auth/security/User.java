// Stand-in for the authorization host's API, which is not to be had here: a user known by name.
package org.csstudio.auth.security;

public class User {

	private final String username;

	public User(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

}
