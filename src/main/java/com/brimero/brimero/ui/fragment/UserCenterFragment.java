/*
 * User center screen: a top view showing login state, a horizontal status menu with unread order
 * counts, a vertical order menu and a logout button. Taps on either menu first pass
 * UserSession.ensureLoggedIn, then start the matching activity. refreshLoginState switches the top
 * view and logout button between the logged-out and logged-in forms. It runs on inflation and from
 * LogoutConfirmListener after logout, which also uses the logoutDialog and loginOutListener
 * fields.
 */
package com.brimero.brimero.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.resultmodel.MemberResult;
import com.brimero.brimero.ui.activity.LocationManageActivity;
import com.brimero.brimero.ui.activity.MyCollectionActivity;
import com.brimero.brimero.ui.activity.MyConponsActivity;
import com.brimero.brimero.ui.activity.MyDingDanActivity;
import com.brimero.brimero.ui.widget.MyBrimeRoHMenu;
import com.brimero.brimero.ui.widget.OnHMenusListener;
import com.brimero.brimero.ui.widget.VListMenu;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.yhview.MyYhTopView;

/**
 * User center page
 */
public class UserCenterFragment extends BaseFragment implements AdapterView.OnItemClickListener,
    OnHMenusListener {

  private Integer[] orderMenuTitles;
  private Integer[] orderMenuIcons;

  private VListMenu orderMenu;
  private YhButton logoutButton;
  /**
   * Set by setOnLoginOutListener and called by LogoutConfirmListener after logout, so it must be
   * set before any logout is confirmed.
   */
  View.OnClickListener loginOutListener;

  /**
   * Created by LogoutClickListener on its first tap and reused afterwards.
   */
  Dialog logoutDialog;

  private MyYhTopView topView;

  private MyBrimeRoHMenu statusMenu;

  public UserCenterFragment(Context context) {
    super(context);
  }

  @Override protected void onContentInflated(View content) {
    super.onContentInflated(content);
    // Five icons are paired with four title ids; onItemClick acts only on positions 0 to 3.
    orderMenuIcons =
        new Integer[] {
            R.drawable.ic_find, R.drawable.ic_open, R.drawable.ic_cart, R.drawable.ic_carmera,
            R.drawable.ic_compliment
        };
    orderMenuTitles =
        new Integer[] {
            R.string.label_my_dd, R.string.label_my_coupon, R.string.label_my_collection,
            R.string.label_my_adsess
        };

    // The login entry opens LoginActivity without any login check.
    content.findViewById(R.id.user_center_go_login).setOnClickListener(
        new UserCenterLoginListener(this));
    statusMenu = (MyBrimeRoHMenu) content.findViewById(R.id.status_menu);
    orderMenu = (VListMenu) content.findViewById(R.id.main_menu);
    orderMenu.setIsInScroView(true);
    orderMenu.addIconTitleItems(orderMenuIcons, orderMenuTitles);
    orderMenu.setOnItemClickListener(this);
    statusMenu.setOnHMenusListener(this);
    topView = (MyYhTopView) content.findViewById(R.id.top_view);
    // Starts in the logged-out state; refreshLoginState at the end of this method switches it when
    // a uuid exists.
    topView.setLoginState(0);

    logoutButton = (YhButton) findViewById(R.id.logout);
    logoutButton.setOnBtnClickListener(new LogoutClickListener(this));

    // Must run after topView and logoutButton are assigned, since it writes to both.
    refreshLoginState();
  }

  @Override public void onHMenuClick(int position) {
    // A logged-out user starts nothing. Position n opens the order list with dd_type n+1, so
    // position 2 gives 3, and positions past 3 do nothing.
    if (UserSession.getInstance(getContext()).ensureLoggedIn(getContext())) {
      Intent intent;
      switch (position) {
        case 0: intent = new Intent(getContext(), MyDingDanActivity.class);
          intent.putExtra("dd_type", 1);
          getContext().startActivity(intent);
          break;
        case 1: intent = new Intent(getContext(), MyDingDanActivity.class);
          intent.putExtra("dd_type", 2);
          getContext().startActivity(intent);
          break;
        case 2: intent = new Intent(getContext(), MyDingDanActivity.class);
          intent.putExtra("dd_type", 3);
          getContext().startActivity(intent);
          break;
        case 3: intent = new Intent(getContext(), MyDingDanActivity.class);
          intent.putExtra("dd_type", 4);
          getContext().startActivity(intent);
          break;
      }
    }
  }

  public void refreshLoginState() {
    // An empty uuid means logged out. Otherwise the avatar and login account come from the
    // session's user, which must then be non-null.
    if (UserSession.getInstance(getContext()).getUuid().equals("")) {
      topView.setLoginState(0);
      logoutButton.setVisibility(View.GONE);
    } else {
      topView.setLoginState(1);
      topView.setmUserPortrait(UserSession.getInstance(getContext()).getUser().avatar);
      topView.setUserId(UserSession.getInstance(getContext()).getUser().login_account);
      logoutButton.setVisibility(View.VISIBLE);
    }
  }

  public void refreshStatusMenu() {
    // Called by LogoutConfirmListener when the user logs out.
    statusMenu.clearUnreadCounts();
  }

  @Override public int getContentViewId() {
    return R.layout.fragment_user_center;
  }

  @Override protected String getTitle() {
    return getResources().getString(R.string.my_center);
  }

  public MyYhTopView getTopView() {
    return topView;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // Same login gate as onHMenuClick. Rows 0 to 3 open the order, coupon, collection and address
    // activities; other positions do nothing.
    if (UserSession.getInstance(getContext()).ensureLoggedIn(getContext())) {
      Intent intent = null;
      switch (position) {
        case 0: intent = new Intent(getContext(), MyDingDanActivity.class);
          getContext().startActivity(intent);
          break;
        case 1: intent = new Intent(getContext(), MyConponsActivity.class);
          getContext().startActivity(intent);
          break;
        case 2: intent = new Intent(getContext(), MyCollectionActivity.class);
          getContext().startActivity(intent);
          break;
        case 3: intent = new Intent(getContext(), LocationManageActivity.class);
          getContext().startActivity(intent);
          break;
        default:
          break;
      }
    }
  }

  public void setOnLoginOutListener(View.OnClickListener listener) {
    loginOutListener = listener;
  }

  public void setUnreadCountViews(MemberResult.MemberInfo info) {
    // Positions 0 to 3 take the unpaid, undelivered, awaiting-receipt and unassessed counts, the
    // same order as dd_type 1 to 4 in onHMenuClick.
    statusMenu.setItemUnreadCount(0, info.un_pay_orders);
    statusMenu.setItemUnreadCount(1, info.un_delivery_order_count);
    statusMenu.setItemUnreadCount(2, info.un_take_delivery_order_count);
    statusMenu.setItemUnreadCount(3, info.un_assess_delivery_order_count);
  }
}
