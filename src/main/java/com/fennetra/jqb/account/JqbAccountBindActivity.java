/*
 * Card-binding screen with two tabs. onCreate hands the tab host and pager to
 * AccountTabPagerAdapter and adds two tabs, tagged "baseinfo" and "safeinfo", each backed by a
 * fragment class that receives this activity's intent extras. It then restores the selected tab
 * from saved state and registers the activity with ActivityRegistry under "jqbaccountpaybind".
 */
package com.fennetra.jqb.account;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.util.ActivityRegistry;

public class JqbAccountBindActivity extends BaseActivity {

    @Bind(android.R.id.tabhost)
    TabHost mTabHost;
    @Bind(R.id.pager)
    ViewPager mViewPager;
    @Bind(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @Bind(android.R.id.tabs)
    TabWidget tabs;

    private AccountTabPagerAdapter pagerAdapter;
    private final Context context = null;

    @Override
    protected int getLayoutId() {
        return R.layout.bind_tabs_pager;
    }

    @Override
    public void initView() {
        // A TabHost found by id must have setup() called on it before it can hold tabs.
        mTabHost.setup();
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new AccountTabPagerAdapter(JqbAccountBindActivity.this, mTabHost, mViewPager);
        Bundle data = getIntent().getExtras();
        // Both tabs receive the same extras bundle, which is null when the launching intent
        // carried none.
        pagerAdapter.addTab(mTabHost.newTabSpec("baseinfo").setIndicator(getResources().getString(R.string.bindchuxuka)),
                JqbAccountBindChuxuFragment.class, data);
        pagerAdapter.addTab(mTabHost.newTabSpec("safeinfo").setIndicator(getResources().getString(R.string.bindxinyongka)),
                JqbAccountBindXinyongFragment.class, data);

        // The tab is restored only when state was saved, and the "tab" string should match one of
        // the two tags above; a fresh start keeps the host's default tab.
        if (savedInstanceState != null) {
            mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
        ButterKnife.bind(this);
        ActivityRegistry.register(JqbAccountBindActivity.this,"jqbaccountpaybind");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
