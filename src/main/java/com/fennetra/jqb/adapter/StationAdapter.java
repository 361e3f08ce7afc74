/*
 * Shows gas stations in rows of station_list_item, reusing each row's ViewHolder from its tag. A
 * bind writes the name, price, address and distance as given. It shows the issigning image for
 * "1", sets the stars from the rank text, and shows or hides the busy status by whether it is
 * empty. The headimg view is never written here, so it keeps what the layout gives it.
 */
package com.fennetra.jqb.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.ItemAdapter;
import com.fennetra.jqb.model.Station;

public class StationAdapter extends ItemAdapter<Station> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A view without a holder tag is inflated again.
        if (convertView != null && convertView.getTag() != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = getInflater(parent.getContext()).inflate(R.layout.station_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final Station station = items.get(position);
        holder.sname.setText(station.getSname());
        // Any value other than "1" hides the image, which also clears a mark left in a recycled
        // row.
        if(station.getIssigning().equals("1")){
            holder.issigning.setVisibility(View.VISIBLE);
        }else{
            holder.issigning.setVisibility(View.GONE);
        }
        // An empty rank gives zero stars; any other value is parsed as a float, so "3.5" gives 3.5
        // stars and non-numeric text throws NumberFormatException.
        if(station.getRank().equals(""))
            holder.rank.setRating(0);
        else
            holder.rank.setRating(Float.parseFloat(station.getRank()));
        holder.gprice.setText(station.getGprice());
        // An empty status hides the view, as the layout starts it. A value other than "0"-"2"
        // shows the previous text.
        if(!station.getBusystatus().equals("")) {
            holder.busystatus.setVisibility(View.VISIBLE);
            // Each of "0", "1" and "2" picks its own busy_lever string.
            if(station.getBusystatus().equals("0")){
                holder.busystatus.setText(parent.getContext().getString(R.string.busy_lever_0));
            }
            else if(station.getBusystatus().equals("1")){
                holder.busystatus.setText(parent.getContext().getString(R.string.busy_lever_1));
            }
            else if(station.getBusystatus().equals("2")){
                holder.busystatus.setText(parent.getContext().getString(R.string.busy_lever_2));
            }
        }else{
            holder.busystatus.setVisibility(View.GONE);
        }
        holder.addr.setText(station.getAddr());
        holder.distance.setText(station.getDistance());
        return convertView;
    }

    static class ViewHolder {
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

      public ViewHolder(View view) {
          ButterKnife.bind(this, view);
      }
    }
}
