/*
 * Lets the user set a new password after an SMS check done on another screen. initData(Bundle)
 * copies the check number, message id and user name from the launching intent. The confirm button
 * runs validateInput, and if it passes, resetPassword shows a loading indicator and sends those
 * values with the new password through JqbApi.register in mode "1", leaving the reply to
 * resetCallback.
 */
package com.fennetra.jqb;

import android.os.Bundle;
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
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.NetworkUtil;
import com.fennetra.jqb.util.ValidateUtil;

public class ResetPwdActivity extends BaseActivity {


    @Bind(R.id.pwdEt)
    EditText pwdEt;
    @Bind(R.id.rePwdEt)
    EditText rePwdEt;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.smsInfo)
    TextView smsInfo;
    @Bind(R.id.registerPanel2)
    LinearLayout registerPanel2;

    /**
     * These start empty; if the intent carries extras, they are replaced by the values found,
     * which are null for any missing key.
     */
    private String checkNum = "";
    private String messId = "";
    private String userName = "";


    private final ApiResponseHandler resetCallback = new ResetPwdResultCallback(ResetPwdActivity.this, Result.class);

    /**
     * Returns true only when every check passes and reports the first failure. Empty fields and
     * pattern errors are marked on the field itself, while a mismatch or a missing network is
     * shown as a toast.
     */
    private boolean validateInput() {
        //数据验证
        boolean flag = false;
        if (pwdEt.getText().toString().length() == 0) {
            pwdEt.setError(getString(R.string.shurumima));
            pwdEt.requestFocus();
        } else if (rePwdEt.getText().toString().length() == 0) {
            rePwdEt.setError(getString(R.string.querenmima));
            rePwdEt.requestFocus();
        } else if (!ValidateUtil.isValidPassword(pwdEt.getText().toString())) {
            pwdEt.setError(getString(R.string.pwd_regex));
            pwdEt.requestFocus();
        } else if (!rePwdEt.getText().toString().equals(pwdEt.getText().toString())) {
            JqbApplication.showToast(R.string.pwd_not_equals);
        } else if (!NetworkUtil.isNetworkAvailable()) {
            JqbApplication.showToast(R.string.tip_no_internet);
        } else {
            flag = true;
        }
        return flag;
    }

    private void resetPassword() {
        String password = rePwdEt.getText().toString();
        showLoading(R.string.loading);
        // The confirmation text is sent as the password; validateInput has already made it equal
        // to pwdEt.
        JqbApi.register(userName, password, checkNum, messId, "1", resetCallback);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            checkNum = bundle.getString("checkNum");
            messId = bundle.getString("messid");
            userName = bundle.getString("uname");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (validateInput()) {
                    resetPassword();
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
