/*
 * Renders product attributes as text rows created in code, one per group, inside the inflated
 * container. setData clears the container first, so each call replaces the rows rather than adding
 * to them.
 */
package com.brimero.brimero.ui.yhview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.PdDescResult;

/**
 * 商品属性：每组一行，"类型：值1  值2"
 */
public class PddescGoodsAttrView extends LinearLayout {
	private LinearLayout attrsLayout;

	public PddescGoodsAttrView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_pddesc_goods_attr, this);
		attrsLayout = (LinearLayout) findViewById(R.id.attrs_view_id);
	}

	/**
	 * Rebuilds the rows from goods_attr, one row per group. A group without values shows its type
	 * alone.
	 */
	public void setData(PdDescResult.PdDescInfo info) {
		// Without this, a second setData would append a second set of rows below the first.
		attrsLayout.removeAllViews();
		for (PdDescResult.GoodAttr attr : info.goods_attr) {
			// Values are joined with two spaces and the trailing separator is trimmed, e.g.
			// ["Red", "Blue"] builds "Red  Blue  " and shows "type：Red  Blue".
			String values = "";
			if (attr.list != null) {
				for (String value : attr.list) {
					values += value + "  ";
				}
			}
			TextView row = new TextView(getContext());
			row.setText(attr.type + "：" + values.trim());
			row.setTextColor(getResources().getColor(R.color.little_black));
			// getDimension returns pixels, so the size is given in COMPLEX_UNIT_PX to keep it from
			// being scaled a second time.
			row.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.text_small));
			row.setPadding(0, getResources().getDimensionPixelSize(R.dimen.tiny_margin), 0,
					getResources().getDimensionPixelSize(R.dimen.tiny_margin));
			attrsLayout.addView(row);
		}
	}
}
