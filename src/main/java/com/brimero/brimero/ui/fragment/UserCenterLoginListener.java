/*
 * Opens LoginActivity from the user center's login entry, using the fragment only for its context
 * and doing no login check first.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.brimero.brimero.ui.activity.LoginActivity;

class UserCenterLoginListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  UserCenterLoginListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
    fragment.getContext().startActivity(intent);
  }
}
