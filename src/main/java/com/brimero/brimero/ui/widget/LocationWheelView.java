/*
 * Three linked wheel pickers filled from region.xml. The constructor parses the provinces with
 * RegionXmlHandler and fills the province wheel. It then calls updateCities, which calls
 * updateDistricts, so all three wheels hold names from the start. The province and city wheels
 * share one changing listener, and onChanged refills only the wheels below the one turned. The
 * current* helpers walk the model lists by each wheel's current item, and the two getters build
 * strings from the three picks.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.model.CityModel;
import com.brimero.brimero.model.DistrictModel;
import com.brimero.brimero.model.ProvinceModel;
import com.brimero.brimero.parser.RegionXmlHandler;
import com.brimero.brimero.ui.widget.wheel.OnWheelChangedListener;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.brimero.ui.widget.wheel.adapters.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Province, city and district wheels over the regions that ship with the app (res/raw/region.xml).
 * Turning a wheel refills the wheels below it from their first entry.
 */
public class LocationWheelView extends LinearLayout implements OnWheelChangedListener {
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();

    public LocationWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_wheel_location, this);
        provinceWheel = (WheelView) findViewById(R.id.province_id);
        cityWheel = (WheelView) findViewById(R.id.city_id);
        districtWheel = (WheelView) findViewById(R.id.district_id);
        // Parsing must finish before the names array is sized. updateCities and updateDistricts
        // index the lists by the current items, so the data needs at least one province whose
        // first city has a district.
        readRegions();

        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, names));
        provinceWheel.setVisibleItems(5);
        cityWheel.setVisibleItems(5);
        districtWheel.setVisibleItems(5);
        // The district wheel gets no listener because nothing depends on it. The getters read its
        // current item only when they are called.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        updateCities();
    }

    private void readRegions() {
        RegionXmlHandler handler = new RegionXmlHandler();
        try {
            InputStream in = getResources().openRawResource(R.raw.region);
            try {
                SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even after a parse or close failure, which is only logged, so provinces is
        // whatever the handler holds at that point.
        provinces = handler.getProvinces();
    }

    private ProvinceModel currentProvince() {
        return provinces.get(provinceWheel.getCurrentItem());
    }

    private CityModel currentCity() {
        return currentProvince().getCities().get(cityWheel.getCurrentItem());
    }

    private DistrictModel currentDistrict() {
        return currentCity().getDistricts().get(districtWheel.getCurrentItem());
    }

    private void updateCities() {
        List<CityModel> cities = currentProvince().getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), names));
        // Resetting to 0 keeps the index inside the new list: an index left from a longer city
        // list could point past its end, and updateDistricts reads currentCity through it.
        cityWheel.setCurrentItem(0);
        updateDistricts();
    }

    private void updateDistricts() {
        List<DistrictModel> districts = currentCity().getDistricts();
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).getName();
        }
        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), names));
        districtWheel.setCurrentItem(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change flows through updateCities into updateDistricts, while a city change
        // refills only the districts. Both read the wheels' current items rather than the values
        // passed in.
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            updateDistricts();
        }
    }

    /**
     * The picked region as the address form shows it: "province city district".
     */
    public String getCurrentLocation() {
        // For example, province A, city B and district C give "A B C".
        return currentProvince().getName() + " " + currentCity().getName() + " " + currentDistrict().getName();
    }

    /**
     * The picked region as user/add_receiver takes it: "mainland:province/city/district:id". The
     * district's zipcode is its id in the shipped region list.
     */
    public String getCurrentRegion() {
        // For example, A, B and C with district zipcode 123 give "mainland:A/B/C:123".
        return "mainland:" + currentProvince().getName() + "/" + currentCity().getName() + "/"
                + currentDistrict().getName() + ":" + currentDistrict().getZipcode();
    }
}
