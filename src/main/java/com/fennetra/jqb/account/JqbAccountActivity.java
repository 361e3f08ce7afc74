/*
 * Payment-method screen that shows an amount from the "accountmoney" extra and lets the user
 * choose between the checkyeepay and checkweixin options. Each option is a checkbox paired with an
 * indicator image, and the images are swapped to mark the current choice. Tapping an option's
 * layout toggles its box and unchecks the other. The zhifufangshiqueding view then opens
 * JqbAccountBindActivity for checkyeepay or JqbAccountEndActivity for checkweixin. The bank-change
 * row also opens the bind screen and is shown only while checkyeepay is selected through its
 * layout.
 */
package com.fennetra.jqb.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.R;
import com.fennetra.jqb.base.BaseActivity;
import com.fennetra.jqb.util.ActivityRegistry;

public class JqbAccountActivity extends BaseActivity {


    @Bind(R.id.bankChangeLinearLayout)
    LinearLayout bankChangeLinearLayout;

    @Bind(R.id.accountMoney)
    TextView accountMoney;
    @Bind(R.id.checkyeepay)
    CheckBox checkyeepay;
    @Bind(R.id.paycheckyeepay)
    ImageView paycheckyeepay;
    @Bind(R.id.yeepayLinearLayout)
    LinearLayout yeepayLinearLayout;

    @Bind(R.id.checkweixin)
    CheckBox checkweixin;
    @Bind(R.id.paycheckweixin)
    ImageView paycheckweixin;
    @Bind(R.id.weixinLinearLayout)
    LinearLayout weixinLinearLayout;

    @Bind(R.id.zhifufangshiqueding)
    Button zhifufangshiqueding;

    @Bind(R.id.accountLinearLayout)
    LinearLayout accountLinearLayout;


    /**
     * Amount string from the extras, or null when absent; initView shows it with a ￥ prefix only
     * when it is non-null.
     */
    private String money = null;


    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            money=bundle.getString("accountmoney");
        }
        // accountLinearLayout is hidden on every entry, whatever the extras hold.
        accountLinearLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_pay_main;
    }

    @Override
    public void initView() {
        if(money!=null)
            accountMoney.setText("￥"+money);

        // These listeners react only to a box becoming checked; unchecking leaves both images
        // unchanged, so the onClick branches set the unselected image themselves.
        checkyeepay.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    paycheckyeepay.setImageDrawable(getResources().getDrawable(R.drawable.payselected));
                    paycheckweixin.setImageDrawable(getResources().getDrawable(R.drawable.payunselected));
                }
            }
        });

        checkweixin.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    paycheckyeepay.setImageDrawable(getResources().getDrawable(R.drawable.payunselected));
                    paycheckweixin.setImageDrawable(getResources().getDrawable(R.drawable.payselected));
                }
            }
        });

        // If the box was unchecked, setChecked fires the listener above, so the screen opens with
        // the checkyeepay image marked as selected.
        checkyeepay.setChecked(true);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @OnClick({R.id.zhifufangshiqueding, R.id.weixinLinearLayout, R.id.yeepayLinearLayout, R.id.bankChangeLinearLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhifufangshiqueding:
                // checkyeepay is tested first, so it wins if both boxes are checked; with neither
                // checked, only a long toast is shown and nothing opens.
                if(checkyeepay.isChecked()){
                    startActivity(new Intent(JqbAccountActivity.this, JqbAccountBindActivity.class));
                    // Registers this activity under "jqbaccountpay" and keeps it open, unlike the
                    // checkweixin branch, which finishes it.
                    ActivityRegistry.register(JqbAccountActivity.this,"jqbaccountpay");
                }else if(checkweixin.isChecked()){
                    startActivity(new Intent(JqbAccountActivity.this, JqbAccountEndActivity.class));
                    finish();
                }else{
                    Toast.makeText(JqbAccountActivity.this,"请选择支付方式",Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.bankChangeLinearLayout:
                startActivity(new Intent(JqbAccountActivity.this, JqbAccountBindActivity.class));
                // This path uses a different registry key, "jqbpay", than the confirm path.
                ActivityRegistry.register(JqbAccountActivity.this,"jqbpay");
                break;

            case R.id.yeepayLinearLayout:
                // Toggles the box. When it becomes checked, the listener runs first, and this
                // branch then sets the images again, shows the bank-change row and unchecks
                // checkweixin, so only one option stays checked.
                checkyeepay.setChecked(checkyeepay.isChecked()?false:true);
                if(checkyeepay.isChecked()){
                    paycheckyeepay.setImageDrawable(getResources().getDrawable(R.drawable.payselected));
                    paycheckweixin.setImageDrawable(getResources().getDrawable(R.drawable.payunselected));
                    bankChangeLinearLayout.setVisibility(View.VISIBLE);
                    checkweixin.setChecked(false);;
                }else{
                    paycheckyeepay.setImageDrawable(getResources().getDrawable(R.drawable.payunselected));
                    bankChangeLinearLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.weixinLinearLayout:
                // Mirror of the checkyeepay branch, except that selecting this option hides the
                // bank-change row.
                checkweixin.setChecked(checkweixin.isChecked()?false:true);
                if(checkweixin.isChecked()){
                    paycheckweixin.setImageDrawable(getResources().getDrawable(R.drawable.payselected));
                    paycheckyeepay.setImageDrawable(getResources().getDrawable(R.drawable.payunselected));
                    bankChangeLinearLayout.setVisibility(View.GONE);
                    checkyeepay.setChecked(false);
                }else{
                    paycheckweixin.setImageDrawable(getResources().getDrawable(R.drawable.payunselected));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; JqbAccountActivity$$ViewBinder performs the lookups for the
        // @Bind fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
