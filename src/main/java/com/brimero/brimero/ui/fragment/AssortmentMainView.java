/*
 * Builds a two-pane category screen: a menu list of top-level categories and a content list of
 * their subcategories. request posts to the cat_list endpoint; on success it fills the menu, takes
 * the first category's id and at once posts subcat_list with that id as pid to fill the content
 * pane. Tapping a different menu row repeats the subcategory request for that row's id.
 * mCurrentCatId is the shared state that ties these together: it holds the category last
 * requested, so the content pane's retry text can reissue the same request.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.R;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.AssortmentCatsResult;
import com.brimero.brimero.http.resultmodel.AssortmentContentResult;
import com.brimero.brimero.ui.yhview.IApiView;
import com.brimero.brimero.ui.yhview.list.AssormentMenusView;
import com.brimero.brimero.ui.yhview.list.AssortmentContentView3;

import java.util.LinkedHashMap;

public class AssortmentMainView extends BaseMainView implements IApiView,AdapterView.OnItemClickListener,AdapterView.OnItemSelectedListener{

    private AssormentMenusView mAssormentMenusView;//分类
    private AssortmentContentView3 mAssortmentContentView3;//内容区域
    /**
     * Row index of the menu item whose subcategories are shown; it starts at 0, which matches the
     * first category picked automatically once the category list loads.
     */
    private int mSelectedPosition;
    /**
     * Category id last sent as pid; null until the category list first succeeds with at least one
     * item.
     */
    private String mCurrentCatId;

    public AssortmentMainView(Context context) {
        super(context);
    }

    @Override
     protected void findAllViews(View rootView){
        super.findAllViews(rootView);
        mAssormentMenusView= (AssormentMenusView) rootView.findViewById(R.id.assortment_menu_view_id);
        mAssortmentContentView3= (AssortmentContentView3) rootView.findViewById(R.id.assortment_content_view_id);
        mAssormentMenusView.setOnItemClickListener(this);
        mAssormentMenusView.setOnItemSelectedListener(this);
        // Tapping the menu pane's load-view text refetches the whole category list.
        mAssormentMenusView.getLoadPrView().setTextOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCatList();
            }
        });
        // Uses mCurrentCatId rather than a menu position, so it repeats exactly the last
        // subcategory request.
        mAssortmentContentView3.getLoadPrView().setTextOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSubCatList(mCurrentCatId);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_assortment;
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.assortment);
    }

    @Override
    public void request() {
        requestCatList();
    }

    /**
     * Posts an empty form to cat_list; the handler drives the menu pane's loading, error and
     * message states and chains into requestSubCatList.
     */
    private void requestCatList(){
        LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();

        HttpRequestManager.getInstance(getContext())
                .post("https://203.0.113.10/index.php/apprestful/gallery/cat_list", hashMap, new ApiResponseHandler<AssortmentCatsResult>() {
                    @Override
                    protected void onFailure(HttpException e, Response response) {
                        super.onFailure(e, response);
                        mAssormentMenusView.getLoadPrView().showError();
                    }

                    @Override
                    protected void onSuccess(AssortmentCatsResult result, Response response) {
                        super.onSuccess(result, response);
                        // Clearing before the check means an empty or null result leaves the menu
                        // empty rather than showing the previous categories.
                        mAssormentMenusView.getAdapter().clear();
                        // Data counts as present only when data is non-null and its list has at
                        // least one item; then item 0 becomes current, e.g. a list [A, B] selects
                        // A's id and fetches A's subcategories. With no categories no subcategory
                        // request is made, so the content pane keeps what it showed.
                        if(result.data!=null&&result.data.list.size()>0) {
                            mAssormentMenusView.getAdapter().addAll(result.data.list);
                            String cat_id = ((AssortmentCatsResult.CatMsg) mAssormentMenusView.getAdapter().getItem(0)).id;
                            mCurrentCatId = cat_id;
                            requestSubCatList(cat_id);
                            mAssormentMenusView.getLoadPrView().showMessage(null);
                        }else{
                            mAssormentMenusView.getLoadPrView().showMessage("暂无数据");
                        }
                        // Runs in both branches so the effect of clear is always displayed.
                        mAssormentMenusView.refreshAdapter();
                    }

                    @Override
                    protected void onStart() {
                        mAssormentMenusView.getLoadPrView().showLoading();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Posts pid=id to subcat_list and replaces the content pane's items with the returned list.
     */
    private void requestSubCatList(String id){
        LinkedHashMap<String,String> hashMap=new LinkedHashMap<>();
        hashMap.put("pid",id);
        HttpRequestManager.getInstance(getContext())
                .post("https://203.0.113.10/index.php/apprestful/gallery/subcat_list", hashMap, new ApiResponseHandler<AssortmentContentResult>() {
                    @Override
                    protected void onFailure(HttpException e, Response response) {
                        super.onFailure(e, response);
                        mAssortmentContentView3.getLoadPrView().showError();
                    }

                    @Override
                    protected void onSuccess(AssortmentContentResult result, Response response) {
                        super.onSuccess(result, response);
                        mAssortmentContentView3.getAdapter().clear();
                        // Unlike the category handler, an empty list is not treated as no data:
                        // the pane shows an empty list with the message hidden.
                        if(result.data!=null) {
                            mAssortmentContentView3.getAdapter().addAll(result.data.list);
                        }
                        mAssortmentContentView3.getLoadPrView().showMessage(null);
                        mAssortmentContentView3.refreshAdapter();
                    }

                    @Override
                    protected void onStart() {
                        mAssortmentContentView3.getLoadPrView().showLoading();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Re-tapping the row already shown does nothing, avoiding a duplicate request; position 0
        // counts as shown from the start.
        if(mSelectedPosition!=position) {
            mCurrentCatId=((AssortmentCatsResult.CatMsg) mAssormentMenusView.getAdapter().getItem(position)).id;
            requestSubCatList(mCurrentCatId);
            mSelectedPosition=position;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
