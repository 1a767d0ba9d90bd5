package com.brimero.brimero.ui.widget.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 *Android wheel控件数据接口
 */
public interface WheelViewAdapter {
	/** 获取条目数目 */
	public int getItemsCount();

	/** 获取显示视图 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/** 获取空视图 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	/** 注册观察者视图 */
	public void registerDataSetObserver(DataSetObserver observer);

	/** 取消注册观察者视图 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
