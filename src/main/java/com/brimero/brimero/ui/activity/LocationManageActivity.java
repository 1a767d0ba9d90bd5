/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets each be edited, made
 * default or deleted through a long-press menu. Each of these actions is a single POST carrying
 * the session uuid. A long press stores the pressed LocationInfo in selectedLocation and shows the
 * shared options dialog, and onItemClick uses that stored entry to choose the request. When opened
 * from DdConternActivity, the screen changes its title and, on back, reports a replacement address
 * through action 3 if the address it was given is no longer listed.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.LocationListResult.LocationInfo;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.ui.yhview.list.LocationManageView;
import com.brimero.brimero.util.DialogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LocationManageActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnRefreshListener {

    YhButton addButton;
    LocationManageView locationView;

    private Dialog optionsDialog;
    LocationInfo selectedLocation;

    /**
     * Fetches the full address list for the current uuid and is the pull-down refresh handler. The
     * pull list view goes to the callback together with this activity.
     */
    final void initGestureDetector() {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("uuid", UserSession.getInstance(this).getUuid());
        HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/receiver", paramsMap, new LoadLocationsCallback(this, this, locationView.getPullListView()));
    }

    public void onAddLocation(View view) {
        Intent intent = new Intent(this, AddLocationActivity.class);
        // Tells the add screen whether the loaded list already holds a default address.
        intent.putExtra("has_deaf", locationView.hasDefaultAddr());
        startActivity(intent);
    }

    private void deleteLocation(String id) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("uuid", UserSession.getInstance(this).getUuid());
        paramsMap.put("addr_id", id);
        HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/dodel_receiver", paramsMap, new DeleteLocationCallback(this, this, locationView.getPullListView()));
    }

    private void setDefaultLocation(String id) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("uuid", UserSession.getInstance(this).getUuid());
        paramsMap.put("addr_id", id);
        HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/set_default_receiver", paramsMap, new SetDefaultLocationCallback(this, this, locationView.getPullListView()));
    }

    /**
     * Returns the index of the first entry whose def_addr is exactly "1", skipping null flags, or
     * -1 when there is none. For example, flags [null, "0", "1", "1"] give 2.
     */
    int findDefaultIndex(ArrayList<LocationInfo> locations) {
        for (int i = 0; i < locations.size(); i++) {
            if (locations.get(i).def_addr != null && locations.get(i).def_addr.equals("1")) {
            return i;
            }
        }
        return -1;
    }

    @Override
    protected void initData() {
        String activityFrom = getIntent().getStringExtra("activity_from");
        // Calling equals on the class name keeps a missing activity_from extra (null) on the else
        // branch instead of throwing.
        if (DdConternActivity.class.getName().equals(activityFrom)) {
            setTitleText(getResources().getString(R.string.select_location));
        } else {
            setTitleText(getResources().getString(R.string.location_manage));
        }

        locationView.getPullListView().setPullRefreshEnabled(true);
        locationView.getPullListView().setOnRefreshListener(this);

        locationView.getListView().setOnItemLongClickListener(this);
        // The item click listener gets the same origin value that picks the title here.
        locationView.setOnItemClickListener(new LocationManageItemClickListener(this, activityFrom));

        // The empty/loading view gets 0 as its colour resource, and tapping it goes to
        // LocationManageAddClickListener.
        locationView.getLoadPrView().setBgColorRes(0);
        locationView.getLoadPrView().setOnClickListener(new LocationManageAddClickListener(this));
    }

    @Override
    protected void handleUpdate(int action, Intent data) {
        super.handleUpdate(action, data);
        // Action 1 reloads the list with its refresh animation.
        if (action == 1) {
            locationView.refreshWithAnimation();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        initGestureDetector();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    protected void findViews() {
        super.findViews();
        addButton = (YhButton) findViewById(R.id.add_location_but);
        addButton.setVisibility(View.INVISIBLE);
        locationView = (LocationManageView) findViewById(R.id.location_manage_view);
    }

    @Override
    public void onBackPressed() {
        String activityFrom = getIntent().getStringExtra("activity_from");
        if (DdConternActivity.class.getName().equals(activityFrom)) {
            String currentAddrId = getIntent().getStringExtra("addr_id");
            // If the addr_id the caller passed in is no longer listed, for instance because it was
            // just deleted, action 3 carries the default address instead. When there is no default
            // it carries an empty LocationInfo, so the receiver never gets null.
            if (!locationView.hasAddr(currentAddrId)) {
                UiUpdateSender.sendUpdateWithData(this, 3, locationView.getDeafAddrInfo() == null ? new LocationInfo() : locationView.getDeafAddrInfo());
            }
        }
        // The parent back handling runs in every case, after any report above.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_manage);
        // locationView is assigned in findViews, so that must have run before this line.
        locationView.refreshWithAnimation();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the menu order built in onItemLongClick: 0 edits the stored entry, 1
        // makes it default and 2 deletes it.
        switch (position) {
            case 0:
                Intent intent = new Intent(this, AddLocationActivity.class);
                // The edit screen gets the selected entry along with the same has_deaf flag that
                // onAddLocation sends.
                intent.putExtra("location_info", selectedLocation);
                intent.putExtra("has_deaf", locationView.hasDefaultAddr());
                startActivity(intent);
                break;
            case 1:
                setDefaultLocation(selectedLocation.addr_id);
                break;
            case 2:
                deleteLocation(selectedLocation.addr_id);
                break;
            default:
                break;
        }
        // The dialog is dismissed for every position, including unknown ones.
        optionsDialog.dismiss();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The menu dialog is created once, with this activity as its item listener, and reused on
        // later long presses.
        if (optionsDialog == null) {
            optionsDialog = DialogUtils.showListMenu(this, new Integer[]
                            {R.string.update_location,
                                    R.string.set_defualt_location,
                                    R.string.delete},
                    this);
        }
        optionsDialog.show();
        // The entry is stored right after show(), before any menu tap can arrive, so onItemClick
        // acts on the item that was just pressed.
        selectedLocation = (LocationInfo) locationView.getListView().getAdapter().getItem(position);
        Log.d("adress_id", selectedLocation.addr_id);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
