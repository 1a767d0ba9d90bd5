/*
 * Static help-and-feedback screen that only inflates its layout in onCreate and sets its title in
 * initData.
 */
package com.brimero.brimero.ui.activity;

import android.os.Bundle;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;

public class HelpAndBackActivity extends BaseActivity {

	@Override
	protected void initData() {
		//设置主标题
		setTitleText(getResources().getString(R.string.help_back));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_back_layout);
	}
}
