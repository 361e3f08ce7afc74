/*
 * Callback contract with three actions: confirm, selecting an item by index, and cancel.
 */
package com.fennetra.jqb;

public interface ActionListener {
    void onConfirm();

    void onSelect(int i);

    void onCancel();
}
