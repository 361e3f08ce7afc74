/*
 * Runs the payment screen. It shows the station, the balance and any coupon, lets the user pick
 * one of three pay methods, and on confirm validates the amount and sends a yeepay or WeChat
 * payment request. initData loads the user; initView reads the station id and member number from
 * application statics and requests the station's coupons. The callback objects built with this
 * activity handle each server reply. checkAndBuildPayBundle both validates input and fills
 * payBundle and the request fields, so it runs before every payment or bind-card step.
 */
package com.fennetra.jqb.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.http.JqbApi;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.model.PayCoupon;
import com.fennetra.jqb.model.PayResult;
import com.fennetra.jqb.model.WeixinOrder;
import com.fennetra.jqb.util.ActivityRegistry;
import com.fennetra.jqb.util.DecimalInputFilter;
import com.fennetra.jqb.util.NetworkUtil;
import com.fennetra.jqb.util.StringUtil;
import com.fennetra.jqb.util.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class JqbPayActivity extends BaseActivity {

    /**
     * The Bind fields are set by JqbPayActivity$$ViewBinder when ButterKnife.bind runs in onCreate
     * and set to null by its unbind; they are package-private so that binder can assign them.
     */
    @Bind(R.id.stationName)
    TextView tv_stationName;
    @Bind(R.id.coupondesc)
    TextView tv_coupondesc;
    @Bind(R.id.tv_usermoney)
    TextView tv_usermoney;
    @Bind(R.id.hasBankInfo)
    TextView tv_hasBankInfo;
    @Bind(R.id.couponmoney)
    TextView tv_couponmoney;
    @Bind(R.id.moneyText)
    TextView moneyText;

    @Bind(R.id.tranmentEdit)
    EditText tranmentEdit;
    @Bind(R.id.checkyeepay)
    CheckBox checkyeepay;
    @Bind(R.id.checkaccount)
    CheckBox checkaccount;
    @Bind(R.id.checkweixin)
    CheckBox checkweixin;
    @Bind(R.id.zhifufangshiqueding)
    Button zhifufangshiqueding;
    @Bind(R.id.paycheckweixin)
    ImageView paycheckweixin;
    @Bind(R.id.paycheckyeepay)
    ImageView paycheckyeepay;
    @Bind(R.id.paycheckaccount)
    ImageView paycheckaccount;
    @Bind(R.id.bankChangeLinearLayout)
    LinearLayout bankChangeLinearLayout;
    @Bind(R.id.canuserbanklayout)
    LinearLayout canuserbanklayout;
    @Bind(R.id.paycouponLayout)
    LinearLayout paycouponLayout;
    @Bind(R.id.pay_agree_ly)
    LinearLayout pay_agree_ly;
    @Bind(R.id.checkagree)
    CheckBox checkagree;

    /**
     * initData dereferences the loaded user at once, and the confirm path reads its bank number,
     * so a null user fails early.
     */
    private JqbUser user = null;
    /**
     * Fields without a modifier, such as the coupon values, stationName and the trade numbers, can
     * be reached by the package's callbacks and listeners, which are built with this activity.
     * couponMoney is sent with both payment requests, and a value of zero hides the coupon row.
     */
    double couponMoney = 0;
    double couponMinCondition = Double.MAX_VALUE;
    double couponMaxCondition = 0;
    private String userId = "";
    private String userToken = "";
    /**
     * Both are read from JqbApplication in initView; checkAndBuildPayBundle refuses to go on while
     * either one is null or empty.
     */
    private String stationId;
    private String memNo;
    private String transAmount = "";
    private String userMoney = "";
    String couponId = "";
    String couponRelease = "";
    String couponDesc = "";
    String stationName;
    /**
     * outTradeNo goes to the yeepay request, and outTradeNoWx goes to the WeChat request and an
     * application static; outTradeNoC and outTradeNoX go only into payBundle.
     */
    String outTradeNo = "";
    String outTradeNoWx = "";
    String outTradeNoC = "";
    String outTradeNoX = "";

    /**
     * Rebuilt on every successful checkAndBuildPayBundle call and passed as extras to
     * JqbPayBindActivity; it is null until the first such call.
     */
    private Bundle payBundle = null;

    /**
     * If this holds an appId, the WeChat confirm step sends it again instead of asking the server
     * for a new order.
     */
    PayReq payReq = null;

    private static Map<String, Activity> activities = new HashMap<String, Activity>();


    private int payState = 0;
    boolean payTypeSelected = false;

    private TextWatcher amountWatcher = new PayAmountTextWatcher(this);


    /**
     * One reply handler per request, each built with this activity and the model class of its
     * reply: yeepay payment, WeChat order and the station's coupons.
     */
    private final ApiResponseHandler payCallback = new BankCardPayResultCallback(this, PayResult.class);
    private final ApiResponseHandler weixinCallback = new WeixinPayResultCallback(this, WeixinOrder.class);
    private final ApiResponseHandler couponCallback = new CouponPayResultCallback(this, PayCoupon.class);


    // WeChat API used to send the pay request
    IWXAPI wxApi;


    /**
     * selectPayType runs first on every click, so a pay-method row has already updated the check
     * boxes and icons when the switch is reached; in the switch those rows need nothing more.
     */
    @OnClick({R.id.zhifufangshiqueding, R.id.bankChangeLinearLayout, R.id.yeepayLinearLayout,
            R.id.weixinLinearLayout, R.id.accountLinearLayout, R.id.pay_agree_ly, R.id.canuserbanklayout})
    @Override
    public void onClick(View v) {
        int checkId = v.getId();
        selectPayType(checkId);
        switch (checkId) {
            case R.id.pay_agree_ly:
                Intent pa = new Intent(JqbPayActivity.this, PayAgreementActivity.class);
                startActivity(pa);
                break;
            case R.id.canuserbanklayout:
                Intent intent=new Intent(this,SupportBankListActivity.class);
                startActivity(intent);
                break;
            case R.id.yeepayLinearLayout:
                break;
            case R.id.bankChangeLinearLayout:
                // Changing the card needs the same valid amount and station data as paying,
                // because the bundle handed to the bind screen is built from them.
                if (checkAndBuildPayBundle()) {
                    Intent intent1 = new Intent(this, JqbPayBindActivity.class);
                    intent1.putExtras(payBundle);
                    startActivity(intent1);
                    ActivityRegistry.register(this, "jqbpay");
                }
                break;
            case R.id.weixinLinearLayout:
                break;
            case R.id.accountLinearLayout:
                break;
            case R.id.zhifufangshiqueding:
                // Paying needs a selected method and a checked agreement box; if both are missing,
                // the else branch reports only the missing method.
                if (payTypeSelected && checkagree.isChecked()) {

                    if (checkAndBuildPayBundle()) {
                        // Registration happens before the network check, so the activity stays
                        // registered under jqbpay even when no request is sent.
                        ActivityRegistry.register(this, "jqbpay");

                        if (!NetworkUtil.isNetworkAvailable()) {
                            JqbApplication.showToast(R.string.tip_no_internet);
                            return;
                        }
                        if (checkyeepay.isChecked()) {
                            // If the yeepay option has no saved card number, or the number is only
                            // spaces, the bind screen opens with the same bundle and no payment is
                            // sent.
                            if (user.getBankno() == null || "".equals(user.getBankno().trim())) {
                                //bind bankcard
                                Intent intent1 = new Intent(this, JqbPayBindActivity.class);
                                intent1.putExtras(payBundle);
                                startActivity(intent1);
                                ActivityRegistry.register(this, "jqbpay");
                            } else {
                                // The confirm button is disabled and grayed before the request so
                                // it takes no further clicks while payCallback waits for the
                                // reply.
                                zhifufangshiqueding.setEnabled(false);
                                zhifufangshiqueding.setBackgroundResource(R.color.gray);
                                showLoading(R.string.paying);
                                // couponMoney + "" sends the coupon amount as text, so 5 becomes
                                // "5.0"; the other arguments come from fields filled by initData,
                                // initView and checkAndBuildPayBundle.
                                JqbApi.payByEpay(userId, userToken, stationId, memNo, transAmount, userMoney, couponId,
                                        outTradeNo, "0", couponRelease, couponMoney + "", payCallback);

                            }
                        } else if (checkweixin.isChecked()) {
                            wxApi = WXAPIFactory.createWXAPI(this, JqbApplication.wxAppId);

                            // The WeChat trade number, member number and station id go into
                            // application-wide statics before the request; initView reads the
                            // station id and member number back from the same fields.
                            JqbApplication.outTradeNoWx = outTradeNoWx;

                            JqbApplication.memNo = memNo;
                            JqbApplication.stationId = stationId;

                            if (payReq != null && payReq.appId != null) {
                                // use Cache
                                wxApi.sendReq(payReq);
                            } else {
                                // With no cached request, payByWallet asks the server for a WeChat
                                // order and weixinCallback handles the reply.
                                showLoading(R.string.paying);
                                JqbApi.payByWallet(userId, userToken, stationId, memNo, transAmount, userMoney, couponId,
                                        outTradeNoWx, couponRelease, couponMoney + "", weixinCallback);
                            }
                        } else {
                            // Reached when neither the yeepay nor the WeChat box is checked, which
                            // includes the account option, so that choice only shows the
                            // select-method toast.
                            Toast.makeText(this, getResources().getString(R.string.sel_paytype), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (!payTypeSelected) {
                        Toast.makeText(this, getResources().getString(R.string.sel_paytype), Toast.LENGTH_LONG).show();
                    } else {
                        if (!checkagree.isChecked()) {
                            ToastUtil.show(JqbPayActivity.this, getString(R.string.pay_agree_mes));
                        }

                    }

                }
                break;
        }
    }

    /**
     * Checks the box of the clicked pay-method row, switches its icon to the selected image and
     * clears the other two boxes and icons. A click on a row that is already checked returns true
     * and changes nothing; any other view id falls through and returns the current
     * payTypeSelected.
     */
    private boolean selectPayType(int checkId) {
        switch (checkId) {
            case R.id.yeepayLinearLayout:
                if (!checkyeepay.isChecked()) {
                    checkyeepay.setChecked(!checkyeepay.isChecked());
                    if (checkyeepay.isChecked()) {
                        paycheckyeepay.setImageResource(R.drawable.payselected);
                        paycheckweixin.setImageResource(R.drawable.payunselected);
                        paycheckaccount.setImageResource(R.drawable.payunselected);

                        // The bank-change row appears only when a card number is saved, and shows
                        // the bank name, the number and the change text.
                        if (user != null && !StringUtil.isEmpty(user.getBankno())) {
                            bankChangeLinearLayout.setVisibility(View.VISIBLE);

                            String paybank_change = getResources().getString(R.string.paybank_change);

                            tv_hasBankInfo.setText(user.getBankname() + "," + user.getBankno() + paybank_change);
                        } else {
                            bankChangeLinearLayout.setVisibility(View.GONE);
                        }
                        checkweixin.setChecked(false);
                        checkaccount.setChecked(false);
                        payTypeSelected = true;
                    } else {
                        paycheckyeepay.setImageResource(R.drawable.payunselected);
                        bankChangeLinearLayout.setVisibility(View.GONE);
                        payTypeSelected = false;
                    }
                } else {
                    return true;
                }
                break;
            case R.id.weixinLinearLayout:
                if (!checkweixin.isChecked()) {
                    checkweixin.setChecked(!checkweixin.isChecked());
                    if (checkweixin.isChecked()) {
                        paycheckweixin.setImageResource(R.drawable.payselected);
                        paycheckyeepay.setImageResource(R.drawable.payunselected);
                        paycheckaccount.setImageResource(R.drawable.payunselected);

                        // Only the yeepay method shows the bank-change row, so the other two
                        // methods hide it.
                        bankChangeLinearLayout.setVisibility(View.GONE);
                        checkyeepay.setChecked(false);
                        checkaccount.setChecked(false);
                        payTypeSelected = true;
                    } else {
                        paycheckweixin.setImageResource(R.drawable.payunselected);
                        payTypeSelected = false;
                    }
                } else {
                    return true;
                }
                break;
            case R.id.accountLinearLayout:
                if (!checkaccount.isChecked()) {
                    checkaccount.setChecked(!checkaccount.isChecked());
                    if (checkaccount.isChecked()) {
                        paycheckaccount.setImageResource(R.drawable.payselected);
                        paycheckweixin.setImageResource(R.drawable.payunselected);
                        paycheckyeepay.setImageResource(R.drawable.payunselected);

                        bankChangeLinearLayout.setVisibility(View.GONE);
                        checkweixin.setChecked(false);
                        checkyeepay.setChecked(false);
                        payTypeSelected = true;
                    } else {
                        paycheckaccount.setImageResource(R.drawable.payunselected);
                        payTypeSelected = false;
                    }
                } else {
                    return true;
                }
                break;
            default:
                break;
        }
        return payTypeSelected;
    }

    /**
     * Rejects an amount or balance that is empty, exactly "0", unparsable or numerically zero,
     * then takes the user's id and token and checks the station data; only after all checks pass
     * is payBundle rebuilt and true returned. Each rejection sets an error on the amount field or
     * shows a toast and returns false, leaving the previous payBundle in place.
     */
    private boolean checkAndBuildPayBundle() {
        boolean ret = true;
        transAmount = tranmentEdit.getText().toString();
        userMoney = tv_usermoney.getText().toString();
        // Removes as many leading characters as the literal holds (one) before parsing, so the
        // balance text must be at least one character long or substring throws.
        userMoney = userMoney.substring("\uffe5".length());

        String inputmoney = getResources().getString(R.string.input_money);

        // This string check catches empty text and exactly "0"; "0.0" or "00" pass it and are
        // stopped by the numeric check, while text such as "1.2.3" fails to parse and lands in the
        // catch.
        if (StringUtil.isEmpty(transAmount) || StringUtil.isEmpty(userMoney) ||
                "0".equals(transAmount.trim()) || "0".equals(userMoney.trim())) {
            tranmentEdit.setError(inputmoney);
            tranmentEdit.requestFocus();
            return false;
        }

        try {
            double amount = Double.parseDouble(transAmount);

            if (Double.parseDouble(userMoney) == 0 || amount == 0) {
                tranmentEdit.setError(inputmoney);
                tranmentEdit.requestFocus();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            tranmentEdit.setError(inputmoney);
            tranmentEdit.requestFocus();
            return false;
        }
        userId = user.getId();
        userToken = user.getToken();

        if (stationId == null || "".equals(stationId)
                || memNo == null || "".equals(memNo)) {
            Toast.makeText(this, getResources().getString(R.string.pay_station), Toast.LENGTH_LONG).show();
            return false;
        }

        // Every value is stored as a string except coupon_money, which is a double, so a reader
        // must use the matching getter.
        payBundle = new Bundle();
        payBundle.putString("station_id", stationId);
        payBundle.putString("mem_no", memNo);

        payBundle.putString("transamount", transAmount);
        payBundle.putString("useramount", userMoney);
        payBundle.putString("outtradeno", outTradeNo);
        payBundle.putString("outtradeno_c", outTradeNoC);
        payBundle.putString("outtradeno_x", outTradeNoX);
        payBundle.putString("couponid", couponId);
        payBundle.putString("couponrelease", couponRelease);
        payBundle.putDouble("coupon_money", couponMoney);
        return ret;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_main;
    }

    @Override
    protected void initData(Bundle bundle) {

        user = JqbApplication.getInstance().loadUser();
        userId = user.getId();
        userToken = user.getToken();

    }

    @Override
    public void initView() {
        // The yeepay and WeChat boxes get change listeners built with this activity; the yeepay
        // box is checked only after that, so its listener sees the default choice, and
        // payTypeSelected starts true to match.
        checkyeepay.setOnCheckedChangeListener(new WeixinCheckChangeListener(this));
        checkweixin.setOnCheckedChangeListener(new YeepayCheckChangeListener(this));
        checkyeepay.setChecked(true);

        payTypeSelected = true;

        // The watcher reacts to amount edits, and DecimalInputFilter limits what can be typed into
        // the field.
        tranmentEdit.addTextChangedListener(amountWatcher);
        InputFilter[] filters = {new DecimalInputFilter()};
        tranmentEdit.setFilters(filters);

        // The saved card is shown only when both the card number and the bank name are present.
        if (user != null && !StringUtil.isEmpty(user.getBankno()) && !StringUtil.isEmpty(user.getBankname())) {

            bankChangeLinearLayout.setVisibility(View.VISIBLE);
            String paybank_change = getResources().getString(R.string.paybank_change);

            tv_hasBankInfo.setText(user.getBankname() + "," + user.getBankno() + paybank_change);
        } else {
            bankChangeLinearLayout.setVisibility(View.GONE);
        }

        // These are the same application statics that the WeChat path writes before it pays.
        stationId = JqbApplication.stationId;
        memNo = JqbApplication.memNo;

        // The confirm button starts disabled and gray; no line in this class enables it again.
        zhifufangshiqueding.setEnabled(false);
        zhifufangshiqueding.setBackgroundResource(R.color.gray);
        // When offline, only a toast shows and no coupons are fetched.
        if (!NetworkUtil.isNetworkAvailable()) {
            JqbApplication.showToast(R.string.tip_no_internet);
        } else {
            showLoading(R.string.loading);
            JqbApi.getCouponsByStation(userId, userToken, stationId, memNo, couponCallback);
        }

    }

    @Override
    public void refreshViews() {
        tv_stationName.setText(stationName);
        tv_coupondesc.setText(couponDesc);
        if (couponMoney == 0) {
            paycouponLayout.setVisibility(View.GONE);
        } else {
            paycouponLayout.setVisibility(View.VISIBLE);
        }
        tv_couponmoney.setText("-\uffe5" + couponMoney);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Binding follows super.onCreate because ButterKnife looks the views up in the activity's
        // current content, so the layout must already be set.
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens, even though the amount field can
        // take focus.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
