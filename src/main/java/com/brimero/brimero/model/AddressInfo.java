/*
 * Plain mutable holder for one address entry: the receiver name, phone, zipcode, street, full
 * address and whether it is the default address. It also carries three integer fields, priority,
 * quantity and score, which start at 0. It contains no logic; every field is reached only through
 * its getter and setter, and the string fields stay null until set.
 */
package com.brimero.brimero.model;

public class AddressInfo {
	private String phone;
	private String zipcode;
	private String address;
	private String receiverName;
	private int priority = 0;
	private String street;
	private int quantity = 0;
	private int score = 0;
	private boolean defaultAddress;
	public String getReceiverName() {
		return receiverName;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	public void setDefaultAddress(boolean defaultAddress) {
		this.defaultAddress = defaultAddress;
	}
	public String getStreet() {
		return street;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getZipcode() {
		return zipcode;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public boolean isDefaultAddress() {
		return defaultAddress;
	}
	public String getPhone() {
		return phone;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress() {
		return address;
	}
	public int getPriority() {
		return priority;
	}
	public int getQuantity() {
		return quantity;
	}
	public int getScore() {
		return score;
	}
	
}
