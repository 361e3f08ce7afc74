/*
 * Shows the outcome of a payment from the extras of its starting intent. readIntentExtras copies
 * the extras into fields. initView uses those fields to choose between the success rows (station,
 * member number, pay time) and the failure layout, so it relies on readIntentExtras having run
 * first. initData may save the card details onto the cached user. onCreate binds views and asks
 * ActivityRegistry to finish two activity groups, and the three click targets lead to retrying the
 * payment, the main screen or the payment records.
 */
package com.fennetra.jqb.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.message.PayRecordActivity;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.util.ActivityRegistry;

public class JqbPayEndActivity extends BaseActivity {

    @Bind(R.id.imageView) ImageView imageView;
    @Bind(R.id.imageView3) ImageView imageView3;
    @Bind(R.id.errorlayout) LinearLayout errorlayout;
    @Bind(R.id.station_name_layout) LinearLayout station_name_layout;
    @Bind(R.id.memno_layout) LinearLayout memno_layout;
    @Bind(R.id.chakanzhifujilubtn)
    Button chakanzhifujilubtn;

    @Bind(R.id.tv_stationname) TextView tv_stationname;
    @Bind(R.id.tv_memno)       TextView tv_memno;
    @Bind(R.id.tv_success) TextView tv_success;
    @Bind(R.id.tv_paytime) TextView tv_paytime;

    /**
     * The fields start as empty strings, but Bundle.getString returns null for an absent key, so
     * any of them can be null after readIntentExtras.
     */
    private String payDateTime = "";
    private String bankName = "";
    private String lastNo = "";
    private String stationName = "";
    private String memNo = "";
    private String isUpdateUser = "";
    private JqbUser user = null;
    private String paySuccess = "";

    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        // getExtras() returns null when there are no extras, which the check below handles.
        Bundle bundle = getIntent().getExtras();
        // The user is loaded even when there are no extras, and initData guards against a null
        // user.
        user = JqbApplication.getInstance().loadUser();
        if(bundle !=null) {
            payDateTime = bundle.getString("paydatetime");
            bankName = bundle.getString("bankname");
            lastNo = bundle.getString("lastno");
            stationName = bundle.getString("stationname");
            memNo = bundle.getString("memno");
            isUpdateUser = bundle.getString("isUpdateUser");
            paySuccess = bundle.getString("issuccess");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_end;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void initView() {

        // Only the exact string "0" means success. Null, empty or any other value shows the
        // failure layout, as happens with an intent that has no extras.
        if("0".equals(paySuccess)){
            memno_layout.setVisibility(View.VISIBLE);
            station_name_layout.setVisibility(View.VISIBLE);
            errorlayout.setVisibility(View.GONE);
            tv_stationname.setText(stationName);
            // The member line is prefix resource + memNo + suffix resource. A null memNo would be
            // printed as "null".
            String str1 = getResources().getString(R.string.pay_successmem1);
            String str2 = getResources().getString(R.string.pay_successmem2);
            tv_memno.setText(str1 + memNo + str2);
            tv_paytime.setText(payDateTime);
        }
        else{
            // On failure the image and headline change, the station and member rows are hidden,
            // and the tappable error layout is shown.
            imageView.setImageResource(R.drawable.payfailed);
            tv_success.setText(R.string.pay_failed);
            memno_layout.setVisibility(View.GONE);
            station_name_layout.setVisibility(View.GONE);
            errorlayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        // The update runs only for the exact value "1" with a loaded user; any other value leaves
        // the stored user unchanged.
        if ("1".equals(isUpdateUser) && user != null) {
            user.setBankname(bankName);
            user.setBankno(lastNo);
            JqbApplication.getInstance().updateUser(user);
        }
    }

    /**
     * The ViewBinder also gives each of these three ids a listener that calls this method.
     */
    @OnClick({R.id.errorlayout,R.id.chakanzhifujilubtn,R.id.btn_returnmain})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Retry: reopen JqbPayActivity with showIndex 0 and close this screen.
            case R.id.errorlayout:
                Intent goIntent = new Intent(JqbPayEndActivity.this, JqbPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("showIndex",0);
                goIntent.putExtras(bundle);
                startActivity(goIntent);
                finish();
                break;
            // Go back to MainActivity with showIndex 0 and close this screen.
            case R.id.btn_returnmain:
                Intent returnMainIntent = new Intent(JqbPayEndActivity.this, MainActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("showIndex",0);
                returnMainIntent.putExtras(bundle1);
                startActivity(returnMainIntent);
                finish();
                break;

            // Opens the payment records with isRefresh true and showIndex 2. Unlike the other two
            // branches, this screen stays open underneath.
            case R.id.chakanzhifujilubtn:
                Intent intent = new Intent(JqbPayEndActivity.this, PayRecordActivity.class);
                Bundle bdl = new Bundle();
                bdl.putBoolean("isRefresh",true);
                bdl.putInt("showIndex",2);
                intent.putExtras(bdl);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs the generated ViewBinder, which fills the @Bind fields and
        // attaches the click listeners.
        ButterKnife.bind(this);
        // Asks ActivityRegistry to finish the activities registered under the "jqbpaybind" and
        // "jqbpay" tags.
        ActivityRegistry.finishAll("jqbpaybind");
        ActivityRegistry.finishAll("jqbpay");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
