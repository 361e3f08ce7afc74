/*
 * Draws the 26 letters in equal-height rows and turns a touch's vertical position into a row
 * index. Down and move events highlight and report a letter only when the row changes, and up or
 * cancel clears the highlight. The chosen index links touch handling and drawing, and invalidate
 * asks for a redraw after each change.
 */
package com.fennetra.jqb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index bar beside the city list: it draws the letters top to bottom and, while touched,
 * reports each new letter under the finger to its StringCallback.
 */
public class MyLetterListView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private StringCallback listener;
    /**
     * Index of the highlighted row, or -1 for none; touch handling sets it and onDraw reads it.
     */
    private int            chosen = -1;
    private final Paint    paint  = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLetterListView(Context context) {
        this(context, null);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(StringCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(i == chosen ? R.color.widget_letter_selected
                    : R.color.widget_letter_normal));
            // Baseline for vertical centring: ascent is negative, so subtracting half of ascent
            // plus descent moves the text down to sit mid-row; with a height of 520 each row is 20
            // high, and row 3 is centred at 70.
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * i + rowHeight / 2 - (paint.ascent()
                    + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps y to a row by truncation: with a height of 520, y 130 gives 130/520*26 = 6.5, so
        // row 6, letter G; y at or past the bottom gives 26 or more, which the range check below
        // drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundResource(R.drawable.widget_letter_bg_pressed);
                if (index != chosen && index >= 0 && index < LETTERS.length) {
                    chosen = index;
                    if (listener != null) {
                        listener.accept(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundResource(0);
                chosen = -1;
                invalidate();
                break;
        }
        // Returning true consumes every event, so the move and up events of the same gesture keep
        // arriving here.
        return true;
    }
}
