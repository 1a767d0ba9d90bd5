/*
 * Builds the app's dialogs and toasts on top of one general CreateDialog, which inflates a layout
 * into a themed Dialog and wires the listed views to a shared click handler. The bottom, text,
 * wheel, list, menu and share variants call it and then adjust the window or fill in their own
 * views. The Create methods return the dialog without showing it, so callers call show(). The
 * progress helpers keep one dialog in a static field: showing a new one dismisses the previous
 * one, and the dismiss methods clear the field. Toasts likewise go through one static Toast, which
 * each new message cancels first, and they are posted to the UI thread.
 */
package com.brimero.brimero.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimero.brimero.R;
import com.brimero.brimero.trust.wechat.WechatHelper;
import com.brimero.brimero.trust.qq.QqLoginShareHelper;
import com.brimero.brimero.trust.weibo.WeiboShareHelper;
import com.brimero.brimero.ui.widget.VListMenu;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.brimero.ui.widget.wheel.adapters.ArrayWheelAdapter;

public class DialogUtil {
    /**
     * Shared by showProgressDialog, showProgressDialog2 and both dismiss methods, so either
     * dismiss method closes whichever progress dialog was shown last.
     */
    private static Dialog mProgressDialog;
    /**
     * Last toast shown by toastMessage, kept so the next message can cancel it instead of waiting
     * in the queue behind it.
     */
    private static Toast mToast;

    /**
     * Uses BottomDialogTheme with touch-outside cancel turned on, then makes the window full width
     * and only as tall as its content.
     */
    public static Dialog CreateBottomDialog(Context context, Integer layoutRes, Integer[] viewIds, final OnDialogClickListener listener, Integer closeViewId) {
        Dialog mBottomDialog = CreateDialog(context, R.style.BottomDialogTheme, layoutRes, viewIds, listener, closeViewId, true);
        Window window = mBottomDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y takes the full display height in pixels; the cast means context must be an Activity.
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();;
        wl.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBottomDialog.onWindowAttributesChanged(wl);
        return mBottomDialog;
    }

    public static Dialog CreateDialog(Context context, Integer layoutRes, Integer[] viewIds, final OnDialogClickListener listener) {
        return CreateDialog(context, R.style.DialogTheme, layoutRes, viewIds, listener, null, false);
    }

    /**
     * Every id in viewIds gets the same handler, which calls listener and then dismisses the
     * dialog. closeViewId only dismisses and never calls listener. outCancel sets whether touching
     * outside the dialog closes it.
     */
    public static Dialog CreateDialog(Context context, final int themeStyle, Integer layoutRes, Integer[] viewIds, final OnDialogClickListener listener, Integer closeViewId, boolean outCancel) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout_ attributes are dropped and the params
        // passed to setContentView below apply instead.
        final View view = inflater.inflate(layoutRes, null);
        final Dialog mBottomDialog = new Dialog(context, themeStyle);
        mBottomDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBottomDialog.setCanceledOnTouchOutside(outCancel);

        View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets the dialog's root view rather than v, so every listed button reports the
                // same view; listener must be non-null whenever viewIds is non-null.
                listener.onClick(view);
                mBottomDialog.dismiss();

            }
        };

        if (viewIds!=null){
            for (Integer id : viewIds){
                // Each id must exist in the inflated layout; a missing one gives null, and the
                // next line then throws.
                View v = view.findViewById(id);
                v.setOnClickListener(onclickListener);
            }

        }

        if (closeViewId!=null){
            View v = view.findViewById(closeViewId);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomDialog.dismiss();

                }
            });

        }


        return mBottomDialog;

    }

    public static Dialog CreateBottomDialog(Context context, Integer layoutRes, Integer[] viewIds, final OnDialogClickListener listener) {
        return CreateBottomDialog(context,layoutRes,viewIds,listener,null);
    }

    /**
     * DialogTheme with no close view; outCancel alone decides whether touching outside dismisses.
     */
    public static Dialog CreateDialog(Context context, int layoutRes, Integer[] viewIds, final OnDialogClickListener listener, boolean outCancel) {
        return CreateDialog(context, R.style.DialogTheme,layoutRes,viewIds,listener,null,outCancel);
    }

    /**
     * Fills the dl_phone_call layout with leftText, rightText and msg. Each button dismisses the
     * dialog before calling its listener. conternlistener is called without a null check, so it
     * must be set. A null cancellistener makes the left button only dismiss.
     */
    public static Dialog CreateTextDialog(Context context,final OnDialogClickListener cancellistener,final OnDialogClickListener conternlistener,String leftText, String rightText,String msg, boolean outCancel) {
        // No viewIds or listener are passed, so CreateDialog wires nothing and the buttons are set
        // up below; findViewById works because the content view is already set.
        final Dialog dialog =  CreateDialog(context, R.style.DialogTheme,R.layout.dl_phone_call,null,null,null,outCancel);
        TextView leftTextView = (TextView) dialog.findViewById(R.id.cancle_btn_id);
        leftTextView.setText(leftText);

        TextView rightTextView = (TextView) dialog.findViewById(R.id.contern_btn_id);
        rightTextView.setText(rightText);
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                conternlistener.onClick(v);
            }
        });

        if (cancellistener!=null){
            leftTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    cancellistener.onClick(v);
                }
            });
        }else{
            leftTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        TextView contentTextView = (TextView) dialog.findViewById(R.id.content_text_id);
        contentTextView.setText(msg);

        return  dialog;
    }

    /**
     * This overload and the shorter ones below pass a null cancel listener and take missing labels
     * from R.string.cancle and R.string.contern; those without outCancel pass true.
     */
    public static Dialog CreateTextDialog(Context context,final OnDialogClickListener conternlistener,String leftText, String rightText,String msg, boolean outCancel) {
        return CreateTextDialog(context,null,conternlistener,leftText,rightText,msg, outCancel);
    }

    public static Dialog CreateTextDialog(Context context,final OnDialogClickListener conternlistener,String rightText,String msg, boolean outCancel) {
        return CreateTextDialog(context,null,conternlistener, context.getResources().getString(R.string.cancle),rightText,msg, outCancel);
    }

    public static Dialog CreateTextDialog(Context context,final OnDialogClickListener conternlistener,String rightText,String msg) {
        return CreateTextDialog(context,null,conternlistener, context.getResources().getString(R.string.cancle),rightText,msg, true);
    }

    public static Dialog CreateTextDialog(Context context,final OnDialogClickListener conternlistener,String msg) {
        return CreateTextDialog(context,null,conternlistener, context.getResources().getString(R.string.cancle),context.getResources().getString(R.string.contern),msg, true);
    }

    /**
     * ids and conternlistener go to CreateBottomDialog, so the listed buttons dismiss and pass the
     * root view, which contains the wheel. closeId is an int boxed to a non-null Integer, so it
     * must exist in dl_wheel.
     */
    public static Dialog CreateWheelBottomDialog(Context context, String[] strArray, Integer[] ids, final OnDialogClickListener conternlistener, int closeId ) {
        final Dialog dialog = CreateBottomDialog(context, R.layout.dl_wheel, ids, conternlistener, closeId);
        WheelView wheel = (WheelView) dialog.findViewById(R.id.dl_wheel_id);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context,strArray));
        // Seven rows visible, starting at the first entry of strArray.
        wheel.setVisibleItems(7);
        wheel.setCurrentItem(0);
        return dialog;
    }

    /**
     * Wires ids in dl_c_cancel_dingdan to listener and makes cancle_btn_id a plain close button;
     * touching outside cancels.
     */
    public static Dialog CreateListDialog(Context context, Integer[] ids,
                                          OnDialogClickListener listener){

        Dialog dialog = CreateDialog(context, R.style.DialogTheme,R.layout.dl_c_cancel_dingdan,ids,listener,R.id.cancle_btn_id,true);
        return dialog;
    }

    /**
     * listener receives item clicks from the VListMenu; nothing here dismisses the dialog when an
     * item is clicked.
     */
    public static Dialog CreateListMenuDialog(Context context, Integer[] menusTitleRes,
                                          AdapterView.OnItemClickListener listener){
        Dialog dialog = CreateDialog(context, R.style.DialogTheme, R.layout.dl_list_menus,null,null,null,true);
        VListMenu menuList = (VListMenu) dialog.findViewById(R.id.v_menus_id);
        menuList.addTitleItems(menusTitleRes);
        menuList.setOnItemClickListener(listener);

        return dialog;
    }

    /**
     * Any earlier progress dialog is dismissed first, so at most one is tracked. Cancel is turned
     * off, so Back does not close it; only dimissProgressDialog or dimissProgressDialog2 can.
     */
    public static void showProgressDialog(Context context, String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        // With viewIds null, the null listener is never called.
        mProgressDialog = CreateDialog(context,R.layout.dl_progress,null,null,false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

    }

    /**
     * The reference is cleared, so a dismissed dialog does not keep its activity.
     */
    public static void dimissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Posting to the activity's UI thread lets background threads call this. Cancelling the
     * previous toast makes a new message replace the current one at once instead of queuing.
     */
    public static final void toastMessage(final Activity activity, final String message,
                                          final int duration) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }
                mToast = Toast.makeText(activity, message, duration);
                mToast.show();
            }
        });

    }

    public static final void toaseSMeg(Activity activity, String message) {
        toastMessage(activity, message, Toast.LENGTH_SHORT);

    }

    /**
     * context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static final void toaseSMeg(Context context, String message) {
        toastMessage((Activity)context, message, Toast.LENGTH_SHORT);

    }

    public static final void toaseLMeg(Activity activity, String message) {
        toastMessage(activity, message, Toast.LENGTH_LONG);

    }


    /**
     * Commas in msg become line breaks, so "a,b" shows as two lines; a null msg shows nothing. The
     * single negative button closes the dialog with no callback.
     */
    public static final void showResultDialog(Context context, String msg, String title) {
        if (msg != null) {
            String rmsg = msg.replace(",", "\n");
            new AlertDialog.Builder(context).setTitle(title)
                    .setMessage(rmsg)
                    .setNegativeButton("知道了", null).create().show();
        }
    }

    public static Dialog CreateShareDialog(Context context){
        // Fixed title, summary, page and image values, with no bitmap.
        return CreateShareDialog(context,"title","summary","http://www.baidu.com","http://img.taopic.com/uploads/allimg/110915/15-1109150Q30812.jpg",null);
    }

    public static Dialog CreateShareDialog(Context context, String title, String summary, String webPageUrl, String imageUrl){
         return CreateShareDialog(context,title,summary,webPageUrl,imageUrl,null);
    }



    /**
     * Uses the dl_share bottom layout with no listed views, so the icon clicks are wired here and
     * none of them dismisses the dialog. Weibo and WeChat share the bitmap bm, while QQ and Qzone
     * share imageUrl. When summary is missing, the title is reused: Weibo treats null or empty as
     * missing, WeChat only null, and QQ passes summary through as given.
     */
    public static Dialog CreateShareDialog(final Context context, final  String title, final String summary, final String webPageUrl, final String imageUrl, final Bitmap bm){

        final Dialog dialog = CreateBottomDialog(context,R.layout.dl_share,null,null);
        ImageView wbIcon = (ImageView)dialog.findViewById(R.id.icon_wb_id);
        wbIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (summary!=null && !summary.equals("")) {
                    WeiboShareHelper.create(context, null).shareWebpage(title, summary, webPageUrl, bm);
                }else{
                    WeiboShareHelper.create(context,null).shareWebpage(title,title,webPageUrl,bm);
                }
            }
        });

        ImageView qqFriendIcon = (ImageView)dialog.findViewById(R.id.icon_qq_friend_id);
        qqFriendIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QqLoginShareHelper.create(context).shareToQq(title,summary,webPageUrl,imageUrl);
            }
        });

        ImageView qzoneIcon = (ImageView)dialog.findViewById(R.id.icon_qzone_id);
        qzoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QqLoginShareHelper.create(context).shareToQzone(title,summary,webPageUrl,imageUrl);
            }
        });

        ImageView wxChoneIcon = (ImageView)dialog.findViewById(R.id.icon_wx_chome_id);
        wxChoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two WeChat icons differ only in the first argument, 0 here and 1 below.
                WechatHelper.newInstance(context).shareWebpage(0,title,summary==null?title:summary,webPageUrl,bm);
            }
        });

        ImageView wxFriendIcon = (ImageView)dialog.findViewById(R.id.icon_wx_friend_id);
        wxFriendIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatHelper.newInstance(context).shareWebpage(1,title,summary == null? title:summary,webPageUrl,bm);
            }
        });

        return dialog;
    }

    /**
     * Platform ProgressDialog with an empty title and msg as text, shown immediately. It shares
     * mProgressDialog with showProgressDialog, so each one replaces the other.
     */
    public static void showProgressDialog2(Context context, String msg) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = ProgressDialog.show(context,"",msg);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Same steps as dimissProgressDialog; either one closes the current progress dialog.
     */
    public static void dimissProgressDialog2() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Click callback: from CreateDialog it receives the inflated root view, from CreateTextDialog
     * the clicked button.
     */
    public static interface OnDialogClickListener{
        public void onClick(View v);
    }
}
