/*
 * Empty package-private class with no fields or methods.
 */
package com.fennetra.jqb.card;

class CardPlaceholder {
}
