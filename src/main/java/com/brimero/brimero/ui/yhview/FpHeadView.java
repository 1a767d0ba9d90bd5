/*
 * Builds the first-page header: four menu buttons, scan and search buttons, an auto-scrolling
 * image banner and a rotating top message line. setViews fills the banner from one info list and
 * the top line from another, then starts a Handler chain that swaps the top message every five
 * seconds. The top layout's tag always holds the info object being shown, so a tap opens what is
 * on screen. onDetachedFromWindow ends the chain once the hosting Activity is finishing, and
 * onClick routes each tap by view id.
 */
package com.brimero.brimero.ui.yhview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.litesuits.android.log.Log;
import com.brimero.brimero.R;
import com.brimero.brimero.helper.DoClickHelper;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.activity.ScanCaptureActivity;
import com.brimero.brimero.ui.activity.SearchActivity;
import com.brimero.brimero.ui.widget.AutoTextView;
import com.brimero.brimero.ui.widget.autoscrollview.AutoScrollIndicatorView;
import com.brimero.brimero.ui.widget.autoscrollview.adapter.ImagePagerAdapter;
import com.brimero.brimero.util.AppUtils;

import java.util.ArrayList;

public class FpHeadView extends LinearLayout implements View.OnClickListener {
    private boolean mTopTextPlay = false;
    /**
     * Delay in milliseconds between top-message swaps, used for the first message and for every
     * rescheduled one.
     */
    private final long TOPMSG_DURATION = 5000;

    public FpHeadView(Context context) {
        super(context);
        inflate(context, R.layout.view_firstpage_head, this);
        // Must run after inflate, since every lookup targets views from view_firstpage_head.
        findAllViews();
    }

    private AutoTextView mTopText;
    private AutoScrollIndicatorView mAutoScrollIndicatorView;
    private View mTopMsgLayout;

    /**
     * 顺次查找子控件
     */
    private void findAllViews() {
        View bzMenu1 = findViewById(R.id.menu1);
        View bzMenu2 = findViewById(R.id.menu2);
        View bzMenu3 = findViewById(R.id.menu3);
        View bzMenu4 = findViewById(R.id.menu4);
        bzMenu1.setOnClickListener(this);
        bzMenu2.setOnClickListener(this);
        bzMenu3.setOnClickListener(this);
        bzMenu4.setOnClickListener(this);

        mTopMsgLayout = findViewById(R.id.top_msg_layout_id);
        mTopMsgLayout.setOnClickListener(this);

        mTopText = (AutoTextView) findViewById(R.id.top_text_id);
        mAutoScrollIndicatorView = (AutoScrollIndicatorView) findViewById(R.id.scroll_indicatior_view_id);

        View scanBtnView = findViewById(R.id.scan_btn_layout_id);
        View searchBtnView = findViewById(R.id.search_btn_layout_id);
        scanBtnView.setOnClickListener(this);
        searchBtnView.setOnClickListener(this);

    }

    /**
     * 设置各种view的值
     */
    public void setViews(final FirstPageResult.FpInfos fpInfos, FirstPageResult.FpInfos topMsgInfos) {
        ArrayList<FirstPageResult.FpInfo> listInfo = fpInfos.list;
        ArrayList<String> urls = new ArrayList<>();
        // URLs keep the list order, so a banner position indexes straight back into fpInfos.list
        // in the click callback.
        for (FirstPageResult.FpInfo info : listInfo
                ) {
            urls.add(info.thumbnail);
        }
        mAutoScrollIndicatorView.init(urls, ImageView.ScaleType.CENTER_CROP);

        mAutoScrollIndicatorView.setOnBannerClickListener(new ImagePagerAdapter.OnBannerImageClickListener() {
            @Override
            public void onClick(int position) {
                Log.d("banner_position", position + "");

                // position is the adapter's folded index, already within the URL list's range.
                FirstPageResult.FpInfo info = fpInfos.list.get(position);

                DoClickHelper.doClick(getContext(), info);
            }
        });

        // topMsgInfos.list needs at least one entry here.
        mTopText.setText(topMsgInfos.list.get(0).name);
        // The tag holds the shown entry so a tap on the layout can hand it to DoClickHelper.
        mTopMsgLayout.setTag(topMsgInfos.list.get(0));

        // One delayed message chain runs: a later call drops the pending message and starts the
        // loop over with the new topMsgInfos.
        mHandler.removeMessages(0);
        mTopTextPlay = true;
        // new Message() leaves what at 0, which is why removeMessages(0) in this class reaches the
        // pending message.
        Message msg = new Message();
        msg.obj = topMsgInfos;
        mHandler.sendMessageDelayed(msg, TOPMSG_DURATION);
    }

    /**
     * Rotation counter: odd values show entry 1 and even values show entry 0 (entry 0 alone when
     * there is one).
     */
    int count = 0;

    /**
     * Each message reschedules itself every TOPMSG_DURATION while mTopTextPlay is true. Closing the
     * screen clears it and drops the pending message, which ends the chain.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick advances count before choosing the index, so the first swap after setViews
            // shows entry 1 when it exists.
            if (mTopTextPlay) {
                count++;
                mTopText.next();
                FirstPageResult.FpInfos topInfos = (FirstPageResult.FpInfos) msg.obj;
                // Entries past the second are never shown: with three entries, count values 1, 2,
                // 3 give indexes 1, 0, 1.
                int index = count % Math.min(2, topInfos.list.size());
                mTopText.setText(topInfos.list.get(index).name);
                mTopMsgLayout.setTag(topInfos.list.get(index));
                // A new Message is sent because the one being handled is recycled by the Looper
                // once this method returns.
                Message msg0 = new Message();
                msg0.obj = topInfos;
                mHandler.sendMessageDelayed(msg0, TOPMSG_DURATION);
            }
        }
    };

    /**
     * A header only taken out of a pager keeps its chain; a closed screen stops it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The instanceof check guards the cast; with a context that is not an Activity, the chain
        // is not stopped here.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            mTopTextPlay = false;
            mHandler.removeMessages(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_msg_layout_id:
                // Reads the info set by setViews or by the latest handler tick.
                FirstPageResult.FpInfo info = (FirstPageResult.FpInfo) v.getTag();
                DoClickHelper.doClick(getContext(), info);
                break;
            // The menu cases cast the context to Activity, so they need the header to be hosted
            // directly by an Activity.
            case R.id.menu1:
                AppUtils.openWebPage((Activity) getContext(), 4, "http://203.0.113.10/about/?type=1");
                break;
            case R.id.menu2:
                AppUtils.openWebPage((Activity) getContext(), 5, "http://203.0.113.10/about/?type=2");
                break;
            case R.id.menu3:
                AppUtils.openWebPage((Activity) getContext(), 6, "http://203.0.113.10/about/?type=3");
                break;
            case R.id.menu4:
                AppUtils.openWebPage((Activity) getContext(), 7, "http://203.0.113.10/about/?type=4");
                break;
            case R.id.scan_btn_layout_id:
                Intent intent = new Intent(getContext(), ScanCaptureActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.search_btn_layout_id:
                Intent intent1 = new Intent(getContext(), SearchActivity.class);
                getContext().startActivity(intent1);
                break;
        }
    }
}
