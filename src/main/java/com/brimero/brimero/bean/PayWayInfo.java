package com.brimero.brimero.bean;

public class PayWayInfo {
	private int iconRes;
	private String desc;
	
	public PayWayInfo(int iconRes,String desc) {
		this.iconRes = iconRes;
		this.desc = desc;
		
	}
	
	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
	public int getIconRes() {
		return iconRes;
	}
}
