/*
 * Loads images into views through the Universal Image Loader singleton, and builds cached display
 * options.
 */
package com.brimero.brimero.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageSetHelper {

    public static void displayImage(String url,ImageView imageView){
        // Only http and https URLs are loaded; null or local paths and a null imageView are
        // skipped, leaving the view's current image.
        if (url!=null && (url.startsWith("http://") || url.startsWith("https://"))) {
            if (imageView!=null) {
                ImageLoader.getInstance().displayImage(url, imageView);
            }
        }
    }

    public static void displayImage(int width, int height){
        // Options cache in memory and on disk and scale to the exact target size.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

    }

}
