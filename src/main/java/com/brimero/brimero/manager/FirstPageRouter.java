/*
 * Turns a home-page entry into navigation by dispatching on its type string. A "product" entry
 * opens the product detail screen with its product id. A "url" entry opens a titled web page. The
 * "classify" type and five promotion-condition types all open the same list screen through
 * openClassifyPage. Any other type does nothing.
 */
package com.brimero.brimero.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brimero.brimero.http.resultmodel.FirstPageResult.FpInfo;
import com.brimero.brimero.ui.activity.PhoneZxActivity;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.util.AppUtils;

public class FirstPageRouter {
	public static void openPage(Context context, FpInfo fpInfo) {
		if(fpInfo.type.equals("product")){
			Intent intent=new Intent(context,ProductDescActvity.class);
			intent.putExtra("product_id", fpInfo.gooddata.product_id);
			context.startActivity(intent);
		}else if (fpInfo.type.equals("url")){
			// The context is cast to Activity here, so url entries must be opened from an Activity
			// context.
			AppUtils.openWebPageWithTitle((Activity)context, 10, fpInfo.name,fpInfo.url);
			
		}else if (fpInfo.type.equals("classify")){
			openClassifyPage(context, fpInfo);
		}else if(fpInfo.type.equals("b2c_promotion_conditions_goods_typeandbrand")){
			openClassifyPage(context, fpInfo);
		}else if(fpInfo.type.equals("b2c_promotion_conditions_goods_type")){
			openClassifyPage(context, fpInfo);
		}else if(fpInfo.type.equals("b2c_promotion_conditions_goods_selectgoods")){
			openClassifyPage(context, fpInfo);
		}else if(fpInfo.type.equals("b2c_promotion_conditions_goods_cat")){
			openClassifyPage(context, fpInfo);
		}else if(fpInfo.type.equals("b2c_promotion_conditions_goods_brand")){
			openClassifyPage(context, fpInfo);
		}
	}
	
	/**
	 * Passes the entry's name as the screen title, along with its type and classify id, so the one
	 * list screen can tell which of the six types it is serving.
	 */
	private static void openClassifyPage(Context context, FpInfo fpInfo){
		Intent intent = new Intent(context, PhoneZxActivity.class);
		intent.putExtra(PhoneZxActivity.topTitleExtra, fpInfo.name);
		intent.putExtra(PhoneZxActivity.typeExtra, fpInfo.type);
		intent.putExtra(PhoneZxActivity.classfyIdExtra, fpInfo.classifys_id);
		context.startActivity(intent);
	}
}
