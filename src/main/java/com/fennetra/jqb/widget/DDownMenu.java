/*
 * A horizontal bar of equal-width tabs, configured by setters and then built in one step by
 * setmMenuItems. That step creates one list adapter and one title, arrow and background layout per
 * tab, plus a single full-screen popup holding one ListView. The per-tab objects go into parallel
 * lists indexed by tab number, and each tab's click handler gets that index, so the index links a
 * tab to its items, adapter and views.
 */
package com.fennetra.jqb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennetra.jqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of menu tabs; a tap on a tab drops down the list of that menu in one shared popup, and a
 * tap on a list item makes it the tab's title and reports it to the OnMenuSelectedListener.
 */
public class DDownMenu extends LinearLayout {

    Context                 context;
    /**
     * One popup and one list are shared by all tabs; setmMenuItems replaces both on every call.
     */
    PopupWindow             popupWindow;
    ListView                listView;

    /**
     * Number of tabs built; setmMenuItems reads this many entries from both the item list and the
     * default titles, so each must hold at least menuCount entries.
     */
    int                     menuCount;
    int                     maxVisibleItems;
    int                     currentIndex;
    int                     selectedPosition;
    int                     arrowUpRes;
    int                     arrowDownRes;
    int                     normalBgColor;
    int                     selectedBgColor;
    int                     normalTextColor;
    int                     selectedTextColor;
    int                     listBgColor;
    int                     listSelector;
    boolean                 showDivider;
    boolean                 showWarning;

    private boolean         showCheck;
    private int             titleTextSize;
    private int             listTextSize;
    private int             listTextColor;
    private int             checkIconRes;
    private int             arrowMarginTitle;
    private String[]        defaultTitles;

    /**
     * Parallel per-tab lists: entry i of each belongs to tab i, filled in the same loop order.
     */
    List<ImageView>         arrows     = new ArrayList<ImageView>();
    List<RelativeLayout>    layouts    = new ArrayList<RelativeLayout>();
    List<TextView>          titleViews = new ArrayList<TextView>();
    List<String[]>          dataLists  = new ArrayList<String[]>();
    List<MenuListAdapter>   adapters   = new ArrayList<MenuListAdapter>();
    OnMenuSelectedListener  menuSelectedListener;

    public DDownMenu(Context context) {
        this(context, null);
    }

    public DDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    /**
     * Each setter only stores its value and none changes tabs already built, so values take effect
     * on the next setmMenuItems call.
     */
    public void setmMenuCount(int menuCount) {
        this.menuCount = menuCount;
    }

    public void setmShowCount(int showCount) {
        this.maxVisibleItems = showCount;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setmMenuTitleTextSize(int size) {
        this.titleTextSize = size;
    }

    public void setmMenuTitleTextColor(int color) {
        // Stored as normalTextColor, which becomes the color of every tab title when the tabs are
        // built.
        this.normalTextColor = color;
    }

    public void setmMenuListTextSize(int size) {
        this.listTextSize = size;
    }

    public void setmMenuListTextColor(int color) {
        this.listTextColor = color;
    }

    public void setmMenuBackColor(int color) {
        this.normalBgColor = color;
    }

    public void setmMenuPressedBackColor(int color) {
        this.selectedBgColor = color;
    }

    public void setmMenuPressedTitleTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setmCheckIcon(int resId) {
        this.checkIconRes = resId;
    }

    public void setmUpArrow(int resId) {
        this.arrowUpRes = resId;
    }

    public void setmDownArrow(int resId) {
        this.arrowDownRes = resId;
    }

    public void setDefaultMenuTitle(String[] titles) {
        this.defaultTitles = titles;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setmMenuListBackColor(int color) {
        this.listBgColor = color;
    }

    public void setmMenuListSelectorRes(int resId) {
        this.listSelector = resId;
    }

    public void setmArrowMarginTitle(int margin) {
        this.arrowMarginTitle = margin;
    }

    public void setMenuSelectedListener(OnMenuSelectedListener listener) {
        this.menuSelectedListener = listener;
    }

    /**
     * Takes one item array per menu and builds the tabs, their list adapters and the popup; call it
     * after the other setters.
     */
    public void setmMenuItems(List<String[]> menuItems) {
        // Keeps the caller's list itself, not a copy.
        dataLists = menuItems;
        // Clearing the views and the per-tab lists first lets a second call rebuild the bar
        // instead of appending tabs after the old ones.
        removeAllViews();
        arrows.clear();
        layouts.clear();
        titleViews.clear();
        adapters.clear();

        View popupView = LayoutInflater.from(context).inflate(R.layout.widget_ddown_menu, null);
        listView = (ListView) popupView.findViewById(R.id.widget_menu_list);
        listView.setOnItemClickListener(new MenuItemClickListener(this));
        popupView.setOnClickListener(new MenuCloseListener(this));
        // Full-screen and focusable, so the popup covers the whole window and takes focus while
        // open; the click listener on popupView gives taps outside the list a handler.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new MenuDismissListener(this));

        // Converts the dp margin below to pixels: a margin of 4 at density 2.0 gives an 8-pixel
        // left margin.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menuCount; i++) {
            // Tab i's items; a menuItems list shorter than menuCount throws
            // IndexOutOfBoundsException here.
            MenuListAdapter adapter = new MenuListAdapter(context, dataLists.get(i));
            adapter.setShowSelected(showCheck);
            adapter.setTextSize(listTextSize);
            adapter.setTextColor(listTextColor);
            adapter.setSelectIconRes(checkIconRes);
            adapters.add(adapter);

            RelativeLayout layout = new RelativeLayout(context);
            layout.setBackgroundColor(normalBgColor);
            layout.setGravity(Gravity.CENTER);

            TextView title = new TextView(context);
            // A generated id is needed for the RIGHT_OF rule below; without an id the arrow could
            // not be placed after the title.
            title.setId(View.generateViewId());
            // The int size is read as sp units.
            title.setTextSize(titleTextSize);
            title.setTextColor(normalTextColor);
            title.setSingleLine(true);
            // Throws if defaultTitles was never set or has fewer than menuCount entries.
            title.setText(defaultTitles[i]);
            layout.addView(title, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView arrow = new ImageView(context);
            // Every tab starts with the down arrow.
            arrow.setImageResource(arrowDownRes);
            RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            arrowParams.addRule(RelativeLayout.RIGHT_OF, title.getId());
            arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
            arrowParams.leftMargin = (int) (arrowMarginTitle * density);
            layout.addView(arrow, arrowParams);

            // The handler receives this menu, the tab index and the tab's layout.
            layout.setOnClickListener(new MenuOpenListener(this, i, layout));
            // Zero width with weight 1 shares the bar equally: three tabs in a 900-pixel bar get
            // 300 pixels each.
            addView(layout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

            titleViews.add(title);
            arrows.add(arrow);
            layouts.add(layout);
        }
    }
}
