/*
 * Settings screen with two vertical menus: a six-row main menu and a second menu showing the image
 * cache size with a clear action. Item taps go to SettingsItemClickListener and
 * CacheItemClickListener, which call back into the package-private methods here. The contact,
 * clear-cache and version dialogs are created on first use and kept in fields for reuse. The cache
 * size text is recomputed each time ensureLoaded runs, and ClearCacheTask resets it after
 * clearing.
 */
package com.brimero.brimero.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.fb.FeedbackAgent;
import com.brimero.brimero.R;
import com.brimero.brimero.util.AppUtils;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.SdCardUtil;
import com.brimero.brimero.util.StringUtils;
import com.brimero.brimero.util.ThemeHelper;
import com.brimero.brimero.ui.widget.VListMenu;

public class SettingsFragment extends BaseFragment {
  private boolean[] checkedItems;
  private VListMenu mainMenu;
  /**
   * Created on the first showClearCacheDialog call and reused afterwards.
   */
  Dialog clearCacheDialog;
  /**
   * Created on the first showContactDialog call and reused afterwards.
   */
  Dialog contactDialog;
  private Integer[] menuTitleIds;
  private Integer[] menuValueColors;
  private String[] menuValues;

  private Integer[] secondMenuIcons;
  private Integer[] secondMenuTitleIds;
  /**
   * Package-private so ClearCacheTask can reset the size text at row 0.
   */
  VListMenu secondMenu;
  /**
   * Created on the first showVersionDialog call; its confirm listener takes no action.
   */
  Dialog versionDialog;

  public SettingsFragment(Context context) {
    super(context);
  }

  /**
   * populate cache size indicator
   */
  private void updateCacheSize() {
    // Measures the folder from StorageUtils.getCacheDirectory, the same folder ClearCacheTask
    // empties.
    double folderSize = SdCardUtil.getFolderSize(StorageUtils.getCacheDirectory(getContext()));
    // bytes to megabytes
    String size = StringUtils.formatPrice(String.valueOf(folderSize / 1024 / 1024)) + "M";
    // Row 0 of the second menu is the cache row. For example, 3145728 bytes become the string 3.0,
    // which then goes through formatPrice before the M suffix is added.
    secondMenu.setItemText(0, size);
  }

  /**
   * Main-menu position 4 reaches this through SettingsItemClickListener.
   */
  final void openFeedback() {
    new FeedbackAgent(getContext()).startFeedbackActivity();//umeng feedback
  }

  final void showContactDialog() {
    if (contactDialog == null) {
      contactDialog = DialogUtils.showTwoButtonDialog(getContext(),
          new ContactDialogListener(this), getResources().getString(R.string.dial_title),
          getResources().getString(R.string.zx_phone));
    }
    contactDialog.show();
  }

  final void showClearCacheDialog() {
    if (clearCacheDialog == null) {
      clearCacheDialog = DialogUtils.showMessageDialog(getContext(),
          new ClearCacheDialogListener(this),
          getResources().getString(R.string.clear_cahce_confirmation));
    }
    clearCacheDialog.show();
  }

  final void clearCache() {
    // Each call builds a new task, because an AsyncTask instance may be executed only once.
    new ClearCacheTask(this).execute();
  }

  @Override public void ensureLoaded(int position) {
    super.ensureLoaded(position);
    // Recomputes the cache size every time the fragment is loaded, after the base class has done
    // its own loading.
    updateCacheSize();
  }

  @Override protected void onContentInflated(View content) {
    super.onContentInflated(content);
    // The six entries of checkedItems, menuTitleIds, menuValueColors and menuValues line up by
    // position, and SettingsItemClickListener switches on positions 0–5.
    checkedItems = new boolean[] { true, false, false, false, false, false };
    menuTitleIds = new Integer[] {
        R.string.label_settings_version_update,
        R.string.label_settings_guide, R.string.label_settings_about_us,
        R.string.label_settings_feedback, R.string.label_settings_share_wechat,
        R.string.label_settings_contact
    };
    // Only the version and contact rows carry a value and the theme colour; rows 1 to 4 pass null
    // for both.
    menuValueColors = new Integer[] {
        ThemeHelper.getThemeColorId(), null, null, null, null,
        ThemeHelper.getThemeColorId()
    };
    menuValues = new String[] {
        "V" + AppUtils.getVersionName(getContext()), null, null, null, null,
        getResources().getString(R.string.zx_phone)
    };
    // Two icons are passed with one title id; CacheItemClickListener reacts only to position 0.
    secondMenuIcons = new Integer[] { R.drawable.ic_cache, R.drawable.ic_clean_cache };
    secondMenuTitleIds = new Integer[] { R.string.cache_label };
    mainMenu = (VListMenu) content.findViewById(R.id.settings_menu_1);
    secondMenu = (VListMenu) content.findViewById(R.id.settings_menu_2);
    mainMenu.addStyledItems(null, menuTitleIds, menuValues, menuValueColors, checkedItems);
    secondMenu.addIconTitleItems(secondMenuIcons, secondMenuTitleIds);
    mainMenu.setOnItemClickListener(new SettingsItemClickListener(this));
    secondMenu.setOnItemClickListener(new CacheItemClickListener(this));
  }

  /**
   * set up check update dialog
   */
  public void showVersionDialog() {
    // Built once and reused; the message is a fixed string, and the confirm listener's onClick
    // takes no action.
    if (versionDialog == null) {
      versionDialog = DialogUtils.showMessageDialog(getContext(),
          new VersionDialogListener(this), "您当前的版本已是最新版本");
    }
    versionDialog.show();
  }

  @Override public int getContentViewId() {
    return R.layout.fragment_settings;
  }

  @Override protected String getTitle() {
    return getResources().getString(R.string.settings);
  }
}
