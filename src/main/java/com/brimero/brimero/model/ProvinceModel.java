/*
 * Holds a province name and its CityModel list, the top of the province, city and district
 * hierarchy. The list stays null until setCities is called, and toString prints the nested lists.
 */
package com.brimero.brimero.model;

import java.util.List;

public class ProvinceModel {
	private String name;

	private List<CityModel> cities;

	public String getName() {
		return name;
	}

	public void setCities(List<CityModel> cities) {
		this.cities = cities;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CityModel> getCities() {
		return cities;
	}

	@Override
	public String toString() {
		return "ProvinceModel [name=" + name + ", cityList=" + cities + "]";
	}

}
