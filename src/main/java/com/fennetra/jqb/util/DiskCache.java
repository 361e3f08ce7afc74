package com.fennetra.jqb.util;

/**
 * A cache that stores files on disk.
 * 
 *         The disk might be read-able but not write-able at times. It may not
 *         be known until we try to write something to disk. It might also fill
 *         up and need to be cleaned up.
 * 
 */
public interface DiskCache {
    
    /** Cleans up the cache to free up space. */
    void cleanup();
}
