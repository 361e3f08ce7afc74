/*
 * Bean of three string fields over Entity, each null until its void setter runs; the getters
 * return exactly what was stored.
 */
package com.fennetra.jqb.model;

/**
 * 类描述 : 资讯活动
 */
public class HotNews extends Entity {
		private String ndesc;
		private String nimg;
		private String nweb;
		public String getNdesc() {
			return ndesc;
		}
		public String getNimg() {
			return nimg;
		}
		public String getNweb() {
			return nweb;
		}
		public void setNdesc(String ndesc) {
			this.ndesc = ndesc;
		}
		public void setNimg(String nimg) {
			this.nimg = nimg;
		}
		public void setNweb(String nweb) {
			this.nweb = nweb;
		}
}
