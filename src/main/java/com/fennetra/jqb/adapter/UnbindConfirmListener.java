/*
 * Runs when the user confirms the unbind sheet. With a network, it shows the activity's loading
 * state and sends JqbApi.deleteCar with the current user id and the car's usercarid. The reply
 * goes to the adapter's shared unbindCallback, and the row position is recorded for that callback.
 * Without a network it only shows the no-internet toast.
 */
package com.fennetra.jqb.adapter;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.util.NetworkUtil;
import com.fennetra.jqb.widget.OnConfirmListener;

class UnbindConfirmListener implements OnConfirmListener {
    final DeleteCarListener owner;
    UnbindConfirmListener(DeleteCarListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(int which) {
        if(NetworkUtil.isNetworkAvailable()){
            ((BaseActivity) owner.adapter.context).showLoading();
            JqbApi.deleteCar(JqbApplication.getInstance().getCurrentUserId(),"",
                    owner.car.getUsercarid(),owner.adapter.unbindCallback);
            owner.adapter.unbindPosition = owner.position;
        }else
            JqbApplication.showToast(R.string.tip_no_internet);
    }
}
