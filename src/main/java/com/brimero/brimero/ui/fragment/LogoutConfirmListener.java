/*
 * Logs the user out when the logout dialog is confirmed, then refreshes the user center and passes
 * the click on to its logout listener.
 */
package com.brimero.brimero.ui.fragment;

import android.view.View;

import com.baidu.android.pushservice.PushManager;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.util.ClickCallback;

import java.util.ArrayList;
import java.util.List;

class LogoutConfirmListener implements ClickCallback {

  final LogoutClickListener listener;

  LogoutConfirmListener(LogoutClickListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    String uuid = UserSession.getInstance(listener.fragment.getContext()).getUuid();
    // Push tags are removed only for a non-empty uuid, and the uuid is read before logout runs on
    // the session.
    if (!uuid.equals("")) {
      List<String> tagList = new ArrayList<String>();
      tagList.add(uuid);
      PushManager.delTags(listener.fragment.getContext(), tagList);
    }

    UserSession.getInstance(listener.fragment.getContext()).logout();
    listener.fragment.refreshStatusMenu();
    listener.fragment.refreshLoginState();
    // The fragment's loginOutListener must have been set through setOnLoginOutListener before a
    // logout is confirmed; it receives the dialog's clicked view.
    listener.fragment.loginOutListener.onClick(v);
  }
}
