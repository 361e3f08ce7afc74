package com.fennetra.jqb.widget;

/**
 * Receives the tap on one item of an {@link ActionSheetDialog}.
 */
public interface OnConfirmListener {

    /**
     * @param which index of the tapped item, in the order the items were added (from 0)
     */
    void onConfirm(int which);
}
