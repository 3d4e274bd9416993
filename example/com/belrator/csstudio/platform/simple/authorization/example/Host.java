// Plays the host that loads this plug-in, which is not to be had here: it launches the Eclipse
// runtime with Atomos and asks SimpleAuthorizationProvider for the rights of a user and of actions.
package com.belrator.csstudio.platform.simple.authorization.example;

import java.util.Map;

import org.apache.felix.atomos.Atomos;
import org.csstudio.auth.security.RightSet;
import org.csstudio.auth.security.User;
import org.osgi.framework.launch.Framework;

import com.belrator.csstudio.platform.simple.authorization.internal.SimpleAuthorizationProvider;

public class Host {

	/**
	 * Starts the Eclipse runtime from the class path, with its storage and workspace under target/.
	 */
	public static Framework launch() throws Exception {
		Framework framework = Atomos.newAtomos().newFramework(Map.of(
				"org.osgi.framework.storage", "target/osgi",
				"org.osgi.framework.storage.clean", "onFirstInit",
				"osgi.instance.area", "target/workspace"));
		framework.start();
		return framework;
	}

	/**
	 * Arguments: a plug-in customization file, a user name, then action ids.
	 */
	public static void main(String[] args) throws Exception {
		System.setProperty("eclipse.pluginCustomization", args[0]);
		Framework framework = launch();
		SimpleAuthorizationProvider provider = new SimpleAuthorizationProvider();
		RightSet userRights = provider.getRights(new User(args[1]));
		System.out.println(userRights);
		for (int i = 2; i < args.length; i++) {
			RightSet actionRights = provider.getRights(args[i]);
			System.out.println(args[i] + ": " + (allowed(userRights, actionRights) ? "allowed" : "denied"));
		}
		framework.stop();
		framework.waitForStop(0);
	}

	/**
	 * The host's rule: an action is granted when the user's right set shares a right with the action's.
	 */
	public static boolean allowed(RightSet userRights, RightSet actionRights) {
		return userRights.getRights().stream().anyMatch(actionRights::hasRight);
	}

}
