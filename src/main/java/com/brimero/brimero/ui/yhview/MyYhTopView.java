package com.brimero.brimero.ui.yhview;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;

/**
 * Head of the user center: the login entry while logged out (state 0), the portrait and the
 * account while logged in (state 1). A tap on the portrait offers camera or gallery.
 */
public class MyYhTopView extends LinearLayout {

    private View unloginLayout;
    private View loginedLayout;
    private ImageView portraitView;
    private TextView userIdView;
    Dialog portraitDialog;

    public MyYhTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_myyh_top, this);
        unloginLayout = findViewById(R.id.unlogin_layout_id);
        loginedLayout = findViewById(R.id.logined_layout_id);
        portraitView = (ImageView) findViewById(R.id.user_portrait_id);
        userIdView = (TextView) findViewById(R.id.ID_id);
        portraitView.setOnClickListener(new PortraitClickListener(this));
    }

    public void setLoginState(int state) {
        if (state == 0) {
            unloginLayout.setVisibility(VISIBLE);
            loginedLayout.setVisibility(GONE);
        } else {
            unloginLayout.setVisibility(GONE);
            loginedLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * The portrait stored with the user, an http address.
     */
    public void setmUserPortrait(String url) {
        portraitView.setImageResource(R.drawable.ic_empty);
        ImageUtils.loadNetworkImage(url, portraitView);
    }

    public void setUserId(String userId) {
        userIdView.setText(userId);
    }

    /**
     * The image just picked by TakePhotsHelperActivity (update 25), a local file path.
     */
    public void setPortrait(String path) {
        ImageUtils.loadImage("file://" + path, portraitView);
    }
}
