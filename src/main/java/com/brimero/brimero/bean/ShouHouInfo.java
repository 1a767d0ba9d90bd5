package com.brimero.brimero.bean;

public class ShouHouInfo {
	private String productUrl;
	private String dingDanNum;
	private int type;
	private String desc;
	private int price;
	private int tkPrice;
	
	public void setDingDanNum(String dingDanNum) {
		this.dingDanNum = dingDanNum;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setTkPrice(int tkPrice) {
		this.tkPrice = tkPrice;
	}
	
	public String getProductUrl() {
		return productUrl;
	}
	public String getDingDanNum() {
		return dingDanNum;
	}
	public int getType() {
		return type;
	}
	public String getDesc() {
		return desc;
	}
	public int getPrice() {
		return price;
	}
	public int getTkPrice() {
		return tkPrice;
	}
}
