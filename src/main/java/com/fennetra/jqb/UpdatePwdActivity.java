/*
 * Screen for changing the signed-in user's password in two steps. The next button sends the old
 * password to checkPassword, with the reply going to oldPwdCallback. Confirm checks the new
 * password locally, then sends the old and new passwords to updatePassword, with the reply going
 * to updateCallback. Both buttons do nothing beyond a toast when there is no network. Each handler
 * is given this activity.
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

public class UpdatePwdActivity extends BaseActivity {


    @Bind(R.id.stepTv1)
    TextView stepTv1;
    @Bind(R.id.stepTv2)
    TextView stepTv2;
    @Bind(R.id.oldPwdEt)
    EditText oldPwdEt;
    @Bind(R.id.btn_xiayibu)
    Button btnXiayibu;
    @Bind(R.id.oldpwdPanel1)
    LinearLayout oldpwdPanel1;
    @Bind(R.id.pwdEt)
    EditText pwdEt;
    @Bind(R.id.rePwdEt)
    EditText rePwdEt;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.newpwdPanel2)
    LinearLayout newpwdPanel2;
    Result result;
    /**
     * One handler per request, both paired with Result: the old password check and the password
     * update.
     */
    private final ApiResponseHandler oldPwdCallback = new UpdatePwdCheckHandler(this, Result.class);
    private final ApiResponseHandler updateCallback = new UpdatePwdResultHandler(this, Result.class);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatepwd;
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

    @OnClick({R.id.btn_xiayibu, R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        // The network check comes before any field is read, so with no network neither button
        // validates anything.
        if (!NetworkUtil.isNetworkAvailable()) {
            JqbApplication.showToast(R.string.tip_no_internet);
        } else {
            switch (view.getId()) {
                case R.id.btn_xiayibu:
                    // An empty old password marks the field and stops without sending.
                    if (oldPwdEt.getText().toString().length() == 0) {
                        oldPwdEt.setError(getString(R.string.shurumima));
                        oldPwdEt.requestFocus();
                        return;
                    }
                    JqbApi.checkPassword(JqbApplication.getInstance().getCurrentUserId(), "1111", oldPwdEt.getText().toString(), oldPwdCallback);
                    break;
                case R.id.btn_confirm:
                    // The checks run in order and stop at the first failure: empty, failing
                    // ValidateUtil.isValidPassword, different from the re-entry, then equal to the
                    // old password. For example, "abc123" with re-entry "abc124" gets its error on
                    // rePwdEt, provided it passes the password rule.
                    if (pwdEt.length() == 0) {
                        pwdEt.setError(getString(R.string.shurumima));
                        pwdEt.requestFocus();
                        return;
                    }
                    // pwdEt.length() counts the characters in the field, so this check runs only
                    // on non-empty text.
                    if (!ValidateUtil.isValidPassword(pwdEt.getText().toString())) {
                        pwdEt.setError(getString(R.string.pwd_regex));
                        pwdEt.requestFocus();
                        return;
                    }

                    if (!pwdEt.getText().toString().equals(rePwdEt.getText().toString())) {
                        rePwdEt.setError(getString(R.string.pwd_not_equals));
                        rePwdEt.requestFocus();
                        return;
                    }
                    // The new password is compared with the current text of oldPwdEt; a new
                    // password equal to the old one is rejected.
                    if (pwdEt.getText().toString().equals(oldPwdEt.getText().toString())) {
                        pwdEt.setError(getString(R.string.pwd_updateerror));
                        pwdEt.requestFocus();
                        return;
                    }
                    String newPwd = pwdEt.getText().toString();
                    // The old password is read from its field again here, not taken from the
                    // earlier check.
                    JqbApi.updatePassword(JqbApplication.getInstance().getCurrentUserId(), "1111", oldPwdEt.getText().toString(), newPwd, updateCallback);
                    // The screen stays until the result returns, and closes on success.
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
