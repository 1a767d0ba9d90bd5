package com.brimero.brimero.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folder on external storage (where photos are taken to) and folder sizes for the cache
 * row.
 */
public class SdCardUtil {

	/** The folder that camera captures are written to ("file:///sdcard/brimero/..."). */
	public static final String APP_DIR = "/sdcard/brimero/";
	public static final String photoDir = APP_DIR;

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Copies a picked picture into APP_DIR, so that cropping writes over the copy and not over
	 * the user's own picture. When the copy fails, the picture itself is returned.
	 */
	public static File prepareFile(File source) {
		File dir = new File(APP_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File target = new File(dir, System.currentTimeMillis() + ".jpg");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(source);
			out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return target;
		} catch (IOException e) {
			e.printStackTrace();
			return source;
		} finally {
			close(in);
			close(out);
		}
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Bytes of all files under dir, 0 for a folder that doesn't exist.
	 */
	public static long getFolderSize(File dir) {
		if (dir == null || !dir.exists()) {
			return 0;
		}
		if (dir.isFile()) {
			return dir.length();
		}
		long size = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				size += getFolderSize(file);
			}
		}
		return size;
	}

	/**
	 * Deletes everything under dir and keeps dir itself.
	 */
	public static void clearDirectory(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					clearDirectory(file);
				}
				file.delete();
			}
		}
	}
}
