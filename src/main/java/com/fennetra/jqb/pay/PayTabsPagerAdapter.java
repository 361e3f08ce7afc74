/*
 * Keeps a TabHost and a ViewPager on the same position. The constructor registers this object as
 * the tab listener, the pager's adapter and the page listener, and each addTab records a TabInfo,
 * adds the tab and restyles the tab strip. One position index picks both the TabHost tab and the
 * TabInfo that getItem turns into a fragment, so the order in which tabs are added must match on
 * both sides.
 */
package com.fennetra.jqb.pay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.ArrayList;

/**
 * Connects a TabHost with a ViewPager: selecting a tab shows its page,
 * and swiping to a page selects and highlights its tab.
 */
public class PayTabsPagerAdapter extends FragmentPagerAdapter
        implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private final Context context;
    private final TabHost tabHost;
    private final ViewPager viewPager;
    /**
     * Holds one entry per added tab, in the order added; its size is the page count.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

    public PayTabsPagerAdapter(AppCompatActivity activity, TabHost tabHost, ViewPager pager) {
        super(activity.getSupportFragmentManager());
        context = activity;
        this.tabHost = tabHost;
        viewPager = pager;
        this.tabHost.setOnTabChangedListener(this);
        viewPager.setAdapter(this);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> fragmentClss, Bundle arguments) {
        tabSpec.setContent(new PayTabContentFactory(context));
        String tag = tabSpec.getTag();

        TabInfo tabInfo = new TabInfo(tag, fragmentClss, arguments);
        tabs.add(tabInfo);
        tabHost.addTab(tabSpec);
        // Lets the pager see the new page count before the tab strip is restyled.
        notifyDataSetChanged();

        TabWidget tabWidget = tabHost.getTabWidget();

        // Every call restyles all the tabs, not just the new one: tab 0 gets a red background with
        // white text, and the rest get a white background with their text color left as it was.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View view = tabWidget.getChildAt(i);
            final TextView tv = (TextView) view.findViewById(android.R.id.title);
            tv.setTextSize(16);
            ColorStateList csl = context.getResources().getColorStateList(R.color.white);

            // the first tab starts out selected
            if (i == 0) {
                view.setBackgroundResource(R.color.red);
                if (csl != null) {
                    tv.setTextColor(csl);
                }
            } else {
                view.setBackgroundResource(R.color.white);
            }
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public void onPageSelected(int currentPage) {
        TabWidget tabWidget = tabHost.getTabWidget();
        // keep the tab change from pulling focus out of the pager
        int oldFocusability = tabWidget.getDescendantFocusability();
        tabWidget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // setCurrentTab reports back through onTabChanged, which asks the pager for the page it is
        // already showing.
        tabHost.setCurrentTab(currentPage);

        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View view = tabWidget.getChildAt(i);
            TextView tv = (TextView) view.findViewById(android.R.id.title);
            ColorStateList csl = context.getResources().getColorStateList(R.color.white);
            ColorStateList csl1 = context.getResources().getColorStateList(R.color.black);

            // Only the selected tab is red with white text; every other tab turns white with black
            // text.
            if (i == currentPage) {
                view.setBackgroundResource(R.color.red);
                if (csl != null) {
                    tv.setTextColor(csl);
                }
            } else {
                if (csl1 != null) {
                    tv.setTextColor(csl1);
                }
                view.setBackgroundResource(R.color.white);
            }
        }

        // Restoring the saved setting lets the tab views take focus again.
        tabWidget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet;
        // Fragment.instantiate needs a public no-argument constructor and attaches
        // tabInfo.arguments to the new fragment.
        TabInfo tabInfo = tabs.get(position);
        return Fragment.instantiate(context, tabInfo.fragmentClass.getName(),
                tabInfo.arguments);
    }

    @Override
    public void onTabChanged(String tag) {
        // The tag is not consulted; the pager follows the TabHost's current index.
        int position = tabHost.getCurrentTab();
        viewPager.setCurrentItem(position);
    }

}
