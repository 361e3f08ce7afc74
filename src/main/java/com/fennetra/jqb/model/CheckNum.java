/*
 * Bean pairing checknum with messid on top of Entity; both setters return this, so a caller can
 * build one in a single chained expression.
 */
package com.fennetra.jqb.model;

public class CheckNum extends Entity  {
	         private String checknum;
	         private String messid;
			public String getChecknum() {
				return checknum;
			}
			public String getMessid() {
				return messid;
			}
			public CheckNum setChecknum(String checknum) {
				this.checknum = checknum;
				return this;
			}
			public CheckNum setMessid(String messid) {
				this.messid = messid;
				return this;
			}
	         

}
