/*
 * Station-detail screen. It reads a Station from the launching intent, fills the name, address,
 * price, gun-count and coupon views, and requests the full station detail from the API when a
 * network is available. A map fragment is added under a LocateHelper tag key, and switchFragment
 * swaps the visible fragment in the same container by tag, creating it on first use and recording
 * the shown one in currentTag. Back presses go first to the fragment registered through
 * setSelectedFragment, then to the fragment back stack, and only after that close the activity.
 */
package com.fennetra.jqb;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.locate.LocateHelper;
import com.fennetra.jqb.model.Station;
import com.fennetra.jqb.model.StationDetail;
import com.fennetra.jqb.util.NetworkUtil;

/**
 * 站点详情
 */
public class WebStaActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, BackHandledInterface {

    /**
     * Set from the intent extra in initData. When the extra is absent it stays null, the views
     * stay empty and loadData sends no request.
     */
    Station station;
    StationDetail stationDetail;
    @Bind(R.id.stationNameTv)
    TextView stationNameTv;
    @Bind(R.id.stationAddrTv)
    TextView stationAddrTv;
    @Bind(R.id.gasPriceTv)
    TextView gasPriceTv;
    @Bind(R.id.gunNumTv)
    TextView gunNumTv;
    @Bind(R.id.couponTv)
    TextView couponTv;
    @Bind(R.id.stationDescTv)
    TextView stationDescTv;
    @Bind(R.id.navIv)
    ImageView navIv;
    @Bind(R.id.phoneIv)
    ImageView phoneIv;
    /**
     * A transaction is single-use once committed, so showMapFragment and switchFragment each begin
     * a new one here.
     */
    private FragmentTransaction transaction;
    View mapDetailView;
    ImageView backImage;
    RelativeLayout scanCodeLayout;
    RelativeLayout introMoreLayout;
    /**
     * Assigned in showMapFragment; switchFragment relies on it, so it works only after onCreate
     * has run.
     */
    private FragmentManager fragmentManager;
    /**
     * onBackPressed asks this fragment first and falls through when it is null or does not handle
     * the press.
     */
    private BaseBackFragment backPressHandler;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    private Fragment currentFragment;
    /**
     * Tag of the fragment now shown in frag_mapcontent; switchFragment compares against it to skip
     * a switch to the same fragment.
     */
    private String currentTag = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_sta;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // These views are not covered by the view binder, so they are looked up by hand after
        // binding.
        backImage = (ImageView) findViewById(R.id.backIv);
        mapDetailView = findViewById(R.id.mapdetail);
        scanCodeLayout = (RelativeLayout) findViewById(R.id.rl_scan_code);
        introMoreLayout = (RelativeLayout) findViewById(R.id.rl_intro_more);
        // Runs before any click can reach switchFragment, so fragmentManager and currentTag are
        // set by then.
        showMapFragment();
        mapDetailView.setOnClickListener(new WebStaMapDetailClickListener(this));
        scanCodeLayout.setOnClickListener(new WebStaScanClickListener(this));
        introMoreLayout.setOnClickListener(new WebStaIntroClickListener(this));
        backImage.setOnClickListener(new WebStaCloseClickListener(this));
        initLayout();
    }

    private void initLayout() {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The id of the clicked view selects the fragment through LocateHelper's key for that id.
        switchFragment(v.getId());
    }

    public void switchFragment(int id) {
        // The key returned for the id must be non-null, since equals is called on it. A null
        // currentTag simply lets the switch go ahead.
        if (LocateHelper.getLocateKey(id).equals(currentTag)) {
            return;//已显示则不切换
        }
        transaction = fragmentManager.beginTransaction();
        // getFragmentManager() is the same manager stored in fragmentManager. The second lookup
        // finds the fragment to hide under currentTag.
        currentFragment = getFragmentManager().findFragmentByTag(LocateHelper.getLocateKey(id));
        Fragment fragment = fragmentManager.findFragmentByTag(currentTag);
        // First visit: the fragment is created and added under its key so later switches find it
        // by tag. Example: with the map shown and a new id, the new fragment is added and shown,
        // the map is hidden, and currentTag becomes the new key.
        if (currentFragment == null) {
            currentFragment = LocateHelper.createFragment(id);
            transaction.add(R.id.frag_mapcontent, currentFragment, LocateHelper.getLocateKey(id));
            transaction.show(currentFragment).hide(fragment);
            currentTag = LocateHelper.getLocateKey(id);
            // commitAllowingStateLoss lets the switch go through even after the state has been
            // saved, but the change is then lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(currentFragment).hide(fragment);
            currentTag = LocateHelper.getLocateKey(id);
            transaction.commitAllowingStateLoss();
        }
    }

    //记录当前选择的Fragment
    @Override
    public void setSelectedFragment(BaseBackFragment baseBackFragment) {
        this.backPressHandler = baseBackFragment;
    }

    private void showMapFragment() {
        fragmentManager = getFragmentManager();
        transaction = fragmentManager.beginTransaction();
        StationMapFragment fragment = new StationMapFragment();
        // Passes station as it is at this moment; it is non-null only if initData has already run.
        fragment.setStation(station);
        // Latitude and longitude come as strings and are parsed; a non-numeric value throws
        // NumberFormatException. Without a station the map keeps its default destination.
        if (station != null) {
            fragment.setDestination(station.getDistance(), Double.parseDouble(station.getLatgd()), Double.parseDouble(station.getLongd()));
        }
        BaseBackFragment showFragment = (BaseBackFragment) currentFragment;
        FragmentTransaction backStackTransaction = fragmentManager.beginTransaction();
        // Tagged and noted as shown under switchFragment's key, so switchFragment finds it.
        transaction.add(R.id.frag_mapcontent, fragment, LocateHelper.getLocateKey(R.id.frag_mapcontent));
        currentTag = LocateHelper.getLocateKey(R.id.frag_mapcontent);
        backStackTransaction.addToBackStack("tag");
        // Plain commit, called from onCreate, before any instance state has been saved.
        transaction.commit();
    }

    @Override
    public void initData() {
        // The extra must be a Serializable Station. A missing extra leaves station null and every
        // view untouched.
        station = (Station) getIntent().getSerializableExtra("station");
        if (station != null) {
            stationNameTv.setText(station.getSname());
            stationAddrTv.setText(station.getAddr());
            // The yuan sign goes before the price and the unit string after the gun count, so a
            // gprice of 7.5 shows ￥7.5.
            gasPriceTv.setText("￥" + station.getGprice());
            gunNumTv.setText(station.getGnum() + getString(R.string.gunNumUnit));
            // The coupon view is made visible only for a non-empty description, and getCoupondesc
            // must not return null because equals is called on it.
            if (!station.getCoupondesc().equals("")) {
                couponTv.setVisibility(View.VISIBLE);
                couponTv.setText(station.getCoupondesc());
            }

            // The call and navigation listeners are attached only when a station exists.
            phoneIv.setOnClickListener(new WebStaCallClickListener(this));

            navIv.setOnClickListener(new WebStaNavIconClickListener(this));

        }
    }

    /**
     * One handler instance is reused for every detail request and parses responses as
     * StationDetail.
     */
    private final ApiResponseHandler stationCallback = new StationDetailHandler(this, StationDetail.class);

    @Override
    public void loadData() {
        // Without a network or a station no request is made, and nothing is shown to the user in
        // either case.
        if (NetworkUtil.isNetworkAvailable()) {
            if (station != null) {
                JqbApi.getStationDetail(station.getId(), stationCallback);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with no handler and one back-stack entry, that entry is popped; a second press
        // with an empty stack finishes through the default behaviour.
        if (backPressHandler == null || !backPressHandler.isBackHandled()) {
            if (this.getFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                if (this.getFragmentManager().getBackStackEntryCount() == 1) {
                }
                getFragmentManager().popBackStack();
            }
        }
    }
}
