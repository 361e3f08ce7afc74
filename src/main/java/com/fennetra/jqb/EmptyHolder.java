/*
 * Package-private class holding no state, with only an empty no-argument constructor.
 */
package com.fennetra.jqb;

class EmptyHolder {
    EmptyHolder() {
    }
}
