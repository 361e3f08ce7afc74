/*
 * Bean for one gas record of four strings over Entity. setGasamout, setGastime and setSname return
 * this for chaining, while setComid returns void, so a chain must call setComid separately.
 */
package com.fennetra.jqb.model;

public class GasRecord extends Entity {
	 private String comid;
	 private String gasamout;
	 private String gastime;
	 private String sname;
	 public String getComid() {
		return comid;
	}
	public String getGasamout() {
		return gasamout;
	}
	public String getGastime() {
		return gastime;
	}
	public String getSname() {
		return sname;
	}
	public void setComid(String comid) {
		this.comid = comid;
	}
	public GasRecord setGasamout(String gasamout) {
		this.gasamout = gasamout;
		return this;
	}
	public GasRecord setGastime(String gastime) {
		this.gastime = gastime;
		return this;
	}
	public GasRecord setSname(String sname) {
		this.sname = sname;
		return this;
	}
	
}
