/*
 * Two-pane category page: loadInitialData posts cat_list with CategoryCallback, which fills
 * menuView and then calls loadSubCategories for the first category. Tapping another menu row posts
 * subcat_list with ContentCallback, which fills contentView. The retry text on each pane's load
 * view repeats the matching request. menuView, contentView and selectedCatId are package-visible
 * so those callbacks and listeners can read them.
 */
package com.brimero.brimero.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.AssortmentCatsResult;
import com.brimero.brimero.ui.yhview.list.AssormentMenusView;
import com.brimero.brimero.ui.yhview.list.AssortmentContentView3;

import java.util.LinkedHashMap;

public class CategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    
    /**
     * Set in onContentInflated during the BaseFragment constructor. It has no initializer, so that
     * value survives.
     */
    AssormentMenusView menuView;
    
    AssortmentContentView3 contentView;
    
    String selectedCatId;
    
    /**
     * Starts at 0, the row CategoryCallback loads automatically, so a first tap on row 0 does not
     * repeat that request. It is not reset when the categories reload.
     */
    private int selectedPosition;
    
    public CategoryFragment(Context context) {
        super(context);
    }
    
    /**
     * Sends the category id as "pid". The parameter shadows the field, so the field is only
     * updated by onItemClick.
     */
    void loadSubCategories(String selectedCatId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("pid", selectedCatId);
        HttpRequestManager.getInstance(getContext()).post(
                "https://www.shop.example/index.php/apprestful/gallery/subcat_list", params,
                new ContentCallback(this));
    }
    
    final void loadCategories() {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        HttpRequestManager.getInstance(getContext()).post(
                "https://www.shop.example/index.php/apprestful/gallery/cat_list", params, new CategoryCallback(this));
    }
    
    @Override
    public void loadInitialData() {
        loadCategories();
    }
    
    @Override
    protected void onContentInflated(View view) {
        super.onContentInflated(view);
        menuView = (AssormentMenusView) view.findViewById(R.id.menuView);
        contentView = (AssortmentContentView3) view.findViewById(R.id.contentView);
        menuView.setOnItemClickListener(this);
        menuView.setOnItemSelectedListener(this);
        menuView.getLoadPrView().setTextOnClickListener(new CategoryRetryClickListener(this));
        contentView.getLoadPrView().setTextOnClickListener(new SubCategoryRetryClickListener(this));
    }
    
    @Override
    public int getContentViewId() {
        return R.layout.assortment_layout;
    }
    
    @Override
    protected String getTitle() {
        return getResources().getString(R.string.assortment);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Repeated taps on the selected row send no request; for example, tapping row 2 twice
        // issues one subcat_list call.
        if (selectedPosition != position) {
            AssortmentCatsResult.CatMsg catMsg = (AssortmentCatsResult.CatMsg) menuView.getAdapter().getItem(position);
            this.selectedCatId = catMsg.id;
            loadSubCategories(selectedCatId);
            this.selectedPosition = position;
        }
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }
}
