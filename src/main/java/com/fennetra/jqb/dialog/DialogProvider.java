/*
 * Declares a reset step and a dialog factory keyed by an int flag.
 */
package com.fennetra.jqb.dialog;

import android.app.Dialog;

public interface DialogProvider {
    public abstract void reset();
    public abstract Dialog createDialog(int flag);
}
