/*
 * Runs the settings screen: a map-default toggle, cache size and clearing, a language picker, two
 * info screens and logout. onCreateView binds the views, onLoadData fills the toggle and cache
 * size, and onClick dispatches taps by view id. The language row starts SelectLangActivity with
 * request code 1000, and onActivityResult copies back its 1001 result. The logout and user-change
 * receiver is registered in registerReceivers and unregistered in onDestroyView, so those two
 * calls must stay paired.
 */
package com.fennetra.jqb;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseFragment;
import com.fennetra.jqb.util.CacheDirs;
import com.fennetra.jqb.util.FileUtils;
import com.fennetra.jqb.widget.ActionSheetDialog;

import java.io.File;

import org.kymjs.kjframe.b.b;

/**
 * 设置
 */
public class SettingsFragment extends BaseFragment {
    @Bind(R.id.tb_map_default)
    ToggleButton tbMapDefault;
    @Bind(R.id.rl_map_default)
    RelativeLayout rlMapDefault;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.rl_quickpay)
    RelativeLayout rlQuickpay;
    @Bind(R.id.exit_btn)
    Button exitBtn;
    @Bind(R.id.rl_clean_cache)
    RelativeLayout rlCleanCache;
    @Bind(R.id.ccTv)
    TextView ccTv;
    @Bind(R.id.rl_multi_lang)
    RelativeLayout rlMultiLang;
    @Bind(R.id.langTv)
    TextView langTv;
    @Bind(R.id.lr)
    ImageView lr;
    @Bind(R.id.rh)
    ImageView rh;

    /**
     * Listens for logout and user-change broadcasts; it is registered in registerReceivers and
     * unregistered in onDestroyView.
     */
    private BroadcastReceiver userStateReceiver = new LoginStateReceiver(this);

    /**
     * 清除缓存
     */
    void clearCache(Activity context) {
        // The clearing runs on a new thread, and its outcome goes to a handler built for this
        // fragment, so the call returns at once.
        new ClearCacheThread(this, new ClearCacheResultHandler(this)).start();
    }

    private void showCleanDialog() {

        // The sheet can be dismissed with back but not by touching outside it. Only the red
        // confirm item runs the clearing callback.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder();
        dialog.setCancelable(true).setTitle(getResources().getString(R.string.iscc)).setCanceledOnTouchOutside(false).addSheetItem(getResources().getString(R.string.clean_confirm),
                ActionSheetDialog.SheetItemColor.Red, new ClearCacheCallback(this)).show();

    }

    private void refreshCacheSize() {
        // Sums the internal files and cache directories. From FROYO on, it also adds the CacheDirs
        // directory and one further path. For example, 3000 bytes in files and nothing elsewhere
        // gives a total of 3000.
        long cacheSize = 0;
        File filesDir = getActivity().getFilesDir();
        File cacheDir = getActivity().getCacheDir();

        cacheSize += FileUtils.getDirectorySize(filesDir);
        cacheSize += FileUtils.getDirectorySize(cacheDir);

        if (JqbApplication.isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            cacheSize += FileUtils.getDirectorySize(CacheDirs.getCacheDir(getActivity()));
            cacheSize += FileUtils.getDirectorySize(new File(b.a()
                    + File.separator + org.kymjs.kjframe.http.s.b));
        }
        // A zero total skips formatting and shows the fixed "0K".
        String cacheSizeStr = "0K";
        if (cacheSize > 0) {
            cacheSizeStr = FileUtils.formatSize(cacheSize);
        }
        ccTv.setText(cacheSizeStr);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void registerReceivers(View v) {
        // One filter carries both actions, so the single receiver hears either broadcast.
        IntentFilter filter = new IntentFilter(
                "com.fennetra.jqb.action.LOGOUT");
        filter.addAction("com.fennetra.jqb.action.USER_CHANGE");
        getActivity().registerReceiver(userStateReceiver, filter);
    }

    @Override
    public void onLoadData() {
        // The stored flag is shown inverted, and a missing key reads as false, so the toggle then
        // starts checked.
        if (JqbApplication.getBoolean("KEY_MAP_DEFAULT", false)) {
            tbMapDefault.setChecked(false);
        } else {
            tbMapDefault.setChecked(true);
        }
        refreshCacheSize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before this write, because langTv is null until it is bound. The label
        // always starts as the zh string.
        ButterKnife.bind(this, view);
        langTv.setText(R.string.zh);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(userStateReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the language request with SelectLangActivity's 1001 code is handled. Any other
        // pair, such as a cancelled return, leaves the label as it was.
        if (requestCode == 1000 && resultCode == 1001) {
            String lang = data.getStringExtra("result");
            langTv.setText(lang);
        }
    }

    @OnClick({R.id.tb_map_default, R.id.rl_about, R.id.rl_quickpay,
            R.id.rl_clean_cache, R.id.exit_btn, R.id.rl_multi_lang})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_map_default:
                // The inverted value is saved, matching the inverted display in onLoadData.
                if (tbMapDefault.isChecked()) {
                    JqbApplication.setMapDefault(false);

                } else {
                    JqbApplication.setMapDefault(true);

                }
                break;
            case R.id.rl_multi_lang:
                Intent intentLang = new Intent(getActivity(), SelectLangActivity.class);
                // The label is sent trimmed because SelectLangActivity compares it for equality
                // against its language strings.
                intentLang.putExtra("Langid", langTv.getText().toString().trim());
                startActivityForResult(intentLang, 1000);
                break;

            case R.id.rl_clean_cache:
                showCleanDialog();

                break;
            case R.id.rl_about:
                startActivity(new Intent(getActivity(), AboutAppActivity.class));

                break;
            case R.id.rl_quickpay:
                startActivity(new Intent(getActivity(), AboutQuickPayActivity.class));
                break;
            case R.id.exit_btn:
                ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder();
                dialog.setTitle(getResources().getString(R.string.confirm_logout)).setCancelable(true).setCanceledOnTouchOutside(false).addSheetItem(getResources().getString(R.string.confirm),
                        ActionSheetDialog.SheetItemColor.Red, new LogoutResultCallback(this)).show();


                break;
        }

    }
}
