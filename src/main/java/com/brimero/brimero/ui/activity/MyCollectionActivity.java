/*
 * Lists the user's saved products page by page with pull-to-refresh and pull-to-load, and deletes
 * one through a single-entry long-press menu. Both pull gestures go through loadCollections.
 * Pulling down resets currentPage to 1 and passes clear=true to the callback, while pulling up
 * requests currentPage with clear=false. Action 21 reloads the list.
 */
package com.brimero.brimero.ui.activity;

import com.brimero.brimero.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.resultmodel.CollectionListResult;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.pulltorefresh.OnRefreshListener;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.brimero.brimero.ui.yhview.list.CollectionView;
import com.brimero.brimero.util.DialogUtils;

import java.util.LinkedHashMap;

public class MyCollectionActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnRefreshListener {

    CollectionView collectionView;

    private Dialog optionsDialog;
    CollectionListResult.CollectionPdInfo selectedItem;

    /**
     * Starts at 1 and is reset to 1 by every clearing load.
     */
    int currentPage = 1;

    private void loadCollections(boolean clear) {
        if (clear) {
            currentPage = 1;
        }
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("uuid", UserSession.getInstance(this).getUuid());
        // The page is sent as a decimal string, for example "1" right after a pull-down.
        paramsMap.put("page", String.valueOf(currentPage));
        HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/favorites", paramsMap, new FavoritesCallback(this, this, collectionView.getPullListView(), clear));
        }

    private void deleteFavorite(String id) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
        paramsMap.put("uuid", UserSession.getInstance(this).getUuid());
        paramsMap.put("goods_id", id);
        HttpRequestManager.getInstance(this).post("https://www.shop.example/index.php/apprestful/user/dodel_favorite", paramsMap, new DeleteFavoriteCallback(this, this));
    }

    @Override
    protected void initData() {
        setTitleText(getResources().getString(R.string.my_collection));

        collectionView.getListView().setOnItemLongClickListener(this);

        // Pull-to-load is switched on here. Pull-to-refresh and the refresh listener are set in
        // findViews, so both gestures reach this activity.
        collectionView.getPullListView().setPullLoadEnabled(true);

        collectionView.getLoadPrView().setBackgroundResource(R.color.bg_f0);
        collectionView.getLoadPrView().setBgColorRes(R.color.bg_f0);

        // Tapping the empty/loading view goes to CollectionEmptyClickListener.
        collectionView.getLoadPrView().setOnClickListener(new CollectionEmptyClickListener(this));
    }

    @Override
    protected void handleUpdate(int action, Intent data) {
        super.handleUpdate(action, data);
        // Action 21 reloads the list with its refresh animation.
        if (action == 21) {
            collectionView.refreshWithAnimation();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadCollections(true);
    }

    @Override
    protected void findViews() {
        super.findViews();
        collectionView = (CollectionView) findViewById(R.id.collection_view);
        collectionView.getPullListView().setPullRefreshEnabled(true);
        collectionView.getPullListView().setOnRefreshListener(this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadCollections(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection);
        // collectionView is assigned in findViews, which must have run before this line.
        collectionView.refreshWithAnimation();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0, the delete entry, is the only item in the menu. The dialog is dismissed for
        // every position.
        switch (position) {
            case 0:
                deleteFavorite(selectedItem.goods_id);
                break;
            default:
                break;
        }
        optionsDialog.dismiss();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is built once, with this activity as its item listener, and reused on later
        // long presses.
        if (optionsDialog == null) {
            optionsDialog = DialogUtils.showListMenu(this, new Integer[]
                            {R.string.delete},
                    this);
        }
        optionsDialog.show();
        // The pressed item is stored before any menu tap can arrive. Returning true keeps the long
        // press from also firing a normal click.
        selectedItem = (CollectionListResult.CollectionPdInfo) collectionView.getListView().getAdapter().getItem(position);
        return true;
    }
}
