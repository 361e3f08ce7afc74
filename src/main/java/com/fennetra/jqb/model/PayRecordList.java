/*
 * Pages of PayRecord objects together with pagecount and pagesize, both 0 until set; getList and
 * getPayRecordList return the same list object.
 */
package com.fennetra.jqb.model;

import java.util.ArrayList;
import java.util.List;

public class PayRecordList extends Entity implements ListEntity<PayRecord> {
	private int       pagecount;
	private int       pagesize;
	/**
	 * Starts as an empty ArrayList so getList is non-null by default; setPayRecordList stores the
	 * caller's list object itself rather than a copy.
	 */
	private List<PayRecord> payRecordList =new ArrayList<PayRecord>();
	@Override
	public List<PayRecord> getList() {
		return payRecordList;
	}
	public int getPagecount() {
		return pagecount;
	}
	public int getPagesize() {
		return pagesize;
	}
	public List<PayRecord> getPayRecordList() {
		return payRecordList;
	}
	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public void setPayRecordList(List<PayRecord> payRecordList) {
		this.payRecordList = payRecordList;
	}

}
