/*
 * View-based settings page with two menu lists: the first offers a version check, the guide, two
 * web pages, feedback and a call dialog; the second offers cache clearing and shows the cache
 * size. The row arrays are assigned inside findAllViews because BaseMainView calls it from its
 * constructor, before this class's field initializers would run. Each onChangePage call recomputes
 * the disk cache size into row 0 of the second list, while the base class limits request to the
 * first call. Clearing runs on an AsyncTask and then resets the shown size to 0.00M.
 */
package com.brimero.brimero.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.GuideActivity;
import com.brimero.brimero.ui.widget.VListMenu;
import com.brimero.brimero.utils.DialogUtil;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.SdCardUtil;
import com.brimero.brimero.util.StringUtils;
import com.brimero.brimero.util.AppUtils;
import com.brimero.brimero.utils.ThemeUtil;

import java.io.File;

public class MoreMainView extends BaseMainView {

    private VListMenu mMenus1;
    private VListMenu mMenus2;
    private boolean[] MENU1_GO_ICON_VISIVILITY;
    private Integer[] MENU1_TITLE_RES_ARRAY;
    private Integer[] MENU1_RIGHTTEXT_COLOR_RES_ARRAY;
    /**
     * Right-side strings for the first menu, built at runtime: row 0 is V followed by the app's
     * version name, row 5 the service number, the rest null.
     */
    private String[] MENU1_RIGHTTEXT_STR_ARRAY;

    private Integer[] MENU2_ICON_RES_ARRAY;
    private Integer[] MENU2_TITLE_RES_ARRAY;


    public MoreMainView(Context context) {
        super(context);
    }

    /**
     * Runs on every page change, not only the first, so the shown cache size stays current after
     * other pages fill the cache.
     */
    @Override
    public void onChangePage(int position) {
        super.onChangePage(position);

        updateCacheSize();
    }


    private void updateCacheSize(){
        //update cache size
        File cacheDir= StorageUtils.getCacheDirectory(getContext());
        // Measures the same directory that clearCache empties, so the two stay consistent.
        long size=SdCardUtil.getFolderSize(cacheDir);
        // Bytes to megabytes. For example, 5,242,880 bytes gives 5.0 before formatPrice formats
        // it and M is appended.
        String str= StringUtils.formatPrice(String.valueOf(size / 1024.0 / 1024))+"M";
        // Row 0 of the second menu is the clear-cache row.
        mMenus2.setItemText(0,str);
    }

    @Override
    protected void findAllViews(View rootView) {
        super.findAllViews(rootView);
        MENU1_GO_ICON_VISIVILITY = new boolean[]{true,false,false,false,false,false};
        MENU1_TITLE_RES_ARRAY = new Integer[]{R.string.version,R.string.welcome_page,R.string.zhengpin_promise,R.string.about_ours,R.string.hepler_back,R.string.service_phone};
        MENU1_RIGHTTEXT_COLOR_RES_ARRAY = new Integer[] {ThemeUtil.getThemeMainColorRes(),null,null,null,null,ThemeUtil.getThemeMainColorRes()};
        MENU1_RIGHTTEXT_STR_ARRAY = new String[] {"V"+AppUtils.getVersionName(getContext()),null,null,null,null,getResources().getString(R.string.service_phone_number)};
        MENU2_ICON_RES_ARRAY = new Integer[]{R.mipmap.icon_clear_cache,R.mipmap.icon_pingfen};
        MENU2_TITLE_RES_ARRAY = new Integer[]{R.string.clear_cache};

        mMenus1= (VListMenu) rootView.findViewById(R.id.v_menus_1_id);
        mMenus2= (VListMenu) rootView.findViewById(R.id.v_menus_2_id);
        // addStyledItems takes strings for the right text, which lets the version text be computed
        // rather than read from a resource.
        mMenus1.addStyledItems(null, MENU1_TITLE_RES_ARRAY, MENU1_RIGHTTEXT_STR_ARRAY, MENU1_RIGHTTEXT_COLOR_RES_ARRAY, MENU1_GO_ICON_VISIVILITY);
        mMenus2.addIconTitleItems(MENU2_ICON_RES_ARRAY, MENU2_TITLE_RES_ARRAY);
        mMenus1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 forces an update check through the Umeng update agent and shows a loading
                // dialog; rows 2 and 3 open the same host with different type query values and
                // flags.
                switch (position){
                    case 0:
                        UmengUpdateAgent.forceUpdate(getContext());
                        DialogUtils.showLoading(getContext(), getContext().getString(R.string.load_waiting));
                        break;
                    case 1:
                        Intent intent=new Intent(getContext(), GuideActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case 2:
                        // The cast requires the view to have been built with an Activity context;
                        // any other context throws ClassCastException here.
                        AppUtils.openWebPage((Activity) getContext(), 1, "http://203.0.113.10/youheabout/?type=2");
                        break;
                    case 3:
                        AppUtils.openWebPage((Activity) getContext(), 0, "http://203.0.113.10/youheabout/?type=6");
                        break;
                    case 4:
                        gotoHelpAndBackActivity();
                        break;
                    case 5:
                        showPhoneCallDL();
                        break;
                }
            }
        });
        mMenus2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                     case 0:
                         showClearChcheDL();
                         break;
                 }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_more;
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.more);
    }

    /**
     * Opens Umeng's feedback activity through FeedbackAgent.
     */
    private void gotoHelpAndBackActivity(){
        FeedbackAgent agent = new FeedbackAgent(getContext());
        agent.startFeedbackActivity();
    }

    Dialog mCallDialog;
    /**
     * Built on the first tap and reused; confirming dials the service number read from resources
     * at that moment.
     */
    private void showPhoneCallDL(){
        if(mCallDialog==null) {
            mCallDialog = DialogUtil.CreateTextDialog(getContext(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.dial(getContext(),getResources().getString(R.string.service_phone_number));
                }
            }, getResources().getString(R.string.call),getResources().getString(R.string.service_phone_number));
        }
        mCallDialog.show();
    }

    Dialog mClearCacheDialog;
    private void showClearChcheDL(){
        if(mClearCacheDialog==null) {
            // Confirming runs clearCache; the dialog is created once and reused on later taps.
            mClearCacheDialog = DialogUtil.CreateTextDialog(getContext(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                     clearCache();
                }
            }, getResources().getString(R.string.is_clear_cacha));
        }
        mClearCacheDialog.show();
    }


    /**
     * Deletes the disk cache directory's contents and empties the ImageLoader memory cache on a
     * background thread; onPreExecute and onPostExecute run on the UI thread, showing a loading
     * dialog before and, after, dismissing it, zeroing the size label and showing a success toast.
     */
    private void clearCache(){
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                //清楚缓存
                File cacheDir= StorageUtils.getCacheDirectory(getContext());
                SdCardUtil.clearDirectory(cacheDir);
                ImageLoader.getInstance().getMemoryCache().clear();
                return null;
            }

            @Override
            protected void onPreExecute() {
                DialogUtils.showLoading(getContext(),getContext().getString(R.string.load_waiting));
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                DialogUtils.dismissLoading();
                // Writes a fixed 0.00M rather than measuring the folder again.
                mMenus2.setItemText(0,"0.00M");
                DialogUtils.showToast(getContext(),getContext().getResources().getString(R.string.cache_clear_succeed));
            }
        }.execute();
    }

    Dialog mVersionDialog;
    /**
     * Shows a fixed latest-version message; the dialog is created on the first call and reused
     * after that.
     */
    public void showVersionDialog(){
        if(mVersionDialog==null) {
            mVersionDialog = DialogUtil.CreateTextDialog(getContext(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, "您当前的版本已是最新版本");
        }
        mVersionDialog.show();
    }

    Dialog mUpdateDialog;
    /**
     * Built once and reused, with a fixed update title and message.
     */
    private void showUpdateDialog(){
        if(mUpdateDialog==null) {
            mUpdateDialog = DialogUtil.CreateTextDialog(getContext(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, "更新", "检查到新的版本，是否要更新？");
        }
        mUpdateDialog.show();
    }
}
