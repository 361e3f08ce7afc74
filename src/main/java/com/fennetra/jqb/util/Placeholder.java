/*
 * Empty package-private class with no members and no behavior.
 */
package com.fennetra.jqb.util;

class Placeholder {
}
