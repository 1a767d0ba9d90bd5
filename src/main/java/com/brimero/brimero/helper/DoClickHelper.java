package com.brimero.brimero.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brimero.brimero.http.resultmodel.FirstPageResult;
import com.brimero.brimero.ui.activity.PhoneZxActivity;
import com.brimero.brimero.ui.activity.ProductDescActvity;
import com.brimero.brimero.util.AppUtils;

public class DoClickHelper {
	public static void doClick(Context context, FirstPageResult.FpInfo fpInfo) {
		if (fpInfo.type.equals("product")) {
			Intent intent = new Intent(context, ProductDescActvity.class);
			intent.putExtra("product_id", fpInfo.gooddata.product_id);
			context.startActivity(intent);

		} else if (fpInfo.type.equals("url")) {
			AppUtils.openWebPageWithTitle((Activity) context,
					10, fpInfo.name,
					fpInfo.url);

		} else if (fpInfo.type.equals("classify")) {
			Intent intent = new Intent(context, PhoneZxActivity.class);
			intent.putExtra(PhoneZxActivity.typeExtra, fpInfo.type);
			intent.putExtra(PhoneZxActivity.classfyIdExtra, fpInfo.classifys_id);
			context.startActivity(intent);
		}
	}
}
