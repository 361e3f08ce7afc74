/*
 * Keeps a TabHost and a ViewPager in step: each tab added through addTab also becomes a fragment
 * page at the same index. Selecting a page moves the tab host to that index, and changing a tab
 * moves the pager to the tab host's current index, so each listener drives the other view. The
 * constructor registers the adapter as tab listener, pager adapter and page listener at once. The
 * TabInfo list is the only state, and page positions are indexes into it.
 */
package com.fennetra.jqb.account;

import android.content.Context;
import com.fennetra.jqb.pay.PayTabContentFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public class AccountTabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {
    private final Context context;
    private final TabHost tabHost;
    private final ViewPager viewPager;

    /**
     * Tab descriptions in insertion order; entry i holds the fragment class and arguments for page
     * i and tab i.
     */
    private final ArrayList<TabInfo> tabInfos=new ArrayList<>();

    public AccountTabPagerAdapter(AppCompatActivity activity, TabHost tabHost, ViewPager pager){
        super(activity.getSupportFragmentManager());
        context=activity;
        this.tabHost=tabHost;
        this.viewPager=pager;

        this.tabHost.setOnTabChangedListener(this);
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void addTab(TabHost.TabSpec tab, Class<?> clss, Bundle args){
        tab.setContent(new PayTabContentFactory(context));
        String name=tab.getTag();
        TabInfo info=new TabInfo(name,clss,args);
        tabInfos.add(info);
        tabHost.addTab(tab);
        // Notifying after the tab is added makes getCount grow by one, so the pager picks up the
        // new page.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabInfos.size();
    }

    // Selects the matching tab without letting the tab widget steal focus.
    @Override
    public void onPageSelected(int position) {
        TabWidget widget=tabHost.getTabWidget();
        int oldFocusability=widget.getDescendantFocusability();
        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        tabHost.setCurrentTab(position);
        // Restoring the saved focusability afterwards limits the block to this single
        // setCurrentTab call.
        widget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info=tabInfos.get(position);
        return Fragment.instantiate(context,info.clazz.getName(),info.args);
    }

    @Override
    public void onTabChanged(String tabId) {
        int position=tabHost.getCurrentTab();
        viewPager.setCurrentItem(position);
    }
}
