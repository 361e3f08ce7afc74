/*
 * Holds the fields of an update record as a plain bean on top of Entity, which adds an id and a
 * cache key. Every value is kept as a String except versionCode, an int that is 0 until set.
 * Because of that, versions can be compared as numbers without parsing, while the cover dates and
 * the cover flag stay unparsed text.
 */
package com.fennetra.jqb.model;

public class AndroidUpdate extends Entity {
	
	private String changeLog;
	private String coverEndDate;
	private String coverStartDate;
	private String coverURL;
	private String downloadUrl;
	/**
	 * Kept as text rather than boolean, so callers must compare its string value; it is null until
	 * set.
	 */
	private String isCoverUpdate;
	private int versionCode;
	private String versionName;
	public String getChangeLog() {
		return changeLog;
	}
	public String getCoverEndDate() {
		return coverEndDate;
	}
	public String getCoverStartDate() {
		return coverStartDate;
	}
	public String getCoverURL() {
		return coverURL;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public String getIsCoverUpdate() {
		return isCoverUpdate;
	}
	public int getVersionCode() {
		return versionCode;
	}
	public String getVersionName() {
		return versionName;
	}
	public void setChangeLog(String changeLog) {
		this.changeLog = changeLog;
	}
	public void setCoverEndDate(String coverEndDate) {
		this.coverEndDate = coverEndDate;
	}
	public void setCoverStartDate(String coverStartDate) {
		this.coverStartDate = coverStartDate;
	}
	public void setCoverURL(String coverURL) {
		this.coverURL = coverURL;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public void setIsCoverUpdate(String isCoverUpdate) {
		this.isCoverUpdate = isCoverUpdate;
	}
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

}
