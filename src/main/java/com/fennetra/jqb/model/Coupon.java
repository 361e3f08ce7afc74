/*
 * Bean for one coupon as six string fields over Entity, filled through void setters. Dates and
 * status are kept as raw text, so comparing begindate with expireddate or testing couponstatus is
 * left to callers. CouponList holds these objects for one page of results.
 */
package com.fennetra.jqb.model;

public class Coupon extends Entity {
	private String begindate;
	private String cdesc;
	private String cname;
	private String couponstatus;
	private String expireddate;
	private String release;

	public String getBegindate() {
		return begindate;
	}

	public String getCdesc() {
		return cdesc;
	}

	public String getCname() {
		return cname;
	}

	public String getCouponstatus() {
		return couponstatus;
	}

	public String getExpireddate() {
		return expireddate;
	}

	public String getRelease() {
		return release;
	}

	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}

	public void setCdesc(String cdesc) {
		this.cdesc = cdesc;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setCouponstatus(String couponstatus) {
		this.couponstatus = couponstatus;
	}

	public void setExpireddate(String expireddate) {
		this.expireddate = expireddate;
	}

	public void setRelease(String release) {
		this.release = release;
	}

}
