package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.manager.FirstPageRouter;
import com.brimero.brimero.ui.widget.AutoTextView;
import com.brimero.brimero.ui.widget.autoscrollview.AutoScrollIndicatorView;
import com.brimero.brimero.ui.widget.autoscrollview.adapter.OnItemClickListener;

import java.util.ArrayList;

/**
 * Head of the home list: the banner carousel (first home section) and a message line (second
 * section) that flips to the next message every five seconds. A tap on a banner or on the message
 * opens that entry's page.
 */
public class HeaderView extends LinearLayout implements View.OnClickListener, OnItemClickListener, Runnable {
    /**
     * Delay between message changes, in milliseconds.
     */
    private static final long TOPMSG_DURATION = 5000;

    private AutoScrollIndicatorView mAutoScrollIndicatorView;
    private AutoTextView mTopText;
    private View mTopMsgLayout;

    private FirstPageResult.FpInfos mBannerInfos;
    private FirstPageResult.FpInfos mTopMsgInfos;
    private int mTopMsgIndex;

    public HeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_firstpage_head, this);
        mAutoScrollIndicatorView = (AutoScrollIndicatorView) findViewById(R.id.scroll_indicatior_view_id);
        mTopText = (AutoTextView) findViewById(R.id.top_text_id);
        mTopMsgLayout = findViewById(R.id.top_msg_layout_id);
        mTopMsgLayout.setOnClickListener(this);
    }

    /**
     * Shows the banners and restarts the messages from the first one. Called again on each reload.
     */
    public void setData(FirstPageResult.FpInfos bannerInfos, FirstPageResult.FpInfos topMsgInfos) {
        mBannerInfos = bannerInfos;
        ArrayList<String> urls = new ArrayList<>();
        for (FirstPageResult.FpInfo info : bannerInfos.list) {
            urls.add(info.thumbnail);
        }
        mAutoScrollIndicatorView.setImages(urls, ImageView.ScaleType.CENTER_CROP);
        mAutoScrollIndicatorView.setOnBannerClickListener(this);

        // Only one flip chain runs: a reload drops the pending flip and starts over.
        removeCallbacks(this);
        mTopMsgInfos = topMsgInfos;
        mTopMsgIndex = 0;
        if (topMsgInfos.list != null && topMsgInfos.list.size() > 0) {
            showTopMsg(topMsgInfos.list.get(0));
            if (topMsgInfos.list.size() > 1) {
                postDelayed(this, TOPMSG_DURATION);
            }
        }
    }

    private void showTopMsg(FirstPageResult.FpInfo info) {
        mTopText.setText(info.name);
        mTopMsgLayout.setTag(info);
    }

    /**
     * Flips to the next message and schedules the following flip.
     */
    @Override
    public void run() {
        mTopMsgIndex = (mTopMsgIndex + 1) % mTopMsgInfos.list.size();
        mTopText.next();
        showTopMsg(mTopMsgInfos.list.get(mTopMsgIndex));
        postDelayed(this, TOPMSG_DURATION);
    }

    @Override
    public void onItemClick(int position) {
        FirstPageRouter.openPage(getContext(), mBannerInfos.list.get(position));
    }

    @Override
    public void onClick(View v) {
        // The tag is the message shown; it is null until the first load.
        FirstPageResult.FpInfo info = (FirstPageResult.FpInfo) v.getTag();
        if (info != null) {
            FirstPageRouter.openPage(getContext(), info);
        }
    }
}
