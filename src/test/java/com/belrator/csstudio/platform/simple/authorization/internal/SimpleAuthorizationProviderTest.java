/*
 * Checks how preference keys become role lists, action lists and right sets, and how the host's
 * rule then grants actions. One runtime is launched for the whole class and closed after the last
 * case. Cases add keys to a shared default-scope node, and nothing removes them, so each case uses
 * its own user and role names.
 */
package com.belrator.csstudio.platform.simple.authorization.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.csstudio.auth.security.User;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;

import com.belrator.csstudio.platform.simple.authorization.example.Host;

/**
 * Runs the runtime as the start does, on the README's sample.ini; other cases put their own keys.
 */
public class SimpleAuthorizationProviderTest {

	private static Framework framework;

	private static IEclipsePreferences preferences;

	private final SimpleAuthorizationProvider provider = new SimpleAuthorizationProvider();

	@BeforeClass
	public static void launch() throws Exception {
		// Set before the launch so that the runtime started here sees the sample file.
		System.setProperty("eclipse.pluginCustomization", "sample.ini");
		framework = Host.launch();
		// Keys put on this node act like defaults from the customization file.
		preferences = DefaultScope.INSTANCE.getNode(Preferences.PLUGIN_ID);
	}

	@AfterClass
	public static void stop() throws Exception {
		framework.stop();
		// A timeout of 0 waits until the runtime has fully stopped.
		framework.waitForStop(0);
	}

	private boolean allowed(String user, String action) {
		return Host.allowed(provider.getRights(new User(user)), provider.getRights(action));
	}

	@Test
	public void sampleFileGrantsAsTheReadmeShows() {
		assertEquals("User(bob)[Right(read), Right(write)]", provider.getRights(new User("bob")).toString());
		assertTrue(allowed("bob", "write"));
		assertFalse(allowed("bob", "delete"));
		// admin grants "*", so any action
		assertTrue(allowed("alice", "delete"));
	}

	@Test
	public void rolesAreParsedAndGetThoseOfEveryUser() {
		// Expects spaces trimmed, empty entries dropped and duplicates kept in order, then the
		// roles of "*" appended, giving b, a, b, viewer.
		preferences.put("users.t1.roles", " b, ,a,b ");
		preferences.put("users.t2.roles", "");
		assertEquals(List.of("b", "a", "b", "viewer"), Preferences.getRolesForUser("t1"));
		assertEquals(List.of("viewer"), Preferences.getRolesForUser("t2"));
		// A user with no key at all gets nothing, not even the roles of "*".
		assertEquals(List.of(), Preferences.getRolesForUser("absent"));
		assertEquals(List.of("viewer"), Preferences.getRolesForUser("*"));
	}

	@Test
	public void actionsAreParsedWithNothingOfEveryRole() {
		preferences.put("roles.t1.actions", " x, ,y,x ");
		// The "*" role's actions are not added to t1's.
		preferences.put("roles.*.actions", "z");
		assertEquals(List.of("x", "y", "x"), Preferences.getActionsForRole("t1"));
		assertEquals(List.of(), Preferences.getActionsForRole("absent"));
	}

	@Test
	public void userRightsHoldEachActionOnce() {
		preferences.put("users.t3.roles", "operator, viewer");
		// The operator and viewer actions overlap, yet each right appears once.
		assertEquals("User(t3)[Right(read), Right(write)]", provider.getRights(new User("t3")).toString());
		// a null user is looked up as "*"
		assertEquals("User(*)[Right(read)]", provider.getRights((User) null).toString());
	}

}
