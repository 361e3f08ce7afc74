/*
 * Bean for one station as fifteen string fields over Entity, each null until its void setter runs;
 * StationList holds a page of them. distance, gprice, gnum and rank are all stored as text, so
 * sorting or arithmetic needs the caller to parse them and handle null.
 */
package com.fennetra.jqb.model;

public class Station extends Entity {
	private String addr;
	private String busystatus;
	private String coupondesc; // 优惠说明
	private String distance; // 距离
	private String gnum; // 加气枪数
	private String gprice; // 气价
	private String headimg; // 头像
	/**
	 * issigning is text, not a boolean, so callers compare its string value.
	 */
	private String issigning; // 是否有协议
	/**
	 * Coordinates come in two pairs, latbd/lonbd and latgd/longd, each stored as a string. A
	 * caller must take both values from one pair and must not mix one pair's latitude with the
	 * other's longitude.
	 */
	private String latbd; // 百度纬度
	private String latgd; // 高德纬度
	private String lonbd; // 百度经度
	private String longd; // 高德经度
	private String phonecall; // 电话
	private String rank; // 评级
	private String sname; // 站名

	public String getAddr() {
		return addr;
	}

	public String getBusystatus() {
		return busystatus;
	}

	public String getCoupondesc() {
		return coupondesc;
	}

	public String getDistance() {
		return distance;
	}

	public String getGnum() {
		return gnum;
	}

	public String getGprice() {
		return gprice;
	}

	public String getHeadimg() {
		return headimg;
	}

	public String getIssigning() {
		return issigning;
	}

	public String getLatbd() {
		return latbd;
	}

	public String getLatgd() {
		return latgd;
	}

	public String getLonbd() {
		return lonbd;
	}

	public String getLongd() {
		return longd;
	}

	public String getPhonecall() {
		return phonecall;
	}

	public String getRank() {
		return rank;
	}

	public String getSname() {
		return sname;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setBusystatus(String busystatus) {
		this.busystatus = busystatus;
	}

	public void setCoupondesc(String coupondesc) {
		this.coupondesc = coupondesc;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setGnum(String gnum) {
		this.gnum = gnum;
	}

	public void setGprice(String gprice) {
		this.gprice = gprice;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setIssigning(String issigning) {
		this.issigning = issigning;
	}

	public void setLatbd(String latbd) {
		this.latbd = latbd;
	}

	public void setLatgd(String latgd) {
		this.latgd = latgd;
	}

	public void setLonbd(String lonbd) {
		this.lonbd = lonbd;
	}

	public void setLongd(String longd) {
		this.longd = longd;
	}

	public void setPhonecall(String phonecall) {
		this.phonecall = phonecall;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

}
