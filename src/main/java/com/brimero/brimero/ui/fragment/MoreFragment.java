/*
 * Fragment-based settings page with two menu lists. The first list is built from four parallel
 * arrays indexed by row: title, right-side text resource, right-text color and whether a go arrow
 * shows; rows 2 to 5 open web pages, the help activity or a call dialog. The second list pairs
 * icons with titles, and its row 0 opens a cache-clearing confirmation. Both dialogs are created
 * on first use and kept in fields for reuse.
 */
package com.brimero.brimero.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.HelpAndBackActivity;
import com.brimero.brimero.ui.widget.VListMenu;
import com.brimero.brimero.utils.DialogUtil;
import com.brimero.brimero.util.AppUtils;
import com.brimero.brimero.utils.ThemeUtil;

public class MoreFragment extends BaseFragment{

    private VListMenu mMenus1;
    private VListMenu mMenus2;

    /**
     * Entry i of each MENU1 array describes menu row i, so all four must keep six entries in the
     * same order.
     */
    private final boolean[] MENU1_GO_ICON_VISIVILITY = {true,false,false,false,false,false};
    private final Integer[] MENU1_TITLE_RES_ARRAY = {R.string.version,R.string.welcome_page,R.string.zhengpin_promise,R.string.about_ours,R.string.hepler_back,R.string.service_phone};
    /**
     * Row 0 (version) and row 5 (service phone) color their right text with the theme's main
     * color; the other rows pass null.
     */
    private Integer[] MENU1_RIGHTTEXT_COLOR_RES_ARRAY ={ThemeUtil.getThemeMainColorRes(),null,null,null,null,ThemeUtil.getThemeMainColorRes()};
    private final Integer[] MENU1_RIGHTTEXT_RES_ARRAY={R.string.version_code,null,null,null,null,R.string.service_phone_number};

    /**
     * Icons and titles are matched by index, two entries each.
     */
    private final Integer[] MENU2_ICON_RES_ARRAY= {R.mipmap.icon_clear_cache,R.mipmap.icon_pingfen};
    private final Integer[] MENU2_TITLE_RES_ARRAY={R.string.clear_cache,R.string.pingfen};

    @Override
    protected void findAllViews(View rootView) {
        super.findAllViews(rootView);
        mMenus1= (VListMenu) rootView.findViewById(R.id.v_menus_1_id);
        mMenus2= (VListMenu) rootView.findViewById(R.id.v_menus_2_id);
        mMenus1.addItems(null, MENU1_TITLE_RES_ARRAY, MENU1_RIGHTTEXT_RES_ARRAY, null, MENU1_RIGHTTEXT_COLOR_RES_ARRAY, MENU1_GO_ICON_VISIVILITY);
        mMenus2.addIconTitleItems(MENU2_ICON_RES_ARRAY,MENU2_TITLE_RES_ARRAY);
        mMenus1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows 0 and 1 have no case and do nothing on tap; rows 2 and 3 open the same
                // address, differing only in the int flag passed to openWebPage.
                switch (position){
                    case 2:
                        AppUtils.openWebPage(getActivity(), 1, "http://www.baidu.com");
                        break;
                    case 3:
                        AppUtils.openWebPage(getActivity(), 0, "http://www.baidu.com");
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
                 // Only row 0, the clear-cache row, reacts to a tap.
                 switch (position){
                     case 0:
                         showClearChcheDL();
                         break;
                 }
            }
        });
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_more;
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.more);
    }

    private void gotoHelpAndBackActivity(){
        Intent intent= new Intent(getActivity(), HelpAndBackActivity.class);
        startActivity(intent);
    }

    Dialog mCallDialog;
    /**
     * The dialog is built on the first tap and then reused, so its title and message strings are
     * read once; the number to dial is read again on each confirm.
     */
    private void showPhoneCallDL(){
        if(mCallDialog==null) {
            mCallDialog = DialogUtil.CreateTextDialog(getActivity(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.dial(getActivity(),getResources().getString(R.string.service_phone_number));
                }
            }, getResources().getString(R.string.call),getResources().getString(R.string.service_phone_number));
        }
        mCallDialog.show();
    }

    Dialog mClearCacheDialog;
    /**
     * Built once on first use and reused on later taps, like the call dialog.
     */
    private void showClearChcheDL(){
        if(mClearCacheDialog==null) {
            mClearCacheDialog = DialogUtil.CreateTextDialog(getActivity(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, getResources().getString(R.string.is_clear_cacha));
        }
        mClearCacheDialog.show();
    }

}
