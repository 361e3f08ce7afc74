/*
 * Bean holding one commentary record as string fields over Entity. Every field starts null and
 * each getter returns the value exactly as it was set. rank stays a String, so any numeric use of
 * it needs parsing and a null check by the caller.
 */
package com.fennetra.jqb.model;

public class Commentary extends Entity {
private String carid;
private String content;
private String creattime;
private String gastime;
private String rank;
private String sname;
private String uname;
public String getCarid() {
	return carid;
}
public String getContent() {
	return content;
}

public String getGastime() {
	return gastime;
}
public String getRank() {
	return rank;
}
public String getSname() {
	return sname;
}
public String getUname() {
	return uname;
}
public void setCarid(String carid) {
	this.carid = carid;
}
public void setContent(String content) {
	this.content = content;
}
public void setGastime(String gastime) {
	this.gastime = gastime;
}
public void setRank(String rank) {
	this.rank = rank;
}
public void setSname(String sname) {
	this.sname = sname;
}
public void setUname(String uname) {
	this.uname = uname;
}

}
