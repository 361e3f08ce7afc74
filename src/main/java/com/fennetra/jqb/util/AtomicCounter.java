/*
 * Counter of Integer holding an AtomicInteger that starts at zero.
 */
package com.fennetra.jqb.util;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounter implements Counter<Integer> {
    
    private AtomicInteger value = new AtomicInteger();
    
}
