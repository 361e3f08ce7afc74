package com.fennetra.jqb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;

/**
 * Holds the row views for reuse; the layout must contain all four ids or binding fails.
 */
public class CarInfoAdapter$ViewHolder {
  @Bind(R.id.carNoTv)
  TextView carNoTv;
  @Bind(R.id.delCarTv)
  TextView delCarTv;
  @Bind(R.id.selcCarTv)
  TextView selcCarTv;
  @Bind(R.id.carImgIv)
  ImageView carImgIv;

  public CarInfoAdapter$ViewHolder(View view) {
      ButterKnife.bind(this, view);
  }
}
