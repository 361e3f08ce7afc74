/*
 * Lists the current user's cars, each row showing a car number with select and delete actions.
 * loadCars asks JqbApi for the cars, and CarListCallback hands the reply to setData. Each bind
 * gives the row a SelectCarListener and a DeleteCarListener holding its position. The delete path
 * confirms through UnbindConfirmListener, which records the position in unbindPosition;
 * UnbindResultCallback then stores the reply in result and removes that row. Both unbind classes
 * cast context to BaseActivity for the loading calls.
 */
package com.fennetra.jqb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.ItemAdapter;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.model.Car;
import com.fennetra.jqb.model.Result;

import java.util.List;

/**
 * Adapter for the user's car list. The shown rows come from items, while the select action reads
 * from cars, which is the same list, so adding or removing a row keeps them aligned.
 */
public class CarInfoAdapter extends ItemAdapter<Car> {

    /**
     * Read by the listeners and callbacks to build dialogs, start activities and fetch strings.
     */
    Context context;

    List<Car> cars = items;
    /**
     * One handler serves every delete request made from this adapter.
     */
    final ApiResponseHandler unbindCallback = new UnbindResultCallback(this,Result.class);

    private final JsonResponseHandler carListCallback = new CarListCallback(this,Car.class);

    public CarInfoAdapter(Context context) {
        this.context = context;
    }

    /** Loads the user's cars; the callback fills the rows. */
    public void loadCars() {
        // Rows change only when CarListCallback receives the reply.
        JqbApi.getMyCars(JqbApplication.getInstance().getCurrentUserId(),"ddd",carListCallback);
    }

    /**
     * Written by UnbindConfirmListener when a delete is sent, and read by UnbindResultCallback to
     * pick the row to remove; only the latest position is kept.
     */
    int unbindPosition;
    Result result;
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A view without a holder tag is treated as new and inflated again.
        if (convertView != null && convertView.getTag() != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = getInflater(parent.getContext()).inflate(R.layout.list_item_carinfo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder.selcCarTv.setTag(Integer.valueOf(position));
        final Car car = items.get(position);
            holder.carNoTv.setText(car.getCarno());
            // New listeners are made on each bind so a recycled row acts on its current position
            // and car, not the ones it showed before.
            holder.selcCarTv.setOnClickListener(new SelectCarListener(this,position));
            holder.delCarTv.setOnClickListener(new DeleteCarListener(this,car,position));
        return convertView;

    }

    public static class ViewHolder {
        @Bind(R.id.carNoTv)
        TextView carNoTv;
        @Bind(R.id.delCarTv)
        TextView delCarTv;
        @Bind(R.id.selcCarTv)
        TextView selcCarTv;
        @Bind(R.id.carImgIv)
        ImageView carImgIv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
