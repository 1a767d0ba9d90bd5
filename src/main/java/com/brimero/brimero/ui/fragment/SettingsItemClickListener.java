/*
 * Dispatches taps on the settings main menu by row position: the update check, the guide screen,
 * two web pages, feedback and the contact dialog. Positions outside 0 to 5 are ignored.
 */
package com.brimero.brimero.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.update.UmengUpdateAgent;
import com.brimero.brimero.R;
import com.brimero.brimero.util.AppUtils;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.ui.activity.GuideActivity;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {
  final SettingsFragment fragment;

  SettingsItemClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (position) {
      case 0:
        // Forces an Umeng update check and shows a loading dialog alongside it.
        UmengUpdateAgent.forceUpdate(fragment.getContext());
        DialogUtils.showLoading(fragment.getContext(),
            fragment.getContext().getString(R.string.dialog_progress_loading));
        break;
      case 1:
        Intent intent = new Intent(fragment.getContext(), GuideActivity.class);
        fragment.getContext().startActivity(intent);
        break;
      case 2:
        // Casting the fragment's context to Activity means the fragment must be created with an
        // Activity context. The int argument is 1 here and 0 for the next row.
        AppUtils.openWebPage((Activity) fragment.getContext(), 1,
            "http://www.shop.example/about/?type=2");
        break;
      case 3:
        AppUtils.openWebPage((Activity) fragment.getContext(), 0,
            "http://www.shop.example/about/?type=6");
        break;
      case 4:
        fragment.openFeedback();
        break;
      case 5:
        fragment.showContactDialog();
        break;
      default:
        break;
    }
  }
}
