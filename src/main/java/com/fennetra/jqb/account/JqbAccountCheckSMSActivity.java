/*
 * SMS check screen built from the pay_checksms layout with a back button requested. The get-code
 * button shows a long toast saying a code was sent, and the confirm button opens the account end
 * screen.
 */
package com.fennetra.jqb.account;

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

public class JqbAccountCheckSMSActivity extends BaseActivity {
    @Bind(R.id.shuruduanxinyanzma)
    EditText shuruduanxinyanzma;
    @Bind(R.id.zhifufangshiqueding)
    Button btnqueding;
    @Bind(R.id.huodeyanzhengma)
    Button huodeyanzhengma;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_checksms;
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

    /**
     * Both buttons reach this method through the binder's debounced listeners; the switch picks
     * the action by the clicked view's id, and any other id does nothing.
     */
    @Override
    @OnClick({R.id.zhifufangshiqueding, R.id.huodeyanzhengma})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhifufangshiqueding:
                Intent intent =new Intent(this, JqbAccountEndActivity.class);
               startActivity(intent);
                break;
            case R.id.huodeyanzhengma:
                Toast t = Toast.makeText(this, "验证码已发送到尾号0000的手机上", Toast.LENGTH_LONG);
                t.show();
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
