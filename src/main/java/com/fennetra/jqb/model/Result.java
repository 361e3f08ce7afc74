/*
 * Holds an rcode and result pair over Entity; both setters return this for chaining.
 */
package com.fennetra.jqb.model;

public class Result extends Entity {
	private String rcode;
	private String result;

	public String getRcode() {
		return rcode;
	}

	public String getResult() {
		return result;
	}

	public Result setRcode(String rcode) {
		this.rcode = rcode;
		return this;
	}

	public Result setResult(String result) {
		this.result = result;
		return this;
	}

}
