/*
 * Exposes this bundle's name as one shared, compile-time string constant.
 */
package com.belrator.csstudio.archive.writer.cassandra.internal;

/**
 * Information about this bundle.
 * 
 */
public abstract class WriterBundle {
	
	public final static String NAME = "com.belrator.csstudio.archive.writer.cassandra";

}
