package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.ui.widget.StepChangeListener;

class ApplyShouhouVisibilityListener implements StepChangeListener {
	final ApplyShouhouActivity activity;

	ApplyShouhouVisibilityListener(ApplyShouhouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCountChanged(int index) {
		// The photo button shows for fewer than 5 images and hides from 5 on.
		if (index < 5)
			activity.photoButton.setVisibility(View.VISIBLE);
		else
			activity.photoButton.setVisibility(View.GONE);
	}
}
