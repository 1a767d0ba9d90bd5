/*
 * Shows a block of coupons and lets a logged-in user claim one. init writes the title from entry 0
 * and the coupon name and description from entries 1 and 2, and tags the two coupon layouts with
 * those entries. Tapping a layout checks login and then shows a confirm dialog. Confirming reads
 * the tag and passes its coupon id to receiveYhq, which posts the claim and reports the result
 * through the loading and toast calls.
 */
package com.brimero.brimero.ui.itemview.fpitemview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.util.ClickCallback;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.itemview.BaseItemView;

import java.util.LinkedHashMap;

/**
 * 首页选项代码
 * <p/>
 * 优惠券
 */
public class ItemViewFpYh extends BaseItemView<FirstPageResult.FpInfos>
        implements View.OnClickListener {

    public ItemViewFpYh(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_view_fp_yh;
    }

    @Override
    public void init(FirstPageResult.FpInfos mFpItemInfo) {
        // With no list or fewer than three entries it returns before touching any view, so text,
        // tags and listeners from an earlier bind stay as they were.
        if (mFpItemInfo.list == null || mFpItemInfo.list.size() < 3) {
            return;
        }
        // mTextViews follows the order of mTextids. So index 0 is title1, 4 and 5 are cpns2 and
        // desc2, and 7 and 8 are cpns3 and desc3. Indexes 1 and 2 are hidden for the first block.
        mTextViews[0].setText(mFpItemInfo.list.get(0).name);
        mTextViews[1].setVisibility(GONE);
        mTextViews[2].setVisibility(GONE);
        mTextViews[4].setText(mFpItemInfo.list.get(1).couponsdata.cpns_name);
        mTextViews[5].setText(mFpItemInfo.list.get(1).couponsdata.description);
        mTextViews[7].setText(mFpItemInfo.list.get(2).couponsdata.cpns_name);
        mTextViews[8].setText(mFpItemInfo.list.get(2).couponsdata.description);

        // The confirm callbacks in onClick read these tags, so each coupon layout claims the
        // coupon of the entry it was bound to most recently.
        mYhLayout1.setTag(mFpItemInfo.list.get(1));
        mYhLayout2.setTag(mFpItemInfo.list.get(2));
        mYhLayout1.setOnClickListener(this);
        mYhLayout2.setOnClickListener(this);
    }

    private View mYhLayout1;
    private View mYhLayout2;
    private int[] mTextids;
    /**
     * Filled in findAllViews as an array parallel to mTextids, one TextView per id.
     */
    private TextView[] mTextViews;
    private TextView mReadMore1;
    private TextView mReadMore2;


    @Override
    public void findAllViews() {
        mYhLayout1 = findViewById(R.id.yhLayout1);
        mYhLayout2 = findViewById(R.id.yhLayout2);
        mTextids = new int[]{R.id.title1, R.id.cpns1, R.id.desc1,
                R.id.title2, R.id.cpns2, R.id.desc2,
                R.id.title3, R.id.cpns3, R.id.desc3
        };
        mReadMore1 = (TextView) findViewById(R.id.readmore1);
        mReadMore2 = (TextView) findViewById(R.id.readmore2);
        mTextViews = new TextView[mTextids.length];

        for (int i = 0; i < mTextids.length; i++) {
            mTextViews[i] = (TextView) findViewById(mTextids[i]);
        }
        mReadMore1.setOnClickListener(this);
        mReadMore2.setOnClickListener(this);

    }

    @Override
    public void loadImages() {

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.yhLayout1: {
                //领取优惠券
                if (UserSession.getInstance(getContext()).ensureLoggedIn(getContext())) {
                    // The dialog is built on the first tap and reused after that. Its callback
                    // reads the tag of v, the view with the yhLayout1 id, only when the user
                    // confirms, so after a rebind it still claims the current entry's coupon.
                    if (mDialog1 == null) {
                        mDialog1 = DialogUtils.showTwoButtonDialog(getContext(), new ClickCallback() {
                            @Override
                            public void onClick(View v2) {
                                FirstPageResult.FpInfo tag = (FirstPageResult.FpInfo) v.getTag();
                                // A view that was never tagged gives null, and then nothing is
                                // claimed.
                                if (tag != null) {
                                    receiveYhq(tag.couponsdata.cpns_id);
                                }
                            }
                        }, "\u9886\u53d6", "\u662f\u5426\u9886\u53d6\u8be5\u4f18\u60e0\u5238\uff1f");
                    }
                    mDialog1.show();
                }
            }
            break;
            case R.id.yhLayout2: {
                if (UserSession.getInstance(getContext()).ensureLoggedIn(getContext())) {
                    // Works the same way as the first layout, with its own cached dialog so each
                    // layout keeps its own callback.
                    if (mDialog2 == null) {
                        mDialog2 = DialogUtils.showTwoButtonDialog(getContext(), new ClickCallback() {
                            @Override
                            public void onClick(View v2) {
                                FirstPageResult.FpInfo tag = (FirstPageResult.FpInfo) v.getTag();
                                if (tag != null) {
                                    receiveYhq(tag.couponsdata.cpns_id);
                                }
                            }
                        }, "\u9886\u53d6", "\u662f\u5426\u9886\u53d6\u8be5\u4f18\u60e0\u5238\uff1f");
                    }
                    mDialog2.show();
                }

            }
            break;
        }
    }

    private Dialog mDialog1;
    private Dialog mDialog2;

    /**
     * Sends the user's uuid and the coupon id as post parameters; the LinkedHashMap keeps them in
     * insertion order. onStart shows the loading indicator and onFinish removes it, so the
     * indicator covers the whole request.
     */
    final void receiveYhq(String cpnsId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uuid", UserSession.getInstance(getContext()).getUuid());
        params.put("cpns_id", cpnsId);
        HttpRequestManager.getInstance(getContext()).post("https://www.shop.example/index.php/apprestful/coupon/receive",
                params, new ApiResponseHandler<ApiResult>(getContext()) {
                    @Override
                    protected void onFailure(HttpException e, Response res) {
                        super.onFailure(e, res);
                    }

                    @Override
                    protected void onFinish() {
                        DialogUtils.dismissLoading();
                    }

                    @Override
                    protected void onStart() {
                        DialogUtils.showLoading(ItemViewFpYh.this.getContext(), "\u8bf7\u7a0d\u540e...");

                    }

                    @Override
                    protected void onSuccess(ApiResult apiResult, Response response) {
                        super.onSuccess(apiResult, response);
                        // Only code 200 shows the success toast. Any other code is handled only by
                        // the base class's onSuccess.
                        if (apiResult.code == 200) {
                            DialogUtils.showToast(ItemViewFpYh.this.getContext(), "\u6210\u529f\u9886\u53d6\u4f18\u60e0\u5238");
                        }
                    }
                });
    }
}
