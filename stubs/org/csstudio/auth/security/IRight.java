// Stand-in for the authorization host's API, which is not to be had here: a marker for a right.
package org.csstudio.auth.security;

public interface IRight {
}
