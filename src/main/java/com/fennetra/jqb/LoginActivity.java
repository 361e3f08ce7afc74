/*
 * Login screen: takes a username and password, checks them locally and sends them through
 * JqbApi.login, whose answer goes to one LoginResponseHandler. ButterKnife fills the view fields
 * in onCreate. initView adds phone-number formatting, and initData pre-fills both fields from
 * stored config. The three clickable views start login, open RegisterActivity with the incoming
 * extras, or open UnForgetPwdActivity, and the latter two close this screen.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.util.DesCipher;
import com.fennetra.jqb.util.NetworkUtil;
import com.fennetra.jqb.util.PhoneNumberWatcher;

public class LoginActivity extends BaseActivity
{
    protected static final String TAG = LoginActivity.class.getSimpleName();
    @Bind(R.id.et_username)
    AppCompatEditText mEtUserName;
    @Bind(R.id.et_password)
    AppCompatEditText mEtPassword;
    @Bind(R.id.btn_login)
    Button  btnLogin;
    @Bind(R.id.btn_register)
    Button  btnRegister;
    @Bind(R.id.unforget)
    LinearLayout unforget;
    Bundle extras=new Bundle();
    String username="";
    String password="";

    /**
     * One handler object serves every login attempt.
     */
    private final ApiResponseHandler loginCallback = new LoginResponseHandler(this, JqbUser.class);

    private void attemptLogin()
    {
        // validateInput returns true on error, so the request goes out only with a network and
        // both fields filled.
        if (validateInput())
        {
            return;
        }

        // All spaces are removed from the username, e.g. '12 34' becomes '1234'; the password is
        // sent as typed.
        username = mEtUserName.getText().toString().replace(" ", "");
        password = mEtPassword.getText().toString();

        showLoading(R.string.progress_login);
        JqbApi.login(username, password, loginCallback);
    }

    /**
     * Checks in order and reports only the first failure: no network shows a toast without moving
     * focus, while an empty field gets an error message and focus.
     */
    private boolean validateInput()
    {
        View focusView = null;
        boolean hasError = false;

        if (!NetworkUtil.isNetworkAvailable())
        {
            JqbApplication.showToast(R.string.tip_no_internet);
            hasError = true;
        }
        else if (mEtUserName.length() == 0)
        {
            mEtUserName.setError(getString(R.string.shurushoujihao));
            focusView = mEtUserName;
            focusView.requestFocus();
            hasError = true;
        }
        else if (mEtPassword.length() == 0)
        {
            mEtPassword.setError(getString(R.string.shurumimanomes));
            focusView = mEtPassword;
            focusView.requestFocus();
            hasError = true;
        }
        return hasError;
    }

    private void openRegister()
    {
        Intent intent=new Intent(this,RegisterActivity.class);
        // extras is replaced in onCreate by getIntent().getExtras(), which can be null.
        if(extras!=null){
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Finishing here means back from registration does not return to this screen.
        finish();
    }
    private void openForgetPassword(){
        startActivity(new Intent(this,UnForgetPwdActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_login;
    }

    @Override
    protected boolean hasBackButton(){
        return true;
    }

    @Override
    public void initView()
    {
        setTitleText(R.string.login);
        mEtUserName.addTextChangedListener(new PhoneNumberWatcher(mEtUserName));
    }

    @Override
    public void initData()
    {
        // Pre-fills from config keys 'user.name' and 'user.cer'; the stored password goes through
        // DesCipher.decrypt before display.
        mEtUserName.setText(JqbApplication.getInstance().getConfig("user.name"));

        String pwd = DesCipher.decrypt("CIPHER_KEY_PLACEHOLDER", JqbApplication.getInstance().getConfig("user.cer"));
        mEtPassword.setText(pwd);
    }

    @Override
    @OnClick({R.id.btn_register,R.id.btn_login,R.id.unforget})
    public void onClick(View v)
    {
        // The same three ids also get listeners in the generated ViewBinder.
        switch (v.getId())
        {
            case R.id.btn_register:
                openRegister();
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.unforget:
                openForgetPassword();
                break;
            default:
                break;
        }
    }

    /**
     * 生命周期
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; they stay null until this runs.
        ButterKnife.bind(this);
        // Replaces the initial empty Bundle; openRegister forwards whatever arrives here.
        extras=getIntent().getExtras();
    }

    /**
     * 创建可选菜单
     *
     * @param menu 菜单
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; returning true still lets the options menu be shown.
        return true;
    }
    /**
     * 映射可选菜单事件
     *
     * @param item 选中项
     * @return
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        // rightTopBtn opens ForgetPwdActivity and keeps this screen open, unlike the unforget
        // view, which opens UnForgetPwdActivity and finishes.
        if (item.getItemId() == R.id.rightTopBtn) {
            Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
            startActivity(intent);
            flag = true;
        }else
            flag = super.onOptionsItemSelected(item);
        return flag;
    }
}
