/*
 * Shows the app's version on an about screen and starts an update check when the user taps the
 * check-update row. The base class hooks give the layout and the back button, and onCreate binds
 * the annotated views. initView fills both text views from NetworkUtil.getVersionName, and onClick
 * handles the row tap.
 */
package com.fennetra.jqb;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.util.AppUpdateChecker;
import com.fennetra.jqb.util.NetworkUtil;

public class AboutAppActivity extends BaseActivity {
    @Bind(R.id.tv_version_name)
    TextView tvVersionName;// 版本名称
    @Bind(R.id.tv_version)
    TextView tvVersion;// 版本号
    @Bind(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;// 检查版本更新
    AppUpdateChecker updateChecker;// app版本更新

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // For a version name of 1.0, the first view reads the localized label followed by ":1.0",
        // while the second reads just "1.0".
        tvVersionName.setText(getResources().getString(R.string.version_no) + ":"
                + NetworkUtil.getVersionName());
        tvVersion.setText(NetworkUtil.getVersionName());
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.rl_check_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_check_update:
                // Each tap makes a new checker and keeps it in updateChecker, replacing the one
                // from the previous tap.
                updateChecker = new AppUpdateChecker(this, true);
                updateChecker.checkUpdate();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
