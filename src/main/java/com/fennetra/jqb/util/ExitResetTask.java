/*
 * Runnable that ends the double-back exit window by clearing the owner's pending flag and
 * cancelling its toast.
 */
package com.fennetra.jqb.util;

class ExitResetTask implements Runnable {
	final DoubleBackExitHandler owner;

	ExitResetTask(DoubleBackExitHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.exitPending = false;
		if (owner.toast != null) {
			owner.toast.cancel();
		}
	}
}
