/*
 * Declares an empty package-private class with no members of its own.
 */
package com.fennetra.jqb.pay;

class PayPlaceholder { }
