/*
 * Category cell that binds an AssortmentContentResult.CatInfo into item_assortment_content_view2,
 * loading the category image from img and showing cat_name as the title. init can be called again
 * on the same view; each call overwrites the title and issues a new image load for img.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.http.resultmodel.AssortmentContentResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewAssortmentContent2 extends BaseItemView<AssortmentContentResult.CatInfo> {

    private TextView mTitle;
    private ImageView mImage;

    public ItemViewAssortmentContent2(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseListAdapter) {
        super(context, baseLinearLayout, baseListAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_assortment_content_view2;
    }

    @Override
    public void findAllViews() {
        mTitle = (TextView) findViewById(R.id.title);
        mImage = (ImageView) findViewById(R.id.image);
    }

    @Override
    public void init(AssortmentContentResult.CatInfo data) {
        // The image load is started before the title is set; loadImages is left empty because init
        // does both.
        ImageUtils.loadNetworkImage(data.img,mImage);
        mTitle.setText(data.cat_name);
    }

    @Override
    public void loadImages() {

    }
}
