/*
 * Bean for a user's account data over Entity. The setters for isRemember, sign and upwd return
 * this so they can be chained; the setters for the other fields return void.
 */
package com.fennetra.jqb.model;

/**
 * 类描述 ：用户实体类
 */
public class JqbUser extends Entity {

	private boolean isRemember;
	private String sign;
	private String token; // 登陆验证用户密钥
	private String uheadimg; // 用户头像地址
	private String uname; // 用户名
	private String upwd; // 密码
	/**
	 * bankno and bankname start as empty strings rather than null, so toString and callers see ""
	 * until a value is set.
	 */
	private String bankno="";//银行卡号
	private String bankname="";//银行名称
	
	public String getBankname() {
		return bankname;
	}
	public String getBankno() {
		return bankno;
	}
	public String getSign() {
		return sign;
	}
	public String getToken() {
		return token;
	}
	public String getUheadimg() {
		return uheadimg;
	}
	public String getUname() {
		return uname;
	}
	public String getUpwd() {
		return upwd;
	}
	public boolean isRemember() {
		return isRemember;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public void setBankno(String bankno) {
		this.bankno = bankno;
	}
	public JqbUser setIsRemember(boolean isRemember) {
		this.isRemember = isRemember;
		return this;
	}
	public JqbUser setSign(String sign) {
		this.sign = sign;
		return this;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUheadimg(String uheadimg) {
		this.uheadimg = uheadimg;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public JqbUser setUpwd(String upwd) {
		this.upwd = upwd;
		return this;
	}
	@Override
	public String toString() {
		return "User [id=" + id + ", name=" + uname + ", bankno=" + bankno
				+ ", bankname=" + bankname + "]";
	}
	

}
