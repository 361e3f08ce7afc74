/*
 * Main screen: a navigation drawer picks one of six tab fragments, which are shown one at a time
 * inside the main frame. showTab hides every fragment created so far, then adds or shows the
 * chosen one. It also stores selectedTabIndex and invalidates the options menu, so
 * onPrepareOptionsMenu rebuilds the top-right item for that tab. onOptionsItemSelected uses
 * currentTab to decide which activity that item opens. A broadcast receiver for logout and
 * user-change actions is registered in onCreate and unregistered in onDestroy.
 */
package com.fennetra.jqb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.card.CardFragment;
import com.fennetra.jqb.coupon.MyCouponActivity;
import com.fennetra.jqb.gasrecord.CarGasRecordFragment;
import com.fennetra.jqb.message.MessageFragment;
import com.fennetra.jqb.message.PayRecordActivity;
import com.fennetra.jqb.util.BitmapUtil;
import com.fennetra.jqb.util.DoubleBackExitHandler;
import com.fennetra.jqb.util.StringUtil;
import com.fennetra.jqb.widget.CircleImageView;

import java.io.File;

/**
 * 主Activity，其中局部显示了Fragment
 */
public class MainActivity extends BaseActivity {

	// 标题
	TextView titleView;

	// 右上角的Item
	MenuItem rightTopItem;

	// 主frame
	private FrameLayout mainFrame;

	// 主界面Fragment
	IndexFragment indexFragment;
	// 地图Fragment
	MapFragment mapFragment;
	// 卡列表Fragment
	private CardFragment cardFragment;
	// 加气记录Fragment
	private CarGasRecordFragment gasRecordFragment;
	// 优惠券Fragment
	private CouponListFragment couponFragment;
	// 消息Fragment
	private MessageFragment messageFragment;
	// 设置Fragment
	private SettingsFragment settingsFragment;

	LinearLayout.LayoutParams layoutParams;

	/** 当前的标签页标识 */
	private String currentTab = "SCAN";

	/** 切换列表、地图的浮动按钮 */
	ImageView fab;
	private ImageView fabImage;

	// 待显示的标签页索引
	int selectedTabIndex = 0;
	NavigationView navigationView;

	/**
	 * When true, initView starts MainFirstStartTask right after the first tab has been shown.
	 */
	boolean checkFirstStart = true;

	private DoubleBackExitHandler exitHandler;
	/**
	 * The bundle passed in is replaced by the launching intent's extras; if the "showIndex" key is
	 * missing, getInt yields 0, which is the scan tab.
	 */
	@Override
	protected void readIntentExtras(Bundle extras) {
		extras = getIntent().getExtras();
		if(extras != null) {
			selectedTabIndex = extras.getInt("showIndex");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public void initView() {

		// 工具栏上的标题
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		titleView = (TextView)findViewById(R.id.appbar_title);

		// 右上角的Action菜单
		rightTopItem = (MenuItem)findViewById(R.id.rightTopBtn);

		// 内容显示Frame
		mainFrame = (FrameLayout)findViewById(R.id.mainframe);

		// 双击返回键退出的处理器
		exitHandler = new DoubleBackExitHandler(this);

		// 上面的工具栏样式
		toolbar.setTitle("");
		setSupportActionBar(toolbar);

		fab = (ImageView) findViewById(R.id.fab);
		fab.setOnClickListener(new MainMapListToggleClickListener(this));

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);

		// Aligns the toolbar's drawer indicator with the drawer's current open or closed state.
		toggle.syncState();

		navigationView = (NavigationView) findViewById(R.id.nav_view);

		navigationView.setNavigationItemSelectedListener(new MainNavigationItemListener(this));

		// The login widgets live in the drawer's first header view, so they are looked up there
		// and not in the activity layout.
		View header = navigationView.getHeaderView(0);

		unloginImage = (ImageView)header.findViewById(R.id.unloginIv);
		loginLayout = (LinearLayout)header.findViewById(R.id.loginLl);
		userInfoImage = (CircleImageView)header.findViewById(R.id.userinfoIv);
		carInfoImage = (ImageView)header.findViewById(R.id.carinfoIv);
		userMobileView = (TextView)header.findViewById(R.id.usermobileTv);

		userInfoImage.setOnClickListener(new MainUserInfoClickListener(this));
		carInfoImage.setOnClickListener(new MainCarInfoClickListener(this));

		// Runs last because showTab reads fab, titleView and navigationView, which must already be
		// assigned.
		showTab(selectedTabIndex);

		if(checkFirstStart) {
			new MainFirstStartTask(this).execute();
		}

	}

	ImageView unloginImage;

	/** 登录后的布局 */
	LinearLayout loginLayout;

	/** Banner头部用户头像 */
	CircleImageView userInfoImage;

	/** Banner头部汽车小图标 */
	ImageView carInfoImage;
	TextView userMobileView;

	/**
	 * Uses request code 200; onActivityResult then swaps the drawer header from the logged-out
	 * image to the logged-in layout.
	 */
	public void login(View view) {
		Intent i = new Intent(this, LoginActivity.class);
		startActivityForResult(i, 200);
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void onClick(View v) {
	}

	String avatarPath;
	Bitmap avatarBitmap;
	File avatarFile;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Code 100 with RESULT_OK jumps to the card tab (index 1) and checks its drawer entry;
		// code 200 is the login result.
		switch(requestCode) {
		case 100:
			if(resultCode == RESULT_OK) {
				showTab(1);
				navigationView.setCheckedItem(R.id.nav_card);
			}
			break;
		case 200:
			if(resultCode == RESULT_OK) {
				// The path is checked for emptiness before the file is tested, and the avatar is
				// decoded scaled to fit 200 by 200.
				if(!StringUtil.isEmpty(this.avatarPath) &&
						this.avatarFile.exists()) {
					this.avatarBitmap = BitmapUtil.decodeScaledFile(this.avatarPath, 200, 200);
				}

				this.unloginImage.setVisibility(View.GONE);
				this.loginLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	/**
	 * Converts dp to pixels with screen density, and adding 0.5 before truncation rounds to
	 * nearest for positive values: density 1.5 and 15dp give 22.5 + 0.5 = 23.
	 */
	public static int dpToPx(Context ctx, float dp) {
		final float scale = ctx.getResources().getDisplayMetrics().density;

		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Fragments still null have never been added, so only created ones are hidden; showTab then
	 * adds or shows exactly one of them.
	 */
	void hideAllFragments(FragmentTransaction transaction) {
		if(indexFragment != null) {
			transaction.hide(indexFragment);
		}
		if(mapFragment != null) {
			transaction.hide(mapFragment);
		}
		if(cardFragment != null) {
			transaction.hide(cardFragment);
		}
		if(gasRecordFragment != null) {
			transaction.hide(gasRecordFragment);
		}
		if(couponFragment != null) {
			transaction.hide(couponFragment);
		}
		if(messageFragment != null) {
			transaction.hide(messageFragment);
		}
		if(settingsFragment != null) {
			transaction.hide(settingsFragment);
		}
	}

	void showTab(int tabIndex) {
		// onPrepareOptionsMenu sets currentTab and the top-right item from this index.
		selectedTabIndex = tabIndex;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		hideAllFragments(transaction);

		// Must follow the selectedTabIndex assignment, because the menu rebuild reads that field.
		invalidateOptionsMenu();

		// Indexes 0 to 5 map to scan, card, record, coupon, message and settings. Each fragment is
		// created and added on its first visit and only shown afterwards, so its state is kept.
		// Any other index shows nothing and leaves the title and currentTab unchanged.
		switch(tabIndex) {
		case 0:
			titleView.setText(getResources().getString(R.string.app_name));

			// The floating button's tag selects the list fragment when it equals "list" and the
			// map fragment otherwise; the tag must be non-null here.
			if(fab.getTag().equals("list")) {
				// 创建
				if(indexFragment == null) {
					indexFragment = new IndexFragment();
					transaction.add(R.id.mainframe, indexFragment);
				} else {
					transaction.show(indexFragment);
				}
			} else {
				if(mapFragment == null) {
					mapFragment = new MapFragment();
					transaction.add(R.id.mainframe, mapFragment);
				} else {
					transaction.show(mapFragment);
				}
			}

			currentTab = "SCAN";
			navigationView.setCheckedItem(R.id.nav_index);

			break;
		case 1:
			titleView.setText(getResources().getString(R.string.sidebar_card));

			if(cardFragment == null) {
				cardFragment = new CardFragment();
				transaction.add(R.id.mainframe, cardFragment);
			} else {
				transaction.show(cardFragment);
			}

			currentTab = "CARD";
			navigationView.setCheckedItem(R.id.nav_card);
			break;
		case 2:
			titleView.setText(getResources().getString(R.string.sidebar_gas_record));

			currentTab = "RECORD";
			if(gasRecordFragment == null) {
				gasRecordFragment = new CarGasRecordFragment();
				transaction.add(R.id.mainframe, gasRecordFragment);
			} else {
				transaction.show(gasRecordFragment);
			}

			navigationView.setCheckedItem(R.id.nav_record);
			break;
		case 3:
			titleView.setText(getResources().getString(R.string.sidebar_coupon));

			if(couponFragment == null) {
				couponFragment = new CouponListFragment();
				transaction.add(R.id.mainframe, couponFragment);
			} else {
				transaction.show(couponFragment);
			}

			currentTab = "COUPON";
			navigationView.setCheckedItem(R.id.nav_coupon);
			break;
		case 4:
			titleView.setText(getResources().getString(R.string.sidebar_message));
			currentTab = "MESS";
			if(messageFragment == null) {
				messageFragment = new MessageFragment();
				transaction.add(R.id.mainframe, messageFragment);
			} else {
				transaction.show(messageFragment);
			}
			navigationView.setCheckedItem(R.id.nav_mess);
			break;
		case 5:
			titleView.setText(getResources().getString(R.string.sidebar_setting));
			currentTab = "SETTING";
			if(settingsFragment == null) {
				settingsFragment = new SettingsFragment();
				transaction.add(R.id.mainframe, settingsFragment);
			} else {
				transaction.show(settingsFragment);
			}
			navigationView.setCheckedItem(R.id.nav_setting);

			break;
		}
		// The hides and the single add or show take effect together as one transaction.
		transaction.commit();

		// 处理浮动按钮的样式

		if(currentTab.equals("SCAN")) {
			fab.setVisibility(View.VISIBLE);
		} else {
			fab.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Looks up the same view id that initView stores in fab.
		this.fabImage = (ImageView) findViewById(R.id.fab);

		// A single receiver handles both logout and user-change actions.
		IntentFilter filter = new IntentFilter("com.fennetra.jqb.action.LOGOUT");
		filter.addAction("com.fennetra.jqb.action.USER_CHANGE");
		registerReceiver(userChangeReceiver, filter);

		JqbApplication app = JqbApplication.getInstance();
		// When a session already exists at startup, the same user-change notice a later login
		// would produce is sent to the receiver registered above.
		if(app.isLoggedIn()) {
			sendBroadcast(new Intent("com.fennetra.jqb.action.USER_CHANGE"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; the field is then cleared.
		unregisterReceiver(userChangeReceiver);
		userChangeReceiver = null;
	}

	/**
	 * Built when the activity is constructed, so it exists before onCreate registers it.
	 */
	private BroadcastReceiver userChangeReceiver = new MainUserChangeReceiver(this);

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer and only otherwise falls through to the default
		// behaviour.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the "KEY_DOUBLE_CLICK_EXIT" setting is on (its default), back key presses go to
		// exitHandler and its result is returned. Other keys, and back with the setting off, use
		// default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK &&
				JqbApplication.getBoolean("KEY_DOUBLE_CLICK_EXIT", true)) {
			return exitHandler.handleBackKey(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// The menu is cleared and re-inflated on every prepare, so menu.getItem(0) always refers
		// to the freshly inflated item; the layout must contain at least one item.
		menu.clear();
		getMenuInflater().inflate(R.menu.right_top_item, menu);
		this.rightTopItem = menu.getItem(0);
		// Tabs 0 to 2 get their own title, with an icon only for scan. Tabs 3 to 5 blank the item
		// and keep the currentTab that showTab set; for example, tab 3 stays "COUPON".
		switch(selectedTabIndex) {
		case 0:
			this.currentTab = "SCAN";
			rightTopItem.setTitle(getResources().getString(R.string.scan));
			rightTopItem.setIcon(getResources().getDrawable(R.mipmap.scan));
			break;
		case 1:
			this.currentTab = "CARD";
			rightTopItem.setTitle(getResources().getString(R.string.save_recode));
			rightTopItem.setIcon(null);
			break;
		case 2:
			this.currentTab = "RECORD";
			rightTopItem.setTitle(getResources().getString(R.string.zhifujilu));
			rightTopItem.setIcon(null);
			break;
		default:
			rightTopItem.setTitle("");
			rightTopItem.setIcon(null);
			break;
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the top-right item is handled here, and it always returns true. In the card,
		// message and settings tabs, it does nothing.
		switch (item.getItemId()) {
		case R.id.rightTopBtn:
			if(currentTab.equals("SCAN")) {
				startActivity(new Intent(this, ScannQRcodePayActivity.class));
			} else if(currentTab.equals("CARD")) {

			} else if(currentTab.equals("COUPON")) {
				startActivity(new Intent(this, MyCouponActivity.class));
			} else if(currentTab.equals("RECORD")) {
				startActivity(new Intent(this, PayRecordActivity.class));
			}

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the StatService.onResume call below so the statistics service can measure
		// time spent on this screen.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
