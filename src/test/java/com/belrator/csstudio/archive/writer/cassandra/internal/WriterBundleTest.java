/*
 * Checks that the bundle's NAME equals its package name with a trailing ".internal" segment
 * removed.
 */
package com.belrator.csstudio.archive.writer.cassandra.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WriterBundleTest {

	@Test
	public void nameIsPackageWithoutInternal() {
		assertEquals(WriterBundle.class.getPackageName().replaceAll("\\.internal$", ""), WriterBundle.NAME);
	}

}
