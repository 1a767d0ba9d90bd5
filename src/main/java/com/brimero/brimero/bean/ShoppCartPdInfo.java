package com.brimero.brimero.bean;

public class ShoppCartPdInfo {
	private ProductdInfo productdInfo;
	private boolean isChecked = false;

	public ProductdInfo getProductdInfo() {
		return productdInfo;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setProductdInfo(ProductdInfo productdInfo) {
		this.productdInfo = productdInfo;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

}
