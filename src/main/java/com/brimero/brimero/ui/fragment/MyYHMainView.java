/*
 * Shows the same account screen as a view, with login state added. findAllViews builds both menus,
 * wires the logout button and ends with setTopView, so the header and the logout button follow
 * whether ClientInstance holds a non-empty UUID. Logout goes through a confirmation dialog that is
 * created once. On confirmation it removes the push tag for the UUID, logs the client out, clears
 * the unread badges, refreshes the header and then calls the listener given to
 * setOnLoginOutListener. Both menu handlers run only when checkLogined returns true. Badge counts
 * come in from outside through setUnreadCountViews.
 */
package com.brimero.brimero.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.android.pushservice.PushManager;
import com.brimero.brimero.R;
import com.brimero.brimero.app.ClientInstance;
import com.brimero.brimero.http.resultmodel.MemberResult;
import com.brimero.brimero.ui.activity.LocationManageActivity;
import com.brimero.brimero.ui.activity.LoginActivity;
import com.brimero.brimero.ui.activity.MyCollectionActivity;
import com.brimero.brimero.ui.activity.MyConponsActivity;
import com.brimero.brimero.ui.activity.MyDingDanActivity;
import com.brimero.brimero.ui.widget.MyBrimeRoHMenu;
import com.brimero.brimero.ui.widget.VListMenu;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.yhview.MyYhTopView;
import com.brimero.brimero.utils.DialogUtil;
import com.brimero.brimero.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyYHMainView extends BaseMainView implements AdapterView.OnItemClickListener, MyBrimeRoHMenu.OnHMenusListener{
    private MyBrimeRoHMenu mHMenus ;
    private VListMenu mMBrimeRoVMenu;
    private MyYhTopView mMyYhTopView;
    private YhButton mLoginOutBtn;
    private Dialog mLoginOutDialog;
    private View.OnClickListener mLoginOutClickListener;
    /**
     * These arrays are filled in findAllViews and stay parallel: index i gives the icon and the
     * title of list row i.
     */
    private Integer[] MENU_ICON_RES_ARRAY;
    private Integer[] MENU_TITLE_RES_ARRAY;
    /**
     * Created the first time showPhoneCallDL runs and reused on later calls.
     */
    Dialog mCallDialog;

    public MyYHMainView(Context context) {
        super(context);
    }

    @Override
    protected void findAllViews(View rootView) {
        super.findAllViews(rootView);

        MENU_ICON_RES_ARRAY = new Integer[]{
                R.mipmap.icon_my_dingdan,
                R.mipmap.icon_my_youhuiquan,
                R.mipmap.icon_my_jifen,
                R.mipmap.icon_my_collection,
                R.mipmap.icon_location_manage};
        MENU_TITLE_RES_ARRAY = new Integer[]{
                R.string.my_dingdan,
                R.string.my_youhuiquan,
                R.string.my_jifen,
                R.string.my_collection,
                R.string.location_manage};

        View loginOrRegisterView = rootView.findViewById(R.id.login_or_register_btn_id);
        loginOrRegisterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
            }
        });
        mHMenus = (MyBrimeRoHMenu) rootView.findViewById(R.id.h_menus_id);
        mMBrimeRoVMenu = (VListMenu) rootView.findViewById(R.id.v_menus_id);
        mMBrimeRoVMenu.setIsInScroView(true);
        mMBrimeRoVMenu.addIconTitleItems(MENU_ICON_RES_ARRAY, MENU_TITLE_RES_ARRAY);
        mMBrimeRoVMenu.setOnItemClickListener(this);
        mHMenus.setOnHMenusListener(this);

        mMyYhTopView = (MyYhTopView) rootView.findViewById(R.id.top_view_id);
        // This starting state is replaced by the setTopView call at the end of this method, which
        // picks the header state from the current login.
        mMyYhTopView.init(0);
        mLoginOutBtn = (YhButton) findViewById(R.id.login_out_btn_id);

        mLoginOutBtn.setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its confirm handler are built on the first tap only; later taps
                // show the same instance again.
                if (mLoginOutDialog == null){
                    mLoginOutDialog = DialogUtil.CreateTextDialog(getContext(), new DialogUtil.OnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            String uuid = ClientInstance.getInstance(getContext()).getUUid();
                            // The push tag is removed only for a non-empty UUID. It is wrapped in
                            // a one-element list because delTags takes a list of tags.
                            if (!uuid.equals("")) {
                                List<String> uuidList = new ArrayList<String>();
                                uuidList.add(uuid);
                                PushManager.delTags(getContext(), uuidList);
                            }
                            // The UUID is read before loginOut is called, so the tag that gets
                            // removed is the one from the session before logout.
                            ClientInstance.getInstance(getContext()).loginOut();
                            clearUnreadViews();
                            setTopView();
                            // The external listener is notified last, after this view has already
                            // refreshed its own badges and header.
                            mLoginOutClickListener.onClick(v);
                        }
                    },getContext().getString(R.string.longin_out_contern));
                }
                mLoginOutDialog.show();
            }
        });


        setTopView();
    }

    public void setOnLoginOutListener(View.OnClickListener clickListener){
        mLoginOutClickListener = clickListener;
    }

    /**
     * Public so it can be called again whenever the login state changes. An empty UUID selects
     * init(0) and hides the logout button. Any other UUID selects init(1), fills in the avatar and
     * login account from the stored user info and shows the logout button.
     */
    public void setTopView(){
        if (ClientInstance.getInstance(getContext()).getUUid().equals("")){
            mMyYhTopView.init(0);
            mLoginOutBtn.setVisibility(View.GONE);
        }else{
            mMyYhTopView.init(1);
            mMyYhTopView.setmUserPortrait(ClientInstance.getInstance(getContext()).getmUserInfo().avatar);
            mMyYhTopView.setUserId(ClientInstance.getInstance(getContext()).getmUserInfo().login_account);
            mLoginOutBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // If checkLogined returns false, no case in the switch runs and the tap is ignored here.
        if (ClientInstance.getInstance(getContext()).checkLogined(getContext())) {
            switch (position) {
                case 0:
                    Intent intent = new Intent(getContext(), MyDingDanActivity.class);
                    getContext().startActivity(intent);
                    break;
                case 1:
                    Intent intent1 = new Intent(getContext(), MyConponsActivity.class);
                    getContext().startActivity(intent1);
                    break;
                case 2:
                    // Row 2 opens a web page through AppUtils instead of starting an activity. The
                    // cast requires the view's context to be an Activity.
                    AppUtils.openWebPage((Activity)getContext(), 3, "http://www.baidu.com");
                    break;

                case 3:
                    Intent intent2 = new Intent(getContext(), MyCollectionActivity.class);
                    getContext().startActivity(intent2);
                    break;
                case 4:
                    Intent intent3 = new Intent(getContext(), LocationManageActivity.class);
                    getContext().startActivity(intent3);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(int position) {
        if (ClientInstance.getInstance(getContext()).checkLogined(getContext())) {
            switch (position) {
                case 0:
                    Intent intent = new Intent(getContext(), MyDingDanActivity.class);
                    // Positions 0 to 3 all start MyDingDanActivity, with dd_type set to position +
                    // 1; for example, position 2 passes dd_type 3.
                    intent.putExtra("dd_type",1);
                    getContext().startActivity(intent);
                    break;
                case 1:
                    Intent intent1 = new Intent(getContext(), MyDingDanActivity.class);
                    intent1.putExtra("dd_type",2);
                    getContext().startActivity(intent1);
                    break;
                case 2:
                    Intent intent2 = new Intent(getContext(), MyDingDanActivity.class);
                    intent2.putExtra("dd_type",3);
                    getContext().startActivity(intent2);
                    break;
                case 3:
                    Intent intent3 = new Intent(getContext(), MyDingDanActivity.class);
                    intent3.putExtra("dd_type",4);
                    getContext().startActivity(intent3);
                    break;
                case 4:
                    // Position 4 does not start an activity; it shows the phone-call confirmation
                    // dialog instead.
                    showPhoneCallDL();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_myyouhe;
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.my_brimero);
    }

    /**
     * The five MemberInfo counts go to horizontal items 0 to 4 in the same order onClick uses. For
     * example, the un_pay_orders badge sits on item 0, whose click opens the order list with
     * dd_type 1.
     */
    public void setUnreadCountViews(MemberResult.MemberInfo info){
        mHMenus.setItemUnreadCount(0,info.un_pay_orders);
        mHMenus.setItemUnreadCount(1,info.un_delivery_order_count);
        mHMenus.setItemUnreadCount(2,info.un_take_delivery_order_count);
        mHMenus.setItemUnreadCount(3,info.un_assess_delivery_order_count);
        mHMenus.setItemUnreadCount(4,info.aftersales_count);
    }

    /**
     * Called on confirmed logout so that counts from the previous session are no longer shown.
     */
    public void clearUnreadViews(){
        mHMenus.clearUnreadCounts();
    }

    private void showPhoneCallDL() {
        // The service number string is used both as the dialog's text and as the number passed to
        // AppUtils.dial, so both always show the same value.
        if (mCallDialog == null) {
            mCallDialog = DialogUtil.CreateTextDialog(getContext(), new DialogUtil.OnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.dial(getContext(), getResources().getString(R.string.service_phone_number));
                }
            }, getResources().getString(R.string.call), getResources().getString(R.string.service_phone_number));
        }
        mCallDialog.show();
    }
}
