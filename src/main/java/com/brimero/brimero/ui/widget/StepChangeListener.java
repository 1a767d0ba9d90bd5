/*
 * Callback that receives a new item count; UploadImagesView fires it after each image is added or
 * removed.
 */
package com.brimero.brimero.ui.widget;

public interface StepChangeListener {
	
	void onCountChanged(int count);
}
