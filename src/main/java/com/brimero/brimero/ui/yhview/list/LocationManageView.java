/*
 * Lists saved delivery addresses as LocationInfo rows shown by ItemViewLocation. Every helper
 * scans the adapter in order and compares addr_id, or checks def_addr against "1", with equals.
 * None of them calls refreshAdapter, so changes to the data show only when the adapter is redrawn
 * elsewhere.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.LocationListResult.LocationInfo;
import com.brimero.brimero.ui.itemview.ItemViewLocation;

public class LocationManageView extends BaseListView{

    public LocationManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int getItemLayoutRes() {
       
        return R.layout.item_view_location;
    }

    @Override
    String getItemViewClassname() {
       
        return ItemViewLocation.class.getName();
    }

    // Clears the current default address flag.
    public void initViews() {
        // Stops at the first row whose def_addr is "1", so only one flag is cleared.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            LocationInfo locationInfo = (LocationInfo) getAdapter().getItem(i);
            if (locationInfo.def_addr.equals("1")) {
                locationInfo.def_addr = "0";
                break;
            }
        }
        
    }

    /**
     * Returns true at the first row with the same addr_id. An empty list gives false.
     */
    public boolean hasAddr(String addrId) {
        boolean flag = false;
        for(int i=0;i<getAdapter().getCount();i++){
            LocationInfo item = (LocationInfo)getAdapter().getItem(i);
            if(item.addr_id.equals(addrId)){
                flag = true;
                break;
            }
        }
        return flag;
        
    }
    /**
     * True if any row has def_addr "1". The scan stops at the first one.
     */
    public boolean hasDefaultAddr(){
        boolean flag = false;
        for(int i=0;i<getAdapter().getCount();i++){
            LocationInfo item = (LocationInfo)getAdapter().getItem(i);
            if(item.def_addr.equals("1")){
                flag = true;
                break;
            }
        }
        return flag;
        
    }
    /**
     * Returns the first row flagged as the default, or null when there is none or the list is
     * empty.
     */
    public LocationInfo getDeafAddrInfo() {
        LocationInfo info = null;
        for (int i = 0; i < getAdapter().getCount(); i++) {
            info = (LocationInfo) getAdapter().getItem(i);
            if (info.def_addr.equals("1")) {
                return info;
            }
        }
        return null;
        
    }

}
