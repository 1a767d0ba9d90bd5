/*
 * Reports the outcome of a submitted application as a TaskCallback. onStart shows a blocking
 * loading dialog and onFinish dismisses it. Between them, onSuccess parses the server's JSON
 * reply, while onError logs the exception's message and shows it in both an alert and a toast.
 * Only a reply with code 200 broadcasts update 26 and closes the activity.
 */
package com.brimero.brimero.ui.activity;

import android.util.Log;

import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.TaskCallback;
import com.brimero.brimero.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ApplyShouhouRequestListener implements TaskCallback {
    final ApplyShouhouActivity activity;

    ApplyShouhouRequestListener(ApplyShouhouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    @Override
    public void onError(Exception e) {
        Log.d("photoUrl_back_e", e.getMessage());
        DialogUtils.showAlertDialog(activity, "申请失败" + e.getMessage(), "");
        DialogUtils.showShortToast(activity, "申请失败" + e.getMessage());
    }

    @Override
    public void onSuccess(String s) {
        // A null or empty body is never parsed; it goes straight to the fixed failure toast in the
        // else branch.
        if (s != null && !s.equals("")) {
            Log.d("back_info", s);
            try {
                JSONObject object = new JSONObject(s);
                // Only code 200 sends update 26 and closes the activity. Other codes show the
                // server's message. A reply that isn't JSON, or lacks code or message, shows that
                // the application failed.
                if (object.getInt("code") == 200) {
                    DialogUtils.showShortToast(activity, "申请提交成功");
                    UiUpdateSender.sendUpdate(activity, 26);
                    activity.finish();
                } else {
                    DialogUtils.showShortToast(activity, object.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                DialogUtils.showShortToast(activity, "申请失败");
            }
        } else {
            DialogUtils.showShortToast(activity, "服务器返回空，修改头像失败");
        }
    }

    @Override
    public void onFinish() {
        // Closes the dialog that onStart opened.
        DialogUtils.dismissLoading();
    }
}
