package com.brimero.brimero.ui.itemview.fpitemview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.manager.FirstPageRouter;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;
import com.brimero.brimero.ui.yhview.list.FpWorldJxView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 首页选项代码
 * <p/>
 * 精选
 */
public class ItemViewFpWorldJx extends BaseItemView<FirstPageResult.FpInfos> implements AdapterView.OnItemClickListener {

    private FirstPageResult.FpInfos  mFpItemInfo;

    public ItemViewFpWorldJx(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_fp_world_jx;
    }
    @Override
    public void init(FirstPageResult.FpInfos mFpItemInfo) {
        // A copy is kept so onItemClick can look up the entry that was clicked.
        this.mFpItemInfo = new FirstPageResult.FpInfos();
        this.mFpItemInfo.list = new ArrayList<>(mFpItemInfo.list);

        // This reverses the copy, so the caller's list keeps its order on every bind. The adapter
        // and onItemClick both read the reversed order, so a click position maps to the same
        // entry that is shown.
        Collections.reverse(this.mFpItemInfo.list);
        mFpWorldJxView.getAdapter().clear();
        mFpWorldJxView.getAdapter().addAll(this.mFpItemInfo.list);
        mFpWorldJxView.getAdapter().notifyDataSetChanged();
        mFpWorldJxView.getListView().setOnItemClickListener(this);
    }
    private FpWorldJxView mFpWorldJxView;
    @Override
    public void findAllViews() {
        mFpWorldJxView = (FpWorldJxView) findViewById(R.id.fpTitle);
    }

    @Override
    public void loadImages() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FirstPageResult.FpInfo fpInfo = mFpItemInfo.list.get(position);
        FirstPageRouter.openPage(getContext(),fpInfo);
    }
}
