/*
 * Lists the user's cars and lets the user add one. initData connects an empty list to a
 * CarInfoAdapter, attaches CarEmptyObserver to its changes and asks the adapter to load the cars.
 * The add label opens AddCarActivity for a result. A successful return appends the returned Car to
 * the adapter and shows a toast.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.adapter.CarInfoAdapter;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.model.Car;
import com.fennetra.jqb.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车辆界面
 */
public class CarInfoActivity extends BaseActivity {
    @Bind(R.id.myCarLv)
    ListView mListView;   // 车辆列表
    @Bind(R.id.addNewCarTv)
    TextView addNewCarTv;     // 添加车辆
    @Bind(R.id.noCarImg)
    ImageView noCarImg;
    CarInfoAdapter adapter;
    List<Car> cars;



    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // the shared layout's error view serves the record tab only; here it would cover the list
        findViewById(R.id.errorView).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // The list starts empty until the adapter's car load answers, and grows through
        // onActivityResult. The observer reacts to adapter changes.
        adapter = new CarInfoAdapter(this);
        cars = new ArrayList<>();
        adapter.setData(cars);
        mListView.setAdapter(adapter);
        // The observer is registered before loadCars so that the change from the first load
        // already reaches it.
        adapter.registerDataSetObserver(new CarEmptyObserver(this));
        adapter.loadCars();

    }


    @OnClick({R.id.addNewCarTv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击添加新车辆
            case R.id.addNewCarTv:{
                Intent intent = new Intent(CarInfoActivity.this, AddCarActivity.class);
                // Request code 100 is the value onActivityResult checks before it picks up the new
                // car.
                this.startActivityForResult(intent, 100);
                break;
            }
            default:
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match, so a cancelled add changes nothing. The
        // result must carry a Car under the "car" extra, because data is read without a null
        // check.
        if(requestCode == 100
                && resultCode == RESULT_OK){
            Car newCar = (Car)data.getExtras().get("car");
            adapter.addItem(newCar);
            ToastUtil.show(CarInfoActivity.this,R.string.bind_car_success);
        }
    }
}
