/*
 * Pages of Station objects together with pagecount and pagesize, both 0 until set; getList and
 * getStationList return the same list object.
 */
package com.fennetra.jqb.model;

import java.util.ArrayList;
import java.util.List;

public class StationList extends Entity implements ListEntity<Station> {
	private int       pagecount;
	private int       pagesize;
	/**
	 * Starts as an empty ArrayList, so getList is non-null until setStationList stores null; the
	 * setter keeps the caller's list object itself.
	 */
	private List<Station> stationList =new ArrayList<Station>();
	@Override
	public List<Station> getList() {
		return stationList;
	}
	public int getPagecount() {
		return pagecount;
	}
	public int getPagesize() {
		return pagesize;
	}
	
	public List<Station> getStationList() {
		return stationList;
	}
	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	
	public void setStationList(List<Station> stationList) {
		this.stationList = stationList;
	}

}
