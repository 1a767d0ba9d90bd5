/*
 * Sets up app-wide services once, when the process starts: it turns on encryption in the analytics
 * configuration and then initialises the global image loader. initImageLoader builds default
 * display options and a loader configuration, then hands both to the ImageLoader singleton. The
 * singleton must be initialised before any screen loads images through it.
 */
package com.brimero.brimero.app;

import android.app.Application;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.brimero.brimero.R;

/**
 * <pre>
 *  应用程序
 *  </pre>
 */
public class YhApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		com.umeng.analytics.AnalyticsConfig.enableEncrypt(true);

		initImageLoader();
	}
	
	
	 public void initImageLoader() {

	        //可配置ImageLoader 一些特性
		 	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.showImageOnLoading(R.drawable.ic_empty)
			.showImageOnFail(R.drawable.ic_empty).showImageForEmptyUri(R.drawable.ic_empty)
			.build();
	        // Uses three loader threads and a disk cache limited both by size in bytes and by a
	        // count of 100 files. The LRU memory cache is sized at 2097152 bytes, and the same
	        // figure goes to memoryCacheSize. The default options cache in memory and on disk,
	        // scale exactly, and show ic_empty while loading, on failure and for empty URIs.
	        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
	                .threadPoolSize(3)
	                .diskCacheSize(52428800)
	                .diskCacheFileCount(100)
	                .memoryCache(new LruMemoryCache(2097152))
	                .memoryCacheSize(2097152)
	                .defaultDisplayImageOptions(options)
	                .build();
	        //全局初始化此配置
	        ImageLoader.getInstance().init(configuration);

	    }
}
