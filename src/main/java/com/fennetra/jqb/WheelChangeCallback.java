package com.fennetra.jqb;

/**
 * 回调方法
 */
public class WheelChangeCallback {

    /**
     * 当前值改变后的回调
     */
    public void onChanged(int index, String value) {
    }

}
