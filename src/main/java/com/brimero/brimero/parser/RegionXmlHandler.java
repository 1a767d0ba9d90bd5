/*
 * Builds a province, city and district tree from SAX events, taking all data from attributes. Each
 * start tag creates a fresh model and fills it from its attributes, and each matching end tag
 * appends that model to its parent. The current* fields act as a cursor, so the code relies on
 * districts nesting inside cities and cities inside provinces. Call getProvinces once the parse
 * has finished.
 */
package com.brimero.brimero.parser;

import com.brimero.brimero.model.CityModel;
import com.brimero.brimero.model.DistrictModel;
import com.brimero.brimero.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RegionXmlHandler extends DefaultHandler {
	/**
	 * Gains one province per closing province tag; getProvinces hands out this same list rather
	 * than a copy.
	 */
	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
	ProvinceModel currentProvince = new ProvinceModel();
	CityModel currentCity = new CityModel();
	DistrictModel currentDistrict = new DistrictModel();

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	/**
	 * Element text is ignored; every value comes from attributes.
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		// Tags are matched on the qualified-name argument, not localName, and any other tag is
		// ignored.
		if (name.equals("district")) {
			currentCity.getDistricts().add(currentDistrict); 
		} else if (name.equals("city")) {
			currentProvince.getCities().add(currentCity);
		} else if (name.equals("province")) {
			provinces.add(currentProvince);
		}
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {
		if(name.equals("province")) {
			currentProvince = new ProvinceModel();
			// Values are read by position, not by attribute name: the first attribute becomes the
			// name, and for a district the second becomes the zipcode. A missing attribute yields
			// null from getValue.
			currentProvince.setName(atts.getValue(0));
			currentProvince.setCities(new ArrayList<CityModel>());
		} else if (name.equals("city")) {
			currentCity = new CityModel();
			currentCity.setName(atts.getValue(0));
			currentCity.setDistricts(new ArrayList<DistrictModel>());
		} else if (name.equals("district")) {
			currentDistrict = new DistrictModel();
			currentDistrict.setName(atts.getValue(0));
			currentDistrict.setZipcode(atts.getValue(1));
		}
		
	}

}
