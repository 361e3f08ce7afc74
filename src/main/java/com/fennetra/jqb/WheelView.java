package com.fennetra.jqb;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: it shows offset * 2 + 1 rows, and the middle row, between the two
 * divider lines, is the selection. After a scroll stops it snaps to the nearest row and reports
 * the row to its WheelChangeCallback.
 */
public class WheelView extends ScrollView {

    int                 viewWidth;
    int                 itemHeight;
    int                 lastScrollY;
    /** Index into the padded item list (offset blank rows, the items, offset blank rows). */
    int                 currentIndex;
    /** Blank rows above the first item and below the last. */
    int                 offset = 1;
    int                 scrollDelay = 50;
    Runnable            scrollerTask;
    Paint               dividerPaint;

    private LinearLayout        container;
    private List<String>        items = new ArrayList<String>();
    private WheelChangeCallback listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        scrollerTask = new WheelScrollChecker(this);
        dividerPaint = new Paint();
        dividerPaint.setColor(getResources().getColor(R.color.widget_wheel_divider));
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** Call after setOffset: the list is padded with offset blank rows at each end. */
    public void setItems(List<String> list) {
        items = new ArrayList<String>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            tv.setPadding(padding, padding, padding, padding);
            tv.setText(item);
            if (itemHeight == 0) {
                tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = tv.getMeasuredHeight();
            }
            container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    itemHeight));
        }
        currentIndex = offset;
        refreshItemColors();
        requestLayout();
    }

    /** Selects the item at position (0 = first item), scrolling it into the middle row. */
    public void setSeletion(int position) {
        currentIndex = position + offset;
        refreshItemColors();
        post(new WheelScrollToRunnable(this, position));
    }

    public void setOnWheelViewListener(WheelChangeCallback listener) {
        this.listener = listener;
    }

    /** Y positions of the lines above and below the middle row. */
    int[] getDividerYs() {
        return new int[]{itemHeight * offset, itemHeight * (offset + 1)};
    }

    void notifyChanged() {
        refreshItemColors();
        if (listener != null) {
            listener.onChanged(currentIndex - offset, items.get(currentIndex));
        }
    }

    private void refreshItemColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(getResources().getColor(
                    i == currentIndex ? R.color.widget_wheel_selected : R.color.widget_wheel_normal));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        setBackground(new WheelDividerDrawable(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            postDelayed(scrollerTask, scrollDelay);
        }
        return super.onTouchEvent(ev);
    }
}
