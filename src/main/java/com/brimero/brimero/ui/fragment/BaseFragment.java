/*
 * View-based page that mirrors the activity frame: the constructor inflates activity_base into
 * itself and nests the subclass layout from getContentViewId inside error_fl. It then hides the
 * back button and fills the title from getTitle. Subclasses customise it through hooks called
 * during that constructor. ensureLoaded triggers loadInitialData at most once until
 * setIsRequestFinished(false) re-arms it.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.LoadProgressView;

public abstract class BaseFragment extends LinearLayout {

    private View backView;

    private LoadProgressView loadProgressView;

    private boolean requestFinished;

    /**
     * hasTitleBar, getContentViewId, onContentInflated and getTitle all run inside this
     * constructor, before the subclass's own field initializers. Fields they assign must therefore
     * have no initializers, or those values are overwritten afterwards.
     */
    public BaseFragment(Context context) {
        super(context);
        inflate(context, R.layout.activity_base, this);
        if (!hasTitleBar()) {
            final View titleBar = findViewById(R.id.include_title_bar);
            titleBar.setVisibility(View.GONE);
        }
        loadProgressView = (LoadProgressView) findViewById(R.id.include_error);
        loadProgressView.setLoadProgressView(loadProgressView);

        final View view = inflate(context, getContentViewId(), null);
        LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.error_fl);
        viewGroup.addView(view, params);
        // Runs after the content is attached but before the back view and title are set up.
        onContentInflated(view);

        backView = findViewById(R.id.leftAction);
        backView.setVisibility(GONE);

        final TextView titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText(getTitle());
    }

    public void loadInitialData() {

    }

    /**
     * The flag is set before loading, so a second call while the request is still running does not
     * start another one.
     */
    public void ensureLoaded(int index) {
        if (!requestFinished) {
            requestFinished = true;
            loadInitialData();
        }
    }

    protected void onContentInflated(View view) {

    }

    protected boolean hasTitleBar() {
        return true;
    }

    public abstract int getContentViewId();

    public LoadProgressView getLoadPrView() {
        return loadProgressView;
    }

    protected String getTitle() {
        return "";
    }

    /**
     * 设置返回按钮 点击事件
     * 
     * @param l
     */
    public void setBackOnclicklistener(View.OnClickListener l) {
        backView.setOnClickListener(l);
    }

    /**
     * 设置返回按钮 隐藏还是显示
     * 
     * @param visibility
     */
    public void setBackViewVisivility(int visibility) {
        backView.setVisibility(visibility);
    }

    public void setIsRequestFinished(boolean requestFinished) {
        this.requestFinished = requestFinished;
    }
}
