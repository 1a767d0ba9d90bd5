/*
 * Builds dialogs from layout resources and wires their views to the small listener classes in this
 * package; it also keeps one shared loading dialog and one shared toast. Every builder goes
 * through createDialog, which inflates, sizes and attaches listeners. Each method that returns a
 * Dialog leaves it unshown, so callers must call show(). Bottom dialogs additionally move the
 * window to the bottom of the screen and stretch it to full width.
 */
package com.brimero.brimero.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.VListMenu;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.brimero.ui.widget.wheel.adapters.ArrayWheelAdapter;

public class DialogUtils {

    // 加载提示框，UI线程使用
    private static Dialog loadingDialog;

    /**
     * layoutId is unboxed, so it must not be null, and every id in clickIds and cancelId must
     * exist in the layout; otherwise findViewById returns null and setting the listener throws.
     * Inflating with a null parent drops the root's layout params, which is why explicit
     * MATCH_PARENT by WRAP_CONTENT params are passed to setContentView.
     */
    public static Dialog createDialog(Context context, int theme, Integer layoutId, Integer[] clickIds, ClickCallback clickCallback, Integer cancelId, boolean touchCancel) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获得对话框界面
        View view = inflater.inflate(layoutId, null);
        Dialog dialog = new Dialog(context, theme);
        // 设置对话框的界面
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // touchCancel decides whether a tap outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(touchCancel);

        // One listener is shared by all clickIds and hands the callback the inflated root, so the
        // callback cannot tell from its argument which id was tapped. The cancelId view gets a
        // separate listener that only dismisses.
        DialogDismissClickListener clickListener = new DialogDismissClickListener(clickCallback, view, dialog);
        if (clickIds != null) {
            for (int i : clickIds) {
                // 设置对话框里的按钮事件监听
                view.findViewById(i).setOnClickListener(clickListener);
            }
        }
        // 如果存在cancelId，说明点击该项，需要关闭对话框（空click事件）
        if (cancelId != null) {
            // 设置对话框里的按钮事件监听
            view.findViewById(cancelId).setOnClickListener(new DismissDialogListener(dialog));
        }
        return dialog;
    }

    /**
     * Fills the custom alert layout: textview shows textViewContent, and text_ok shows
     * buttonNameOK and on a tap dismisses, then runs confirmCallback. titile_id shows
     * buttonNameNO. Tapping the text dismisses, and also runs copyCallback when one is given.
     */
    public static Dialog showConfirmDialog(Context context, ClickCallback copyCallback, ClickCallback confirmCallback, String textViewContent, String buttonNameOK, String buttonNameNO, boolean touchCancel) {
        Dialog dialog = createDialog(context, R.style.slidingMenuTheme, R.layout.custom_alert_dialog, null, null, null, touchCancel);

        TextView textView = (TextView) dialog.findViewById(R.id.textview);
        textView.setText(textViewContent);
        TextView okButton = (TextView) dialog.findViewById(R.id.text_ok);
        okButton.setText(buttonNameOK);
        okButton.setOnClickListener(new DismissAndNotifyListener(dialog, confirmCallback));
        if (copyCallback != null) {
            textView.setOnClickListener(new DismissAndNotifyCopyListener(dialog, copyCallback));
        } else {
            textView.setOnClickListener(new DismissDialogOnClickListener(dialog));
        }
        ((TextView) dialog.findViewById(R.id.titile_id)).setText(buttonNameNO);
        return dialog;
    }

    public static Dialog showMessageDialog(Context context, ClickCallback confirmCallback, String textViewContent) {
        // The arguments are placed so that the warm-tip string fills the text view, the confirm
        // string labels the OK button and textViewContent lands in titile_id.
        return showConfirmDialog(context, null, confirmCallback, context.getResources().getString(R.string.warm_tip), context.getResources().getString(R.string.confirm_), textViewContent, true);
    }

    public static Dialog showTwoButtonDialog(Context context, ClickCallback confirmCallback, String buttonNameOK, String buttonNameNO) {
        // Uses the same layout, with the warm-tip string as the body text and buttonNameNO shown
        // in titile_id.
        return showConfirmDialog(context, null, confirmCallback, context.getResources().getString(R.string.warm_tip), buttonNameOK, buttonNameNO, true);
    }

    public static Dialog createCenteredDialog(Context context, Integer layoutId, Integer[] clickIds, ClickCallback clickCallback) {
        return createDialog(context, R.style.slidingMenuTheme, layoutId, clickIds, clickCallback, null, false);
    }

    public static Dialog createBottomDialog(Context context, Integer layoutId, Integer[] clickIds, ClickCallback clickCallback, Integer cancelId) {
        // Uses the dialog style with touch-outside cancelling on; the context must be an Activity
        // because of the cast below.
        Dialog dialog = createDialog(context, R.style.dialog, layoutId, clickIds, clickCallback, cancelId, true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.x = 0;// 设置x坐标
        // Setting y to the full display height pushes the window to the bottom edge; with x at 0
        // and MATCH_PARENT width, it spans the screen.
        params.y = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();// 设置y坐标

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Hands the edited attributes back so the window applies the new position and size.
        dialog.onWindowAttributesChanged(params);
        return dialog;
    }

    public static Dialog showShareDialog(Context context, String appName, String description, String filename, String imagePath) {
        // Delegates with a null bitmap, so the Weibo, WeChat and Pyq listeners receive no image.
        return showShareDialogWithImage(context, appName, description, filename, imagePath, null);
    }

    public static Dialog showShareDialogWithImage(Context context, String appName, String description, String filename, String imagePath, Bitmap image) {
        // No click ids go to createDialog because each platform icon gets its own listener below:
        // the Weibo, WeChat and Pyq listeners take the bitmap, and the QQ and Qzone listeners take
        // imagePath.
        Dialog dialog = createBottomDialog(context, R.layout.dialog_share_layout, null, null, null);
        // 分享
        ((ImageView) dialog.findViewById(R.id.share_platform_sina)).setOnClickListener(
                new WeiboShareClickListener(context, appName, description, filename, image));
        ((ImageView) dialog.findViewById(R.id.share_platform_tx)).setOnClickListener(
                new QqShareClickListener(context, appName, description, filename, imagePath));
        ((ImageView) dialog.findViewById(R.id.share_platform_kx)).setOnClickListener(
                new QzoneShareClickListener(context, appName, description, filename, imagePath));
        ((ImageView) dialog.findViewById(R.id.share_platform_wx)).setOnClickListener(
                new WxShareClickListener(context, appName, description, filename, image));
        ((ImageView) dialog.findViewById(R.id.share_platform_pyq)).setOnClickListener(
                new PyqShareClickListener(context, appName, description, filename, image));
        return dialog;
    }

    public static Dialog showListMenu(Context context, Integer[] menuStrings, AdapterView.OnItemClickListener mOnItemClickListener) {
        Dialog dialog = createDialog(context, R.style.slidingMenuTheme, R.layout.dialog_live_operation_layout, null, null, null, true);
        VListMenu vListMenu = (VListMenu) dialog.findViewById(R.id.pop_list);
        // menuStrings goes straight to VListMenu, and item clicks go to the given listener.
        vListMenu.addTitleItems(menuStrings);
        vListMenu.setOnItemClickListener(mOnItemClickListener);
        return dialog;
    }

    public static Dialog showSelectDialog(Context context, Integer[] clickIds, ClickCallback clickCallback) {
        // R.id.textview is the cancel id, so tapping it only dismisses, while the views in
        // clickIds run clickCallback.
        return createDialog(context, R.style.slidingMenuTheme, R.layout.dialog_live_show_publish_layout, clickIds, clickCallback, R.id.textview, true);
    }

    public static Dialog showWheelDialog(Context context, String[] wheelData, Integer[] clickIds, ClickCallback clickCallback, int showNumber) {
        // showNumber is passed as cancelId, so it must be a view id in the layout; tapping that
        // view only dismisses.
        Dialog dialog = createBottomDialog(context, R.layout.dialog_wheel_select_layout, clickIds, clickCallback, showNumber);
        WheelView wheelView = (WheelView) dialog.findViewById(R.id.id_country);
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, wheelData));
        // Shows seven rows at once and starts on the first entry.
        wheelView.setVisibleItems(7);
        wheelView.setCurrentItem(0);
        return dialog;
    }

    /**
     * Same as dismissLoading. Both clear loadingDialog, so a dismissed dialog does not keep its
     * activity.
     */
    public static void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static final void showShortToast(Activity activity, String str) {
        showToastOnUiThread(activity, str, Toast.LENGTH_SHORT);
    }

    /**
     * Last toast shown through ToastRunnable; it is package-visible so that runnable can cancel it
     * before showing the next one.
     */
    static Toast toast;
    public static final void showToastOnUiThread(Activity activity, String str, final int duration) {
        // Posts to the UI thread so callers on worker threads can use it; runOnUiThread runs at
        // once when already on that thread.
        activity.runOnUiThread(new ToastRunnable(activity, str, duration));
    }

    public static final void showToast(Context context, String str) {
        // Casts the Context, so it must be an Activity.
        showToastOnUiThread((Activity) context, str, Toast.LENGTH_SHORT);
    }

    /**
     * 显示简单对话框，点击按钮先关闭对话框
     */
    public static final void showAlertDialog(Context context, String msg, String title) {
        if (msg != null) {
            // Commas become line breaks; a null msg shows nothing.
            msg = msg.replace(",", "\n");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // A null listener on the negative button still closes the dialog, because AlertDialog
            // buttons dismiss after their listener runs.
            builder.setTitle(title).setMessage(msg).setNegativeButton("知道了", null).create().show();
        }
    }

    public static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static final void showLongToast(Activity activity, String str) {
        showToastOnUiThread(activity, str, Toast.LENGTH_LONG);
    }

    public static void showLoading(Context context, String message) {
        if (loadingDialog != null) {
            // Any previous loading dialog is dismissed before the field is replaced, so at most
            // one is on screen.
            loadingDialog.dismiss();
        }
        loadingDialog = ProgressDialog.show(context, "", message);
        // Neither the back key nor an outside tap closes it; only dismissLoading or
        // dismissProgress does.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }
}
