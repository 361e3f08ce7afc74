/*
 * Bean for one payment record of seven strings over Entity. Every setter returns this, so a record
 * can be filled in one chained expression such as new
 * PayRecord().setApay(a).setSpay(s).setPtime(t). apay and spay stay text and are null until set.
 */
package com.fennetra.jqb.model;

public class PayRecord extends Entity {
   private String apay;
    private String coupon;
    private String paytype;
    private String place;
    private String pstatus;
    private String ptime;
    private String spay;
	public String getApay() {
		return apay;
	}
	public String getCoupon() {
		return coupon;
	}
	public String getPaytype() {
		return paytype;
	}
	public String getPlace() {
		return place;
	}
	public String getPstatus() {
		return pstatus;
	}
	public String getPtime() {
		return ptime;
	}
	public String getSpay() {
		return spay;
	}
	public PayRecord setApay(String apay) {
		this.apay = apay;
		return this;
	}
	public PayRecord setCoupon(String coupon) {
		this.coupon = coupon;
		return this;
	}
	public PayRecord setPaytype(String paytype) {
		this.paytype = paytype;
		return this;
	}
	public PayRecord setPlace(String place) {
		this.place = place;
		return this;
	}
	public PayRecord setPstatus(String pstatus) {
		this.pstatus = pstatus;
		return this;
	}
	public PayRecord setPtime(String ptime) {
		this.ptime = ptime;
		return this;
	}
	public PayRecord setSpay(String spay) {
		this.spay = spay;
		return this;
	}

}
