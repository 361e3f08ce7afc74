/*
 * A form tab that collects identity and bank-card details, validates them, and wires the submit
 * and send-code buttons to listener classes that receive this fragment. The payment context
 * (station, member, amounts, coupons, trade number) arrives in the arguments Bundle. onResume
 * reloads it, together with the current user, each time the tab resumes. ButterKnife binds the
 * view fields in onCreateView and unbinds them in onDestroyView, so the fields hold views only
 * between those two calls. validateBankInfo stops at the first bad field, and payCallback handles
 * replies parsed as PayResult.
 */
package com.fennetra.jqb.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennetra.jqb.R;
import com.fennetra.jqb.app.JqbApplication;
import com.fennetra.jqb.base.BaseFragment;
import com.fennetra.jqb.http.ApiResponseHandler;
import com.fennetra.jqb.model.JqbUser;
import com.fennetra.jqb.model.PayResult;
import com.fennetra.jqb.util.BankCardWatcher;
import com.fennetra.jqb.util.StringUtil;
import com.fennetra.jqb.util.ToastUtil;
import com.fennetra.jqb.util.ValidateUtil;

import java.text.ParseException;

public class JqbPayBindChuxuFragment extends BaseFragment {
	@Bind(R.id.bankagree)
	TextView bankagree;
	@Bind(R.id.smsLinearLayout)
	LinearLayout smsLinearLayout;
	@Bind(R.id.bankagreeCheck)
	CheckBox bankagreeCheck;
	@Bind(R.id.querenLinearLayout)
	LinearLayout querenLinearLayout;
	@Bind(R.id.et_cerno)
	EditText et_cerno;
	@Bind(R.id.et_cername)
	EditText et_cername;
	@Bind(R.id.et_bankno)
	EditText et_bankno;
	@Bind(R.id.et_bankmobile)
	EditText et_bankmobile;
	@Bind(R.id.shuruduanxinyanzma)
	EditText shuruduanxinyanzma;
	@Bind(R.id.huodeyanzhengma)
	Button huodeyanzhengma;
	@Bind(R.id.querenzhifu)
	Button querenzhifu;
	@Bind(R.id.pay_agree_ly)
	LinearLayout pay_agree_ly;
	/**
	 * These are defaults until loadArguments runs. After that, each holds the Bundle value for its
	 * key, or null when the key is absent.
	 */
	String userId = "";
	String token = "";
	String stationId = "";
	String memNo = "";
	String transAmount = "";
	String userAmount = "";
	String stationCoupon = "";
	String jqbCoupon = "";
	String couponId = "";
	String outTradeNo = "";
	String couponRelease = "";
	double couponMoney = 0;
	JqbUser user = null;
	@Bind(R.id.checkagree)
	CheckBox checkagree;

	/**
	 * Created together with the fragment instance, before any view or argument exists.
	 */
	final ApiResponseHandler payCallback = new BindChuxuPayResultCallback(this,
			PayResult.class);

	@Override
	protected int getLayoutId() {
		return R.layout.binduserbankinfo_chuxuka;
	}

	@Override
	protected void loadArguments(Bundle bundle) {
		if (null != bundle) {
			stationId = bundle.getString("station_id");
			memNo = bundle.getString("mem_no");
			transAmount = bundle.getString("transamount");
			userAmount = bundle.getString("useramount");
			stationCoupon = bundle.getString("stationcoupon");
			jqbCoupon = bundle.getString("jqbcoupon");
			couponId = bundle.getString("couponid");
			outTradeNo = bundle.getString("outtradeno_c");
			couponRelease = bundle.getString("couponrelease");
			// getDouble returns 0.0 when coupon_money is missing, which matches the field default.
			couponMoney = bundle.getDouble("coupon_money");
		}
		// The user comes from the running application. If loadUser
		// returns null, the next line throws.
		user = JqbApplication.getInstance().loadUser();
		userId = user.getId();
	}

	protected final boolean validateBankInfo() {
		String checkHint = getResources().getString(R.string.check_bind_bank);
		// Fields are checked top to bottom and the method returns at the first failure. Only one
		// error is shown at a time, and focus moves to that field.
		String cerNoStr = et_cerno.getText().toString();
		if (StringUtil.isEmpty(cerNoStr)) {
			et_cerno.setError(checkHint + getString(R.string.cerno) + "!");
			et_cerno.requestFocus();
			return false;
		} else {
			try {
				// checkIdCard signals a pass with an empty string; any other text rejects the
				// number.
				String errorMess = ValidateUtil.checkIdCard(cerNoStr);
				if (!"".equals(errorMess)) {
					et_cerno.setError(checkHint + getString(R.string.cerno)
							+ "!");
					et_cerno.requestFocus();
					return false;
				}
			} catch (ParseException e) {
				// A ParseException from the ID check rejects the ID number like a failed check.
				e.printStackTrace();
				et_cerno.setError(checkHint + getString(R.string.cerno) + "!");
				et_cerno.requestFocus();
				return false;
			}
		}

		String cerNameStr = et_cername.getText().toString();
		if (StringUtil.isEmpty(cerNameStr)) {
			et_cername.setError(checkHint + getString(R.string.cername) + "！");
			et_cername.requestFocus();
			return false;
		}

		String bankNoStr = et_bankno.getText().toString();
		if (StringUtil.isEmpty(bankNoStr)) {
			et_bankno.setError(checkHint + getString(R.string.bankno) + "！");
			et_bankno.requestFocus();
			return false;
		}

		String bankMobileStr = et_bankmobile.getText().toString();
		if (StringUtil.isEmpty(bankMobileStr)) {
			et_bankmobile.setError(checkHint + getString(R.string.bankmobile)
					+ "！");
			et_bankmobile.requestFocus();
			return false;
		} else {
			// A non-empty number must still pass isValidMobile.
			if (!ValidateUtil.isValidMobile(bankMobileStr)) {
				et_bankmobile.setError(checkHint + getString(R.string.bankmobile)
						+ "！");
				et_bankmobile.requestFocus();
				return false;
			}
		}
		
		// The agreement checkbox is checked last, so its toast appears only after every text field
		// has passed.
		boolean isAgree = checkagree.isChecked();
		if(!isAgree) {
			ToastUtil.show(getActivity(), getString(R.string.pay_agree_mes));
			return false;
		}

		return true;
	}

	@Override
	public void initListeners(View v) {
		// Only the submit and send-code buttons are wired here; the click on pay_agree_ly is
		// attached by the generated binder.
		querenzhifu.setOnClickListener(new JqbPayBindChuxuSubmitListener(this));
		et_bankno.addTextChangedListener(new BankCardWatcher(et_bankno));
		huodeyanzhengma
				.setOnClickListener(new SendCodeClickListener(
						this));
	}

	@Override
	public void onLoadData() {

	}

	@Override
	@OnClick(R.id.pay_agree_ly)
	public void onClick(View v) {
		// Only pay_agree_ly reaches this handler through the binder; any other id does nothing.
		switch(v.getId()){
		case R.id.pay_agree_ly:
			 Intent intent=new Intent(getActivity(),PayAgreementActivity.class);
			 startActivity(intent);
			 break;
		 default:
			 break;
		}
	} 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// Binding the view that the base class returns fills the @Bind fields; they are null
		// before this runs.
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound fields once the view is gone; the fragment instance itself may later
		// get a new view.
		ButterKnife.unbind(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Arguments are read again on every resume, so the payment fields and user always reflect
		// the current Bundle and the currently loaded user.
		Bundle args = this.getArguments();
		if (args != null) {
			loadArguments(args);
		}

	}

}
