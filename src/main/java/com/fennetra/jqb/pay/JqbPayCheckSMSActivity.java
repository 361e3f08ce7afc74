/*
 * Shows the SMS-check step of the payment flow: a code input, a get-code button and a confirm
 * button, all bound by its ViewBinder. The get-code button only shows a fixed toast. The confirm
 * button opens JqbPayEndActivity, and nothing in this class reads the entered code.
 */
package com.fennetra.jqb.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;

public class JqbPayCheckSMSActivity extends BaseActivity {

    @Bind(R.id.huodeyanzhengma) Button huodeyanzhengma;
    @Bind(R.id.shuruduanxinyanzma) EditText shuruduanxinyanzma;
    @Bind(R.id.zhifufangshiqueding)
    Button btnqueding;


    @Override
    protected int getLayoutId() {
        return R.layout.pay_checksms;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Both buttons reach this method through their debounced listeners, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.huodeyanzhengma,R.id.zhifufangshiqueding})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.huodeyanzhengma :
                Toast.makeText(JqbPayCheckSMSActivity.this, "验证码已发送到尾号6520的手机上", Toast.LENGTH_LONG).show();
                break;
            // The intent carries no extras, so JqbPayEndActivity keeps paySuccess empty and shows
            // its failure layout.
            case R.id.zhifufangshiqueding :
                Intent intent = new Intent(JqbPayCheckSMSActivity.this, JqbPayEndActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
