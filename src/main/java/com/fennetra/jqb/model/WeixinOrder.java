/*
 * Holds a prepay order's eight values as strings, read only through getters; no setter or
 * constructor here assigns them, so each getter returns null until the fields are filled from
 * outside this class.
 */
package com.fennetra.jqb.model;

/**
 * WeChat prepay order (wpay), copied into WeChat's PayReq.
 */
public class WeixinOrder extends Entity {
	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	private String timestamp;
	private String packageValue;
	private String sign;
	private String out_trade_no;

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public String getSign() {
		return sign;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}
}
