/*
 * A public final class with no members and no constructor of its own.
 */
package com.fennetra.jqb;

public final class ConstantsHolder {
}
