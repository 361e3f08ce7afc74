/*
 * Screen that receives the WeChat pay result and shows success or failure. initView hides every
 * result view, creates the WeChat API with the app id and passes it the launching intent;
 * onNewIntent does the same for later intents. The SDK calls back onResp: a failed or non-pay
 * response is shown as a failure at once, while a successful pay response starts a server query.
 * Its PayQueryCallback fills payTime, stationName, memberNo and payStatus and then calls
 * showPayResult. The buttons then lead to the pay screen, the main screen or the pay record list.
 */
package com.fennetra.jqb.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.MainActivity;
import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.message.PayRecordActivity;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.model.PayResult;
import com.fennetra.jqb.pay.JqbPayActivity;
import com.fennetra.jqb.util.ActivityRegistry;
import com.fennetra.jqb.util.NetworkUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

	@Bind(R.id.imageView)
	 ImageView imageView;
	@Bind(R.id.imageView3)
	 ImageView imageView3;
	@Bind(R.id.errorlayout)
	 LinearLayout errorlayout;
	@Bind(R.id.station_name_layout)
	LinearLayout station_name_layout;
	@Bind(R.id.memno_layout)
	LinearLayout memno_layout;
	@Bind(R.id.chakanzhifujilubtn)
	 Button chakanzhifujilubtn;
	@Bind(R.id.tv_stationname)
	 TextView tv_stationname;
	@Bind(R.id.tv_memno)
	 TextView tv_memno;
	@Bind(R.id.tv_success)
	 TextView tv_success;
	@Bind(R.id.btn_returnmain)
	 Button btn_returnmain;
	@Bind(R.id.tv_paytime)
	 TextView tv_paytime;

    /**
     * Filled by PayQueryCallback on success and read by showPayResult; payStatus "0" means
     * success, and any other value, including the empty default, is shown as a failure.
     */
    String payTime = "";
    String stationName = "";
    String memberNo = "";
    String payStatus = "";

    private  IWXAPI wxApi;

    private JqbUser user = null; // 当前登录用户
    private String userId = ""; // 当前登录用户Id

    /**
     * Copied from JqbApplication in initView, before a successful query clears the shared values.
     */
    private String stationId;
    private String memNo;

    private String note  = "";

	/**
	 * One handler serves every query; PayResult.class tells it how to parse the body, and the cast
	 * in PayQueryCallback depends on that.
	 */
	private final ApiResponseHandler payQueryCallback = new PayQueryCallback(this, PayResult.class);
	
    /**
     * Hides the result views so nothing shows until showPayResult picks the success or failure
     * set; imageView3 keeps the visibility its layout sets.
     */
    private void hideAllViews() {
        errorlayout.setVisibility(View.GONE);
        memno_layout.setVisibility(View.GONE);
        station_name_layout.setVisibility(View.GONE);
        tv_stationname.setVisibility(View.GONE);
        tv_memno.setVisibility(View.GONE);
        tv_paytime.setVisibility(View.GONE);
        tv_success.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        btn_returnmain.setVisibility(View.GONE);
        chakanzhifujilubtn.setVisibility(View.GONE);
    } 

	@Override
	protected void initData(Bundle bundle) {
        // The result of loadUser is used at once, so a stored user must exist.
        user = JqbApplication.getInstance().loadUser();
        userId = user.getId();
        note = "";
    }

	@Override
    protected int getLayoutId() {
        return R.layout.pay_end;
    }

	@Override
	public void initView() {
        hideAllViews();
        // The API must exist before handleIntent, and onNewIntent depends on this field being set
        // here.
        wxApi = WXAPIFactory.createWXAPI(this, JqbApplication.wxAppId);

        // Passes this activity as the event handler that receives onReq and onResp.
        wxApi.handleIntent(getIntent(), this);

        ActivityRegistry.finishAll("jqbpay");

        stationId = JqbApplication.stationId;
        memNo = JqbApplication.memNo;
    }

	@Override
	public void initListeners() {

	}

	@Override
    protected boolean isLoginRequired() {
	    return false;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @Bind fields through WXPayEntryActivity$$ViewBinder; hideAllViews and
        // showPayResult need them bound.
        ButterKnife.bind(this);
    }
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current for later reads; wxApi is set only after initView.
		setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5 is the WeChat pay command type
		if (resp.getType() == 5) {
            // errCode 0 is success; any other code is shown as a failure without asking the
            // server.
            if (resp.errCode != 0) {
                payStatus = "1";
                showPayResult();
            } else {
                // Without a network the method returns after only a toast, and the result views
                // stay hidden.
                if (!NetworkUtil.isNetworkAvailable()) {
                    JqbApplication.showToast(R.string.tip_no_internet);
                    return ;
                }

                // PayQueryCallback hides this loading indicator; the query sends the order number
                // kept in JqbApplication.outTradeNoWx, with the first two arguments empty.
                showLoading(R.string.loading);
                JqbApi.queryWalletPay("", "", JqbApplication.outTradeNoWx, payQueryCallback);
            }
		} else {
            // Any other response type is treated as a failed payment.
            payStatus = "1";
            showPayResult();
		}
	}

    /**
     * Reads payStatus and the fields that PayQueryCallback filled; both outcomes show the return
     * button and the record button.
     */
    void showPayResult() {
        btn_returnmain.setVisibility(View.VISIBLE);
        chakanzhifujilubtn.setVisibility(View.VISIBLE);
        if ("0".equals(payStatus)) {
            memno_layout.setVisibility(View.VISIBLE);
            station_name_layout.setVisibility(View.VISIBLE);
            tv_stationname.setVisibility(View.VISIBLE);
            tv_memno.setVisibility(View.VISIBLE);
            tv_paytime.setVisibility(View.VISIBLE);
            tv_success.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            tv_stationname.setText(stationName);
            String prefix = getResources().getString(R.string.pay_successmem1);
            String suffix = getResources().getString(R.string.pay_successmem2);
            // The member number sits between two string resources; for example, memberNo "123"
            // gives prefix + "123" + suffix.
            tv_memno.setText(prefix + memberNo + suffix);
            tv_paytime.setText(payTime);
            tv_success.setText(R.string.pay_success);
            imageView.setImageResource(R.drawable.paysuc);
        } else {
            errorlayout.setVisibility(View.VISIBLE);
            tv_success.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.payfailed);
            tv_success.setText(R.string.pay_failed);
        }
    }

    /**
     * These ids match the three views the binder gives listeners, and each of those listeners
     * forwards here.
     */
    @OnClick({R.id.errorlayout,R.id.btn_returnmain, R.id.chakanzhifujilubtn})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.errorlayout: {
                // Opens the pay screen with an empty bundle and finishes this screen, so going
                // back does not return here.
                Intent i_pay = new Intent(this, JqbPayActivity.class);

                Bundle bundle = new Bundle();
                i_pay.putExtras(bundle);

                startActivity(i_pay);
                finish();
                break;
            }

            case R.id.btn_returnmain: {
                Intent i_home = new Intent(this, MainActivity.class);

                Bundle bundle = new Bundle();
                // MainActivity receives showIndex 0, and this screen is finished.
                bundle.putInt("showIndex", 0);
                i_home.putExtras(bundle);

                startActivity(i_home);
                finish();
                break;
            }

            // Unlike the other two cases, this one does not finish, so going back returns to this
            // result screen.
            case R.id.chakanzhifujilubtn: {
                Intent i_record = new Intent(this, PayRecordActivity.class);

                Bundle bundle = new Bundle();
                // The record screen receives isRefresh true and showIndex 2.
                bundle.putBoolean("isRefresh", true);
                bundle.putInt("showIndex", 2);
                i_record.putExtras(bundle);
                startActivity(i_record);
                break;
            }
        }
	}
}
