/*
 * Collects a licence plate and a label for a new car and sends them to the server for the current
 * user. onCreate binds the views and fills the province spinner, whose selections go to
 * AddCarSpinnerListener. A tap on the confirm button checks the network, shows the loading state
 * and calls JqbApi.addCar. The reply goes to carCallback, which is told to read it as a Car.
 */
package com.fennetra.jqb;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.Car;
import com.fennetra.jqb.util.NetworkUtil;

import java.util.Arrays;
import java.util.List;

public class AddCarActivity extends BaseActivity {
    // 车牌号
    @Bind(R.id.carNoEt)
    AppCompatEditText carNoEt;
    // 车牌号标签
    @Bind(R.id.carLabelEt)
    AppCompatEditText carLabelEt;
    @Bind(R.id.btn_addCarBtn)
    Button btn_addCarBtn;//确定按键
    private WheelView wheelView;
    private View wheelLayout;
    private AlertDialog.Builder dialogBuilder;

    @Bind(R.id.shortProcopy)
    TextView shortProcopy;
    @Bind(R.id.shortPro)
    Spinner shortPro;
    Car car;//查询车信息
    /**
     * Only the wheel picker built in onClick reads this array; the spinner uses its own list,
     * built in onCreate.
     */
    public static final String[] provinceCodes = {"新", "京",  "吉", "黑", "辽", "冀", "津", "豫", "a", "b", "c", "d"};
    ArrayAdapter provinceAdapter;

    /**
     * Created once with the activity and reused for every add request, with Car as the type to
     * read each reply into.
     */
    private final ApiResponseHandler carCallback = new AddCarResultHandler(AddCarActivity.this,Car.class);
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //创建一个数组适配器
        List<String> strList = Arrays.asList(new String[]{"新","京", "津", "沪", "渝","宁","藏","桂","蒙","港","澳","黑","滇","吉","皖","鲁","晋","粤","桂","苏","赣","冀","豫","浙","琼","鄂","湘","甘","闽","川","贵","辽","陕","青","台"});
        // The closed spinner shows each entry with the platform's simple spinner row, while the
        // drop-down rows use the app's itempro layout.
        provinceAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,strList);
        provinceAdapter.setDropDownViewResource(R.layout.itempro);
        shortPro.setAdapter(provinceAdapter);
        shortPro.setOnItemSelectedListener(new AddCarSpinnerListener(this));

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * 连接绑定服务器
     */
    @Override
    @OnClick({R.id.btn_addCarBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            // Builds a wheel picker over provinceCodes with an offset of 1 and index 1 selected,
            // and hands its events to AddCarWheelCallback.
            case R.id.shortPro:

                wheelLayout = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
                wheelView = (WheelView) wheelLayout.findViewById(R.id.wheel_view_wv);
                final Button button = (Button) wheelLayout.findViewById(R.id.confimPro);
                dialogBuilder = new AlertDialog.Builder(this);
                wheelView.setOffset(1);
                wheelView.setItems(Arrays.asList(provinceCodes));
                wheelView.setSeletion(1);
                wheelView.setOnWheelViewListener(new AddCarWheelCallback(this));


                break;

            case R.id.btn_addCarBtn:
                // 判断网络是否可用
                if (NetworkUtil.isNetworkAvailable()) {
                    // Loading is shown only when a request is actually sent; without a network
                    // only the toast appears.
                    showLoading();
                    // The plate is the prefix text followed by the typed number, in upper case. For
                    // example, "京" + "a12345" gives "京A12345".
                    JqbApi.addCar(JqbApplication.getInstance().getCurrentUserId(), "ddd", (shortProcopy.getText().toString() + carNoEt.getText().toString()).toUpperCase(),carLabelEt.getText().toString(), carCallback);
                } else {
                    JqbApplication.showToast(R.string.tip_no_internet);
                }
        }

    }


}
