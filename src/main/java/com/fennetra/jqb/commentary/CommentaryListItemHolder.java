package com.fennetra.jqb.commentary;

import android.widget.TextView;

/**
 * Keeps the two text views of one list row.
 */
class CommentaryListItemHolder {
  final CommentaryListAdapter adapter;
  TextView firstText;
  TextView secondText;

  CommentaryListItemHolder(CommentaryListAdapter adapter) {
    this.adapter = adapter;
  }
}
