/*
 * Receives the local file path of an image that PhotoPicker captured, picked or cropped.
 */
package com.brimero.brimero.manager;

public interface ImagePathListener {
	void onPathSelected(String imagePath);
}
