/*
 * Screen for changing the signed-in user's phone number in steps. The next-step button sends the
 * entered password to checkPassword. The get-code button checks the new number, starts a
 * two-minute countdown and requests an SMS code. Confirm sends the new number, the code and the
 * message id held in checkNum to updateMobile. Every button first requires network access. Each
 * reply goes to its own handler field, and those handlers receive this activity.
 */
package com.fennetra.jqb;

import android.graphics.Color;
import android.os.Bundle;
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
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.CheckNum;
import com.fennetra.jqb.model.Result;
import com.fennetra.jqb.util.NetworkUtil;
import com.fennetra.jqb.util.PhoneNumberWatcher;
import com.fennetra.jqb.util.StringUtil;
import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.util.ValidateUtil;

public class UpdatePhoneActivity extends BaseActivity {


    @Bind(R.id.stepTv1)
    TextView stepTv1;
    @Bind(R.id.stepTv2)
    TextView stepTv2;
    @Bind(R.id.stepTv3)
    TextView stepTv3;
    @Bind(R.id.pwdEt)
    AppCompatEditText pwdEt;
    @Bind(R.id.btn_next_step)
    Button btnNextStep;
    @Bind(R.id.registerPanel1)
    LinearLayout registerPanel1;
    @Bind(R.id.mobileEt)
    EditText mobileEt;
    @Bind(R.id.btn_get_sms_num)
    Button btnGetSmsNum;
    @Bind(R.id.smsEt)
    EditText smsEt;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.registerPanel2)
    LinearLayout registerPanel2;
    @Bind(R.id.smsInfo)
    TextView smsInfo;
    /**
     * Created in onCreate with 120000 ms in 1000 ms steps, started by each valid code request and
     * cancelled in onDestroy.
     */
    UpdatePhoneSmsCountDownTimer countdownTimer;
    /**
     * Set only by the code request answer; confirm refuses to submit while it is null or has no
     * message id.
     */
    CheckNum checkNum;


    Result verifyResult;
    /**
     * One handler per request: the password check and the number update are paired with Result,
     * and the code request with CheckNum.
     */
    private final ApiResponseHandler passwordCallback = new CheckPwdCallback(this, Result.class);
    private final ApiResponseHandler verifyCallback = new UpdatePhoneResultHandler(this, Result.class);
    private final ApiResponseHandler smsCallback = new UpdatePhoneCheckHandler(this,CheckNum.class);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initView() {
        setTitleText(R.string.title_activity_update_phone);
        // Confirm starts grey and not clickable; this needs btnConfirm to be bound already.
        btnConfirm.setClickable(false);
        btnConfirm.setBackgroundColor(Color.GRAY);

    }

    /**
     * Rejects an empty number, then a number that fails ValidateUtil.isValidMobile once its spaces
     * are removed. The first failure marks the field and focuses it.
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
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @OnClick({R.id.btn_get_sms_num, R.id.btn_confirm, R.id.btn_next_step})
    @Override
    public void onClick(View view) {
        // No button does anything without network access; a toast is shown instead.
        if (!NetworkUtil.isNetworkAvailable()) {
            JqbApplication.showToast(R.string.tip_no_internet);
        } else {

            switch (view.getId()) {
                case R.id.btn_get_sms_num:
                    if (validateMobile()) {
                        // The countdown is started before the loading indicator and the request,
                        // so it runs whatever the request returns.
                        countdownTimer.start();
                        showLoading(R.string.loading);
                        // replaceAll with a single space acts like a plain replace, since a space
                        // is not special in a pattern. "123 4567 8901" is sent as "12345678901".
                        JqbApi.sendCheckNum(mobileEt.getText().toString().replaceAll(" ", ""), JqbApplication.signSalt, "1", smsCallback);
                    }
                    break;
                case R.id.btn_confirm:
                    // Only the number is re-checked before sending. The code field is sent as
                    // typed, even when empty.
                    if (validateMobile()) {
                        if (checkNum != null && !StringUtil.isEmpty(checkNum.getMessid())) {
                            showLoading(R.string.loading);
                            // The arguments are the current user id, the fixed "1111", the bare
                            // new number, the message id from the code reply, and the code as
                            // typed.
                            JqbApi.updateMobile(JqbApplication.getInstance().getCurrentUserId(), "1111", mobileEt.getText().toString().replaceAll(" ", ""), checkNum.getMessid(), smsEt.getText().toString(), verifyCallback);
                        } else {
                            ToastUtil.show(this, getString(R.string.get_sms_mes));
                        }
                    }
                    break;
                case R.id.btn_next_step:
                    // An empty password marks the field and returns at once, so no loading
                    // indicator or request is started.
                    if (pwdEt.getText().toString().length() == 0) {
                        pwdEt.setError(getString(R.string.shurumimanomes));
                        pwdEt.requestFocus();
                        return;
                    }
                    showLoading(R.string.loading);
                    // The loading indicator is shown before the check goes out; the result goes to
                    // passwordCallback.
                    JqbApi.checkPassword(JqbApplication.getInstance().getCurrentUserId(), "1111", pwdEt.getText().toString(), passwordCallback);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The binding above must come first, because the watcher below attaches to mobileEt.
        countdownTimer = new UpdatePhoneSmsCountDownTimer(this,
                120000,
                1000);
        mobileEt.addTextChangedListener(new PhoneNumberWatcher(mobileEt));

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity is torn down.
        countdownTimer.cancel();
        super.onDestroy();
    }
}
