/*
 * Holds a region's code, display label and parent code as strings, all of them null until set.
 */
package com.brimero.brimero.model;

public class RegionModel {
	
	private String code;
	private String label;
	private String parentCode;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getParentCode() {
		return parentCode;
	}
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}
	
	
}
