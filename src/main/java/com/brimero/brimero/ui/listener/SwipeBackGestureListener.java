/*
 * Gesture listener behind BaseActivity's swipe-back. Only onScroll acts: it calls onBackPressed
 * once the finger has moved right from its down point by more than 35% of the screen width while
 * staying within 60 pixels vertically.
 */
package com.brimero.brimero.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.brimero.brimero.util.ScreenUtils;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;

public class SwipeBackGestureListener implements GestureDetector.OnGestureListener {
    
    private BaseActivity activity;
    
    public SwipeBackGestureListener(BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false reports the down event as unhandled, so BaseActivity still dispatches it
        // to the views.
        return false;
    }
    
    @Override
    public void onShowPress(MotionEvent e) {
        
    }
    
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
    
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Measured from the down event, not per scroll step. On a 1080-pixel-wide screen the
        // finger must be more than 378 pixels right of where it landed. Returning true lets
        // BaseActivity skip normal dispatch for that event.
        if ((e2.getX() - e1.getX()) > ScreenUtils.getScreenWidth(activity) * 0.35
                && Math.abs(e1.getY() - e2.getY()) < 60) {
            activity.onBackPressed();
            return true;
        }
        else {
            return false;
        }
    }
    
    @Override
    public void onLongPress(MotionEvent e) {
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
