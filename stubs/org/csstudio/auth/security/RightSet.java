// Stand-in for the authorization host's API, which is not to be had here: a named list of rights.
package org.csstudio.auth.security;

import java.util.ArrayList;
import java.util.List;

public class RightSet {

	private final String name;

	private final List<IRight> rights = new ArrayList<IRight>();

	public RightSet(String name) {
		this.name = name;
	}

	public void addRight(IRight right) {
		rights.add(right);
	}

	public boolean hasRight(IRight right) {
		return rights.contains(right);
	}

	/** What the host reads to see whether two sets share a right. */
	public List<IRight> getRights() {
		return rights;
	}

	@Override
	public String toString() {
		return name + rights;
	}

}
