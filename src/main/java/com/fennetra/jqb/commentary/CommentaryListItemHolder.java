/*
 * Caches the two text views of one comment row, so a recycled row needs no findViewById.
 */
package com.fennetra.jqb.commentary;

import android.widget.TextView;

class CommentaryListItemHolder {
  final CommentaryListAdapter adapter;
  TextView contentText;
  TextView dateText;

  CommentaryListItemHolder(CommentaryListAdapter adapter) {
    this.adapter = adapter;
  }
}
