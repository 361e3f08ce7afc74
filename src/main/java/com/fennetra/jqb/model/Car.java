/*
 * Bean for a car record with four string fields plus the Entity id and cache key. setCngcarid and
 * setUsercarid return this so they can be chained, while setCarno and setLabelno return void and
 * must be called as separate statements.
 */
package com.fennetra.jqb.model;

public class Car extends Entity  {
	private String carno;
	private String cngcarid;
	private String labelno;
	private String usercarid;
	public String getCarno() {
		return carno;
	}
	public String getCngcarid() {
		return cngcarid;
	}
	public String getLabelno() {
		return labelno;
	}
	public String getUsercarid() {
		return usercarid;
	}
	public void setCarno(String carno) {
		this.carno = carno;
	}
	public Car setCngcarid(String cngcarid) {
		this.cngcarid = cngcarid;
		return this;
	}
	public void setLabelno(String labelno) {
		this.labelno = labelno;
	}
	public Car setUsercarid(String usercarid) {
		this.usercarid = usercarid;
		return this;
	}

}
