/*
 * Hosts the bottom-tab pager and reacts to app-wide update actions by refreshing pages held at
 * fixed positions: index 2 is cast to the shopping cart fragment and index 3 to the user center
 * fragment. At start it refreshes member info and registers for push with the user's uuid as a tag
 * and a custom notification layout. It also configures update checks and feedback sync. The user
 * center reports logout through this activity's onClick, which clears the tab counts, the member
 * info and the cart view.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.R;

import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.trust.push.AppMetaData;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.fragment.ShoppingCartFragment;
import com.brimero.brimero.ui.fragment.UserCenterFragment;
import com.brimero.brimero.ui.widget.TabBottomViewPager;
import com.brimero.brimero.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    TabBottomViewPager viewPager;

    private long lastBackPressTime = 0;

    /**
     * Tags the push registration with the session uuid, and sets no tag when the uuid is empty. It
     * runs in initData and again on action 4.
     */
    private void initGestureDetector() {
        String uuid = UserSession.getInstance(this).getUuid();
        if (!uuid.equals("")) {
            List<String> tags = new ArrayList<String>();
            tags.add(uuid);
            PushManager.setTags(this, tags);
        }
    }

    @Override
    protected void initData() {
        setSwipeEnabled(false);
        setTitleBarVisibility(View.GONE);
        UserSession.getInstance(MainActivity.this).getMemberManager().refreshMemberInfo();
        // The pages must exist before the casts below, which expect the user center at index 3.
        viewPager.initPages();
        ((UserCenterFragment) viewPager.getViews().get(3)).setOnLoginOutListener(this);

        // The push service key is read through AppMetaData under the name api_key.
        PushManager.startWork(getApplicationContext(),
                0,
                AppMetaData.getMetaData(this, "api_key"));
        initGestureDetector();
        Resources resources = getResources();
        String packageName = getPackageName();
        // Layout and view ids are looked up by name at run time, and getIdentifier returns 0 for
        // any name it cannot find.
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                resources.getIdentifier("notification_custom_builder", "layout", packageName),
                resources.getIdentifier("notification_icon", "id", packageName),
                resources.getIdentifier("notification_title", "id", packageName),
                resources.getIdentifier("notification_text", "id", packageName)
        );
        // Notifications cancel themselves when tapped and vibrate by default. The sound is an
        // entry of the internal audio store, addressed by appending to its content URI.
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
        cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
        cBuilder.setLayoutDrawable(resources.getIdentifier("simple_notification_icon", "drawable", packageName));
        String soundPath = MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString();
        cBuilder.setNotificationSound(Uri.withAppendedPath(Uri.parse(soundPath), "6").toString());
        // The custom builder is registered under id 1.
        PushManager.setNotificationBuilder(this, 1, cBuilder);

        // Update checks run only on Wi-Fi and pop up automatically, and their outcome goes to
        // UpdateCallback.
        com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(true);
        com.umeng.update.UpdateConfig.setDebug(true);
        com.umeng.update.UmengUpdateAgent.setUpdateAutoPopup(true);
        com.umeng.update.UmengUpdateAgent.setUpdateListener(new UpdateCallback(this));
        com.umeng.fb.FeedbackAgent umFeedBackAgent = new com.umeng.fb.FeedbackAgent(this);
        umFeedBackAgent.sync();
    }

    @Override
    protected void handleUpdate(int action, Intent data) {
        super.handleUpdate(action, data);
        switch (action) {
            // Action 2 reloads the cart page and hides its bottom bar.
            case 2:
                ((ShoppingCartFragment) viewPager.getViews().get(2)).loadInitialData();
                ((ShoppingCartFragment) viewPager.getViews().get(2)).setShoppingCartBottomViewVisivility(View.GONE);
                break;
            // Action 4 re-tags push, refreshes the login display and the cart, and reloads member
            // info.
            case 4:
                initGestureDetector();
                ((UserCenterFragment) viewPager.getViews().get(3)).refreshLoginState();
                ((ShoppingCartFragment) viewPager.getViews().get(2)).loadInitialData();
                UserSession.getInstance(MainActivity.this).getMemberManager().refreshMemberInfo();
                break;
            // Actions 5 and 24 both return to the first tab.
            case 5:
            case 24:
                viewPager.setCurrentItem(0);
                break;
            case 6:
                ((UserCenterFragment) viewPager.getViews().get(3)).refreshLoginState();
                break;
            // Action 9 copies member counts onto the user center and onto the badges of tab 3
            // (pending count) and tab 2 (cart count). cart_count is read directly from
            // getMemberInfo, so that object must be non-null here.
            case 9:
                ((UserCenterFragment) viewPager.getViews().get(3)).setUnreadCountViews(UserSession.getInstance(this).getMemberManager().getMemberInfo());
                viewPager.setMenuUnreadCount(3, UserSession.getInstance(this).getMemberManager().getPendingCount());
                viewPager.setMenuUnreadCount(2, UserSession.getInstance(this).getMemberManager().getMemberInfo().cart_count);
                break;
            // Actions 11 to 17 each only reload member info.
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                UserSession.getInstance(MainActivity.this).getMemberManager().refreshMemberInfo();
                break;
            case 19:
                viewPager.setMenuUnreadCount(2, UserSession.getInstance(this).getMemberManager().getMemberInfo().cart_count);
                break;
            case 20:
                com.umeng.update.UmengUpdateAgent.update(this);
                break;
            case 25:
                // Action 25 carries a portrait URL string for the user center header.
                String url = (String) UiUpdateSender.readUpdateData(data);
                ((UserCenterFragment) viewPager.getViews().get(3)).getTopView().setPortrait(url);
                break;
            default:
                break;
        }
    }

    @Override
    protected void findViews() {
        // The welcome screen opens unless the intent sets open_welecom_activity to false, in which
        // case the update check runs at once instead.
        if (getIntent().getBooleanExtra("open_welecom_activity", true)) {
            startActivity(new Intent(this, WelcomeActivity.class));
        } else {
            com.umeng.update.UmengUpdateAgent.update(this);
        }
        super.findViews();
        viewPager = (TabBottomViewPager) findViewById(R.id.view_pager);
    }

    @Override
    public void onBackPressed() {
        // 退出
        if (System.currentTimeMillis() - lastBackPressTime < 1500) {
            super.onBackPressed();
        } else {
            DialogUtils.showToast(this, getResources().getString(R.string.click_again_to_exit));
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onClick(View v) {
        // Runs when the user center reports logout, through the listener set in initData.
        viewPager.clearUnreadCounts();
        UserSession.getInstance(MainActivity.this).getMemberManager().clearMemberInfo();
        ((ShoppingCartFragment) viewPager.getViews().get(2)).showEmptyCart();
    }
}
