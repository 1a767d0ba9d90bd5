/*
 * Shows search results with pull-to-refresh, where tapping a row opens ProductDescActvity for that
 * product. The constructor sets the background and the top padding, registers this view for
 * clicks, and colors the load view. It registers no refresh listener, so loading results is wired
 * from outside this class.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.SearchPdListReslut.SearchPdInfo;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.ui.itemview.ItemViewSearcPd;

public class SearchPdsView extends BaseListView implements AdapterView.OnItemClickListener {

    public SearchPdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getListView().setBackgroundResource(R.color.bg);
        // Pads only the top edge, by padding_middle; the other edges stay at 0.
        getListView().setPadding(
                0,
                getResources().getDimensionPixelSize(
                        R.dimen.padding_middle), 0, 0);
        getListView().setOnItemClickListener(this);
        getLoadPrView().setBgColorRes(R.color.bg);
    }
    
    @Override
    public boolean usesPullToRefresh() {
        return true;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_view_search_pd;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewSearcPd.class.getName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The click position is used directly as the adapter index. The product_id of that row is
        // passed under the "product_id" key.
        Intent intent = new Intent(getContext(),ProductDescActvity.class);
        SearchPdInfo searchPdInfo = (SearchPdInfo) getAdapter().getItem(position);
        intent.putExtra("product_id", searchPdInfo.product_id);
        getContext().startActivity(intent);
        
    }
    
    
    

}
