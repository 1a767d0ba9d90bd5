/*
 * Holds a city name and its list of districts, the middle level between ProvinceModel and
 * DistrictModel. toString prints both, including each district's own toString.
 */
package com.brimero.brimero.model;

import java.util.List;

public class CityModel {
	private String name;
	private List<DistrictModel> districts;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDistricts(List<DistrictModel> districts) {
		this.districts = districts;
	}

	public List<DistrictModel> getDistricts() {
		return districts;
	}

	@Override
	public String toString() {
		return "CityModel [name=" + name + ", districtList=" + districts + "]";
	}

}
