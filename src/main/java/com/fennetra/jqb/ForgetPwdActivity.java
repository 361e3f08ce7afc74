/*
 * Password reset screen whose views are injected by ButterKnife in onCreate, reusing the
 * registration layout. Tapping the SMS code button only reveals smsInfo; tapping confirm stops
 * with a no-internet toast when offline and otherwise shows the login progress indicator, and no
 * request is sent from this class.
 */
package com.fennetra.jqb;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.util.NetworkUtil;

public class ForgetPwdActivity extends BaseActivity{
    @Bind(R.id.mobileEt)
    EditText mobileEt;
    @Bind(R.id.pwdEt)
    AppCompatEditText pwdEt;
    @Bind(R.id.rePwdEt)
    AppCompatEditText rePwdEt;
    @Bind(R.id.smsEt)
    EditText smsEt;
    @Bind(R.id.btn_get_sms_num)
    Button btnGetSmsNum;
    @Bind(R.id.smsInfo)
    TextView smsInfo;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.registerPanel1)
    LinearLayout registerPanel1;

    @Override
    protected void initData() {
        setActionBarMode(ActionBar.NAVIGATION_MODE_LIST);
    }

    @Override
    protected int getLayoutId() {
        // Shares the layout named for registration rather than one specific to password reset.
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListeners() {
    }

    /**
     * These two ids match the two buttons the generated binder attaches click listeners to.
     */
    @OnClick({R.id.btn_confirm, R.id.btn_get_sms_num})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_sms_num:
                smsInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm:
                // Returning here keeps showLoading from running while offline, so the indicator
                // never appears without a connection.
                if (!NetworkUtil.isNetworkAvailable()){
                    JqbApplication.showToast(R.string.tip_no_internet);
                    return;
                }
                showLoading(R.string.progress_login);

                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ForgetPwdActivity$$ViewBinder, which fills the @Bind fields.
        ButterKnife.bind(this);
    }

}
