/*
 * Pages of Coupon objects together with pagecount and pagesize, both 0 until set; getList
 * satisfies ListEntity and returns the same list object as getCouponList.
 */
package com.fennetra.jqb.model;

import java.util.ArrayList;
import java.util.List;

public class CouponList extends Entity implements ListEntity<Coupon> {
	private int       pagecount;
	private int       pagesize;
	/**
	 * Starts as an empty ArrayList, so getList is non-null until setCouponList stores null; after
	 * a replacement, lists fetched earlier still refer to the old object.
	 */
	private List<Coupon> couponList =new ArrayList<Coupon>();
	@Override
	public List<Coupon> getList() {
		return couponList;
	}
	
	public List<Coupon> getCouponList() {
		return couponList;
	}
	public int getPagecount() {
		return pagecount;
	}
	public int getPagesize() {
		return pagesize;
	}
	public void setCouponList(List<Coupon> couponList) {
		this.couponList = couponList;
	}
	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

}
