package com.brimero.brimero.ui.widget.wheel;

/** wheel数据接口	 */
public interface WheelAdapter {

	/** 数据条数 */
	public int getItemsCount();

	/** 数据源 */
	public String getItem(int index);

	/** 最大长度 */
	public int getMaximumLength();
}
