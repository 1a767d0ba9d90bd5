/*
 * List of collected products that opens ProductDescActvity for the tapped row, passing that row's
 * product_id. It uses item_collection cells along with BaseListView's default pull-to-refresh
 * layout and row settings.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.CollectionListResult;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.ui.itemview.ItemViewCollection;

public class CollectionView extends BaseListView implements AdapterView.OnItemClickListener {
    private Intent detailIntent;

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        getListView().setOnItemClickListener(this);
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_collection;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewCollection.class.getName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // One Intent is created lazily and reused. Each click overwrites its product_id extra
        // before starting the activity, so no value from an earlier click remains.
        if (detailIntent == null) {
            detailIntent = new Intent(getContext(), ProductDescActvity.class);
        }
        // Items must be CollectionListResult.CollectionPdInfo, or the cast throws.
        CollectionListResult.CollectionPdInfo pdInfo = (CollectionListResult.CollectionPdInfo) getAdapter().getItem(
                position);
        detailIntent.putExtra("product_id", pdInfo.product_id);
        getContext().startActivity(detailIntent);
    }

}
