/*
 * Shows one column of goods, chosen by the classfy_id and type extras, with a top image, optional
 * category tabs and a grid. initData posts the first request. showClassfyResult applies a result
 * to the title, image, tabs and grid, and records whether it was the last page. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy. In between, it answers
 * LoadEvent.LOADMORE by requesting again, or by posting LOADFINISH once the last page has been
 * seen.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.ClassfyResult;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.yhview.LoadEvent;
import com.brimero.brimero.ui.yhview.PhoneZxView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PhoneZxActivity extends BaseActivity{
    public static String typeExtra = "type";
    public static String classfyIdExtra = "classfy_id";
    public static String topTitleExtra = "top_title";
    PhoneZxView zxView;
    /**
     * Set to 1 in onCreate and sent with every getcolumn request.
     */
    int page;
    /**
     * Taken from each result. It starts false, so a LOADMORE that arrives before any result still
     * triggers a request.
     */
    private boolean isLastPage;

    /**
     * Only the first category's goodslist goes into the grid; the tab listener receives the full
     * category list. An empty list shows the empty message and leaves the grid untouched, and a
     * single category hides the tab menu.
     */
    void showClassfyResult(ClassfyResult classfyResult) {
        ArrayList<ClassfyResult.ClassfyInfo> infoArrayList = classfyResult.data.list.list;
        // 获取 是否为最后一页
        isLastPage = classfyResult.data.list.isLastPage;
        Log.d("PhoneZxActivity","赋值--->"+isLastPage);

        zxView.setTopImage(classfyResult.data.list.img);
        setTitleText(classfyResult.data.list.title);
        zxView.setTopImageOnclickListener(new PhoneZxAdClickListener(this, classfyResult));

        if (infoArrayList.size() == 0) {
            getLoadProgressView().showMessage(getString(R.string.text_empty));
        } else {
            getLoadProgressView().showMessage(null);
            if (infoArrayList.size() == 1) {
                zxView.setTopMenuVisivility(View.GONE);
            } else {
                zxView.setTopMenuVisivility(View.VISIBLE);
                // One tab title per category, in response order; for example, three categories
                // give three tabs labelled by their name fields.
                String[] tabStrings = new String[infoArrayList.size()];
                for (int i = 0; i < infoArrayList.size(); i++) {
                    tabStrings[i] = infoArrayList.get(i).name;
                }
                zxView.getTabTopMenu().setTitles(tabStrings);
                zxView.getTabTopMenu().setOnTopMenuClickListener(new PhoneZxTabSelectListener(this, infoArrayList));
            }
            // 手动刷新
            zxView.getPhoneZxGridView().getAdapter().addAll(infoArrayList.get(0).goodslist);
            // notifyDataSetChanged follows addAll so the grid redraws with the new items.
            zxView.getPhoneZxGridView().getAdapter().notifyDataSetChanged();
        }

    }
    void loadColumn(String classfyId, String type) {
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();
        requestParams.put("id",classfyId);
        requestParams.put("type", type);
        requestParams.put("page", String.valueOf(page));
        HttpRequestManager.getInstance(this).post("https://www.mallapp.example/index.php/apprestful/default/getcolumn",
                requestParams, new PhoneZxLoadCallback(this));

    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra(typeExtra);
        String classfyId = getIntent().getStringExtra(classfyIdExtra);
        // The retry text listener is given the same id and type used for this request.
        loadColumn(classfyId, type);
        getLoadProgressView().setTextOnClickListener(new PhoneZxActionClickListener(this, classfyId, type));

    }

    @Override
    protected void findViews() {
        super.findViews();
        zxView = (PhoneZxView) findViewById(R.id.zx_view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 赋值 page
        page = 1;
        // 初始化 isLastPage
        isLastPage = false;
        Log.d("PhoneZxActivity","初始化--->"+isLastPage);
        setContentView(R.layout.activity_phone_zx);
        // 初始化EventBus接受广播
        EventBus.getDefault().register(this);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解注册Eventbus广播
        EventBus.getDefault().unregister(this);
    }

    // 在onEvent()方法中接收事件，以参数形式传递
    public void onEvent(LoadEvent loadEvent) {
        // 获取参数，根据参数的类型作出相应的操作
        if (loadEvent == LoadEvent.LOADMORE) {
            // Cancelling keeps lower-priority subscribers from also receiving this LOADMORE.
            // onEvent runs on the posting thread, which EventBus requires for cancelling.
            EventBus.getDefault().cancelEventDelivery(loadEvent);
        }
        if (loadEvent == LoadEvent.LOADMORE) {
            Log.d("PhoneZxActivity","判断--->"+isLastPage);
            // While pages remain, the same column is requested again with the current page value
            // and the retry text gets a filter listener. After the last page, LOADFINISH is posted
            // for other subscribers instead.
            if (!isLastPage) {
                Log.d("PhoneZxActivity","收到---加载更多---开始加载更多");
                String type = getIntent().getStringExtra(typeExtra);
                String classfyId = getIntent().getStringExtra(classfyIdExtra);
                loadColumn(classfyId, type);
                getLoadProgressView().setTextOnClickListener(new PhoneZxFilterClickListener(this, classfyId, type));
            } else {
                Log.d("PhoneZxActivity","收到---加载更多---发动 已加载全部消息");
                // 发动 通知 已加载全部消息
                EventBus.getDefault().post(LoadEvent.LOADFINISH);
            }
        }
    }

}
