/*
 * Scroll body whose paging is driven by two flags. onScrollChanged posts LOADMORE at the bottom
 * edge and sets loading. A LOADING event shows the progress text, LOADENDED clears loading and
 * hides the footer, and LOADFINISH sets finished and shows the no-more text. The view receives
 * events only while attached to a window, because registration follows onAttachedToWindow and
 * onDetachedFromWindow.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.TabTopMenu;
import com.brimero.brimero.ui.yhview.grid.PhoneZxGridView;
import com.brimero.brimero.util.ImageUtils;

import de.greenrobot.event.EventBus;

/**
 * Body of the column page: the ad image, the tab row and the goods grid in one scroll view.
 * Scrolling to the bottom posts LoadEvent.LOADMORE; the load events posted back show in the
 * footer text.
 */
public class PhoneZxView extends ScrollView {
    private ImageView topImage;
    private TabTopMenu tabTopMenu;
    private PhoneZxGridView gridView;
    private TextView footerText;
    /**
     * Set both when LOADMORE is posted and on LOADING, and cleared only by LOADENDED, so repeated
     * scroll callbacks at the bottom don't post again.
     */
    private boolean loading;
    /**
     * Never reset in this class: after LOADFINISH this view stops asking for pages.
     */
    private boolean finished;

    public PhoneZxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_phone_zx, this);
        topImage = (ImageView) findViewById(R.id.ad_image);
        tabTopMenu = (TabTopMenu) findViewById(R.id.tab_menu);
        gridView = (PhoneZxGridView) findViewById(R.id.phone_zx_gridview_id);
        footerText = (TextView) findViewById(R.id.phone_zx_text_id);
    }

    public void setTopImage(String url) {
        ImageUtils.loadNetworkImage(url, topImage);
    }

    public void setTopImageOnclickListener(OnClickListener listener) {
        topImage.setOnClickListener(listener);
    }

    public void setTopMenuVisivility(int visibility) {
        tabTopMenu.setVisibility(visibility);
    }

    public TabTopMenu getTabTopMenu() {
        return tabTopMenu;
    }

    public PhoneZxGridView getPhoneZxGridView() {
        return gridView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow, so the bus holds this
        // view only while it is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * EventBus delivers LoadEvent posts to this onEvent method. LOADMORE, posted by this view
     * itself, matches no branch and is ignored.
     */
    public void onEvent(LoadEvent loadEvent) {
        if (loadEvent == LoadEvent.LOADING) {
            loading = true;
            footerText.setText(R.string.pushmsg_center_load_more_ongoing_text);
            footerText.setVisibility(VISIBLE);
        } else if (loadEvent == LoadEvent.LOADENDED) {
            loading = false;
            footerText.setVisibility(GONE);
        } else if (loadEvent == LoadEvent.LOADFINISH) {
            finished = true;
            footerText.setText(R.string.pushmsg_center_no_more_msg);
            footerText.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // At the bottom edge, ask once for the next page; a failed page waits for the retry text.
        if (!loading && !finished && t + getHeight() >= getChildAt(0).getHeight()) {
            // Example: content 2000 px tall in an 800 px view reaches the bottom at t = 1200;
            // because loading is set before posting, the callbacks that follow at t ≥ 1200 post
            // nothing.
            loading = true;
            EventBus.getDefault().post(LoadEvent.LOADMORE);
        }
    }
}
