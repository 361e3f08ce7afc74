package com.fennetra.jqb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;

/**
 * Caches the station row views for reuse.
 */
class StationAdapter$ViewHolder {
  @Bind(R.id.headimg)
  ImageView headimg;
  @Bind(R.id.sname)
  TextView sname;
  @Bind(R.id.issigning)
  ImageView issigning;
  @Bind(R.id.rank)
  RatingBar rank;
  @Bind(R.id.gprice)
  TextView gprice;
  @Bind(R.id.busystatus)
  TextView busystatus;
  @Bind(R.id.addr)
  TextView addr;
  @Bind(R.id.distance)
  TextView distance;

  public StationAdapter$ViewHolder(View view) {
      ButterKnife.bind(this, view);
  }
}
