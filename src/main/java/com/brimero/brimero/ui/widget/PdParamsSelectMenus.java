/*
 * A titled block of selectable option buttons laid out in rows, allowing one selection at a time.
 * addMenus builds rows of rowCount items and tags each click area with a PdMenuItem routed to
 * onClick, which resets the previous selection's background and marks the clicked one. On request,
 * text colours come from a name-to-hex map built at construction from two parallel arrays, with a
 * fixed fallback for unknown names. getSelectedMenu returns the last clicked item, or null before
 * any click.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品参数选择菜单，如颜色，款式
 * 
 * 
 */
public class PdParamsSelectMenus extends LinearLayout implements
		View.OnClickListener {

	private PdMenuItem selectedMenu;
	/**
	 * menuNames and menuColors are parallel arrays paired by index in initColorMap, so both must
	 * keep the same length and order.
	 */
	private String[] menuNames = { "绿色", "黄色", "紫色", "红色", "灰色", "白色", "粉色",
			"蓝色", "褐色" };
	private String[] menuColors = { "#47A049", "#EAC225", "#8E539D", "#D62425",
			"#747273", "#414141", "#414141", "#4778BC", "#865830" };
	private Map<String, String> colorMap;
	private TextView titleView;

	public PdParamsSelectMenus(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.pd_params_select_menus, this);
		setOrientation(LinearLayout.VERTICAL);
		initColorMap();
		titleView = (TextView) findViewById(R.id.title_text);
	}

	private String getColorValue(String colorName) {
		String color = colorMap.get(colorName);
		// Names missing from the map fall back to a fixed colour string, so parseColor never
		// receives null.
		return color != null ? color : "#414141";
	}

	private void initColorMap() {
		colorMap = new HashMap<String, String>();
		for (int i = 0; i < menuNames.length; i++) {
			colorMap.put(menuNames[i], menuColors[i]);
		}
	}

	/**
	 * 设置参数选择项目中选中或取消选中状态
	 * 
	 * @param item
	 * @param isSelected
	 */
	private void setItemChecked(PdMenuItem item, boolean isSelected) {
		item.clickView.setBackgroundResource(isSelected ? R.color.bd_params_selected
				: R.color.bd_params_unselected);
	}

	/**
	 * 指定列数 自动添加子视图
	 * 
	 * @param rowCount
	 *            (eg 3)
	 * @param menuNames
	 *            (eg "黄色","绿色","紫色" ...)
	 */
	public void addMenus(int rowCount, String[] menuNames) {
		addMenus(rowCount, menuNames, false);
	}

	/**
	 * 指定列数 自动添加子视图
	 * 
	 * @param rowCount
	 *            (eg 3)
	 * @param menuNames
	 *            (eg "黄色","绿色","紫色" ...)
	 * @param isUseColor
	 *            为 true 时文字颜色从 Hashmap 中按名称取色
	 */
	public void addMenus(int rowCount, String[] menuNames, boolean isUseColor) {
		// Still null here, but the first item (i = 0) always starts a row and creates it before it
		// is used.
		LinearLayout container = null;
		// One rowParam object is shared by every row, so all rows get the same top margin.
		LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rowParam.topMargin = this.getResources().getDimensionPixelSize(
				R.dimen.d_5p);
		// 设置间距 5p
		LinearLayout.LayoutParams menuParam = null;

		for (int i = 0; i < menuNames.length; i++) {
			menuParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// A new row starts at each multiple of rowCount: with rowCount 3 and 7 names, items 0,
			// 3 and 6 begin rows of 3, 3 and 1. rowCount must be positive, since 0 makes the
			// modulo throw ArithmeticException.
			if (i % rowCount == 0) {
				// 若是换行
				container = new LinearLayout(getContext());
				container.setOrientation(LinearLayout.HORIZONTAL);
				addView(container, rowParam);
				menuParam.leftMargin = 0;
			} else {
				// 设置间距 5p
				menuParam.leftMargin = this.getResources()
						.getDimensionPixelSize(R.dimen.d_5p);
			}

			PdMenuItem item = new PdMenuItem(this);
			View menuView = inflate(getContext(), R.layout.pd_menu_selecttor,
					null);
			View clickView = menuView.findViewById(R.id.item_menu_click);
			TextView title = (TextView) menuView.findViewById(R.id.title);
			if (isUseColor) {
				title.setTextColor(Color.parseColor(getColorValue(menuNames[i])));
			}

			item.clickView = clickView;
			item.titleView = title;
			item.index = i;
			// The tag carries the item, so onClick can tell which option was pressed.
			clickView.setTag(item);
			clickView.setOnClickListener(this);

			title.setText(menuNames[i]);
			container.addView(menuView, menuParam);
		}
	}

	/**
	 * 选中的菜单
	 * 
	 * @return
	 */
	public PdMenuItem getSelectedMenu() {
		return selectedMenu;
	}

	/**
	 * Clicking the item that is already selected clears it and marks it again, so it stays
	 * selected. Indexes restart at 0 on each addMenus call, which appends rows.
	 */
	@Override
	public void onClick(View v) {
		if (selectedMenu != null) {
			setItemChecked(selectedMenu, false);
		}
		selectedMenu = (PdMenuItem) v.getTag();
		setItemChecked(selectedMenu, true);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTilte(String title) {
		titleView.setText(title);
	}
}
