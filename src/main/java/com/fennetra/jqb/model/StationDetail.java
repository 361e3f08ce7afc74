package com.fennetra.jqb.model;

/**
 * Station detail (station/detail): the station's description.
 */
public class StationDetail extends Entity {
	private String desc;

	public String getDesc() {
		return desc;
	}
}
