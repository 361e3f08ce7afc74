/*
 * ListView that always measures at its full content height, for use inside another scrolling
 * container.
 */
package com.fennetra.jqb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScroll extends ListView {
    public ListViewForScroll(Context context) {
        super(context);
    }

    public ListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

 @Override
 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
 // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is a size it can
 // carry; with AT_MOST the list measures every row instead of clipping to the parent.
 int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
 MeasureSpec.AT_MOST);
 super.onMeasure(widthMeasureSpec, expandSpec);
 }
}
