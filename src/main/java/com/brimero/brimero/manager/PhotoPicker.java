/*
 * Takes an image from the camera or the gallery, can follow it with a square crop, and reports the
 * resulting file path to an ImagePathListener. takePhoto launches the camera (request 1001) and
 * pickFromGallery the gallery (1002). The owning Activity must forward its onActivityResult here,
 * which either starts the crop (1003) or calls the listener. capturePath and imageUri carry state
 * between these steps, so one instance must handle the whole flow, and setCallback must be called
 * before a result arrives. The context must be an Activity, because every launch casts it.
 */
package com.brimero.brimero.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.brimero.brimero.util.SdCardUtil;

import java.io.File;

public class PhotoPicker {
	private ImagePathListener callback;
	private Context context;
	private boolean cropEnabled;
	private String capturePath;
	private Uri imageUri;

	public PhotoPicker(Context context) {
		this.context = context;
	}

	/**
	 * Asks the crop activity to write its 800x800 JPEG to the same uri it reads from, which is why
	 * the crop result is later read from imageUri rather than from the returned intent.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 800);
		intent.putExtra("outputY", 800);
		intent.putExtra("scale", true);
		// 将裁剪好的图输出
		intent.putExtra("output", uri);
		// 不通过返回数据传递缩略图
		intent.putExtra("return-data", false);
		 intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		((Activity) context).startActivityForResult(intent, 1003);
	}

	private void startCamera() {
		try {
			// Each capture gets a timestamped name; for a time of 1000 ms the file ends in
			// 1000.jpg. The path is kept in capturePath because the camera result is never read
			// for it.
			capturePath = "file:///sdcard/brimero/"
					+ System.currentTimeMillis() + ".jpg";
			// This local imageUri hides the field, so the field stays unset until onActivityResult
			// assigns it.
			Uri imageUri = Uri.parse(capturePath);
			Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			// 期望相机获取的图好是高清的，这行代码不写，拿到的图像是缩略图
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			((Activity) context).startActivityForResult(intent, 1001);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * 
	 * @throws Exception
	 *             外部存储没有准备好
	 */
	public void takePhoto() throws Exception {
		// Refuses before launching the camera when external storage is unavailable, and creates
		// the app directory so the camera has a folder to write into.
		if (SdCardUtil.isSdCardAvailable() == false) {
			throw new Exception("sd卡不可用");
		}
		File ftemp = new File(SdCardUtil.APP_DIR);
		if (!ftemp.exists()) {
			ftemp.mkdirs();
		}
		startCamera();
	}

	/**
	 * Results other than RESULT_OK, such as a cancel, skip every branch and are only logged.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1001) {
				if (this.cropEnabled) {
					// A camera photo is cropped in place, using the capture file as both input and
					// output.
					this.imageUri = Uri.parse(capturePath);
					startCrop(this.imageUri);
				} else {
					callback.onPathSelected(Uri.parse(capturePath).getPath());
				}
			} else if (requestCode == 1002) {
				// 当选择照片
				Uri uri = data.getData();
				Cursor cursor = context.getContentResolver().query(uri, null,
						null, null, null);
				String imgPath = null;
				// Reads the media DATA column of the first row; a null cursor, an empty result or
				// a missing column all leave imgPath null.
				if (cursor != null) {
					int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					if (cursor.moveToFirst() && column >= 0) {
						imgPath = cursor.getString(column);
					}
					cursor.close();
				}
				// With no local path, the hosting activity is finished, the same as a cancel.
				if (imgPath == null) {
					// 图片没有本地路径：同取消一样关闭页面
					((Activity) context).finish();
					return;
				}

								// The file returned by prepareFile, not the gallery file itself,
								// is what gets cropped or reported.
								File cameraTemp = SdCardUtil.prepareFile(new File(
						imgPath));
				if (cropEnabled) {
					this.imageUri = Uri.fromFile(cameraTemp);
					startCrop(imageUri);
				} else {
					this.callback.onPathSelected(cameraTemp.getAbsolutePath());
				}
			} else if (requestCode == 1003) {

				// After a crop, the path comes from the imageUri that was set just before
				// startCrop.
				this.callback.onPathSelected(this.imageUri.getPath());
			}
		}

		Log.d("requestCode", "" + requestCode + imageUri + "  resultCode="
				+ resultCode + "  ok=" + Activity.RESULT_OK);

	}

	public void setCallback(ImagePathListener callback) {
		this.callback = callback;
	}

	public void setCropEnabled(boolean cropEnabled) {
		this.cropEnabled = cropEnabled;
	}

	/**
	 * A missing gallery app reaches the caller as a checked Exception.
	 */
	public void pickFromGallery() throws Exception {
		// 选择照片的时候也同样会报错
		try {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			((Activity) context).startActivityForResult(intent, 1002);
		} catch (ActivityNotFoundException ex) {
			throw new Exception("相册没图片");
		}
	}
}
