/*
 * DiskCache implementation with no storage, whose cleanup does nothing.
 */
package com.fennetra.jqb.util;

public class NoOpDiskCache implements DiskCache {
	@Override
	public void cleanup() {

	}
}
