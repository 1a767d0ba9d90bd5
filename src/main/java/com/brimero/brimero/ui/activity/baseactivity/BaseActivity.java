/*
 * Base screen for the app's activities: onCreate applies the theme, registers an UpdateReceiver
 * for "update_ui_action" broadcasts, installs the activity_base frame and builds a swipe-back
 * gesture detector. Subclasses then call setContentView, which nests their layout inside the
 * frame's error_fl container and runs findViews, initData and initEvents in that order. While
 * swipe is enabled, touches pass through the gesture detector first. The title-bar helpers work on
 * views found by findViews or by the show methods.
 */
package com.brimero.brimero.ui.activity.baseactivity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.brimero.brimero.R;
import com.brimero.brimero.util.ThemeHelper;
import com.brimero.brimero.ui.activity.DdDescActivity;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.listener.SwipeBackGestureListener;
import com.brimero.brimero.ui.widget.LoadProgressView;

public class BaseActivity extends Activity {
    
    /**
     * Fully qualified runtime class name, so each subclass gets its own name rather than
     * BaseActivity's.
     */
    protected String className = getClass().getName();
    
    private TextView titleText;
    
    private TextView rightText;
    
    private ImageView leftIcon;
    
    private LoadProgressView loadProgressView;
    
    private UpdateReceiver updateReceiver;
    
    private GestureDetector gestureDetector;
    
    private boolean swipeEnabled = true;
    
    private View extraView;
    
    private View titleBar;
    
    private View rightAction;
    
    /**
     * Creates the detector once. dispatchTouchEvent reads it without a null check, so onCreate
     * must run this before any touch arrives.
     */
    private void initGestureDetector() {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getApplicationContext(), new SwipeBackGestureListener(this));
        }
    }
    
    protected void initData() {
        
    }
    
    /**
     * Looks up rightAction here rather than in findViews, so setRightClickListener only sees it
     * after this has run. Making it visible also makes it the view that listener is attached to.
     */
    protected void showLeftIcon(int resId) {
        rightAction = findViewById(R.id.rightAction);
        leftIcon = (ImageView) findViewById(R.id.leftIcon);
        rightAction.setVisibility(View.VISIBLE);
        leftIcon.setImageResource(resId);
    }
    
    /**
     * Called by UpdateReceiver with the broadcast's type code. Both cases compare exact class
     * names, so a subclass of MainActivity still finishes. Code 5 closes every screen except
     * MainActivity, and code 24 also keeps DdDescActivity open. Any other code, including the
     * receiver's -1 default, is ignored.
     */
    protected void handleUpdate(int what, Intent intent) {
        switch (what) {
            case 5:
                if (!MainActivity.class.getName().equals(getClass().getName())) {
                    finish();
                }
                break;
            case 24:
                if (!MainActivity.class.getName().equals(getClass().getName())) {
                    if (!DdDescActivity.class.getName().equals(getClass().getName())) {
                        finish();
                    }
                }
                break;
        }
    }
    
    /**
     * 设置右侧事件监听
     * 
     * @param l
     */
    protected void setRightClickListener(View.OnClickListener l) {
        // rightAction wins when both are visible. If neither was shown by showLeftIcon or
        // showRightText, the listener is dropped.
        if (rightAction != null && rightAction.getVisibility() == View.VISIBLE) {
            rightAction.setOnClickListener(l);
        } else if (rightText != null && rightText.getVisibility() == View.VISIBLE) {
            rightText.setOnClickListener(l);
        }
    }
    
    protected void showRightText(String text) {
        rightText = (TextView) findViewById(R.id.rightText);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
    }
    
    protected void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
    
    /**
     * Called from setContentView after the content is attached, so ids from both the base frame
     * and the subclass layout resolve.
     */
    protected void findViews() {
        loadProgressView = (LoadProgressView) this.findViewById(R.id.include_error);
        loadProgressView.setLoadProgressView(loadProgressView);
        titleBar = findViewById(R.id.title_bar_layout);
        titleText = (TextView) findViewById(R.id.titleText);
        extraView = findViewById(R.id.extraView);
    }
    
    /**
     * Needs findViews to have run, which means setContentView(int) must be called first; otherwise
     * titleBar and titleText are null here and in setTitleText.
     */
    protected void setTitleBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }
    
    protected void setTitleText(String text) {
        titleText.setText(text);
    }
    
    protected void initEvents() {
        
    }
    
    public LoadProgressView getLoadProgressView() {
        return loadProgressView;
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When the detector reports a completed swipe-back (onScroll returned true), the event is
        // not dispatched to the views. Otherwise normal dispatch still runs.
        if (swipeEnabled) {
            return gestureDetector.onTouchEvent(e) || super.dispatchTouchEvent(e);
        }
        else {
            return super.dispatchTouchEvent(e);
        }
    }
    
    public void onBackClick(View view) {
        onBackPressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the base layout is inflated below, so the frame picks up the theme's
        // attributes.
        setTheme(ThemeHelper.getThemeStyle());
        updateReceiver = new UpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_ui_action");
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(updateReceiver, intentFilter);
        // Calls the superclass method directly, because this class's override looks for error_fl,
        // which only exists after this layout is set.
        super.setContentView(R.layout.activity_base);
        initGestureDetector();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // 友盟  统计页面
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // 友盟  统计页面
        MobclickAgent.onResume(this);
    }
    
    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout root's own LayoutParams are not applied;
        // MATCH_PARENT on both axes is used instead.
        View view = getLayoutInflater().inflate(layoutResID, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ViewGroup v = (ViewGroup) findViewById(R.id.error_fl);
        v.addView(view, params);
        findViews();
        // initData runs before initEvents, and both run after findViews, so overrides can use
        // every view field.
        initData();
        initEvents();
    }
    
}
