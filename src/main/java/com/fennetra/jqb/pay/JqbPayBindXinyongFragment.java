/*
 * A form tab that collects identity, card, expiry and CCV details and validates them before
 * submission. Only the agreement row and checkbox are bound by ButterKnife. initListeners finds
 * the other views by id and attaches listener classes for submit, the CCV and expiry help areas,
 * and the year and month pickers. The pickers report back through onActivityResult, which writes
 * the chosen value into the year or month text. Arguments and the current user are reloaded on
 * every onResume, and payCallback handles replies parsed as PayResult.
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
import android.widget.Toast;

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

public class JqbPayBindXinyongFragment extends BaseFragment {

	EditText cerNoEdit;

	EditText cerNameEdit;

	EditText bankNoEdit;

	EditText bankMobileEdit;

	TextView yearText;

	TextView monthText;

	EditText ccvEdit;

	Button submitButton;

	LinearLayout ccvLayout;

	LinearLayout yearMonthLayout;
	
	@Bind(R.id.pay_agree_ly)
	LinearLayout pay_agree_ly;
	@Bind(R.id.checkagree)
	CheckBox checkagree;
	String userId = "";
	String token = "YOUR_KEY_HERE";
	String stationId = "";
	String memNo = "";
	String transAmount = "";
	String userAmount = "";
	String couponId = "";
	String outTradeNo = "";
	double couponMoney = 0;
	String couponRelease = "";
	JqbUser user = null;

	final ApiResponseHandler payCallback = new JqbPayBindXinyongHandler(
			JqbPayBindXinyongFragment.this, PayResult.class);

	@Override
	protected int getLayoutId() {
		return R.layout.binduserbankinfo_xinyongka;
	}

	@Override
	protected void loadArguments(Bundle bundle) {
		if (null != bundle) {
			stationId = bundle.getString("station_id");
			memNo = bundle.getString("mem_no");
			transAmount = bundle.getString("transamount");
			userAmount = bundle.getString("useramount");
			couponId = bundle.getString("couponid");
			// This key differs from the other tab's outtradeno_c, so each tab reads its own trade
			// number from the shared Bundle.
			outTradeNo = bundle.getString("outtradeno_x");
			// getDouble yields 0.0 for a missing coupon_money, the same as the field default.
			couponMoney = bundle.getDouble("coupon_money");
			couponRelease = bundle.getString("couponrelease");
		}
		user = JqbApplication.getInstance().loadUser();
		userId = user.getId();
		// The token field is cleared on every argument load.
		token = "";
	}

	protected final boolean validateBankInfo() {
		String checkHint = getResources().getString(R.string.check_bind_bank);
		// The checks stop at the first failure. Identity, name, card and mobile errors appear with
		// setError on the field, while month, year and CCV errors appear as a long Toast.
		String cerNoStr = cerNoEdit.getText().toString();
		if (StringUtil.isEmpty(cerNoStr)) {
			cerNoEdit.setError(checkHint + getString(R.string.cerno) + "!");
			cerNoEdit.requestFocus();
			return false;
		} else {
			try {
				// An empty string from checkIdCard means the ID number passed.
				String errorMess = ValidateUtil.checkIdCard(cerNoStr);
				if (!"".equals(errorMess)) {
					cerNoEdit.setError(checkHint + getString(R.string.cerno)
							+ "!");
					cerNoEdit.requestFocus();
					return false;
				}
			} catch (ParseException e) {
				e.printStackTrace();
				cerNoEdit.setError(checkHint + getString(R.string.cerno) + "!");
				cerNoEdit.requestFocus();
				return false;
			}
		}

		String cerNameStr = cerNameEdit.getText().toString();
		if (StringUtil.isEmpty(cerNameStr)) {
			cerNameEdit.setError(checkHint + getString(R.string.cername) + "！");
			cerNameEdit.requestFocus();
			return false;
		}

		String bankNoStr = bankNoEdit.getText().toString();
		if (StringUtil.isEmpty(bankNoStr)) {
			bankNoEdit.setError(checkHint + getString(R.string.bankno) + "！");
			bankNoEdit.requestFocus();
			return false;
		}

		String bankMobileStr = bankMobileEdit.getText().toString();
		if (StringUtil.isEmpty(bankMobileStr)) {
			bankMobileEdit
					.setError(checkHint + getString(R.string.bankmobile) + "！");
			bankMobileEdit.requestFocus();
			return false;
		} else {
			if (!ValidateUtil.isValidMobile(bankMobileStr)) {
				bankMobileEdit.setError(checkHint
						+ getString(R.string.bankmobile) + "！");
				bankMobileEdit.requestFocus();
				return false;
			}
		}

		String yueStr = monthText.getText().toString();

		if (StringUtil.isEmpty(yueStr)) {
			Toast.makeText(getActivity(),
					checkHint + getString(R.string.yue) + "！",
					Toast.LENGTH_LONG).show();

			return false;
		} else {

			// For example, month text "07" parses to 7 and passes, while "13" or "0" falls outside
			// the 1 to 12 range.
			int yue = Integer.parseInt(yueStr);

			if (yue > 12 || yue < 1) {
				Toast.makeText(getActivity(),
						checkHint + getString(R.string.yue) + "！",
						Toast.LENGTH_LONG).show();

				return false;

			}

		}

		String nianStr = yearText.getText().toString();

		if (StringUtil.isEmpty(nianStr)) {

			Toast.makeText(getActivity(),
					checkHint + getString(R.string.nian) + "！",
					Toast.LENGTH_LONG).show();

			return false;
		} else {

			// Accepts 0 to 99: "25" passes, while "100" fails.
			int nian = Integer.parseInt(nianStr);

			if (nian > 99 || nian < 0) {
				Toast.makeText(getActivity(),
						checkHint + getString(R.string.nian) + "！",
						Toast.LENGTH_LONG).show();

				return false;

			}

		}

		String ccvStr = ccvEdit.getText().toString();

		if (StringUtil.isEmpty(ccvStr)) {
			Toast.makeText(getActivity(),
					checkHint + getString(R.string.ccv) + "！",
					Toast.LENGTH_LONG).show();

			return false;
		} else if (ccvStr.length() != 3) {

			Toast.makeText(getActivity(),
					checkHint + getString(R.string.ccv) + "！",
					Toast.LENGTH_LONG).show();

			return false;
		} else {
			// The agreement is checked only after the CCV passes, so its toast follows all the
			// field checks.
			boolean isAgree = checkagree.isChecked();
			if(!isAgree) {
				ToastUtil.show(getActivity(), getString(R.string.pay_agree_mes));
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public void initListeners(View v) {
		// These views come from the root v and must be found before the listeners below are
		// attached, because those listeners use them.
		cerNoEdit = (EditText) v.findViewById(R.id.et_cerno);
		cerNameEdit = (EditText) v.findViewById(R.id.et_cername);
		bankNoEdit = (EditText) v.findViewById(R.id.et_bankno);
		bankMobileEdit = (EditText) v.findViewById(R.id.et_bankmobile);
		monthText = (TextView) v.findViewById(R.id.et_yue);
		yearText = (TextView) v.findViewById(R.id.et_nian);
		ccvEdit = (EditText) v.findViewById(R.id.et_ccv);
		submitButton = (Button) v.findViewById(R.id.bt_querenzhifu);
		ccvLayout = (LinearLayout) v.findViewById(R.id.imgccv);
		yearMonthLayout = (LinearLayout) v.findViewById(R.id.imgyearandmonth);
		submitButton.setOnClickListener(new PayBindSubmitListener(
				JqbPayBindXinyongFragment.this));
		ccvLayout.setOnClickListener(new CcvHelpClickListener(
				JqbPayBindXinyongFragment.this));
		yearMonthLayout
				.setOnClickListener(new YearHelpClickListener(
						JqbPayBindXinyongFragment.this));
		yearText.setOnClickListener(new YearSelectClickListener(
				JqbPayBindXinyongFragment.this));
		monthText.setOnClickListener(new MonthSelectClickListener(
				JqbPayBindXinyongFragment.this));
		bankNoEdit.addTextChangedListener(new BankCardWatcher(bankNoEdit));

	}

	@Override
	public void onLoadData() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 272 returns a year under yearNum and 273 a month under monthNum. The text is shown
		// as returned, and validateBankInfo parses it later.
		if (requestCode == 272) {
			Bundle bundle = data.getExtras();
			String yearNum = bundle.getString("yearNum");
			yearText.setText(yearNum);
		}

		if (requestCode == 273) {
			Bundle bundle1 = data.getExtras();
			String monthNum = bundle1.getString("monthNum");
			monthText.setText(monthNum);
		}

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
		// Fills pay_agree_ly and checkagree only; the other view fields wait for initListeners.
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Like the debit tab, clears the bound views so none are kept after the view is destroyed.
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-reading on each resume also resets token through loadArguments, together with the
		// user and the payment fields.
		Bundle args = this.getArguments();
		if (args != null) {
			loadArguments(args);
		}
	}
}
