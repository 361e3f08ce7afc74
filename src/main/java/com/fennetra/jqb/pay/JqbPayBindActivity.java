/*
 * Hosts the card-binding screen, where PayTabsPagerAdapter ties a TabHost to a ViewPager with one
 * tab for JqbPayBindChuxuFragment and one for JqbPayBindXinyongFragment. onCreate reads the
 * launching intent's extras, shows the amount as ￥ followed by useramount, and passes that same
 * Bundle to both fragments as their arguments.
 */
package com.fennetra.jqb.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.util.ActivityRegistry;

public class JqbPayBindActivity extends BaseActivity {
	
	
	@Bind(R.id.pager)
	ViewPager mViewPager;
	@Bind(R.id.payMoney)
	TextView payMoney;
	private PayTabsPagerAdapter tabController;
	/**
	 * Static handle to the amount view, assigned in onCreate; each new instance overwrites it.
	 */
	public static TextView payMoneyView = null;
	@Bind(android.R.id.tabcontent)
	FrameLayout tabcontent;
	@Bind(android.R.id.tabhost)
	TabHost mTabHost;
	@Bind(android.R.id.tabs)
	TabWidget tabs;

	private final Context context = null;

	@Override
	protected int getLayoutId() {
		return R.layout.bind_tabs_pager;
	}
	
	@Override
	public void initTabs() {
		// A TabHost inflated from a layout must have setup() called before any tabs are added to
		// it.
		mTabHost.setup();
	}

	@Override
	public void initListeners() {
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
		tabController = new PayTabsPagerAdapter(this, mTabHost, mViewPager);
		Bundle args = getIntent().getExtras();
		if (args != null) {
			String payMoneyValue = args.getString("useramount");
			payMoney.setText("￥" + payMoneyValue);
		}
		JqbPayBindActivity.payMoneyView = payMoney;
		// Both tabs receive the same args Bundle, which is null when the intent carried no extras.
		tabController
				.addTab(mTabHost
						.newTabSpec("baseinfo")
						.setIndicator(
								getResources().getString(R.string.bindchuxuka)),
						JqbPayBindChuxuFragment.class, args);

		tabController.addTab(mTabHost.newTabSpec("safeinfo").setIndicator(
				getResources().getString(R.string.bindxinyongka)),
				JqbPayBindXinyongFragment.class, args);
		if (savedInstanceState != null) {
			// Reselects the tab whose tag, baseinfo or safeinfo, was saved under "tab".
			mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}

		ButterKnife.bind(this);
		ActivityRegistry.register(this, "jqbpaybind");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
