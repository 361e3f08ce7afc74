/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fennetra.jqb.commentary;

class CommentaryPlaceholder {
}
