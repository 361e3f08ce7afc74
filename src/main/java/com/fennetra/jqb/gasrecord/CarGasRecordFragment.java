/*
 * Lists the user's cars, at most two, and lets the user add one. initView sets up an adapter over
 * an empty list, and loadCars shows the loading state and asks JqbApi for the cars through
 * carLoader, which fills the adapter. A tap on the add button opens AddCarActivity with request
 * code 100 unless two cars are already listed, and onActivityResult appends the returned car.
 * Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.fennetra.jqb.gasrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.AddCarActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.adapter.CarInfoAdapter;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseFragment;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.http.JsonResponseHandler;
import com.fennetra.jqb.model.Car;
import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class CarGasRecordFragment extends BaseFragment {
    @Bind(R.id.noCarImg) ImageView noCarImg;
    @Bind(R.id.myCarLv) ListView mListView;
    CarInfoAdapter adapter;
    List<Car> cars;
    @Bind(R.id.addNewCarTv) TextView addNewCarTv;
    /**
     * Limit checked against the adapter count: with two rows, count 2 >= 2, so the add button
     * shows a toast instead of opening the add screen.
     */
    private final int maxCarCount = 2;
    @Bind(R.id.errorView) 
    EmptyLayout errorView;
    private final JsonResponseHandler carLoader = new CarGasRecordLoader(this, Car.class);

    /**
     * Called by the loader once cars arrive, hiding the loading or error layout.
     */
    final void hideEmptyView() {
        errorView.setVisibility(View.GONE);
    }

    private void showLoading() {
        errorView.setErrorType(EmptyLayout.NETWORK_LOADING);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    public void initView(View view) {
      adapter = new CarInfoAdapter(getActivity());
      cars = new ArrayList<Car>();
      // The adapter starts from an empty list; the loader adds the fetched cars later.
      adapter.addData(cars);
      mListView.setAdapter(adapter);
      mListView.setOnItemClickListener(new CarItemClickListener(this));

        // data change listener
        adapter.registerDataSetObserver(new CarAdapterObserver(this));
        
        errorView.setOnLayoutClickListener(new EmptyViewClickListener(this));
    }

    @Override
    public void loadCars() {
        showLoading();

        // The user id comes from the application instance, and the reply goes to carLoader, which
        // holds this fragment.
        JqbApi.getMyCars(JqbApplication.getInstance().getCurrentUserId(),"ddd",carLoader);
     
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the one used when opening AddCarActivity; the result must carry
        // the new Car under the "car" extra.
        if(requestCode==100 && resultCode == Activity.RESULT_OK){
            
            Bundle b = data.getExtras();
            Car car = (Car)b.get("car");
            // Both the backing list and adapter are updated.
            cars.add(car);
            adapter.addItem(car);
            JqbApplication.showToast(R.string.bind_car_success);
        }
    }
    
    @OnClick({R.id.addNewCarTv})
    @Override
    public void onClick(View view){
        switch (view.getId()) {
        case R.id.addNewCarTv:{
            if (adapter.getCount()>=maxCarCount) {
                ToastUtil.show(this.getActivity(), R.string.more_than_max_allow_car);
            }else{
                Intent intent = new Intent(getActivity(),AddCarActivity.class);
                startActivityForResult(intent,100);
            }
            break;
        }
        default:
            break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound here, after the layout is inflated, before initView touches them.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
            
        ButterKnife.unbind(this);
    }

}
