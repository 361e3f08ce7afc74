/*
 * Screen that takes a phone number and an SMS code. The get-code button checks the number, starts
 * a two-minute countdown and requests a code, and the reply goes to checkNumCallback. The confirm
 * button checks the whole form and refuses to go on without a message id in checkNum. It then
 * sends the typed code to the server with the stored user's id and token, and the reply goes to
 * verifyCallback. openResetPwd carries the code, message id and bare number to ResetPwdActivity
 * and closes this screen. onCreate binds the views and creates the timer, and onDestroy cancels
 * it.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.graphics.Color;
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
import com.fennetra.jqb.model.CheckNum;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.NetworkUtil;
import com.fennetra.jqb.util.PhoneNumberWatcher;
import com.fennetra.jqb.util.StringUtil;
import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.util.ValidateUtil;

public class UnForgetPwdActivity extends BaseActivity {

    @Bind(R.id.mobileEt)
    EditText mobileEt;
    @Bind(R.id.smsEt)
    EditText smsEt;
    @Bind(R.id.btn_get_sms_num)
    Button btnGetSmsNum;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.registerPanel2)
    LinearLayout registerPanel2;
    @Bind(R.id.smsInfo)
    TextView smsInfo;

    /**
     * Created in onCreate with a 120000 ms span and a 1000 ms step, which is 120 ticks. It is
     * started on each valid code request and cancelled in onDestroy.
     */
    UnForgetPwdSmsCountDownTimer countdownTimer;
    /**
     * Stays null until the code request answers, and confirm refuses to proceed while it is null or
     * has no message id.
     */
    CheckNum checkNum;
    /**
     * Both handlers are given this activity and a model class: CheckNum for the code request and
     * Result for the code check.
     */
    private final ApiResponseHandler checkNumCallback = new CheckNumCallback(this, CheckNum.class);

    private final ApiResponseHandler verifyCallback = new ConfirmResultCallback(this, Result.class);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_unforget_pwd;
    }

    @Override
    public void initView() {
        // Confirm starts grey and not clickable. This reads a bound field, so it needs the views
        // bound before it runs.
        btnConfirm.setClickable(false);
        btnConfirm.setBackgroundColor(Color.GRAY);
    }
    /**
     * Reads checkNum.getMessid(), so it may only be called once checkNum has been set. Calling
     * finish() after startActivity takes this screen off the back stack, so pressing back on the
     * reset screen does not return here.
     */
    final void openResetPwd() {
        Intent intent = new Intent(this, ResetPwdActivity.class);
        Bundle bundle = new Bundle();
        // The code is passed exactly as typed; only the number has its spaces removed.
        bundle.putString("checkNum", smsEt.getText().toString());
        bundle.putString("messid", checkNum.getMessid());
        // The number is passed without the spaces the number watcher inserts.
        bundle.putString("uname", mobileEt.getText().toString().replace(" ", ""));
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
    /**
     * Checks run in order and stop at the first failure: empty number, then invalid number, then
     * empty code, then no network. Each field failure shows an error on that field and focuses it,
     * while the network failure shows a toast instead. Before the validity check the number has
     * its spaces stripped, so "123 4567 8901" is tested as "12345678901".
     */
    private boolean validateSmsForm() {
        if (mobileEt.getText().toString().length() == 0) {
            mobileEt.setError(getString(R.string.shurushoujihao));
            mobileEt.requestFocus();

            return false;
        }
        if (!ValidateUtil.isValidMobile(mobileEt.getText().toString().replace(" ", ""))) {
            mobileEt.setError(getString(R.string.check_bind_bank) + getString(R.string.errorphone));
            mobileEt.requestFocus();
            return false;
        }
        if (smsEt.getText().toString().length() == 0) {
            smsEt.setError(getString(R.string.shuruduanxinyanzma));
            smsEt.requestFocus();
            return false;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            JqbApplication.showToast(R.string.tip_no_internet);
            return false;
        }
        return true;
    }

    /**
     * Applies the same first two checks as validateSmsForm, without the code and network checks,
     * so a code can be requested before one is typed.
     */
    private boolean validateMobile() {
        if (mobileEt.getText().toString().length() == 0) {
            mobileEt.setError(getString(R.string.shurushoujihao));
            mobileEt.requestFocus();

            return false;
        }
        if (!ValidateUtil.isValidMobile(mobileEt.getText().toString().replace(" ", ""))) {
            mobileEt.setError(getString(R.string.check_bind_bank) + getString(R.string.errorphone));
            mobileEt.requestFocus();
            return false;
        }
        return  true;
    }

    @Override
    public void initData() {
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @OnClick({R.id.btn_get_sms_num, R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_sms_num:
                if (validateMobile()) {
                    // The countdown starts before the request goes out, so it runs whatever the
                    // request's outcome.
                    countdownTimer.start();
                    // The number is sent without its spaces; unlike the phone update screen, no
                    // network check is made first.
                    JqbApi.sendCheckNum(mobileEt.getText().toString().replace(" ", ""), JqbApplication.signSalt, "0", checkNumCallback);
                }
                break;


            case R.id.btn_confirm:
                if (validateSmsForm()) {
                    // Passing validation is not enough: a code must already have been requested
                    // and answered with a non-empty message id. Otherwise a toast is shown and
                    // nothing is sent.
                    if (checkNum != null && !StringUtil.isEmpty(checkNum.getMessid())) {
                        showLoading(R.string.progress_login);
                        // The id and token come from the user stored in the application, not from
                        // the number typed here. The typed code and the message id are sent along
                        // with them.
                        JqbUser user = JqbApplication.getInstance().loadUser();
                        String userId = user.getId();
                        String sessionid = user.getToken();
                        String messid = checkNum.getMessid();
                        JqbApi.validateCheckNum(userId, sessionid, smsEt.getText().toString(), messid, verifyCallback);
                    } else {
                        ToastUtil.show(this, "请点击获取验证码");
                    }
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // ButterKnife.bind has to come before this, because the watcher added below needs
        // mobileEt. The timer runs for 120000 ms in 1000 ms steps.
        countdownTimer = new UnForgetPwdSmsCountDownTimer(this,
                120000,
                1000);
        mobileEt.addTextChangedListener(new PhoneNumberWatcher(mobileEt));

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking for a destroyed screen. This is done
        // before super.onDestroy.
        countdownTimer.cancel();
        super.onDestroy();
    }
}
