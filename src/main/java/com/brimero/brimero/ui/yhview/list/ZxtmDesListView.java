/*
 * Shows a paged list of sale items fetched from the gallery sale endpoint, with pull-down to
 * reload and pull-up to load more. Both gestures go through requestSaleList, which shares the
 * mPage counter: a reload resets it to 1 and every non-empty response advances it. mIsOpen chooses
 * the type parameter sent to the server, 1 when open and 2 otherwise. It also decides whether
 * tapping an item opens ZxtmItemListActivity with that item's special_id.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ZxtmPdListReuslt;
import com.brimero.brimero.ui.activity.ZxtmItemListActivity;
import com.brimero.brimero.ui.itemview.ItemViewZxtmDesl;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.util.DialogUtils;

import java.util.LinkedHashMap;

public class ZxtmDesListView extends BaseListView implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener {
    /**
     * Next page to request; it advances only after a non-empty response, so a failed or empty load
     * asks for the same page again next time.
     */
    private int mPage=1;
    private boolean mIsOpen;
    
    public ZxtmDesListView(Context context,boolean isOpen) {
        super(context);
        int paddingBottom=getResources().getDimensionPixelSize(R.dimen.padding_top);
        getListView().setBackgroundResource(R.color.second_bg);
        getListView().setPadding(0, 0, 0, paddingBottom);
        getListView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        getListView().setClipToPadding(false);
        getListView().setOnItemClickListener(this);
        mIsOpen=isOpen;
        getPullListView().setPullRefreshEnabled(true);
        getPullListView().setOnRefreshListener(this);
        getPullListView().setPullLoadEnabled(true);
        getLoadPrView().setBgColorRes(0);
    }

    @Override
    public boolean usesPullToRefresh() {
        return true;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_zxtm_des_l;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewZxtmDesl.class.getName();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Item taps do nothing in a list built with isOpen false.
        if(mIsOpen){
            Intent intent=new Intent(getContext(), ZxtmItemListActivity.class);
            intent.putExtra("special_id", ((ZxtmPdListReuslt.ZxtmPdInfo) getAdapter().getItem(position)).special_id);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestSaleList(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestSaleList(false);
    }

    private void requestSaleList(final boolean isFresh) {
    	// Worked example: a pull-down requests page 1 and, if items come back, mPage becomes 2;
    	// the next pull-up requests page 2, and if that returns nothing a no_more_data toast shows
    	// and mPage stays 2.
    	if(isFresh){
    		mPage=1;
    	}
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<String, String>();
        hashMap.put("page", String.valueOf(mPage));
        hashMap.put("type", mIsOpen?"1":"2");

        HttpRequestManager.getInstance(getContext()).post("https://203.0.113.10/index.php/apprestful/gallery/sale", hashMap,
                new ApiResponseHandler<ZxtmPdListReuslt>(getPullListView()) {

                    @Override
                    protected void onFailure(HttpException e, Response res) {
                        super.onFailure(e, res);
                    }

                    @Override
                    protected void onSuccess(ZxtmPdListReuslt t, Response res) {
                        super.onSuccess(t, res);
                        if (t.data.list != null && t.data.list.size()>0) {
                            // On reload the old items are cleared only once new ones arrive, so
                            // the previous list stays visible while the request runs and after a
                            // failure.
                            if(isFresh){
                            	getAdapter().clear();
                            }
                            mPage=mPage+1;
                            getAdapter().addAll(t.data.list);
                            refreshAdapter();
                            getLoadPrView().showMessage(null);
                        }else{
                        	// An empty first page clears the list and shows none_data; an empty
                        	// later page keeps the loaded items and only shows a toast.
                        	if(isFresh){
                        		getAdapter().clear();
                        		refreshAdapter();
                       			getLoadPrView().showMessage(getContext().getString(R.string.none_data));
                        	}else{
                        		DialogUtils.showToast(getContext(), getResources().getString(R.string.no_more_data));
                        	}
                        }
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFinish() {

                    }

                });
    }
    public boolean isOpen(){
        return mIsOpen;
    }

    @Override
    public void onFirstLoad() {
       // The first load goes through refreshWithAnimation rather than calling requestSaleList
       // directly.
       refreshWithAnimation();
    }

}
