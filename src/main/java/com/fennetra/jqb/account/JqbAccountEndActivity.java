/*
 * Result screen reached from the SMS check screen's confirm button. On creation it binds its views
 * and closes the activities registered under the two pay group keys. Each of its three buttons
 * starts another screen with a showIndex extra and finishes this one: the error layout reopens the
 * account screen with index 1, return-to-main opens MainActivity with index 0, and the record
 * button opens MainActivity with index 1.
 */
package com.fennetra.jqb.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.util.ActivityRegistry;

public class JqbAccountEndActivity extends BaseActivity {
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.subtext)
    TextView subtext;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.errorlayout)
    LinearLayout errorlayout;
    @Bind(R.id.chakanchuzhijilubtn)
    Button chakanchuzhijilubtn;

    @Override
    protected int getLayoutId() {
        return R.layout.account_end;
    }

    @Override
    protected boolean hasBackButton() {
        // Returning false asks BaseActivity for no back button; the click handlers below are the
        // routes out, and each finishes this screen.
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }



    @Override
    @OnClick({R.id.errorlayout, R.id.btn_returnmain, R.id.chakanchuzhijilubtn})
    public void onClick(View v) {
        // Each case builds a fresh Intent and Bundle inside its own block, so the local names can
        // repeat across cases.
        switch (v.getId()) {
            case R.id.errorlayout: {
                Intent intent = new Intent(this, JqbAccountActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("showIndex", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing right after startActivity removes this screen from the back stack, so
                // going back from the next screen does not return here.
                finish();
            }
            break;
            case R.id.btn_returnmain: {
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("showIndex", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
            break;

            case R.id.chakanchuzhijilubtn: {
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("showIndex", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
            break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //绑定依赖
        ButterKnife.bind(this);
        //注销充值和绑定用的行为。
        ActivityRegistry.finishAll("jqbaccountpaybind");
        ActivityRegistry.finishAll("jqbaccountpay");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
