/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fennetra.jqb.message;

class EmptyMessageHolder {
}
