/*
 * Bean for the result of a payment as thirteen string fields over Entity, all null until their
 * void setters run. transamount, useramount and paydatetime are kept as raw text, so parsing and
 * null checks fall to the caller. It shares memno, jqbcoupon, stationcoupon and stationname with
 * PayCoupon and bankname with JqbUser, but no code here copies values between these types.
 */
package com.fennetra.jqb.model;

public class PayResult extends Entity {
	private String bankname;
	private String couponid;
	/**
	 * isupdateuser is a String, not a boolean, so a caller tests it by comparing text.
	 */
	private String isupdateuser;
	private String jqbcoupon;
	private String lastno;
	private String memno;
	private String oldBindid;
	private String paydatetime;
	private String sid;
	private String stationcoupon;
	private String stationname;
	private String transamount;
	private String useramount;

	public String getBankname() {
		return bankname;
	}

	public String getCouponid() {
		return couponid;
	}

	public String getIsupdateuser() {
		return isupdateuser;
	}

	public String getJqbcoupon() {
		return jqbcoupon;
	}

	public String getLastno() {
		return lastno;
	}

	public String getMemno() {
		return memno;
	}

	public String getOldBindid() {
		return oldBindid;
	}

	public String getPaydatetime() {
		return paydatetime;
	}

	public String getSid() {
		return sid;
	}

	public String getStationcoupon() {
		return stationcoupon;
	}

	public String getStationname() {
		return stationname;
	}

	public String getTransamount() {
		return transamount;
	}

	public String getUseramount() {
		return useramount;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public void setCouponid(String couponid) {
		this.couponid = couponid;
	}

	public void setIsupdateuser(String isupdateuser) {
		this.isupdateuser = isupdateuser;
	}

	public void setJqbcoupon(String jqbcoupon) {
		this.jqbcoupon = jqbcoupon;
	}

	public void setLastno(String lastno) {
		this.lastno = lastno;
	}

	public void setMemno(String memno) {
		this.memno = memno;
	}

	public void setOldBindid(String oldBindid) {
		this.oldBindid = oldBindid;
	}

	public void setPaydatetime(String paydatetime) {
		this.paydatetime = paydatetime;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setStationcoupon(String stationcoupon) {
		this.stationcoupon = stationcoupon;
	}

	public void setStationname(String stationname) {
		this.stationname = stationname;
	}

	public void setTransamount(String transamount) {
		this.transamount = transamount;
	}

	public void setUseramount(String useramount) {
		this.useramount = useramount;
	}

}
