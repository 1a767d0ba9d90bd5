/*
 * Sizes views in code. One overload scales both sides from the screen width, one takes pixels
 * directly, and two post a task that sets the height as a ratio of the view's own width. The
 * posted versions wait until layout has run, so getWidth is no longer zero. They cast the view's
 * existing params, so the view must sit in a LinearLayout or RelativeLayout to match the overload.
 */
package com.brimero.brimero.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brimero.brimero.util.ScreenUtils;

public class SizeSetHelpr {

    //宽 高 是 屏幕宽度的比例 例如 0.5  0.3
    public static void setLinearLayoutSize(Context context, View view, float width, float heigth){

        // context must be an Activity for this cast.
        int screenWidth = ScreenUtils.getScreenWidth((Activity) context);

        // On a 1080-pixel-wide screen, width 0.5 and height 0.3 give 540 by 324; the int cast
        // truncates any fraction.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(screenWidth*width), (int)(screenWidth*heigth));

        // The new params replace any margins or weight the view had.
        view.setLayoutParams(params);
    }

    public static void setLinearLayoutSize(Context context, View view, int width, int heigth){
        // Values are used as given, so pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, heigth);
        view.setLayoutParams(params);
    }

    public static void setLinearLayoutSize(Context context, final View view, final float height){

        view.post(new Runnable() {
            @Override
            public void run() {
                int imageWidth = view.getWidth();
                /**
                 * 设置imageView的高度
                 */
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // A 720-pixel-wide view with height 0.5 becomes 360 pixels high.
                params.height = (int) (imageWidth * height);
                view.setLayoutParams(params);
            }
        });




    }

    public static void setRelativeLayoutSize(Context context, final View view, final float height){

        view.post(new Runnable() {
            @Override
            public void run() {
                int imageWidth = view.getWidth();
                /**
                 * 设置imageView的高度
                 */
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Same ratio rule as the LinearLayout version; the cast fails unless the params
                // are RelativeLayout params.
                params.height = (int) (imageWidth * height);
                view.setLayoutParams(params);
            }
        });




    }
}
