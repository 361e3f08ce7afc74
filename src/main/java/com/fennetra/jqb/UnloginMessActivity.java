/*
 * Screen with two image buttons that open either LoginActivity or RegisterActivity. It forwards
 * whatever extras this screen was started with to the chosen activity, then closes itself.
 */
package com.fennetra.jqb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.base.BaseActivity;

public class UnloginMessActivity extends BaseActivity {


    /**
     * onCreate replaces this empty Bundle with the launching intent's extras, which are null when
     * the intent carried none.
     */
    Bundle extras = new Bundle();
    @Bind(R.id.logImgBtn)
    ImageButton ullog;
    @Bind(R.id.regImgBtn)
    ImageButton ulreg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlogin_mess;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.logImgBtn, R.id.regImgBtn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logImgBtn:
                Intent intent = new Intent(this, LoginActivity.class);
                // The null check covers a launch with no extras; in that case the next screen
                // starts without any.
                if (extras != null) {
                    intent.putExtras(extras);
                }
                startActivity(intent);
                // Calling finish() means pressing back on the login or register screen does not
                // return here.
                finish();
                break;

            case R.id.regImgBtn:
                Intent intent2 = new Intent(this, RegisterActivity.class);
                if (extras != null) {
                    intent2.putExtras(extras);
                }
                startActivity(intent2);
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before binding, so they are ready before any click can arrive.
        extras = this.getIntent().getExtras();
        ButterKnife.bind(this);
    }
}
