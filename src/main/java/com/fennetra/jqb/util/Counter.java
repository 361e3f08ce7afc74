/*
 * Generic counter abstraction over a value type T; it declares no methods.
 */
package com.fennetra.jqb.util;

public interface Counter<T> {
    
}
