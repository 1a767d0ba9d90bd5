/*
 * Holds one integer count, which is 0 until it is set.
 */
package com.brimero.brimero.model;

public class CounterModel {
	
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	
}
