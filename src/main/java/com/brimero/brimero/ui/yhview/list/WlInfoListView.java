/*
 * List view of ItemViewWl rows with a header above them. beforeAdapterSet inflates the header,
 * hides its promptHead section and adds it to the list. setHeadView later shows that section and
 * fills it with one entry's trimmed context text and its time.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.WlInfoListResult;
import com.brimero.brimero.ui.itemview.ItemViewWl;

public class WlInfoListView extends BaseListView {
    /**
     * Set in beforeAdapterSet; setHeadView must not be called before that hook has run.
     */
    private View headView;
    public WlInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    protected boolean isHighlightEnabled() {
        return false;
    }

    @Override
    protected void beforeAdapterSet() {
        // Keeps the base setup before adding the header.
        super.beforeAdapterSet();
        headView = inflate(getContext(), R.layout.listitem_wl_head, null);
        // Hidden until setHeadView has an entry to show, so an empty header takes no space.
        headView.findViewById(R.id.promptHead).setVisibility(GONE);
        getListView().addHeaderView(headView);
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.listitem_wl_default;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewWl.class.getName();
    }

    public void setHeadView(WlInfoListResult.WlItemInfo info){
        headView.findViewById(R.id.promptHead).setVisibility(VISIBLE);
        TextView context = (TextView)headView.findViewById(R.id.wl_head_context);
        // The time text goes into the header's view with id countDown, which is a plain TextView
        // here.
        TextView time = (TextView)headView.findViewById(R.id.countDown);
        context.setText(info.context.trim());
        time.setText(info.time);
    }
}
