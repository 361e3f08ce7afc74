package com.fennetra.jqb.dialog;

import android.content.Context;
import com.fennetra.jqb.pay.PayTabContentFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

/**
 * TabPagerAdapter 需要实现 OnTabChangeListener ，将ViewPager.setOnPageChangeListener(TabPagerAdapter.this)
 * 以显式绑定TabPageAdapter。
 */
public class TabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

    private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
    private final Context context;
    private final TabHost tabHost;
    private final ViewPager viewPager;

    /**
     * @param fm  The fragment manager used by the adapter.
     * @param f  The fragment whose context creates the tab fragments.
     * @param tabHost  The container view that holds all tabs of content.
     * @param pager  The pager view of the layout.
     */
    public TabPagerAdapter(FragmentManager fm, Fragment f, TabHost tabHost, ViewPager pager) {
        super(fm);
        // The context is read once, so the fragment must already be attached when the adapter is
        // built.
        this.context = f.getContext();
        this.tabHost = tabHost;
        this.viewPager = pager;
        this.tabHost.setOnTabChangedListener(this);
        // Registers itself as the pager's adapter and as the listener for both views, so callers
        // need no further wiring.
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    /**
     * Adds a new tab for the corresponding fragment.
     *
     * @param tabSpec  The tab's spec with its tag and indicator.
     * @param clss  Fragment class
     * @param args  fragment args
     */
    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The TabHost only shows placeholder content; the real fragment is displayed by the pager.
        tabSpec.setContent(new PayTabContentFactory(context));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        // The list is filled before the tab is added to the host, since adding the first tab can
        // fire onTabChanged and the pager asks getCount.
        tabs.add(info);
        tabHost.addTab(tabSpec);
        // Called after every addition so the pager sees the new count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    /**
     * Selects the tab of the page the ViewPager switched to.
     * @param i The selected page, in the order the tabs were added.
     */
    @Override
    public void onPageSelected(int i) {
        TabWidget widget = tabHost.getTabWidget();
        int oldFocusability = widget.getDescendantFocusability();
        // Blocking focus while switching keeps the tab widget from grabbing focus away from the
        // pager; the previous setting is restored right after.
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        tabHost.setCurrentTab(i);
        widget.setDescendantFocusability(oldFocusability);
    }

    /**
     * Creates the fragment of the tab at the given position.
     */
    @Override
    public Fragment getItem(int position) {
        // Builds a fresh instance from the stored class name and args; the FragmentPagerAdapter
        // reuses it once created.
        TabInfo info = tabs.get(position);
        return Fragment.instantiate(context, info.fragmentClass.getName(), info.args);
    }

    /**
     * When the TabHost switches tabs, moves the pager to the same position.
     */
    @Override
    public void onTabChanged(String tag) {
        // Reads the index rather than the tag, relying on tabs and pages sharing order.
        int position = tabHost.getCurrentTab();
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
