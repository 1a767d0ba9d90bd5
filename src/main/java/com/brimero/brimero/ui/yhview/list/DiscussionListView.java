/*
 * Shows discussion rows over a list with bottom padding, and turns the adapter's rows into a JSON
 * array string for submission. getPjJson reads each row as an AddressInfo and copies its getters
 * onto fixed review keys. The rest of the class only sets the layout and the divider look.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.model.AddressInfo;
import com.brimero.brimero.ui.itemview.ItemViewDiscussion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionListView extends BaseListView {

    public DiscussionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getListView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        // With clipToPadding off, rows scroll through the bottom padding set next instead of being
        // cut off at it.
        getListView().setClipToPadding(false);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_middle);
        getListView().setPadding(0, 0, 0, padding);
        getListView().setBackgroundResource(R.color.bg);
        // The gap between rows uses the same padding_middle size as the bottom padding.
        getListView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.padding_middle));
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_view_discussion;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewDiscussion.class.getName();
    }

    @Override
    protected Drawable getLineColorDrable() {
        return getResources().getDrawable(R.color.bg);
    }

    @Override
    protected boolean showDivider() {
        return true;
    }

    /**
     * Builds one object per row: goods_id from getStreet, product_id from getReceiverName,
     * hidden_name "1" or "0" from isDefaultAddress, a point_type object whose keys "1", "2" and
     * "3" hold a point from priority, quantity and score, and comment from getAddress. An empty
     * adapter gives "[]".
     */
    public String getPjJson() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        AddressInfo addressInfo;
        JSONObject priorityObject;
        JSONObject numObject;
        JSONObject scoreObject;
        JSONObject objectPointType;
        for (int i = 0; i < getAdapter().getCount(); i++) {
            addressInfo = (AddressInfo) getAdapter().getItem(i);
            jsonObject = new JSONObject();
            // If a JSONException is thrown, the row is not appended and the loop goes on with the
            // next row.
            try {
                jsonObject.put("goods_id", addressInfo.getStreet());
                jsonObject.put("product_id", addressInfo.getReceiverName());
                jsonObject.put("hidden_name", addressInfo.isDefaultAddress() ? "1" : "0");
                priorityObject = new JSONObject();
                priorityObject.put("point", addressInfo.getPriority());
                
                numObject = new JSONObject();
                numObject.put("point", addressInfo.getQuantity());
                
                scoreObject = new JSONObject();
                scoreObject.put("point", addressInfo.getScore());
                
                objectPointType = new JSONObject();
                objectPointType.putOpt("1", priorityObject);
                objectPointType.putOpt("2", numObject);
                objectPointType.putOpt("3", scoreObject);
                
                jsonObject.put("point_type", objectPointType);
                
                jsonObject.put("comment", addressInfo.getAddress());
                
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Logs the whole payload under the tag pj_Json before returning the same string.
        Log.d("pj_Json", jsonArray.toString());
        return jsonArray.toString();
    }

}
