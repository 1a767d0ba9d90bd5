/*
 * Builds an account screen as a fragment with a login button, a vertical list menu and a
 * horizontal menu. findAllViews looks up the child views, fills the list from two parallel
 * resource arrays and registers the fragment as the listener for both menus. Each click handler
 * maps a zero-based position to one fixed activity and starts it from the host activity. Positions
 * outside 0 to 4 do nothing. The only state is the view references set in findAllViews, which has
 * to run before any click can arrive.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.ApplyShouhouActivity;
import com.brimero.brimero.ui.activity.DdConternActivity;
import com.brimero.brimero.ui.activity.LocationManageActivity;
import com.brimero.brimero.ui.activity.LoginActivity;
import com.brimero.brimero.ui.activity.MyCollectionActivity;
import com.brimero.brimero.ui.activity.MyConponsActivity;
import com.brimero.brimero.ui.activity.MyDingDanActivity;
import com.brimero.brimero.ui.activity.PingLunListActivity;
import com.brimero.brimero.ui.activity.SelectPayWayActivity;
import com.brimero.brimero.ui.activity.ShouHouSerciceActivity;
import com.brimero.brimero.ui.activity.TuikuanDescActivity;
import com.brimero.brimero.ui.widget.MyBrimeRoHMenu;
import com.brimero.brimero.ui.widget.VListMenu;
import com.brimero.brimero.ui.yhview.MyYhTopView;

public class MyBrimeRoFragment extends BaseFragment implements AdapterView.OnItemClickListener, MyBrimeRoHMenu.OnHMenusListener{
    private MyBrimeRoHMenu mHMenus ;
    private VListMenu mMBrimeRoVMenu;
    private MyYhTopView mMyYhTopView;

    /**
     * The icon and title arrays are parallel: index i of each makes one list row, and onItemClick
     * uses the same index to choose the activity for that row. Reordering one array therefore
     * needs matching changes in the other array and in the switch.
     */
    private final Integer[] MENU_ICON_RES_ARRAY = new Integer[]{
            R.mipmap.icon_my_dingdan,
            R.mipmap.icon_my_youhuiquan,
            R.mipmap.icon_my_jifen,
            R.mipmap.icon_my_collection,
            R.mipmap.icon_location_manage};
    private final Integer[] MENU_TITLE_RES_ARRAY = new Integer[]{
            R.string.my_dingdan,
            R.string.my_youhuiquan,
            R.string.my_jifen,
            R.string.my_collection,
            R.string.location_manage};

    @Override
    protected void findAllViews(View rootView) {
        // Runs the base setup before looking up any child views of rootView.
        super.findAllViews(rootView);
        View loginOrRegisterView = rootView.findViewById(R.id.login_or_register_btn_id);
        loginOrRegisterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
        mHMenus = (MyBrimeRoHMenu) rootView.findViewById(R.id.h_menus_id);
        mMBrimeRoVMenu = (VListMenu) rootView.findViewById(R.id.v_menus_id);
        // The rows are added before the click listener is registered, so the list is complete when
        // the first click can be delivered.
        mMBrimeRoVMenu.addIconTitleItems(MENU_ICON_RES_ARRAY, MENU_TITLE_RES_ARRAY);
        mMBrimeRoVMenu.setOnItemClickListener(this);
        mHMenus.setOnHMenusListener(this);

        mMyYhTopView = (MyYhTopView) rootView.findViewById(R.id.top_view_id);
        // The top view is initialised with 0 here, and this fragment never calls init again.
        mMyYhTopView.init(0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_myyouhe;
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.my_brimero);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position is the row index in the vertical list, in array order; for example, tapping the
        // third row gives 2, which starts SelectPayWayActivity.
        switch (position){
            case 0:
                Intent intent = new Intent(getActivity(), MyDingDanActivity.class);
                getActivity().startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(getActivity(), MyConponsActivity.class);
                getActivity().startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(getActivity(), SelectPayWayActivity.class);
                getActivity().startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(getActivity(), MyCollectionActivity.class);
                getActivity().startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(getActivity(), LocationManageActivity.class);
                getActivity().startActivity(intent4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(int position) {
        // This callback comes from the horizontal menu through OnHMenusListener, and its positions
        // are separate from the list's: position 0 starts TuikuanDescActivity here, while list
        // position 0 starts MyDingDanActivity.
        switch (position){
            case 0:
                Intent intent = new Intent(getActivity(), TuikuanDescActivity.class);
                getActivity().startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(getActivity(), PingLunListActivity.class);
                getActivity().startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(getActivity(), DdConternActivity.class);
                getActivity().startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(getActivity(), ApplyShouhouActivity.class);
                getActivity().startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(getActivity(), ShouHouSerciceActivity.class);
                getActivity().startActivity(intent4);
                break;
            default:
                break;
        }
    }
}
