/*
 * Empties the image cache folder and the image loader's memory cache off the main thread, under a
 * loading dialog. It then dismisses that dialog, resets the settings cache row and shows a toast.
 */
package com.brimero.brimero.ui.fragment;

import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.SdCardUtil;

class ClearCacheTask extends AsyncTask<Void, Void, Void> {
  final SettingsFragment fragment;

  ClearCacheTask(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  protected Void doInBackgroundWork(Void... arg0) {
    SdCardUtil.clearDirectory(StorageUtils.getCacheDirectory(fragment.getContext()));

    ImageLoader.getInstance().getMemoryCache().clear();
    return null;
  }

  protected void onCacheCleared(Void result) {
    DialogUtils.dismissLoading();
    // Writes a fixed zero instead of measuring the folder again; the cache-size row is at position
    // 0 of the second menu.
    fragment.secondMenu.setItemText(0, "0.00M");
    DialogUtils.showToast(fragment.getContext(),
        fragment.getContext().getResources().getString(R.string.cache_cleared));
  }

  @Override protected Void doInBackground(Void... arg0) {
    return doInBackgroundWork(arg0);
  }

  @Override protected void onPostExecute(Void result) {
    onCacheCleared(result);
  }

  @Override protected void onPreExecute() {
    // Runs on the main thread before doInBackground, so the loading dialog is up before deleting
    // begins.
    DialogUtils.showLoading(fragment.getContext(),
        fragment.getContext().getString(R.string.dialog_progress_loading));
  }
}
