/*
 * Runs new-account sign-up: the user enters a phone number and a password twice, requests an SMS
 * code, ticks the agreement box and submits. Both buttons run the same validateInput check first,
 * so a code can only be requested once the password fields are also valid. Requesting a code
 * starts smsTimer. Submitting needs checkNum to carry a message id, because its getMessid value is
 * sent along with the phone, password and SMS code. The activity closes right after the register
 * call is issued and leaves the reply to registerCallback.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.CheckNum;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.PhoneNumberWatcher;
import com.fennetra.jqb.util.StringUtil;
import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.util.ValidateUtil;

public class RegisterActivity extends BaseActivity {


    @Bind(R.id.mobileEt)
    EditText mobileEt;
    @Bind(R.id.btn_get_sms_num)
    Button btnGetSmsNum;
    @Bind(R.id.smsEt)
    EditText smsEt;
    @Bind(R.id.registerPanel1)
    LinearLayout registerPanel1;
    @Bind(R.id.pwdEt)
    AppCompatEditText pwdEt;
    @Bind(R.id.rePwdEt)
    AppCompatEditText rePwdEt;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.smsInfo)
    TextView smsInfo;
    @Bind(R.id.checkagree)
    CheckBox checkagree;
    @Bind(R.id.tv_reg_agree)
    TextView tv_reg_agree;

    /**
     * Created in onCreate, so onClick must not run before onCreate has finished.
     */
    RegisterSmsCountDownTimer smsTimer;

    /**
     * Read by the submit branch; while it is null or has no message id, submitting shows the
     * get_sms_mes prompt instead of registering. No line of this class assigns it.
     */
    CheckNum checkNum;
    Result result;
    Bundle  extras=new Bundle();

    /**
     * Handler for the SMS-code request; it is built with a reference to this activity.
     */
    private final ApiResponseHandler checkNumCallback = new RegisterCheckNumCallback(this, CheckNum.class);
    String phone="";
    String password="";
    private final ApiResponseHandler registerCallback = new RegisterResultCallback(this, Result.class);

    /**
     * Checks the fields top to bottom and stops at the first failure, setting an error on that
     * field and focusing it; it returns true only when every check passes. Spaces are removed
     * before the phone check, so "138 0013 8000" is tested as "13800138000".
     */
    private boolean validateInput() {
        // 手机号码 密码等数据检测
        boolean flag = false;
        if (mobileEt.getText().toString().length() == 0) {
            mobileEt.setError(getString(R.string.shurushoujihao));
            mobileEt.requestFocus();
        } else if (!ValidateUtil.isValidMobile(mobileEt.getText().toString().replace(" ", ""))) {
            mobileEt.setError(getString(R.string.check_bind_bank) + getString(R.string.errorphone));
            mobileEt.requestFocus();
        }  else if (pwdEt.length() == 0) {
            pwdEt.setError(getString(R.string.shurumima));
            pwdEt.requestFocus();
        } else if (!ValidateUtil.isValidPassword(pwdEt.getText().toString())) {
            pwdEt.setError(getString(R.string.pwd_regex));
            pwdEt.requestFocus();
        } else if (!pwdEt.getText().toString().equals(rePwdEt.getText().toString())) {
            rePwdEt.setError(getString(R.string.pwd_not_equals));
            rePwdEt.requestFocus();
        } else {
            flag = true;
        }
        return flag;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setTitleText(R.string.registerNew);
        btnConfirm.setClickable(false);//默认注册是不能点击的
        btnConfirm.setBackgroundColor(Color.GRAY);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    @OnClick({R.id.btn_get_sms_num, R.id.btn_confirm, R.id.tv_reg_agree})
    public void onClick(View v) {
        switch (v.getId()) {

            // 获取短信验证码
            case R.id.btn_get_sms_num:
                // The whole form, passwords included, must pass before a code is requested, and
                // the timer starts only then.
                if (validateInput()) {
                    JqbApi.sendCheckNum(mobileEt.getText().toString().replace(" ", ""), JqbApplication.signSalt, "1", checkNumCallback);
                    smsTimer.start();
                }
                break;
            //点击提交按钮
            case R.id.btn_confirm:
                if (validateInput()) {
                    // A checkNum with a message id stands for a sent code; the agreement box is
                    // looked at only after that.
                    if (checkNum != null && !StringUtil.isEmpty(checkNum.getMessid())) {
                        if(!checkagree.isChecked())
                        {
                            ToastUtil.show(RegisterActivity.this, getString(R.string.reg_agree_mes));
                            return;
                        }else{
                            phone=mobileEt.getText().toString().replace(" ", "");
                            password=rePwdEt.getText().toString();
                            // Mode "0" is passed here, while the reset screen sends "1" through
                            // the same call.
                            JqbApi.register(phone, pwdEt.getText().toString(), smsEt.getText().toString(),
                                    checkNum.getMessid(), "0",registerCallback);
                            // The activity finishes as soon as the request is sent, without
                            // waiting for registerCallback.
                            finish();
                        }
                    } else {
                        ToastUtil.show(RegisterActivity.this, getString(R.string.get_sms_mes));
                    }
                }

                break;
            case R.id.tv_reg_agree:
                startActivity(new Intent(RegisterActivity.this, RegAgreementActivity.class));

                break;

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Built once per activity with 1000 * 120 = 120000 and a step of 1000; each code request
        // restarts this same timer.
        smsTimer = new RegisterSmsCountDownTimer(RegisterActivity.this, 1000 * 120, 1000);
        mobileEt.addTextChangedListener(new PhoneNumberWatcher(mobileEt));

        //接收传递过来的数据
        extras=getIntent().getExtras();
    }

    @Override
    protected void onDestroy() {
        smsTimer.cancel();
        super.onDestroy();
    }
}
