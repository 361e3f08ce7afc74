/*
 * Bean holding the fields of a pay coupon response as fourteen strings over Entity, each null
 * until its void setter runs. No setter returns this, so unlike PayRecord it cannot be built by
 * chaining. Values such as couponprice, mincondition and maxcondition are kept as text, so any
 * comparison or arithmetic needs the caller to parse them first and to handle null.
 */
package com.fennetra.jqb.model;

public class PayCoupon extends Entity {
	private String coupondesc;
	private String couponprice;
	private String couponrelease;
	private String jqbcoupon;
	private String maxcondition;
	private String memno;
	private String mincondition;
	private String mincoupon;
	/**
	 * outtradeno and its three suffixed variants _c, _w and _x are separate fields with separate
	 * accessors; setting one does not touch the others.
	 */
	private String outtradeno;
	private String outtradeno_c;
	private String outtradeno_w;
	private String outtradeno_x;
	/**
	 * stationcoupon sits beside jqbcoupon as its own string; PayResult carries the same two names,
	 * and nothing here copies values between the two types.
	 */
	private String stationcoupon;
	private String stationname;

	public String getCoupondesc() {
		return coupondesc;
	}

	public String getCouponprice() {
		return couponprice;
	}

	public String getCouponrelease() {
		return couponrelease;
	}

	public String getJqbcoupon() {
		return jqbcoupon;
	}

	public String getMaxcondition() {
		return maxcondition;
	}

	public String getMemno() {
		return memno;
	}

	public String getMincondition() {
		return mincondition;
	}

	public String getMincoupon() {
		return mincoupon;
	}

	public String getOuttradeno() {
		return outtradeno;
	}

	public String getOuttradeno_c() {
		return outtradeno_c;
	}

	public String getOuttradeno_w() {
		return outtradeno_w;
	}

	public String getOuttradeno_x() {
		return outtradeno_x;
	}

	public String getStationcoupon() {
		return stationcoupon;
	}

	public String getStationname() {
		return stationname;
	}

	public void setCoupondesc(String coupondesc) {
		this.coupondesc = coupondesc;
	}

	public void setCouponprice(String couponprice) {
		this.couponprice = couponprice;
	}

	public void setCouponrelease(String couponrelease) {
		this.couponrelease = couponrelease;
	}

	public void setJqbcoupon(String jqbcoupon) {
		this.jqbcoupon = jqbcoupon;
	}

	public void setMaxcondition(String maxcondition) {
		this.maxcondition = maxcondition;
	}

	public void setMemno(String memno) {
		this.memno = memno;
	}

	public void setMincondition(String mincondition) {
		this.mincondition = mincondition;
	}

	public void setMincoupon(String mincoupon) {
		this.mincoupon = mincoupon;
	}

	public void setOuttradeno(String outtradeno) {
		this.outtradeno = outtradeno;
	}

	public void setOuttradeno_c(String outtradeno_c) {
		this.outtradeno_c = outtradeno_c;
	}

	public void setOuttradeno_w(String outtradeno_w) {
		this.outtradeno_w = outtradeno_w;
	}

	public void setOuttradeno_x(String outtradeno_x) {
		this.outtradeno_x = outtradeno_x;
	}

	public void setStationcoupon(String stationcoupon) {
		this.stationcoupon = stationcoupon;
	}

	public void setStationname(String stationname) {
		this.stationname = stationname;
	}

}
